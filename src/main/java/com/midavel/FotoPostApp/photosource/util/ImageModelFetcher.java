package com.midavel.FotoPostApp.photosource.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.widget.ImageView;

import com.midavel.FotoPostApp.BitmapManager;
import com.midavel.FotoPostApp.SharedPreferencesProvider;
import com.midavel.FotoPostApp.data.ProductDataProvider;
import com.midavel.FotoPostApp.models.PhotoItem;

/**
 * Loads a photo that has not been edited yet from its source (device gallery _ID or URL) and shapes
 * it like the product, as the editor does when it saves a thumbnail.
 */
public class ImageModelFetcher extends ThumbnailLoader<PhotoItem> {

    private final int mNameId;
    private final int mSizeId;
    private final int mAddId;

    public ImageModelFetcher(Context context, int width, int height, int nameId, int sizeId, int addId) {
        super(context, width, height);
        mNameId = nameId;
        mSizeId = sizeId;
        mAddId = addId;
    }

    public void loadImage(PhotoItem photoItem, ImageView imageView) {
        load(photoItem.getSource() + ":" + photoItem.getUrlThumbnail(), photoItem, imageView);
    }

    @Override
    protected Bitmap decode(PhotoItem photoItem) throws Exception {
        // Source 0 is the device gallery, whose thumbnail is the picture's _ID; the others are URLs.
        Bitmap bitmap = photoItem.getSource() == 0
                ? ImageDeviceFetcher.decodeDeviceImage(getContext(), photoItem.getUrlThumbnail(), mWidth, mHeight)
                : ImageFetcher.decodeUrl(photoItem.getUrlThumbnail(), mWidth, mHeight);
        if (bitmap == null || mAddId != -1) {
            return bitmap;
        }

        ProductDataProvider provider = new ProductDataProvider(SharedPreferencesProvider.loadSelectedCountry(getContext()));
        if (provider.getAspectRatio(mNameId, mSizeId) > 1 && bitmap.getWidth() > bitmap.getHeight()) {
            bitmap = BitmapManager.rotateBitmap(bitmap, 3);
        }
        if (provider.getProductTemplateImage(mNameId, mSizeId) < 1) {
            return bitmap;
        }

        // The template's frame takes the photo's centre at the frame's aspect.
        Rect frame = provider.getProductTemplateRect(mNameId, mSizeId);
        float frameAspect = (float) frame.width() / frame.height();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if ((float) width / height > frameAspect) {
            width = Math.max(1, Math.round(height * frameAspect));
        } else {
            height = Math.max(1, Math.round(width / frameAspect));
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
        return BitmapManager.createThumbnailBitmap(getContext(), cropped, mNameId, mSizeId);
    }
}
