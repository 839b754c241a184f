package com.midavel.FotoPostApp.data.product;

import android.graphics.Rect;

import com.midavel.FotoPostApp.R;

import java.math.BigDecimal;

/**
 * Holds the Russian-language product definitions as hard-coded values; each getter builds a fresh
 * ProductEntity on every call.
 */
public class ProductDataRusInMemoryRepository {

    private static ProductEntity getProductPhotoPlates() {
        final String productTitle = "Тарелка c фотографией";

        // The display name is the same text as the title.
        final String productName = productTitle;
        final int productDescriptionResId = R.string.tarielka_s_fotoghrafiiei_rus;

        final int productImageResId = R.drawable.product_min_14;
        final int productThumbnailImageResId = R.drawable.product_thumbnail_14;

        final int[] productCarousellImagesResId = new int[]
                {
                        R.drawable.product_min_14,
                        R.drawable.product_min_14_0,
                        R.drawable.product_min_14_1
                };

        // Zero here means no message resource is attached, since a product with a single photo has
        // no multiple-photo text to show.
        final int multiplePhotosForOneProductBasicMessageResId = 0;
        final int multiplePhotosForOneProductMessageResId = 0;

        // An empty array rather than null, so callers can iterate the sub-info without a null
        // check.
        final String[] productSubInfo = new String[]
                {

                };

        // One Rect shared by every variant of this product; changing it moves the photo area for
        // all of them.
        final Rect templateCoordinates = TemplateCoordinates.RECT_78_74_226_222;

        // Prices are built from decimal strings, not doubles, so 1190.000000 keeps its exact scale
        // of six places.
        final ProductVariant[] productVariants = new ProductVariant[]
                {
                        new ProductVariant(
                                "tarielka-s-fotoghrafiiei-standartnyi",
                                "Диаметр 20 см",
                                ProductVariant.DEFAULT_FOOTLINE,
                                new BigDecimal("1190.000000"),
                                ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER,
                                ProductVariant.DEFAULT_MIN_PHOTOS_COUNT,
                                ProductVariant.DEFAULT_MAX_PHOTOS_COUNT,
                                1.0,
                                new BigDecimal("0.300000"),
                                Resolutions.RESOLUTION_580_X_580,
                                R.drawable.tarielka_s_fotoghrafiiei_standartnyi_mask,
                                templateCoordinates,
                                0,
                                false,
                                false,
                                new AdditionalProductItemParams(
                                        0,
                                        new BigDecimal("0.000000"),
                                        new BigDecimal("0.000000")
                                )
                        )
                };

        return new ProductEntity(
                productName,
                productDescriptionResId,
                productImageResId,
                productThumbnailImageResId,
                productCarousellImagesResId,
                multiplePhotosForOneProductBasicMessageResId,
                multiplePhotosForOneProductMessageResId,
                productSubInfo,
                productVariants
        );
    }

}
