/*
 * Supplies the Russian-market product catalog. The currency format and currency string resource
 * ids are answered directly. Every product table (names, images, prices, photo limits, template
 * geometry, extra items and menus) is forwarded to one adapter held by the instance. Two static
 * checks sort product names by substring.
 */
package com.midavel.FotoPostApp.data;

import android.graphics.Rect;

import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.data.product.EAdditionalProductFeatureType;
import com.midavel.FotoPostApp.data.product.ProductDataRusRepositoryAdapter;

import java.math.BigDecimal;
import java.util.HashMap;

public class ProductDataRus implements IProductData {
	
	/**
	 * Created with each instance and never reassigned, so all table accessors read from the same
	 * adapter. Its arrays are handed back as they are, with no copy made here.
	 */
	private final ProductDataRusRepositoryAdapter repositoryAdapter = new ProductDataRusRepositoryAdapter();
	
	/**
	 * Returns a string resource id rather than text, so the caller resolves it through Android
	 * resources.
	 */
	public int CurrencyFormatId(){
		return R.string.currency_format_rus;
	}
	
	public int CurrencyId(){
		return R.string.currency_rus;
	}
	
	public String[] Products(){		
		return repositoryAdapter.Products();
	}
	
	public int[] ProductDescription(){		
		return repositoryAdapter.ProductDescription();
	}

	public int[] ProductImage(){
		return repositoryAdapter.ProductImage();
	}

	public int[] ProductSmallImage(){
		return repositoryAdapter.ProductSmallImage();
	}

	public int[][] ProductImagesArray(){
		return repositoryAdapter.ProductImagesArray();
	}

	/**
	 * Each cell maps an additional feature type to its price, so a feature missing from a map has
	 * no entry at all.
	 */
	public HashMap<EAdditionalProductFeatureType, BigDecimal>[][] AdditionalFeaturePrice() {
		return repositoryAdapter.AdditionalFeaturePrice();
	}
	
	public int[] MultiplePhotosMessages(){
	    return repositoryAdapter.MultiplePhotosMessages();
	}

	public int[] MultiplePhotosMessagesWithMinMax() {
		return repositoryAdapter.MultiplePhotosMessagesWithMinMax();
	}
	
	public String[][] ProductSubInfo() {
		return repositoryAdapter.ProductSubInfo();
	}
	
	public String[][] Variants() { return repositoryAdapter.Variants(); }
	
	public String[][] ProductInfo() {		
		return repositoryAdapter.ProductInfo();
	}
	
	public String[][] ProductFootLine() {
		return repositoryAdapter.ProductFootLine();
	}
	
	public BigDecimal[][] ProductPrice() {
		return repositoryAdapter.ProductPrice();
	}
	
	public int[][] CatalogPriceDivider() {
		return repositoryAdapter.CatalogPriceDivider();
	}
	
	public int[][] MininumPhotosCount(){
		return repositoryAdapter.MininumPhotosCount();
	}
	
	public int[][] MaximumPhotosCount(){
		return repositoryAdapter.MaximumPhotosCount();
	}
	
	public double[][] AspectRatio() {
		return repositoryAdapter.AspectRatio();
	}
	
	public BigDecimal[][] Weight() {
		return repositoryAdapter.Weight();		
	}
	
	public int[][][] Resolution() {	
		return repositoryAdapter.Resolution();		
	}
	
	public int[][] ProductTemplateImage(){
		return repositoryAdapter.ProductTemplateImage();
	}
	
	public Rect[][] ProductTemplateCoordinates() {
		return repositoryAdapter.ProductTemplateCoordinates();
	}
	
	public int[][] ProductVariantImage() {
		return repositoryAdapter.ProductVariantImage();
	}
	
	/**
	 * Matches if any of nine markers appears anywhere in the name, so
	 * "ny-products-RU-wedding-album" counts as a photo set. A null name throws
	 * NullPointerException at the first contains call.
	 */
	public static boolean isPhotoSet(String productName){
		return (productName.contains("photo-book-RU") || productName.contains("ny-products-RU-wedding") || productName.contains("ny-products-RU-graduation") || 
				productName.contains("photo-collage-on-canvas") || productName.contains("photo-collage-on-foam-board") || productName.contains("calendar-RU") ||
				productName.contains("photo-pillow") || productName.contains("photo-multiframe") || productName.contains("photo-strip-RU"));
	}

	/**
	 * Uses the same nine markers as isPhotoSet plus "notebook-RU" and "photo-mosaic", so every
	 * photo set also passes here. A name containing "notebook-RU" returns true here but false from
	 * isPhotoSet.
	 */
	public static boolean isMultipleItemsAllowedInOrder(String productName){
		return (productName.contains("photo-book-RU") || productName.contains("ny-products-RU-wedding") || productName.contains("ny-products-RU-graduation") ||
				productName.contains("photo-collage-on-canvas") || productName.contains("photo-collage-on-foam-board") || productName.contains("calendar-RU") ||
				productName.contains("photo-pillow") || productName.contains("photo-multiframe") || productName.contains("photo-strip-RU") || productName.contains("notebook-RU")
                    || productName.contains("photo-mosaic"));
	}

	/**
	 * The count, price and weight tables for additional items come from the same adapter.
	 */
	public int[][] AdditionalItemCount() {
		return repositoryAdapter.AdditionalItemCount();
	}

	public BigDecimal[][] AdditionalItemPrice() {
		return repositoryAdapter.AdditionalItemPrice();
	}

	public BigDecimal[][] AdditionalItemWeight() {
		return repositoryAdapter.AdditionalItemWeight();
	}
	
	/**
	 * The menu labels, icons and submenu tables are also forwarded unchanged from the adapter.
	 */
	public String[] getMainMenu(){
		return repositoryAdapter.getMainMenu();
	}
	
	public int[] getMainMenuIcons(){
		return repositoryAdapter.getMainMenuIcons();
	}
	
	public int[][] getSubMenu(){
		return repositoryAdapter.getSubMenu();
	}
}
