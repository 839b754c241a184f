/*
 * Answers catalog lookups by product index and variant index: names, info and footer lines,
 * variant ids, photo limits, prices, weights, images, aspect ratios, resolutions and menu data,
 * all read from one ProductData instance. Most getters replace an index at or past the end of its
 * table with 0, while a few return 0, an empty array or an empty string instead. Negative indexes
 * are never clamped. Price and weight both start from a base value per variant and add a per-block
 * surcharge for photos beyond the variant's minimum, with the block count coming from
 * getCountOfAdditionalCharges. The two description builders format those totals with currency
 * resources from the Context and pick a layout by substrings of the variant id.
 */
package com.midavel.FotoPostApp.data;

import android.content.Context;
import android.graphics.Rect;

import com.midavel.FotoPostApp.IFotoPostApp;
import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.data.product.AdditionalProductFeature;
import com.midavel.FotoPostApp.data.product.EAdditionalProductFeatureType;
import com.midavel.FotoPostApp.data.product.EProductType;
import com.midavel.FotoPostApp.data.product.ProductTypeClassifier;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

public class ProductDataProvider {

    /**
     * The only state; every lookup below reads tables from this catalog instance.
     */
    private IProductData _productData = new ProductData();

    /**
     * The country argument is ignored, so every instance serves the same catalog.
     */
    public ProductDataProvider(IFotoPostApp.OrderCountry country) {
    }

    public int getProductsCount(Context context)
    {
        return _productData.Products(context).length;
    }

    public String[] getProducts(Context context)
    {
        return _productData.Products(context);
    }

    /**
     * An index at or past the end falls back to product 0; a negative index still reaches the
     * array access and throws ArrayIndexOutOfBoundsException.
     */
    public String[] getProductInfo(Context context, int ProductIndex)
    {
        ProductIndex = ProductIndex >= _productData.ProductInfo(context).length
            ? 0
            : ProductIndex;
        return _productData.ProductInfo(context)[ProductIndex];
    }

    public String[] getProductFooterLines(Context context, int ProductIndex)
    {
        ProductIndex = ProductIndex >= _productData.ProductFootLine(context).length
            ? 0
            : ProductIndex;
        if (_productData.ProductFootLine(context) == null ||
            ProductIndex >= _productData.ProductFootLine(context).length)
        {
            return null;
        }

        return _productData.ProductFootLine(context)[ProductIndex];
    }

    public String getProductInfo(Context context, int ProductIndex, int Index)
    {
        String[] ssProduct = getProductInfo(context, ProductIndex);
        Index = Index >= ssProduct.length ? 0 : Index;
        return ssProduct[Index];
    }

    /**
     * Returns the row of variant ids for a product, or row 0 when the index is past the end; it
     * needs no Context, unlike the text tables.
     */
    private String[] getVariants(int ProductIndex)
    {
        ProductIndex = ProductIndex >= _productData.Variants().length ? 0 : ProductIndex;
        return _productData.Variants()[ProductIndex];
    }
    /**
     * Variant ids drive the substring checks in isProductPhotoSet, getWeightWithExtras and both
     * description builders. For example, product 2 with variant 9 on a 4-entry row yields variant
     * 0's id.
     */
    public String getVariantId(int product, int variant)
    {
        String[] ssVariants = getVariants(product);
        variant = variant >= ssVariants.length ? 0 : variant;
        return ssVariants[variant];
    }

    /**
     * Unlike most getters, an Index past the row or equal to -1 gives "" rather than entry 0; the
     * product index is still clamped by the overload below.
     */
    public String getProductSubInfo(Context context, int ProductIndex, int Index)
    {
        String[] ProductList = getProductSubInfo(context, ProductIndex);
        if( ProductList.length > Index && Index!= -1)
            return ProductList[Index];
        else
            return "";
    }

    /**
     * An unknown product gives an empty array, so getMinimumPhotosCount then reports 0 for every
     * variant.
     */
    public int[] getSubProductsMinCount(int ProductIndex)
    {
        if (ProductIndex >= _productData.MininumPhotosCount().length)
        {
            return new int[0];
        }

        return _productData.MininumPhotosCount()[ProductIndex];
    }

    public int[] getSubProductsMaxCount(int ProductIndex)
    {
        if (ProductIndex >= _productData.MaximumPhotosCount().length)
        {
            return new int[0];
        }

        return _productData.MaximumPhotosCount()[ProductIndex];
    }

    /**
     * A result of 0 means no minimum; the description builders then try the maximum, and the price
     * and weight code treat a 0 minimum as a bundle that includes no photos.
     */
    public int getMinimumPhotosCount(int ProductIndex, int Index)
    {
        int[] ProductList = getSubProductsMinCount(ProductIndex);
        if( ProductList.length > Index && Index!= -1)
        {
            return ProductList[Index];
        }

        return 0;
    }

    /**
     * The result is never below 1: a missing table, a null row, an index past the end or a
     * non-positive entry all leave the default of 1.
     */
    public int getCatalogPriceDivider(int productIndex, int catalogIndex)
    {
        int result = 1;
        if (_productData.CatalogPriceDivider() != null &&
            productIndex < _productData.CatalogPriceDivider().length)
        {
            int[] divideArray = _productData.CatalogPriceDivider()[productIndex];
            if (divideArray != null && catalogIndex < divideArray.length)
            {
                result = divideArray[catalogIndex] > 0
                    ? divideArray[catalogIndex]
                    : result;
            }
        }
        
        return result;
    }

    /**
     * Returns 0 when the variant is past the row or is -1; the description builders read 0 as "no
     * maximum".
     */
    public int getMaximumPhotosCount(int ProductIndex, int Index)
    {
        int[] ProductList = getSubProductsMaxCount(ProductIndex);
        if( ProductList.length > Index&& Index!= -1)
            return ProductList[Index];
        else
        {
            return 0;
        }
    }

    /**
     * MergeType indexes the message table directly; at or past its end the result is 0 rather than
     * a fallback entry.
     */
    public int getMultiplePhotosMessageID(int MergeType)
    {
        if(_productData.MultiplePhotosMessages().length<=MergeType)
            return 0;

        return _productData.MultiplePhotosMessages()[MergeType];
    }

    public int getMultiplePhotosMessageIDWithMinMax(int MergeType)
    {
        if(_productData.MultiplePhotosMessagesWithMinMax().length<=MergeType)
            return 0;

        return _productData.MultiplePhotosMessagesWithMinMax()[MergeType];
    }

    /**
     * Returns the same value as getProductName; the lowercased result is used in the per-item
     * description layout.
     */
    public String getProduct(Context context, int ProductIndex)
    {
        ProductIndex = ProductIndex >= _productData.Products(context).length ? 0 : ProductIndex;
        return _productData.Products(context)[ProductIndex];
    }

    public int getProductImage(int ProductIndex) {
        ProductIndex = ProductIndex >= _productData.ProductImage().length ? 0 : ProductIndex;
        return _productData.ProductImage()[ProductIndex];
    }

    public int getProductSmallImage(int ProductIndex) {
        ProductIndex = ProductIndex >= _productData.ProductSmallImage().length ? 0 : ProductIndex;
        return _productData.ProductSmallImage()[ProductIndex];
    }

    public String getProductName(Context context, int ProductIndex) {
        ProductIndex = ProductIndex >= _productData.Products(context).length ? 0 : ProductIndex;
        return _productData.Products(context)[ProductIndex];
    }

    /**
     * Returns 0 when the table is null, the product or variant is past its end, or the row is
     * null; unlike most getters, it does not fall back to entry 0.
     */
    public int getProductTemplateImage(int product, int variant) {
        int result = 0;

        if (_productData.ProductTemplateImage() != null &&
            product < _productData.ProductTemplateImage().length)
        {
            product = product >= _productData.ProductTemplateImage().length
                ? 0
                : product;
            int[] templateArray = _productData.ProductTemplateImage()[product];
            if (templateArray != null && variant < templateArray.length) {
                variant = variant >= templateArray.length ? 0 : variant;
                result = templateArray[variant];
            }
        }

        return result;
    }

    /**
     * Same checks as the template lookup, and a non-positive stored entry also yields 0.
     */
    public int getProductVariantImage(int product, int variant) {
        int result = 0;

        if (_productData.ProductVariantImage() != null &&
                product < _productData.ProductVariantImage().length)
        {
            int[] variantArray = _productData.ProductVariantImage()[product];
            if (variantArray != null && variant < variantArray.length) {
                result = variantArray[variant] > 0 ? variantArray[variant] : result;
            }
        }

        return result;
    }

    /**
     * Both indexes fall back to 0 when past the end, so an unknown variant gets the first
     * rectangle of the product.
     */
    public Rect getProductTemplateRect(int product, int variant) {
        product = product >= _productData.ProductTemplateCoordinates().length ? 0 : product;
        Rect[] rects = _productData.ProductTemplateCoordinates()[product];

        variant = variant >= rects.length ? 0 : variant;
        return rects[variant];
    }

    /**
     * Only the id of variant 0 is checked, so the answer applies to the whole product.
     */
    public boolean isProductPhotoSet(int productIndex) {
        String id = getVariantId(productIndex, 0);
        return id.contains("photo-book-AZ") || id.contains("calendar-AZ") ||
               id.contains("photo-pillow") || id.contains("photo-strip-AZ") ||
               id.contains("photo-mosaic");
    }

    /**
     * Builds the short price line. The price with extras is multiplied by nCount with no guard, so
     * an nCount of 0 gives a zero total. Books, calendars, mosaics, notebooks and ids containing
     * ny-products-AZ show only the total. Pillows show the maximum and strips show the minimum.
     * Other products show the minimum if it is above 0, else the maximum if it is above 0, else a
     * per-item line.
     */
    public String getShortProductPriceDescriptionWithExtras(
            int nProductType, int nSubProductType, int nPhotosCount, int nCount,
            ArrayList<AdditionalProductFeature> additionals, Context context) {
        BigDecimal totalPrice = getProductPriceWithExtras(nProductType, nSubProductType, nPhotosCount, additionals);

        String priceFormat = context.getResources().getString(getCurrencyFormatId());
        String currencyDescr = context.getResources().getString(getCurrencyId());
        totalPrice = totalPrice.multiply(new BigDecimal(nCount));
        // The currency format resource receives the currency text first and the amount second.
        String totalPriceText = String.format(priceFormat, currencyDescr, totalPrice);

        String variantId = getVariantId(nProductType, nSubProductType);

        String photos = context.getResources().getString(R.string.photos_text);
        String maximum = context.getResources().getString(R.string.maximum_text);
        String minimum = context.getResources().getString(R.string.minimum_text);
        String of = context.getResources().getString(R.string.of_text);

        String descr = "";
        if (variantId.contains("photo-book-AZ") ||
                variantId.contains("calendar-AZ") ||
                variantId.contains("ny-products-AZ") ||
                variantId.contains("photo-mosaic") ||
                variantId.contains("notebook-AZ")) {
            descr = totalPriceText;
        }
        else if (variantId.contains("photo-pillow")) {
            String maximumPhotos = String.format(
                    "%d %s (%s %d)", nPhotosCount, photos, maximum,
                    getMaximumPhotosCount(nProductType, nSubProductType));

            descr = maximumPhotos + "" + " = " + totalPriceText;
        }
        else if (variantId.contains("photo-strip-AZ")) {
            String minimumPhotos = String.format(
                    "%d %s (%s %d)", nPhotosCount, photos, minimum,
                    getMinimumPhotosCount(nProductType, nSubProductType));

            descr = minimumPhotos + "" + " = " + totalPriceText;
        }
        else {
            if (getMinimumPhotosCount(nProductType, nSubProductType) > 0) {
                String minimumPhotos = String.format(
                        "%d %s (%s %d)", nPhotosCount, photos, minimum,
                        getMinimumPhotosCount(nProductType, nSubProductType));

                descr =  minimumPhotos + "" + " = " + totalPriceText;
            }
            else if (getMaximumPhotosCount(nProductType, nSubProductType) > 0) {
                String maximumPhotos = String.format(
                        "%d %s (%s %d)", nPhotosCount, photos, maximum,
                        getMaximumPhotosCount(nProductType, nSubProductType));

                descr = maximumPhotos + "" + " = " + totalPriceText;
            }
            else {
                // totalPrice is reused here for the unit price only; totalPriceText was formatted
                // earlier, so the shown total still includes extras and count.
                totalPrice = getProductPrice(nProductType, nSubProductType);
                String fmtPrice = String.format(priceFormat, currencyDescr, totalPrice);
                descr = String.format("%d %s x %s = %s", nPhotosCount,
                        getProduct(context, nProductType).toLowerCase(), fmtPrice, totalPriceText);
            }
        }

        return descr;
    }

    /**
     * Fuller price line. Here a count below 1 is treated as 1 for the total, and ", N шт." is
     * appended only when nCount is above 1. Calendars use the "of" word without parentheses, and
     * gift cards are detected through ProductTypeClassifier rather than by id substring.
     */
    public String getProductPriceDescriptionWithExtras(
            int nProductType, int nSubProductType, int nPhotosCount, int nCount,
            ArrayList<AdditionalProductFeature> additionals, Context context) {
        BigDecimal totalPrice = getProductPriceWithExtras(nProductType, nSubProductType, nPhotosCount, additionals);

        String priceFormat = context.getResources().getString(getCurrencyFormatId());
        String currencyDescr = context.getResources().getString(getCurrencyId());
        int count = nCount>0?nCount:1;
        totalPrice = totalPrice.multiply(new BigDecimal(count));
        String totalPriceText = String.format(priceFormat, currencyDescr, totalPrice);

        String variantId = getVariantId(nProductType, nSubProductType);

        String photos = context.getResources().getString(R.string.photos_text);
        String maximum = context.getResources().getString(R.string.maximum_text);
        String minimum = context.getResources().getString(R.string.minimum_text);
        String of = context.getResources().getString(R.string.of_text);

        String suffix = nCount > 1 ? String.format(", %s шт.", nCount) : "";

        String descr = "";
        if (variantId.contains("photo-book-AZ") || variantId.contains("photo-mosaic"))
        {
            String minimumPhotos = String.format(
                    "%d %s (%s %d)%s = %s", nPhotosCount, photos, minimum,
                    getMinimumPhotosCount(nProductType, nSubProductType), suffix, totalPriceText);

            descr = minimumPhotos;
        }
        else if (variantId.contains("notebook-AZ"))
        {
            String countPhotoDescr = String.format("%d шт.", nCount);
            // With nCount 1 or less, "%s%s" joins the count text and the total with no separator;
            // above 1, " = " sits between them.
            descr = String.format(nCount > 1 ? "%s = %s" : "%s%s", countPhotoDescr, totalPriceText);
        }
        else if (variantId.contains("calendar-AZ"))
        {
            String minimumPhotos = String.format(
                    "%d %s %s %d%s = %s", nPhotosCount, photos, of,
                    getMinimumPhotosCount(nProductType, nSubProductType), suffix, totalPriceText);

            descr = minimumPhotos;
        }
        else if (variantId.contains("photo-pillow"))
        {
            String maximumPhotos = String.format(
                    "%d %s (%s %d)%s = %s", nPhotosCount, photos, maximum,
                    getMaximumPhotosCount(nProductType, nSubProductType), suffix, totalPriceText);

            descr = maximumPhotos;
        }
        else if (variantId.contains("photo-strip-AZ"))
        {
            String minimumPhotos = String.format(
                    "%d %s (%s %d)%s = %s", nPhotosCount, photos, minimum,
                    getMinimumPhotosCount(nProductType, nSubProductType), suffix, totalPriceText);

            descr = minimumPhotos;
        }
        else if (ProductTypeClassifier.getProductType(variantId) == EProductType.GIFT_CARD){
            String countPhotoDescr = String.format("%d шт.", nCount);
            descr = String.format(nCount > 1 ? "%s = %s" : "%s%s", countPhotoDescr, totalPriceText);
        }
        else
        {
            if (getMinimumPhotosCount(nProductType, nSubProductType) > 0)
            {
                String minimumPhotos = String.format(
                        "%d %s (%s %d)%s = %s", nPhotosCount, photos, minimum,
                        getMinimumPhotosCount(nProductType, nSubProductType), suffix, totalPriceText);

                descr = minimumPhotos;
            }
            else if (getMaximumPhotosCount(nProductType, nSubProductType) > 0)
            {
                String maximumPhotos = String.format(
                        "%d %s (%s %d)%s = %s", nPhotosCount, photos, maximum,
                        getMaximumPhotosCount(nProductType, nSubProductType), suffix, totalPriceText);

                descr = maximumPhotos;
            }
            else
            {
                totalPrice = getProductPrice(nProductType, nSubProductType);
                String fmtPrice = String.format(priceFormat, currencyDescr, totalPrice);
                descr = String.format("%d %s x %s = %s", nPhotosCount,
                        getProduct(context, nProductType).toLowerCase(), fmtPrice, totalPriceText);
            }
        }

        return descr;
    }

    /**
     * Counts the surcharge blocks for photos beyond the minimum, using ceil((count - minimum) /
     * blockSize). For example, a minimum of 20, a block size of 10 and a count of 35 give ceil(15
     * / 10) = 2. The result is 0 when the block size is not positive, the minimum is missing or
     * negative, the count is not above the minimum, or any exception occurs.
     */
    public int getCountOfAdditionalCharges(int product, int variant, int count) {
        try {
            // This is indexed without clamping; an out-of-range product or variant throws into the
            // catch below and yields 0.
            int additionalItemCount = _productData.AdditionalItemCount()[product][variant];
            if (additionalItemCount < 0) {
                return 0;
            }

            int[] minPhotos = _productData.MininumPhotosCount() != null &&
                    product < _productData.MininumPhotosCount().length
                    ? _productData.MininumPhotosCount()[product]
                    : null;

            int minPhotosCount = minPhotos != null && variant < minPhotos.length
                    ? minPhotos[variant]
                    : -1;

            if (minPhotosCount >= 0 && count > _productData.MininumPhotosCount()[product][variant]
                    && additionalItemCount > 0) {
                return (int) Math.ceil(((float) (count - minPhotosCount)) / additionalItemCount);
            }
        } catch (Exception ignored) {

        }
        return 0;
    }

    /**
     * With a block size and a minimum that are both 0 or more, the base price covers the bundle
     * and each extra block adds AdditionalItemPrice. For example, base 10, minimum 20, block size
     * 10, block price 2 and 35 photos give 10 + 2*2 = 14. Otherwise the base price is multiplied
     * by the photo count when that count is above 0. Each non-null additional feature then adds
     * its price times its amount.
     */
    public BigDecimal getProductPriceWithExtras(
            int nProductType, int nSubProductType, int nPhotosCount,
            ArrayList<AdditionalProductFeature> additionals) {
        BigDecimal totalPrice = getProductPrice(nProductType, nSubProductType);

        try
        {
            int additionalItemCount = _productData.AdditionalItemCount()[nProductType][nSubProductType];
            boolean multiplyMainPrice = true;
            if (additionalItemCount >= 0)
            {
                int[] minPhotos = _productData.MininumPhotosCount() != null &&
                        _productData.MininumPhotosCount().length > nProductType
                        ? _productData.MininumPhotosCount()[nProductType]
                        : null;

                int minPhotosCount = minPhotos != null && minPhotos.length > nSubProductType
                        ? minPhotos[nSubProductType]
                        : -1;
                if (minPhotosCount >= 0)
                {
                    multiplyMainPrice = false;
                    if (_productData.MininumPhotosCount()[nProductType][nSubProductType] < nPhotosCount && additionalItemCount > 0)
                    {
                        int additionalItems = getCountOfAdditionalCharges(nProductType, nSubProductType, nPhotosCount);

                        totalPrice = totalPrice.add(
                                _productData.AdditionalItemPrice()[nProductType][nSubProductType].multiply(new BigDecimal(additionalItems)));
                    }
                }
            }

            if (multiplyMainPrice && nPhotosCount > 0)
            {
                totalPrice = new BigDecimal(nPhotosCount).multiply(totalPrice);
            }
        } catch (Exception ignored) {
            // If the AdditionalItemCount lookup throws, the base price is returned as is: not
            // multiplied by the photo count and without additional features.
            return totalPrice;
        }

        if (additionals != null)
        {
            // If a feature lookup throws, the sum built up to that point is kept and the remaining
            // features are skipped.
            try
            {
                for (AdditionalProductFeature additional : additionals) {
                    if (additional != null)
                    {
                        BigDecimal additionalPrice = getAdditionalFeaturePrice(nProductType, nSubProductType, additional.getFeatureType());
                        totalPrice = totalPrice.add(additionalPrice.multiply(new BigDecimal(additional.getAmount())));
                    }
                }
            } catch (Exception ignored) {}
        }

        return totalPrice;
    }

    /**
     * Nothing is clamped here: a product or variant past the table's end, or a type absent from
     * the map, gives a price of 0.
     */
    public BigDecimal getAdditionalFeaturePrice(int product, int variant,
                                                EAdditionalProductFeatureType type) {
        BigDecimal result = new BigDecimal(0);
        HashMap<EAdditionalProductFeatureType, BigDecimal>[][] priceArray =
                _productData.AdditionalFeaturePrice();
        if (product < priceArray.length) {
            HashMap<EAdditionalProductFeatureType, BigDecimal>[] priceLine = priceArray[product];
            if (variant < priceLine.length) {
                BigDecimal price = priceLine[variant].get(type);
                result = price != null ? price : result;
            }
        }
        return result;
    }

    /**
     * Clamps the product through getProductPrices and the variant here, so an unknown variant is
     * priced as variant 0.
     */
    private BigDecimal getProductPrice(int ProductType, int SubProductType) {
        BigDecimal[] bdlProductList = getProductPrices(ProductType);
        SubProductType = SubProductType >= bdlProductList.length ? 0 : SubProductType;
        return bdlProductList[SubProductType];
    }

    public BigDecimal[] getProductPrices(int ProductIndex)
    {
        ProductIndex = ProductIndex >= _productData.ProductPrice().length ? 0 : ProductIndex;
        return _productData.ProductPrice()[ProductIndex];
    }

    /**
     * Takes the minimum across all variant prices of the product, starting from the first entry.
     */
    public BigDecimal getProductMinPrice(int productIndex) {
        BigDecimal[] bdl = getProductPrices(productIndex);
        BigDecimal min = bdl[0];
        for(BigDecimal m:bdl){
            min = m.min(min);
        }
        return min;
    }

    public String[] getProductSubInfo(Context context, int ProductIndex)
    {
        ProductIndex = ProductIndex >= _productData.ProductSubInfo(context).length ? 0 : ProductIndex;
        return _productData.ProductSubInfo(context)[ProductIndex];
    }

    /**
     * Both indexes fall back to 0 when past the end of their table.
     */
    public double getAspectRatio(int ProductType, int SubProductType) {
        ProductType = ProductType >= _productData.AspectRatio().length ? 0 : ProductType;
        double[] dlProductList = _productData.AspectRatio()[ProductType];
        SubProductType = SubProductType >= dlProductList.length ? 0 : SubProductType;
        return dlProductList[SubProductType];
    }

    /**
     * The base weight is multiplied by photosCount unless the variant is a photo set or a ball
     * product, which count once. Unlike the price, a photosCount of 0 is not skipped, so such
     * items weigh 0. The block surcharge then adds AdditionalItemWeight per extra block, following
     * the same rules as the price.
     */
    public BigDecimal getWeightWithExtras(int productType, int subProductType, int photosCount) {
        String variantId = getVariantId(productType, subProductType);
        boolean photoSet = ProductData.isPhotoSet(variantId);

        boolean isBall = variantId.contains("4-balls-with") || variantId.contains("10-balls") ||
                variantId.contains("4-ballbox") || variantId.contains("10-ballbox");

        // For example, a base weight of 0.02 for a print that is not a set, with 30 photos, gives
        // 0.6 before any surcharge.
        int multiplication = (!photoSet && !isBall) ? photosCount : 1;
        BigDecimal bd = getWeight(productType, subProductType).multiply(new BigDecimal(multiplication));

        try
        {
            int additionalItemCount = _productData.AdditionalItemCount()[productType][subProductType];
            if (additionalItemCount >= 0)
            {
                int[] minPhotos = _productData.MininumPhotosCount() != null &&
                        productType < _productData.MininumPhotosCount().length
                        ? _productData.MininumPhotosCount()[productType]
                        : null;

                int minPhotosCount = minPhotos != null && subProductType < minPhotos.length
                        ? minPhotos[subProductType]
                        : -1;
                if (minPhotosCount >= 0)
                {
                    if (photosCount > _productData.MininumPhotosCount()[productType][subProductType] && additionalItemCount > 0)
                    {
                        int additionalItems = getCountOfAdditionalCharges(productType, subProductType, photosCount);

                        bd = bd.add(
                                _productData.AdditionalItemWeight()[productType][subProductType].multiply(new BigDecimal(additionalItems)));
                    }
                }
            }
        } catch (Exception ignored) {

        }
        return bd;
    }

    private BigDecimal getWeight(int ProductType, int SubProductType)
    {
        ProductType = ProductType >= _productData.Weight().length ? 0 : ProductType;
        BigDecimal[] bdlProductList = _productData.Weight()[ProductType];
        SubProductType = SubProductType >= bdlProductList.length ? 0 : SubProductType;
        return bdlProductList[SubProductType];
    }

    public int getProductDescription(int ProductType)
    {
        ProductType = ProductType >= _productData.ProductDescription().length ? 0 : ProductType;
        return _productData.ProductDescription()[ProductType];
    }

    /**
     * Returns the resolution entry for the variant, with both indexes falling back to 0 when past
     * the end.
     */
    public int[] getMinResolution(int ProductType, int SubProductType)
    {
        ProductType = ProductType >= _productData.Resolution().length ? 0 : ProductType;
        int[][] nlProductList = _productData.Resolution()[ProductType];
        SubProductType = SubProductType >= nlProductList.length ? 0 : SubProductType;
        return nlProductList[SubProductType];
    }

    public int getCurrencyFormatId()
    {
        return _productData.CurrencyFormatId();
    }

    public int getCurrencyId()
    {
        return _productData.CurrencyId();
    }

    public String[] getMainMenuItems(Context context)
    {
        return _productData.getMainMenu(context);
    }

    /**
     * The menu and image tables below are indexed directly, with no fallback, so an index out of
     * range throws.
     */
    public int getMainMenuIcons(int index)
    {
        return _productData.getMainMenuIcons()[index];
    }

    public int[] getSubMenuItems(int index)
    {
        return _productData.getSubMenu()[index];
    }

    public int[] getProductImagesArray(int index)
    {
        return _productData.ProductImagesArray()[index];
    }

}
