/*
 * Builds a fixed catalogue of printable photo products once, when the class is first initialized,
 * and keeps it in public static final fields. Each product field is assigned by calling a static
 * factory method, and ALL_PRODUCTS then gathers those fields into one list. The factory methods
 * below create ProductVariant objects, one per size, colour or finish, either through the
 * sixteen-argument ProductVariant constructor or through a builder. They store the variants in an
 * array and pass it, with the product's name, description, images, messages and sub-info, to a
 * ProductEntity. The one ordering rule is that every product field must be assigned before
 * ALL_PRODUCTS is built, which the declaration order provides.
 */
package com.midavel.FotoPostApp.data.product;

import android.graphics.Rect;

import com.midavel.FotoPostApp.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Репозиторий продуктов в памяти.
 * <p>
 * Заполнение продуктов хардкодом.
 */
public class ProductDataRusInMemoryRepository {

    /**
     * Each constant is computed once, during static initialization of the class, by running its
     * factory method in declaration order. If any factory throws, class initialization fails with
     * ExceptionInInitializerError and every later use of the class fails with
     * NoClassDefFoundError. A malformed BigDecimal string such as "1,5" would cause exactly that,
     * so a typo in one price can take down the whole catalogue. The fields are final, so the
     * references cannot be reassigned, and every reader gets the same entity instance.
     */
    public static final ProductEntity PRODUCT_SEASON_PRODUCTS                 = getProductSeasonProducts();
    public static final ProductEntity PRODUCT_PAINTINGS_DREAM_ART             = getProductPaintingsDreamArt();
    public static final ProductEntity PRODUCT_PHOTO_MOSAIC                    = getProductPhotoMosaic();
    public static final ProductEntity PRODUCT_GIFT_CERTIFICATES                = getProductGiftCertificates();
    public static final ProductEntity PRODUCT_OTHER                            = getProductOtherProducts();
    /**
     * Produced by the builder-based factory, unlike most of the products below, which call the
     * ProductEntity constructor directly; it holds ten print sizes.
     */
    public static final ProductEntity PRODUCT_PHOTOS                          = getProductPhotos();
    public static final ProductEntity PRODUCT_PHOTO_STRIP                      = getProductPhotoStrip();
    public static final ProductEntity PRODUCT_PHOTO_IN_FRAME                  = getProductPhotoInFrame();
    public static final ProductEntity PRODUCT_PHOTO_BOOK_PREMIUM              = getProductPhotoBookPremium();
    public static final ProductEntity PRODUCT_PHOTO_BOOK_SLIM                  = getProductPhotoBookSlim();
    /**
     * Holds five size variants that share one minimum of 40 and one maximum of 300 photos, taken
     * from two locals in getProductPhotoBookLight.
     */
    public static final ProductEntity PRODUCT_PHOTO_BOOK_LIGHT                 = getProductPhotoBookLight();
    /**
     * Holds three size variants that share a minimum of 60 and a maximum of 300 photos, taken from
     * two locals in getProductPhotoBookSoft.
     */
    public static final ProductEntity PRODUCT_PHOTO_BOOK_SOFT                  = getProductPhotoBookSoft();
    public static final ProductEntity PRODUCT_NOTEBOOKS                        = getProductNotebooks();
    public static final ProductEntity PRODUCT_PHOTO_MAGNETS                    = getProductPhotoMagnets();
    /**
     * Holds eleven calendar variants, collected in a list and converted to an array, each with
     * both photo counts fixed at 12.
     */
    public static final ProductEntity PRODUCT_CALENDARS                        = getProductCalendars();
    /**
     * Holds 22 variants: eighteen pass -1 and 0 as photo counts, and four collage variants pass
     * positive minimum and maximum counts.
     */
    public static final ProductEntity PRODUCT_PRINTING_ON_CANVAS              = getProductPrintingOnCanvas();
    public static final ProductEntity PRODUCT_PHOTO_FOAM_BOARD               = getProductPhotoFoamBoard();
    public static final ProductEntity PRODUCT_MODULE_CANVAS_AND_FOAM_BOARD   = getProductModuleCanvasAndFoamBoard();
    public static final ProductEntity PRODUCT_PHOTO_MULTI_FRAME              = getProductPhotoMultiFrame();
    public static final ProductEntity PRODUCT_PHOTO_PILLOW                     = getProductPhotoPillow();
    public static final ProductEntity PRODUCT_PHOTO_PUZZLES_MAGNET            = getProductPhotoPuzzlesMagnet();
    /**
     * Holds two cardboard puzzle variants built from one set of reassigned locals.
     */
    public static final ProductEntity PRODUCT_PHOTO_PUZZLES_CARDBOARD         = getProductPhotoPuzzlesCardboard();
    /**
     * Holds seven variants: six colour mugs with identical numbers and one beer glass with its own
     * price, ratio, weight and resolution.
     */
    public static final ProductEntity PRODUCT_CUPS                             = getProductCups();
    public static final ProductEntity PRODUCT_PHOTO_PLATES                    = getProductPhotoPlates();
    public static final ProductEntity PRODUCT_PHONE_CASES                     = getProductPhoneCases();
    /**
     * Holds a single variant, wrapped in a one-element array when the entity is created.
     */
    public static final ProductEntity PRODUCT_MOUSE_PAD                        = getProductMousePad();
    /**
     * Holds five sizes, S to XXL, that differ only in text id and size label.
     */
    public static final ProductEntity PRODUCT_T_SHIRTS_FOR_ADULTS             = getProductTShirtsForAdults();
    public static final ProductEntity PRODUCT_T_SHIRTS_FOR_KIDS               = getProductTShirtsForKids();
    public static final ProductEntity PRODUCT_POSTERS                          = getProductPosters();
    public static final ProductEntity PRODUCT_PHOTO_BADGES                    = getProductPhotoBadges();
    public static final ProductEntity PRODUCT_POSTCARDS_SELF_DELIVERY         = getProductPostcardsSelfDelivery();
    public static final ProductEntity PRODUCT_POSTCARDS_SERVICE_DELIVERY      = getProductPostcardsServiceDelivery();
    public static final ProductEntity PRODUCT_PORTRAIT_ON_CANVAS               = getPortraitOnCanvas();

    /**
     * This field must stay below every PRODUCT_ constant. Java runs static field initializers in
     * textual order, so when createAllProducts runs, all 33 product fields above already hold
     * their entities. If this line were moved above any of them, the list would silently receive
     * null for each field not yet assigned, and no error would show until a caller touched that
     * element.
     */
    public static final ArrayList<ProductEntity> ALL_PRODUCTS = createAllProducts();

    /**
     * Reads the 33 product constants and adds each exactly once, in the same order in which the
     * fields are declared. Index 0 is therefore the seasonal product and index 32 is the canvas
     * portrait. A new product constant appears in ALL_PRODUCTS only if a matching add call is also
     * placed here. Its position in this sequence sets its index in the list.
     */
    private static ArrayList<ProductEntity> createAllProducts() {
        // A fresh ArrayList is created with default capacity and grows as the 33 entries are
        // added. The instance returned here is the one stored in ALL_PRODUCTS.
        ArrayList<ProductEntity> products = new ArrayList<>();
        products.add(PRODUCT_SEASON_PRODUCTS);
        products.add(PRODUCT_PAINTINGS_DREAM_ART);
        products.add(PRODUCT_PHOTO_MOSAIC);
        products.add(PRODUCT_GIFT_CERTIFICATES);
        products.add(PRODUCT_OTHER);
        // The photo prints product sits at index 5: it comes after the five products added above
        // it.
        products.add(PRODUCT_PHOTOS);
        products.add(PRODUCT_PHOTO_STRIP);
        products.add(PRODUCT_PHOTO_IN_FRAME);
        products.add(PRODUCT_PHOTO_BOOK_PREMIUM);
        products.add(PRODUCT_PHOTO_BOOK_SLIM);
        products.add(PRODUCT_PHOTO_BOOK_LIGHT);
        products.add(PRODUCT_PHOTO_BOOK_SOFT);
        products.add(PRODUCT_NOTEBOOKS);
        products.add(PRODUCT_PHOTO_MAGNETS);
        products.add(PRODUCT_CALENDARS);
        products.add(PRODUCT_PRINTING_ON_CANVAS);
        products.add(PRODUCT_PHOTO_FOAM_BOARD);
        products.add(PRODUCT_MODULE_CANVAS_AND_FOAM_BOARD);
        products.add(PRODUCT_PHOTO_MULTI_FRAME);
        products.add(PRODUCT_PHOTO_PILLOW);
        products.add(PRODUCT_PHOTO_PUZZLES_MAGNET);
        products.add(PRODUCT_PHOTO_PUZZLES_CARDBOARD);
        products.add(PRODUCT_CUPS);
        products.add(PRODUCT_PHOTO_PLATES);
        products.add(PRODUCT_PHONE_CASES);
        products.add(PRODUCT_MOUSE_PAD);
        products.add(PRODUCT_T_SHIRTS_FOR_ADULTS);
        products.add(PRODUCT_T_SHIRTS_FOR_KIDS);
        products.add(PRODUCT_POSTERS);
        products.add(PRODUCT_PHOTO_BADGES);
        products.add(PRODUCT_POSTCARDS_SELF_DELIVERY);
        products.add(PRODUCT_POSTCARDS_SERVICE_DELIVERY);
        products.add(PRODUCT_PORTRAIT_ON_CANVAS);
        // The returned list has 33 entries. Any code that looks up products in ALL_PRODUCTS by
        // position depends on the add order above, so reordering these lines changes which product
        // each index yields.
        return products;
    }

    /**
     * Builds the seasonal gift product with six variants: two tree balls, two ball boxes and two
     * pendants. The balls and ball boxes each come with one or with two photos, and both pendants
     * take two photos. Every value is written out twice, once in the setter-style calls on
     * ProductEntity and ProductVariant and once as a literal or local in the constructor calls.
     * When a price, id or count changes, both copies need the same edit so the two stay in step.
     */
    private static ProductEntity getProductSeasonProducts() {
        ProductEntity.name("Новогодние подарки");
        ProductEntity.descriptionResId(R.string.ny_products_RU);
        ProductEntity.imageResId(R.drawable.product_min_23);
        ProductEntity.thumbnailImageResId(R.drawable.product_thumbnail_23);
        // Nine drawable ids: the main image product_min_23 comes first, followed by
        // product_min_23_0 through product_min_23_7. The same array object is passed again to the
        // ProductEntity constructor at the end.
        int[] carouselImagesResId = new int[]{R.drawable.product_min_23, R.drawable.product_min_23_0, R.drawable.product_min_23_1, R.drawable.product_min_23_2, R.drawable.product_min_23_3, R.drawable.product_min_23_4, R.drawable.product_min_23_5, R.drawable.product_min_23_6, R.drawable.product_min_23_7};
        ProductEntity.carouselImagesResId(carouselImagesResId);
        // Zero is given for both the plain and the min/max multiple-photos message ids, and zero
        // is passed again in the entity constructor. Unlike the photo book products, no message
        // resource is attached here.
        ProductEntity.multiplePhotosMessageResId(0);
        ProductEntity.multiplePhotosMessageWithMinMaxResId(0);
        // An empty array, not null. The same zero-length array is handed to the entity, so code
        // that iterates sub-info sees no items instead of failing.
        String[] subInfo = new String[0];
        ProductEntity.subInfo(subInfo);

        // Sized for exactly six variants, and indices 0 to 5 are each assigned once below. Adding
        // a seventh block without enlarging the array throws ArrayIndexOutOfBoundsException during
        // class initialization. Removing a block leaves a null slot that the entity would then
        // receive.
        ProductVariant[] variants = new ProductVariant[6];

        // 1// ny-products-RU-1-balls-with-1-photo
        ProductVariant.textId("ny-products-RU-1-balls-with-1-photo");
        // The info string is repeated word for word as the second constructor argument below.
        ProductVariant.info("Шарик елочный в подарочной упаковке с одной фото");
        ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE);
        // The price is parsed from a string with six decimal places, so the BigDecimal holds
        // exactly 490 at scale 6. The one-photo ball and ball box both cost 490 and their
        // two-photo versions cost 549.
        BigDecimal price0 = new BigDecimal("490.000000");
        ProductVariant.price(price0);
        ProductVariant.catalogPriceDivider(0);
        // The one-photo variants pass -1 as the minimum photo count and 0 as the maximum. The
        // two-photo variants pass 2 and 0. These literals go to the constructor's sixth and
        // seventh parameters, and those two positions have to change together with the
        // setter-style calls above them.
        ProductVariant.minPhotosCount(-1);
        ProductVariant.maxPhotosCount(0);
        ProductVariant.aspectRatio(1.0);
        // Parsing the string stores exactly 0.16 at scale 6. new BigDecimal(0.16) built from a
        // double would instead carry the binary rounding error of that double into the weight.
        BigDecimal weight0 = new BigDecimal("0.160000");
        ProductVariant.weight(weight0);
        ProductVariant.resolution(Resolutions.RESOLUTION_0_X_0);
        ProductVariant.templateImageResId(0);
        ProductVariant.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0);
        ProductVariant.imageResId(0);
        ProductVariant.isPhotoSet(false);
        ProductVariant.isMultipleItemsAllowedInOrder(false);
        // The one-photo ball passes all-zero additional item parameters. The two-photo variants
        // pass 2 as the first argument, together with a non-zero price.
        AdditionalProductItemParams additionalProductItems0 = new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000"));
        // The constructor takes sixteen positional arguments in this order: text id, info, foot
        // line, price, catalog price divider, min photos, max photos, aspect ratio, weight,
        // resolution, template image id, template coordinates, image id, photo-set flag,
        // multiple-items flag and additional item params. Several neighbouring ints and both
        // booleans share a type, so swapping two of them still compiles and silently changes the
        // meaning.
        variants[0] = new ProductVariant("ny-products-RU-1-balls-with-1-photo",
                "Шарик елочный в подарочной упаковке с одной фото",
                ProductVariant.DEFAULT_FOOTLINE, price0, 0, -1, 0, 1.0, weight0, Resolutions.RESOLUTION_0_X_0,
                0, TemplateCoordinates.RECT_0_0_0_0, 0, false, false, additionalProductItems0);

        // 2// ny-products-RU-1-balls-with-2-photos
        ProductVariant.textId("ny-products-RU-1-balls-with-2-photos");
        ProductVariant.info("Шарик елочный в подарочной упаковке с двумя фото");
        ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE);
        // The two-photo ball costs 549, and its additional params below repeat that 549 with a
        // weight of 0.16.
        BigDecimal price1 = new BigDecimal("549.000000");
        ProductVariant.price(price1);
        ProductVariant.catalogPriceDivider(0);
        // Minimum 2 matches the two photos named in the text id. The maximum stays 0, as it does
        // for every seasonal variant.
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
        // First argument 2 and price 549, the same price as the variant itself. The weight
        // argument of 0.16 equals the variant weight.
        AdditionalProductItemParams additionalProductItems1 = new AdditionalProductItemParams(2, new BigDecimal("549.000000"), new BigDecimal("0.160000"));
        variants[1] = new ProductVariant("ny-products-RU-1-balls-with-2-photos",
                "Шарик елочный в подарочной упаковке с двумя фото",
                ProductVariant.DEFAULT_FOOTLINE, price1, 0, 2, 0, 1.0, weight1, Resolutions.RESOLUTION_0_X_0,
                0, TemplateCoordinates.RECT_0_0_0_0, 0, false, false, additionalProductItems1);

        // 3// ny-products-RU-1-ballbox-in-gift-box-with-1-photo
        ProductVariant.textId("ny-products-RU-1-ballbox-in-gift-box-with-1-photo");
        ProductVariant.info("Шарик-шкатулка елочный в подарочной упаковке с одной фото");
        ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE);
        // The ball box with one photo is priced the same as the plain ball with one photo, 490,
        // and it also passes -1 and 0 as photo counts.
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
        // The two-photo ball box costs 549, mirroring the two-photo ball at index 1.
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
        // Additional params here are (2, 549, 0), with a weight of zero passed as the third
        // argument.
        AdditionalProductItemParams additionalProductItems3 = new AdditionalProductItemParams(2, new BigDecimal("549.000000"), new BigDecimal("0.000000"));
        variants[3] = new ProductVariant("ny-products-RU-1-ballbox-in-gift-box-with-2-photos",
                "Шарик-шкатулка елочный в подарочной упаковке с двумя фото",
                ProductVariant.DEFAULT_FOOTLINE, price3, 0, 2, 0, 1.0, weight3, Resolutions.RESOLUTION_0_X_0,
                0, TemplateCoordinates.RECT_0_0_0_0, 0, false, false, additionalProductItems3);

        // 5// ny-products-RU-1-Christmas-tree-pendant-bell-with-2-photos
        ProductVariant.textId("ny-products-RU-1-Christmas-tree-pendant-bell-with-2-photos");
        ProductVariant.info("Подвеска на елку колокольчик с двумя фото");
        ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE);
        // Both pendant variants, at indices 4 and 5, cost 490 even though they take two photos.
        // Their additional params repeat that 490.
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
        // The pendant's additional item price follows its own variant price of 490, not the 549
        // used by the two-photo ball and ball box.
        AdditionalProductItemParams additionalProductItems4 = new AdditionalProductItemParams(2, new BigDecimal("490.000000"), new BigDecimal("0.000000"));
        variants[4] = new ProductVariant("ny-products-RU-1-Christmas-tree-pendant-bell-with-2-photos",
                "Подвеска на елку колокольчик с двумя фото",
                ProductVariant.DEFAULT_FOOTLINE, price4, 0, 2, 0, 1.0, weight4, Resolutions.RESOLUTION_0_X_0,
                0, TemplateCoordinates.RECT_0_0_0_0, 0, false, false, additionalProductItems4);

        // 6// ny-products-RU-1-Christmas-tree-pendant-snfk-with-2-photos
        ProductVariant.textId("ny-products-RU-1-Christmas-tree-pendant-snfk-with-2-photos");
        ProductVariant.info("Подвеска на елку снежинка с двумя фото");
        ProductVariant.footLine(ProductVariant.DEFAULT_FOOTLINE);
        // The snowflake pendant copies every numeric value of the bell pendant. Only the text id
        // and info string differ.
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
        // This fills the last of the six slots, so no element of variants is null when the entity
        // is created.
        variants[5] = new ProductVariant("ny-products-RU-1-Christmas-tree-pendant-snfk-with-2-photos",
                "Подвеска на елку снежинка с двумя фото",
                ProductVariant.DEFAULT_FOOTLINE, price5, 0, 2, 0, 1.0, weight5, Resolutions.RESOLUTION_0_X_0,
                0, TemplateCoordinates.RECT_0_0_0_0, 0, false, false, additionalProductItems5);

        // The nine ProductEntity arguments are the name, description id, main image id, thumbnail
        // id, carousel ids, multiple-photos message id, min/max message id, sub-info and variants,
        // in that order. The values repeat what the setter-style calls at the top of the method
        // were given.
        ProductEntity product = new ProductEntity("Новогодние подарки",
                R.string.ny_products_RU,
                R.drawable.product_min_23,
                R.drawable.product_thumbnail_23,
                carouselImagesResId,
                0,
                0,
                subInfo,
                variants);
        return product;
    }


    /**
     * Builds the photo prints product with its ten size variants.
     */
    private static ProductEntity getProductPhotos() {
        // Uses builders instead of positional constructors. The product builder collects the
        // entity's fields, and one ProductVariant builder is reused for all ten variants. Each
        // build() call produces the next array element, and product.build() at the end turns the
        // collected fields into the entity.
        String name = "Фотографии";
        final ProductEntity.ProductEntityBuilder product = ProductEntity.builder();
        product.name(name);
        // The description, main image and thumbnail ids are set on the builder once. Nothing later
        // in the method overrides them.
        product.descriptionResId(R.string.fotoghrafii_rus);
        product.imageResId(R.drawable.group_photo);
        product.thumbnailImageResId(R.drawable.product_thumbnail_3);
        // Seven drawable ids, product_min_3_0 through product_min_3_6. The main image set above,
        // group_photo, is not among them.
        product.carouselImagesResId(new int[]{
                R.drawable.product_min_3_0,
                R.drawable.product_min_3_1,
                R.drawable.product_min_3_2,
                R.drawable.product_min_3_3,
                R.drawable.product_min_3_4,
                R.drawable.product_min_3_5,
                R.drawable.product_min_3_6
        });
        product.multiplePhotosMessageResId(0);
        product.multiplePhotosMessageWithMinMaxResId(0);
        // Two sub-info labels, matte and gloss. This is one of the few products in the class with
        // a non-empty sub-info array.
        product.subInfo(new String[]{"Мат", "Глянец"});
        // Ten slots for ten sizes, filled at indices 0 to 9 in ascending size order. The slot
        // count must match the number of build() calls: a missing call leaves a null, and an extra
        // one overflows the array.
        final ProductVariant[] variants = new ProductVariant[10];
        // A single builder serves all ten variants. Every setter is called again before each
        // build(), so no variant depends on what the previous block set. A new block should also
        // set all sixteen values.
        final ProductVariant.ProductVariantBuilder variantBuilder = ProductVariant.builder();

        variantBuilder.textId("fotoghrafii-10x10");
        variantBuilder.info("10x10");
        variantBuilder.footLine(ProductVariant.DEFAULT_FOOTLINE);
        // Sixteen is the price of the smallest print and also of the Polaroid-style 10x10 below.
        variantBuilder.price(new BigDecimal("16.000000"));
        // The print variants use the ProductVariant defaults for the divider and both photo
        // counts, where the seasonal and canvas variants pass literal numbers.
        variantBuilder.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER);
        variantBuilder.minPhotosCount(ProductVariant.DEFAULT_MIN_PHOTOS_COUNT);
        variantBuilder.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT);
        // The aspect ratio is the width divided by the height of the size in the info text: 10/10
        // gives 1.0.
        variantBuilder.aspectRatio(1.0);
        variantBuilder.weight(new BigDecimal("0.003000"));
        variantBuilder.resolution(Resolutions.RESOLUTION_670_X_670);
        // All ten sizes use the same square template drawable and the zero rectangle constant for
        // template coordinates.
        variantBuilder.templateImageResId(R.drawable.framed_prints_square_eng);
        variantBuilder.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0);
        variantBuilder.imageResId(0);
        variantBuilder.isPhotoSet(false);
        variantBuilder.isMultipleItemsAllowedInOrder(false);
        // Every print variant gets all-zero additional item parameters, and a new instance is
        // created for each build() call.
        variantBuilder.additionalProductItemParams(new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000")));
        // variants[0] is created here; the builder's next calls overwrite every field for the
        // Polaroid-style variant.
        variants[0] = variantBuilder.build();
        // The Polaroid-style variant copies every 10x10 value, including price 16, weight 0.003
        // and the 670-square resolution constant. Only its text id and info differ.
        variantBuilder.textId("fotoghrafii-10x10-polaroid");
        variantBuilder.info("10x10 Polaroid-style");
        variantBuilder.footLine(ProductVariant.DEFAULT_FOOTLINE);
        variantBuilder.price(new BigDecimal("16.000000"));
        variantBuilder.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER);
        variantBuilder.minPhotosCount(ProductVariant.DEFAULT_MIN_PHOTOS_COUNT);
        variantBuilder.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT);
        variantBuilder.aspectRatio(1.0);
        variantBuilder.weight(new BigDecimal("0.003000"));
        variantBuilder.resolution(Resolutions.RESOLUTION_670_X_670);
        variantBuilder.templateImageResId(R.drawable.framed_prints_square_eng);
        variantBuilder.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0);
        variantBuilder.imageResId(0);
        variantBuilder.isPhotoSet(false);
        variantBuilder.isMultipleItemsAllowedInOrder(false);
        variantBuilder.additionalProductItemParams(new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000")));
        variants[1] = variantBuilder.build();
        variantBuilder.textId("fotoghrafii-10x15");
        variantBuilder.info("10x15");
        variantBuilder.footLine(ProductVariant.DEFAULT_FOOTLINE);
        variantBuilder.price(new BigDecimal("20.000000"));
        variantBuilder.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER);
        variantBuilder.minPhotosCount(ProductVariant.DEFAULT_MIN_PHOTOS_COUNT);
        variantBuilder.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT);
        // 0.6666666666666666 is 10/15 at double precision, the width-to-height ratio of the 10x15
        // print.
        variantBuilder.aspectRatio(0.6666666666666666);
        variantBuilder.weight(new BigDecimal("0.003000"));
        // The resolution constant changes to a non-square one here, while the template drawable
        // stays the same square one as for 10x10.
        variantBuilder.resolution(Resolutions.RESOLUTION_670_X_990);
        variantBuilder.templateImageResId(R.drawable.framed_prints_square_eng);
        variantBuilder.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0);
        variantBuilder.imageResId(0);
        variantBuilder.isPhotoSet(false);
        variantBuilder.isMultipleItemsAllowedInOrder(false);
        variantBuilder.additionalProductItemParams(new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000")));
        variants[2] = variantBuilder.build();
        variantBuilder.textId("fotoghrafii-13x18");
        variantBuilder.info("13x18");
        variantBuilder.footLine(ProductVariant.DEFAULT_FOOTLINE);
        // The 13x18 print costs 30 and weighs 0.005.
        variantBuilder.price(new BigDecimal("30.000000"));
        variantBuilder.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER);
        variantBuilder.minPhotosCount(ProductVariant.DEFAULT_MIN_PHOTOS_COUNT);
        variantBuilder.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT);
        // 0.7222222222222222 is 13/18, following the size in the info text.
        variantBuilder.aspectRatio(0.7222222222222222);
        variantBuilder.weight(new BigDecimal("0.005000"));
        variantBuilder.resolution(Resolutions.RESOLUTION_830_X_1160);
        variantBuilder.templateImageResId(R.drawable.framed_prints_square_eng);
        variantBuilder.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0);
        variantBuilder.imageResId(0);
        variantBuilder.isPhotoSet(false);
        variantBuilder.isMultipleItemsAllowedInOrder(false);
        variantBuilder.additionalProductItemParams(new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000")));
        variants[3] = variantBuilder.build();
        variantBuilder.textId("fotoghrafii-15x15");
        variantBuilder.info("15x15");
        variantBuilder.footLine(ProductVariant.DEFAULT_FOOTLINE);
        // The 15x15 and 15x20 prints share price 40 and weight 0.006. Only their aspect ratio and
        // resolution constant differ.
        variantBuilder.price(new BigDecimal("40.000000"));
        variantBuilder.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER);
        variantBuilder.minPhotosCount(ProductVariant.DEFAULT_MIN_PHOTOS_COUNT);
        variantBuilder.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT);
        variantBuilder.aspectRatio(1.0);
        variantBuilder.weight(new BigDecimal("0.006000"));
        variantBuilder.resolution(Resolutions.RESOLUTION_990_X_990);
        variantBuilder.templateImageResId(R.drawable.framed_prints_square_eng);
        variantBuilder.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0);
        variantBuilder.imageResId(0);
        variantBuilder.isPhotoSet(false);
        variantBuilder.isMultipleItemsAllowedInOrder(false);
        variantBuilder.additionalProductItemParams(new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000")));
        variants[4] = variantBuilder.build();
        variantBuilder.textId("fotoghrafii-15x20");
        variantBuilder.info("15x20");
        variantBuilder.footLine(ProductVariant.DEFAULT_FOOTLINE);
        variantBuilder.price(new BigDecimal("40.000000"));
        variantBuilder.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER);
        variantBuilder.minPhotosCount(ProductVariant.DEFAULT_MIN_PHOTOS_COUNT);
        variantBuilder.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT);
        // 0.75 is 15/20, the ratio of the 15x20 print.
        variantBuilder.aspectRatio(0.75);
        variantBuilder.weight(new BigDecimal("0.006000"));
        variantBuilder.resolution(Resolutions.RESOLUTION_990_X_1320);
        variantBuilder.templateImageResId(R.drawable.framed_prints_square_eng);
        variantBuilder.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0);
        variantBuilder.imageResId(0);
        variantBuilder.isPhotoSet(false);
        variantBuilder.isMultipleItemsAllowedInOrder(false);
        variantBuilder.additionalProductItemParams(new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000")));
        variants[5] = variantBuilder.build();
        variantBuilder.textId("fotoghrafii-20x20");
        variantBuilder.info("20x20");
        variantBuilder.footLine(ProductVariant.DEFAULT_FOOTLINE);
        // The 20x20 and 20x30 prints both cost 80 and weigh 0.012.
        variantBuilder.price(new BigDecimal("80.000000"));
        variantBuilder.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER);
        variantBuilder.minPhotosCount(ProductVariant.DEFAULT_MIN_PHOTOS_COUNT);
        variantBuilder.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT);
        variantBuilder.aspectRatio(1.0);
        variantBuilder.weight(new BigDecimal("0.012000"));
        variantBuilder.resolution(Resolutions.RESOLUTION_1320_X_1320);
        variantBuilder.templateImageResId(R.drawable.framed_prints_square_eng);
        variantBuilder.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0);
        variantBuilder.imageResId(0);
        variantBuilder.isPhotoSet(false);
        variantBuilder.isMultipleItemsAllowedInOrder(false);
        variantBuilder.additionalProductItemParams(new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000")));
        variants[6] = variantBuilder.build();
        variantBuilder.textId("fotoghrafii-20x30");
        variantBuilder.info("20x30");
        variantBuilder.footLine(ProductVariant.DEFAULT_FOOTLINE);
        variantBuilder.price(new BigDecimal("80.000000"));
        variantBuilder.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER);
        variantBuilder.minPhotosCount(ProductVariant.DEFAULT_MIN_PHOTOS_COUNT);
        variantBuilder.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT);
        // 20/30 gives the same 0.666... ratio as 10x15, paired with a larger resolution constant.
        variantBuilder.aspectRatio(0.6666666666666666);
        variantBuilder.weight(new BigDecimal("0.012000"));
        variantBuilder.resolution(Resolutions.RESOLUTION_1320_X_1980);
        variantBuilder.templateImageResId(R.drawable.framed_prints_square_eng);
        variantBuilder.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0);
        variantBuilder.imageResId(0);
        variantBuilder.isPhotoSet(false);
        variantBuilder.isMultipleItemsAllowedInOrder(false);
        variantBuilder.additionalProductItemParams(new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000")));
        variants[7] = variantBuilder.build();
        variantBuilder.textId("fotoghrafii-30x30");
        variantBuilder.info("30x30");
        variantBuilder.footLine(ProductVariant.DEFAULT_FOOTLINE);
        // The two largest sizes, 30x30 and 30x40, both cost 150 and weigh 0.024, twice the weight
        // of the 20 cm sizes.
        variantBuilder.price(new BigDecimal("150.000000"));
        variantBuilder.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER);
        variantBuilder.minPhotosCount(ProductVariant.DEFAULT_MIN_PHOTOS_COUNT);
        variantBuilder.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT);
        variantBuilder.aspectRatio(1.0);
        variantBuilder.weight(new BigDecimal("0.024000"));
        variantBuilder.resolution(Resolutions.RESOLUTION_1980_X_1980);
        variantBuilder.templateImageResId(R.drawable.framed_prints_square_eng);
        variantBuilder.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0);
        variantBuilder.imageResId(0);
        variantBuilder.isPhotoSet(false);
        variantBuilder.isMultipleItemsAllowedInOrder(false);
        variantBuilder.additionalProductItemParams(new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000")));
        variants[8] = variantBuilder.build();
        variantBuilder.textId("fotoghrafii-30x40");
        variantBuilder.info("30x40");
        variantBuilder.footLine(ProductVariant.DEFAULT_FOOTLINE);
        variantBuilder.price(new BigDecimal("150.000000"));
        variantBuilder.catalogPriceDivider(ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER);
        variantBuilder.minPhotosCount(ProductVariant.DEFAULT_MIN_PHOTOS_COUNT);
        variantBuilder.maxPhotosCount(ProductVariant.DEFAULT_MAX_PHOTOS_COUNT);
        // 0.75 is 30/40, the same ratio as the 15x20 print.
        variantBuilder.aspectRatio(0.75);
        variantBuilder.weight(new BigDecimal("0.024000"));
        variantBuilder.resolution(Resolutions.RESOLUTION_1980_X_2610);
        variantBuilder.templateImageResId(R.drawable.framed_prints_square_eng);
        variantBuilder.templateCoordinates(TemplateCoordinates.RECT_0_0_0_0);
        variantBuilder.imageResId(0);
        variantBuilder.isPhotoSet(false);
        variantBuilder.isMultipleItemsAllowedInOrder(false);
        variantBuilder.additionalProductItemParams(new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000")));
        // The tenth and last build(); all slots from 0 to 9 are now filled.
        variants[9] = variantBuilder.build();
        // The array goes to the product builder only after all ten elements exist, so the entity
        // never receives a partly filled array.
        product.variants(variants);
        // build() produces the ProductEntity that PRODUCT_PHOTOS holds.
        return product.build();
    }


    // Builds the "Light" photo book product with its five size variants.
    private static ProductEntity getProductPhotoBookLight() {
        // The product name is written as Unicode escape sequences. The same escaped literal
        // appears again in the final ProductEntity call, so both copies have to be edited
        // together.
        ProductEntity.name("\u0424\u043e\u0442\u043e\u041a\u043d\u0438\u0433\u0438 \"\u041b\u0430\u0439\u0442\"");
        // The description, image, thumbnail, carousel and message ids are kept in locals so that
        // the final constructor call reuses exactly the values given to the setter-style calls.
        int descriptionResId = R.string.photo_book_RU_light_rus;
        ProductEntity.descriptionResId(descriptionResId);
        int imageResId = R.drawable.product_min_28;
        ProductEntity.imageResId(imageResId);
        int thumbnailImageResId = R.drawable.product_thumbnail_28;
        ProductEntity.thumbnailImageResId(thumbnailImageResId);
        // Seven drawable ids: the main image product_min_28 first, then product_min_28_0 through
        // product_min_28_5.
        int[] carouselImagesResId = {R.drawable.product_min_28, R.drawable.product_min_28_0,
                R.drawable.product_min_28_1, R.drawable.product_min_28_2, R.drawable.product_min_28_3,
                R.drawable.product_min_28_4, R.drawable.product_min_28_5};
        ProductEntity.carouselImagesResId(carouselImagesResId);
        // A real multiple-photos message id is attached here, while the min/max variant of the
        // message stays 0.
        int multiplePhotosMessageResId = R.string.multiple_photos_message_photo_books_light;
        ProductEntity.multiplePhotosMessageResId(multiplePhotosMessageResId);
        ProductEntity.multiplePhotosMessageWithMinMaxResId(0);
        String[] subInfo = new String[0];
        ProductEntity.subInfo(subInfo);
        // Five slots for five sizes, filled at indices 0 to 4.
        ProductVariant[] variants = new ProductVariant[5];

        ProductVariant.textId("photo-book-RU-light-20x22");
        // The info strings in this method are also escape sequences. Each one is repeated verbatim
        // as the second argument of its constructor call.
        ProductVariant.info("20\u044520 \u0441\u043c");
        String footLine0 = ProductVariant.DEFAULT_FOOTLINE;
        ProductVariant.footLine(footLine0);
        // The smallest Light book costs 2490. The later sizes cost 2990, 2990, 3490 and 3990.
        BigDecimal price0 = new BigDecimal("2490.000000");
        ProductVariant.price(price0);
        // The divider is boxed into an Integer local holding DEFAULT_CATALOG_PRICE_DIVIDER and
        // passed straight to the constructor. Each variant repeats this with its own local.
        Integer divider0 = ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER;
        ProductVariant.catalogPriceDivider(divider0);
        // minPhotosCount 40 and maxPhotosCount 300 are declared once and reused by all five
        // variants. Changing either value here changes it for every Light size.
        Integer minPhotosCount = 40;
        ProductVariant.minPhotosCount(minPhotosCount);
        Integer maxPhotosCount = 300;
        ProductVariant.maxPhotosCount(maxPhotosCount);
        // 0.9090909090909091 is 20/22, from the 20x22 in the text id. The same number is written
        // again as a literal in the constructor call.
        ProductVariant.aspectRatio(0.9090909090909091);
        BigDecimal weight0 = new BigDecimal("0.540000");
        ProductVariant.weight(weight0);
        // Every Light variant passes RESOLUTION_0_X_0, template image 0 and the zero rectangle, so
        // none of them carries a fixed pixel size or template.
        int[] resolution0 = Resolutions.RESOLUTION_0_X_0;
        ProductVariant.resolution(resolution0);
        ProductVariant.templateImageResId(0);
        Rect coordinates0 = TemplateCoordinates.RECT_0_0_0_0;
        ProductVariant.templateCoordinates(coordinates0);
        ProductVariant.imageResId(0);
        ProductVariant.isPhotoSet(false);
        ProductVariant.isMultipleItemsAllowedInOrder(false);
        // The smallest size passes additional params (2, 70, 0.027). Price and weight grow with
        // size to 80/0.038 for both 20x30 books, then 90/0.057 and 100/0.076.
        AdditionalProductItemParams params0 = new AdditionalProductItemParams(2, new BigDecimal("70.000000"),
                new BigDecimal("0.027000"));
        // The constructor gets the locals plus the aspect ratio written a second time as a double
        // literal. Both copies must agree, since only the constructor arguments appear in the
        // array.
        variants[0] = new ProductVariant("photo-book-RU-light-20x22", "20\u044520 \u0441\u043c", footLine0, price0,
                divider0, minPhotosCount, maxPhotosCount, 0.9090909090909091, weight0, resolution0, 0, coordinates0,
                0, false, false, params0);

        ProductVariant.textId("photo-book-RU-light-20x30");
        ProductVariant.info("20\u044530 \u0441\u043c \u0432\u0435\u0440\u0442\u0438\u043a\u0430\u043b\u044c\u043d\u0430\u044f");
        String footLine1 = ProductVariant.DEFAULT_FOOTLINE;
        ProductVariant.footLine(footLine1);
        // The vertical and horizontal 20x30 books share price 2990 and weight 0.76.
        BigDecimal price1 = new BigDecimal("2990.000000");
        ProductVariant.price(price1);
        Integer divider1 = ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER;
        ProductVariant.catalogPriceDivider(divider1);
        ProductVariant.minPhotosCount(minPhotosCount);
        ProductVariant.maxPhotosCount(maxPhotosCount);
        // 0.6666666666666666 is 20/30, matching the 20x30 text id.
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
        // 1.3636363636363635 is 30/22, following the 30x22 text id. It is above 1 because the
        // first dimension is the larger one.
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
        // The 30x32 book costs 3490 and weighs 1.14.
        BigDecimal price3 = new BigDecimal("3490.000000");
        ProductVariant.price(price3);
        Integer divider3 = ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER;
        ProductVariant.catalogPriceDivider(divider3);
        ProductVariant.minPhotosCount(minPhotosCount);
        ProductVariant.maxPhotosCount(maxPhotosCount);
        // 0.9375 is 30/32, from the 30x32 text id.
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
        // The largest Light book costs 3990 and weighs 1.52.
        BigDecimal price4 = new BigDecimal("3990.000000");
        ProductVariant.price(price4);
        Integer divider4 = ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER;
        ProductVariant.catalogPriceDivider(divider4);
        ProductVariant.minPhotosCount(minPhotosCount);
        ProductVariant.maxPhotosCount(maxPhotosCount);
        // 1.3333333333333333 equals 4/3. It is written again as the same literal in the
        // constructor below.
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

        // The entity gets the escaped name, the locals set above, 0 for the min/max message id and
        // the five variants.
        return new ProductEntity("\u0424\u043e\u0442\u043e\u041a\u043d\u0438\u0433\u0438 \"\u041b\u0430\u0439\u0442\"",
                descriptionResId, imageResId, thumbnailImageResId, carouselImagesResId, multiplePhotosMessageResId,
                0, subInfo, variants);
    }

    // Builds the "Soft" photo book product with its three size variants.
    private static ProductEntity getProductPhotoBookSoft() {
        // Another escaped product name. It is repeated as the first argument of the return
        // statement, so both copies must change together.
        ProductEntity.name("\u0424\u043e\u0442\u043e\u041a\u043d\u0438\u0433\u0438 \"\u0421\u043e\u0444\u0442\"");
        int descriptionResId = R.string.photo_book_RU_soft_rus;
        ProductEntity.descriptionResId(descriptionResId);
        int imageResId = R.drawable.product_min_31;
        ProductEntity.imageResId(imageResId);
        // The thumbnail local holds product_min_31, the same drawable as the main image.
        int thumbnailImageResId = R.drawable.product_min_31;
        ProductEntity.thumbnailImageResId(thumbnailImageResId);
        // Five carousel ids: product_min_31 followed by product_min_31_0 through product_min_31_3.
        int[] carouselImagesResId = {R.drawable.product_min_31, R.drawable.product_min_31_0,
                R.drawable.product_min_31_1, R.drawable.product_min_31_2, R.drawable.product_min_31_3};
        ProductEntity.carouselImagesResId(carouselImagesResId);
        // As for the Light book, a dedicated multiple-photos message id is passed, and the min/max
        // message id is 0.
        int multiplePhotosMessageResId = R.string.multiple_photos_message_photo_books_soft;
        ProductEntity.multiplePhotosMessageResId(multiplePhotosMessageResId);
        ProductEntity.multiplePhotosMessageWithMinMaxResId(0);
        String[] subInfo = new String[0];
        ProductEntity.subInfo(subInfo);
        // Three slots, filled at indices 0 to 2.
        ProductVariant[] variants = new ProductVariant[3];

        ProductVariant.textId("photo-book-RU-soft-20x20");
        ProductVariant.info("20\u044520 \u0441\u043c");
        String footLine0 = ProductVariant.DEFAULT_FOOTLINE;
        ProductVariant.footLine(footLine0);
        // The Soft prices follow the Light book's first three: 2490 for 20x20 and 2990 for each
        // 20x30.
        BigDecimal price0 = new BigDecimal("2490.000000");
        ProductVariant.price(price0);
        Integer divider0 = ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER;
        ProductVariant.catalogPriceDivider(divider0);
        // Soft requires a minimum of 60 photos and shares the maximum of 300 through these two
        // locals. All three variants read them.
        Integer minPhotosCount = 60;
        ProductVariant.minPhotosCount(minPhotosCount);
        Integer maxPhotosCount = 300;
        ProductVariant.maxPhotosCount(maxPhotosCount);
        // Each of the three Soft variants passes 1.0 as its aspect ratio, both in the setter-style
        // call and in the constructor.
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
        // The additional params (2, 70, 0.027) are identical to those of the Light 20x22 book.
        // Both 20x30 Soft variants below use (2, 80, 0.038).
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

        ProductVariant.textId("photo-book-RU-light-20x30-horizontal");
        ProductVariant.info("20\u044530 \u0441\u043c \u0433\u043e\u0440\u0438\u0437\u043e\u043d\u0442\u0430\u043b\u044c\u043d\u0430\u044f");
        String footLine2 = ProductVariant.DEFAULT_FOOTLINE;
        ProductVariant.footLine(footLine2);
        // The horizontal 20x30 has the same price of 2990 and weight of 0.76 as the vertical one
        // at index 1.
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
        // The last slot, index 2; after this the array has no null entries.
        variants[2] = new ProductVariant("photo-book-RU-light-20x30-horizontal",
                "20\u044530 \u0441\u043c \u0433\u043e\u0440\u0438\u0437\u043e\u043d\u0442\u0430\u043b\u044c\u043d\u0430\u044f",
                footLine2, price2, divider2, minPhotosCount, maxPhotosCount, 1.0, weight2, resolution2, 0,
                coordinates2, 0, false, false, params2);

        // Returns three variants under the escaped Soft name. As in the Light product, the min/max
        // message id passed is 0.
        return new ProductEntity("\u0424\u043e\u0442\u043e\u041a\u043d\u0438\u0433\u0438 \"\u0421\u043e\u0444\u0442\"",
                descriptionResId, imageResId, thumbnailImageResId, carouselImagesResId, multiplePhotosMessageResId,
                0, subInfo, variants);
    }


    // Builds the calendar product entry with its variants.
    private static ProductEntity getProductCalendars() {

        // Every product field and variant field is declared up front as a local and then
        // reassigned for each variant. Each constructor call reads whatever values were assigned
        // just before it, so all sixteen locals need a fresh assignment in each block.
        String productTextId;
        Integer productDescriptionResId;
        String[] productSubInfo;
        Integer multiplePhotosMessageResId;
        Integer multiplePhotosMessageWithMinMaxResId;
        Integer productImageResId;
        Integer productThumbnailImageResId;
        int[] productCarouselImagesResId;
        ProductVariant[] productVariants;

        // Variants are collected in a growable list rather than a fixed array. Adding or removing
        // a block therefore needs no size change, and the list is turned into an array at the end.
        List<ProductVariant> variants = new ArrayList<>();
        //Variant params
        String variantTextId;
        String variantInfoText;
        String variantFootlineText;
        BigDecimal variantPrice;
        Integer variantCatalogPriceDivider;
        Integer variantMinPhotos;
        Integer variantMaxPhotos;
        Double variantFormatAspectRatio;
        BigDecimal variantWeight;
        int[] variantResolution;
        int variantTemplateImageResId;
        Rect variantTemplateCoordinates;
        int variantImageResId;
        boolean variantIsPhotoSet;
        boolean variantIsMultipleItemsAllowedInOrder;
        AdditionalProductItemParams variantAdditionalProductItemParams;
        //Variant Creation
        ProductVariant variant;

        //Set product params
        productTextId = "Календари";
        productDescriptionResId = R.string.calendar_RU_rus;
        productImageResId = R.drawable.product_min_17;
        productThumbnailImageResId = R.drawable.product_thumbnail_17;
        // Seven drawable ids, starting with the main image product_min_17.
        productCarouselImagesResId = new int[] {R.drawable.product_min_17, R.drawable.product_min_17_0, R.drawable.product_min_17_1, R.drawable.product_min_17_2, R.drawable.product_min_17_3, R.drawable.product_min_17_4, R.drawable.product_min_17_5};
        // A calendar-specific multiple-photos message id is used, and the min/max message id below
        // is 0.
        multiplePhotosMessageResId = R.string.multiple_photos_message_calendar;
        multiplePhotosMessageWithMinMaxResId = 0;

        // An empty array from an empty initializer, not null.
        productSubInfo = new String[] {};

        //Create first product variant and add to list
        variantTextId = "calendar-RU-table-15x20-horizontal-glass";
        // Calendar variants pass their own foot line string instead of DEFAULT_FOOTLINE:
        // Настольный for the two desk variants, Настенный for the five wall variants and Магнитный
        // for the four magnetic ones.
        variantInfoText = "15х20 \"домик\" горизонтальный";
        variantFootlineText = "Настольный";
        variantPrice = new BigDecimal("590.000000");
        variantCatalogPriceDivider = ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER;
        // The chained assignment runs right to left: variantMaxPhotos gets the boxed 12, and
        // variantMinPhotos then takes the same value. Every calendar block repeats this, so all
        // eleven variants have both counts at 12.
        variantMinPhotos = variantMaxPhotos = 12;
        variantFormatAspectRatio = 1.0;
        variantWeight = new BigDecimal("0.200000");
        variantResolution = Resolutions.RESOLUTION_0_X_0;
        variantTemplateImageResId = 0;
        variantTemplateCoordinates = TemplateCoordinates.RECT_0_0_0_0;
        variantImageResId = 0;
        variantIsPhotoSet = false;
        variantIsMultipleItemsAllowedInOrder = false;
        // All eleven calendar variants pass all-zero additional params, each as a new instance.
        variantAdditionalProductItemParams = new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000"));
        //ProductVariant Creation
        variant = new ProductVariant(
                variantTextId,
                variantInfoText,
                variantFootlineText,
                variantPrice,
                //*Order Restriction parameters
                variantCatalogPriceDivider,
                variantMinPhotos,
                variantMaxPhotos,
                variantFormatAspectRatio,
                variantWeight,
                variantResolution,
                variantTemplateImageResId,
                variantTemplateCoordinates,
                variantImageResId,
                variantIsPhotoSet,
                variantIsMultipleItemsAllowedInOrder,
                variantAdditionalProductItemParams
        );
        // This becomes index 0 of the final array, since the list keeps insertion order.
        variants.add(variant);
        //Second product variant created. Add to list
        variantTextId = "calendar-RU-table-15x20-vertical-glass";
        variantInfoText = "15х20 \"домик\" вертикальный";
        variantFootlineText = "Настольный";
        variantPrice = new BigDecimal("590.000000");
        variantCatalogPriceDivider = ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER;
        variantMinPhotos = variantMaxPhotos = 12;
        variantFormatAspectRatio = 1.0;
        variantWeight = new BigDecimal("0.200000");
        variantResolution = Resolutions.RESOLUTION_0_X_0;
        variantTemplateImageResId = 0;
        variantTemplateCoordinates = TemplateCoordinates.RECT_0_0_0_0;
        variantImageResId = 0;
        variantIsPhotoSet = false;
        variantIsMultipleItemsAllowedInOrder = false;
        variantAdditionalProductItemParams = new AdditionalProductItemParams(0,new BigDecimal("0.000000"), new BigDecimal("0.000000"));
        variant = new ProductVariant(
                variantTextId,
                variantInfoText,
                variantFootlineText,
                variantPrice,
                //*Order Restriction parameters
                variantCatalogPriceDivider,
                variantMinPhotos,
                variantMaxPhotos,
                variantFormatAspectRatio,
                variantWeight,
                variantResolution,
                variantTemplateImageResId,
                variantTemplateCoordinates,
                variantImageResId,
                variantIsPhotoSet,
                variantIsMultipleItemsAllowedInOrder,
                variantAdditionalProductItemParams
        );
        variants.add(variant);
        //Third product variant created. Add to list
        variantTextId = "calendar-RU-20x20-glass";
        variantInfoText = "20x20";
        variantFootlineText = "Настенный";
        // The 20x20 wall calendar costs 890 and passes 1.5 as its aspect ratio.
        variantPrice = new BigDecimal("890.000000");
        variantCatalogPriceDivider = ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER;
        variantMinPhotos = variantMaxPhotos = 12;
        variantFormatAspectRatio = 1.5;
        variantWeight = new BigDecimal("0.200000");
        variantResolution = Resolutions.RESOLUTION_0_X_0;
        variantTemplateImageResId = 0;
        variantTemplateCoordinates = TemplateCoordinates.RECT_0_0_0_0;
        variantImageResId = 0;
        variantIsPhotoSet = false;
        variantIsMultipleItemsAllowedInOrder = false;
        variantAdditionalProductItemParams = new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000"));
        variant = new ProductVariant(
                variantTextId,
                variantInfoText,
                variantFootlineText,
                variantPrice,
                //*Order Restriction parameters
                variantCatalogPriceDivider,
                variantMinPhotos,
                variantMaxPhotos,
                variantFormatAspectRatio,
                variantWeight,
                variantResolution,
                variantTemplateImageResId,
                variantTemplateCoordinates,
                variantImageResId,
                variantIsPhotoSet,
                variantIsMultipleItemsAllowedInOrder,
                variantAdditionalProductItemParams
        );
        variants.add(variant);
        //Fourth product variant created. Add to list
        variantTextId = "calendar-RU-30x30-glass";
        variantInfoText = "30x30";
        variantFootlineText = "Настенный";
        // The 30x30 wall calendar costs 1290 and weighs 0.3.
        variantPrice = new BigDecimal("1290.000000");
        variantCatalogPriceDivider = ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER;
        variantMinPhotos = variantMaxPhotos = 12;
        variantFormatAspectRatio = 1.5;
        variantWeight = new BigDecimal("0.300000");
        variantResolution = Resolutions.RESOLUTION_0_X_0;
        variantTemplateImageResId = 0;
        variantTemplateCoordinates = TemplateCoordinates.RECT_0_0_0_0;
        variantImageResId = 0;
        variantIsPhotoSet = false;
        variantIsMultipleItemsAllowedInOrder = false;
        variantAdditionalProductItemParams = new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000"));
        variant = new ProductVariant(
                variantTextId,
                variantInfoText,
                variantFootlineText,
                variantPrice,
                //*Order Restriction parameters
                variantCatalogPriceDivider,
                variantMinPhotos,
                variantMaxPhotos,
                variantFormatAspectRatio,
                variantWeight,
                variantResolution,
                variantTemplateImageResId,
                variantTemplateCoordinates,
                variantImageResId,
                variantIsPhotoSet,
                variantIsMultipleItemsAllowedInOrder,
                variantAdditionalProductItemParams
        );
        variants.add(variant);
        //Fifth product variant created. Add to list
        variantTextId = "calendar-RU-20x30-vertical-glass";
        variantInfoText = "20x30 вертикальный";
        variantFootlineText = "Настенный";
        // The two 20x30 wall variants share price 990, weight 0.22 and ratio 1.0.
        variantPrice = new BigDecimal("990.000000");
        variantCatalogPriceDivider = ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER;
        variantMinPhotos = variantMaxPhotos = 12;
        variantFormatAspectRatio = 1.0;
        variantWeight = new BigDecimal("0.220000");
        variantResolution = Resolutions.RESOLUTION_0_X_0;
        variantTemplateImageResId = 0;
        variantTemplateCoordinates = TemplateCoordinates.RECT_0_0_0_0;
        variantImageResId = 0;
        variantIsPhotoSet = false;
        variantIsMultipleItemsAllowedInOrder = false;
        variantAdditionalProductItemParams = new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000"));
        variant = new ProductVariant(
                variantTextId,
                variantInfoText,
                variantFootlineText,
                variantPrice,
                //*Order Restriction parameters
                variantCatalogPriceDivider,
                variantMinPhotos,
                variantMaxPhotos,
                variantFormatAspectRatio,
                variantWeight,
                variantResolution,
                variantTemplateImageResId,
                variantTemplateCoordinates,
                variantImageResId,
                variantIsPhotoSet,
                variantIsMultipleItemsAllowedInOrder,
                variantAdditionalProductItemParams
        );
        variants.add(variant);
        //6 product variant created. Add to list
        variantTextId = "calendar-RU-20x30-horizontal-glass";
        variantInfoText = "20x30 горизонтальный";
        variantFootlineText = "Настенный";
        variantPrice = new BigDecimal("990.000000");
        variantCatalogPriceDivider = ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER;
        variantMinPhotos = variantMaxPhotos = 12;
        variantFormatAspectRatio = 1.0;
        variantWeight = new BigDecimal("0.220000");
        variantResolution = Resolutions.RESOLUTION_0_X_0;
        variantTemplateImageResId = 0;
        variantTemplateCoordinates = TemplateCoordinates.RECT_0_0_0_0;
        variantImageResId = 0;
        variantIsPhotoSet = false;
        variantIsMultipleItemsAllowedInOrder = false;
        variantAdditionalProductItemParams = new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000"));
        variant = new ProductVariant(
                variantTextId,
                variantInfoText,
                variantFootlineText,
                variantPrice,
                //*Order Restriction parameters
                variantCatalogPriceDivider,
                variantMinPhotos,
                variantMaxPhotos,
                variantFormatAspectRatio,
                variantWeight,
                variantResolution,
                variantTemplateImageResId,
                variantTemplateCoordinates,
                variantImageResId,
                variantIsPhotoSet,
                variantIsMultipleItemsAllowedInOrder,
                variantAdditionalProductItemParams
        );
        variants.add(variant);
        //7 product variant created. Add to list
        variantTextId = "calendar-RU-30x40-vertical-glass";
        variantInfoText = "30x40 вертикальный";
        variantFootlineText = "Настенный";
        // The 30x40 vertical wall calendar is the most expensive calendar at 1490, weighing 0.32.
        variantPrice = new BigDecimal("1490.000000");
        variantCatalogPriceDivider = ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER;
        variantMinPhotos = variantMaxPhotos = 12;
        variantFormatAspectRatio = 1.0;
        variantWeight = new BigDecimal("0.320000");
        variantResolution = Resolutions.RESOLUTION_0_X_0;
        variantTemplateImageResId = 0;
        variantTemplateCoordinates = TemplateCoordinates.RECT_0_0_0_0;
        variantImageResId = 0;
        variantIsPhotoSet = false;
        variantIsMultipleItemsAllowedInOrder = false;
        variantAdditionalProductItemParams = new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000"));
        variant = new ProductVariant(
                variantTextId,
                variantInfoText,
                variantFootlineText,
                variantPrice,
                //*Order Restriction parameters
                variantCatalogPriceDivider,
                variantMinPhotos,
                variantMaxPhotos,
                variantFormatAspectRatio,
                variantWeight,
                variantResolution,
                variantTemplateImageResId,
                variantTemplateCoordinates,
                variantImageResId,
                variantIsPhotoSet,
                variantIsMultipleItemsAllowedInOrder,
                variantAdditionalProductItemParams
        );
        variants.add(variant);
        //8 product variant created. Add to list
        variantTextId = "calendar-RU-magnet-10x10";
        variantInfoText = "10х10 отрывной";
        variantFootlineText = "Магнитный";
        // The magnetic tear-off calendars start here. Their prices rise 490, 590, 690, 790 from
        // 10x10 to 15x20.
        variantPrice = new BigDecimal("490.000000");
        variantCatalogPriceDivider = ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER;
        variantMinPhotos = variantMaxPhotos = 12;
        variantFormatAspectRatio = 1.5;
        variantWeight = new BigDecimal("0.200000");
        variantResolution = Resolutions.RESOLUTION_0_X_0;
        variantTemplateImageResId = 0;
        variantTemplateCoordinates = TemplateCoordinates.RECT_0_0_0_0;
        variantImageResId = 0;
        variantIsPhotoSet = false;
        variantIsMultipleItemsAllowedInOrder = false;
        variantAdditionalProductItemParams = new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000"));
        variant = new ProductVariant(
                variantTextId,
                variantInfoText,
                variantFootlineText,
                variantPrice,
                //*Order Restriction parameters
                variantCatalogPriceDivider,
                variantMinPhotos,
                variantMaxPhotos,
                variantFormatAspectRatio,
                variantWeight,
                variantResolution,
                variantTemplateImageResId,
                variantTemplateCoordinates,
                variantImageResId,
                variantIsPhotoSet,
                variantIsMultipleItemsAllowedInOrder,
                variantAdditionalProductItemParams
        );
        variants.add(variant);
        //9 product variant created. Add to list
        variantTextId = "calendar-RU-magnet-10x15";
        variantInfoText = "10х15 отрывной";
        variantFootlineText = "Магнитный";
        variantPrice = new BigDecimal("590.000000");
        variantCatalogPriceDivider = ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER;
        variantMinPhotos = variantMaxPhotos = 12;
        variantFormatAspectRatio = 1.0;
        variantWeight = new BigDecimal("0.200000");
        variantResolution = Resolutions.RESOLUTION_0_X_0;
        variantTemplateImageResId = 0;
        variantTemplateCoordinates = TemplateCoordinates.RECT_0_0_0_0;
        variantImageResId = 0;
        variantIsPhotoSet = false;
        variantIsMultipleItemsAllowedInOrder = false;
        variantAdditionalProductItemParams = new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000"));
        variant = new ProductVariant(
                variantTextId,
                variantInfoText,
                variantFootlineText,
                variantPrice,
                //*Order Restriction parameters
                variantCatalogPriceDivider,
                variantMinPhotos,
                variantMaxPhotos,
                variantFormatAspectRatio,
                variantWeight,
                variantResolution,
                variantTemplateImageResId,
                variantTemplateCoordinates,
                variantImageResId,
                variantIsPhotoSet,
                variantIsMultipleItemsAllowedInOrder,
                variantAdditionalProductItemParams
        );
        variants.add(variant);
        //10 product variant created. Add to list
        variantTextId = "calendar-RU-magnet-15x15";
        variantInfoText = "15х15 отрывной";
        variantFootlineText = "Магнитный";
        variantPrice = new BigDecimal("690.000000");
        variantCatalogPriceDivider = ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER;
        variantMinPhotos = variantMaxPhotos = 12;
        variantFormatAspectRatio = 1.5;
        // The two larger magnetic sizes weigh 0.28, against 0.2 for the two smaller ones.
        variantWeight = new BigDecimal("0.280000");
        variantResolution = Resolutions.RESOLUTION_0_X_0;
        variantTemplateImageResId = 0;
        variantTemplateCoordinates = TemplateCoordinates.RECT_0_0_0_0;
        variantImageResId = 0;
        variantIsPhotoSet = false;
        variantIsMultipleItemsAllowedInOrder = false;
        variantAdditionalProductItemParams = new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000"));
        variant = new ProductVariant(
                variantTextId,
                variantInfoText,
                variantFootlineText,
                variantPrice,
                //*Order Restriction parameters
                variantCatalogPriceDivider,
                variantMinPhotos,
                variantMaxPhotos,
                variantFormatAspectRatio,
                variantWeight,
                variantResolution,
                variantTemplateImageResId,
                variantTemplateCoordinates,
                variantImageResId,
                variantIsPhotoSet,
                variantIsMultipleItemsAllowedInOrder,
                variantAdditionalProductItemParams
        );
        variants.add(variant);
        //11 product variant created. Add to list
        variantTextId = "calendar-RU-magnet-15x20";
        variantInfoText = "15х20 отрывной";
        variantFootlineText = "Магнитный";
        variantPrice = new BigDecimal("790.000000");
        variantCatalogPriceDivider = ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER;
        variantMinPhotos = variantMaxPhotos = 12;
        variantFormatAspectRatio = 1.0;
        variantWeight = new BigDecimal("0.280000");
        variantResolution = Resolutions.RESOLUTION_0_X_0;
        variantTemplateImageResId = 0;
        variantTemplateCoordinates = TemplateCoordinates.RECT_0_0_0_0;
        variantImageResId = 0;
        variantIsPhotoSet = false;
        variantIsMultipleItemsAllowedInOrder = false;
        variantAdditionalProductItemParams = new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000"));
        variant = new ProductVariant(
                variantTextId,
                variantInfoText,
                variantFootlineText,
                variantPrice,
                //*Order Restriction parameters
                variantCatalogPriceDivider,
                variantMinPhotos,
                variantMaxPhotos,
                variantFormatAspectRatio,
                variantWeight,
                variantResolution,
                variantTemplateImageResId,
                variantTemplateCoordinates,
                variantImageResId,
                variantIsPhotoSet,
                variantIsMultipleItemsAllowedInOrder,
                variantAdditionalProductItemParams
        );
        // The eleventh and last add; the list now holds the variants in the order of the blocks
        // above.
        variants.add(variant);
        // toArray with a zero-length array returns a new ProductVariant[] sized to the list, here
        // eleven elements in insertion order.
        productVariants = variants.toArray(new ProductVariant[0]);

        // The nine arguments come from the locals set at the top, with productTextId in the name
        // slot and the converted array last.
        ProductEntity product = new ProductEntity(
                productTextId,
                productDescriptionResId,
                productImageResId,
                productThumbnailImageResId,
                productCarouselImagesResId,
                multiplePhotosMessageResId,
                multiplePhotosMessageWithMinMaxResId,
                productSubInfo,
                productVariants
        );

        return product;
    }


    /**
     * Builds the canvas product from 22 variants, each created by a direct constructor call with
     * literal values, and lists them in an array in numeric order. Variants 1 to 18 pass -1 and 0
     * as photo counts with a size-specific resolution constant. Variants 19 to 22 pass positive
     * minimum and maximum counts with RESOLUTION_0_X_0.
     */
    private static ProductEntity getProductPrintingOnCanvas() {
        // Every canvas variant uses canvas_prints_mask and TemplateCoordinates.RECT_65_65_237_237,
        // so changing either constant affects all 22. The 20x20 size has three finishes: without a
        // stretcher at 390, with a stretcher at 990 and framed at 2990, weighing 0.02, 0.26 and
        // 0.71.
        ProductVariant productVariant1 = new ProductVariant(
                "piechat-na-kholstie-20kh20-biez-podramnika",
                "20х20 без подрамника",
                ProductVariant.DEFAULT_FOOTLINE,
                new BigDecimal("390.000000"),
                ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER,
                -1,
                0,
                1.0,
                new BigDecimal("0.020000"),
                Resolutions.RESOLUTION_1320_X_1320,
                R.drawable.canvas_prints_mask,
                TemplateCoordinates.RECT_65_65_237_237,
                0,
                false,
                false,
                new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000")));

        // The stretcher version reuses the 20x20 resolution and ratio 1.0. Only the id, info,
        // price and weight differ from the first variant.
        ProductVariant productVariant2 = new ProductVariant(
                "piechat-na-kholstie-20kh20-s-podramnikom",
                "20х20 с подрамником",
                ProductVariant.DEFAULT_FOOTLINE,
                new BigDecimal("990.000000"),
                ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER,
                -1,
                0,
                1.0,
                new BigDecimal("0.260000"),
                Resolutions.RESOLUTION_1320_X_1320,
                R.drawable.canvas_prints_mask,
                TemplateCoordinates.RECT_65_65_237_237,
                0,
                false,
                false,
                new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000")));

        ProductVariant productVariant3 = new ProductVariant(
                "piechat-na-kholstie-20kh20-v-ramke",
                "20х20 в раме",
                ProductVariant.DEFAULT_FOOTLINE,
                new BigDecimal("2990.000000"),
                ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER,
                -1,
                0,
                1.0,
                new BigDecimal("0.710000"),
                Resolutions.RESOLUTION_1320_X_1320,
                R.drawable.canvas_prints_mask,
                TemplateCoordinates.RECT_65_65_237_237,
                0,
                false,
                false,
                new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000")));

        // 0.6666666666666666 is 20/30. The three 20x30 finishes cost 490, 1490 and 3490.
        ProductVariant productVariant4 = new ProductVariant(
                "piechat-na-kholstie-20kh30-biez-podramnika",
                "20х30 без подрамника",
                ProductVariant.DEFAULT_FOOTLINE,
                new BigDecimal("490.000000"),
                ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER,
                -1,
                0,
                0.6666666666666666,
                new BigDecimal("0.020000"),
                Resolutions.RESOLUTION_1320_X_1980,
                R.drawable.canvas_prints_mask,
                TemplateCoordinates.RECT_65_65_237_237,
                0,
                false,
                false,
                new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000")));

        ProductVariant productVariant5 = new ProductVariant(
                "piechat-na-kholstie-20kh30-s-podramnikom",
                "20х30 с подрамником",
                ProductVariant.DEFAULT_FOOTLINE,
                new BigDecimal("1490.000000"),
                ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER,
                -1,
                0,
                0.6666666666666666,
                new BigDecimal("0.340000"),
                Resolutions.RESOLUTION_1320_X_1980,
                R.drawable.canvas_prints_mask,
                TemplateCoordinates.RECT_65_65_237_237,
                0,
                false,
                false,
                new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000")));

        ProductVariant productVariant6 = new ProductVariant(
                "piechat-na-kholstie-20kh30-v-ramke",
                "20х30 в раме",
                ProductVariant.DEFAULT_FOOTLINE,
                new BigDecimal("3490.000000"),
                ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER,
                -1,
                0,
                0.6666666666666666,
                new BigDecimal("0.800000"),
                Resolutions.RESOLUTION_1320_X_1980,
                R.drawable.canvas_prints_mask,
                TemplateCoordinates.RECT_65_65_237_237,
                0,
                false,
                false,
                new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000")));

        // The 30x30 finishes cost 550, 1990 and 3990 and weigh 0.025, 0.39 and 1.24.
        ProductVariant productVariant7 = new ProductVariant(
                "piechat-na-kholstie-30kh30-biez-podramnika",
                "30х30 без подрамника",
                ProductVariant.DEFAULT_FOOTLINE,
                new BigDecimal("550.000000"),
                ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER,
                -1,
                0,
                1.0,
                new BigDecimal("0.025000"),
                Resolutions.RESOLUTION_1570_X_1570,
                R.drawable.canvas_prints_mask,
                TemplateCoordinates.RECT_65_65_237_237,
                0,
                false,
                false,
                new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000")));

        ProductVariant productVariant8 = new ProductVariant(
                "piechat-na-kholstie-30kh30-s-podramnikom",
                "30х30 с подрамником",
                ProductVariant.DEFAULT_FOOTLINE,
                new BigDecimal("1990.000000"),
                ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER,
                -1,
                0,
                1.0,
                new BigDecimal("0.390000"),
                Resolutions.RESOLUTION_1570_X_1570,
                R.drawable.canvas_prints_mask,
                TemplateCoordinates.RECT_65_65_237_237,
                0,
                false,
                false,
                new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000")));

        ProductVariant productVariant9 = new ProductVariant(
                "piechat-na-kholstie-30kh30-v-ramke",
                "30х30 в раме",
                ProductVariant.DEFAULT_FOOTLINE,
                new BigDecimal("3990.000000"),
                ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER,
                -1,
                0,
                1.0,
                new BigDecimal("1.240000"),
                Resolutions.RESOLUTION_1570_X_1570,
                R.drawable.canvas_prints_mask,
                TemplateCoordinates.RECT_65_65_237_237,
                0,
                false,
                false,
                new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000")));

        // 0.75 is 30/40. The three 30x40 finishes cost 590, 2490 and 4490.
        ProductVariant productVariant10 = new ProductVariant(
                "piechat-na-kholstie-30kh40-biez-podramnika",
                "30х40 без подрамника",
                ProductVariant.DEFAULT_FOOTLINE,
                new BigDecimal("590.000000"),
                ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER,
                -1,
                0,
                0.75,
                new BigDecimal("0.040000"),
                Resolutions.RESOLUTION_1620_X_2130,
                R.drawable.canvas_prints_mask,
                TemplateCoordinates.RECT_65_65_237_237,
                0,
                false,
                false,
                new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000")));

        ProductVariant productVariant11 = new ProductVariant(
                "piechat-na-kholstie-30kh40-s-podramnikom",
                "30х40 с подрамником",
                ProductVariant.DEFAULT_FOOTLINE,
                new BigDecimal("2490.000000"),
                ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER,
                -1,
                0,
                0.75,
                new BigDecimal("0.445000"),
                Resolutions.RESOLUTION_1620_X_2130,
                R.drawable.canvas_prints_mask,
                TemplateCoordinates.RECT_65_65_237_237,
                0,
                false,
                false,
                new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000")));

        // The framed 30x40 is the heaviest single-photo canvas here, at 1.375.
        ProductVariant productVariant12 = new ProductVariant(
                "piechat-na-kholstie-30kh40-v-ramke",
                "30х40 в раме",
                ProductVariant.DEFAULT_FOOTLINE,
                new BigDecimal("4490.000000"),
                ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER,
                -1,
                0,
                0.75,
                new BigDecimal("1.375000"),
                Resolutions.RESOLUTION_1620_X_2130,
                R.drawable.canvas_prints_mask,
                TemplateCoordinates.RECT_65_65_237_237,
                0,
                false,
                false,
                new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000")));

        // From 40x40 on, only with-stretcher variants are defined. This one costs 2990 with ratio
        // 1.0.
        ProductVariant productVariant13 = new ProductVariant(
                "piechat-na-kholstie-40kh40-s-podramnikom",
                "40х40 с подрамником",
                ProductVariant.DEFAULT_FOOTLINE,
                new BigDecimal("2990.000000"),
                ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER,
                -1,
                0,
                1.0,
                new BigDecimal("0.550000"),
                Resolutions.RESOLUTION_2130_X_2130,
                R.drawable.canvas_prints_mask,
                TemplateCoordinates.RECT_65_65_237_237,
                0,
                false,
                false,
                new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000")));

        // 0.6666666666666666 is 40/60. The weight string "1.30000" has scale 5, which compareTo
        // treats as equal to 1.3 and equals does not.
        ProductVariant productVariant14 = new ProductVariant(
                "piechat-na-kholstie-40kh60-s-podramnikom",
                "40х60 с подрамником",
                ProductVariant.DEFAULT_FOOTLINE,
                new BigDecimal("3490.000000"),
                ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER,
                -1,
                0,
                0.6666666666666666,
                new BigDecimal("1.30000"),
                Resolutions.RESOLUTION_2130_X_2130,
                R.drawable.canvas_prints_mask,
                TemplateCoordinates.RECT_65_65_237_237,
                0,
                false,
                false,
                new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000")));

        // 0.4444444444444444 is 20/45. The resolution constant's name, 1047 by 2355, gives almost
        // the same ratio, about 0.4446.
        ProductVariant productVariant15 = new ProductVariant(
                "piechat-na-kholstie-20kh45-s-podramnikom",
                "20х45 с подрамником",
                ProductVariant.DEFAULT_FOOTLINE,
                new BigDecimal("1990.000000"),
                ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER,
                -1,
                0,
                0.4444444444444444,
                new BigDecimal("0.430000"),
                Resolutions.RESOLUTION_1047_X_2355,
                R.drawable.canvas_prints_mask,
                TemplateCoordinates.RECT_65_65_237_237,
                0,
                false,
                false,
                new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000")));

        // 0.5 is 30/60. This variant costs 3490 and weighs 0.62.
        ProductVariant productVariant16 = new ProductVariant(
                "piechat-na-kholstie-30kh60-s-podramnikom",
                "30х60 с подрамником",
                ProductVariant.DEFAULT_FOOTLINE,
                new BigDecimal("3490.000000"),
                ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER,
                -1,
                0,
                0.5,
                new BigDecimal("0.620000"),
                Resolutions.RESOLUTION_1620_X_3240,
                R.drawable.canvas_prints_mask,
                TemplateCoordinates.RECT_65_65_237_237,
                0,
                false,
                false,
                new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000")));

        // 0.3333333333333333 is 30/90, the narrowest ratio among the canvas variants.
        ProductVariant productVariant17 = new ProductVariant(
                "piechat-na-kholstie-30kh90-s-podramnikom",
                "30х90 с подрамником",
                ProductVariant.DEFAULT_FOOTLINE,
                new BigDecimal("3990.000000"),
                ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER,
                -1,
                0,
                0.3333333333333333,
                new BigDecimal("0.720000"),
                Resolutions.RESOLUTION_1620_X_4860,
                R.drawable.canvas_prints_mask,
                TemplateCoordinates.RECT_65_65_237_237,
                0,
                false,
                false,
                new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000")));

        // 5.0 / 7.0 is done in double arithmetic, about 0.714. Writing 5 / 7 would be integer
        // division and give 0. The weight string "1.4" has scale 1 rather than 6.
        ProductVariant productVariant18 = new ProductVariant(
                "piechat-na-kholstie-50kh70-s-podramnikom",
                "50х70 с подрамником",
                ProductVariant.DEFAULT_FOOTLINE,
                new BigDecimal("4990.000000"),
                ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER,
                -1,
                0,
                5.0 / 7.0,
                new BigDecimal("1.4"),
                Resolutions.RESOLUTION_2130_X_2130,
                R.drawable.canvas_prints_mask,
                TemplateCoordinates.RECT_65_65_237_237,
                0,
                false,
                false,
                new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000")));

        //Коллаж на холсте
        ProductVariant productVariant19 = new ProductVariant(
                "photo-collage-on-canvas-40x40",
                "Фотоколлаж на холсте 40x40",
                ProductVariant.DEFAULT_FOOTLINE,
                new BigDecimal("3990.000000"),
                ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER,
                10,
                20,
                1.0,
                new BigDecimal("0.550000"),
                Resolutions.RESOLUTION_0_X_0,
                R.drawable.canvas_prints_mask,
                TemplateCoordinates.RECT_65_65_237_237,
                0,
                false,
                false,
                new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000")));

        // The collage variants pass real photo ranges, 10-20 for 40x40, 20-35 for 50x70, 20-36 for
        // 60x60 and 20-54 for 60x90, and RESOLUTION_0_X_0 instead of a pixel size. The 50x70
        // collage reuses 5.0 / 7.0 for its ratio.
        ProductVariant productVariant20 = new ProductVariant(
                "photo-collage-on-canvas-50x70",
                "Фотоколлаж на холсте 50x70",
                ProductVariant.DEFAULT_FOOTLINE,
                new BigDecimal("5990.000000"),
                ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER,
                20,
                35,
                5.0 / 7.0,
                new BigDecimal("0.950000"),
                Resolutions.RESOLUTION_0_X_0,
                R.drawable.canvas_prints_mask,
                TemplateCoordinates.RECT_65_65_237_237,
                0,
                false,
                false,
                new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000")));

        // The 60x60 collage costs 6490 and shares the 0.95 weight of the 50x70 collage.
        ProductVariant productVariant21 = new ProductVariant(
                "photo-collage-on-canvas-60x60",
                "Фотоколлаж на холсте 60x60",
                ProductVariant.DEFAULT_FOOTLINE,
                new BigDecimal("6490.000000"),
                ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER,
                20,
                36,
                1.0,
                new BigDecimal("0.950000"),
                Resolutions.RESOLUTION_0_X_0,
                R.drawable.canvas_prints_mask,
                TemplateCoordinates.RECT_65_65_237_237,
                0,
                false,
                false,
                new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000")));

        // 1.0 / 1.5 is 60/90, about 0.667, written as a double division. This is the most
        // expensive canvas variant at 7490.
        ProductVariant productVariant22 = new ProductVariant(
                "photo-collage-on-canvas-60x90",
                "Фотоколлаж на холсте 60x90",
                ProductVariant.DEFAULT_FOOTLINE,
                new BigDecimal("7490.000000"),
                ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER,
                20,
                54,
                1.0 / 1.5,
                new BigDecimal("1.200000"),
                Resolutions.RESOLUTION_0_X_0,
                R.drawable.canvas_prints_mask,
                TemplateCoordinates.RECT_65_65_237_237,
                0,
                false,
                false,
                new AdditionalProductItemParams(0, new BigDecimal("0.000000"), new BigDecimal("0.000000")));

        // The array lists the 22 variables in numeric order, and this is the order the entity
        // receives them in. Reordering the entries here reorders the variants.
        ProductVariant[] productVariants = {
                productVariant1,
                productVariant2,
                productVariant3,
                productVariant4,
                productVariant5,
                productVariant6,
                productVariant7,
                productVariant8,
                productVariant9,
                productVariant10,
                productVariant11,
                productVariant12,
                productVariant13,
                productVariant14,
                productVariant15,
                productVariant16,
                productVariant17,
                productVariant18,
                productVariant19,
                productVariant20,
                productVariant21,
                productVariant22
        };

        // The entity gets four carousel ids, product_min_1, _1_0, _1_1 and _1_4. Zero is passed
        // for both message ids, and sub-info is an empty array.
        ProductEntity newProduct = new ProductEntity(
                "Печать на холсте",
                R.string.piechat_na_kholstie_rus,
                R.drawable.product_min_1,
                R.drawable.product_thumbnail_1,
                new int[]{
                        R.drawable.product_min_1,
                        R.drawable.product_min_1_0,
                        R.drawable.product_min_1_1,
                        R.drawable.product_min_1_4,
                },
                0,
                0,
                new String[]{},
                productVariants);

        return newProduct;
    }


    /**
     * Builds two cardboard puzzle variants by reassigning one set of locals between two
     * constructor calls, then wraps them in a ProductEntity. Product-level values are assigned
     * only after the variants exist.
     */
    private static ProductEntity getProductPhotoPuzzlesCardboard() {
        // Two slots, and both are filled below.
        ProductVariant[] variants = new ProductVariant[2];

        String id = "fotopazly-kartonnyie-110-chastiei";
        String info = "110 частей 20x30";
        String footLine = ProductVariant.DEFAULT_FOOTLINE;
        BigDecimal price = new BigDecimal("790.000000");
        Integer catalogPriceDivider = ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER;
        Integer minPhotosCount = ProductVariant.DEFAULT_MIN_PHOTOS_COUNT;
        Integer maxPhotosCount = ProductVariant.DEFAULT_MAX_PHOTOS_COUNT;
        // 0.7952755905511811 equals 1010/1270, the pair of numbers in the resolution constant's
        // name.
        double resolutionAspectRatio = 0.7952755905511811;
        BigDecimal weight = new BigDecimal("0.030000");
        int[] resolution = Resolutions.RESOLUTION_1010_X_1270;
        int templateImageResId = R.drawable.fotopazly_kartonnyie_110_chastiei_mask;
        // Both puzzles use RECT_70_70_242_242 for template coordinates but different mask
        // drawables.
        Rect templateCoordinates = TemplateCoordinates.RECT_70_70_242_242;
        int imageResId = 0;
        boolean isPhotoSet = false;
        boolean isMultipleItemsAllowedInOrder = false;
        // The additional item price and weight are both zero, so extra items add nothing to the
        // price.
        BigDecimal additionalItemPrice = new BigDecimal("0.000000");
        BigDecimal additionalItemWeight = new BigDecimal("0.000000");
        AdditionalProductItemParams additionalItemParams = new AdditionalProductItemParams(
                0, additionalItemPrice, additionalItemWeight);

        // The constructor reads the locals as they are now, so reassigning them for the heart
        // puzzle leaves variants[0] unchanged.
        variants[0] = new ProductVariant(id, info, footLine, price, catalogPriceDivider, minPhotosCount, maxPhotosCount,
                resolutionAspectRatio, weight, resolution, templateImageResId, templateCoordinates, imageResId,
                isPhotoSet, isMultipleItemsAllowedInOrder, additionalItemParams);


        id = "fotopazly-kartonnyie-serdze";
        info = "\"Сердце\" 74 части 20x20";
        footLine = ProductVariant.DEFAULT_FOOTLINE;
        price = new BigDecimal("790.000000");
        catalogPriceDivider = ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER;
        minPhotosCount = ProductVariant.DEFAULT_MIN_PHOTOS_COUNT;
        maxPhotosCount = ProductVariant.DEFAULT_MAX_PHOTOS_COUNT;
        // Assigning the int literal 1 widens to 1.0, because the local is a double.
        resolutionAspectRatio = 1;
        // The heart puzzle weighs 0.12, against 0.03 for the 110-piece puzzle, at the same price
        // of 790.
        weight = new BigDecimal("0.120000");
        resolution = Resolutions.RESOLUTION_1230_X_1230;
        templateImageResId = R.drawable.fotopazly_kartonnyie_serdze_mask;
        templateCoordinates = TemplateCoordinates.RECT_70_70_242_242;
        imageResId = 0;
        isPhotoSet = false;
        isMultipleItemsAllowedInOrder = false;
        additionalItemPrice = new BigDecimal("0.000000");
        additionalItemWeight = new BigDecimal("0.000000");
        additionalItemParams = new AdditionalProductItemParams(
                0, additionalItemPrice, additionalItemWeight);

        variants[1] = new ProductVariant(id, info, footLine, price, catalogPriceDivider, minPhotosCount, maxPhotosCount,
                resolutionAspectRatio, weight, resolution, templateImageResId, templateCoordinates, imageResId,
                isPhotoSet, isMultipleItemsAllowedInOrder, additionalItemParams);


        // The product-level locals are read only by the final constructor, so their placement
        // after the variants does not affect the result.
        String name = "Фотопазлы картонные";
        int descriptionResId = R.string.fotopazly_kartonnyie_rus;
        int productImageResId = R.drawable.product_min_10;
        int thumbnailImageResId = R.drawable.product_thumbnail_10;
        // Four carousel ids: product_min_10 and product_min_10_0 through product_min_10_2.
        int[] carouselImagesResId = new int[]{R.drawable.product_min_10,
                R.drawable.product_min_10_0, R.drawable.product_min_10_1, R.drawable.product_min_10_2};
        int multiplePhotosMessageResId = 0;
        int multiplePhotosMessageWithMinMaxResId = 0;
        String[] subInfo = new String[0];

        return new ProductEntity(name, descriptionResId, productImageResId, thumbnailImageResId, carouselImagesResId,
                multiplePhotosMessageResId, multiplePhotosMessageWithMinMaxResId, subInfo, variants);
    }


    /**
     * Builds seven mug variants. Six colour mugs share every numeric value and differ only in id,
     * label and mask drawable. The seventh, a beer glass, has its own price, ratio, weight and
     * resolution.
     */
    private static ProductEntity getProductCups() {
        // Seven slots, indices 0 to 6. A new colour needs a larger array, or the assignment
        // overflows.
        ProductVariant[] cupsVariants = new ProductVariant[7];

        String textId = "kruzhki-bielaia";
        String info = "Белая";
        String footLine = ProductVariant.DEFAULT_FOOTLINE;
        BigDecimal price = new BigDecimal("990.000000");
        Integer catalogPriceDivider = ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER;
        Integer minPhotosCount = ProductVariant.DEFAULT_MIN_PHOTOS_COUNT;
        Integer maxPhotosCount = ProductVariant.DEFAULT_MAX_PHOTOS_COUNT;
        // The same ratio literal is written in all six colour blocks, so changing the mug shape
        // means editing all six.
        double resolutionAspectRatio = 2.11340206185567;
        BigDecimal weight = new BigDecimal("0.350000");
        int[] resolution = Resolutions.RESOLUTION_450_X_950;
        int templateImageResId = R.drawable.kruzhki_bielaia_mask;
        // All seven variants, the beer glass included, use RECT_46_85_182_221.
        Rect templateCoordinates = TemplateCoordinates.RECT_46_85_182_221;
        int imageResId = 0;
        boolean isPhotoSet = false;
        boolean isMultipleItemsAllowedInOrder = false;
        BigDecimal additionalItemPrice = new BigDecimal("0.000000");
        BigDecimal additionalItemWeight = new BigDecimal("0.000000");
        AdditionalProductItemParams additionalItemParams = new AdditionalProductItemParams(
                0, additionalItemPrice, additionalItemWeight);

        // The white mug at index 0 sets the pattern the five colour blocks below follow.
        cupsVariants[0] = new ProductVariant(textId, info, footLine, price, catalogPriceDivider, minPhotosCount,
                maxPhotosCount, resolutionAspectRatio, weight, resolution, templateImageResId, templateCoordinates,
                imageResId, isPhotoSet, isMultipleItemsAllowedInOrder, additionalItemParams);



        // Each colour block resets every local even when the value is unchanged. Blocks can
        // therefore be reordered or removed without one depending on the previous one.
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
        // Only the text id, the info and this mask drawable differ from the white mug.
        templateImageResId = R.drawable.kruzhki_krasnaia_mask;
        templateCoordinates = TemplateCoordinates.RECT_46_85_182_221;
        imageResId = 0;
        isPhotoSet = false;
        isMultipleItemsAllowedInOrder = false;
        additionalItemPrice = new BigDecimal("0.000000");
        additionalItemWeight = new BigDecimal("0.000000");
        additionalItemParams = new AdditionalProductItemParams(
                0, additionalItemPrice, additionalItemWeight);

        cupsVariants[1] = new ProductVariant(textId, info, footLine, price, catalogPriceDivider, minPhotosCount,
                maxPhotosCount, resolutionAspectRatio, weight, resolution, templateImageResId, templateCoordinates,
                imageResId, isPhotoSet, isMultipleItemsAllowedInOrder, additionalItemParams);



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
        // The yellow mug changes the same three values: text id, info and mask.
        templateImageResId = R.drawable.kruzhki_zhieltaia_mask;
        templateCoordinates = TemplateCoordinates.RECT_46_85_182_221;
        imageResId = 0;
        isPhotoSet = false;
        isMultipleItemsAllowedInOrder = false;
        additionalItemPrice = new BigDecimal("0.000000");
        additionalItemWeight = new BigDecimal("0.000000");
        additionalItemParams = new AdditionalProductItemParams(
                0, additionalItemPrice, additionalItemWeight);

        cupsVariants[2] = new ProductVariant(textId, info, footLine, price, catalogPriceDivider, minPhotosCount,
                maxPhotosCount, resolutionAspectRatio, weight, resolution, templateImageResId, templateCoordinates,
                imageResId, isPhotoSet, isMultipleItemsAllowedInOrder, additionalItemParams);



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
        // The green mug follows the same three-value pattern.
        templateImageResId = R.drawable.kruzhki_zielienaia_mask;
        templateCoordinates = TemplateCoordinates.RECT_46_85_182_221;
        imageResId = 0;
        isPhotoSet = false;
        isMultipleItemsAllowedInOrder = false;
        additionalItemPrice = new BigDecimal("0.000000");
        additionalItemWeight = new BigDecimal("0.000000");
        additionalItemParams = new AdditionalProductItemParams(
                0, additionalItemPrice, additionalItemWeight);

        cupsVariants[3] = new ProductVariant(textId, info, footLine, price, catalogPriceDivider, minPhotosCount,
                maxPhotosCount, resolutionAspectRatio, weight, resolution, templateImageResId, templateCoordinates,
                imageResId, isPhotoSet, isMultipleItemsAllowedInOrder, additionalItemParams);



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
        // The light-blue mug follows the same pattern with its own mask.
        templateImageResId = R.drawable.kruzhki_golubaia_mask;
        templateCoordinates = TemplateCoordinates.RECT_46_85_182_221;
        imageResId = 0;
        isPhotoSet = false;
        isMultipleItemsAllowedInOrder = false;
        additionalItemPrice = new BigDecimal("0.000000");
        additionalItemWeight = new BigDecimal("0.000000");
        additionalItemParams = new AdditionalProductItemParams(
                0, additionalItemPrice, additionalItemWeight);

        cupsVariants[4] = new ProductVariant(textId, info, footLine, price, catalogPriceDivider, minPhotosCount,
                maxPhotosCount, resolutionAspectRatio, weight, resolution, templateImageResId, templateCoordinates,
                imageResId, isPhotoSet, isMultipleItemsAllowedInOrder, additionalItemParams);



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
        // The black mug is the last of the six colours at 990.
        templateImageResId = R.drawable.kruzhki_chiernaia_mask;
        templateCoordinates = TemplateCoordinates.RECT_46_85_182_221;
        imageResId = 0;
        isPhotoSet = false;
        isMultipleItemsAllowedInOrder = false;
        additionalItemPrice = new BigDecimal("0.000000");
        additionalItemWeight = new BigDecimal("0.000000");
        additionalItemParams = new AdditionalProductItemParams(
                0, additionalItemPrice, additionalItemWeight);

        cupsVariants[5] = new ProductVariant(textId, info, footLine, price, catalogPriceDivider, minPhotosCount,
                maxPhotosCount, resolutionAspectRatio, weight, resolution, templateImageResId, templateCoordinates,
                imageResId, isPhotoSet, isMultipleItemsAllowedInOrder, additionalItemParams);



        textId = "kruzhki-beer";
        info = "Пивной бокал";
        footLine = ProductVariant.DEFAULT_FOOTLINE;
        // The beer glass costs 1190 and weighs 0.9, with ratio 1.9523809523809523 and
        // RESOLUTION_600_X_600.
        price = new BigDecimal("1190.000000");
        catalogPriceDivider = ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER;
        minPhotosCount = ProductVariant.DEFAULT_MIN_PHOTOS_COUNT;
        maxPhotosCount = ProductVariant.DEFAULT_MAX_PHOTOS_COUNT;
        resolutionAspectRatio = 1.9523809523809523;
        weight = new BigDecimal("0.900000");
        resolution = Resolutions.RESOLUTION_600_X_600;
        templateImageResId = R.drawable.kruzhki_beer_mask;
        templateCoordinates = TemplateCoordinates.RECT_46_85_182_221;
        imageResId = 0;
        isPhotoSet = false;
        isMultipleItemsAllowedInOrder = false;
        additionalItemPrice = new BigDecimal("0.000000");
        additionalItemWeight = new BigDecimal("0.000000");
        additionalItemParams = new AdditionalProductItemParams(
                0, additionalItemPrice, additionalItemWeight);

        // The last slot, index 6; all seven positions are now set.
        cupsVariants[6] = new ProductVariant(textId, info, footLine, price, catalogPriceDivider, minPhotosCount,
                maxPhotosCount, resolutionAspectRatio, weight, resolution, templateImageResId, templateCoordinates,
                imageResId, isPhotoSet, isMultipleItemsAllowedInOrder, additionalItemParams);


        String name = "Кружки";
        int descriptionResId = R.string.kruzhki_rus;
        int productImageResId = R.drawable.product_min_20;
        int thumbnailImageResId = R.drawable.product_thumbnail_20;
        // Three carousel ids: product_min_20 and product_min_20_0 and _1.
        int[] carouselImagesResId = new int[]{R.drawable.product_min_20,
                R.drawable.product_min_20_0, R.drawable.product_min_20_1};
        int multiplePhotosMessageResId = 0;
        int multiplePhotosMessageWithMinMaxResId = 0;
        String[] subInfo = new String[0];

        return new ProductEntity(name, descriptionResId, productImageResId, thumbnailImageResId, carouselImagesResId,
                multiplePhotosMessageResId, multiplePhotosMessageWithMinMaxResId, subInfo, cupsVariants);
    }


    /**
     * Builds a single plate variant inline in an array initializer. All product-level values are
     * held in final locals.
     */
    private static ProductEntity getProductPhotoPlates() {
        final String productTitle = "Тарелка c фотографией";

        // productName is the same String reference as productTitle.
        final String productName = productTitle;
        final int productDescriptionResId = R.string.tarielka_s_fotoghrafiiei_rus;

        final int productImageResId = R.drawable.product_min_14;
        final int productThumbnailImageResId = R.drawable.product_thumbnail_14;

        final int[] productCarousellImagesResId = new int[]
                {
                        R.drawable.product_min_14,
                        R.drawable.product_min_14_0,
                        R.drawable.product_min_14_1
                };

        // Both message ids are zero.
        final int multiplePhotosForOneProductBasicMessageResId = 0;
        final int multiplePhotosForOneProductMessageResId = 0;

        // An empty array initializer: the plate has no sub-info entries.
        final String[] productSubInfo = new String[]
                {

                };

        // The coordinates constant is read once into a final local and passed to the only variant.
        final Rect templateCoordinates = TemplateCoordinates.RECT_78_74_226_222;

        // A one-element array: a 20 cm plate at 1190 with ratio 1.0 and weight 0.3.
        final ProductVariant[] productVariants = new ProductVariant[]
                {
                        new ProductVariant(
                                "tarielka-s-fotoghrafiiei-standartnyi",
                                "Диаметр 20 см",
                                ProductVariant.DEFAULT_FOOTLINE,
                                new BigDecimal("1190.000000"),
                                ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER,
                                ProductVariant.DEFAULT_MIN_PHOTOS_COUNT,
                                ProductVariant.DEFAULT_MAX_PHOTOS_COUNT,
                                1.0,
                                new BigDecimal("0.300000"),
                                Resolutions.RESOLUTION_580_X_580,
                                R.drawable.tarielka_s_fotoghrafiiei_standartnyi_mask,
                                templateCoordinates,
                                0,
                                false,
                                false,
                                new AdditionalProductItemParams(
                                        0,
                                        new BigDecimal("0.000000"),
                                        new BigDecimal("0.000000")
                                )
                        )
                };

        // Arguments follow the usual nine-parameter order, with the two zero message ids in the
        // sixth and seventh positions.
        return new ProductEntity(
                productName,
                productDescriptionResId,
                productImageResId,
                productThumbnailImageResId,
                productCarousellImagesResId,
                multiplePhotosForOneProductBasicMessageResId,
                multiplePhotosForOneProductMessageResId,
                productSubInfo,
                productVariants
        );
    }

    /**
     * Builds a mouse pad product with one variant, wrapped in a single-element array inside the
     * entity call.
     */
    private static ProductEntity getProductMousePad(){

        String name = "Коврик для мыши";
        int description = R.string.kovrik_dlia_myshi_rus;
        int previewImage = R.drawable.product_min_13;
        int thumbnailImage = R.drawable.product_thumbnail_13;
        int[] images = {
                R.drawable.product_min_13,
                R.drawable.product_min_13_0,
                R.drawable.product_min_13_1,
        };
        // {} creates an empty String array, not null.
        String[] subInfo = {};

        String textId = "kovrik-dlia-myshi-standartnyi";
        String info = "Коврик 20х25";
        String footLine = ProductVariant.DEFAULT_FOOTLINE;
        // A single size at 590 with weight 0.035.
        BigDecimal price = new BigDecimal("590.000000");
        Integer catalogPriceDivider = ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER;
        Integer minPhotosCount = ProductVariant.DEFAULT_MIN_PHOTOS_COUNT;
        Integer maxPhotosCount = ProductVariant.DEFAULT_MAX_PHOTOS_COUNT;
        double aspectRatio = 0.8195488721804511; // 1090/1330, matches the resolution
        BigDecimal weight = new BigDecimal("0.035000");
        int[] resolution = Resolutions.RESOLUTION_1090_X_1330;
        int templateImageResId = R.drawable.kovrik_dlia_myshi_standartnyi_mask;
        // Coordinates RECT_36_36_248_248 pair with the mouse pad mask drawable.
        Rect templateCoordinates = TemplateCoordinates.RECT_36_36_248_248;
        // 0 is passed as the variant image id, like every variant built above.
        int kovrikImageResId = 0;
        boolean isPhotoSet = false;
        boolean isMultipleItemsAllowedInOrder = false;
        AdditionalProductItemParams additionalProductItemParams =
                new AdditionalProductItemParams(0,
                        new BigDecimal("0.000000"),
                        new BigDecimal("0.000000"));

        // The local named product holds a ProductVariant, not a ProductEntity. The entity is
        // created below.
        ProductVariant product =
                new ProductVariant(
                        textId,
                        info,
                        footLine,
                        price,
                        catalogPriceDivider,
                        minPhotosCount,
                        maxPhotosCount,
                        aspectRatio,
                        weight,
                        resolution,
                        templateImageResId,
                        templateCoordinates,
                        kovrikImageResId,
                        isPhotoSet,
                        isMultipleItemsAllowedInOrder,
                        additionalProductItemParams);

        // Both message ids are passed as literal zeros.
        ProductEntity kovrikForMouse =
                new ProductEntity(name,
                        description,
                        previewImage,
                        thumbnailImage,
                        images,
                        0,
                        0,
                        subInfo,
                        new ProductVariant[]{product});
        return kovrikForMouse;
    }

    /**
     * Builds five adult T-shirt sizes, S to XXL, that share every value except text id and size
     * label. Each is constructed from the same locals, reassigned between calls.
     */
    private static ProductEntity getProductTShirtsForAdults(){

        String name = "Футболки для взрослых";
        int description = R.string.futbolki_dlia_vzroslykh_rus;
        int previewImage = R.drawable.product_min_8;
        int thumbnailImage = R.drawable.product_thumbnail_8;
        int[] images = {
                R.drawable.product_min_8,
                R.drawable.product_min_8_0,
                R.drawable.product_min_8_1,
                R.drawable.product_min_8_2};
        // Two sub-info labels, male and female.
        String[] subInfo = {"Муж", "Жен"};

        String textId = "futbolki-dlia-vzroslykh-razmier-s";
        String info = "Размер S";
        String footLine = ProductVariant.DEFAULT_FOOTLINE;
        BigDecimal price = new BigDecimal("1490.000000");
        Integer catalogPriceDivider = ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER;
        Integer minPhotosCount = ProductVariant.DEFAULT_MIN_PHOTOS_COUNT;
        Integer maxPhotosCount = ProductVariant.DEFAULT_MAX_PHOTOS_COUNT;
        // The cast applies to 47 before the division, so it is done in double: 47/70 is about
        // 0.6714, the same as 940/1400. Without the cast, int division would give 0.
        double aspectRatio = (double) 47 / 70;
        BigDecimal weight = new BigDecimal("0.170000");
        int[] resolution = Resolutions.RESOLUTION_940_X_1400;
        // All sizes share futbolki_mask and RECT_86_60_216_190.
        int templateImageResId = R.drawable.futbolki_mask;
        Rect templateCoordinates = TemplateCoordinates.RECT_86_60_216_190;
        int tshortImageResId = 0;
        boolean isPhotoSet = false;
        boolean isMultipleItemsAllowedInOrder = false;
        AdditionalProductItemParams additionalProductItemParams =
                new AdditionalProductItemParams(0,
                        new BigDecimal("0.000000"),
                        new BigDecimal("0.000000"));

        // Size S is built from the initial locals.
        ProductVariant tshirt1 =
                new ProductVariant(
                        textId,
                        info,
                        footLine,
                        price,
                        catalogPriceDivider,
                        minPhotosCount,
                        maxPhotosCount,
                        aspectRatio,
                        weight,
                        resolution,
                        templateImageResId,
                        templateCoordinates,
                        tshortImageResId,
                        isPhotoSet,
                        isMultipleItemsAllowedInOrder,
                        additionalProductItemParams);

        // Size M repeats the S price of 1490 and weight of 0.17.
        textId = "futbolki-dlia-vzroslykh-razmier-m";
        info = "Размер M";
        footLine = ProductVariant.DEFAULT_FOOTLINE;
        price = new BigDecimal("1490.000000");
        catalogPriceDivider = ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER;
        minPhotosCount = ProductVariant.DEFAULT_MIN_PHOTOS_COUNT;
        maxPhotosCount = ProductVariant.DEFAULT_MAX_PHOTOS_COUNT;
        aspectRatio = (double) 47 / 70;
        weight = new BigDecimal("0.170000");
        resolution = Resolutions.RESOLUTION_940_X_1400;
        templateImageResId = R.drawable.futbolki_mask;
        templateCoordinates = TemplateCoordinates.RECT_86_60_216_190;
        tshortImageResId = 0;
        isPhotoSet = false;
        isMultipleItemsAllowedInOrder = false;
        additionalProductItemParams =
                new AdditionalProductItemParams(0,
                        new BigDecimal("0.000000"),
                        new BigDecimal("0.000000"));

        ProductVariant tshirt2 =
                new ProductVariant(
                        textId,
                        info,
                        footLine,
                        price,
                        catalogPriceDivider,
                        minPhotosCount,
                        maxPhotosCount,
                        aspectRatio,
                        weight,
                        resolution,
                        templateImageResId,
                        templateCoordinates,
                        tshortImageResId,
                        isPhotoSet,
                        isMultipleItemsAllowedInOrder,
                        additionalProductItemParams);

        // Size L changes only the id and the label.
        textId = "futbolki-dlia-vzroslykh-razmier-l";
        info = "Размер L";
        footLine = ProductVariant.DEFAULT_FOOTLINE;
        price = new BigDecimal("1490.000000");
        catalogPriceDivider = ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER;
        minPhotosCount = ProductVariant.DEFAULT_MIN_PHOTOS_COUNT;
        maxPhotosCount = ProductVariant.DEFAULT_MAX_PHOTOS_COUNT;
        aspectRatio = (double) 47 / 70;
        weight = new BigDecimal("0.170000");
        resolution = Resolutions.RESOLUTION_940_X_1400;
        templateImageResId = R.drawable.futbolki_mask;
        templateCoordinates = TemplateCoordinates.RECT_86_60_216_190;
        tshortImageResId = 0;
        isPhotoSet = false;
        isMultipleItemsAllowedInOrder = false;
        additionalProductItemParams =
                new AdditionalProductItemParams(0,
                        new BigDecimal("0.000000"),
                        new BigDecimal("0.000000"));

        ProductVariant tshirt3 =
                new ProductVariant(
                        textId,
                        info,
                        footLine,
                        price,
                        catalogPriceDivider,
                        minPhotosCount,
                        maxPhotosCount,
                        aspectRatio,
                        weight,
                        resolution,
                        templateImageResId,
                        templateCoordinates,
                        tshortImageResId,
                        isPhotoSet,
                        isMultipleItemsAllowedInOrder,
                        additionalProductItemParams);

        // Size XL changes only the id and the label.
        textId = "futbolki-dlia-vzroslykh-razmier-xl";
        info = "Размер XL";
        footLine = ProductVariant.DEFAULT_FOOTLINE;
        price = new BigDecimal("1490.000000");
        catalogPriceDivider = ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER;
        minPhotosCount = ProductVariant.DEFAULT_MIN_PHOTOS_COUNT;
        maxPhotosCount = ProductVariant.DEFAULT_MAX_PHOTOS_COUNT;
        aspectRatio = (double) 47 / 70;
        weight = new BigDecimal("0.170000");
        resolution = Resolutions.RESOLUTION_940_X_1400;
        templateImageResId = R.drawable.futbolki_mask;
        templateCoordinates = TemplateCoordinates.RECT_86_60_216_190;
        tshortImageResId = 0;
        isPhotoSet = false;
        isMultipleItemsAllowedInOrder = false;
        additionalProductItemParams =
                new AdditionalProductItemParams(0,
                        new BigDecimal("0.000000"),
                        new BigDecimal("0.000000"));

        ProductVariant tshirt4 =
                new ProductVariant(
                        textId,
                        info,
                        footLine,
                        price,
                        catalogPriceDivider,
                        minPhotosCount,
                        maxPhotosCount,
                        aspectRatio,
                        weight,
                        resolution,
                        templateImageResId,
                        templateCoordinates,
                        tshortImageResId,
                        isPhotoSet,
                        isMultipleItemsAllowedInOrder,
                        additionalProductItemParams);

        // Size XXL is the last block and again changes only the id and the label.
        textId = "futbolki-dlia-vzroslykh-razmier-xxl";
        info = "Размер XXL";
        footLine = ProductVariant.DEFAULT_FOOTLINE;
        price = new BigDecimal("1490.000000");
        catalogPriceDivider = ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER;
        minPhotosCount = ProductVariant.DEFAULT_MIN_PHOTOS_COUNT;
        maxPhotosCount = ProductVariant.DEFAULT_MAX_PHOTOS_COUNT;
        aspectRatio = (double) 47 / 70;
        weight = new BigDecimal("0.170000");
        resolution = Resolutions.RESOLUTION_940_X_1400;
        templateImageResId = R.drawable.futbolki_mask;
        templateCoordinates = TemplateCoordinates.RECT_86_60_216_190;
        tshortImageResId = 0;
        isPhotoSet = false;
        isMultipleItemsAllowedInOrder = false;
        additionalProductItemParams =
                new AdditionalProductItemParams(0,
                        new BigDecimal("0.000000"),
                        new BigDecimal("0.000000"));

        ProductVariant tshirt5 =
                new ProductVariant(
                        textId,
                        info,
                        footLine,
                        price,
                        catalogPriceDivider,
                        minPhotosCount,
                        maxPhotosCount,
                        aspectRatio,
                        weight,
                        resolution,
                        templateImageResId,
                        templateCoordinates,
                        tshortImageResId,
                        isPhotoSet,
                        isMultipleItemsAllowedInOrder,
                        additionalProductItemParams);

        // The array literal order S, M, L, XL, XXL sets the order of variants in the entity.
        ProductVariant[] tshirts = {
                tshirt1,
                tshirt2,
                tshirt3,
                tshirt4,
                tshirt5
        };

        // Both message ids are zero, and the sub-info carries the two labels.
        ProductEntity tshirtForAdults =
                new ProductEntity(name,
                        description,
                        previewImage,
                        thumbnailImage,
                        images,
                        0,
                        0,
                        subInfo,
                        tshirts);

        return tshirtForAdults;
    }
}
