/*
 * Returns fixed currency resource strings and forwards every other catalogue query unchanged to
 * one ProductDataRepositoryAdapter built in the constructor. Two static helpers outside the
 * interface classify products by case-sensitive substring matches on their names. Callers that
 * need product data of any kind go through this class, while the adapter holds the actual arrays.
 */
package com.midavel.FotoPostApp.data;

import android.content.Context;
import android.graphics.Rect;

import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.data.product.EAdditionalProductFeatureType;
import com.midavel.FotoPostApp.data.product.ProductDataRepositoryAdapter;

import java.math.BigDecimal;
import java.util.HashMap;

public class ProductData implements IProductData {
  /**
   * Single source for all delegated data; created once per ProductData and never replaced.
   */
  private final ProductDataRepositoryAdapter repositoryAdapter;

  public ProductData() {
    repositoryAdapter = new ProductDataRepositoryAdapter();
  }

  /**
   * The currency resource ids are fixed here rather than taken from the adapter, so changing
   * currency means editing these two methods.
   */
  @Override
  public int CurrencyFormatId() {
    return R.string.currency_format_aze;
  }

  @Override
  public int CurrencyId() {
    return R.string.currency_aze;
  }

  @Override
  public String[] Products(Context context) {
    // Methods that take a Context pass it through unchanged; the others need none.
    return repositoryAdapter.Products(context);
  }

  @Override
  public int[] ProductDescription() {
    return repositoryAdapter.ProductDescription();
  }

  @Override
  public int[] ProductImage() {
    return repositoryAdapter.ProductImage();
  }

  @Override
  public int[] ProductSmallImage() {
    return repositoryAdapter.ProductSmallImage();
  }

  /**
   * Every catalogue getter below returns the adapter's result as is, with no caching or validation
   * in this class.
   */
  @Override
  public int[][] ProductImagesArray() {
    return repositoryAdapter.ProductImagesArray();
  }

  @Override
  public HashMap<EAdditionalProductFeatureType, BigDecimal>[][] AdditionalFeaturePrice() {
    return repositoryAdapter.AdditionalFeaturePrice();
  }

  @Override
  public int[] MultiplePhotosMessages() {
    return repositoryAdapter.MultiplePhotosMessages();
  }

  @Override
  public int[] MultiplePhotosMessagesWithMinMax() {
    return repositoryAdapter.MultiplePhotosMessagesWithMinMax();
  }
  
  @Override
  public String[][] ProductSubInfo(Context context) {
    return repositoryAdapter.ProductSubInfo(context);
  }
  
  @Override
  public String[][] Variants() {
    return repositoryAdapter.Variants();
  }

  @Override
  public String[][] ProductInfo(Context context) {
    return repositoryAdapter.ProductInfo(context);
  }

  @Override
  public String[][] ProductFootLine(Context context) {
    return repositoryAdapter.ProductFootLine(context);
  }
  
  @Override
  public BigDecimal[][] ProductPrice() {
    return repositoryAdapter.ProductPrice();
  }

  @Override
  public int[][] CatalogPriceDivider() {
    return repositoryAdapter.CatalogPriceDivider();
  }

  @Override
  public int[][] MininumPhotosCount() {
    return repositoryAdapter.MininumPhotosCount();
  }
  @Override
  public int[][] MaximumPhotosCount() {
    return repositoryAdapter.MaximumPhotosCount();
  }

  @Override
  public double[][] AspectRatio() {
    return repositoryAdapter.AspectRatio();
  }

  @Override
  public BigDecimal[][] Weight() {
    return repositoryAdapter.Weight();
  }

  @Override
  public int[][][] Resolution() {
    return repositoryAdapter.Resolution();
  }

  @Override
  public int[][] ProductTemplateImage() {
    return repositoryAdapter.ProductTemplateImage();
  }

  @Override
  public Rect[][] ProductTemplateCoordinates() {  
    return repositoryAdapter.ProductTemplateCoordinates();
  }

  @Override
  public int[][] ProductVariantImage() {
    return repositoryAdapter.ProductVariantImage();
  }

  /**
   * True when the name contains any of nine fixed substrings; matching is by substring, so any
   * longer name containing, for example, photo-pillow also matches. A null name throws a
   * NullPointerException.
   */
  public static boolean isPhotoSet(String productName) {
    return  productName.contains("photo-book-AZ") 
        ||  productName.contains("ny-products-AZ-wedding")
        ||  productName.contains("ny-products-AZ-graduation")
        ||  productName.contains("photo-collage-AZ-on-canvas")
        ||  productName.contains("photo-collage-on-foam-board")
        ||  productName.contains("calendar-AZ")
        ||  productName.contains("photo-pillow")
        ||  productName.contains("photo-multiframe")
        ||  productName.contains("photo-strip-AZ");
  }
  
  /**
   * Uses the same nine substrings as isPhotoSet plus notebook-AZ and photo-mosaic, so every name
   * isPhotoSet accepts is accepted here as well, but not the reverse.
   */
  public static boolean isMultipleItemsAllowedInOrder(String productName) {
    return  productName.contains("photo-book-AZ") 
        ||  productName.contains("ny-products-AZ-wedding")
        ||  productName.contains("ny-products-AZ-graduation")
        ||  productName.contains("photo-collage-AZ-on-canvas")
        ||  productName.contains("photo-collage-on-foam-board")
        ||  productName.contains("calendar-AZ")
        ||  productName.contains("photo-pillow")
        ||  productName.contains("photo-multiframe")
        ||  productName.contains("photo-strip-AZ")
        ||  productName.contains("notebook-AZ")
        ||  productName.contains("photo-mosaic");
  }

  @Override
  public int[][] AdditionalItemCount() {
    return repositoryAdapter.AdditionalItemCount();
  }

  @Override
  public BigDecimal[][] AdditionalItemPrice() {
    return repositoryAdapter.AdditionalItemPrice();
  }

  @Override
  public BigDecimal[][] AdditionalItemWeight() {
    return repositoryAdapter.AdditionalItemWeight();
  }

  /**
   * Menu items, icons and sub-menu ids also come from the adapter, so the main screen menu is
   * configured there rather than here.
   */
  @Override
  public String[] getMainMenu(Context context) {
    return repositoryAdapter.getMainMenu(context);
  }

  @Override
  public int[] getMainMenuIcons() {
    return repositoryAdapter.getMainMenuIcons();
  }

  @Override
  public int[][] getSubMenu() {
    return repositoryAdapter.getSubMenu();
  }
  
}
