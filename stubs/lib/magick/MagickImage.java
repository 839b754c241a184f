// Stand-in for the Android ImageMagick binding's magick.MagickImage: read, crop, rotate, composite and encode, on android.graphics.Bitmap pixels.
package magick;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import fakeawt.Rectangle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class MagickImage {
    /** Source drawn over the image only where the image has pixels (an opaque photo: plain over). */
    private static final int ATOP_COMPOSITE_OP = 3;

    private Bitmap mBitmap;

    public MagickImage(ImageInfo info) throws MagickException {
        this(decode(readFile(info.mFileName), "Unable to read image " + info.mFileName));
    }

    public MagickImage(ImageInfo info, byte[] blob) throws MagickException {
        this(decode(blob, "Unable to read image blob"));
    }

    private MagickImage(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    private static byte[] readFile(String fileName) throws MagickException {
        try {
            return Files.readAllBytes(Paths.get(fileName));
        } catch (IOException | RuntimeException e) {
            throw new MagickException("Unable to read image " + fileName + ": " + e);
        }
    }

    private static Bitmap decode(byte[] data, String error) throws MagickException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inMutable = true;
        // Decoding goes through Android's BitmapFactory, so only formats Android can decode are
        // read, unlike the real binding's ImageMagick readers.
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap == null) {
            throw new MagickException(error);
        }
        return bitmap;
    }

    private Bitmap pixels() throws MagickException {
        if (mBitmap == null) {
            throw new MagickException("Image has been destroyed");
        }
        return mBitmap;
    }

    public int getWidth() throws MagickException {
        return pixels().getWidth();
    }

    public int getHeight() throws MagickException {
        return pixels().getHeight();
    }

    /** The part of the image inside the rectangle, clipped to the image. */
    public MagickImage cropImage(Rectangle rect) throws MagickException {
        Bitmap source = pixels();
        int left = Math.max(rect.x, 0);
        int top = Math.max(rect.y, 0);
        int right = Math.min(rect.x + rect.width, source.getWidth());
        int bottom = Math.min(rect.y + rect.height, source.getHeight());
        if (right <= left || bottom <= top) {
            throw new MagickException("Crop rectangle " + rect + " lies outside the image");
        }
        return new MagickImage(copyOf(source, Bitmap.createBitmap(source, left, top, right - left, bottom - top)));
    }

    /** The image turned clockwise by the given degrees; the result's size fits the turned image. */
    public MagickImage rotateImage(double degrees) throws MagickException {
        Bitmap source = pixels();
        Matrix matrix = new Matrix();
        matrix.postRotate((float) degrees);
        return new MagickImage(copyOf(source,
                Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true)));
    }

    public boolean compositeImage(int compositeOperator, MagickImage image, int x, int y) throws MagickException {
        // Only operator 3 is handled and any other throws; the real binding composites with any of
        // ImageMagick's operators.
        if (compositeOperator != ATOP_COMPOSITE_OP) {
            throw new MagickException("Unsupported composite operator " + compositeOperator);
        }
        Bitmap target = pixels();
        if (!target.isMutable()) {
            target = target.copy(Bitmap.Config.ARGB_8888, true);
            mBitmap.recycle();
            mBitmap = target;
        }
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        new Canvas(target).drawBitmap(image.pixels(), x, y, paint);
        return true;
    }

    /** The image encoded as JPEG (compression 5) or PNG (any other compression). */
    public byte[] imageToBlob(ImageInfo info) throws MagickException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The real binding encodes in the format named by the image info's magick setting; here
        // the compression value alone picks the format, with JPEG at a fixed quality.
        boolean jpeg = info.mCompression == ImageInfo.JPEG_COMPRESSION;
        if (!pixels().compress(jpeg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG,
                jpeg ? ImageInfo.JPEG_QUALITY : 100, out)) {
            throw new MagickException("Unable to encode image");
        }
        return out.toByteArray();
    }

    public void destroyImages() {
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
    }

    /** createBitmap may hand back its source; an image never shares pixels with another. */
    private static Bitmap copyOf(Bitmap source, Bitmap result) {
        return result == source ? source.copy(Bitmap.Config.ARGB_8888, true) : result;
    }
}
