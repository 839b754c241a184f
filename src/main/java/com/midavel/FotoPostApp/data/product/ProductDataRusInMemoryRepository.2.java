package com.midavel.FotoPostApp.data.product;

import com.midavel.FotoPostApp.R;

import java.math.BigDecimal;

/**
 * Holds the Russian-language catalogue data built in code rather than loaded from storage.
 */
public class ProductDataRusInMemoryRepository {

    /**
     * Builds the photo prints product with its ten size variants.
     */
    private static ProductEntity getProductPhotos() {
        String name = "Фотографии";
        final ProductEntity.ProductEntityBuilder product = ProductEntity.builder();
        product.name(name);
        product.descriptionResId(R.string.fotoghrafii_rus);
        product.imageResId(R.drawable.group_photo);
        product.thumbnailImageResId(R.drawable.product_thumbnail_3);
        product.carouselImagesResId(new int[]{
                R.drawable.product_min_3_0,
                R.drawable.product_min_3_1,
                R.drawable.product_min_3_2,
                R.drawable.product_min_3_3,
                R.drawable.product_min_3_4,
                R.drawable.product_min_3_5,
                R.drawable.product_min_3_6
        });
        // Both message resource ids are set to 0 for this product, and every variant below also
        // uses 0 for imageResId.
        product.multiplePhotosMessageResId(0);
        product.multiplePhotosMessageWithMinMaxResId(0);
        // The two entries are finish names shown in Russian, matching the Russian product name
        // above.
        product.subInfo(new String[]{"Мат", "Глянец"});
        // The array is sized to exactly ten slots and filled by index 0 to 9, so adding or
        // removing a variant means changing this size and every following index together, or a
        // slot stays null or the store throws ArrayIndexOutOfBoundsException.
        final ProductVariant[] variants = new ProductVariant[10];
        // One builder is reused for all ten variants, so a field keeps its previous value unless
        // it is set again before the next build(); each block therefore sets every field, and a
        // field dropped from one block silently carries over from the variant before it.
        final ProductVariant.ProductVariantBuilder fPV = ProductVariant.builder();

        // Each textId is "fotoghrafii-" followed by the size, with a suffix for the Polaroid-style
        // variant, so all ten ids differ.
        fPV.textId("fotoghrafii-10x10");
        fPV.info("10x10");
        fPV.footLine(ProductVariant.DEFAULT_FOOTLINE);
        // Prices are built from strings rather than doubles so that BigDecimal keeps the exact
        // value and a scale of six decimal places.
        fPV.price(new BigDecimal("16.000000"));
        fPV.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER);
        fPV.minPhotosCount(ProductVariant.DEFAULT_MIN_PHOTOS_COUNT);
        fPV.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT);
        fPV.aspectRatio(1.0);
        // Weights double as the print area grows: 0.003 for the smallest sizes, then 0.005, 0.006,
        // 0.012 and 0.024 for 30x30 and 30x40.
        fPV.weight(new BigDecimal("0.003000"));
        fPV.resolution(Resolutions.RESOLUTION_670_X_670);
        // All ten variants share the same square template image and a zero template rectangle,
        // including the sizes that are not square.
        fPV.templateImageResId(R.drawable.framed_prints_square_eng);
        fPV.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0);
        fPV.imageResId(0);
        fPV.isPhotoSet(false);
        fPV.isMultipleItemsAllowedInOrder(false);
        // Every variant gets its own zero-valued AdditionalProductItemParams, with the same count
        // of 0 and both amounts at 0.000000.
        fPV.additionalProductItemParams(new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000")));
        variants[0] = fPV.build();
        // The Polaroid-style variant repeats the 10x10 price, weight, resolution and ratio, and
        // differs only in its textId and info text.
        fPV.textId("fotoghrafii-10x10-polaroid");
        fPV.info("10x10 Polaroid-style");
        fPV.footLine(ProductVariant.DEFAULT_FOOTLINE);
        fPV.price(new BigDecimal("16.000000"));
        fPV.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER);
        fPV.minPhotosCount(ProductVariant.DEFAULT_MIN_PHOTOS_COUNT);
        fPV.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT);
        fPV.aspectRatio(1.0);
        fPV.weight(new BigDecimal("0.003000"));
        fPV.resolution(Resolutions.RESOLUTION_670_X_670);
        fPV.templateImageResId(R.drawable.framed_prints_square_eng);
        fPV.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0);
        fPV.imageResId(0);
        fPV.isPhotoSet(false);
        fPV.isMultipleItemsAllowedInOrder(false);
        fPV.additionalProductItemParams(new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000")));
        variants[1] = fPV.build();
        fPV.textId("fotoghrafii-10x15");
        fPV.info("10x15");
        fPV.footLine(ProductVariant.DEFAULT_FOOTLINE);
        fPV.price(new BigDecimal("20.000000"));
        fPV.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER);
        fPV.minPhotosCount(ProductVariant.DEFAULT_MIN_PHOTOS_COUNT);
        fPV.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT);
        // Aspect ratio is width divided by height of the print size: 10x15 gives 10 / 15 =
        // 0.666..., matching the 670 by 990 resolution set two lines below.
        fPV.aspectRatio(0.6666666666666666);
        fPV.weight(new BigDecimal("0.003000"));
        fPV.resolution(Resolutions.RESOLUTION_670_X_990);
        fPV.templateImageResId(R.drawable.framed_prints_square_eng);
        fPV.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0);
        fPV.imageResId(0);
        fPV.isPhotoSet(false);
        fPV.isMultipleItemsAllowedInOrder(false);
        fPV.additionalProductItemParams(new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000")));
        variants[2] = fPV.build();
        fPV.textId("fotoghrafii-13x18");
        fPV.info("13x18");
        fPV.footLine(ProductVariant.DEFAULT_FOOTLINE);
        fPV.price(new BigDecimal("30.000000"));
        fPV.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER);
        fPV.minPhotosCount(ProductVariant.DEFAULT_MIN_PHOTOS_COUNT);
        fPV.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT);
        // 13x18 gives 13 / 18 = 0.7222..., which is close to the 830 / 1160 ratio of the
        // resolution set for this size.
        fPV.aspectRatio(0.7222222222222222);
        fPV.weight(new BigDecimal("0.005000"));
        fPV.resolution(Resolutions.RESOLUTION_830_X_1160);
        fPV.templateImageResId(R.drawable.framed_prints_square_eng);
        fPV.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0);
        fPV.imageResId(0);
        fPV.isPhotoSet(false);
        fPV.isMultipleItemsAllowedInOrder(false);
        fPV.additionalProductItemParams(new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000")));
        variants[3] = fPV.build();
        fPV.textId("fotoghrafii-15x15");
        fPV.info("15x15");
        fPV.footLine(ProductVariant.DEFAULT_FOOTLINE);
        fPV.price(new BigDecimal("40.000000"));
        fPV.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER);
        fPV.minPhotosCount(ProductVariant.DEFAULT_MIN_PHOTOS_COUNT);
        fPV.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT);
        fPV.aspectRatio(1.0);
        fPV.weight(new BigDecimal("0.006000"));
        fPV.resolution(Resolutions.RESOLUTION_990_X_990);
        fPV.templateImageResId(R.drawable.framed_prints_square_eng);
        fPV.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0);
        fPV.imageResId(0);
        fPV.isPhotoSet(false);
        fPV.isMultipleItemsAllowedInOrder(false);
        fPV.additionalProductItemParams(new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000")));
        variants[4] = fPV.build();
        fPV.textId("fotoghrafii-15x20");
        fPV.info("15x20");
        fPV.footLine(ProductVariant.DEFAULT_FOOTLINE);
        fPV.price(new BigDecimal("40.000000"));
        fPV.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER);
        fPV.minPhotosCount(ProductVariant.DEFAULT_MIN_PHOTOS_COUNT);
        fPV.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT);
        // 15x20 gives 15 / 20 = 0.75; the 30x40 variant uses the same ratio.
        fPV.aspectRatio(0.75);
        fPV.weight(new BigDecimal("0.006000"));
        fPV.resolution(Resolutions.RESOLUTION_990_X_1320);
        fPV.templateImageResId(R.drawable.framed_prints_square_eng);
        fPV.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0);
        fPV.imageResId(0);
        fPV.isPhotoSet(false);
        fPV.isMultipleItemsAllowedInOrder(false);
        fPV.additionalProductItemParams(new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000")));
        variants[5] = fPV.build();
        fPV.textId("fotoghrafii-20x20");
        fPV.info("20x20");
        fPV.footLine(ProductVariant.DEFAULT_FOOTLINE);
        fPV.price(new BigDecimal("80.000000"));
        fPV.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER);
        fPV.minPhotosCount(ProductVariant.DEFAULT_MIN_PHOTOS_COUNT);
        fPV.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT);
        fPV.aspectRatio(1.0);
        fPV.weight(new BigDecimal("0.012000"));
        fPV.resolution(Resolutions.RESOLUTION_1320_X_1320);
        fPV.templateImageResId(R.drawable.framed_prints_square_eng);
        fPV.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0);
        fPV.imageResId(0);
        fPV.isPhotoSet(false);
        fPV.isMultipleItemsAllowedInOrder(false);
        fPV.additionalProductItemParams(new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000")));
        variants[6] = fPV.build();
        fPV.textId("fotoghrafii-20x30");
        fPV.info("20x30");
        fPV.footLine(ProductVariant.DEFAULT_FOOTLINE);
        fPV.price(new BigDecimal("80.000000"));
        fPV.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER);
        fPV.minPhotosCount(ProductVariant.DEFAULT_MIN_PHOTOS_COUNT);
        fPV.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT);
        // 20x30 gives 20 / 30 = 0.666..., the same ratio as 10x15 but at the larger 1320 by 1980
        // resolution.
        fPV.aspectRatio(0.6666666666666666);
        fPV.weight(new BigDecimal("0.012000"));
        fPV.resolution(Resolutions.RESOLUTION_1320_X_1980);
        fPV.templateImageResId(R.drawable.framed_prints_square_eng);
        fPV.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0);
        fPV.imageResId(0);
        fPV.isPhotoSet(false);
        fPV.isMultipleItemsAllowedInOrder(false);
        fPV.additionalProductItemParams(new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000")));
        variants[7] = fPV.build();
        fPV.textId("fotoghrafii-30x30");
        fPV.info("30x30");
        fPV.footLine(ProductVariant.DEFAULT_FOOTLINE);
        fPV.price(new BigDecimal("150.000000"));
        fPV.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER);
        fPV.minPhotosCount(ProductVariant.DEFAULT_MIN_PHOTOS_COUNT);
        fPV.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT);
        fPV.aspectRatio(1.0);
        fPV.weight(new BigDecimal("0.024000"));
        fPV.resolution(Resolutions.RESOLUTION_1980_X_1980);
        fPV.templateImageResId(R.drawable.framed_prints_square_eng);
        fPV.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0);
        fPV.imageResId(0);
        fPV.isPhotoSet(false);
        fPV.isMultipleItemsAllowedInOrder(false);
        fPV.additionalProductItemParams(new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000")));
        variants[8] = fPV.build();
        fPV.textId("fotoghrafii-30x40");
        fPV.info("30x40");
        fPV.footLine(ProductVariant.DEFAULT_FOOTLINE);
        fPV.price(new BigDecimal("150.000000"));
        fPV.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER);
        fPV.minPhotosCount(ProductVariant.DEFAULT_MIN_PHOTOS_COUNT);
        fPV.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT);
        fPV.aspectRatio(0.75);
        fPV.weight(new BigDecimal("0.024000"));
        fPV.resolution(Resolutions.RESOLUTION_1980_X_2610);
        fPV.templateImageResId(R.drawable.framed_prints_square_eng);
        fPV.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0);
        fPV.imageResId(0);
        fPV.isPhotoSet(false);
        fPV.isMultipleItemsAllowedInOrder(false);
        fPV.additionalProductItemParams(new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000")));
        variants[9] = fPV.build();
        // The variants are attached in array order, so their order here is the order they have in
        // the built product.
        product.variants(variants);
        return product.build();
    }
}
