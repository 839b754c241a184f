/*
 * Builds a hard-coded product catalogue in memory and exposes it through public static constants.
 * Each private factory method returns one ProductEntity made from resource ids (name, description,
 * main image, thumbnail, carousel) and an array of ProductVariant objects. Each variant holds a
 * text id, label, BigDecimal price and weight, photo-count limits, aspect ratio, resolution and
 * template overlay, plus extra parameters. All of this runs once, during class initialization, in
 * the textual order of the static fields. The last field, ALL_PRODUCTS, then gathers every
 * constant into one list. No instance state exists, and no call order is needed beyond that
 * initialization.
 */
package com.midavel.FotoPostApp.data.product;

import com.midavel.FotoPostApp.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Every member is static, so callers read the constants straight from the class. Creating an
 * instance of the class gives them nothing. Initialization runs each factory once, when the class
 * is first used. If any factory throws during that step (for example, a BigDecimal built from a
 * malformed string throws NumberFormatException), the JVM reports ExceptionInInitializerError.
 * After that, every later use of the class fails with NoClassDefFoundError. A factory must also
 * never read a constant declared below its own field, because that field is still null while the
 * factory runs.
 */
public class ProductDataInMemoryRepository {
    /** Сезонные продукты */
    public static final ProductEntity PRODUCT_SEASON_PRODUCTS = getProductSeasonProducts();

    /** Картины ручной работы */
    public static final ProductEntity PRODUCT_PAINTINGS_DREAM_ART = getProductPaintingsDreamArt();

    /** Фотомозаика */
    public static final ProductEntity PRODUCT_PHOTO_MOSAIC = getProductPhotoMosaic();

    /** Подарочные сертификаты */
    public static final ProductEntity PRODUCT_GIFT_CERTIFICATES = getProductGiftCertificates();

    /** Общие фотографии */
    public static final ProductEntity PRODUCT_PHOTOS = getProductPhotos();

    /** Фотополоса */
    public static final ProductEntity PRODUCT_PHOTO_STRIP = getProductPhotoStrip();

    /** Фотографии в рамке */
    public static final ProductEntity PRODUCT_PHOTO_IN_FRAME = getProductPhotoInFrame();

    /* Фотокниги Premium */
    public static final ProductEntity PRODUCT_PHOTO_BOOK_PREMIUM = getProductPhotoBookPremium();

    /* Фотокниги Light */
    public static final ProductEntity PRODUCT_PHOTO_BOOK_LIGHT = getProductPhotoBookLight();

    /** Блокноты */
    public static final ProductEntity PRODUCT_NOTEBOOKS = getProductNotebooks();

    /** Фотомагниты */
    public static final ProductEntity PRODUCT_PHOTO_MAGNETS = getProductPhotoMagnets();

    /** Календари */
    public static final ProductEntity PRODUCT_CALENDARS = getProductCalendars();

    /** Печать на холсте */
    public static final ProductEntity PRODUCT_PRINTING_ON_CANVAS = getProductPrintingOnCanvas();

    /** Модульная композиция на холсте или на Foam Board */
    public static final ProductEntity PRODUCT_MODULE_CANVAS_AND_FOAM_BOARD = getProductModuleCanvasAndFoamBoard();

    /** Фотоподушки */
    public static final ProductEntity PRODUCT_PHOTO_PILLOW = getProductPhotoPillow();

    /** Фотопазлы картонные */
    public static final ProductEntity PRODUCT_PHOTO_PUZZLES_CARDBOARD = getProductPhotoPuzzlesCardboard();

    /** Кружки */
    public static final ProductEntity PRODUCT_CUPS = getProductCups();

    /**
     * Declared after all seventeen product constants so that its initializer runs last. By the
     * time createAllProducts executes, every constant already holds its ProductEntity. If this
     * line moved above any constant, the list would capture null in that slot, because static
     * fields initialize strictly top to bottom. Callers all share this one ArrayList reference:
     * adding or removing through it changes the list for every reader, although the field itself
     * cannot be reassigned.
     */
    public static final ArrayList<ProductEntity> ALL_PRODUCTS = createAllProducts();

    /**
     * Called exactly once, from the ALL_PRODUCTS initializer. The list order follows the field
     * declarations, not the order of the factory methods further down. Index 0 is
     * PRODUCT_SEASON_PRODUCTS and index 16 is PRODUCT_CUPS, so size() is 17. The list stores the
     * same object references as the constants, not copies. So ALL_PRODUCTS.get(0) ==
     * PRODUCT_SEASON_PRODUCTS holds, and any change made to a shared entity is seen through both
     * paths.
     */
    private static ArrayList<ProductEntity> createAllProducts() {
        // A fresh list is created here with ArrayList's default capacity; it grows on its own as
        // the seventeen entries are added. Calling this method again would give a separate list
        // holding the same entity references.
        ArrayList<ProductEntity> products = new ArrayList<>();
        // Index 0. Only non-null values are expected here, and that holds only because the field
        // above was initialized before ALL_PRODUCTS.
        products.add(PRODUCT_SEASON_PRODUCTS);
        products.add(PRODUCT_PAINTINGS_DREAM_ART);
        products.add(PRODUCT_PHOTO_MOSAIC);
        // Gift certificates sit at index 3, between the photo mosaic and the general photos.
        // ArrayList keeps insertion order, so any code that reads positions depends on this
        // sequence.
        products.add(PRODUCT_GIFT_CERTIFICATES);
        products.add(PRODUCT_PHOTOS);
        products.add(PRODUCT_PHOTO_STRIP);
        products.add(PRODUCT_PHOTO_IN_FRAME);
        // The two photo book products are added one after another: premium at index 7, light at
        // index 8.
        products.add(PRODUCT_PHOTO_BOOK_PREMIUM);
        products.add(PRODUCT_PHOTO_BOOK_LIGHT);
        // Notebooks go in at index 9 here, even though their factory method appears third in the
        // file. Only the order of these add calls decides list positions.
        products.add(PRODUCT_NOTEBOOKS);
        products.add(PRODUCT_PHOTO_MAGNETS);
        products.add(PRODUCT_CALENDARS);
        products.add(PRODUCT_PRINTING_ON_CANVAS);
        products.add(PRODUCT_MODULE_CANVAS_AND_FOAM_BOARD);
        products.add(PRODUCT_PHOTO_PILLOW);
        products.add(PRODUCT_PHOTO_PUZZLES_CARDBOARD);
        // Last entry, index 16. A new product needs both a new constant above ALL_PRODUCTS and a
        // matching add call here. Without the add, the constant exists but never appears in the
        // list. ArrayList accepts duplicates, so adding a constant twice would list it twice.
        products.add(PRODUCT_CUPS);
        // Returns the populated list, which the ALL_PRODUCTS initializer then stores.
        return products;
    }

    /**
     * Builds the product with two variants. Their listed prices are 4.900000 and 5.90000;
     * BigDecimal keeps the decimal scale of each string, 6 and 5. This is the only product that
     * passes ProductVariant.CATALOG_PRICE_DIVIDER_0 as catalogPriceDivider instead of
     * ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER, so changing that default never reaches these
     * variants. The photo-count limits are literals: -1/0 for the first variant and 2/0 for
     * the second. Only the second variant passes non-zero AdditionalProductItemParams (2, 5.90000,
     * 0.160000); its second value equals the variant's price exactly, scale included.
     */
    private static ProductEntity getProductSeasonProducts() {
        // R.drawable.product_min_23 is both the main image and the first carousel entry, so
        // replacing that drawable changes both places. The thumbnail product_thumbnail_23 is also
        // used by getProductPhotoMosaic, so editing it affects that product too. Both message ids
        // are 0 and subInfo is called with no ids.
        return new ProductEntity(
                /*name*/ProductEntity.name(R.string.ny_products_RU_name),
                /*description*/ProductEntity.descriptionResId(R.string.ny_products_RU),
                /*image*/ProductEntity.imageResId(R.drawable.product_min_23),
                /*thumbnail*/ProductEntity.thumbnailImageResId(R.drawable.product_thumbnail_23),
                /*carousel*/ProductEntity.carouselImagesResId(R.drawable.product_min_23, R.drawable.product_min_23_0, R.drawable.product_min_23_1, R.drawable.product_min_23_2, R.drawable.product_min_23_3, R.drawable.product_min_23_4, R.drawable.product_min_23_5, R.drawable.product_min_23_6, R.drawable.product_min_23_7),
                /*multiplePhotosMessageText*/ProductEntity.multiplePhotosMessageResId(0),
                /*multiplePhotosMessageWithMinMaxText*/ProductEntity.multiplePhotosMessageWithMinMaxResId(0),
                /*subInfoIds*/ProductEntity.subInfo(),
                new ProductVariant[] {
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("ny-products-AZ-1-balls-with-1-photo"),
                                /*info*/ProductVariant.info(R.string.ny_products_RU_1_balls_with_1_photo),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("4.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.CATALOG_PRICE_DIVIDER_0),
                                /*minPhotos*/ProductVariant.minPhotosCount(-1),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(0),
                                /*aspectRatio*/ProductVariant.aspectRatio(1),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.320000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0),
                                /*templateImageId*/ProductVariant.templateImageResId(0),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("ny-products-AZ-1-balls-with-2-photos"),
                                /*info*/ProductVariant.info(R.string.ny_products_RU_1_balls_with_2_photos),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("5.90000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.CATALOG_PRICE_DIVIDER_0),
                                /*minPhotos*/ProductVariant.minPhotosCount(2),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(0),
                                /*aspectRatio*/ProductVariant.aspectRatio(1),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.320000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0),
                                /*templateImageId*/ProductVariant.templateImageResId(0),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(2, new BigDecimal("5.90000"), new BigDecimal("0.160000"))
                        )
                }
        );
    }

    /**
     * Builds three canvas variants: 30x40 at 84.900000, 50x50 at 99.900000 and 50x70 at
     * 104.900000. Aspect ratios are 0.75, 1 and 50./70., which evaluates to about 0.714 in double
     * arithmetic. All three use RESOLUTION_1320_X_1320 and the literal photo limits -1 and 0. The
     * weights keep their string scales: "1.20000" (scale 5), "2.0000" (scale 4) and "2.30000"
     * (scale 5). BigDecimal.equals therefore treats "2.0000" and "2.000000" as different values,
     * while compareTo treats them as equal.
     */
    private static ProductEntity getProductPaintingsDreamArt() {
        // The three label strings canvas_dream_art_h30x40/h50x50/h50x70 are also the info labels
        // of getProductPhotoMosaic. Editing any of them renames the matching variant in both
        // products. The main image product_min_29_0 is repeated as the first carousel entry.
        return new ProductEntity(
                /*name*/ProductEntity.name(R.string.kartiny_dream_art_rus_name),
                /*description*/ProductEntity.descriptionResId(R.string.kartiny_dream_art_rus),
                /*image*/ProductEntity.imageResId(R.drawable.product_min_29_0),
                /*thumbnail*/ProductEntity.thumbnailImageResId(R.drawable.product_thumbnail_29),
                /*carousel*/ProductEntity.carouselImagesResId(R.drawable.product_min_29_0, R.drawable.product_min_29_1, R.drawable.product_min_29_2, R.drawable.product_min_29_3, R.drawable.product_min_29_4, R.drawable.product_min_29_5),
                /*multiplePhotosMessageText*/ProductEntity.multiplePhotosMessageResId(0),
                /*multiplePhotosMessageWithMinMaxText*/ProductEntity.multiplePhotosMessageWithMinMaxResId(0),
                /*subInfoIds*/ProductEntity.subInfo(),
                new ProductVariant[] {
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("canvas-dream-art-AZ-h30x40"),
                                /*info*/ProductVariant.info(R.string.canvas_dream_art_h30x40),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("84.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(-1),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(0),
                                /*aspectRatio*/ProductVariant.aspectRatio(0.75),
                                /*weight*/ProductVariant.weight(new BigDecimal("1.20000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_1320_X_1320),
                                /*templateImageId*/ProductVariant.templateImageResId(0),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("canvas-dream-art-AZ-h50x50"),
                                /*info*/ProductVariant.info(R.string.canvas_dream_art_h50x50),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("99.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(-1),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(0),
                                /*aspectRatio*/ProductVariant.aspectRatio(1),
                                /*weight*/ProductVariant.weight(new BigDecimal("2.0000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_1320_X_1320),
                                /*templateImageId*/ProductVariant.templateImageResId(0),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("canvas-dream-art-AZ-h50x70"),
                                /*info*/ProductVariant.info(R.string.canvas_dream_art_h50x70),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("104.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(-1),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(0),
                                /*aspectRatio*/ProductVariant.aspectRatio(50./70.),
                                /*weight*/ProductVariant.weight(new BigDecimal("2.30000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_1320_X_1320),
                                /*templateImageId*/ProductVariant.templateImageResId(0),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        )
                }
        );
    }

    /**
     * Same sizes, prices and aspect ratios as getProductPaintingsDreamArt, but every variant
     * passes minPhotosCount 500 and maxPhotosCount 3000. The weight strings have six decimals here
     * ("1.200000", "2.000000", "2.300000") against four or five in the dream-art product.
     * compareTo sees them as equal, equals does not. The 50x70 ratio is again written 50./70.: the
     * trailing dot forces double division, whereas 50/70 in int arithmetic would give 0.
     */
    private static ProductEntity getProductPhotoMosaic() {
        // This is one of the four products that set a non-zero multiplePhotosMessageResId (the
        // others are both photo book products and the calendars). Its thumbnail
        // product_thumbnail_23 is shared with the season products.
        return new ProductEntity(
                /*name*/ProductEntity.name(R.string.fotomozaika_rus_name),
                /*description*/ProductEntity.descriptionResId(R.string.fotomozaika_rus),
                /*image*/ProductEntity.imageResId(R.drawable.product_min_30),
                /*thumbnail*/ProductEntity.thumbnailImageResId(R.drawable.product_thumbnail_23),
                /*carousel*/ProductEntity.carouselImagesResId(R.drawable.product_min_30, R.drawable.product_min_30_1, R.drawable.product_min_30_2, R.drawable.product_min_30_3, R.drawable.product_min_30_4),
                /*multiplePhotosMessageText*/ProductEntity.multiplePhotosMessageResId(R.string.multiple_photos_message_photo_mosaic),
                /*multiplePhotosMessageWithMinMaxText*/ProductEntity.multiplePhotosMessageWithMinMaxResId(0),
                /*subInfoIds*/ProductEntity.subInfo(),
                new ProductVariant[] {
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("photo-mosaic-AZ-h30x40"),
                                /*info*/ProductVariant.info(R.string.canvas_dream_art_h30x40),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("84.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(500),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(3000),
                                /*aspectRatio*/ProductVariant.aspectRatio(0.75),
                                /*weight*/ProductVariant.weight(new BigDecimal("1.200000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_1320_X_1320),
                                /*templateImageId*/ProductVariant.templateImageResId(0),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("photo-mosaic-AZ-h50x50"),
                                /*info*/ProductVariant.info(R.string.canvas_dream_art_h50x50),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("99.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(500),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(3000),
                                /*aspectRatio*/ProductVariant.aspectRatio(1),
                                /*weight*/ProductVariant.weight(new BigDecimal("2.000000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_1320_X_1320),
                                /*templateImageId*/ProductVariant.templateImageResId(0),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("photo-mosaic-AZ-h50x70"),
                                /*info*/ProductVariant.info(R.string.canvas_dream_art_h50x70),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("104.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(500),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(3000),
                                /*aspectRatio*/ProductVariant.aspectRatio(50./70.),
                                /*weight*/ProductVariant.weight(new BigDecimal("2.300000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_1320_X_1320),
                                /*templateImageId*/ProductVariant.templateImageResId(0),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        )
                }
        );
    }

    /**
     * One notebook variant at 22.900000. Both photo limits are the literal -2, not the DEFAULT_*
     * constants, so changing those defaults leaves this variant unchanged. The aspect ratio is
     * 0.75 and the resolution constant is RESOLUTION_0_X_0, the same constant used by several
     * other non-photo variants.
     */
    private static ProductEntity getProductNotebooks() {
        // Thumbnail product_thumbnail_28 is also the main image's thumbnail of
        // getProductPhotoBookLight, so changing the drawable affects both products.
        return new ProductEntity(
                /*name*/ProductEntity.name(R.string.notebook_RU_rus_name),
                /*description*/ProductEntity.descriptionResId(R.string.notebook_RU_rus),
                /*image*/ProductEntity.imageResId(R.drawable.product_min_33),
                /*thumbnail*/ProductEntity.thumbnailImageResId(R.drawable.product_thumbnail_28),
                /*carousel*/ProductEntity.carouselImagesResId(R.drawable.product_min_33, R.drawable.product_min_33_0, R.drawable.product_min_33_1, R.drawable.product_min_33_2, R.drawable.product_min_33_3, R.drawable.product_min_33_4, R.drawable.product_min_33_5, R.drawable.product_min_33_6),
                /*multiplePhotosMessageText*/ProductEntity.multiplePhotosMessageResId(0),
                /*multiplePhotosMessageWithMinMaxText*/ProductEntity.multiplePhotosMessageWithMinMaxResId(0),
                /*subInfoIds*/ProductEntity.subInfo(),
                new ProductVariant[] {
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("notebook-AZ-15x20-lined"),
                                /*info*/ProductVariant.info(R.string.notebook_RU_15x20_lined),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("22.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(-2),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(-2),
                                /*aspectRatio*/ProductVariant.aspectRatio(0.75),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.300000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0),
                                /*templateImageId*/ProductVariant.templateImageResId(0),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        )
                }
        );
    }

    /**
     * Seven certificate variants. The price follows the number in each textId: "gift-cert-AZ-5"
     * costs 5.000000, up to "gift-cert-AZ-200" at 200.000000. Every weight is "0.0", which
     * compareTo ranks equal to BigDecimal.ZERO. All variants use
     * ProductVariant.DEFAULT_MIN_PHOTOS_COUNT and DEFAULT_MAX_PHOTOS_COUNT, so these limits follow
     * any change to those defaults. To add a denomination, copy a variant and change the textId,
     * the label id and the price string together.
     */
    private static ProductEntity getProductGiftCertificates() {
        // Only product whose carousel entries are wrapped in ProductEntity.imageResId(...) rather
        // than passed as raw R.drawable ids. This compiles only because carouselImagesResId
        // accepts that method's return type. The image and thumbnail both point at
        // product_gift_cards, and so does the first carousel entry.
        return new ProductEntity(
                /*name*/ProductEntity.name(R.string.podarochnye_sertificaty_rus_name),
                /*description*/ProductEntity.descriptionResId(R.string.podarochnye_sertificaty_rus),
                /*image*/ProductEntity.imageResId(R.drawable.product_gift_cards),
                /*thumbnail*/ProductEntity.thumbnailImageResId(R.drawable.product_gift_cards),
                /*carousel*/ProductEntity.carouselImagesResId(ProductEntity.imageResId(R.drawable.product_gift_cards), ProductEntity.imageResId(R.drawable.product_min_giftcards_0), ProductEntity.imageResId(R.drawable.product_min_giftcards_1)),
                /*multiplePhotosMessageText*/ProductEntity.multiplePhotosMessageResId(0),
                /*multiplePhotosMessageWithMinMaxText*/ProductEntity.multiplePhotosMessageWithMinMaxResId(0),
                /*subInfoIds*/ProductEntity.subInfo(),
                new ProductVariant[] {
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("gift-cert-AZ-5"),
                                /*info*/ProductVariant.info(R.string.gift_cert_RU_5),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("5.000000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(ProductVariant.DEFAULT_MIN_PHOTOS_COUNT),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT),
                                /*aspectRatio*/ProductVariant.aspectRatio(1.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.0")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0),
                                /*templateImageId*/ProductVariant.templateImageResId(0),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("gift-cert-AZ-10"),
                                /*info*/ProductVariant.info(R.string.gift_cert_RU_10),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("10.000000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(ProductVariant.DEFAULT_MIN_PHOTOS_COUNT),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT),
                                /*aspectRatio*/ProductVariant.aspectRatio(1.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.0")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0),
                                /*templateImageId*/ProductVariant.templateImageResId(0),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("gift-cert-AZ-20"),
                                /*info*/ProductVariant.info(R.string.gift_cert_RU_20),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("20.000000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(ProductVariant.DEFAULT_MIN_PHOTOS_COUNT),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT),
                                /*aspectRatio*/ProductVariant.aspectRatio(1.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.0")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0),
                                /*templateImageId*/ProductVariant.templateImageResId(0),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("gift-cert-AZ-30"),
                                /*info*/ProductVariant.info(R.string.gift_cert_RU_30),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("30.000000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(ProductVariant.DEFAULT_MIN_PHOTOS_COUNT),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT),
                                /*aspectRatio*/ProductVariant.aspectRatio(1.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.0")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0),
                                /*templateImageId*/ProductVariant.templateImageResId(0),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("gift-cert-AZ-50"),
                                /*info*/ProductVariant.info(R.string.gift_cert_RU_50),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("50.000000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(ProductVariant.DEFAULT_MIN_PHOTOS_COUNT),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT),
                                /*aspectRatio*/ProductVariant.aspectRatio(1.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.0")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0),
                                /*templateImageId*/ProductVariant.templateImageResId(0),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("gift-cert-AZ-100"),
                                /*info*/ProductVariant.info(R.string.gift_cert_RU_100),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("100.000000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(ProductVariant.DEFAULT_MIN_PHOTOS_COUNT),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT),
                                /*aspectRatio*/ProductVariant.aspectRatio(1.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.0")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0),
                                /*templateImageId*/ProductVariant.templateImageResId(0),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("gift-cert-AZ-200"),
                                /*info*/ProductVariant.info(R.string.gift_cert_RU_200),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("200.000000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(ProductVariant.DEFAULT_MIN_PHOTOS_COUNT),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT),
                                /*aspectRatio*/ProductVariant.aspectRatio(1.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.0")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0),
                                /*templateImageId*/ProductVariant.templateImageResId(0),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        )
                }
        );
    }

    /**
     * Ten print variants, priced from 0.400000 (6x9 mini) to 3.900000 (30x40). Every aspect ratio
     * is written as a double quotient: 10./15. ≈ 0.667, 13./18. ≈ 0.722, 15./20. = 0.75, 20./30. ≈
     * 0.667, 9./11. ≈ 0.818. Dropping the dots would turn each into int division and produce 0.
     * Every variant uses templateImageResId(R.drawable.framed_prints_square_eng) with
     * TemplateCoordinates.RECT_0_0_0_0 and the default photo limits. The 9x11 and 6x9 variants
     * both reuse RESOLUTION_670_X_670.
     */
    private static ProductEntity getProductPhotos() {
        // The main image is group_photo, and it is not part of the carousel, which starts at
        // product_min_3_0. subInfo is given two string ids (sub_info_mat, sub_info_glyanec); only
        // this product and getProductPhotoBookPremium pass any.
        return new ProductEntity(
                /*name*/ProductEntity.name(R.string.fotoghrafii_rus_name),
                /*description*/ProductEntity.descriptionResId(R.string.fotoghrafii_rus),
                /*image*/ProductEntity.imageResId(R.drawable.group_photo),
                /*thumbnail*/ProductEntity.thumbnailImageResId(R.drawable.product_thumbnail_3),
                /*carousel*/ProductEntity.carouselImagesResId(R.drawable.product_min_3_0, R.drawable.product_min_3_1, R.drawable.product_min_3_2, R.drawable.product_min_3_3, R.drawable.product_min_3_4, R.drawable.product_min_3_5, R.drawable.product_min_3_6),
                /*multiplePhotosMessageText*/ProductEntity.multiplePhotosMessageResId(0),
                /*multiplePhotosMessageWithMinMaxText*/ProductEntity.multiplePhotosMessageWithMinMaxResId(0),
                /*subInfoIds*/ProductEntity.subInfo(R.string.sub_info_mat, R.string.sub_info_glyanec),
                new ProductVariant[] {
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("fotoghrafii-AZ-10x10"),
                                /*info*/ProductVariant.info(R.string.fotoghrafii_10x10),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("0.700000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(ProductVariant.DEFAULT_MIN_PHOTOS_COUNT),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT),
                                /*aspectRatio*/ProductVariant.aspectRatio(1.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.003000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_670_X_670),
                                /*templateImageId*/ProductVariant.templateImageResId(R.drawable.framed_prints_square_eng),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("fotoghrafii-AZ-10x15"),
                                /*info*/ProductVariant.info(R.string.fotoghrafii_10x15),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("0.800000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(ProductVariant.DEFAULT_MIN_PHOTOS_COUNT),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT),
                                /*aspectRatio*/ProductVariant.aspectRatio(10./15.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.003000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_670_X_990),
                                /*templateImageId*/ProductVariant.templateImageResId(R.drawable.framed_prints_square_eng),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("fotoghrafii-AZ-13x18"),
                                /*info*/ProductVariant.info(R.string.fotoghrafii_13x18),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("0.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(ProductVariant.DEFAULT_MIN_PHOTOS_COUNT),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT),
                                /*aspectRatio*/ProductVariant.aspectRatio(13./18.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.005000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_830_X_1160),
                                /*templateImageId*/ProductVariant.templateImageResId(R.drawable.framed_prints_square_eng),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("fotoghrafii-AZ-15x15"),
                                /*info*/ProductVariant.info(R.string.fotoghrafii_15x15),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("1.000000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(ProductVariant.DEFAULT_MIN_PHOTOS_COUNT),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT),
                                /*aspectRatio*/ProductVariant.aspectRatio(1.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.006000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_990_X_990),
                                /*templateImageId*/ProductVariant.templateImageResId(R.drawable.framed_prints_square_eng),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("fotoghrafii-AZ-15x20"),
                                /*info*/ProductVariant.info(R.string.fotoghrafii_15x20),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("1.100000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(ProductVariant.DEFAULT_MIN_PHOTOS_COUNT),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT),
                                /*aspectRatio*/ProductVariant.aspectRatio(15./20.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.006000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_990_X_1320),
                                /*templateImageId*/ProductVariant.templateImageResId(R.drawable.framed_prints_square_eng),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("fotoghrafii-AZ-20x30"),
                                /*info*/ProductVariant.info(R.string.fotoghrafii_20x30),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("1.800000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(ProductVariant.DEFAULT_MIN_PHOTOS_COUNT),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT),
                                /*aspectRatio*/ProductVariant.aspectRatio(20./30.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.012000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_1320_X_1980),
                                /*templateImageId*/ProductVariant.templateImageResId(R.drawable.framed_prints_square_eng),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("fotoghrafii-AZ-30x30"),
                                /*info*/ProductVariant.info(R.string.fotoghrafii_30x30),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("1.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(ProductVariant.DEFAULT_MIN_PHOTOS_COUNT),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT),
                                /*aspectRatio*/ProductVariant.aspectRatio(1.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.024000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_1980_X_1980),
                                /*templateImageId*/ProductVariant.templateImageResId(R.drawable.framed_prints_square_eng),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("fotoghrafii-AZ-30x40"),
                                /*info*/ProductVariant.info(R.string.fotoghrafii_30x40),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("3.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(ProductVariant.DEFAULT_MIN_PHOTOS_COUNT),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT),
                                /*aspectRatio*/ProductVariant.aspectRatio(15./20.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.100000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_1980_X_2610),
                                /*templateImageId*/ProductVariant.templateImageResId(R.drawable.framed_prints_square_eng),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                          ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("fotoghrafii-9x11-AZ-polaroid"),
                                /*info*/ProductVariant.info(R.string.fotoghrafii_9x11_polaroid),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("0.800000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(ProductVariant.DEFAULT_MIN_PHOTOS_COUNT),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT),
                                /*aspectRatio*/ProductVariant.aspectRatio(9./11.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.003000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_670_X_670),
                                /*templateImageId*/ProductVariant.templateImageResId(R.drawable.framed_prints_square_eng),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("fotoghrafii-6x9-AZ-polaroid-mini"),
                                /*info*/ProductVariant.info(R.string.fotoghrafii_6x9_polaroid_mini),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("0.400000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(ProductVariant.DEFAULT_MIN_PHOTOS_COUNT),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT),
                                /*aspectRatio*/ProductVariant.aspectRatio(10./15.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.002000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_670_X_670),
                                /*templateImageId*/ProductVariant.templateImageResId(R.drawable.framed_prints_square_eng),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        )
                }
        );
    }

    /**
     * Eight strip variants come in two groups of four. The 4-photo group costs 2.900000, has
     * minPhotosCount 16 and weight 0.024000. The 8-photo group costs 5.500000, has minPhotosCount
     * 32 and weight 0.048000, so the minimum and the weight both double. All eight pass the same
     * AdditionalProductItemParams(4, 0.750000, 0.006000) and DEFAULT_MAX_PHOTOS_COUNT. Every
     * aspect ratio is 1. and every resolution is RESOLUTION_0_X_0. Within each group, only the
     * textId and the info label tell the four orientation/finish variants apart.
     */
    private static ProductEntity getProductPhotoStrip() {
        // The carousel begins with the main image product_min_22 and then lists three further
        // drawables. Both message ids are 0.
        return new ProductEntity(
                /*name*/ProductEntity.name(R.string.photo_strip_RU_rus_name),
                /*description*/ProductEntity.descriptionResId(R.string.photo_strip_RU_rus),
                /*image*/ProductEntity.imageResId(R.drawable.product_min_22),
                /*thumbnail*/ProductEntity.thumbnailImageResId(R.drawable.product_thumbnail_22),
                /*carousel*/ProductEntity.carouselImagesResId(R.drawable.product_min_22, R.drawable.product_min_22_0, R.drawable.product_min_22_1, R.drawable.product_min_22_2),
                /*multiplePhotosMessageText*/ProductEntity.multiplePhotosMessageResId(0),
                /*multiplePhotosMessageWithMinMaxText*/ProductEntity.multiplePhotosMessageWithMinMaxResId(0),
                /*subInfoIds*/ProductEntity.subInfo(),
                new ProductVariant[] {
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("photo-strip-AZ-4-vertical-mat"),
                                /*info*/ProductVariant.info(R.string.photo_strip_RU_4_vertical_mat),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("2.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(16),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT),
                                /*aspectRatio*/ProductVariant.aspectRatio(1.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.024000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0),
                                /*templateImageId*/ProductVariant.templateImageResId(0),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(4, new BigDecimal("0.750000"), new BigDecimal("0.006000"))
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("photo-strip-AZ-4-horizontal-mat"),
                                /*info*/ProductVariant.info(R.string.photo_strip_RU_4_horizontal_mat),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("2.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(16),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT),
                                /*aspectRatio*/ProductVariant.aspectRatio(1.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.024000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0),
                                /*templateImageId*/ProductVariant.templateImageResId(0),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(4, new BigDecimal("0.750000"), new BigDecimal("0.006000"))
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("photo-strip-AZ-4-vertical-gloss"),
                                /*info*/ProductVariant.info(R.string.photo_strip_RU_4_vertical_gloss),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("2.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(16),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT),
                                /*aspectRatio*/ProductVariant.aspectRatio(1.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.024000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0),
                                /*templateImageId*/ProductVariant.templateImageResId(0),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(4, new BigDecimal("0.750000"), new BigDecimal("0.006000"))
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("photo-strip-AZ-4-horizontal-gloss"),
                                /*info*/ProductVariant.info(R.string.photo_strip_RU_4_horizontal_gloss),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("2.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(16),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT),
                                /*aspectRatio*/ProductVariant.aspectRatio(1.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.024000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0),
                                /*templateImageId*/ProductVariant.templateImageResId(0),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(4, new BigDecimal("0.750000"), new BigDecimal("0.006000"))
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("photo-strip-AZ-8-vertical-mat"),
                                /*info*/ProductVariant.info(R.string.photo_strip_RU_8_vertical_mat),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("5.500000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(32),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT),
                                /*aspectRatio*/ProductVariant.aspectRatio(1.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.048000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0),
                                /*templateImageId*/ProductVariant.templateImageResId(0),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(4, new BigDecimal("0.750000"), new BigDecimal("0.006000"))
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("photo-strip-AZ-8-horizontal-mat"),
                                /*info*/ProductVariant.info(R.string.photo_strip_RU_8_horizontal_mat),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("5.500000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(32),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT),
                                /*aspectRatio*/ProductVariant.aspectRatio(1.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.048000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0),
                                /*templateImageId*/ProductVariant.templateImageResId(0),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(4, new BigDecimal("0.750000"), new BigDecimal("0.006000"))
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("photo-strip-AZ-8-vartical-gloss"),
                                /*info*/ProductVariant.info(R.string.photo_strip_RU_8_vertical_gloss),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("5.500000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(32),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT),
                                /*aspectRatio*/ProductVariant.aspectRatio(1.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.048000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0),
                                /*templateImageId*/ProductVariant.templateImageResId(0),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(4, new BigDecimal("0.750000"), new BigDecimal("0.006000"))
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("photo-strip-AZ-8-horizontal-gloss"),
                                /*info*/ProductVariant.info(R.string.photo_strip_RU_8_horizontal_gloss),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("5.500000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(32),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT),
                                /*aspectRatio*/ProductVariant.aspectRatio(1.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.048000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0),
                                /*templateImageId*/ProductVariant.templateImageResId(0),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(4, new BigDecimal("0.750000"), new BigDecimal("0.006000"))
                        )
                }
        );
    }

    /**
     * Six framed-print variants, priced 14.900000 to 29.900000. All share the mask
     * framed_prints_mask and TemplateCoordinates.RECT_70_70_230_230, so changing that constant
     * moves the overlay area for every size at once. The photo limits are the literal -1 and 0.
     * The array lists 25x25 first and 15x20 second, so it is not sorted by size or by price. The
     * 30x30 and 30x40 variants both reuse RESOLUTION_1980_X_2640.
     */
    private static ProductEntity getProductPhotoInFrame() {
        // Main image product_min_4 is also the first carousel entry, followed by product_min_4_0
        // through product_min_4_5.
        return new ProductEntity(
                /*name*/ProductEntity.name(R.string.fotoghrafii_v_ramkie_rus_name),
                /*description*/ProductEntity.descriptionResId(R.string.fotoghrafii_v_ramkie_rus),
                /*image*/ProductEntity.imageResId(R.drawable.product_min_4),
                /*thumbnail*/ProductEntity.thumbnailImageResId(R.drawable.product_thumbnail_4),
                /*carousel*/ProductEntity.carouselImagesResId(R.drawable.product_min_4, R.drawable.product_min_4_0, R.drawable.product_min_4_1, R.drawable.product_min_4_2, R.drawable.product_min_4_3, R.drawable.product_min_4_4, R.drawable.product_min_4_5),
                /*multiplePhotosMessageText*/ProductEntity.multiplePhotosMessageResId(0),
                /*multiplePhotosMessageWithMinMaxText*/ProductEntity.multiplePhotosMessageWithMinMaxResId(0),
                /*subInfoIds*/ProductEntity.subInfo(),
                new ProductVariant[] {
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("fotoghrafii-v-ramkie-AZ-25x25-wood"),
                                /*info*/ProductVariant.info(R.string.fotoghrafii_v_ramkie_25x25_wood),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("19.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(-1),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(0),
                                /*aspectRatio*/ProductVariant.aspectRatio(1.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.872000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_1310_X_1310),
                                /*templateImageId*/ProductVariant.templateImageResId(R.drawable.framed_prints_mask),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_70_70_230_230),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("fotoghrafii-v-ramkie-AZ-15x20-wood"),
                                /*info*/ProductVariant.info(R.string.fotoghrafii_v_ramkie_15x20_wood),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("14.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(-1),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(0),
                                /*aspectRatio*/ProductVariant.aspectRatio(15./20.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.432000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_990_X_1310),
                                /*templateImageId*/ProductVariant.templateImageResId(R.drawable.framed_prints_mask),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_70_70_230_230),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("fotoghrafii-v-ramkie-AZ-20x20-wood"),
                                /*info*/ProductVariant.info(R.string.fotoghrafii_v_ramkie_20x20_wood),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("15.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(-1),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(0),
                                /*aspectRatio*/ProductVariant.aspectRatio(1.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.672000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_1310_X_1310),
                                /*templateImageId*/ProductVariant.templateImageResId(R.drawable.framed_prints_mask),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_70_70_230_230),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("fotoghrafii-v-ramkie-AZ-20x30-wood"),
                                /*info*/ProductVariant.info(R.string.fotoghrafii_v_ramkie_20x30_wood),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("19.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(-1),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(0),
                                /*aspectRatio*/ProductVariant.aspectRatio(10./15.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.824000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_1320_X_1980),
                                /*templateImageId*/ProductVariant.templateImageResId(R.drawable.framed_prints_mask),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_70_70_230_230),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("fotoghrafii-v-ramkie-AZ-30x30-wood"),
                                /*info*/ProductVariant.info(R.string.fotoghrafii_v_ramkie_30x30_wood),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("24.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(-1),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(0),
                                /*aspectRatio*/ProductVariant.aspectRatio(1.),
                                /*weight*/ProductVariant.weight(new BigDecimal("1.400000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_1980_X_2640),
                                /*templateImageId*/ProductVariant.templateImageResId(R.drawable.framed_prints_mask),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_70_70_230_230),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("fotoghrafii-v-ramkie-AZ-30x40-wood"),
                                /*info*/ProductVariant.info(R.string.fotoghrafii_v_ramkie_30x40_wood),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("29.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(-1),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(0),
                                /*aspectRatio*/ProductVariant.aspectRatio(15./20.),
                                /*weight*/ProductVariant.weight(new BigDecimal("1.760000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_1980_X_2640),
                                /*templateImageId*/ProductVariant.templateImageResId(R.drawable.framed_prints_mask),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_70_70_230_230),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        )
                }
        );
    }

    /**
     * Twelve variants, and each passes a seventeenth argument, a feature-price map, so this
     * product uses a different ProductVariant constructor from every other factory. The first nine
     * variants allow 20 to 40 photos and pass AdditionalProductItemParams with first value 2. The
     * last three, whose textIds start with "ny-products-AZ-wedding", allow 30 to 100 photos and
     * pass (1, 0.000000, 0.000000). Each map is built with double-brace initialization, meaning an
     * anonymous HashMap subclass whose instance initializer calls put. Because the method is
     * static, no outer instance is captured.
     */
    private static ProductEntity getProductPhotoBookPremium() {
        // multiple_photos_message_photo_books is set here, and it is a different id from the light
        // book's message. subInfo gets the same two ids as the general photos product.
        return new ProductEntity(
                /*name*/ProductEntity.name(R.string.photo_book_RU_rus_name),
                /*description*/ProductEntity.descriptionResId(R.string.photo_book_RU_rus),
                /*image*/ProductEntity.imageResId(R.drawable.product_min_18),
                /*thumbnail*/ProductEntity.thumbnailImageResId(R.drawable.product_thumbnail_18),
                /*carousel*/ProductEntity.carouselImagesResId(R.drawable.product_min_18, R.drawable.product_min_18_0, R.drawable.product_min_18_1, R.drawable.product_min_18_2, R.drawable.product_min_18_3, R.drawable.product_min_18_4, R.drawable.product_min_18_5, R.drawable.product_min_18_6),
                /*multiplePhotosMessageText*/ProductEntity.multiplePhotosMessageResId(R.string.multiple_photos_message_photo_books),
                /*multiplePhotosMessageWithMinMaxText*/ProductEntity.multiplePhotosMessageWithMinMaxResId(0),
                /*subInfoIds*/ProductEntity.subInfo(R.string.sub_info_mat, R.string.sub_info_glyanec),
                new ProductVariant[] {
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("photo-book-AZ-10x10"),
                                /*info*/ProductVariant.info(R.string.photo_book_RU_10x10),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("19.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(20),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(40),
                                /*aspectRatio*/ProductVariant.aspectRatio(1),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.230000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0),
                                /*templateImageId*/ProductVariant.templateImageResId(0),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(2, new BigDecimal("2.500000"), new BigDecimal("0.023000")),
                                /*additionalProductFeaturesPriceMap*/new HashMap<EAdditionalProductFeatureType, BigDecimal>() {{
                                        // The 10x10 book's map holds one entry: SKIN_COVER priced
                                        // at 49.900000, against a base price of 19.900000.
                                        // HashMap.get returns null for any other
                                        // EAdditionalProductFeatureType key, so only SKIN_COVER
                                        // has a price for this variant. Each variant builds its
                                        // own map, so editing one never affects another.
                                        put(EAdditionalProductFeatureType.SKIN_COVER, new BigDecimal("49.900000"));
                                    }}
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("photo-book-AZ-15x15"),
                                /*info*/ProductVariant.info(R.string.photo_book_RU_15x15),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("44.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(20),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(40),
                                /*aspectRatio*/ProductVariant.aspectRatio(1.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.230000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0),
                                /*templateImageId*/ProductVariant.templateImageResId(0),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(2, new BigDecimal("4.400000"), new BigDecimal("0.023000")),
                                /*additionalProductFeaturesPriceMap*/new HashMap<EAdditionalProductFeatureType, BigDecimal>() {{
                                    // The 15x15 book costs 44.900000, with SKIN_COVER at
                                    // 59.900000. The value keeps six decimals, like the other map
                                    // entries in this product.
                                    put(EAdditionalProductFeatureType.SKIN_COVER, new BigDecimal("59.900000"));
                                }}
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("photo-book-AZ-20x25-vertical"),
                                /*info*/ProductVariant.info(R.string.photo_book_RU_20x25_vertical),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("89.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(20),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(40),
                                /*aspectRatio*/ProductVariant.aspectRatio(20./25.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.250000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0),
                                /*templateImageId*/ProductVariant.templateImageResId(0),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(2, new BigDecimal("6.500000"), new BigDecimal("0.025000")),
                                /*additionalProductFeaturesPriceMap*/new HashMap<EAdditionalProductFeatureType, BigDecimal>() {{
                                    // For the 20x25 vertical book, the SKIN_COVER figure 89.900000
                                    // equals the variant's base price exactly. compareTo returns 0
                                    // for the two values, and equals is also true here because
                                    // both strings have scale 6.
                                    put(EAdditionalProductFeatureType.SKIN_COVER, new BigDecimal("89.900000"));
                                }}
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("photo-book-AZ-20x25-horizontal"),
                                /*info*/ProductVariant.info(R.string.photo_book_RU_20x25_horizontal),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("89.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(20),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(40),
                                /*aspectRatio*/ProductVariant.aspectRatio(25./20.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.250000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0),
                                /*templateImageId*/ProductVariant.templateImageResId(0),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(2, new BigDecimal("6.500000"), new BigDecimal("0.025000")),
                                /*additionalProductFeaturesPriceMap*/new HashMap<EAdditionalProductFeatureType, BigDecimal>() {{
                                    // The horizontal 20x25 book repeats the vertical one's
                                    // numbers: base price 89.900000, SKIN_COVER 89.900000, params
                                    // (2, 6.500000, 0.025000). Only the textId, the label and the
                                    // aspect ratio 25./20. = 1.25 differ.
                                    put(EAdditionalProductFeatureType.SKIN_COVER, new BigDecimal("89.900000"));
                                }}
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("photo-book-AZ-20x20"),
                                /*info*/ProductVariant.info(R.string.photo_book_RU_20x20),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("69.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(20),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(40),
                                /*aspectRatio*/ProductVariant.aspectRatio(1.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.270000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0),
                                /*templateImageId*/ProductVariant.templateImageResId(0),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(2, new BigDecimal("6.500000"), new BigDecimal("0.027000")),
                                /*additionalProductFeaturesPriceMap*/new HashMap<EAdditionalProductFeatureType, BigDecimal>() {{
                                    // The 20x20 book costs 69.900000 with SKIN_COVER at 79.900000,
                                    // a difference of 10.000000. Its params (2, 6.500000,
                                    // 0.027000) share a second value with both 20x25 variants.
                                    put(EAdditionalProductFeatureType.SKIN_COVER, new BigDecimal("79.900000"));
                                }}
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("photo-book-AZ-25x35-vertical"),
                                /*info*/ProductVariant.info(R.string.photo_book_RU_25x35_vertical),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("99.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(20),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(40),
                                /*aspectRatio*/ProductVariant.aspectRatio(25./35.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.380000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0),
                                /*templateImageId*/ProductVariant.templateImageResId(0),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(2, new BigDecimal("11.000000"), new BigDecimal("0.038000")),
                                /*additionalProductFeaturesPriceMap*/new HashMap<EAdditionalProductFeatureType, BigDecimal>() {{
                                    // The 25x35 vertical book costs 99.900000 with SKIN_COVER at
                                    // 109.900000. Its aspect ratio 25./35. evaluates to about
                                    // 0.714.
                                    put(EAdditionalProductFeatureType.SKIN_COVER, new BigDecimal("109.900000"));
                                }}
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("photo-book-AZ-25x35-horizontal"),
                                /*info*/ProductVariant.info(R.string.photo_book_RU_25x35_horizontal),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("99.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(20),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(40),
                                /*aspectRatio*/ProductVariant.aspectRatio(35./25.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.380000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0),
                                /*templateImageId*/ProductVariant.templateImageResId(0),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(2, new BigDecimal("11.000000"), new BigDecimal("0.038000")),
                                /*additionalProductFeaturesPriceMap*/new HashMap<EAdditionalProductFeatureType, BigDecimal>() {{
                                    // Mirrors the vertical 25x35 entry, but the aspect ratio is
                                    // inverted to 35./25. = 1.4. Price, cover price and params (2,
                                    // 11.000000, 0.038000) are unchanged.
                                    put(EAdditionalProductFeatureType.SKIN_COVER, new BigDecimal("109.900000"));
                                }}
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("photo-book-AZ-30x30"),
                                /*info*/ProductVariant.info(R.string.photo_book_RU_30x30),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("109.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(20),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(40),
                                /*aspectRatio*/ProductVariant.aspectRatio(1.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.470000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0),
                                /*templateImageId*/ProductVariant.templateImageResId(0),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(2, new BigDecimal("11.000000"), new BigDecimal("0.047000")),
                                /*additionalProductFeaturesPriceMap*/new HashMap<EAdditionalProductFeatureType, BigDecimal>() {{
                                    // The 30x30 book costs 109.900000 with SKIN_COVER at
                                    // 119.900000. It keeps params second value 11.000000 like both
                                    // 25x35 books, but its third value is 0.047000.
                                    put(EAdditionalProductFeatureType.SKIN_COVER, new BigDecimal("119.900000"));
                                }}
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("photo-book-AZ-30x40-horizontal"),
                                /*info*/ProductVariant.info(R.string.photo_book_RU_30x40_horizontal),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("139.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(20),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(40),
                                /*aspectRatio*/ProductVariant.aspectRatio(40./30.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.705000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0),
                                /*templateImageId*/ProductVariant.templateImageResId(0),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(2, new BigDecimal("16.000000"), new BigDecimal("0.070500")),
                                /*additionalProductFeaturesPriceMap*/new HashMap<EAdditionalProductFeatureType, BigDecimal>() {{
                                    // The 30x40 horizontal book is the most expensive standard
                                    // variant: 139.900000, with SKIN_COVER at 149.900000. Its
                                    // aspect ratio 40./30. ≈ 1.333, and its params third value
                                    // 0.070500 is the only one here with a non-zero fourth
                                    // decimal.
                                    put(EAdditionalProductFeatureType.SKIN_COVER, new BigDecimal("149.900000"));
                                }}
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("ny-products-AZ-wedding-20x20"),
                                /*info*/ProductVariant.info(R.string.ny_products_RU_wedding_20x20),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("149.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(30),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(100),
                                /*aspectRatio*/ProductVariant.aspectRatio(1.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.410000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0),
                                /*templateImageId*/ProductVariant.templateImageResId(0),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(1, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT),
                                /*additionalProductFeaturesPriceMap*/new HashMap<EAdditionalProductFeatureType, BigDecimal>() {{
                                    // The first wedding variant costs 149.900000, but its
                                    // SKIN_COVER entry is only 79.900000, lower than the base.
                                    // This table stores the two numbers independently, and nothing
                                    // here derives one from the other.
                                    put(EAdditionalProductFeatureType.SKIN_COVER, new BigDecimal("79.900000"));
                                }}
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("ny-products-AZ-wedding-20x30-horizontal"),
                                /*info*/ProductVariant.info(R.string.ny_products_RU_wedding_20x30_horizontal),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("169.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(30),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(100),
                                /*aspectRatio*/ProductVariant.aspectRatio(30./20.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.570000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0),
                                /*templateImageId*/ProductVariant.templateImageResId(0),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(1, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT),
                                /*additionalProductFeaturesPriceMap*/new HashMap<EAdditionalProductFeatureType, BigDecimal>() {{
                                    // The 20x30 horizontal wedding book costs 169.900000, with
                                    // SKIN_COVER at 89.900000 and aspect ratio 30./20. = 1.5.
                                    put(EAdditionalProductFeatureType.SKIN_COVER, new BigDecimal("89.900000"));
                                }}
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("ny-products-AZ-wedding-30x30"),
                                /*info*/ProductVariant.info(R.string.ny_products_RU_wedding_30x30),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("209.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(30),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(100),
                                /*aspectRatio*/ProductVariant.aspectRatio(1.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.570000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0),
                                /*templateImageId*/ProductVariant.templateImageResId(0),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(1, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT),
                                /*additionalProductFeaturesPriceMap*/new HashMap<EAdditionalProductFeatureType, BigDecimal>() {{
                                    // The 30x30 wedding book is the last variant in the array:
                                    // base 209.900000, SKIN_COVER 119.900000. A new variant added
                                    // after it needs its own map if it should carry a cover price.
                                    // Otherwise it must use the constructor without the map, as
                                    // the light books do.
                                    put(EAdditionalProductFeatureType.SKIN_COVER, new BigDecimal("119.900000"));
                                }}
                        )
                }
        );
    }

    /**
     * Six variants, none with a feature-price map, so they use the sixteen-argument ProductVariant
     * constructor and carry no SKIN_COVER figure. All allow 20 to 100 photos and pass
     * AdditionalProductItemParams with first value 2. Prices step from 49.900000 to 109.900000,
     * the params second value from 3.500000 to 9.500000 and the third from 0.022000 to 0.076000.
     * Aspect ratios include 20./15. ≈ 1.333, 25./20. = 1.25 and 40./30. ≈ 1.333. The 25x25 and
     * 30x30 ratios are written as 25./25. and 30./30., both exactly 1.0.
     */
    private static ProductEntity getProductPhotoBookLight() {
        // Thumbnail product_thumbnail_28 is shared with the notebooks. The message id is
        // multiple_photos_message_photo_books_light, and subInfo is empty, unlike the premium
        // book.
        return new ProductEntity(
                /*name*/ProductEntity.name(R.string.photo_book_RU_light_rus_name),
                /*description*/ProductEntity.descriptionResId(R.string.photo_book_RU_light_rus),
                /*image*/ProductEntity.imageResId(R.drawable.product_min_28),
                /*thumbnail*/ProductEntity.thumbnailImageResId(R.drawable.product_thumbnail_28),
                /*carousel*/ProductEntity.carouselImagesResId(R.drawable.product_min_28, R.drawable.product_min_28_0, R.drawable.product_min_28_1, R.drawable.product_min_28_2, R.drawable.product_min_28_3, R.drawable.product_min_28_4, R.drawable.product_min_28_5),
                /*multiplePhotosMessageText*/ProductEntity.multiplePhotosMessageResId(R.string.multiple_photos_message_photo_books_light),
                /*multiplePhotosMessageWithMinMaxText*/ProductEntity.multiplePhotosMessageWithMinMaxResId(0),
                /*subInfoIds*/ProductEntity.subInfo(),
                new ProductVariant[] {
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("photo-book-AZ-light-15x20"),
                                /*info*/ProductVariant.info(R.string.photo_book_RU_light_15x20),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("49.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(20),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(100),
                                /*aspectRatio*/ProductVariant.aspectRatio(20./15.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.450000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0),
                                /*templateImageId*/ProductVariant.templateImageResId(0),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(2, new BigDecimal("3.500000"), new BigDecimal("0.022000"))
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("photo-book-AZ-light-20x22"),
                                /*info*/ProductVariant.info(R.string.photo_book_RU_light_20x20),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("59.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(20),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(100),
                                /*aspectRatio*/ProductVariant.aspectRatio(1),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.540000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0),
                                /*templateImageId*/ProductVariant.templateImageResId(0),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(2, new BigDecimal("4.500000"), new BigDecimal("0.027000"))
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("photo-book-AZ-light-20x25"),
                                /*info*/ProductVariant.info(R.string.photo_book_RU_light_20x25),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("69.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(20),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(100),
                                /*aspectRatio*/ProductVariant.aspectRatio(25./20.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.760000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0),
                                /*templateImageId*/ProductVariant.templateImageResId(0),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(2, new BigDecimal("5.500000"), new BigDecimal("0.038000"))
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("photo-book-AZ-light-25x25"),
                                /*info*/ProductVariant.info(R.string.photo_book_RU_light_25x25),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("89.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(20),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(100),
                                /*aspectRatio*/ProductVariant.aspectRatio(25./25.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.760000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0),
                                /*templateImageId*/ProductVariant.templateImageResId(0),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(2, new BigDecimal("6.500000"), new BigDecimal("0.038000"))
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("photo-book-AZ-light-30x32"),
                                /*info*/ProductVariant.info(R.string.photo_book_RU_light_30x30),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("99.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(20),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(100),
                                /*aspectRatio*/ProductVariant.aspectRatio(30./30.),
                                /*weight*/ProductVariant.weight(new BigDecimal("1.140000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0),
                                /*templateImageId*/ProductVariant.templateImageResId(0),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(2, new BigDecimal("7.500000"), new BigDecimal("0.057000"))
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("photo-book-AZ-light-30x40"),
                                /*info*/ProductVariant.info(R.string.photo_book_RU_light_30x40),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("109.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(20),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(100),
                                /*aspectRatio*/ProductVariant.aspectRatio(40./30.),
                                /*weight*/ProductVariant.weight(new BigDecimal("1.520000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0),
                                /*templateImageId*/ProductVariant.templateImageResId(0),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(2, new BigDecimal("9.500000"), new BigDecimal("0.076000"))
                        )
                }
        );
    }

    /**
     * Four magnet variants priced 1.500000 to 1.900000. All share fotomaghnity_mask with
     * TemplateCoordinates.RECT_66_62_232_228 and the literal limits -1 and 0. The 100x150 variant
     * is the only one with a non-square ratio: 10./15. ≈ 0.667, paired with RESOLUTION_670_X_990.
     * The 80x80 and 100x100 variants both weigh 0.030000.
     */
    private static ProductEntity getProductPhotoMagnets() {
        // The main image product_min_12 opens the carousel, which then lists product_min_12_0 to
        // product_min_12_2.
        return new ProductEntity(
                /*name*/ProductEntity.name(R.string.fotomaghnity_rus_name),
                /*description*/ProductEntity.descriptionResId(R.string.fotomaghnity_rus),
                /*image*/ProductEntity.imageResId(R.drawable.product_min_12),
                /*thumbnail*/ProductEntity.thumbnailImageResId(R.drawable.product_thumbnail_12),
                /*carousel*/ProductEntity.carouselImagesResId(R.drawable.product_min_12, R.drawable.product_min_12_0, R.drawable.product_min_12_1, R.drawable.product_min_12_2),
                /*multiplePhotosMessageText*/ProductEntity.multiplePhotosMessageResId(0),
                /*multiplePhotosMessageWithMinMaxText*/ProductEntity.multiplePhotosMessageWithMinMaxResId(0),
                /*subInfoIds*/ProductEntity.subInfo(),
                new ProductVariant[] {
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("fotomaghnity-AZ-60kh60-mm"),
                                /*info*/ProductVariant.info(R.string.fotomaghnity_60kh60_mm),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("1.500000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(-1),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(0),
                                /*aspectRatio*/ProductVariant.aspectRatio(1),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.010000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_390_X_390),
                                /*templateImageId*/ProductVariant.templateImageResId(R.drawable.fotomaghnity_mask),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_66_62_232_228),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("fotomaghnity-AZ-80kh80-mm"),
                                /*info*/ProductVariant.info(R.string.fotomaghnity_80kh80_mm),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("1.700000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(-1),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(0),
                                /*aspectRatio*/ProductVariant.aspectRatio(1),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.030000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_469_X_670),
                                /*templateImageId*/ProductVariant.templateImageResId(R.drawable.fotomaghnity_mask),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_66_62_232_228),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("fotomaghnity-AZ-100kh100-mm"),
                                /*info*/ProductVariant.info(R.string.fotomaghnity_100kh100_mm),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("1.800000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(-1),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(0),
                                /*aspectRatio*/ProductVariant.aspectRatio(1),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.030000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_670_X_670),
                                /*templateImageId*/ProductVariant.templateImageResId(R.drawable.fotomaghnity_mask),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_66_62_232_228),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("fotomaghnity-AZ-100kh150-mm"),
                                /*info*/ProductVariant.info(R.string.fotomaghnity_100kh150_mm),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("1.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(-1),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(0),
                                /*aspectRatio*/ProductVariant.aspectRatio(10./15.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.040000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_670_X_990),
                                /*templateImageId*/ProductVariant.templateImageResId(R.drawable.fotomaghnity_mask),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_66_62_232_228),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        )
                }
        );
    }

    /**
     * Seven calendar variants, each with minPhotosCount and maxPhotosCount both set to 12. This is
     * the only product whose footLine is not DEFAULT_FOOTLINE: the two table variants use
     * foot_line_nastolny and the five others use foot_line_nastenny. Prices run from 25.900000 to
     * 59.900000; 30x30 and 30x40 vertical both cost 59.900000. The 20x20 and 30x30 variants pass
     * aspect ratio 30./20. = 1.5, and the rest pass 1.
     */
    private static ProductEntity getProductCalendars() {
        // The same drawable product_min_17 serves as image, thumbnail and first carousel entry, so
        // one replacement changes all three. The carousel then continues from product_min_17_1,
        // with no _0 entry.
        return new ProductEntity(
                /*name*/ProductEntity.name(R.string.calendar_RU_rus_name),
                /*description*/ProductEntity.descriptionResId(R.string.calendar_RU_rus),
                /*image*/ProductEntity.imageResId(R.drawable.product_min_17),
                /*thumbnail*/ProductEntity.thumbnailImageResId(R.drawable.product_min_17),
                /*carousel*/ProductEntity.carouselImagesResId(R.drawable.product_min_17, R.drawable.product_min_17_1, R.drawable.product_min_17_2, R.drawable.product_min_17_3, R.drawable.product_min_17_4, R.drawable.product_min_17_5, R.drawable.product_min_17_6),
                /*multiplePhotosMessageText*/ProductEntity.multiplePhotosMessageResId(R.string.multiple_photos_message_calendar),
                /*multiplePhotosMessageWithMinMaxText*/ProductEntity.multiplePhotosMessageWithMinMaxResId(0),
                /*subInfoIds*/ProductEntity.subInfo(),
                new ProductVariant[] {
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("calendar-AZ-table-15x20-horizontal-glass"),
                                /*info*/ProductVariant.info(R.string.calendar_RU_table_15x20_horizontal_glass),
                                /*footLine*/ProductVariant.footLine(R.string.foot_line_nastolny),
                                /*price*/ProductVariant.price(new BigDecimal("25.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(12),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(12),
                                /*aspectRatio*/ProductVariant.aspectRatio(1.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.200000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0),
                                /*templateImageId*/ProductVariant.templateImageResId(0),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("calendar-AZ-table-15x20-vertical-glass"),
                                /*info*/ProductVariant.info(R.string.calendar_RU_table_15x20_vertical_glass),
                                /*footLine*/ProductVariant.footLine(R.string.foot_line_nastolny),
                                /*price*/ProductVariant.price(new BigDecimal("25.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(12),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(12),
                                /*aspectRatio*/ProductVariant.aspectRatio(1.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.200000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0),
                                /*templateImageId*/ProductVariant.templateImageResId(0),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("calendar-AZ-20x20-glass"),
                                /*info*/ProductVariant.info(R.string.calendar_RU_20x20_glass),
                                /*footLine*/ProductVariant.footLine(R.string.foot_line_nastenny),
                                /*price*/ProductVariant.price(new BigDecimal("34.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(12),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(12),
                                /*aspectRatio*/ProductVariant.aspectRatio(30./20.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.200000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0),
                                /*templateImageId*/ProductVariant.templateImageResId(0),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("calendar-AZ-30x30-glass"),
                                /*info*/ProductVariant.info(R.string.calendar_RU_30x30_glass),
                                /*footLine*/ProductVariant.footLine(R.string.foot_line_nastenny),
                                /*price*/ProductVariant.price(new BigDecimal("59.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(12),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(12),
                                /*aspectRatio*/ProductVariant.aspectRatio(30./20.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.300000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0),
                                /*templateImageId*/ProductVariant.templateImageResId(0),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("calendar-AZ-20x30-vertical-glass"),
                                /*info*/ProductVariant.info(R.string.calendar_RU_20x30_vertical_glass),
                                /*footLine*/ProductVariant.footLine(R.string.foot_line_nastenny),
                                /*price*/ProductVariant.price(new BigDecimal("29.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(12),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(12),
                                /*aspectRatio*/ProductVariant.aspectRatio(1.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.220000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0),
                                /*templateImageId*/ProductVariant.templateImageResId(0),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("calendar-AZ-20x30-horizontal-glass"),
                                /*info*/ProductVariant.info(R.string.calendar_RU_20x30_horizontal_glass),
                                /*footLine*/ProductVariant.footLine(R.string.foot_line_nastenny),
                                /*price*/ProductVariant.price(new BigDecimal("29.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(12),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(12),
                                /*aspectRatio*/ProductVariant.aspectRatio(1.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.220000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0),
                                /*templateImageId*/ProductVariant.templateImageResId(0),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("calendar-AZ-30x40-vertical-glass"),
                                /*info*/ProductVariant.info(R.string.calendar_RU_30x40_vertical_glass),
                                /*footLine*/ProductVariant.footLine(R.string.foot_line_nastenny),
                                /*price*/ProductVariant.price(new BigDecimal("59.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(12),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(12),
                                /*aspectRatio*/ProductVariant.aspectRatio(1.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.320000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0),
                                /*templateImageId*/ProductVariant.templateImageResId(0),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        )
                }
        );
    }

    /**
     * Fourteen variants come in two groups. The first ten are single canvases with literal limits
     * -1/0. Most use RESOLUTION_2130_X_2130; the 30x30 uses RESOLUTION_1570_X_1570 and the 30x40
     * uses RESOLUTION_1620_X_2130. The last four, textIds starting "photo-collage-AZ-on-canvas",
     * pass real ranges (10–20, 20–35, 20–36, 20–54) with RESOLUTION_0_X_0. All fourteen share
     * canvas_prints_mask and TemplateCoordinates.RECT_65_65_237_237. The literal
     * 0.6666666666666666 is the same double that 2./3. yields, and 60./90. evaluates to that value
     * too.
     */
    private static ProductEntity getProductPrintingOnCanvas() {
        // The carousel skips product_min_1_2 and product_min_1_3. Those two drawables are used by
        // getProductModuleCanvasAndFoamBoard instead, so editing them changes that product's
        // gallery.
        return new ProductEntity(
                /*name*/ProductEntity.name(R.string.piechat_na_kholstie_rus_name),
                /*description*/ProductEntity.descriptionResId(R.string.piechat_na_kholstie_rus),
                /*image*/ProductEntity.imageResId(R.drawable.product_min_1),
                /*thumbnail*/ProductEntity.thumbnailImageResId(R.drawable.product_thumbnail_1),
                /*carousel*/ProductEntity.carouselImagesResId(R.drawable.product_min_1, R.drawable.product_min_1_0, R.drawable.product_min_1_1, R.drawable.product_min_1_4, R.drawable.product_min_1_5),
                /*multiplePhotosMessageText*/ProductEntity.multiplePhotosMessageResId(0),
                /*multiplePhotosMessageWithMinMaxText*/ProductEntity.multiplePhotosMessageWithMinMaxResId(0),
                /*subInfoIds*/ProductEntity.subInfo(),
                new ProductVariant[] {
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("piechat-na-kholstie-AZ-50kh50-s-podramnikom"),
                                /*info*/ProductVariant.info(R.string.piechat_na_kholstie_50kh50_s_podramnikom),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("49.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(-1),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(0),
                                /*aspectRatio*/ProductVariant.aspectRatio(1.),
                                /*weight*/ProductVariant.weight(new BigDecimal("3.00000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_2130_X_2130),
                                /*templateImageId*/ProductVariant.templateImageResId(R.drawable.canvas_prints_mask),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_65_65_237_237),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("piechat-na-kholstie-AZ-60kh60-s-podramnikom"),
                                /*info*/ProductVariant.info(R.string.piechat_na_kholstie_60kh60_s_podramnikom),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("59.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(-1),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(0),
                                /*aspectRatio*/ProductVariant.aspectRatio(1.),
                                /*weight*/ProductVariant.weight(new BigDecimal("4.00000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_2130_X_2130),
                                /*templateImageId*/ProductVariant.templateImageResId(R.drawable.canvas_prints_mask),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_65_65_237_237),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("piechat-na-kholstie-AZ-30kh30-s-podramnikom"),
                                /*info*/ProductVariant.info(R.string.piechat_na_kholstie_30kh30_s_podramnikom),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("32.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(-1),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(0),
                                /*aspectRatio*/ProductVariant.aspectRatio(1.),
                                /*weight*/ProductVariant.weight(new BigDecimal("1.0000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_1570_X_1570),
                                /*templateImageId*/ProductVariant.templateImageResId(R.drawable.canvas_prints_mask),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_65_65_237_237),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("piechat-na-kholstie-AZ-30kh40-s-podramnikom"),
                                /*info*/ProductVariant.info(R.string.piechat_na_kholstie_30kh40_s_podramnikom),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("35.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(-1),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(0),
                                /*aspectRatio*/ProductVariant.aspectRatio(0.75),
                                /*weight*/ProductVariant.weight(new BigDecimal("1.2000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_1620_X_2130),
                                /*templateImageId*/ProductVariant.templateImageResId(R.drawable.canvas_prints_mask),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_65_65_237_237),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("piechat-na-kholstie-AZ-40kh40-s-podramnikom"),
                                /*info*/ProductVariant.info(R.string.piechat_na_kholstie_40kh40_s_podramnikom),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("39.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(-1),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(0),
                                /*aspectRatio*/ProductVariant.aspectRatio(1.),
                                /*weight*/ProductVariant.weight(new BigDecimal("1.50000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_2130_X_2130),
                                /*templateImageId*/ProductVariant.templateImageResId(R.drawable.canvas_prints_mask),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_65_65_237_237),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("piechat-na-kholstie-AZ-40kh50-s-podramnikom"),
                                /*info*/ProductVariant.info(R.string.piechat_na_kholstie_40kh50_s_podramnikom),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("44.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(-1),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(0),
                                /*aspectRatio*/ProductVariant.aspectRatio(0.8),
                                /*weight*/ProductVariant.weight(new BigDecimal("2.0000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_2130_X_2130),
                                /*templateImageId*/ProductVariant.templateImageResId(R.drawable.canvas_prints_mask),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_65_65_237_237),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("piechat-na-kholstie-AZ-80kh80-s-podramnikom"),
                                /*info*/ProductVariant.info(R.string.piechat_na_kholstie_80kh80_s_podramnikom),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("79.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(-1),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(0),
                                /*aspectRatio*/ProductVariant.aspectRatio(1.),
                                /*weight*/ProductVariant.weight(new BigDecimal("5.0000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_2130_X_2130),
                                /*templateImageId*/ProductVariant.templateImageResId(R.drawable.canvas_prints_mask),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_65_65_237_237),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("piechat-na-kholstie-AZ-70kh100-s-podramnikom"),
                                /*info*/ProductVariant.info(R.string.piechat_na_kholstie_70kh100_s_podramnikom),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("82.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(-1),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(0),
                                /*aspectRatio*/ProductVariant.aspectRatio(0.7),
                                /*weight*/ProductVariant.weight(new BigDecimal("5.0000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_2130_X_2130),
                                /*templateImageId*/ProductVariant.templateImageResId(R.drawable.canvas_prints_mask),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_65_65_237_237),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("piechat-na-kholstie-AZ-60kh90-s-podramnikom"),
                                /*info*/ProductVariant.info(R.string.piechat_na_kholstie_60kh90_s_podramnikom),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("69.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(-1),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(0),
                                /*aspectRatio*/ProductVariant.aspectRatio(0.6666666666666666),
                                /*weight*/ProductVariant.weight(new BigDecimal("4.70000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_2130_X_2130),
                                /*templateImageId*/ProductVariant.templateImageResId(R.drawable.canvas_prints_mask),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_65_65_237_237),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("piechat-na-kholstie-AZ-50kh70-s-podramnikom"),
                                /*info*/ProductVariant.info(R.string.piechat_na_kholstie_50kh70_s_podramnikom),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("52.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(-1),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(0),
                                /*aspectRatio*/ProductVariant.aspectRatio(50./70.),
                                /*weight*/ProductVariant.weight(new BigDecimal("3.3")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_2130_X_2130),
                                /*templateImageId*/ProductVariant.templateImageResId(R.drawable.canvas_prints_mask),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_65_65_237_237),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("photo-collage-AZ-on-canvas-40x40"),
                                /*info*/ProductVariant.info(R.string.photo_collage_on_canvas_40x40),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("89.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(10),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(20),
                                /*aspectRatio*/ProductVariant.aspectRatio(1.),
                                /*weight*/ProductVariant.weight(new BigDecimal("1.50000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0),
                                /*templateImageId*/ProductVariant.templateImageResId(R.drawable.canvas_prints_mask),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_65_65_237_237),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("photo-collage-AZ-on-canvas-50x70"),
                                /*info*/ProductVariant.info(R.string.photo_collage_on_canvas_50x70),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("104.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(20),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(35),
                                /*aspectRatio*/ProductVariant.aspectRatio(50./70.),
                                /*weight*/ProductVariant.weight(new BigDecimal("2.30000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0),
                                /*templateImageId*/ProductVariant.templateImageResId(R.drawable.canvas_prints_mask),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_65_65_237_237),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("photo-collage-AZ-on-canvas-60x60"),
                                /*info*/ProductVariant.info(R.string.photo_collage_on_canvas_60x60),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("109.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(20),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(36),
                                /*aspectRatio*/ProductVariant.aspectRatio(1.),
                                /*weight*/ProductVariant.weight(new BigDecimal("3.0000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0),
                                /*templateImageId*/ProductVariant.templateImageResId(R.drawable.canvas_prints_mask),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_65_65_237_237),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("photo-collage-AZ-on-canvas-60x90"),
                                /*info*/ProductVariant.info(R.string.photo_collage_on_canvas_60x90),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("119.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(20),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(54),
                                /*aspectRatio*/ProductVariant.aspectRatio(60./90.),
                                /*weight*/ProductVariant.weight(new BigDecimal("4.700000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0),
                                /*templateImageId*/ProductVariant.templateImageResId(R.drawable.canvas_prints_mask),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_65_65_237_237),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        )
                }
        );
    }

    /**
     * Six modular variants in 2- and 3-panel forms. Unlike the other template products, each picks
     * its own mask (foam_2_sq_mask, foam_3_sq_mask, foam_2_v_mask, foam_3_v_mask) and rectangle
     * constant. The 3x 30x30 and 3x 40x40 variants share foam_3_sq_mask but use different
     * constants (RECT_209_230_529_326 and RECT_210_232_527_328). Changing one of those constants
     * therefore leaves the other variant unchanged. Aspect ratios are 2., 3, 1.5, 2.25, 2. and 3.;
     * these are the only values above 1.5 outside the cups. All use the literal limits -1 and 0.
     */
    private static ProductEntity getProductModuleCanvasAndFoamBoard() {
        // The carousel mixes this product's own drawables (product_min_25, product_min_25_0) with
        // product_min_1_3 and product_min_1_2 from the canvas family. The thumbnail is
        // product_thumbnail_25.
        return new ProductEntity(
                /*name*/ProductEntity.name(R.string.module_canvas_and_foam_board_rus_name),
                /*description*/ProductEntity.descriptionResId(R.string.module_canvas_and_foam_board_rus),
                /*image*/ProductEntity.imageResId(R.drawable.product_min_25),
                /*thumbnail*/ProductEntity.thumbnailImageResId(R.drawable.product_thumbnail_25),
                /*carousel*/ProductEntity.carouselImagesResId(R.drawable.product_min_25, R.drawable.product_min_1_3, R.drawable.product_min_1_2, R.drawable.product_min_25_0),
                /*multiplePhotosMessageText*/ProductEntity.multiplePhotosMessageResId(0),
                /*multiplePhotosMessageWithMinMaxText*/ProductEntity.multiplePhotosMessageWithMinMaxResId(0),
                /*subInfoIds*/ProductEntity.subInfo(),
                new ProductVariant[] {
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("module-kholst-AZ-2x-30x30"),
                                /*info*/ProductVariant.info(R.string.module_kholst_2x_30x30),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("64.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(-1),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(0),
                                /*aspectRatio*/ProductVariant.aspectRatio(2.),
                                /*weight*/ProductVariant.weight(new BigDecimal("1.0000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_3960_X_1980),
                                /*templateImageId*/ProductVariant.templateImageResId(R.drawable.foam_2_sq_mask),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_261_230_471_328),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("module-kholst-AZ-3x-30x30"),
                                /*info*/ProductVariant.info(R.string.module_kholst_3x_30x30),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("99.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(-1),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(0),
                                /*aspectRatio*/ProductVariant.aspectRatio(3),
                                /*weight*/ProductVariant.weight(new BigDecimal("1.000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_5940_X_1980),
                                /*templateImageId*/ProductVariant.templateImageResId(R.drawable.foam_3_sq_mask),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_209_230_529_326),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("module-kholst-AZ-2x-30x40"),
                                /*info*/ProductVariant.info(R.string.module_kholst_2x_30x40),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("69.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(-1),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(0),
                                /*aspectRatio*/ProductVariant.aspectRatio(1.5),
                                /*weight*/ProductVariant.weight(new BigDecimal("1.2000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_3960_X_2640),
                                /*templateImageId*/ProductVariant.templateImageResId(R.drawable.foam_2_v_mask),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_283_224_419_352),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("module-kholst-AZ-3x-30x40"),
                                /*info*/ProductVariant.info(R.string.module_kholst_3x_30x40),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("104.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(-1),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(0),
                                /*aspectRatio*/ProductVariant.aspectRatio(2.25),
                                /*weight*/ProductVariant.weight(new BigDecimal("1.2000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_5940_X_2640),
                                /*templateImageId*/ProductVariant.templateImageResId(R.drawable.foam_3_v_mask),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_300_224_434_346),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("module-kholst-AZ-2x-40x40"),
                                /*info*/ProductVariant.info(R.string.module_kholst_2x_40x40),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("79.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(-1),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(0),
                                /*aspectRatio*/ProductVariant.aspectRatio(2.),
                                /*weight*/ProductVariant.weight(new BigDecimal("1.5000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_5280_X_2640),
                                /*templateImageId*/ProductVariant.templateImageResId(R.drawable.foam_2_sq_mask),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_261_230_471_328),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("module-kholst-AZ-3x-40x40"),
                                /*info*/ProductVariant.info(R.string.module_kholst_3x_40x40),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("114.900000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(-1),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(0),
                                /*aspectRatio*/ProductVariant.aspectRatio(3.),
                                /*weight*/ProductVariant.weight(new BigDecimal("1.5000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_7920_X_2640),
                                /*templateImageId*/ProductVariant.templateImageResId(R.drawable.foam_3_sq_mask),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_210_232_527_328),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        )
                }
        );
    }

    /**
     * One pillow variant at 25.000000, with minPhotosCount 0 and maxPhotosCount 6. Both are
     * literals, not the DEFAULT_* constants.
     */
    private static ProductEntity getProductPhotoPillow() {
        // The main image product_min_19 is the first of four carousel drawables. Both message ids
        // are 0 and subInfo is empty.
        return new ProductEntity(
                /*name*/ProductEntity.name(R.string.photo_pillow_RU_rus_name),
                /*description*/ProductEntity.descriptionResId(R.string.photo_pillow_RU_rus),
                /*image*/ProductEntity.imageResId(R.drawable.product_min_19),
                /*thumbnail*/ProductEntity.thumbnailImageResId(R.drawable.product_thumbnail_19),
                /*carousel*/ProductEntity.carouselImagesResId(R.drawable.product_min_19, R.drawable.product_min_19_0, R.drawable.product_min_19_1, R.drawable.product_min_19_2),
                /*multiplePhotosMessageText*/ProductEntity.multiplePhotosMessageResId(0),
                /*multiplePhotosMessageWithMinMaxText*/ProductEntity.multiplePhotosMessageWithMinMaxResId(0),
                /*subInfoIds*/ProductEntity.subInfo(),
                new ProductVariant[] {
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("photo-pillow-AZ-40x40-one-side"),
                                /*info*/ProductVariant.info(R.string.photo_pillow_RU_40x40_one_side),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("25.000000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(0),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(6),
                                /*aspectRatio*/ProductVariant.aspectRatio(1),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.240000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0),
                                /*templateImageId*/ProductVariant.templateImageResId(0),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        )
                }
        );
    }

    /**
     * One puzzle variant at 20.000000. Its aspect ratio 101./127. evaluates to about 0.795 in
     * double division; written without dots, 101/127 would be int division giving 0. It uses the
     * default photo limits, fotopazly_kartonnyie_110_chastiei_mask and
     * TemplateCoordinates.RECT_70_70_242_242.
     */
    private static ProductEntity getProductPhotoPuzzlesCardboard() {
        // Thumbnail product_thumbnail_10 and image product_min_10 are separate drawables. The
        // image is repeated as the first carousel entry.
        return new ProductEntity(
                /*name*/ProductEntity.name(R.string.fotopazly_kartonnyie_rus_name),
                /*description*/ProductEntity.descriptionResId(R.string.fotopazly_kartonnyie_rus),
                /*image*/ProductEntity.imageResId(R.drawable.product_min_10),
                /*thumbnail*/ProductEntity.thumbnailImageResId(R.drawable.product_thumbnail_10),
                /*carousel*/ProductEntity.carouselImagesResId(R.drawable.product_min_10, R.drawable.product_min_10_0, R.drawable.product_min_10_1, R.drawable.product_min_10_2),
                /*multiplePhotosMessageText*/ProductEntity.multiplePhotosMessageResId(0),
                /*multiplePhotosMessageWithMinMaxText*/ProductEntity.multiplePhotosMessageWithMinMaxResId(0),
                /*subInfoIds*/ProductEntity.subInfo(),
                new ProductVariant[] {
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("fotopazly-kartonnyie-AZ-110-chastiei"),
                                /*info*/ProductVariant.info(R.string.fotopazly_kartonnyie_110_chastiei),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("20.000000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(ProductVariant.DEFAULT_MIN_PHOTOS_COUNT),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT),
                                /*aspectRatio*/ProductVariant.aspectRatio(101./127.),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.030000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_1010_X_1270),
                                /*templateImageId*/ProductVariant.templateImageResId(R.drawable.fotopazly_kartonnyie_110_chastiei_mask),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_70_70_242_242),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        )
                }
        );
    }

    /**
     * Six cup variants identical in price (10.000000), weight (0.700000), resolution, template
     * rectangle and default photo limits. They differ only in textId, label and per-colour mask
     * drawable. The aspect ratio literal 2.11340206185567 is repeated in each variant rather than
     * held in one constant, so changing it means editing all six entries.
     */
    private static ProductEntity getProductCups() {
        // The carousel lists the main image product_min_20 followed by product_min_20_0 and
        // product_min_20_1. Both message ids are 0 and subInfo is empty.
        return new ProductEntity(
                /*name*/ProductEntity.name(R.string.kruzhki_rus_name),
                /*description*/ProductEntity.descriptionResId(R.string.kruzhki_rus),
                /*image*/ProductEntity.imageResId(R.drawable.product_min_20),
                /*thumbnail*/ProductEntity.thumbnailImageResId(R.drawable.product_thumbnail_20),
                /*carousel*/ProductEntity.carouselImagesResId(R.drawable.product_min_20, R.drawable.product_min_20_0, R.drawable.product_min_20_1),
                /*multiplePhotosMessageText*/ProductEntity.multiplePhotosMessageResId(0),
                /*multiplePhotosMessageWithMinMaxText*/ProductEntity.multiplePhotosMessageWithMinMaxResId(0),
                /*subInfoIds*/ProductEntity.subInfo(),
                new ProductVariant[] {
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("kruzhki-AZ-bielaia"),
                                /*info*/ProductVariant.info(R.string.kruzhki_bielaia),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("10.000000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(ProductVariant.DEFAULT_MIN_PHOTOS_COUNT),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT),
                                /*aspectRatio*/ProductVariant.aspectRatio(2.11340206185567),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.700000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_450_X_950),
                                /*templateImageId*/ProductVariant.templateImageResId(R.drawable.kruzhki_bielaia_mask),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_46_85_182_221),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("kruzhki-AZ-krasnaia"),
                                /*info*/ProductVariant.info(R.string.kruzhki_krasnaia),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("10.000000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(ProductVariant.DEFAULT_MIN_PHOTOS_COUNT),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT),
                                /*aspectRatio*/ProductVariant.aspectRatio(2.11340206185567),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.700000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_450_X_950),
                                /*templateImageId*/ProductVariant.templateImageResId(R.drawable.kruzhki_krasnaia_mask),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_46_85_182_221),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("kruzhki-AZ-zhieltaia"),
                                /*info*/ProductVariant.info(R.string.kruzhki_zhieltaia),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("10.000000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(ProductVariant.DEFAULT_MIN_PHOTOS_COUNT),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT),
                                /*aspectRatio*/ProductVariant.aspectRatio(2.11340206185567),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.700000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_450_X_950),
                                /*templateImageId*/ProductVariant.templateImageResId(R.drawable.kruzhki_zhieltaia_mask),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_46_85_182_221),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("kruzhki-AZ-zielienaia"),
                                /*info*/ProductVariant.info(R.string.kruzhki_zielienaia),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("10.000000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(ProductVariant.DEFAULT_MIN_PHOTOS_COUNT),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT),
                                /*aspectRatio*/ProductVariant.aspectRatio(2.11340206185567),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.700000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_450_X_950),
                                /*templateImageId*/ProductVariant.templateImageResId(R.drawable.kruzhki_zielienaia_mask),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_46_85_182_221),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("kruzhki-AZ-golubaia"),
                                /*info*/ProductVariant.info(R.string.kruzhki_golubaia),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("10.000000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(ProductVariant.DEFAULT_MIN_PHOTOS_COUNT),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT),
                                /*aspectRatio*/ProductVariant.aspectRatio(2.11340206185567),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.700000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_450_X_950),
                                /*templateImageId*/ProductVariant.templateImageResId(R.drawable.kruzhki_golubaia_mask),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_46_85_182_221),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        ),
                        new ProductVariant(
                                /*textId*/ProductVariant.textId("kruzhki-AZ-chiernaia"),
                                /*info*/ProductVariant.info(R.string.kruzhki_chiernaia),
                                /*footLine*/ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE),
                                /*price*/ProductVariant.price(new BigDecimal("10.000000")),
                                /*catalogPriceDivider*/ProductVariant.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER),
                                /*minPhotos*/ProductVariant.minPhotosCount(ProductVariant.DEFAULT_MIN_PHOTOS_COUNT),
                                /*maxPhotos*/ProductVariant.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT),
                                /*aspectRatio*/ProductVariant.aspectRatio(2.11340206185567),
                                /*weight*/ProductVariant.weight(new BigDecimal("0.700000")),
                                /*resolution*/ProductVariant.resolution(Resolutions.RESOLUTION_450_X_950),
                                /*templateImageId*/ProductVariant.templateImageResId(R.drawable.kruzhki_chiernaia_mask),
                                /*templateRect*/ProductVariant.templateCoordinates(TemplateCoordinates.RECT_46_85_182_221),
                                /*imageResId*/ProductVariant.imageResId(0),
                                /*isPhotoSet*/ProductVariant.isPhotoSet(false),
                                /*isMultipleItemsAllowedInOrder*/ProductVariant.isMultipleItemsAllowedInOrder(false),
                                /*additionalParams*/new AdditionalProductItemParams(0, AdditionalProductItemParams.DEFAULT_PRICE, AdditionalProductItemParams.DEFAULT_WEIGHT)
                        )
                }
        );
    }
}
