/*
 * Lists the product kinds, and isPhotoBook groups the four photo-book kinds into one check.
 */
package com.midavel.FotoPostApp.data.product;

public enum EProductType {
	MOSAIC,
	PHOTO_BOOK_PREMIUM,
	PHOTO_BOOK_LIGHT,
    PHOTO_BOOK_SOFT,
    PHOTO_BOOK_SLIM,
    NOTEBOOK,
    GIFT_CARD,
	POST_CARD,
	OTHER;

	/**
	 * MOSAIC, NOTEBOOK, GIFT_CARD, POST_CARD and OTHER give false.
	 */
	public boolean isPhotoBook(){
		return this == PHOTO_BOOK_PREMIUM || this == PHOTO_BOOK_LIGHT || this == PHOTO_BOOK_SOFT || this == PHOTO_BOOK_SLIM;
	}
}
