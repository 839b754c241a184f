/*
 * Exposes the in-memory product catalogue through IProductData as parallel arrays. Each
 * product-level method returns one entry per element of the shared product list, in list order.
 * Each variant-level method nests a second array with one entry per variant of that product. So
 * index i in Products, ProductPrice, Resolution and the rest describes the same product, and the
 * main-menu sub-item indices point into that same ordering. Every call walks the list again and
 * builds new outer arrays, resolving string resources through the passed Context where needed.
 * Several variant methods collapse a product's row to an empty array when all its variants hold
 * the default value.
 */
package com.midavel.FotoPostApp.data.product;

import android.content.Context;
import android.graphics.Rect;

import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.data.IProductData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

public class ProductDataRepositoryAdapter implements IProductData {

    /**
     * This is the repository's own list object, not a copy, so any change to it shows in every
     * later call. It must come before MAIN_MENU, because field initialisers run in declaration
     * order and the menu looks up indices in it. indexOf compares with equals, which ProductEntity
     * does not override, so each lookup matches by identity and gives -1 for a product not in the
     * list.
     */
    private final ArrayList<ProductEntity> allProducts = ProductDataInMemoryRepository.ALL_PRODUCTS;

    // each menu entry holds its sub items as indices into allProducts
    private final MenuItem[] MAIN_MENU = {
            new MenuItem(R.string.gift_fabric, R.drawable.product_min_29_0, new int[]{
                    allProducts.indexOf(ProductDataInMemoryRepository.PRODUCT_SEASON_PRODUCTS),
                    allProducts.indexOf(ProductDataInMemoryRepository.PRODUCT_PAINTINGS_DREAM_ART),
                    allProducts.indexOf(ProductDataInMemoryRepository.PRODUCT_PHOTO_MOSAIC),
                    allProducts.indexOf(ProductDataInMemoryRepository.PRODUCT_NOTEBOOKS),
                    allProducts.indexOf(ProductDataInMemoryRepository.PRODUCT_GIFT_CERTIFICATES)}),
            new MenuItem(R.string.photos, R.drawable.group_photo, new int[]{
                    allProducts.indexOf(ProductDataInMemoryRepository.PRODUCT_PHOTOS),
                    allProducts.indexOf(ProductDataInMemoryRepository.PRODUCT_PHOTO_STRIP),
                    allProducts.indexOf(ProductDataInMemoryRepository.PRODUCT_PHOTO_IN_FRAME)}),
            new MenuItem(R.string.photo_books, R.drawable.group_photobook, new int[]{
                    allProducts.indexOf(ProductDataInMemoryRepository.PRODUCT_PHOTO_BOOK_PREMIUM),
                    allProducts.indexOf(ProductDataInMemoryRepository.PRODUCT_PHOTO_BOOK_LIGHT),
                    allProducts.indexOf(ProductDataInMemoryRepository.PRODUCT_NOTEBOOKS)}),
            new MenuItem(R.string.calendars, R.drawable.product_min_17, new int[]{
                    allProducts.indexOf(ProductDataInMemoryRepository.PRODUCT_CALENDARS)}),
            new MenuItem(R.string.interier_decor, R.drawable.group_decoration, new int[]{
                    allProducts.indexOf(ProductDataInMemoryRepository.PRODUCT_PAINTINGS_DREAM_ART),
                    allProducts.indexOf(ProductDataInMemoryRepository.PRODUCT_PHOTO_MOSAIC),
                    allProducts.indexOf(ProductDataInMemoryRepository.PRODUCT_PRINTING_ON_CANVAS),
                    allProducts.indexOf(ProductDataInMemoryRepository.PRODUCT_MODULE_CANVAS_AND_FOAM_BOARD),
                    allProducts.indexOf(ProductDataInMemoryRepository.PRODUCT_PHOTO_IN_FRAME),
                    allProducts.indexOf(ProductDataInMemoryRepository.PRODUCT_PHOTO_PILLOW)}),
            new MenuItem(R.string.magnets, R.drawable.group_magnet, new int[]{
                    allProducts.indexOf(ProductDataInMemoryRepository.PRODUCT_PHOTO_MAGNETS)}),
            new MenuItem(R.string.photo_souvenirs, R.drawable.group_photogift, new int[]{
                    allProducts.indexOf(ProductDataInMemoryRepository.PRODUCT_CUPS),
                    allProducts.indexOf(ProductDataInMemoryRepository.PRODUCT_PHOTO_PILLOW),
                    allProducts.indexOf(ProductDataInMemoryRepository.PRODUCT_PHOTO_PUZZLES_CARDBOARD)}),
            new MenuItem(R.string.gift_certificates, R.drawable.product_min_23, new int[]{
                    allProducts.indexOf(ProductDataInMemoryRepository.PRODUCT_GIFT_CERTIFICATES)})
    };

    /**
     * Always returns 0, whatever the catalogue holds.
     */
    @Override
    public int CurrencyId() {
        return 0;
    }

    /**
     * Likewise a fixed 0.
     */
    @Override
    public int CurrencyFormatId() {
        return 0;
    }

    /**
     * Resolves each product's name resource id to text through the context, so entry i is the
     * display name of allProducts element i.
     */
    @Override
    public String[] Products(Context context) {
        String[] result = new String[allProducts.size()];
        for (int i = 0; i < allProducts.size(); ++i) {
            result[i] = context.getResources().getString(allProducts.get(i).getName());
        }
        return result;
    }

    /**
     * Returns the raw description resource ids unresolved, so the caller does its own lookup,
     * unlike Products.
     */
    @Override
    public int[] ProductDescription() {
        int[] result = new int[allProducts.size()];
        for (int i = 0; i < allProducts.size(); ++i) {
            result[i] = allProducts.get(i).getDescriptionResId();
        }
        return result;
    }

    @Override
    public int[] ProductImage() {
        int[] result = new int[allProducts.size()];
        for (int i = 0; i < allProducts.size(); ++i) {
            result[i] = allProducts.get(i).getImageResId();
        }
        return result;
    }

    @Override
    public int[] ProductSmallImage() {
        int[] result = new int[allProducts.size()];
        for (int i = 0; i < allProducts.size(); ++i) {
            result[i] = allProducts.get(i).getThumbnailImageResId();
        }
        return result;
    }

    /**
     * Each row is the entity's own carousel array, because ProductEntity returns its field without
     * copying; writing into a returned row changes the catalogue for later calls.
     */
    @Override
    public int[][] ProductImagesArray() {
        int[][] result = new int[allProducts.size()][];
        for (int i = 0; i < allProducts.size(); ++i) {
            result[i] = allProducts.get(i).getCarouselImagesResId();
        }
        return result;
    }

    @Override
    public HashMap<EAdditionalProductFeatureType, BigDecimal>[][] AdditionalFeaturePrice() {
        // Java cannot create generic arrays, so raw HashMap arrays are allocated and filled
        // unchecked. Each cell holds whatever map the matching variant returns.
        HashMap<EAdditionalProductFeatureType, BigDecimal>[][] result = new HashMap[allProducts.size()][];
        for (int i = 0; i < allProducts.size(); ++i) {
            ProductVariant[] variants = allProducts.get(i).getVariants();
            result[i] = new HashMap[variants.length];
            for (int j = 0; j < variants.length; ++j) {
                result[i][j] = variants[j].getAdditionalFeaturePrices();
            }
        }
        return result;
    }

    /**
     * Returns resource ids rather than text; MultiplePhotosMessagesWithMinMax below follows the
     * same per-product layout.
     */
    @Override
    public int[] MultiplePhotosMessages() {
        int[] result = new int[allProducts.size()];
        for (int i = 0; i < allProducts.size(); ++i) {
            result[i] = allProducts.get(i).getMultiplePhotosMessageResId();
        }
        return result;
    }

    @Override
    public int[] MultiplePhotosMessagesWithMinMax() {
        int[] result = new int[allProducts.size()];
        for (int i = 0; i < allProducts.size(); ++i) {
            result[i] = allProducts.get(i).getMultiplePhotosMessageWithMinMaxResId();
        }
        return result;
    }

    /**
     * Resolves every sub-info id of every product to text. A product built with an empty sub-info
     * array gets an empty row. getString throws Resources.NotFoundException for an id that is not
     * a string resource.
     */
    @Override
    public String[][] ProductSubInfo(Context context) {
        String[][] result = new String[allProducts.size()][];
        for (int i = 0; i < allProducts.size(); ++i) {
            int[] subInfo = allProducts.get(i).getSubInfo();
            String[] stringsSubInfo = new String[subInfo.length];
            for (int k = 0; k < subInfo.length; ++k) {
                stringsSubInfo[k] = context.getResources().getString(subInfo[k]);
            }
            result[i] = stringsSubInfo;
        }
        return result;
    }

    /**
     * Returns the variant labels exactly as the variants give them, with no resource lookup,
     * unlike ProductInfo and ProductFootLine, which take a Context.
     */
    @Override
    public String[][] Variants() {
        String[][] result = new String[allProducts.size()][];
        for (int i = 0; i < allProducts.size(); ++i) {
            ProductVariant[] variants = allProducts.get(i).getVariants();
            String[] textRes = new String[variants.length];
            for (int j = 0; j < variants.length; ++j) {
                textRes[j] = variants[j].getTextId();
            }
            result[i] = textRes;
        }
        return result;
    }

    /**
     * Resolves one info string per variant, so row i always has as many entries as product i has
     * variants.
     */
    @Override
    public String[][] ProductInfo(Context context) {
        String[][] result = new String[allProducts.size()][];
        for (int i = 0; i < allProducts.size(); ++i) {
            ProductVariant[] variants = allProducts.get(i).getVariants();
            String[] info = new String[variants.length];
            for (int j = 0; j < variants.length; ++j) {
                info[j] = context.getResources().getString(variants[j].getInfo());
            }
            result[i] = info;
        }
        return result;
    }

    /**
     * Builds one footline text per variant but drops the whole row when no variant has its own
     * footline. For example, footlines {DEFAULT, r} give {"", text of r}, while {DEFAULT, DEFAULT}
     * give an empty row rather than two empty strings.
     */
    @Override
    public String[][] ProductFootLine(Context context) {
        String[][] result = new String[allProducts.size()][];
        for (int i = 0; i < allProducts.size(); ++i) {
            ProductVariant[] variants = allProducts.get(i).getVariants();
            String[] footlines = new String[variants.length];
            // Stays true only while every variant seen so far has the default footline; a product
            // with no variants keeps it true and so gets an empty row.
            boolean footLinesEmpty = true;
            for (int j = 0; j < variants.length; ++j) {
                int fLine = variants[j].getFootLine();
                // The default value is never passed to getString; it becomes an empty string
                // instead.
                footlines[j] = fLine == ProductVariant.DEFAULT_FOOTLINE ? "" : context.getResources().getString(fLine);
                footLinesEmpty =  footLinesEmpty && (fLine == ProductVariant.DEFAULT_FOOTLINE);
            }
            if (footLinesEmpty) {
                result[i] = new String[0];
            } else {
                result[i] = footlines;
            }
        }
        return result;
    }

    @Override
    public BigDecimal[][] ProductPrice() {
        BigDecimal[][] result = new BigDecimal[allProducts.size()][];
        for (int i = 0; i < allProducts.size(); ++i) {
            ProductVariant[] variants = allProducts.get(i).getVariants();
            BigDecimal[] prices = new BigDecimal[variants.length];
            for (int j = 0; j < variants.length; ++j) {
                prices[j] = variants[j].getPrice();
            }
            result[i] = prices;
        }
        return result;
    }

    /**
     * Returns per-variant catalogue price dividers as ints. A product whose variants all carry the
     * default divider gets an empty row instead.
     */
    @Override
    public int[][] CatalogPriceDivider() {
        int[][] result = new int[allProducts.size()][];
        for (int i = 0; i < allProducts.size(); ++i) {
            ProductVariant[] variants = allProducts.get(i).getVariants();
            int[] divider = new int[variants.length];
            // Values are kept boxed first, because a variant may report null; they are unboxed
            // only after the whole product has been checked.
            Integer[] catalogPriceDivider = new Integer[variants.length];
            boolean defaultDivider = true;
            for (int j = 0; j < variants.length; ++j) {
                catalogPriceDivider[j] = variants[j].getCatalogPriceDivider();
                defaultDivider = defaultDivider && (catalogPriceDivider[j] == ProductVariant.DEFAULT_CATALOG_PRICE_DIVIDER);
            }
            if (defaultDivider) {
                result[i] = new int[0];
            } else {
                for (int j = 0; j < variants.length; ++j) {
                    // A null divider becomes 0 in the returned row.
                    divider[j] = catalogPriceDivider[j] == null ? 0 : catalogPriceDivider[j].intValue();
                }
                result[i] = divider;
            }
        }
        return result;
    }

    /**
     * Same scheme as CatalogPriceDivider. An all-default product gets an empty row. Otherwise
     * every variant, including any default one, contributes its own unboxed value, with null
     * mapped to 0.
     */
    @Override
    public int[][] MininumPhotosCount() {
        int[][] result = new int[allProducts.size()][];
        for (int i = 0; i < allProducts.size(); ++i) {
            ProductVariant[] variants = allProducts.get(i).getVariants();
            int[] photoCnt = new int[variants.length];
            Integer[] minPhotosCount = new Integer[variants.length];
            boolean defaultPhotoCntValue = true;
            for (int j = 0; j < variants.length; ++j) {
                minPhotosCount[j] = variants[j].getMinPhotosCount();
                defaultPhotoCntValue = defaultPhotoCntValue && (minPhotosCount[j] == ProductVariant.DEFAULT_MIN_PHOTOS_COUNT);
            }
            if (defaultPhotoCntValue) {
                result[i] = new int[0];
            } else {
                for (int j = 0; j < variants.length; ++j) {
                    photoCnt[j] = minPhotosCount[j] == null ? 0 : minPhotosCount[j].intValue();
                }
                result[i] = photoCnt;
            }
        }
        return result;
    }

    /**
     * Mirrors MininumPhotosCount for the upper limit, using DEFAULT_MAX_PHOTOS_COUNT as the
     * all-default test and mapping null to 0.
     */
    @Override
    public int[][] MaximumPhotosCount() {
        int[][] result = new int[allProducts.size()][];
        for (int i = 0; i < allProducts.size(); ++i) {
            ProductVariant[] variants = allProducts.get(i).getVariants();
            int[] photoCnt = new int[variants.length];
            Integer[] maxPhotosCount = new Integer[variants.length];
            boolean defaultPhotoCntValue = true;
            for (int j = 0; j < variants.length; ++j) {
                maxPhotosCount[j] = variants[j].getMaxPhotosCount();
                defaultPhotoCntValue = defaultPhotoCntValue && (maxPhotosCount[j] == ProductVariant.DEFAULT_MAX_PHOTOS_COUNT);
            }
            if (defaultPhotoCntValue) {
                result[i] = new int[0];
            } else {
                for (int j = 0; j < variants.length; ++j) {
                    photoCnt[j] = maxPhotosCount[j] == null ? 0 : maxPhotosCount[j].intValue();
                }
                result[i] = photoCnt;
            }
        }
        return result;
    }

    /**
     * Copies each variant's aspect ratio; there is no empty-row collapse here, so every row has
     * one entry per variant.
     */
    @Override
    public double[][] AspectRatio() {
        double[][] result = new double[allProducts.size()][];
        for (int i = 0; i < allProducts.size(); ++i) {
            ProductVariant[] variants = allProducts.get(i).getVariants();
            double[] aspectRatios = new double[variants.length];
            for (int j = 0; j < variants.length; ++j) {
                aspectRatios[j] = variants[j].getAspectRatio();
            }
            result[i] = aspectRatios;
        }
        return result;
    }

    /**
     * Weights are passed through as the variants return them, with no default check, unlike the
     * additional-item weight below.
     */
    @Override
    public BigDecimal[][] Weight() {
        BigDecimal[][] result = new BigDecimal[allProducts.size()][];
        for (int i = 0; i < allProducts.size(); ++i) {
            ProductVariant[] variants = allProducts.get(i).getVariants();
            BigDecimal[] weights = new BigDecimal[variants.length];
            for (int j = 0; j < variants.length; ++j) {
                weights[j] = variants[j].getWeight();
            }
            result[i] = weights;
        }
        return result;
    }

    /**
     * Three levels: product, then variant, then the variant's resolution array, which this method
     * stores without copying.
     */
    @Override
    public int[][][] Resolution() {
        int[][][] result = new int[allProducts.size()][][];
        for (int i = 0; i < allProducts.size(); ++i) {
            ProductVariant[] variants = allProducts.get(i).getVariants();
            int[][] resolutions = new int[variants.length][];
            for (int j = 0; j < variants.length; ++j) {
                resolutions[j] = variants[j].getResolution();
            }
            result[i] = resolutions;
        }
        return result;
    }

    /**
     * A template image id of 0 counts as no image. When every variant has 0, the product gets an
     * empty row. For example, {0, 0} gives an empty row, and {0, id} gives {0, id}.
     */
    @Override
    public int[][] ProductTemplateImage() {
        int[][] result = new int[allProducts.size()][];
        for (int i = 0; i < allProducts.size(); ++i) {
            ProductVariant[] variants = allProducts.get(i).getVariants();
            int[] images = new int[variants.length];
            boolean allImagesIds0 = true;
            for (int j = 0; j < variants.length; ++j) {
                images[j] = variants[j].getTemplateImageResId();
                allImagesIds0 = allImagesIds0 && (images[j] == 0);
            }
            // Allocated before the zero check; in the all-zero case it is replaced by the empty
            // array on the next line.
            result[i] = new int[variants.length];
            if (allImagesIds0) {
                result[i] = new int[0];
            } else {
                System.arraycopy(images, 0, result[i], 0, variants.length);
            }
        }
        return result;
    }

    /**
     * Passes on whatever Rect each variant returns, including null. There is no empty-row
     * collapse, so row length always equals the variant count.
     */
    @Override
    public Rect[][] ProductTemplateCoordinates() {
        Rect[][] result = new Rect[allProducts.size()][];
        for (int i = 0; i < allProducts.size(); ++i) {
            ProductVariant[] variants = allProducts.get(i).getVariants();
            Rect[] coordinates = new Rect[variants.length];
            for (int j = 0; j < variants.length; ++j) {
                coordinates[j] = variants[j].getTemplateCoordinates();
            }
            result[i] = coordinates;
        }
        return result;
    }

    /**
     * Same all-zero rule as ProductTemplateImage, applied to each variant's own image id.
     */
    @Override
    public int[][] ProductVariantImage() {
        int[][] result = new int[allProducts.size()][];
        for (int i = 0; i < allProducts.size(); ++i) {
            ProductVariant[] variants = allProducts.get(i).getVariants();
            int[] images = new int[variants.length];
            boolean allImagesIds0 = true;
            for (int j = 0; j < variants.length; ++j) {
                images[j] = variants[j].getImageResId();
                allImagesIds0 = allImagesIds0 && (images[j] == 0);
            }
            result[i] = new int[variants.length];
            if (allImagesIds0) {
                result[i] = new int[0];
            } else {
                System.arraycopy(images, 0, result[i], 0, variants.length);
            }
        }
        return result;
    }

    /**
     * Reads each variant's count through its additional item params; the price and weight methods
     * below walk the same params object.
     */
    @Override
    public int[][] AdditionalItemCount() {
        int[][] result = new int[allProducts.size()][];
        for (int i = 0; i < allProducts.size(); ++i) {
            ProductVariant[] variants = allProducts.get(i).getVariants();
            int[] counts = new int[variants.length];
            for (int j = 0; j < variants.length; ++j) {
                counts[j] = variants[j].getAdditionalItemParams().getCount();
            }
            result[i] = counts;
        }
        return result;
    }

    @Override
    public BigDecimal[][] AdditionalItemPrice() {
        BigDecimal[][] result = new BigDecimal[allProducts.size()][];
        for (int i = 0; i < allProducts.size(); ++i) {
            ProductVariant[] variants = allProducts.get(i).getVariants();
            BigDecimal[] prices = new BigDecimal[variants.length];
            for (int j = 0; j < variants.length; ++j) {
                prices[j] = variants[j].getAdditionalItemParams().getPrice();
            }
            result[i] = prices;
        }
        return result;
    }

    @Override
    public BigDecimal[][] AdditionalItemWeight() {
        BigDecimal[][] result = new BigDecimal[allProducts.size()][];
        for (int i = 0; i < allProducts.size(); ++i) {
            ProductVariant[] variants = allProducts.get(i).getVariants();
            BigDecimal[] weights = new BigDecimal[variants.length];
            for (int j = 0; j < variants.length; ++j) {
                weights[j] = variants[j].getAdditionalItemParams().getWeight();
            }
            result[i] = weights;
        }
        return result;
    }

    /**
     * Resolves each menu label in MAIN_MENU order, so entry i lines up with icon i and sub-menu
     * row i.
     */
    @Override
    public String[] getMainMenu(Context context) {
        String[] result = new String[MAIN_MENU.length];
        for (int i = 0; i < MAIN_MENU.length; ++i) {
            result[i] = context.getResources().getString(MAIN_MENU[i].getTextResId());
        }
        return result;
    }

    @Override
    public int[] getMainMenuIcons() {
        int[] icons = new int[MAIN_MENU.length];
        for (int i = 0; i < MAIN_MENU.length; ++i) {
            icons[i] = MAIN_MENU[i].getIcon();
        }
        return icons;
    }

    /**
     * Each row is copied with arraycopy, so callers can change the returned arrays without
     * affecting MAIN_MENU. The values are positions in allProducts, matching the row positions of
     * the product methods above; a product missing from the list shows up as -1.
     */
    @Override
    public int[][] getSubMenu() {
        int[][] submenu = new int[MAIN_MENU.length][];
        for (int i = 0; i < MAIN_MENU.length; ++i) {
            int[] subItems = MAIN_MENU[i].getSubItems();
            submenu[i] = new int[subItems.length];
            System.arraycopy(subItems, 0, submenu[i], 0, subItems.length);
        }
        return submenu;
    }

    /**
     * This is a non-static inner class, so each instance keeps a reference to its adapter. It
     * stores the sub-item array as passed, and getSubMenu copies it on the way out.
     */
    private class MenuItem {
        private int textResId;
        private int icon;
        private int[] subItems;

        MenuItem(int textResId, int icon, int[] subItems) {
            this.textResId = textResId;
            this.icon = icon;
            this.subItems = subItems;
        }

        int getTextResId() {
            return textResId;
        }

        int getIcon() {
            return icon;
        }

        int[] getSubItems() {
            return subItems;
        }
    }
}
