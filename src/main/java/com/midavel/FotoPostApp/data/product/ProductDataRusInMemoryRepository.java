package com.midavel.FotoPostApp.data.product;

import com.midavel.FotoPostApp.R$drawable;
import com.midavel.FotoPostApp.R$string;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Репозиторий продуктов в памяти.
 * <p>
 * Заполнение продуктов хардкодом.
 */
public class ProductDataRusInMemoryRepository {

    /**
     * These constants are initialised in declaration order when the class loads, and each one is
     * built once and shared by every caller.
     */
    public static final ProductEntity PRODUCT_SEASON_PRODUCTS                 = getProductSeasonProducts();
    public static final ProductEntity PRODUCT_PAINTINGS_DREAM_ART             = getProductPaintingsDreamArt();
    public static final ProductEntity PRODUCT_PHOTO_MOSAIC                    = getProductPhotoMosaic();
    public static final ProductEntity PRODUCT_GIFT_CERTIFICATES                = getProductGiftCertificates();
    public static final ProductEntity PRODUCT_OTHER                            = getProductOtherProducts();
    public static final ProductEntity PRODUCT_PHOTOS                          = getProductPhotos();
    public static final ProductEntity PRODUCT_PHOTO_STRIP                      = getProductPhotoStrip();
    public static final ProductEntity PRODUCT_PHOTO_IN_FRAME                  = getProductPhotoInFrame();
    public static final ProductEntity PRODUCT_PHOTO_BOOK_PREMIUM              = getProductPhotoBookPremium();
    public static final ProductEntity PRODUCT_PHOTO_BOOK_SLIM                  = getProductPhotoBookSlim();
    public static final ProductEntity PRODUCT_PHOTO_BOOK_LIGHT                 = getProductPhotoBookLight();
    public static final ProductEntity PRODUCT_PHOTO_BOOK_SOFT                  = getProductPhotoBookSoft();
    public static final ProductEntity PRODUCT_NOTEBOOKS                        = getProductNotebooks();
    public static final ProductEntity PRODUCT_PHOTO_MAGNETS                    = getProductPhotoMagnets();
    public static final ProductEntity PRODUCT_CALENDARS                        = getProductCalendars();
    public static final ProductEntity PRODUCT_PRINTING_ON_CANVAS              = getProductPrintingOnCanvas();
    public static final ProductEntity PRODUCT_PHOTO_FOAM_BOARD               = getProductPhotoFoamBoard();
    public static final ProductEntity PRODUCT_MODULE_CANVAS_AND_FOAM_BOARD   = getProductModuleCanvasAndFoamBoard();
    public static final ProductEntity PRODUCT_PHOTO_MULTI_FRAME              = getProductPhotoMultiFrame();
    public static final ProductEntity PRODUCT_PHOTO_PILLOW                     = getProductPhotoPillow();
    public static final ProductEntity PRODUCT_PHOTO_PUZZLES_MAGNET            = getProductPhotoPuzzlesMagnet();
    public static final ProductEntity PRODUCT_PHOTO_PUZZLES_CARDBOARD         = getProductPhotoPuzzlesCardboard();
    public static final ProductEntity PRODUCT_CUPS                             = getProductCups();
    public static final ProductEntity PRODUCT_PHOTO_PLATES                    = getProductPhotoPlates();
    public static final ProductEntity PRODUCT_PHONE_CASES                     = getProductPhoneCases();
    public static final ProductEntity PRODUCT_MOUSE_PAD                        = getProductMousePad();
    public static final ProductEntity PRODUCT_T_SHIRTS_FOR_ADULTS             = getProductTShirtsForAdults();
    public static final ProductEntity PRODUCT_T_SHIRTS_FOR_KIDS               = getProductTShirtsForKids();
    public static final ProductEntity PRODUCT_POSTERS                          = getProductPosters();
    public static final ProductEntity PRODUCT_PHOTO_BADGES                    = getProductPhotoBadges();
    public static final ProductEntity PRODUCT_POSTCARDS_SELF_DELIVERY         = getProductPostcardsSelfDelivery();
    public static final ProductEntity PRODUCT_POSTCARDS_SERVICE_DELIVERY      = getProductPostcardsServiceDelivery();
    public static final ProductEntity PRODUCT_PORTRAIT_ON_CANVAS               = getPortraitOnCanvas();

    /**
     * This has to stay below all the product constants. Java runs static initialisers in source
     * order, so if this line moved above them, createAllProducts would read fields that are still
     * null and the list would hold nulls.
     */
    public static final ArrayList<ProductEntity> ALL_PRODUCTS = createAllProducts();

    /**
     * Builds a new mutable list each time it is called. The element order is exactly the order of
     * the add calls below. A new product needs both its own constant and an add line here, or it
     * will not appear in the list.
     */
    private static ArrayList<ProductEntity> createAllProducts() {
        ArrayList<ProductEntity> ALL_PRODUCTS = new ArrayList<>();
        ALL_PRODUCTS.add(PRODUCT_SEASON_PRODUCTS);
        ALL_PRODUCTS.add(PRODUCT_PAINTINGS_DREAM_ART);
        ALL_PRODUCTS.add(PRODUCT_PHOTO_MOSAIC);
        ALL_PRODUCTS.add(PRODUCT_GIFT_CERTIFICATES);
        ALL_PRODUCTS.add(PRODUCT_OTHER);
        ALL_PRODUCTS.add(PRODUCT_PHOTOS);
        ALL_PRODUCTS.add(PRODUCT_PHOTO_STRIP);
        ALL_PRODUCTS.add(PRODUCT_PHOTO_IN_FRAME);
        ALL_PRODUCTS.add(PRODUCT_PHOTO_BOOK_PREMIUM);
        ALL_PRODUCTS.add(PRODUCT_PHOTO_BOOK_SLIM);
        ALL_PRODUCTS.add(PRODUCT_PHOTO_BOOK_LIGHT);
        ALL_PRODUCTS.add(PRODUCT_PHOTO_BOOK_SOFT);
        ALL_PRODUCTS.add(PRODUCT_NOTEBOOKS);
        ALL_PRODUCTS.add(PRODUCT_PHOTO_MAGNETS);
        ALL_PRODUCTS.add(PRODUCT_CALENDARS);
        ALL_PRODUCTS.add(PRODUCT_PRINTING_ON_CANVAS);
        ALL_PRODUCTS.add(PRODUCT_PHOTO_FOAM_BOARD);
        ALL_PRODUCTS.add(PRODUCT_MODULE_CANVAS_AND_FOAM_BOARD);
        ALL_PRODUCTS.add(PRODUCT_PHOTO_MULTI_FRAME);
        ALL_PRODUCTS.add(PRODUCT_PHOTO_PILLOW);
        ALL_PRODUCTS.add(PRODUCT_PHOTO_PUZZLES_MAGNET);
        ALL_PRODUCTS.add(PRODUCT_PHOTO_PUZZLES_CARDBOARD);
        ALL_PRODUCTS.add(PRODUCT_CUPS);
        ALL_PRODUCTS.add(PRODUCT_PHOTO_PLATES);
        ALL_PRODUCTS.add(PRODUCT_PHONE_CASES);
        ALL_PRODUCTS.add(PRODUCT_MOUSE_PAD);
        ALL_PRODUCTS.add(PRODUCT_T_SHIRTS_FOR_ADULTS);
        ALL_PRODUCTS.add(PRODUCT_T_SHIRTS_FOR_KIDS);
        ALL_PRODUCTS.add(PRODUCT_POSTERS);
        ALL_PRODUCTS.add(PRODUCT_PHOTO_BADGES);
        ALL_PRODUCTS.add(PRODUCT_POSTCARDS_SELF_DELIVERY);
        ALL_PRODUCTS.add(PRODUCT_POSTCARDS_SERVICE_DELIVERY);
        ALL_PRODUCTS.add(PRODUCT_PORTRAIT_ON_CANVAS);
        return ALL_PRODUCTS;
    }

    /**
     * Builds the seasonal product with six variants. Only the objects passed to the constructors
     * at the end are returned; the product and variants are not built from anything else.
     */
    private static ProductEntity getProductSeasonProducts() {
        ProductEntity.name("Новогодние подарки");
        ProductEntity.descriptionResId(R$string.ny_products_RU);
        ProductEntity.imageResId(R$drawable.product_min_23);
        ProductEntity.thumbnailImageResId(R$drawable.product_thumbnail_23);
        // The first carousel entry is the same drawable as the main image, so the carousel opens
        // on the picture the product itself shows.
        int[] carouselImagesResId = new int[]{R$drawable.product_min_23, R$drawable.product_min_23_0, R$drawable.product_min_23_1, R$drawable.product_min_23_2, R$drawable.product_min_23_3, R$drawable.product_min_23_4, R$drawable.product_min_23_5, R$drawable.product_min_23_6, R$drawable.product_min_23_7};
        ProductEntity.carouselImagesResId(carouselImagesResId);
        ProductEntity.multiplePhotosMessageResId(0);
        ProductEntity.multiplePhotosMessageWithMinMaxResId(0);
        // An empty array, not null, so code that reads this can loop over it without a null check.
        String[] subInfo = new String[0];
        ProductEntity.subInfo(subInfo);

        // The array size must equal the number of variants filled in below. Any slot left
        // unassigned stays null and is handed on inside the product.
        ProductVariant[] variants = new ProductVariant[6];

        // 1// ny-products-RU-1-balls-with-1-photo
        ProductVariant.textId("ny-products-RU-1-balls-with-1-photo");
        ProductVariant.info("Шарик елочный в подарочной упаковке с одной фото");
        ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE);
        // Built from a string, so the scale is exactly six digits. BigDecimal.equals counts scale,
        // so 490.000000 is not equal to 490. Compare prices with compareTo.
        BigDecimal price0 = new BigDecimal("490.000000");
        ProductVariant.price(price0);
        ProductVariant.catalogPriceDivider(0);
        ProductVariant.minPhotosCount(-1);
        ProductVariant.maxPhotosCount(0);
        ProductVariant.aspectRatio(1.0);
        BigDecimal weight0 = new BigDecimal("0.160000");
        ProductVariant.weight(weight0);
        ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0);
        ProductVariant.templateImageResId(0);
        ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0);
        ProductVariant.imageResId(0);
        ProductVariant.isPhotoSet(false);
        ProductVariant.isMultipleItemsAllowedInOrder(false);
        // One-photo variants pass a count of 0 and zero amounts here. The two-photo variants below
        // pass 2 and repeat their own price.
        AdditionalProductItemParams additionalProductItems0 = new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000"));
        // The arguments are positional and follow the order of the calls above: textId, info,
        // footLine, price, catalogPriceDivider, minPhotosCount, maxPhotosCount, aspectRatio,
        // weight, resolution, templateImageResId, templateCoordinates, imageResId, isPhotoSet,
        // isMultipleItemsAllowedInOrder, extra item params. Several neighbours are plain ints or
        // booleans, so a swap still compiles.
        variants[0] = new ProductVariant("ny-products-RU-1-balls-with-1-photo",
                "Шарик елочный в подарочной упаковке с одной фото",
                ProductVariant.DEFAULT_FOOTLINE, price0, 0, -1, 0, 1.0, weight0, Resolutions.RESOLUTION_0_X_0,
                0, TemplateCoordinates.RECT_0_0_0_0, 0, false, false, additionalProductItems0);

        // 2// ny-products-RU-1-balls-with-2-photos
        ProductVariant.textId("ny-products-RU-1-balls-with-2-photos");
        ProductVariant.info("Шарик елочный в подарочной упаковке с двумя фото");
        ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE);
        BigDecimal price1 = new BigDecimal("549.000000");
        ProductVariant.price(price1);
        ProductVariant.catalogPriceDivider(0);
        ProductVariant.minPhotosCount(2);
        ProductVariant.maxPhotosCount(0);
        ProductVariant.aspectRatio(1.0);
        BigDecimal weight1 = new BigDecimal("0.160000");
        ProductVariant.weight(weight1);
        ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0);
        ProductVariant.templateImageResId(0);
        ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0);
        ProductVariant.imageResId(0);
        ProductVariant.isPhotoSet(false);
        ProductVariant.isMultipleItemsAllowedInOrder(false);
        // For this variant the extra-item weight is the same as its own weight, 0.160000. The
        // two-photo variants further down pass 0.000000 here instead.
        AdditionalProductItemParams additionalProductItems1 = new AdditionalProductItemParams(2, new BigDecimal("549.000000"), new BigDecimal("0.160000"));
        variants[1] = new ProductVariant("ny-products-RU-1-balls-with-2-photos",
                "Шарик елочный в подарочной упаковке с двумя фото",
                ProductVariant.DEFAULT_FOOTLINE, price1, 0, 2, 0, 1.0, weight1, Resolutions.RESOLUTION_0_X_0,
                0, TemplateCoordinates.RECT_0_0_0_0, 0, false, false, additionalProductItems1);

        // 3// ny-products-RU-1-ballbox-in-gift-box-with-1-photo
        ProductVariant.textId("ny-products-RU-1-ballbox-in-gift-box-with-1-photo");
        ProductVariant.info("Шарик-шкатулка елочный в подарочной упаковке с одной фото");
        ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE);
        BigDecimal price2 = new BigDecimal("490.000000");
        ProductVariant.price(price2);
        ProductVariant.catalogPriceDivider(0);
        ProductVariant.minPhotosCount(-1);
        ProductVariant.maxPhotosCount(0);
        ProductVariant.aspectRatio(1.0);
        BigDecimal weight2 = new BigDecimal("0.160000");
        ProductVariant.weight(weight2);
        ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0);
        ProductVariant.templateImageResId(0);
        ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0);
        ProductVariant.imageResId(0);
        ProductVariant.isPhotoSet(false);
        ProductVariant.isMultipleItemsAllowedInOrder(false);
        AdditionalProductItemParams additionalProductItems2 = new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000"));
        variants[2] = new ProductVariant("ny-products-RU-1-ballbox-in-gift-box-with-1-photo",
                "Шарик-шкатулка елочный в подарочной упаковке с одной фото",
                ProductVariant.DEFAULT_FOOTLINE, price2, 0, -1, 0, 1.0, weight2, Resolutions.RESOLUTION_0_X_0,
                0, TemplateCoordinates.RECT_0_0_0_0, 0, false, false, additionalProductItems2);

        // 4// ny-products-RU-1-ballbox-in-gift-box-with-2-photos
        ProductVariant.textId("ny-products-RU-1-ballbox-in-gift-box-with-2-photos");
        ProductVariant.info("Шарик-шкатулка елочный в подарочной упаковке с двумя фото");
        ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE);
        BigDecimal price3 = new BigDecimal("549.000000");
        ProductVariant.price(price3);
        ProductVariant.catalogPriceDivider(0);
        ProductVariant.minPhotosCount(2);
        ProductVariant.maxPhotosCount(0);
        ProductVariant.aspectRatio(1.0);
        BigDecimal weight3 = new BigDecimal("0.160000");
        ProductVariant.weight(weight3);
        ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0);
        ProductVariant.templateImageResId(0);
        ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0);
        ProductVariant.imageResId(0);
        ProductVariant.isPhotoSet(false);
        ProductVariant.isMultipleItemsAllowedInOrder(false);
        AdditionalProductItemParams additionalProductItems3 = new AdditionalProductItemParams(2, new BigDecimal("549.000000"), new BigDecimal("0.000000"));
        variants[3] = new ProductVariant("ny-products-RU-1-ballbox-in-gift-box-with-2-photos",
                "Шарик-шкатулка елочный в подарочной упаковке с двумя фото",
                ProductVariant.DEFAULT_FOOTLINE, price3, 0, 2, 0, 1.0, weight3, Resolutions.RESOLUTION_0_X_0,
                0, TemplateCoordinates.RECT_0_0_0_0, 0, false, false, additionalProductItems3);

        // 5// ny-products-RU-1-Christmas-tree-pendant-bell-with-2-photos
        ProductVariant.textId("ny-products-RU-1-Christmas-tree-pendant-bell-with-2-photos");
        ProductVariant.info("Подвеска на елку колокольчик с двумя фото");
        ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE);
        BigDecimal price4 = new BigDecimal("490.000000");
        ProductVariant.price(price4);
        ProductVariant.catalogPriceDivider(0);
        ProductVariant.minPhotosCount(2);
        ProductVariant.maxPhotosCount(0);
        ProductVariant.aspectRatio(1.0);
        BigDecimal weight4 = new BigDecimal("0.160000");
        ProductVariant.weight(weight4);
        ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0);
        ProductVariant.templateImageResId(0);
        ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0);
        ProductVariant.imageResId(0);
        ProductVariant.isPhotoSet(false);
        ProductVariant.isMultipleItemsAllowedInOrder(false);
        AdditionalProductItemParams additionalProductItems4 = new AdditionalProductItemParams(2, new BigDecimal("490.000000"), new BigDecimal("0.000000"));
        variants[4] = new ProductVariant("ny-products-RU-1-Christmas-tree-pendant-bell-with-2-photos",
                "Подвеска на елку колокольчик с двумя фото",
                ProductVariant.DEFAULT_FOOTLINE, price4, 0, 2, 0, 1.0, weight4, Resolutions.RESOLUTION_0_X_0,
                0, TemplateCoordinates.RECT_0_0_0_0, 0, false, false, additionalProductItems4);

        // 6// ny-products-RU-1-Christmas-tree-pendant-snfk-with-2-photos
        ProductVariant.textId("ny-products-RU-1-Christmas-tree-pendant-snfk-with-2-photos");
        ProductVariant.info("Подвеска на елку снежинка с двумя фото");
        ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE);
        BigDecimal price5 = new BigDecimal("490.000000");
        ProductVariant.price(price5);
        ProductVariant.catalogPriceDivider(0);
        ProductVariant.minPhotosCount(2);
        ProductVariant.maxPhotosCount(0);
        ProductVariant.aspectRatio(1.0);
        BigDecimal weight5 = new BigDecimal("0.160000");
        ProductVariant.weight(weight5);
        ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0);
        ProductVariant.templateImageResId(0);
        ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0);
        ProductVariant.imageResId(0);
        ProductVariant.isPhotoSet(false);
        ProductVariant.isMultipleItemsAllowedInOrder(false);
        AdditionalProductItemParams additionalProductItems5 = new AdditionalProductItemParams(2, new BigDecimal("490.000000"), new BigDecimal("0.000000"));
        variants[5] = new ProductVariant("ny-products-RU-1-Christmas-tree-pendant-snfk-with-2-photos",
                "Подвеска на елку снежинка с двумя фото",
                ProductVariant.DEFAULT_FOOTLINE, price5, 0, 2, 0, 1.0, weight5, Resolutions.RESOLUTION_0_X_0,
                0, TemplateCoordinates.RECT_0_0_0_0, 0, false, false, additionalProductItems5);

        // The name, description, images and carousel given here must match the calls at the top of
        // the method. The returned entity is built only from these constructor arguments.
        ProductEntity product = new ProductEntity("Новогодние подарки",
                R$string.ny_products_RU,
                R$drawable.product_min_23,
                R$drawable.product_thumbnail_23,
                carouselImagesResId,
                0,
                0,
                subInfo,
                variants);
        return product;
    }
}
