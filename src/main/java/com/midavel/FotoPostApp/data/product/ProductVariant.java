/*
 * Holds the catalog data for one product variant: text id, price, photo-count limits, output size,
 * template area and resources. All of it is set once through a constructor and read through
 * getters, with no setters. The second constructor also takes a map of extra feature prices, while
 * the first keeps the empty map from the field initializer. The static helpers at the end return
 * their argument unchanged, so a long positional constructor call can label each value. Several
 * DEFAULT_ constants are null, so the Integer limits and divider can be absent and must be
 * null-checked before unboxing.
 */
package com.midavel.FotoPostApp.data.product;

import android.graphics.Rect;

import java.math.BigDecimal;
import java.util.HashMap;

public class ProductVariant {

    /**
     * An explicit zero, distinct from the null default below. Unboxing a null catalogPriceDivider,
     * minPhotosCount or maxPhotosCount into an int throws NullPointerException.
     */
    public static final Integer CATALOG_PRICE_DIVIDER_0 = 0;
    public static final Integer DEFAULT_CATALOG_PRICE_DIVIDER = null;
    public static final Integer DEFAULT_MIN_PHOTOS_COUNT = null;
    public static final Integer DEFAULT_MAX_PHOTOS_COUNT = null;
    public static final Integer DEFAULT_FOOTLINE = 0;
    /**
     * Built from a six-decimal string, so its scale is 6. BigDecimal.equals compares scale, so
     * this does not equal new BigDecimal("0") by equals, only by compareTo.
     */
    public static final BigDecimal DEFAULT_PRICE = new BigDecimal("0.000000");
    public static final BigDecimal DEFAULT_WEIGHT = new BigDecimal("0.000000");

    private String textId;
    private int info;
    private int footLine;
    private BigDecimal price;
    private Integer catalogPriceDivider;
    private Integer minPhotosCount;
    private Integer maxPhotosCount;
    private double aspectRatio;
    private BigDecimal weight;
    /**
     * Stored and returned by reference without copying, so writing into the array from
     * getResolution changes it for every holder of that same array.
     */
    private int[] resolution;
    private int templateImageResId;
    /**
     * Rect is mutable and, like resolution, is kept and handed out by reference.
     */
    private Rect templateCoordinates;
    private int imageResId;
    private boolean isPhotoSet;
    private boolean isMultipleItemsAllowedInOrder;

    private AdditionalProductItemParams additionalItemParams;
    /**
     * Starts empty, so variants built by the first constructor return an empty map rather than
     * null. The second constructor replaces it with whatever map it is given, null included.
     */
    private HashMap<EAdditionalProductFeatureType, BigDecimal> additionalFeaturePrices = new HashMap<>();

    /**
     * Leaves additionalFeaturePrices as the empty map from its initializer.
     */
    public ProductVariant(String textId, int info, int footLine, BigDecimal price,
                          Integer catalogPriceDivider, Integer minPhotosCount, Integer maxPhotosCount,
                          double aspectRatio, BigDecimal weight, int[] resolution,
                          int templateImageResId, Rect templateCoordinates, int imageResId,
                          boolean isPhotoSet,
                          boolean isMultipleItemsAllowedInOrder,
                          AdditionalProductItemParams additionalItemParams) {
        this.textId = textId;
        this.info = info;
        this.footLine = footLine;
        this.price = price;
        this.catalogPriceDivider = catalogPriceDivider;
        this.minPhotosCount = minPhotosCount;
        this.maxPhotosCount = maxPhotosCount;
        this.aspectRatio = aspectRatio;
        this.weight = weight;
        this.resolution = resolution;
        this.templateImageResId = templateImageResId;
        this.templateCoordinates = templateCoordinates;
        this.imageResId = imageResId;
        this.isPhotoSet = isPhotoSet;
        this.isMultipleItemsAllowedInOrder = isMultipleItemsAllowedInOrder;
        this.additionalItemParams = additionalItemParams;
    }

    /**
     * Keeps the given feature-price map itself, not a copy, so later changes the caller makes to
     * that map show up in this variant.
     */
    public ProductVariant(String textId, int info, int footLine, BigDecimal price,
                          Integer catalogPriceDivider, Integer minPhotosCount, Integer maxPhotosCount,
                          double aspectRatio, BigDecimal weight, int[] resolution,
                          int templateImageResId, Rect templateCoordinates, int imageResId,
                          boolean isPhotoSet,
                          boolean isMultipleItemsAllowedInOrder,
                          AdditionalProductItemParams additionalItemParams,
                          HashMap<EAdditionalProductFeatureType, BigDecimal> additionalFeaturePrices) {
        this.textId = textId;
        this.info = info;
        this.footLine = footLine;
        this.price = price;
        this.catalogPriceDivider = catalogPriceDivider;
        this.minPhotosCount = minPhotosCount;
        this.maxPhotosCount = maxPhotosCount;
        this.aspectRatio = aspectRatio;
        this.weight = weight;
        this.resolution = resolution;
        this.templateImageResId = templateImageResId;
        this.templateCoordinates = templateCoordinates;
        this.imageResId = imageResId;
        this.isPhotoSet = isPhotoSet;
        this.isMultipleItemsAllowedInOrder = isMultipleItemsAllowedInOrder;
        this.additionalItemParams = additionalItemParams;
        this.additionalFeaturePrices = additionalFeaturePrices;
    }

    public String getTextId() {
        return textId;
    }

    public int getInfo() {
        return info;
    }

    public int getFootLine() {
        return footLine;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public Integer getCatalogPriceDivider() {
        return catalogPriceDivider;
    }

    public Integer getMinPhotosCount() {
        return minPhotosCount;
    }

    public Integer getMaxPhotosCount() {
        return maxPhotosCount;
    }

    public double getAspectRatio() {
        return aspectRatio;
    }

    public BigDecimal getWeight() {
        return weight;
    }

    public int[] getResolution() {
        return resolution;
    }

    public int getTemplateImageResId() {
        return templateImageResId;
    }

    public Rect getTemplateCoordinates() {
        return templateCoordinates;
    }

    public int getImageResId() {
        return imageResId;
    }

    public AdditionalProductItemParams getAdditionalItemParams() {
        return additionalItemParams;
    }

    /**
     * Returns the live map, so entries a caller puts into it become part of this variant.
     */
    public HashMap<EAdditionalProductFeatureType, BigDecimal> getAdditionalFeaturePrices() {
        return additionalFeaturePrices;
    }

    // Identity helpers that label constructor arguments at call sites.

    public static double aspectRatio(double value) {
        // No conversion or check happens here, so aspectRatio(1.5) passes exactly 1.5 to the
        // constructor.
        return value;
    }

    /**
     * Null passes through as well, so catalogPriceDivider(DEFAULT_CATALOG_PRICE_DIVIDER) hands
     * null to the constructor.
     */
    public static Integer catalogPriceDivider(Integer value) {
        return value;
    }

    public static int footLine(int value) {
        return value;
    }

    public static int imageResId(int value) {
        return value;
    }

    public static int info(int value) {
        return value;
    }

    public static boolean isMultipleItemsAllowedInOrder(boolean value) {
        return value;
    }

    public static boolean isPhotoSet(boolean value) {
        return value;
    }

    public static Integer maxPhotosCount(Integer value) {
        return value;
    }

    public static Integer minPhotosCount(Integer value) {
        return value;
    }

    public static BigDecimal price(BigDecimal value) {
        return value;
    }

    public static int[] resolution(int[] value) {
        return value;
    }

    public static Rect templateCoordinates(Rect value) {
        return value;
    }

    public static int templateImageResId(int value) {
        return value;
    }

    public static String textId(String value) {
        return value;
    }

    /**
     * Returns the same BigDecimal instance, so weight(DEFAULT_WEIGHT) shares the constant.
     * BigDecimal is immutable, so sharing it is harmless.
     */
    public static BigDecimal weight(BigDecimal value) {
        return value;
    }
}
