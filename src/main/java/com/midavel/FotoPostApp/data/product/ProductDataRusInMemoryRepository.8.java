package com.midavel.FotoPostApp.data.product;

import android.graphics.Rect;

import com.midavel.FotoPostApp.R;

import java.math.BigDecimal;

/**
 * Builds the in-memory product entities for a mouse pad and for adult T-shirts,
 * including each size variant and its prices, photo limits and template data.
 */
public class ProductDataRusInMemoryRepository {
    /**
     * Builds the single-variant mouse pad entity. Every field comes from the locals below, so a
     * change to one local reaches only this variant.
     */
    private static ProductEntity getProductMousePad(){

        String name = "Коврик для мыши";
        int description = R.string.kovrik_dlia_myshi_rus;
        int previewImage = R.drawable.product_min_13;
        int thumbnailImage = R.drawable.product_thumbnail_13;
        int[] images = {
                R.drawable.product_min_13,
                R.drawable.product_min_13_0,
                R.drawable.product_min_13_1,
        };
        // An empty array, not null, so this entity carries no sub-info entries while still passing
        // a non-null array like the T-shirt entity does.
        String[] subInfo = {};

        String textId = "kovrik-dlia-myshi-standartnyi";
        String info = "Коврик 20х25";
        String footLine = ProductVariant.DEFAULT_FOOTLINE;
        // The string constructor keeps the exact value and its six-digit scale. new
        // BigDecimal(590.0) would take the scale of the double instead, and for fractional prices
        // it would also carry binary rounding error.
        BigDecimal price = new BigDecimal("590.000000");
        Integer catalogPriceDivider = ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER;
        Integer minPhotosCount = ProductVariant.DEFAULT_MIN_PHOTOS_COUNT;
        Integer maxPhotosCount = ProductVariant.DEFAULT_MAX_PHOTOS_COUNT;
        // Keep this equal to width / height of the resolution on the next lines. If only one of
        // them changes, the crop shape and the output size no longer agree.
        double aspectRatio = 0.8195488721804511; // 1090/1330, matches the resolution
        BigDecimal weight = new BigDecimal("0.035000");
        int[] resolution = Resolutions.RESOLUTION_1090_X_1330;
        int templateImageResId = R.drawable.kovrik_dlia_myshi_standartnyi_mask;
        Rect templateCoordinates = TemplateCoordinates.RECT_36_36_248_248;
        // Zero is never a valid Android resource id, so it stands for no image here rather than
        // pointing at a drawable.
        int kovrikImageResId = 0;
        boolean isPhotoSet = false;
        boolean isMultipleItemsAllowedInOrder = false;
        // All three values are zero, so this variant adds no extra item, price or weight.
        AdditionalProductItemParams additionalProductItemParams =
                new AdditionalProductItemParams(0,
                        new BigDecimal("0.000000"),
                        new BigDecimal("0.000000"));

        // The arguments must stay in the constructor's positional order. Several neighbours share
        // a type, such as the two Integer photo counts and the int resource ids, so a swap still
        // compiles.
        ProductVariant product =
                new ProductVariant(
                        textId,
                        info,
                        footLine,
                        price,
                        catalogPriceDivider,
                        minPhotosCount,
                        maxPhotosCount,
                        aspectRatio,
                        weight,
                        resolution,
                        templateImageResId,
                        templateCoordinates,
                        kovrikImageResId,
                        isPhotoSet,
                        isMultipleItemsAllowedInOrder,
                        additionalProductItemParams);

        ProductEntity kovrikForMouse =
                new ProductEntity(name,
                        description,
                        previewImage,
                        thumbnailImage,
                        images,
                        0,
                        0,
                        subInfo,
                        new ProductVariant[]{product});
        return kovrikForMouse;
    }

    /**
     * Builds one T-shirt entity with five size variants. The variants differ only in textId and
     * info, and every other field is the same across sizes.
     */
    private static ProductEntity getProductTShirtsForAdults(){

        String name = "Футболки для взрослых";
        int description = R.string.futbolki_dlia_vzroslykh_rus;
        int previewImage = R.drawable.product_min_8;
        int thumbnailImage = R.drawable.product_thumbnail_8;
        int[] images = {
                R.drawable.product_min_8,
                R.drawable.product_min_8_0,
                R.drawable.product_min_8_1,
                R.drawable.product_min_8_2};
        // Two sub-info labels on the entity level. They are shared by all size variants rather
        // than split per variant.
        String[] subInfo = {"Муж", "Жен"};

        // Each textId must be unique across variants, because it is the only field besides info
        // that tells the sizes apart.
        String textId = "futbolki-dlia-vzroslykh-razmier-s";
        String info = "Размер S";
        String footLine = ProductVariant.DEFAULT_FOOTLINE;
        BigDecimal price = new BigDecimal("1490.000000");
        Integer catalogPriceDivider = ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER;
        Integer minPhotosCount = ProductVariant.DEFAULT_MIN_PHOTOS_COUNT;
        Integer maxPhotosCount = ProductVariant.DEFAULT_MAX_PHOTOS_COUNT;
        // Integer division would give 0, so the cast is required. 47 / 70 ≈ 0.6714, which equals
        // 940 / 1400 for the resolution below (both reduce by 20).
        double aspectRatio = (double) 47 / 70;
        BigDecimal weight = new BigDecimal("0.170000");
        int[] resolution = Resolutions.RESOLUTION_940_X_1400;
        int templateImageResId = R.drawable.futbolki_mask;
        // The same mask and rectangle apply to every size, so the print area does not scale with
        // the garment size.
        Rect templateCoordinates = TemplateCoordinates.RECT_86_60_216_190;
        int tshortImageResId = 0;
        boolean isPhotoSet = false;
        boolean isMultipleItemsAllowedInOrder = false;
        AdditionalProductItemParams additionalProductItemParams =
                new AdditionalProductItemParams(0,
                        new BigDecimal("0.000000"),
                        new BigDecimal("0.000000"));

        ProductVariant tshirt1 =
                new ProductVariant(
                        textId,
                        info,
                        footLine,
                        price,
                        catalogPriceDivider,
                        minPhotosCount,
                        maxPhotosCount,
                        aspectRatio,
                        weight,
                        resolution,
                        templateImageResId,
                        templateCoordinates,
                        tshortImageResId,
                        isPhotoSet,
                        isMultipleItemsAllowedInOrder,
                        additionalProductItemParams);

        // Every local is reassigned before the next variant, even where the value is unchanged. A
        // variant therefore never silently inherits the previous size's value, and editing one
        // size means touching only its own block.
        textId = "futbolki-dlia-vzroslykh-razmier-m";
        info = "Размер M";
        footLine = ProductVariant.DEFAULT_FOOTLINE;
        price = new BigDecimal("1490.000000");
        catalogPriceDivider = ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER;
        minPhotosCount = ProductVariant.DEFAULT_MIN_PHOTOS_COUNT;
        maxPhotosCount = ProductVariant.DEFAULT_MAX_PHOTOS_COUNT;
        aspectRatio = (double) 47 / 70;
        weight = new BigDecimal("0.170000");
        resolution = Resolutions.RESOLUTION_940_X_1400;
        templateImageResId = R.drawable.futbolki_mask;
        templateCoordinates = TemplateCoordinates.RECT_86_60_216_190;
        tshortImageResId = 0;
        isPhotoSet = false;
        isMultipleItemsAllowedInOrder = false;
        // A fresh params object is built per variant instead of reusing the previous one. This
        // keeps the variants from sharing one instance.
        additionalProductItemParams =
                new AdditionalProductItemParams(0,
                        new BigDecimal("0.000000"),
                        new BigDecimal("0.000000"));

        ProductVariant tshirt2 =
                new ProductVariant(
                        textId,
                        info,
                        footLine,
                        price,
                        catalogPriceDivider,
                        minPhotosCount,
                        maxPhotosCount,
                        aspectRatio,
                        weight,
                        resolution,
                        templateImageResId,
                        templateCoordinates,
                        tshortImageResId,
                        isPhotoSet,
                        isMultipleItemsAllowedInOrder,
                        additionalProductItemParams);

        textId = "futbolki-dlia-vzroslykh-razmier-l";
        info = "Размер L";
        footLine = ProductVariant.DEFAULT_FOOTLINE;
        price = new BigDecimal("1490.000000");
        catalogPriceDivider = ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER;
        minPhotosCount = ProductVariant.DEFAULT_MIN_PHOTOS_COUNT;
        maxPhotosCount = ProductVariant.DEFAULT_MAX_PHOTOS_COUNT;
        aspectRatio = (double) 47 / 70;
        weight = new BigDecimal("0.170000");
        resolution = Resolutions.RESOLUTION_940_X_1400;
        templateImageResId = R.drawable.futbolki_mask;
        templateCoordinates = TemplateCoordinates.RECT_86_60_216_190;
        tshortImageResId = 0;
        isPhotoSet = false;
        isMultipleItemsAllowedInOrder = false;
        additionalProductItemParams =
                new AdditionalProductItemParams(0,
                        new BigDecimal("0.000000"),
                        new BigDecimal("0.000000"));

        ProductVariant tshirt3 =
                new ProductVariant(
                        textId,
                        info,
                        footLine,
                        price,
                        catalogPriceDivider,
                        minPhotosCount,
                        maxPhotosCount,
                        aspectRatio,
                        weight,
                        resolution,
                        templateImageResId,
                        templateCoordinates,
                        tshortImageResId,
                        isPhotoSet,
                        isMultipleItemsAllowedInOrder,
                        additionalProductItemParams);

        textId = "futbolki-dlia-vzroslykh-razmier-xl";
        info = "Размер XL";
        footLine = ProductVariant.DEFAULT_FOOTLINE;
        price = new BigDecimal("1490.000000");
        catalogPriceDivider = ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER;
        minPhotosCount = ProductVariant.DEFAULT_MIN_PHOTOS_COUNT;
        maxPhotosCount = ProductVariant.DEFAULT_MAX_PHOTOS_COUNT;
        aspectRatio = (double) 47 / 70;
        weight = new BigDecimal("0.170000");
        resolution = Resolutions.RESOLUTION_940_X_1400;
        templateImageResId = R.drawable.futbolki_mask;
        templateCoordinates = TemplateCoordinates.RECT_86_60_216_190;
        tshortImageResId = 0;
        isPhotoSet = false;
        isMultipleItemsAllowedInOrder = false;
        additionalProductItemParams =
                new AdditionalProductItemParams(0,
                        new BigDecimal("0.000000"),
                        new BigDecimal("0.000000"));

        ProductVariant tshirt4 =
                new ProductVariant(
                        textId,
                        info,
                        footLine,
                        price,
                        catalogPriceDivider,
                        minPhotosCount,
                        maxPhotosCount,
                        aspectRatio,
                        weight,
                        resolution,
                        templateImageResId,
                        templateCoordinates,
                        tshortImageResId,
                        isPhotoSet,
                        isMultipleItemsAllowedInOrder,
                        additionalProductItemParams);

        textId = "futbolki-dlia-vzroslykh-razmier-xxl";
        info = "Размер XXL";
        footLine = ProductVariant.DEFAULT_FOOTLINE;
        price = new BigDecimal("1490.000000");
        catalogPriceDivider = ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER;
        minPhotosCount = ProductVariant.DEFAULT_MIN_PHOTOS_COUNT;
        maxPhotosCount = ProductVariant.DEFAULT_MAX_PHOTOS_COUNT;
        aspectRatio = (double) 47 / 70;
        weight = new BigDecimal("0.170000");
        resolution = Resolutions.RESOLUTION_940_X_1400;
        templateImageResId = R.drawable.futbolki_mask;
        templateCoordinates = TemplateCoordinates.RECT_86_60_216_190;
        tshortImageResId = 0;
        isPhotoSet = false;
        isMultipleItemsAllowedInOrder = false;
        additionalProductItemParams =
                new AdditionalProductItemParams(0,
                        new BigDecimal("0.000000"),
                        new BigDecimal("0.000000"));

        ProductVariant tshirt5 =
                new ProductVariant(
                        textId,
                        info,
                        footLine,
                        price,
                        catalogPriceDivider,
                        minPhotosCount,
                        maxPhotosCount,
                        aspectRatio,
                        weight,
                        resolution,
                        templateImageResId,
                        templateCoordinates,
                        tshortImageResId,
                        isPhotoSet,
                        isMultipleItemsAllowedInOrder,
                        additionalProductItemParams);

        // Sizes are listed S, M, L, XL, XXL. This array order is the order in which the entity
        // receives them.
        ProductVariant[] tshirts = {
                tshirt1,
                tshirt2,
                tshirt3,
                tshirt4,
                tshirt5
        };

        // The two zero arguments are passed the same way as for the mouse pad entity.
        ProductEntity tshirtForAdults =
                new ProductEntity(name,
                        description,
                        previewImage,
                        thumbnailImage,
                        images,
                        0,
                        0,
                        subInfo,
                        tshirts);

        return tshirtForAdults;
    }

}
