/*
 * Supplies an English-language catalog of nine products as fixed lookup tables that share one
 * indexing scheme. The outer index picks the product in the order of Products(), and in the
 * two-level tables the inner index picks a size or model variant. The per-variant tables
 * (ProductInfo, Variants, ProductPrice, Weight, AspectRatio, Resolution, the template images and
 * rectangles, and the additional-item tables) all have rows of 10, 2, 2, 6, 6, 6, 3, 3 and 2
 * entries. A variant at [p][v] in one of them therefore finds its data at the same [p][v] in the
 * others. Apart from the null divider table, each method builds new arrays on every call, so
 * changing a returned array does not affect later calls. The photo-count, foot-line and menu
 * tables are empty and do not share this shape.
 */
package com.midavel.FotoPostApp.data;

import android.graphics.Rect;

import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.data.product.EAdditionalProductFeatureType;

import java.math.BigDecimal;
import java.util.HashMap;

public class ProductDataEng implements IProductData {

	/**
	 * One entry per product, nine in all; every entry is 0, which is never a valid Android
	 * resource id, so no product has a message resource here.
	 */
	@Override
	public int[] MultiplePhotosMessages()  {
		return new int[] {0, 0, 0, 0, 0, 0, 0, 0, 0};
	}

	/**
	 * Also nine zeros, one per product, with the same shape as MultiplePhotosMessages.
	 */
	@Override
	public int[] MultiplePhotosMessagesWithMinMax() {
		return new int[] {0, 0, 0, 0, 0, 0, 0, 0, 0};
	}
	
	/**
	 * The order of these nine names defines the product index used by every other table, so
	 * inserting or reordering a product means changing the matching row in all of them.
	 */
	@Override
	public String[] Products() {
		return new String[] {
			"Prints", "Magnets", "Calendars", "Framed Prints", "Canvas Prints", "Metal Prints", "Phone Cases", "Back Plates", "Mugs"
		};
	}

	/**
	 * String resource ids, one per name in Products() and in the same order.
	 */
	@Override
	public int[] ProductDescription() {
		return new int[] {
			R.string.prints_usa, R.string.magnets_usa, R.string.calendars_usa, R.string.framed_prints_usa, R.string.canvas_prints_usa, R.string.metal_prints_usa,
			R.string.phone_cases_usa, R.string.back_plates_for_phone_cases_usa, R.string.mugs_usa 
		};
	}

	/**
	 * One large drawable per product, the same drawables in the same order as the single-image
	 * rows of ProductImagesArray.
	 */
	@Override
	public int[] ProductImage() {
		return new int[] {
			R.drawable.product_3, R.drawable.product_12, R.drawable.product_15, R.drawable.product_4, R.drawable.product_1, R.drawable.product_2,
			R.drawable.product_5, R.drawable.product_6, R.drawable.product_7
		};
	}

	/**
	 * Thumbnail drawables; each one carries the same number as the large image at the same index
	 * in ProductImage.
	 */
	@Override
	public int[] ProductSmallImage() {
		return new int[] {
			R.drawable.product_thumbnail_3, R.drawable.product_thumbnail_12, R.drawable.product_thumbnail_15,
			R.drawable.product_thumbnail_4, R.drawable.product_thumbnail_1, R.drawable.product_thumbnail_2,
			R.drawable.product_thumbnail_5, R.drawable.product_thumbnail_6, R.drawable.product_thumbnail_7
		};
	}

	/**
	 * One overlay drawable per variant, aligned with ProductInfo; all ten print sizes share one
	 * square drawable, and the third phone-case and back-plate entries, the Samsung model, use
	 * their own mask.
	 */
	@Override
	public int[][] ProductTemplateImage() {
		return new int[][] {
			{ R.drawable.framed_prints_square_eng, R.drawable.framed_prints_square_eng, R.drawable.framed_prints_square_eng, R.drawable.framed_prints_square_eng,
				R.drawable.framed_prints_square_eng, R.drawable.framed_prints_square_eng, R.drawable.framed_prints_square_eng, R.drawable.framed_prints_square_eng,
				R.drawable.framed_prints_square_eng, R.drawable.framed_prints_square_eng },
			{ R.drawable.fotomaghnity_mask, R.drawable.fotomaghnity_mask },
			{ R.drawable.kaliendar_mask, R.drawable.kaliendar_mask },
			{ R.drawable.framed_prints_mask, R.drawable.framed_prints_mask, R.drawable.framed_prints_mask, R.drawable.framed_prints_mask, R.drawable.framed_prints_mask, R.drawable.framed_prints_mask },
			{ R.drawable.canvas_prints_mask, R.drawable.canvas_prints_mask, R.drawable.canvas_prints_mask, R.drawable.canvas_prints_mask, R.drawable.canvas_prints_mask, R.drawable.canvas_prints_mask },
			{ R.drawable.metal_prints_mask, R.drawable.metal_prints_mask, R.drawable.metal_prints_mask, R.drawable.metal_prints_mask, R.drawable.metal_prints_mask, R.drawable.metal_prints_mask },
			{ R.drawable.iphone_cases_mask, R.drawable.iphone_cases_mask, R.drawable.samsung_case_mask },
			{ R.drawable.iphone_cases_mask, R.drawable.iphone_cases_mask, R.drawable.samsung_case_mask },
			{ R.drawable.mug_mask, R.drawable.mug_mask }
		};
	}

	/**
	 * Android Rect arguments are left, top, right, bottom, so Rect(66,62,232,228) spans 166 by
	 * 166; every non-empty rectangle here is square, and the print row holds only empty
	 * Rect(0,0,0,0) entries for its ten variants.
	 */
	@Override
	public Rect[][] ProductTemplateCoordinates() {
		return new Rect[][] {
			{ new Rect(0,0,0,0), new Rect(0,0,0,0), new Rect(0,0,0,0), new Rect(0,0,0,0), new Rect(0,0,0,0), new Rect(0,0,0,0), new Rect(0,0,0,0), new Rect(0,0,0,0), new Rect(0,0,0,0), new Rect(0,0,0,0) },
			{ new Rect(66,62,232,228), new Rect(66,62,232,228) },
			{ new Rect(27,73,179,225), new Rect(27,73,179,225) },
			{ new Rect(70,70,230,230), new Rect(70,70,230,230), new Rect(70,70,230,230), new Rect(70,70,230,230), new Rect(70,70,230,230), new Rect(70,70,230,230) },
			{ new Rect(65,65,237,237), new Rect(65,65,237,237), new Rect(65,65,237,237), new Rect(65,65,237,237), new Rect(65,65,237,237), new Rect(65,65,237,237) },
			{ new Rect(64,46,236,218), new Rect(64,46,236,218), new Rect(64,46,236,218), new Rect(64,46,236,218), new Rect(64,46,236,218), new Rect(64,46,236,218) },
			{ new Rect(50,30,250,230), new Rect(50,30,250,230), new Rect(50,30,250,230) },
			{ new Rect(50,30,250,230), new Rect(50,30,250,230), new Rect(50,30,250,230) },
			{ new Rect(46,85,182,221), new Rect(46,85,182,221) }
		};
	}

	/**
	 * Display labels per variant; the label at [p][v] names the same item as the key at
	 * Variants()[p][v], e.g. "8x10" under Framed Prints pairs with "framed-prints-8x10".
	 */
	@Override
	public String[][] ProductInfo() {
		return new String[][] {
			{ "3x3", "3x4", "4x4", "4x6", "5x5", "5x7", "8x8", "8x10", "10x10", "12x12" },
			{ "2x3", "3x3"},
			{ "5x7", "8x10" },
			{ "5x5", "5x7", "8x8", "8x10", "10x10", "12x12" },
			{ "5x5", "5x7", "8x8", "8x10", "10x10", "12x12" },
			{ "5x5", "5x7", "8x8", "8x10", "10x10", "12x12" },
			{ "iPhone 4/4S", "iPhone 5", "Samsung Galaxy 3" },
			{ "iPhone 4/4S", "iPhone 5", "Samsung Galaxy 3" },
			{ "11 Oz", "15 Oz" }
		};
	}

	/**
	 * Keys join a product slug with the size or model; phone models are spelled out in the key, so
	 * "iPhone 4/4S" becomes "phone-cases-iphone-4-slash-4s-case" rather than a copy of the label.
	 */
	@Override
	public String[][] Variants() {
		return new String[][] {
				{"prints-3x3","prints-3x4","prints-4x4","prints-4x6","prints-5x5","prints-5x7","prints-8x8","prints-8x10","prints-10x10","prints-12x12"},
				{"magnets-2x3","magnets-3x3"},
				{"calendars-5x7","calendars-8x10"},
				{"framed-prints-5x5","framed-prints-5x7","framed-prints-8x8","framed-prints-8x10","framed-prints-10x10","framed-prints-12x12"},
				{"canvas-prints-5x5","canvas-prints-5x7","canvas-prints-8x8","canvas-prints-8x10","canvas-prints-10x10","canvas-prints-12x12"},
				{"metal-prints-5x5","metal-prints-5x7","metal-prints-8x8","metal-prints-8x10","metal-prints-10x10","metal-prints-12x12"},
				{"phone-cases-iphone-4-slash-4s-case","phone-cases-iphone-5-case","phone-cases-samsung-galaxy-iii-case"},
				{"back-plates-for-phone-cases-iphone-4-slash-4s-case","back-plates-for-phone-cases-iphone-5-case","back-plates-for-phone-cases-samsung-galaxy-iii-case"},
				{"mugs-11-oz","mugs-15-oz"}
		};
	}

	/**
	 * Indexed by product only: the inner array lists finish options, not sizes, so row 0 offers
	 * Matte and Glossy for prints and the other eight products have none.
	 */
	@Override
	public String[][] ProductSubInfo() {
		return new String[][] {
			{"Matte", "Glossy"}, {}, {}, {}, {}, {}, {}, {}, {}
		};
	}

	/**
	 * Prices are parsed from strings, so each one keeps a scale of six digits; equals() against
	 * new BigDecimal("0.29") is false for these values, so comparisons need compareTo(). Example:
	 * a 12x12 canvas print is [4][5] = 59.990002.
	 */
	@Override
	public BigDecimal[][] ProductPrice() {
		return new BigDecimal[][] {
				{new BigDecimal("0.290000"),new BigDecimal("0.290000"),new BigDecimal("0.290000"),new BigDecimal("0.290000"),new BigDecimal("0.790000"),new BigDecimal("0.890000"),new BigDecimal("2.890000"),new BigDecimal("2.990000"),new BigDecimal("3.490000"),new BigDecimal("3.990000")},
				{new BigDecimal("6.990000"),new BigDecimal("7.990000")},
				{new BigDecimal("5.990000"),new BigDecimal("7.990000")},
				{new BigDecimal("36.990002"),new BigDecimal("38.990002"),new BigDecimal("42.990002"),new BigDecimal("44.990002"),new BigDecimal("47.990002"),new BigDecimal("49.990002")},
				{new BigDecimal("39.990002"),new BigDecimal("42.990002"),new BigDecimal("46.990002"),new BigDecimal("49.990002"),new BigDecimal("53.990002"),new BigDecimal("59.990002")},
				{new BigDecimal("21.990000"),new BigDecimal("23.990000"),new BigDecimal("27.990000"),new BigDecimal("32.990002"),new BigDecimal("37.990002"),new BigDecimal("44.990002")},
				{new BigDecimal("29.990000"),new BigDecimal("34.990002"),new BigDecimal("34.990002")},
				{new BigDecimal("10.990000"),new BigDecimal("10.990000"),new BigDecimal("10.990000")},
				{new BigDecimal("12.990000"),new BigDecimal("15.990000")}
		};
	}

	/**
	 * Every count is zero, with the same row lengths as ProductInfo.
	 */
	@Override
	public int[][] AdditionalItemCount() {
		return new int[][] {
			{ 0,0,0,0,0,0,0,0,0,0 }, { 0,0 }, { 0,0 }, { 0,0,0,0,0,0 }, { 0,0,0,0,0,0 }, { 0,0,0,0,0,0 }, { 0,0,0 }, { 0,0,0 }, { 0,0 }
		};
	}

	/**
	 * Zero for every variant, stored at scale six like the prices.
	 */
	@Override
	public BigDecimal[][] AdditionalItemPrice() {
		return new BigDecimal[][] {
			{ new BigDecimal("0.000000"),new BigDecimal("0.000000"),new BigDecimal("0.000000"),new BigDecimal("0.000000"),new BigDecimal("0.000000"),
				new BigDecimal("0.000000"),new BigDecimal("0.000000"),new BigDecimal("0.000000"),new BigDecimal("0.000000"),new BigDecimal("0.000000") },
			{ new BigDecimal("0.000000"),new BigDecimal("0.000000") }, 
			{ new BigDecimal("0.000000"),new BigDecimal("0.000000") }, 
			{ new BigDecimal("0.000000"),new BigDecimal("0.000000"),new BigDecimal("0.000000"),new BigDecimal("0.000000"),new BigDecimal("0.000000"),
				new BigDecimal("0.000000") },
			{ new BigDecimal("0.000000"),new BigDecimal("0.000000"),new BigDecimal("0.000000"),new BigDecimal("0.000000"),new BigDecimal("0.000000"),
				new BigDecimal("0.000000") },
			{ new BigDecimal("0.000000"),new BigDecimal("0.000000"),new BigDecimal("0.000000"),new BigDecimal("0.000000"),new BigDecimal("0.000000"),
				new BigDecimal("0.000000") },
			{ new BigDecimal("0.000000"),new BigDecimal("0.000000"),new BigDecimal("0.000000") },
			{ new BigDecimal("0.000000"),new BigDecimal("0.000000"),new BigDecimal("0.000000") },
			{ new BigDecimal("0.000000"),new BigDecimal("0.000000") }
		};
	}

	/**
	 * Zero for every variant, shaped like AdditionalItemPrice.
	 */
	@Override
	public BigDecimal[][] AdditionalItemWeight() {
		return new BigDecimal[][] {
			{ new BigDecimal("0.000000"),new BigDecimal("0.000000"),new BigDecimal("0.000000"),new BigDecimal("0.000000"),new BigDecimal("0.000000"),
				new BigDecimal("0.000000"),new BigDecimal("0.000000"),new BigDecimal("0.000000"),new BigDecimal("0.000000"),new BigDecimal("0.000000") },
			{ new BigDecimal("0.000000"),new BigDecimal("0.000000") }, 
			{ new BigDecimal("0.000000"),new BigDecimal("0.000000") }, 
			{ new BigDecimal("0.000000"),new BigDecimal("0.000000"),new BigDecimal("0.000000"),new BigDecimal("0.000000"),new BigDecimal("0.000000"),
				new BigDecimal("0.000000") },
			{ new BigDecimal("0.000000"),new BigDecimal("0.000000"),new BigDecimal("0.000000"),new BigDecimal("0.000000"),new BigDecimal("0.000000"),
				new BigDecimal("0.000000") },
			{ new BigDecimal("0.000000"),new BigDecimal("0.000000"),new BigDecimal("0.000000"),new BigDecimal("0.000000"),new BigDecimal("0.000000"),
				new BigDecimal("0.000000") },
			{ new BigDecimal("0.000000"),new BigDecimal("0.000000"),new BigDecimal("0.000000") },
			{ new BigDecimal("0.000000"),new BigDecimal("0.000000"),new BigDecimal("0.000000") },
			{ new BigDecimal("0.000000"),new BigDecimal("0.000000") }
		};
	}
	
	/**
	 * One-image row per product; the single drawable repeats the product's entry, so [p][0] equals
	 * ProductImage()[p].
	 */
	@Override
	public int[][] ProductImagesArray() {
		return new int[][] {
				{ R.drawable.product_3 },
				{ R.drawable.product_12 },
				{ R.drawable.product_15 },
				{ R.drawable.product_4 },
				{ R.drawable.product_1 },
				{ R.drawable.product_2 },
				{ R.drawable.product_5 },
				{ R.drawable.product_6 },
				{ R.drawable.product_7 }
		};
	}

	/**
	 * The (double) cast forces floating-point division, since 3/4 in int arithmetic would be 0.
	 * For the print-style sizes each ratio is the label's first number over its second ("4x6"
	 * gives 2/3 ≈ 0.667, "8x10" gives 4/5), while magnets store "2x3" as 3/2, cases use 1/2 and
	 * mugs 2/3.
	 */
	@Override
	public double[][] AspectRatio() {
		return new double[][] {
			{ 1/(double)1,3/(double)4,1/(double)1,2/(double)3,1/(double)1,5/(double)7,1/(double)1,4/(double)5,1/(double)1,1/(double)1 },
			{ 3/(double)2,1/(double)1 },
			{ 5/(double)7,4/(double)5 },
			{ 1/(double)1,5/(double)7,1/(double)1,4/(double)5,1/(double)1,1/(double)1 },
			{ 1/(double)1,5/(double)7,1/(double)1,4/(double)5,1/(double)1,1/(double)1 },
			{ 1/(double)1,5/(double)7,1/(double)1,4/(double)5,1/(double)1,1/(double)1 },
			{ 1/(double)2,1/(double)2,1/(double)2 },
			{ 1/(double)2,1/(double)2,1/(double)2 },
			{ 2/(double)3,2/(double)3 }
		};
	}

	/**
	 * Print weights grow with the area of the size label at 0.000363 per square unit: 3x3 is 9 ×
	 * 0.000363 = 0.003267 and 12x12 is 144 × 0.000363 = 0.052272; the other products carry their
	 * own listed values.
	 */
	@Override
	public BigDecimal[][] Weight() {
		return new BigDecimal[][] {
			{ new BigDecimal("0.003267"),new BigDecimal("0.004356"),new BigDecimal("0.005808"),new BigDecimal("0.008712"),new BigDecimal("0.009075"),
				new BigDecimal("0.012705"),new BigDecimal("0.023232"),new BigDecimal("0.029040"),new BigDecimal("0.036300"),new BigDecimal("0.052272") },
			{ new BigDecimal("0.003000"),new BigDecimal("0.004400") },
			{ new BigDecimal("0.020000"),new BigDecimal("0.045000") },
			{ new BigDecimal("1.344000"),new BigDecimal("1.512000"),new BigDecimal("1.848000"),new BigDecimal("2.016000"),new BigDecimal("2.184000"),
				new BigDecimal("2.520000") },
			{ new BigDecimal("0.186695"),new BigDecimal("0.261373"),new BigDecimal("0.477938"),new BigDecimal("0.597423"),new BigDecimal("0.746779"),
				new BigDecimal("1.075361") },
			{ new BigDecimal("0.125500"),new BigDecimal("0.175800"),new BigDecimal("0.321800"),new BigDecimal("0.401800"),new BigDecimal("0.502100"),
				new BigDecimal("0.723100") },
			{ new BigDecimal("0.032000"),new BigDecimal("0.035000"),new BigDecimal("0.032000") },
			{ new BigDecimal("0.030000"),new BigDecimal("0.030000"),new BigDecimal("0.032000") },
			{ new BigDecimal("0.754000"),new BigDecimal("1.108000") }
		};
	}

	/**
	 * A two-int pair per variant, aligned with ProductInfo; for 3x4 the pair is {345,460}, and
	 * 345/460 = 0.75 matches AspectRatio's 3/4, but the match is not exact everywhere, e.g. 8x10
	 * gives 750/935 ≈ 0.802 against 0.8.
	 */
	@Override
	public int[][][] Resolution() {
		return new int[][][] {
			{ {345,345},{345,460},{460,460},{460,690},{575,575},{575,805},{750,750},{750,935},{925,925},{1024,1024} },
			{ {345,230},{345,345} },
			{ {575,805},{750,935} },
			{ {575,575},{575,805},{750,750},{750,935},{925,925},{1024,1024} },
			{ {575,575},{575,805},{750,750},{750,935},{925,925},{1024,1024} },
			{ {575,575},{575,805},{750,750},{750,935},{925,925},{1024,1024} },
			{ {600,1200},{600,1200},{650,1300} },
			{ {600,1200},{600,1200},{650,1300} },
			{ {525,790},{525,790} }
		};
	}

	/**
	 * String resource ids; the number format and the currency come from two separate resources.
	 */
	@Override
	public int CurrencyFormatId() {
		return R.string.currency_format_eng;
	}

	@Override
	public int CurrencyId() {
		return R.string.currency_eng;
	}

	/**
	 * Has zero rows, unlike the nine-row tables, so any product index on it is out of range; a raw
	 * HashMap array is created because Java cannot create arrays of a parameterized type, which
	 * leaves an unchecked conversion to the declared return type.
	 */
	@Override
	public HashMap<EAdditionalProductFeatureType, BigDecimal>[][] AdditionalFeaturePrice()  {
		return new HashMap[0][0];
	}

	/**
	 * Returns null rather than an array, so callers must check for null before indexing.
	 */
	@Override
	public int[][] CatalogPriceDivider() {
		return null;
	}

	/**
	 * Nine empty rows: each product index is valid, but any variant index on them is out of range.
	 */
	@Override
	public int[][] MaximumPhotosCount() {
		return new int[][] {{},{},{},{},{},{},{},{},{}};
	}

	@Override
	public int[][] MininumPhotosCount() {
		return new int[][] {{},{},{},{},{},{},{},{},{}};
	}

	/**
	 * Nine empty rows, so no product has any foot-line entry.
	 */
	@Override
	public String[][] ProductFootLine() {
		return new String[][] {{},{},{},{},{},{},{},{},{}};
	}

	/**
	 * This table and the three menu tables below have no rows at all, so even index 0 is out of
	 * range.
	 */
	@Override
	public int[][] ProductVariantImage() {
		return new int[][] {};
	}

	@Override
	public String[] getMainMenu() {
		return new String[] {};
	}

	@Override
	public int[] getMainMenuIcons() {
		return new int[] {};
	}

	@Override
	public int[][] getSubMenu() {
		return new int[][] {};
	}
	
}
