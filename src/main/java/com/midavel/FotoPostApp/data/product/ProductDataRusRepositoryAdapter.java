/*
 * Turns the shared product list ProductDataRusInMemoryRepository.ALL_PRODUCTS into the parallel
 * arrays that IProductData expects. The first index is a product's position in that list, and for
 * per-variant data the second index is the variant's position in that product's getVariants()
 * array. Every getter walks the list again on each call and builds new outer arrays, so results
 * reflect the list's current contents, and callers must line up indexes across separate calls.
 * Several per-variant getters shrink a product's row to zero length when no variant differs from
 * its default, so such a row is either that long or empty. A fixed main menu, built once per
 * instance, groups products by their list positions, and three getters expose its labels, icons
 * and position lists.
 */
package com.midavel.FotoPostApp.data.product;

import android.graphics.Rect;

import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.data.IProductData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Each instance builds its own MAIN_MENU, but all instances read the same static product list.
 */
public class ProductDataRusRepositoryAdapter implements IProductData {
    
    /**
     * Holds the repository's list itself, not a copy, so any change to that list shows up in every
     * getter. It must stay declared above MAIN_MENU because instance fields initialize in textual
     * order and the menu calls indexOf on it; moved below, it would still be null there and throw
     * NullPointerException.
     */
    private final ArrayList<ProductEntity> allProducts = ProductDataRusInMemoryRepository.ALL_PRODUCTS;

    @Override
    public String[] Products() {
        // Names come out in list order, so r[k] is the name of the product whose other attributes
        // sit at index k in every other getter.
        var r = new String[allProducts.size()];
        for (var i = 0; i < allProducts.size(); i++) {
            r[i] = allProducts.get(i).getName();
        }
        return r;
    }

    @Override
    public int[] ProductDescription() {
        // One int per product, not per variant, so this, ProductImage and ProductSmallImage all
        // return arrays of length allProducts.size().
        var r = new int[allProducts.size()];
        for (var i = 0; i < allProducts.size(); i++) {
            r[i] = allProducts.get(i).getDescriptionResId();
        }
        return r;
    }

    @Override
    public int[] ProductImage() {
        var r = new int[allProducts.size()];
        for (var i = 0; i < allProducts.size(); i++) {
            r[i] = allProducts.get(i).getImageResId();
        }
        return r;
    }

    @Override
    public int[] ProductSmallImage() {
        var r = new int[allProducts.size()];
        for (var i = 0; i < allProducts.size(); i++) {
            r[i] = allProducts.get(i).getThumbnailImageResId();
        }
        return r;
    }

    @Override
    public int[][] ProductImagesArray() {
        var r = new int[allProducts.size()][];
        for (var i = 0; i < allProducts.size(); i++) {
            // The carousel array is stored as the entity returns it, not copied here, so each
            // row's length is whatever that product defines and can differ between products.
            r[i] = allProducts.get(i).getCarouselImagesResId();
        }
        return r;
    }

    @Override
    public HashMap<EAdditionalProductFeatureType, BigDecimal>[][] AdditionalFeaturePrice() {
        // Raw HashMap arrays are created because Java cannot allocate arrays of a parameterized
        // type, and the result reaches the generic return type through an unchecked conversion.
        // Each inner row holds one map per variant, and each map is the object
        // getAdditionalFeaturePrices() returned.
        var r = new HashMap[allProducts.size()][];
        for (var i = 0; i < allProducts.size(); i++) {
            var variants = allProducts.get(i).getVariants();
            r[i] = new HashMap[variants.length];
            for (var j = 0; j < variants.length; j++) {
                r[i][j] = variants[j].getAdditionalFeaturePrices();
            }
        }
        return r;
    }

    @Override
    public int[] MultiplePhotosMessages() {
        var r = new int[allProducts.size()];
        for (var i = 0; i < allProducts.size(); i++) {
            r[i] = allProducts.get(i).getMultiplePhotosMessageResId();
        }
        return r;
    }

    @Override
    public int[] MultiplePhotosMessagesWithMinMax() {
        var r = new int[allProducts.size()];
        for (var i = 0; i < allProducts.size(); i++) {
            // The plain and the min-max message values sit in separate arrays of equal length, and
            // for product k both are at index k.
            r[i] = allProducts.get(i).getMultiplePhotosMessageWithMinMaxResId();
        }
        return r;
    }

    @Override
    public String[][] ProductSubInfo() {
        var r = new String[allProducts.size()][];
        for (var i = 0; i < allProducts.size(); i++) {
            // Sub-info rows are per product, not per variant, unlike Variants and ProductInfo, so
            // their lengths need not match the variant count.
            r[i] = allProducts.get(i).getSubInfo();
        }
        return r;
    }

    @Override
    public String[][] Variants() {
        var r = new String[allProducts.size()][];
        for (var i = 0; i < allProducts.size(); i++) {
            var variants = allProducts.get(i).getVariants();
            r[i] = new String[variants.length];
            for (var j = 0; j < variants.length; j++) {
                // Gives a label grid shaped exactly like ProductPrice, ProductInfo and Weight, so
                // the same [product][variant] pair addresses matching data in each of them.
                r[i][j] = variants[j].getTextId();
            }
        }
        return r;
    }

    @Override
    public String[][] ProductInfo() {
        var r = new String[allProducts.size()][];
        for (var i = 0; i < allProducts.size(); i++) {
            var variants = allProducts.get(i).getVariants();
            r[i] = new String[variants.length];
            for (var j = 0; j < variants.length; j++) {
                r[i][j] = variants[j].getInfo();
            }
        }
        return r;
    }

    @Override
    public String[][] ProductFootLine() {
        var r = new String[allProducts.size()][];
        for (var i = 0; i < allProducts.size(); i++) {
            var variants = allProducts.get(i).getVariants();
            r[i] = new String[variants.length];
            // an empty array is returned when every variant has the default value
            var canBeEmpty = true;
            for (var j = 0; j < variants.length; j++) {
                var footline = variants[j].getFootLine();
                r[i][j] = footline;
                // Objects.equals lets a null footline compare without throwing. A single
                // non-default footline keeps the whole row, defaults included: footlines {DEFAULT,
                // "x"} give a two-element row, while {DEFAULT, DEFAULT} give a zero-length row.
                canBeEmpty = canBeEmpty && Objects.equals(footline, ProductVariant.DEFAULT_FOOTLINE);
            }
            if (canBeEmpty) {
                r[i] = new String[0];
            }
        }
        return r;
    }

    @Override
    public BigDecimal[][] ProductPrice() {
        var r = new BigDecimal[allProducts.size()][];
        // Prices pass through as the variants' BigDecimal values with no scaling or rounding here.
        // A product with no variants gets a zero-length row here and in every other per-variant
        // getter.
        for (var i = 0; i < allProducts.size(); i++) {
            var variants = allProducts.get(i).getVariants();
            r[i] = new BigDecimal[variants.length];
            for (var j = 0; j < variants.length; j++) {
                r[i][j] = variants[j].getPrice();
            }
        }
        return r;
    }

    @Override
    public int[][] CatalogPriceDivider() {
        var r = new int[allProducts.size()][];
        for (var i = 0; i < allProducts.size(); i++) {
            var variants = allProducts.get(i).getVariants();
            r[i] = new int[variants.length];
            // Values are gathered into a boxed array first so the default check can finish before
            // the row's shape is chosen; r[i] is allocated up front and simply replaced if the row
            // collapses.
            var dividers = new Integer[variants.length];
            var canBeEmpty = true;
            for (var j = 0; j < variants.length; j++) {
                var divider = variants[j].getCatalogPriceDivider();
                dividers[j] = divider;
                // Same rule as ProductFootLine: a zero-length row means every variant's divider
                // matched DEFAULT_CATALOG_PRICE_DIVIDER.
                canBeEmpty = canBeEmpty && (divider == ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER);
            }
            if (canBeEmpty) {
                r[i] = new int[0];
            } else {
                for (var j = 0; j < variants.length; j++) {
                    // A null boxed value is written as 0, because an int array cannot hold null
                    // and unboxing null would throw NullPointerException.
                    r[i][j] = dividers[j] == null ? 0 : dividers[j];
                }
            }
        }
        return r;
    }

    @Override
    public int[][] MininumPhotosCount() {
        var r = new int[allProducts.size()][];
        for (var i = 0; i < allProducts.size(); i++) {
            var variants = allProducts.get(i).getVariants();
            r[i] = new int[variants.length];
            var minPhotosCounts = new Integer[variants.length];
            var canBeEmpty = true;
            for (var j = 0; j < variants.length; j++) {
                var minPhotosCount = variants[j].getMinPhotosCount();
                minPhotosCounts[j] = minPhotosCount;
                canBeEmpty = canBeEmpty && (minPhotosCount == ProductVariant.DEFAULT_MIN_PHOTOS_COUNT);
            }
            if (canBeEmpty) {
                r[i] = new int[0];
            } else {
                for (var j = 0; j < variants.length; j++) {
                    r[i][j] = minPhotosCounts[j] == null ? 0 : minPhotosCounts[j];
                }            }
        }
        return r;
    }

    @Override
    public int[][] MaximumPhotosCount() {
        var r = new int[allProducts.size()][];
        for (var i = 0; i < allProducts.size(); i++) {
            var variants = allProducts.get(i).getVariants();
            r[i] = new int[variants.length];
            var maxPhotosCounts = new Integer[variants.length];
            var canBeEmpty = true;
            for (var j = 0; j < variants.length; j++) {
                var maxPhotosCount = variants[j].getMaxPhotosCount();
                maxPhotosCounts[j] = maxPhotosCount;
                canBeEmpty = canBeEmpty && (maxPhotosCount == ProductVariant.DEFAULT_MAX_PHOTOS_COUNT);
            }
            if (canBeEmpty) {
                r[i] = new int[0];
            } else {
                for (var j = 0; j < variants.length; j++) {
                    r[i][j] = maxPhotosCounts[j] == null ? 0 : maxPhotosCounts[j];
                }
            }
        }
        return r;
    }


    @Override
    public double[][] AspectRatio() {
        var r = new double[allProducts.size()][];
        for (var i = 0; i < allProducts.size(); i++) {
            var variants = allProducts.get(i).getVariants();
            r[i] = new double[variants.length];
            for (var j = 0; j < variants.length; j++) {
                r[i][j] = variants[j].getAspectRatio();
            }
        }
        return r;
    }

    @Override
    public BigDecimal[][] Weight() {
        var r = new BigDecimal[allProducts.size()][];
        for (var i = 0; i < allProducts.size(); i++) {
            var variants = allProducts.get(i).getVariants();
            r[i] = new BigDecimal[variants.length];
            for (var j = 0; j < variants.length; j++) {
                r[i][j] = variants[j].getWeight();
            }
        }
        return r;
    }

    @Override
    public int[][][] Resolution() {
        var r = new int[allProducts.size()][][];
        for (var i = 0; i < allProducts.size(); i++) {
            var variants = allProducts.get(i).getVariants();
            r[i] = new int[variants.length][];
            for (var j = 0; j < variants.length; j++) {
                r[i][j] = variants[j].getResolution();
            }
        }
        return r;
    }

    @Override
    public int[][] ProductTemplateImage() {
        var r = new int[allProducts.size()][];
        for (var i = 0; i < allProducts.size(); i++) {
            var variants = allProducts.get(i).getVariants();
            r[i] = new int[variants.length];
            // Here the default is resource ID 0, which Android never assigns to a real resource,
            // so a product whose variants all report 0 gets a zero-length row.
            var images = new int[variants.length];
            var canBeEmpty = true;
            for (var j = 0; j < variants.length; j++) {
                var imageResId = variants[j].getTemplateImageResId();
                images[j] = imageResId;
                canBeEmpty = canBeEmpty && (imageResId == 0);
            }
            if (canBeEmpty) {
                r[i] = new int[0];
            } else {
                // Fills the row allocated before the loop. Because images is a primitive int
                // array, no null handling is needed, unlike the divider and photo-count getters.
                System.arraycopy(images, 0, r[i], 0, variants.length);            }
        }
        return r;
    }

    @Override
    public Rect[][] ProductTemplateCoordinates() {
        var r = new Rect[allProducts.size()][];
        for (var i = 0; i < allProducts.size(); i++) {
            var variants = allProducts.get(i).getVariants();
            r[i] = new Rect[variants.length];
            for (var j = 0; j < variants.length; j++) {
                // Coordinates are never collapsed, so this row keeps one entry per variant even
                // when ProductTemplateImage returns an empty row for the same product.
                r[i][j] = variants[j].getTemplateCoordinates();
            }
        }
        return r;
    }

    @Override
    public int[][] ProductVariantImage() {
        var r = new int[allProducts.size()][];
        for (var i = 0; i < allProducts.size(); i++) {
            var variants = allProducts.get(i).getVariants();
            r[i] = new int[variants.length];
            var images = new int[variants.length];
            var canBeEmpty = true;
            for (var j = 0; j < variants.length; j++) {
                var imageResId = variants[j].getImageResId();
                images[j] = imageResId;
                // Applies the same zero-ID rule as ProductTemplateImage, but to each variant's own
                // image rather than to the product-level value from ProductImage.
                canBeEmpty = canBeEmpty && (imageResId == 0);
            }
            if (canBeEmpty) {
                r[i] = new int[0];
            } else {
                System.arraycopy(images, 0, r[i], 0, variants.length);            }
        }
        return r;
    }

    @Override
    public int[][] AdditionalItemCount() {
        var r = new int[allProducts.size()][];
        for (var i = 0; i < allProducts.size(); i++) {
            var variants = allProducts.get(i).getVariants();
            r[i] = new int[variants.length];
            for (var j = 0; j < variants.length; j++) {
                // getAdditionalItemParams() is dereferenced directly, so every variant must return
                // a non-null object here, or this getter and the two below throw
                // NullPointerException.
                r[i][j] = variants[j].getAdditionalItemParams().getCount();
            }
        }
        return r;
    }

    @Override
    public BigDecimal[][] AdditionalItemPrice() {
        var r = new BigDecimal[allProducts.size()][];
        for (var i = 0; i < allProducts.size(); i++) {
            var variants = allProducts.get(i).getVariants();
            r[i] = new BigDecimal[variants.length];
            for (var j = 0; j < variants.length; j++) {
                r[i][j] = variants[j].getAdditionalItemParams().getPrice();
            }
        }
        return r;
    }

    @Override
    public BigDecimal[][] AdditionalItemWeight() {
        var r = new BigDecimal[allProducts.size()][];
        for (var i = 0; i < allProducts.size(); i++) {
            var variants = allProducts.get(i).getVariants();
            r[i] = new BigDecimal[variants.length];
            for (var j = 0; j < variants.length; j++) {
                r[i][j] = variants[j].getAdditionalItemParams().getWeight();
            }
        }
        return r;
    }

    /**
     * Built once per instance during field initialization, so each position is captured at
     * construction and later reordering of the list would not update it. indexOf returns -1 for a
     * product that is missing and the first match otherwise. A product may sit in several groups:
     * PRODUCT_NOTEBOOKS appears under three headings and PRODUCT_PAINTINGS_DREAM_ART under two.
     */
    private final MenuItem[] MAIN_MENU = {
            new MenuItem("Фабрика подарков", R.drawable.product_min_29_0,
                    new int[]{
                            allProducts.indexOf(ProductDataRusInMemoryRepository.PRODUCT_SEASON_PRODUCTS),
                            allProducts.indexOf(ProductDataRusInMemoryRepository.PRODUCT_PAINTINGS_DREAM_ART),
                            allProducts.indexOf(ProductDataRusInMemoryRepository.PRODUCT_PORTRAIT_ON_CANVAS),
                            allProducts.indexOf(ProductDataRusInMemoryRepository.PRODUCT_PHOTO_MOSAIC),
                            allProducts.indexOf(ProductDataRusInMemoryRepository.PRODUCT_NOTEBOOKS),
                            allProducts.indexOf(ProductDataRusInMemoryRepository.PRODUCT_GIFT_CERTIFICATES),
                            allProducts.indexOf(ProductDataRusInMemoryRepository.PRODUCT_OTHER)
                    }),
            new MenuItem("Открытки", R.drawable.group_postcards,
                    new int[]{
                            allProducts.indexOf(ProductDataRusInMemoryRepository.PRODUCT_POSTCARDS_SELF_DELIVERY),
                            allProducts.indexOf(ProductDataRusInMemoryRepository.PRODUCT_POSTCARDS_SERVICE_DELIVERY)
                    }),
            new MenuItem("Фотографии", R.drawable.group_photo,
                    new int[]{
                            allProducts.indexOf(ProductDataRusInMemoryRepository.PRODUCT_PHOTOS),
                            allProducts.indexOf(ProductDataRusInMemoryRepository.PRODUCT_PHOTO_STRIP),
                            allProducts.indexOf(ProductDataRusInMemoryRepository.PRODUCT_PHOTO_IN_FRAME),
                    }),
            new MenuItem("ФотоКниги", R.drawable.group_photobook,
                    new int[]{
                            allProducts.indexOf(ProductDataRusInMemoryRepository.PRODUCT_PHOTO_BOOK_PREMIUM),
                            allProducts.indexOf(ProductDataRusInMemoryRepository.PRODUCT_PHOTO_BOOK_SLIM),
                            allProducts.indexOf(ProductDataRusInMemoryRepository.PRODUCT_PHOTO_BOOK_LIGHT),
                            allProducts.indexOf(ProductDataRusInMemoryRepository.PRODUCT_PHOTO_BOOK_SOFT),
                            allProducts.indexOf(ProductDataRusInMemoryRepository.PRODUCT_NOTEBOOKS)
                    }),
            new MenuItem("Календари", R.drawable.group_calendar,
                    new int[]{allProducts.indexOf(ProductDataRusInMemoryRepository.PRODUCT_CALENDARS)}),
            new MenuItem("Декор интерьера", R.drawable.group_decoration,
                    new int[]{
                            allProducts.indexOf(ProductDataRusInMemoryRepository.PRODUCT_PAINTINGS_DREAM_ART),
                            allProducts.indexOf(ProductDataRusInMemoryRepository.PRODUCT_PORTRAIT_ON_CANVAS),
                            allProducts.indexOf(ProductDataRusInMemoryRepository.PRODUCT_PHOTO_MOSAIC),
                            allProducts.indexOf(ProductDataRusInMemoryRepository.PRODUCT_PRINTING_ON_CANVAS),
                            allProducts.indexOf(ProductDataRusInMemoryRepository.PRODUCT_PHOTO_FOAM_BOARD),
                            allProducts.indexOf(ProductDataRusInMemoryRepository.PRODUCT_MODULE_CANVAS_AND_FOAM_BOARD),
                            allProducts.indexOf(ProductDataRusInMemoryRepository.PRODUCT_PHOTO_IN_FRAME),
                            allProducts.indexOf(ProductDataRusInMemoryRepository.PRODUCT_PHOTO_PILLOW)
                    }),
            new MenuItem("Магниты", R.drawable.group_magnet,
                    new int[]{
                        allProducts.indexOf(ProductDataRusInMemoryRepository.PRODUCT_PHOTO_MAGNETS),
                        allProducts.indexOf(ProductDataRusInMemoryRepository.PRODUCT_PHOTO_PUZZLES_MAGNET)
                    }),
            new MenuItem("ФотоСувениры", R.drawable.group_photogift,
                    new int[]{
                            allProducts.indexOf(ProductDataRusInMemoryRepository.PRODUCT_NOTEBOOKS),
                            allProducts.indexOf(ProductDataRusInMemoryRepository.PRODUCT_CUPS),
                            allProducts.indexOf(ProductDataRusInMemoryRepository.PRODUCT_PHOTO_PLATES),
                            allProducts.indexOf(ProductDataRusInMemoryRepository.PRODUCT_PHOTO_PILLOW),
                            allProducts.indexOf(ProductDataRusInMemoryRepository.PRODUCT_PHOTO_PUZZLES_MAGNET),
                            allProducts.indexOf(ProductDataRusInMemoryRepository.PRODUCT_PHOTO_PUZZLES_CARDBOARD),
                            allProducts.indexOf(ProductDataRusInMemoryRepository.PRODUCT_MOUSE_PAD)
                    }),
            new MenuItem("Одежда с фото", R.drawable.group_photoclothes,
                    new int[]{
                        allProducts.indexOf(ProductDataRusInMemoryRepository.PRODUCT_T_SHIRTS_FOR_ADULTS),
                        allProducts.indexOf(ProductDataRusInMemoryRepository.PRODUCT_T_SHIRTS_FOR_KIDS)
                    }),
            new MenuItem("Подарочные сертификаты", R.drawable.product_min_23,
                    new int[]{
                        allProducts.indexOf(ProductDataRusInMemoryRepository.PRODUCT_GIFT_CERTIFICATES)
                    }),
    };

    @Override
    public String[] getMainMenu() {
        // Labels come out in MAIN_MENU order, the order getMainMenuIcons and getSubMenu also use,
        // so index k in all three describes the same group.
        var r = new String[MAIN_MENU.length];
        for (var i = 0; i < MAIN_MENU.length; i ++) {
            r[i] = MAIN_MENU[i].getText();
        }
        return r;
    }

    @Override
    public int[] getMainMenuIcons() {
        var r = new int[MAIN_MENU.length];
        for (var i = 0; i < MAIN_MENU.length; i ++) {
            r[i] = MAIN_MENU[i].getIcon();
        }
        return r;
    }

    @Override
    public int[][] getSubMenu() {
        var r = new int[MAIN_MENU.length][];
        for (var i = 0; i < MAIN_MENU.length; i ++) {
            var subItems = MAIN_MENU[i].getSubItems();
            r[i] = new int[subItems.length];
            // Copies each position list into a new array, so a caller writing into the result
            // cannot alter MAIN_MENU, whose items hand out their stored arrays directly.
            System.arraycopy(subItems, 0, r[i], 0, subItems.length);
        }
        return r;
    }

    @Override
    public int CurrencyFormatId() {
        // Returns the constant 0 no matter what the product list holds.
        return 0;
    }

    @Override
    public int CurrencyId() {
        // Likewise a constant 0, independent of the product data.
        return 0;
    }

    /**
     * Inner, non-static class, so each MenuItem keeps a reference to its enclosing adapter. It
     * carries a label, a drawable resource ID and the list positions of the products in that
     * group.
     */
    private class MenuItem {
        /**
         * These "" and 0 starting values are always overwritten, since the only constructor
         * assigns every field.
         */
        private String text = "";
        private int icon = 0;
        /**
         * Holds the very array passed to the constructor, not a copy.
         */
        private int[] subItems;


        MenuItem(String text, int icon, int[] subItems) {
            this.text = text;
            this.icon = icon;
            this.subItems = subItems;
        }

        String getText() {
            return this.text;
        }
        int getIcon() {
            return this.icon;
        }
        int[] getSubItems() {
            // Returns the stored array itself, which is why getSubMenu copies it before handing it
            // out.
            return this.subItems;
        }
    }
}
