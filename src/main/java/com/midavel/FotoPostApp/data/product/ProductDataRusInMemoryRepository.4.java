package com.midavel.FotoPostApp.data.product;

import android.graphics.Rect;

import com.midavel.FotoPostApp.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the catalogue data for one market as hand-built objects in memory; nothing is loaded or
 * fetched when a product is built.
 */
public class ProductDataRusInMemoryRepository {

    // Builds the calendar product entry with its variants.
    private static ProductEntity getProductCalendars() {

        // These locals have no initial values, so the compiler rejects any read that comes before
        // the first assignment. That check covers only the first variant; later variants reuse
        // whatever value the previous block left.
        String productTextId;
        Integer productDescriptionResId;
        String[] productSubInfo;
        Integer multiplePhotosMessageResId;
        Integer multiplePhotosMessageWithMinMaxResId;
        Integer productImageResId;
        Integer productThumbnailImageResId;
        int[] productCarouselImagesResId;
        ProductVariant[] productVariants;

        // Variants are collected in a list while being built and turned into an array once at the
        // end, so adding or removing a block needs no index bookkeeping.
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
        // The description resource is specific to this market's calendar product.
        productDescriptionResId = R.string.calendar_RU_rus;
        // Together with the thumbnail on the next line, this picks the artwork for the product
        // list and its small preview.
        productImageResId = R.drawable.product_min_17;
        productThumbnailImageResId = R.drawable.product_thumbnail_17;
        // The first carousel image is the same resource as the main product image, so the carousel
        // opens on the picture shown in the list.
        productCarouselImagesResId = new int[] {R.drawable.product_min_17, R.drawable.product_min_17_0, R.drawable.product_min_17_1, R.drawable.product_min_17_2, R.drawable.product_min_17_3, R.drawable.product_min_17_4, R.drawable.product_min_17_5};
        // This message applies to the whole product, not to one variant.
        multiplePhotosMessageResId = R.string.multiple_photos_message_calendar;
        // Android resource ids are never zero, so zero stands for "no resource" here. Only the
        // plain multiple-photos message is set for this product.
        multiplePhotosMessageWithMinMaxResId = 0;

        // The array is empty rather than null, so callers can loop over it without a null check.
        productSubInfo = new String[] {};

        //Create first product variant and add to list
        variantTextId = "calendar-RU-table-15x20-horizontal-glass";
        variantInfoText = "15х20 \"домик\" горизонтальный";
        variantFootlineText = "Настольный";
        // Building the BigDecimal from a string keeps the exact decimal value and its scale of six
        // digits. With equals, 590.000000 is not equal to 590, so compare prices with compareTo.
        variantPrice = new BigDecimal("590.000000");
        // Every variant uses the shared default divider. Set a literal here only if one variant
        // needs a different catalogue price split.
        variantCatalogPriceDivider = ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER;
        // The chained assignment gives both bounds the value 12, so the order needs exactly twelve
        // photos. To allow a range, split this into two assignments with different values.
        variantMinPhotos = variantMaxPhotos = 12;
        // This value differs between variants, 1.0 or 1.5, even where the sizes in the variant
        // text look alike. Set it per variant rather than copying it from the block above.
        variantFormatAspectRatio = 1.0;
        // Weight uses the same six-digit scale as price. Here 0.200000 is stored exactly, with no
        // binary rounding.
        variantWeight = new BigDecimal("0.200000");
        // Every variant uses the shared zero-by-zero resolution constant.
        variantResolution = Resolutions.RESOLUTION_0_X_0;
        // Zero means no template image. It goes together with the all-zero template rectangle on
        // the next line.
        variantTemplateImageResId = 0;
        // The same named constant is passed to every variant. Rect is mutable, so this object must
        // not be changed in place.
        variantTemplateCoordinates = TemplateCoordinates.RECT_0_0_0_0;
        // Zero means no variant image resource, so screens fall back to the product images.
        variantImageResId = 0;
        // This variant is not a photo set.
        variantIsPhotoSet = false;
        // This variant cannot appear more than once in one order.
        variantIsMultipleItemsAllowedInOrder = false;
        // A new params object is made for each variant, so variants never share one. All three
        // values are zero here.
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
        // The list holds a reference to this object, and the next block points the variant local
        // at a new object, so this entry is left unchanged.
        variants.add(variant);
        //Second product variant created. Add to list
        variantTextId = "calendar-RU-table-15x20-vertical-glass";
        // Only the orientation word and the text id differ from the previous variant. The price,
        // photo count and weight are the same.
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
        // The same variant local is reassigned here, while the object built before it stays in the
        // list. Each add must come straight after its own construction, or one object ends up in
        // the list twice.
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
        variants.add(variant);
        // The zero-length argument only tells toArray which element type to use; it returns a new
        // array of the right size. The array keeps the order in which the variants were added, so
        // variant order is set by the order of the blocks above.
        productVariants = variants.toArray(new ProductVariant[0]);

        // The arguments are positional, and several of them are Integer resource ids. Swapping two
        // of them still compiles but mixes up descriptions, images or messages, so keep this order
        // in step with the constructor's parameter list.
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

        // The returned product holds the array built above, which contains eleven variants in the
        // order they were added.
        return product;
    }


}
