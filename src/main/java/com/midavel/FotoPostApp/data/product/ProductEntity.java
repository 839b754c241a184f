/*
 * Holds one catalogue product: Android resource ids for its name, texts and images, plus its
 * variants. Everything is set once in the constructor and read back through getters that return
 * the stored arrays themselves. The static helpers return their argument unchanged and only label
 * constructor arguments at the call site. The varargs helpers also turn a list of ids into an
 * array.
 */
package com.midavel.FotoPostApp.data.product;

public class ProductEntity {
    /**
     * This is a string resource id, not text; the adapter passes it to getString.
     */
    private int name;
    private int descriptionResId;
    private int[] subInfo;
    private int imageResId;
    private int thumbnailImageResId;
    private int[] carouselImagesResId;
    private int multiplePhotosMessageResId;
    private int multiplePhotosMessageWithMinMaxResId;
    private ProductVariant[] variants;

    /**
     * Parameter order differs from field order: subInfo comes after the two message ids, just
     * before variants. The arrays are stored without copying, so later changes by the caller show
     * through the getters.
     */
    public ProductEntity(int name,
                         int descriptionResId,
                         int imageResId,
                         int thumbnailImageResId,
                         int[] carouselImagesResId,
                         int multiplePhotosMessageResId,
                         int multiplePhotosMessageWithMinMaxResId,
                         int[] subInfo,
                         ProductVariant[] variants) {
        this.name = name;
        this.descriptionResId = descriptionResId;
        this.subInfo = subInfo;
        this.imageResId = imageResId;
        this.thumbnailImageResId = thumbnailImageResId;
        this.carouselImagesResId = carouselImagesResId;
        this.multiplePhotosMessageResId = multiplePhotosMessageResId;
        this.multiplePhotosMessageWithMinMaxResId = multiplePhotosMessageWithMinMaxResId;
        this.variants = variants;
    }

    public int getName() {
        return name;
    }

    public int getDescriptionResId() {
        return descriptionResId;
    }

    public int[] getSubInfo() {
        return subInfo;
    }

    public int getImageResId() {
        return imageResId;
    }

    public int getThumbnailImageResId() {
        return thumbnailImageResId;
    }

    public int[] getCarouselImagesResId() {
        return carouselImagesResId;
    }

    public int getMultiplePhotosMessageResId() {
        return multiplePhotosMessageResId;
    }

    public int getMultiplePhotosMessageWithMinMaxResId() {
        return multiplePhotosMessageWithMinMaxResId;
    }

    /**
     * The adapter indexes this array directly, so the variant order fixes the inner index of every
     * per-variant row it builds.
     */
    public ProductVariant[] getVariants() {
        return variants;
    }

    public static int name(int name) {
        return name;
    }

    public static int descriptionResId(int descriptionResId) {
        return descriptionResId;
    }

    /**
     * Called with no arguments, it returns a length-0 array, which gives the product an empty
     * sub-info row in the adapter.
     */
    public static int[] subInfo(int... subInfo) {
        return subInfo;
    }

    public static int imageResId(int imageResId) {
        return imageResId;
    }

    public static int thumbnailImageResId(int thumbnailImageResId) {
        return thumbnailImageResId;
    }

    public static int[] carouselImagesResId(int... carouselImagesResId) {
        return carouselImagesResId;
    }

    public static int multiplePhotosMessageResId(int multiplePhotosMessageResId) {
        return multiplePhotosMessageResId;
    }

    public static int multiplePhotosMessageWithMinMaxResId(int multiplePhotosMessageWithMinMaxResId) {
        return multiplePhotosMessageWithMinMaxResId;
    }
}
