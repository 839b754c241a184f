package com.midavel.FotoPostApp.data.product;

public class ProductTypeClassifier {

    public static EProductType getProductType(String textId) {

        EProductType productVariant = EProductType.OTHER;

        if (textId.contains("photo-book-AZ") ||
                textId.contains("ny-products-AZ-wedding")) {
            productVariant = EProductType.PHOTO_BOOK_PREMIUM;
            if (textId.contains("photo-book-AZ-light")) {
                productVariant = EProductType.PHOTO_BOOK_LIGHT;
            } else if (textId.contains("photo-book-AZ-slim")) {
                productVariant = EProductType.PHOTO_BOOK_SLIM;
            } else if (textId.contains("photo-book-AZ-soft")) {
                productVariant = EProductType.PHOTO_BOOK_SOFT;
            }
        } else if (textId.contains("mosaic")) {
            productVariant = EProductType.MOSAIC;
        } else if (textId.contains("notebook-AZ")) {
            productVariant = EProductType.NOTEBOOK;
        } else if (textId.contains("gift-cert")) {
            productVariant = EProductType.GIFT_CARD;
        } else if (textId.contains("postcards-")) {
            productVariant = EProductType.POST_CARD;
        }

        return productVariant;

    }

}
