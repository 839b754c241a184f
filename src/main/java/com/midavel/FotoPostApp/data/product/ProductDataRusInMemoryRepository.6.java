package com.midavel.FotoPostApp.data.product;

import android.graphics.Rect;

import com.midavel.FotoPostApp.R;

import java.math.BigDecimal;

/**
 * Builds the Russian-language catalogue entries in code. Each product method fills a fixed-size
 * variant array and wraps it in a ProductEntity together with its shared display resources.
 */
public class ProductDataRusInMemoryRepository {

    /**
     * Returns the cardboard photo puzzle with two variants. Both variants share the same price and
     * the same template rectangle but have different masks and output sizes.
     */
    private static ProductEntity getProductPhotoPuzzlesCardboard() {
        // The array length must equal the number of variants assigned below. Any slot left
        // unassigned stays null and is passed on to ProductEntity as it is.
        ProductVariant[] variants = new ProductVariant[2];

        // The text id identifies this variant. Keep it distinct from the other ids in this
        // product.
        String id = "fotopazly-kartonnyie-110-chastiei";
        String info = "110 частей 20x30";
        String footLine = ProductVariant.DEFAULT_FOOTLINE;
        // Prices and weights are built from strings, so they hold exactly six decimal places.
        // Building them from a double would bring in binary rounding. BigDecimal.equals also
        // compares scale, so "790.000000" is not equal to "790".
        BigDecimal price = new BigDecimal("790.000000");
        Integer catalogPriceDivider = ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER;
        Integer minPhotosCount = ProductVariant.DEFAULT_MIN_PHOTOS_COUNT;
        Integer maxPhotosCount = ProductVariant.DEFAULT_MAX_PHOTOS_COUNT;
        // This equals the width divided by the height of the resolution below: 1010 / 1270 =
        // 0.7952755905511811. If the resolution changes, recompute this value to match.
        double resolutionAspectRatio = 0.7952755905511811;
        BigDecimal weight = new BigDecimal("0.030000");
        int[] resolution = Resolutions.RESOLUTION_1010_X_1270;
        int templateImageResId = R.drawable.fotopazly_kartonnyie_110_chastiei_mask;
        Rect templateCoordinates = TemplateCoordinates.RECT_70_70_242_242;
        // Zero here means no variant-specific image resource.
        int imageResId = 0;
        boolean isPhotoSet = false;
        boolean isMultipleItemsAllowedInOrder = false;
        // Both extra-photo prices are zero, so choosing either photo shape in the click menu adds
        // nothing to the price.
        BigDecimal additionalParamSquarePhotoPrice = new BigDecimal("0.000000");
        BigDecimal additionalParamRectanglePhotoPrice = new BigDecimal("0.000000");
        // The leading 0 is passed unchanged to AdditionalProductItemParams, the same as for every
        // other variant in this file.
        AdditionalProductItemParams availableClickMenuItemsAdditionalParam = new AdditionalProductItemParams(
                0, additionalParamSquarePhotoPrice, additionalParamRectanglePhotoPrice);

        // The constructor arguments are positional and several share a type. Swapping two ints,
        // two BigDecimals or two booleans still compiles but assigns the wrong fields.
        variants[0] = new ProductVariant(id, info, footLine, price, catalogPriceDivider, minPhotosCount, maxPhotosCount,
                resolutionAspectRatio, weight, resolution, templateImageResId, templateCoordinates, imageResId,
                isPhotoSet, isMultipleItemsAllowedInOrder, availableClickMenuItemsAdditionalParam);


        // Every local is reassigned before the second variant is built. This keeps values from the
        // first variant from carrying over. Keep this pattern when adding fields.
        id = "fotopazly-kartonnyie-serdze";
        info = "\"Сердце\" 74 части 20x20";
        footLine = ProductVariant.DEFAULT_FOOTLINE;
        price = new BigDecimal("790.000000");
        catalogPriceDivider = ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER;
        minPhotosCount = ProductVariant.DEFAULT_MIN_PHOTOS_COUNT;
        maxPhotosCount = ProductVariant.DEFAULT_MAX_PHOTOS_COUNT;
        // The value 1 matches the square 1230 x 1230 resolution below.
        resolutionAspectRatio = 1;
        weight = new BigDecimal("0.120000");
        resolution = Resolutions.RESOLUTION_1230_X_1230;
        templateImageResId = R.drawable.fotopazly_kartonnyie_serdze_mask;
        templateCoordinates = TemplateCoordinates.RECT_70_70_242_242;
        imageResId = 0;
        isPhotoSet = false;
        isMultipleItemsAllowedInOrder = false;
        additionalParamSquarePhotoPrice = new BigDecimal("0.000000");
        additionalParamRectanglePhotoPrice = new BigDecimal("0.000000");
        availableClickMenuItemsAdditionalParam = new AdditionalProductItemParams(
                0, additionalParamSquarePhotoPrice, additionalParamRectanglePhotoPrice);

        variants[1] = new ProductVariant(id, info, footLine, price, catalogPriceDivider, minPhotosCount, maxPhotosCount,
                resolutionAspectRatio, weight, resolution, templateImageResId, templateCoordinates, imageResId,
                isPhotoSet, isMultipleItemsAllowedInOrder, availableClickMenuItemsAdditionalParam);


        String name = "Фотопазлы картонные";
        int descriptionResId = R.string.fotopazly_kartonnyie_rus;
        // This is named imageResId1 so it does not clash with the per-variant imageResId local
        // above.
        int imageResId1 = R.drawable.product_min_10;
        int thumbnailImageResId = R.drawable.product_thumbnail_10;
        // The first carousel image is the same drawable as the main product image.
        int[] carouselImagesResId = new int[]{R.drawable.product_min_10,
                R.drawable.product_min_10_0, R.drawable.product_min_10_1, R.drawable.product_min_10_2};
        // Both message resource ids are zero, meaning no resource is set. This is consistent with
        // every variant having isPhotoSet false.
        int multiplePhotosMessageResId = 0;
        int multiplePhotosMessageWithMinMaxResId = 0;
        // An empty array rather than null is passed when there is no sub-info.
        String[] subInfo = new String[0];

        // The variants array is handed over directly, not copied.
        return new ProductEntity(name, descriptionResId, imageResId1, thumbnailImageResId, carouselImagesResId,
                multiplePhotosMessageResId, multiplePhotosMessageWithMinMaxResId, subInfo, variants);
    }


    /**
     * Returns the mug product: six coloured mugs at one price, plus a beer glass that is priced,
     * weighted and sized differently.
     */
    private static ProductEntity getProductCups() {
        // Seven slots, one for each assignment below. Adding or removing a variant means changing
        // this length too.
        ProductVariant[] cupsVariants = new ProductVariant[7];

        String textId = "kruzhki-bielaia";
        String info = "Белая";
        String footLine = ProductVariant.DEFAULT_FOOTLINE;
        BigDecimal price = new BigDecimal("990.000000");
        Integer catalogPriceDivider = ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER;
        Integer minPhotosCount = ProductVariant.DEFAULT_MIN_PHOTOS_COUNT;
        Integer maxPhotosCount = ProductVariant.DEFAULT_MAX_PHOTOS_COUNT;
        // The six coloured mugs share this ratio, resolution, weight and template rectangle. Only
        // the id, label and mask differ between them.
        double resolutionAspectRatio = 2.11340206185567;
        BigDecimal weight = new BigDecimal("0.350000");
        int[] resolution = Resolutions.RESOLUTION_450_X_950;
        int templateImageResId = R.drawable.kruzhki_bielaia_mask;
        Rect templateCoordinates = TemplateCoordinates.RECT_46_85_182_221;
        int imageResId = 0;
        boolean isPhotoSet = false;
        boolean isMultipleItemsAllowedInOrder = false;
        BigDecimal additionalParamSquarePhotoPrice = new BigDecimal("0.000000");
        BigDecimal additionalParamRectanglePhotoPrice = new BigDecimal("0.000000");
        AdditionalProductItemParams availableClickMenuItemsAdditionalParam = new AdditionalProductItemParams(
                0, additionalParamSquarePhotoPrice, additionalParamRectanglePhotoPrice);

        // Array order is the order in which the variants are listed.
        cupsVariants[0] = new ProductVariant(textId, info, footLine, price, catalogPriceDivider, minPhotosCount,
                maxPhotosCount, resolutionAspectRatio, weight, resolution, templateImageResId, templateCoordinates,
                imageResId, isPhotoSet, isMultipleItemsAllowedInOrder, availableClickMenuItemsAdditionalParam);



        textId = "kruzhki-krasnaia";
        info = "Красная";
        footLine = ProductVariant.DEFAULT_FOOTLINE;
        price = new BigDecimal("990.000000");
        catalogPriceDivider = ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER;
        minPhotosCount = ProductVariant.DEFAULT_MIN_PHOTOS_COUNT;
        maxPhotosCount = ProductVariant.DEFAULT_MAX_PHOTOS_COUNT;
        resolutionAspectRatio = 2.11340206185567;
        weight = new BigDecimal("0.350000");
        resolution = Resolutions.RESOLUTION_450_X_950;
        templateImageResId = R.drawable.kruzhki_krasnaia_mask;
        templateCoordinates = TemplateCoordinates.RECT_46_85_182_221;
        imageResId = 0;
        isPhotoSet = false;
        isMultipleItemsAllowedInOrder = false;
        additionalParamSquarePhotoPrice = new BigDecimal("0.000000");
        additionalParamRectanglePhotoPrice = new BigDecimal("0.000000");
        availableClickMenuItemsAdditionalParam = new AdditionalProductItemParams(
                0, additionalParamSquarePhotoPrice, additionalParamRectanglePhotoPrice);

        cupsVariants[1] = new ProductVariant(textId, info, footLine, price, catalogPriceDivider, minPhotosCount,
                maxPhotosCount, resolutionAspectRatio, weight, resolution, templateImageResId, templateCoordinates,
                imageResId, isPhotoSet, isMultipleItemsAllowedInOrder, availableClickMenuItemsAdditionalParam);



        textId = "kruzhki-zhieltaia";
        info = "Желтая";
        footLine = ProductVariant.DEFAULT_FOOTLINE;
        price = new BigDecimal("990.000000");
        catalogPriceDivider = ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER;
        minPhotosCount = ProductVariant.DEFAULT_MIN_PHOTOS_COUNT;
        maxPhotosCount = ProductVariant.DEFAULT_MAX_PHOTOS_COUNT;
        resolutionAspectRatio = 2.11340206185567;
        weight = new BigDecimal("0.350000");
        resolution = Resolutions.RESOLUTION_450_X_950;
        templateImageResId = R.drawable.kruzhki_zhieltaia_mask;
        templateCoordinates = TemplateCoordinates.RECT_46_85_182_221;
        imageResId = 0;
        isPhotoSet = false;
        isMultipleItemsAllowedInOrder = false;
        additionalParamSquarePhotoPrice = new BigDecimal("0.000000");
        additionalParamRectanglePhotoPrice = new BigDecimal("0.000000");
        availableClickMenuItemsAdditionalParam = new AdditionalProductItemParams(
                0, additionalParamSquarePhotoPrice, additionalParamRectanglePhotoPrice);

        cupsVariants[2] = new ProductVariant(textId, info, footLine, price, catalogPriceDivider, minPhotosCount,
                maxPhotosCount, resolutionAspectRatio, weight, resolution, templateImageResId, templateCoordinates,
                imageResId, isPhotoSet, isMultipleItemsAllowedInOrder, availableClickMenuItemsAdditionalParam);



        textId = "kruzhki-zielienaia";
        info = "Зеленая";
        footLine = ProductVariant.DEFAULT_FOOTLINE;
        price = new BigDecimal("990.000000");
        catalogPriceDivider = ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER;
        minPhotosCount = ProductVariant.DEFAULT_MIN_PHOTOS_COUNT;
        maxPhotosCount = ProductVariant.DEFAULT_MAX_PHOTOS_COUNT;
        resolutionAspectRatio = 2.11340206185567;
        weight = new BigDecimal("0.350000");
        resolution = Resolutions.RESOLUTION_450_X_950;
        templateImageResId = R.drawable.kruzhki_zielienaia_mask;
        templateCoordinates = TemplateCoordinates.RECT_46_85_182_221;
        imageResId = 0;
        isPhotoSet = false;
        isMultipleItemsAllowedInOrder = false;
        additionalParamSquarePhotoPrice = new BigDecimal("0.000000");
        additionalParamRectanglePhotoPrice = new BigDecimal("0.000000");
        availableClickMenuItemsAdditionalParam = new AdditionalProductItemParams(
                0, additionalParamSquarePhotoPrice, additionalParamRectanglePhotoPrice);

        cupsVariants[3] = new ProductVariant(textId, info, footLine, price, catalogPriceDivider, minPhotosCount,
                maxPhotosCount, resolutionAspectRatio, weight, resolution, templateImageResId, templateCoordinates,
                imageResId, isPhotoSet, isMultipleItemsAllowedInOrder, availableClickMenuItemsAdditionalParam);



        textId = "kruzhki-golubaia";
        info = "Голубая";
        footLine = ProductVariant.DEFAULT_FOOTLINE;
        price = new BigDecimal("990.000000");
        catalogPriceDivider = ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER;
        minPhotosCount = ProductVariant.DEFAULT_MIN_PHOTOS_COUNT;
        maxPhotosCount = ProductVariant.DEFAULT_MAX_PHOTOS_COUNT;
        resolutionAspectRatio = 2.11340206185567;
        weight = new BigDecimal("0.350000");
        resolution = Resolutions.RESOLUTION_450_X_950;
        templateImageResId = R.drawable.kruzhki_golubaia_mask;
        templateCoordinates = TemplateCoordinates.RECT_46_85_182_221;
        imageResId = 0;
        isPhotoSet = false;
        isMultipleItemsAllowedInOrder = false;
        additionalParamSquarePhotoPrice = new BigDecimal("0.000000");
        additionalParamRectanglePhotoPrice = new BigDecimal("0.000000");
        availableClickMenuItemsAdditionalParam = new AdditionalProductItemParams(
                0, additionalParamSquarePhotoPrice, additionalParamRectanglePhotoPrice);

        cupsVariants[4] = new ProductVariant(textId, info, footLine, price, catalogPriceDivider, minPhotosCount,
                maxPhotosCount, resolutionAspectRatio, weight, resolution, templateImageResId, templateCoordinates,
                imageResId, isPhotoSet, isMultipleItemsAllowedInOrder, availableClickMenuItemsAdditionalParam);



        textId = "kruzhki-chiernaia";
        info = "Черная";
        footLine = ProductVariant.DEFAULT_FOOTLINE;
        price = new BigDecimal("990.000000");
        catalogPriceDivider = ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER;
        minPhotosCount = ProductVariant.DEFAULT_MIN_PHOTOS_COUNT;
        maxPhotosCount = ProductVariant.DEFAULT_MAX_PHOTOS_COUNT;
        resolutionAspectRatio = 2.11340206185567;
        weight = new BigDecimal("0.350000");
        resolution = Resolutions.RESOLUTION_450_X_950;
        templateImageResId = R.drawable.kruzhki_chiernaia_mask;
        templateCoordinates = TemplateCoordinates.RECT_46_85_182_221;
        imageResId = 0;
        isPhotoSet = false;
        isMultipleItemsAllowedInOrder = false;
        additionalParamSquarePhotoPrice = new BigDecimal("0.000000");
        additionalParamRectanglePhotoPrice = new BigDecimal("0.000000");
        availableClickMenuItemsAdditionalParam = new AdditionalProductItemParams(
                0, additionalParamSquarePhotoPrice, additionalParamRectanglePhotoPrice);

        cupsVariants[5] = new ProductVariant(textId, info, footLine, price, catalogPriceDivider, minPhotosCount,
                maxPhotosCount, resolutionAspectRatio, weight, resolution, templateImageResId, templateCoordinates,
                imageResId, isPhotoSet, isMultipleItemsAllowedInOrder, availableClickMenuItemsAdditionalParam);



        // The beer glass has its own price, weight, ratio and resolution, but reuses the mug
        // template rectangle.
        textId = "kruzhki-beer";
        info = "Пивной бокал";
        footLine = ProductVariant.DEFAULT_FOOTLINE;
        price = new BigDecimal("1190.000000");
        catalogPriceDivider = ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER;
        minPhotosCount = ProductVariant.DEFAULT_MIN_PHOTOS_COUNT;
        maxPhotosCount = ProductVariant.DEFAULT_MAX_PHOTOS_COUNT;
        // This ratio does not come from the square 600 x 600 resolution on the next line. The two
        // values are set independently of each other.
        resolutionAspectRatio = 1.9523809523809523;
        weight = new BigDecimal("0.900000");
        resolution = Resolutions.RESOLUTION_600_X_600;
        templateImageResId = R.drawable.kruzhki_beer_mask;
        templateCoordinates = TemplateCoordinates.RECT_46_85_182_221;
        imageResId = 0;
        isPhotoSet = false;
        isMultipleItemsAllowedInOrder = false;
        additionalParamSquarePhotoPrice = new BigDecimal("0.000000");
        additionalParamRectanglePhotoPrice = new BigDecimal("0.000000");
        availableClickMenuItemsAdditionalParam = new AdditionalProductItemParams(
                0, additionalParamSquarePhotoPrice, additionalParamRectanglePhotoPrice);

        cupsVariants[6] = new ProductVariant(textId, info, footLine, price, catalogPriceDivider, minPhotosCount,
                maxPhotosCount, resolutionAspectRatio, weight, resolution, templateImageResId, templateCoordinates,
                imageResId, isPhotoSet, isMultipleItemsAllowedInOrder, availableClickMenuItemsAdditionalParam);


        // These product-level fields apply to all seven variants.
        String name = "Кружки";
        int descriptionResId = R.string.kruzhki_rus;
        int imageResId1 = R.drawable.product_min_20;
        int thumbnailImageResId = R.drawable.product_thumbnail_20;
        // The mug carousel has three images: the main image followed by two extra images.
        int[] carouselImagesResId = new int[]{R.drawable.product_min_20,
                R.drawable.product_min_20_0, R.drawable.product_min_20_1};
        int multiplePhotosMessageResId = 0;
        int multiplePhotosMessageWithMinMaxResId = 0;
        String[] subInfo = new String[0];

        return new ProductEntity(name, descriptionResId, imageResId1, thumbnailImageResId, carouselImagesResId,
                multiplePhotosMessageResId, multiplePhotosMessageWithMinMaxResId, subInfo, cupsVariants);
    }
}
