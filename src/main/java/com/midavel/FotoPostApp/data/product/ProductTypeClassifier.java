/*
 * Maps a product text id to an EProductType by substring tests, falling back to OTHER when no test
 * matches.
 */
package com.midavel.FotoPostApp.data.product;

public class ProductTypeClassifier {

    public static EProductType getProductType(String textId) {

        EProductType productType = EProductType.OTHER;

        // The tests run in this order and the first match wins, so an id holding both
        // "photo-book-AZ" and "mosaic" is a photo book; a null textId throws NullPointerException
        // here.
        if (textId.contains("photo-book-AZ") ||
                textId.contains("ny-products-AZ-wedding")) {
            // Premium is the default for the whole photo-book group, narrowed only by a suffixed
            // form: for example, "photo-book-AZ-slim-20" gives PHOTO_BOOK_SLIM.
            productType = EProductType.PHOTO_BOOK_PREMIUM;
            if (textId.contains("photo-book-AZ-light")) {
                productType = EProductType.PHOTO_BOOK_LIGHT;
            } else if (textId.contains("photo-book-AZ-slim")) {
                productType = EProductType.PHOTO_BOOK_SLIM;
            } else if (textId.contains("photo-book-AZ-soft")) {
                productType = EProductType.PHOTO_BOOK_SOFT;
            }
        } else if (textId.contains("mosaic")) {
            productType = EProductType.MOSAIC;
        } else if (textId.contains("notebook-AZ")) {
            productType = EProductType.NOTEBOOK;
        } else if (textId.contains("gift-cert")) {
            productType = EProductType.GIFT_CARD;
        } else if (textId.contains("postcards-")) {
            productType = EProductType.POST_CARD;
        }

        return productType;

    }

}
