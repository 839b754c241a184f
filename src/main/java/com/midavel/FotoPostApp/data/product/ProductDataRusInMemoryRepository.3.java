package com.midavel.FotoPostApp.data.product;

import android.graphics.Rect;

import com.midavel.FotoPostApp.R$drawable;
import com.midavel.FotoPostApp.R$string;

import java.math.BigDecimal;

/**
 * Holds the Russian-catalog photo book products as fixed in-memory data. Each product is rebuilt
 * on every call, so callers get fresh ProductEntity and ProductVariant objects.
 */
public class ProductDataRusInMemoryRepository {

    // Builds the "Light" photo book product with its five size variants.
    private static ProductEntity getProductPhotoBookLight() {
        ProductEntity.name("\u0424\u043e\u0442\u043e\u041a\u043d\u0438\u0433\u0438 \"\u041b\u0430\u0439\u0442\"");
        int descriptionResId = R$string.photo_book_RU_light_rus;
        ProductEntity.descriptionResId(descriptionResId);
        int imageResId = R$drawable.product_min_28;
        ProductEntity.imageResId(imageResId);
        int thumbnailImageResId = R$drawable.product_thumbnail_28;
        ProductEntity.thumbnailImageResId(thumbnailImageResId);
        // The first carousel image is the same drawable as the main product image, so the carousel
        // opens on the picture shown in the listing.
        int[] carouselImagesResId = {R$drawable.product_min_28, R$drawable.product_min_28_0,
                R$drawable.product_min_28_1, R$drawable.product_min_28_2, R$drawable.product_min_28_3,
                R$drawable.product_min_28_4, R$drawable.product_min_28_5};
        ProductEntity.carouselImagesResId(carouselImagesResId);
        int multiplePhotosMessageResId = R$string.multiple_photos_message_photo_books_light;
        ProductEntity.multiplePhotosMessageResId(multiplePhotosMessageResId);
        // Zero means this product has no string resource for the min/max photo-count message. Only
        // the plain message resource above is set.
        ProductEntity.multiplePhotosMessageWithMinMaxResId(0);
        // An empty array rather than null, so code that loops over the extra info lines simply
        // does nothing.
        String[] subInfo = new String[0];
        ProductEntity.subInfo(subInfo);
        // The array length must match the number of variants filled in below. Any slot left
        // unfilled stays null inside the returned product.
        ProductVariant[] variants = new ProductVariant[5];

        ProductVariant.textId("photo-book-RU-light-20x22");
        ProductVariant.info("20\u044520 \u0441\u043c");
        String footLine0 = ProductVariant.DEFAULT_FOOTLINE;
        ProductVariant.footLine(footLine0);
        // Prices are built from strings so BigDecimal keeps the exact decimal value. A double
        // literal would bring binary rounding into money amounts.
        BigDecimal price0 = new BigDecimal("2490.000000");
        ProductVariant.price(price0);
        Integer divider0 = ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER;
        ProductVariant.catalogPriceDivider(divider0);
        // These two counts are declared once here and reused by every variant below. Editing them
        // changes the photo limits of all five sizes, not only the first one.
        Integer minPhotosCount = 40;
        ProductVariant.minPhotosCount(minPhotosCount);
        Integer maxPhotosCount = 300;
        ProductVariant.maxPhotosCount(maxPhotosCount);
        // The aspect ratio is width divided by height as read from the text id: 20 / 22 =
        // 0.9090909090909091.
        ProductVariant.aspectRatio(0.9090909090909091);
        BigDecimal weight0 = new BigDecimal("0.540000");
        ProductVariant.weight(weight0);
        // A zero-by-zero resolution, a zero template image and all-zero template coordinates are
        // used together for these variants, which use no overlay template.
        int[] resolution0 = Resolutions.RESOLUTION_0_X_0;
        ProductVariant.resolution(resolution0);
        ProductVariant.templateImageResId(0);
        Rect coordinates0 = TemplateCoordinates.RECT_0_0_0_0;
        ProductVariant.templateCoordinates(coordinates0);
        ProductVariant.imageResId(0);
        ProductVariant.isPhotoSet(false);
        ProductVariant.isMultipleItemsAllowedInOrder(false);
        // The extra item parameters take an integer first, then an additional price and an
        // additional weight, all in the same decimal form as the base price and weight. The added
        // amounts grow with the page size: 70/0.027 here, then 80/0.038, 90/0.057 and 100/0.076
        // for the larger sizes.
        AdditionalProductItemParams params0 = new AdditionalProductItemParams(2, new BigDecimal("70.000000"),
                new BigDecimal("0.027000"));
        // The constructor arguments follow the same order as the setter calls above. When editing,
        // keep the literal values here in sync with the local variables, since several of them,
        // such as the aspect ratio and the id, are written twice.
        variants[0] = new ProductVariant("photo-book-RU-light-20x22", "20\u044520 \u0441\u043c", footLine0, price0,
                divider0, minPhotosCount, maxPhotosCount, 0.9090909090909091, weight0, resolution0, 0, coordinates0,
                0, false, false, params0);

        ProductVariant.textId("photo-book-RU-light-20x30");
        ProductVariant.info("20\u044530 \u0441\u043c \u0432\u0435\u0440\u0442\u0438\u043a\u0430\u043b\u044c\u043d\u0430\u044f");
        String footLine1 = ProductVariant.DEFAULT_FOOTLINE;
        ProductVariant.footLine(footLine1);
        BigDecimal price1 = new BigDecimal("2990.000000");
        ProductVariant.price(price1);
        Integer divider1 = ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER;
        ProductVariant.catalogPriceDivider(divider1);
        ProductVariant.minPhotosCount(minPhotosCount);
        ProductVariant.maxPhotosCount(maxPhotosCount);
        // 20 / 30 = 0.6666666666666666, a portrait page.
        ProductVariant.aspectRatio(0.6666666666666666);
        BigDecimal weight1 = new BigDecimal("0.760000");
        ProductVariant.weight(weight1);
        int[] resolution1 = Resolutions.RESOLUTION_0_X_0;
        ProductVariant.resolution(resolution1);
        ProductVariant.templateImageResId(0);
        Rect coordinates1 = TemplateCoordinates.RECT_0_0_0_0;
        ProductVariant.templateCoordinates(coordinates1);
        ProductVariant.imageResId(0);
        ProductVariant.isPhotoSet(false);
        ProductVariant.isMultipleItemsAllowedInOrder(false);
        AdditionalProductItemParams params1 = new AdditionalProductItemParams(2, new BigDecimal("80.000000"),
                new BigDecimal("0.038000"));
        variants[1] = new ProductVariant("photo-book-RU-light-20x30",
                "20\u044530 \u0441\u043c \u0432\u0435\u0440\u0442\u0438\u043a\u0430\u043b\u044c\u043d\u0430\u044f",
                footLine1, price1, divider1, minPhotosCount, maxPhotosCount, 0.6666666666666666, weight1, resolution1,
                0, coordinates1, 0, false, false, params1);

        ProductVariant.textId("photo-book-RU-light-30x22");
        ProductVariant.info("20x30 \u0441\u043c \u0433\u043e\u0440\u0438\u0437\u043e\u043d\u0442\u0430\u043b\u044c\u043d\u0430\u044f");
        String footLine2 = ProductVariant.DEFAULT_FOOTLINE;
        ProductVariant.footLine(footLine2);
        BigDecimal price2 = new BigDecimal("2990.000000");
        ProductVariant.price(price2);
        Integer divider2 = ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER;
        ProductVariant.catalogPriceDivider(divider2);
        ProductVariant.minPhotosCount(minPhotosCount);
        ProductVariant.maxPhotosCount(maxPhotosCount);
        // 30 / 22 = 1.3636363636363635, a landscape page.
        ProductVariant.aspectRatio(1.3636363636363635);
        BigDecimal weight2 = new BigDecimal("0.760000");
        ProductVariant.weight(weight2);
        int[] resolution2 = Resolutions.RESOLUTION_0_X_0;
        ProductVariant.resolution(resolution2);
        ProductVariant.templateImageResId(0);
        Rect coordinates2 = TemplateCoordinates.RECT_0_0_0_0;
        ProductVariant.templateCoordinates(coordinates2);
        ProductVariant.imageResId(0);
        ProductVariant.isPhotoSet(false);
        ProductVariant.isMultipleItemsAllowedInOrder(false);
        AdditionalProductItemParams params2 = new AdditionalProductItemParams(2, new BigDecimal("80.000000"),
                new BigDecimal("0.038000"));
        variants[2] = new ProductVariant("photo-book-RU-light-30x22",
                "20x30 \u0441\u043c \u0433\u043e\u0440\u0438\u0437\u043e\u043d\u0442\u0430\u043b\u044c\u043d\u0430\u044f",
                footLine2, price2, divider2, minPhotosCount, maxPhotosCount, 1.3636363636363635, weight2, resolution2,
                0, coordinates2, 0, false, false, params2);

        ProductVariant.textId("photo-book-RU-light-30x32");
        ProductVariant.info("30\u044530 \u0441\u043c");
        String footLine3 = ProductVariant.DEFAULT_FOOTLINE;
        ProductVariant.footLine(footLine3);
        BigDecimal price3 = new BigDecimal("3490.000000");
        ProductVariant.price(price3);
        Integer divider3 = ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER;
        ProductVariant.catalogPriceDivider(divider3);
        ProductVariant.minPhotosCount(minPhotosCount);
        ProductVariant.maxPhotosCount(maxPhotosCount);
        // 30 / 32 = 0.9375.
        ProductVariant.aspectRatio(0.9375);
        BigDecimal weight3 = new BigDecimal("1.140000");
        ProductVariant.weight(weight3);
        int[] resolution3 = Resolutions.RESOLUTION_0_X_0;
        ProductVariant.resolution(resolution3);
        ProductVariant.templateImageResId(0);
        Rect coordinates3 = TemplateCoordinates.RECT_0_0_0_0;
        ProductVariant.templateCoordinates(coordinates3);
        ProductVariant.imageResId(0);
        ProductVariant.isPhotoSet(false);
        ProductVariant.isMultipleItemsAllowedInOrder(false);
        AdditionalProductItemParams params3 = new AdditionalProductItemParams(2, new BigDecimal("90.000000"),
                new BigDecimal("0.057000"));
        variants[3] = new ProductVariant("photo-book-RU-light-30x32", "30\u044530 \u0441\u043c", footLine3, price3,
                divider3, minPhotosCount, maxPhotosCount, 0.9375, weight3, resolution3, 0, coordinates3, 0, false,
                false, params3);

        ProductVariant.textId("photo-book-RU-light-30x40");
        ProductVariant.info("30\u044540 \u0441\u043c \u0433\u043e\u0440\u0438\u0437\u043e\u043d\u0442\u0430\u043b\u044c\u043d\u0430\u044f");
        String footLine4 = ProductVariant.DEFAULT_FOOTLINE;
        ProductVariant.footLine(footLine4);
        BigDecimal price4 = new BigDecimal("3990.000000");
        ProductVariant.price(price4);
        Integer divider4 = ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER;
        ProductVariant.catalogPriceDivider(divider4);
        ProductVariant.minPhotosCount(minPhotosCount);
        ProductVariant.maxPhotosCount(maxPhotosCount);
        // 40 / 30 = 1.3333333333333333, a landscape page.
        ProductVariant.aspectRatio(1.3333333333333333);
        BigDecimal weight4 = new BigDecimal("1.520000");
        ProductVariant.weight(weight4);
        int[] resolution4 = Resolutions.RESOLUTION_0_X_0;
        ProductVariant.resolution(resolution4);
        ProductVariant.templateImageResId(0);
        Rect coordinates4 = TemplateCoordinates.RECT_0_0_0_0;
        ProductVariant.templateCoordinates(coordinates4);
        ProductVariant.imageResId(0);
        ProductVariant.isPhotoSet(false);
        ProductVariant.isMultipleItemsAllowedInOrder(false);
        AdditionalProductItemParams params4 = new AdditionalProductItemParams(2, new BigDecimal("100.000000"),
                new BigDecimal("0.076000"));
        variants[4] = new ProductVariant("photo-book-RU-light-30x40",
                "30\u044540 \u0441\u043c \u0433\u043e\u0440\u0438\u0437\u043e\u043d\u0442\u0430\u043b\u044c\u043d\u0430\u044f",
                footLine4, price4, divider4, minPhotosCount, maxPhotosCount, 1.3333333333333333, weight4, resolution4,
                0, coordinates4, 0, false, false, params4);

        // The name literal must stay identical to the one passed to name() at the top of the
        // method. The 0 argument repeats the missing min/max message resource.
        return new ProductEntity("\u0424\u043e\u0442\u043e\u041a\u043d\u0438\u0433\u0438 \"\u041b\u0430\u0439\u0442\"",
                descriptionResId, imageResId, thumbnailImageResId, carouselImagesResId, multiplePhotosMessageResId,
                0, subInfo, variants);
    }

    // Builds the "Soft" photo book product with its three size variants.
    private static ProductEntity getProductPhotoBookSoft() {
        ProductEntity.name("\u0424\u043e\u0442\u043e\u041a\u043d\u0438\u0433\u0438 \"\u0421\u043e\u0444\u0442\"");
        int descriptionResId = R$string.photo_book_RU_soft_rus;
        ProductEntity.descriptionResId(descriptionResId);
        // This product uses the same drawable for both its image and its thumbnail. It has no
        // separate thumbnail resource.
        int imageResId = R$drawable.product_min_31;
        ProductEntity.imageResId(imageResId);
        int thumbnailImageResId = R$drawable.product_min_31;
        ProductEntity.thumbnailImageResId(thumbnailImageResId);
        int[] carouselImagesResId = {R$drawable.product_min_31, R$drawable.product_min_31_0,
                R$drawable.product_min_31_1, R$drawable.product_min_31_2, R$drawable.product_min_31_3};
        ProductEntity.carouselImagesResId(carouselImagesResId);
        int multiplePhotosMessageResId = R$string.multiple_photos_message_photo_books_soft;
        ProductEntity.multiplePhotosMessageResId(multiplePhotosMessageResId);
        ProductEntity.multiplePhotosMessageWithMinMaxResId(0);
        String[] subInfo = new String[0];
        ProductEntity.subInfo(subInfo);
        ProductVariant[] variants = new ProductVariant[3];

        ProductVariant.textId("photo-book-RU-soft-20x20");
        ProductVariant.info("20\u044520 \u0441\u043c");
        String footLine0 = ProductVariant.DEFAULT_FOOTLINE;
        ProductVariant.footLine(footLine0);
        BigDecimal price0 = new BigDecimal("2490.000000");
        ProductVariant.price(price0);
        Integer divider0 = ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER;
        ProductVariant.catalogPriceDivider(divider0);
        // The Soft books need at least 60 photos, compared with 40 for the Light books, while the
        // maximum stays at 300. Both counts are shared by all three variants.
        Integer minPhotosCount = 60;
        ProductVariant.minPhotosCount(minPhotosCount);
        Integer maxPhotosCount = 300;
        ProductVariant.maxPhotosCount(maxPhotosCount);
        // Every Soft variant is given the ratio 1.0, whatever size its id names. Anything that
        // crops by this value treats the pages as square.
        ProductVariant.aspectRatio(1.0);
        BigDecimal weight0 = new BigDecimal("0.540000");
        ProductVariant.weight(weight0);
        int[] resolution0 = Resolutions.RESOLUTION_0_X_0;
        ProductVariant.resolution(resolution0);
        ProductVariant.templateImageResId(0);
        Rect coordinates0 = TemplateCoordinates.RECT_0_0_0_0;
        ProductVariant.templateCoordinates(coordinates0);
        ProductVariant.imageResId(0);
        ProductVariant.isPhotoSet(false);
        ProductVariant.isMultipleItemsAllowedInOrder(false);
        // The extra item parameters repeat the Light values for the matching page sizes: 70/0.027
        // for the smallest size and 80/0.038 for the 20x30 sizes.
        AdditionalProductItemParams params0 = new AdditionalProductItemParams(2, new BigDecimal("70.000000"),
                new BigDecimal("0.027000"));
        variants[0] = new ProductVariant("photo-book-RU-soft-20x20", "20\u044520 \u0441\u043c", footLine0, price0,
                divider0, minPhotosCount, maxPhotosCount, 1.0, weight0, resolution0, 0, coordinates0, 0, false, false,
                params0);

        ProductVariant.textId("photo-book-RU-soft-20x30-vertical");
        ProductVariant.info("20\u044530 \u0441\u043c \u0432\u0435\u0440\u0442\u0438\u043a\u0430\u043b\u044c\u043d\u0430\u044f");
        String footLine1 = ProductVariant.DEFAULT_FOOTLINE;
        ProductVariant.footLine(footLine1);
        BigDecimal price1 = new BigDecimal("2990.000000");
        ProductVariant.price(price1);
        Integer divider1 = ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER;
        ProductVariant.catalogPriceDivider(divider1);
        ProductVariant.minPhotosCount(minPhotosCount);
        ProductVariant.maxPhotosCount(maxPhotosCount);
        ProductVariant.aspectRatio(1.0);
        BigDecimal weight1 = new BigDecimal("0.760000");
        ProductVariant.weight(weight1);
        int[] resolution1 = Resolutions.RESOLUTION_0_X_0;
        ProductVariant.resolution(resolution1);
        ProductVariant.templateImageResId(0);
        Rect coordinates1 = TemplateCoordinates.RECT_0_0_0_0;
        ProductVariant.templateCoordinates(coordinates1);
        ProductVariant.imageResId(0);
        ProductVariant.isPhotoSet(false);
        ProductVariant.isMultipleItemsAllowedInOrder(false);
        AdditionalProductItemParams params1 = new AdditionalProductItemParams(2, new BigDecimal("80.000000"),
                new BigDecimal("0.038000"));
        variants[1] = new ProductVariant("photo-book-RU-soft-20x30-vertical",
                "20\u044530 \u0441\u043c \u0432\u0435\u0440\u0442\u0438\u043a\u0430\u043b\u044c\u043d\u0430\u044f",
                footLine1, price1, divider1, minPhotosCount, maxPhotosCount, 1.0, weight1, resolution1, 0,
                coordinates1, 0, false, false, params1);

        // The text id is the key that identifies this variant. It must be unique among all
        // variants, so check it against the Light ids before changing it.
        ProductVariant.textId("photo-book-RU-light-20x30-horizontal");
        ProductVariant.info("20\u044530 \u0441\u043c \u0433\u043e\u0440\u0438\u0437\u043e\u043d\u0442\u0430\u043b\u044c\u043d\u0430\u044f");
        String footLine2 = ProductVariant.DEFAULT_FOOTLINE;
        ProductVariant.footLine(footLine2);
        BigDecimal price2 = new BigDecimal("2990.000000");
        ProductVariant.price(price2);
        Integer divider2 = ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER;
        ProductVariant.catalogPriceDivider(divider2);
        ProductVariant.minPhotosCount(minPhotosCount);
        ProductVariant.maxPhotosCount(maxPhotosCount);
        ProductVariant.aspectRatio(1.0);
        BigDecimal weight2 = new BigDecimal("0.760000");
        ProductVariant.weight(weight2);
        int[] resolution2 = Resolutions.RESOLUTION_0_X_0;
        ProductVariant.resolution(resolution2);
        ProductVariant.templateImageResId(0);
        Rect coordinates2 = TemplateCoordinates.RECT_0_0_0_0;
        ProductVariant.templateCoordinates(coordinates2);
        ProductVariant.imageResId(0);
        ProductVariant.isPhotoSet(false);
        ProductVariant.isMultipleItemsAllowedInOrder(false);
        AdditionalProductItemParams params2 = new AdditionalProductItemParams(2, new BigDecimal("80.000000"),
                new BigDecimal("0.038000"));
        variants[2] = new ProductVariant("photo-book-RU-light-20x30-horizontal",
                "20\u044530 \u0441\u043c \u0433\u043e\u0440\u0438\u0437\u043e\u043d\u0442\u0430\u043b\u044c\u043d\u0430\u044f",
                footLine2, price2, divider2, minPhotosCount, maxPhotosCount, 1.0, weight2, resolution2, 0,
                coordinates2, 0, false, false, params2);

        return new ProductEntity("\u0424\u043e\u0442\u043e\u041a\u043d\u0438\u0433\u0438 \"\u0421\u043e\u0444\u0442\"",
                descriptionResId, imageResId, thumbnailImageResId, carouselImagesResId, multiplePhotosMessageResId,
                0, subInfo, variants);
    }
}
