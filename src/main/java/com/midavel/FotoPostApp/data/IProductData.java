package com.midavel.FotoPostApp.data;

import android.content.Context;
import android.graphics.Rect;

import com.midavel.FotoPostApp.data.product.EAdditionalProductFeatureType;

import java.math.BigDecimal;
import java.util.HashMap;

public interface IProductData {
  
  public int CurrencyFormatId();
  public int CurrencyId();
  /**
   * Product names, e.g. Photo Foot Book
   * @return
   */
  String[] Products(Context context);
  
  /**
   * Small paragraphs of product description
   * @return
   */
  int[] ProductDescription();
  
  /**
   * Product view
   * @return
   */
  int[] ProductImage();
  
  /**
   * Small product image
   * @return
   */
  int[] ProductSmallImage();
  
  /**
   * Example photos for some products
   * @return
   */
  int[][] ProductImagesArray();
  
  /**
   * Precooked price for additional text, frame, etc. for specific product like photo mug, etc.
   * @return
   */
  HashMap<EAdditionalProductFeatureType, BigDecimal>[][] AdditionalFeaturePrice();
  
  /**
   * Some additional information message remained, if single photo only allowed for the product.
   * @return
   */
  int[] MultiplePhotosMessages();
  
  /**
   * Same as MultiplePhotosMessages(), but with lines specifying max and min photos.
   * @return
   */
  int[] MultiplePhotosMessagesWithMinMax();
  
  /**
   * Some product info, e.g. like product sizes, photo selection instruction, etc.
   * @return
   */
  String[][] ProductSubInfo(Context context);
  
  /**
   * Product variants (text, texture, width, height for photo 'Passepous') 
   * @return
   */
  String[][] Variants();
  
  /**
   * Some product info and Photo Selection Instructions like 'Select 1 photo', etc. in photo options activity
   * @return
   */
  String[][] ProductInfo(Context context);
  
  /**
   * Product info in footer of photo preview activity
   * @return
   */
  String[][] ProductFootLine(Context context);
  
  /**
   * Array containing prices of products. 
   * 
   * 
   * For simple photo prices it contains a list of prices for all allowed photo sizes. 
   * Other prices are single and set in 0's position of internal arrays.
   * External list - products.
   * Internal list - product variants.
   * 
   * @return
   */
  BigDecimal[][] ProductPrice();
  
  /**
   * If a price used as some catalog item and price will be updated when user selects something, prices should be divided by this value.
   * @return
   */
  public int[][] CatalogPriceDivider();
  
  /**
   * Defines minimum photos count allowed for the product.
   * Important for products having free placing mode, e.g. collage, mural, etc. . 
   * @return
   */
  int[][] MininumPhotosCount();
  
  /**
   * Defines maximum photos count allowed for the product.
   * Important for products having free placing mode, e.g. collage, mural, etc. . 
   * @return
   */
  int[][] MaximumPhotosCount();
  
  /**
   * Aspect ratios for different products.
   * Important for products having free placing mode, e.g. collage, mural, etc. .
   * @return
   */
  double[][] AspectRatio();
  
  /**
   * Weights for different products.
   * @return
   */
  BigDecimal[][] Weight();
  
  /**
   * Resolutions for different products.
   * @return
   */
  int[][][] Resolution();
  
  /**
   * IDs of images used for template of the product, if any.
   * Return -1 is no template used for product by external array position
   * @return
   */
  int[][] ProductTemplateImage();
  
  /**
   * Image coordinates in template for products using template.
   * null if no template used product by external array position
   * @return
   */
  Rect[][] ProductTemplateCoordinates();
  
  /**
   * Variant images, if needed
   *  -1 if no variant image for variant by external array position
   * @return
   */
  public int[][] ProductVariantImage();
  
  
  /**
   * Returns items available in main screen menu.
   * @return
   */
  public String[] getMainMenu(Context context);
  
  /**
   * Returns main menu icons.
   * @return
   */
  public int[] getMainMenuIcons();
  
  /**
   * Returns sub menu view IDs for items in main menu.
   * @return
   */
  public int[][] getSubMenu();
  
  /**
   * Returns count of each item for each item against additional items list.
   * 
   * Count automatically updates when photo items approaches some common fixed boundaries (e.g. 10 photos limit).
   * @return
   */
  public int[][] AdditionalItemCount();
  
  /**
   * Returns price of each item for each item against additional items list.
   * @return
   */
  public BigDecimal[][] AdditionalItemPrice();
  
  /**
   * Returns weight of each item for each item against additional items list.
   * @return
   */
  public BigDecimal[][] AdditionalItemWeight();
  
}
