/*
 * Supplies a fixed product catalogue as hard-coded tables covering nine product categories. The
 * tables are indexed first by category. The per-size tables are then indexed by size within that
 * category. A category's position is the same in the menu labels, icons, descriptions and images.
 * Within each category, the sizes listed in ProductInfo line up position by position with
 * Variants, ProductPrice, Weight, Resolution, AspectRatio and the two template tables. Each method
 * except CatalogPriceDivider builds a new array on every call, so a caller can change a result
 * without affecting later calls. Several tables hold only zeros, empty rows or no rows at all.
 */
package com.midavel.FotoPostApp.data;

import android.graphics.Rect;

import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.data.product.EAdditionalProductFeatureType;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * Holds no fields; all data is built inside the return statements.
 */
public class ProductDataUsaCanada implements IProductData {

	/**
	 * Position i is the label for category i. getMainMenuIcons and getSubMenu follow the same
	 * order.
	 */
	@Override
	public String[] getMainMenu() {
		return new String[] { "Фотографии", "Фотографии в рамке",
				"Печать на холсте", "Печать по металлу", "Чехлы для телефонов",
				"Задняя панель для чехла", "Кружки с фото", "Магниты",
				"Календари" };
	}

	/**
	 * Icon numbering does not follow menu order: the first category uses product_min_3, which
	 * matches product_3 in ProductImage and product_thumbnail_3 in ProductSmallImage.
	 */
	@Override
	public int[] getMainMenuIcons() {
		return new int[] { R.drawable.product_min_3, R.drawable.product_min_4,
				R.drawable.product_min_1, R.drawable.product_min_2,
				R.drawable.product_min_5, R.drawable.product_min_6,
				R.drawable.product_min_7, R.drawable.product_min_12,
				R.drawable.product_min_15 };
	}

	/**
	 * Holds one zero per category, nine in all, in menu order.
	 */
	@Override
	public int[] MultiplePhotosMessages() {
		return new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	}

	@Override
	public int[] MultiplePhotosMessagesWithMinMax() {
		return new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	}

	@Override
	public int CurrencyId() {
		return R.string.currency_eng;
	}

	@Override
	public int CurrencyFormatId() {
		return R.string.currency_format_eng;
	}

	/**
	 * Each menu entry opens a one-element list naming a single category index, so entry i leads
	 * straight to category i; for example, the seventh entry holds {6}.
	 */
	@Override
	public int[][] getSubMenu() {
		return new int[][] { { 0 }, { 1 }, { 2 }, { 3 }, { 4 }, { 5 }, { 6 },
				{ 7 }, { 8 } };
	}

	/**
	 * Same order as getMainMenu. The labels differ only at index 6, where the menu label is the
	 * longer form.
	 */
	@Override
	public String[] Products() {
		return new String[] { "Фотографии", "Фотографии в рамке",
				"Печать на холсте", "Печать по металлу", "Чехлы для телефонов",
				"Задняя панель для чехла", "Кружки", "Магниты", "Календари" };
	}

	/**
	 * String resource ids, one per category, in menu order.
	 */
	@Override
	public int[] ProductDescription() {
		return new int[] { R.string.prints_usca, R.string.framed_prints_usca,
				R.string.canvas_prints_usca, R.string.metal_prints_usca,
				R.string.phone_cases_usca,
				R.string.back_plates_for_phone_cases_usca, R.string.mugs_usca,
				R.string.magnets_usca, R.string.calendars_usca };
	}

	@Override
	public int[] ProductImage() {
		return new int[] { R.drawable.product_3, R.drawable.product_4,
				R.drawable.product_1, R.drawable.product_2,
				R.drawable.product_5, R.drawable.product_6,
				R.drawable.product_7, R.drawable.product_12,
				R.drawable.product_15 };
	}

	@Override
	public int[] ProductSmallImage() {
		return new int[] { R.drawable.product_thumbnail_3,
				R.drawable.product_thumbnail_4, R.drawable.product_thumbnail_1,
				R.drawable.product_thumbnail_2, R.drawable.product_thumbnail_5,
				R.drawable.product_thumbnail_6, R.drawable.product_thumbnail_7,
				R.drawable.product_thumbnail_12,
				R.drawable.product_thumbnail_15 };
	}

	/**
	 * Most rows repeat one drawable for every size. In the two phone-case rows, the third size
	 * uses a separate mask from the first two.
	 */
	@Override
	public int[][] ProductTemplateImage() {
		// One template per size in ProductInfo, row by row.
		return new int[][] {
				{ R.drawable.framed_prints_square_eng,
						R.drawable.framed_prints_square_eng,
						R.drawable.framed_prints_square_eng,
						R.drawable.framed_prints_square_eng,
						R.drawable.framed_prints_square_eng,
						R.drawable.framed_prints_square_eng,
						R.drawable.framed_prints_square_eng,
						R.drawable.framed_prints_square_eng,
						R.drawable.framed_prints_square_eng,
						R.drawable.framed_prints_square_eng },
				{ R.drawable.framed_prints_mask, R.drawable.framed_prints_mask,
						R.drawable.framed_prints_mask,
						R.drawable.framed_prints_mask,
						R.drawable.framed_prints_mask,
						R.drawable.framed_prints_mask },
				{ R.drawable.canvas_prints_mask, R.drawable.canvas_prints_mask,
						R.drawable.canvas_prints_mask,
						R.drawable.canvas_prints_mask,
						R.drawable.canvas_prints_mask,
						R.drawable.canvas_prints_mask },
				{ R.drawable.metal_prints_mask, R.drawable.metal_prints_mask,
						R.drawable.metal_prints_mask,
						R.drawable.metal_prints_mask,
						R.drawable.metal_prints_mask,
						R.drawable.metal_prints_mask },
				{ R.drawable.iphone_cases_mask, R.drawable.iphone_cases_mask,
						R.drawable.samsung_case_mask },
				{ R.drawable.iphone_cases_mask, R.drawable.iphone_cases_mask,
						R.drawable.samsung_case_mask },
				{ R.drawable.mug_mask, R.drawable.mug_mask },
				{ R.drawable.fotomaghnity_mask, R.drawable.fotomaghnity_mask },
				{ R.drawable.kaliendar_mask, R.drawable.kaliendar_mask } };
	}

	/**
	 * Rect arguments are left, top, right, bottom, and each rect pairs with the template drawable
	 * at the same index. For example, Rect(69, 69, 230, 230) spans 161 by 161. Rect(64, 46, 236,
	 * 218) spans 172 by 172 but sits higher than it is far from the left. Rect(46, 85, 182, 221)
	 * spans 136 by 136 and sits lower.
	 */
	@Override
	public Rect[][] ProductTemplateCoordinates() {
		return new Rect[][] {
				{ new Rect(69, 69, 230, 230), new Rect(69, 69, 230, 230),
						new Rect(69, 69, 230, 230), new Rect(69, 69, 230, 230),
						new Rect(69, 69, 230, 230), new Rect(69, 69, 230, 230),
						new Rect(69, 69, 230, 230), new Rect(69, 69, 230, 230),
						new Rect(69, 69, 230, 230), new Rect(69, 69, 230, 230) },
				{ new Rect(70, 70, 230, 230), new Rect(70, 70, 230, 230),
						new Rect(70, 70, 230, 230), new Rect(70, 70, 230, 230),
						new Rect(70, 70, 230, 230), new Rect(70, 70, 230, 230) },
				{ new Rect(65, 65, 237, 237), new Rect(65, 65, 237, 237),
						new Rect(65, 65, 237, 237), new Rect(65, 65, 237, 237),
						new Rect(65, 65, 237, 237), new Rect(65, 65, 237, 237) },
				{ new Rect(64, 46, 236, 218), new Rect(64, 46, 236, 218),
						new Rect(64, 46, 236, 218), new Rect(64, 46, 236, 218),
						new Rect(64, 46, 236, 218), new Rect(64, 46, 236, 218) },
				{ new Rect(50, 30, 250, 230), new Rect(50, 30, 250, 230),
						new Rect(50, 30, 250, 230) },
				{ new Rect(50, 30, 250, 230), new Rect(50, 30, 250, 230),
						new Rect(50, 30, 250, 230) },
				{ new Rect(46, 85, 182, 221), new Rect(46, 85, 182, 221) },
				{ new Rect(66, 62, 232, 228), new Rect(66, 62, 232, 228) },
				{ new Rect(54, 54, 252, 252), new Rect(54, 54, 252, 252) } };
	}

	/**
	 * Nine empty rows, one per category, so no per-size limit is given; MininumPhotosCount has the
	 * same shape.
	 */
	@Override
	public int[][] MaximumPhotosCount() {
		return new int[][] { {}, {}, {}, {}, {}, {}, {}, {}, {} };
	}

	@Override
	public int[][] MininumPhotosCount() {
		return new int[][] { {}, {}, {}, {}, {}, {}, {}, {}, {} };
	}

	/**
	 * Size labels per category. A label's position in its row is the size index that the other
	 * per-size tables use. For example, row 0 runs from "3x3" at index 0 to "12x12" at index 9.
	 */
	@Override
	public String[][] ProductInfo() {
		return new String[][] {
				{ "3x3", "3x4", "4x4", "4x6", "5x5", "5x7", "8x8", "8x10",
						"10x10", "12x12" },
				{ "5x5", "5x7", "8x8", "8x10", "10x10", "12x12" },
				{ "5x5", "5x7", "8x8", "8x10", "10x10", "12x12" },
				{ "5x5", "5x7", "8x8", "8x10", "10x10", "12x12" },
				{ "iPhone 4/4S", "iPhone 5", "Samsung Galaxy 3" },
				{ "iPhone 4/4S", "iPhone 5", "Samsung Galaxy 3" },
				{ "11 Oz", "15 Oz" }, { "2x3", "3x3" }, { "5x7", "8x10" } };
	}

	/**
	 * Only category 0 has sub-options, two entries; every other row is empty.
	 */
	@Override
	public String[][] ProductSubInfo() {
		return new String[][] { { "Мат", "Глянец" }, {}, {}, {}, {}, {}, {},
				{}, {} };
	}

	@Override
	public String[][] ProductFootLine() {
		return new String[][] { {}, {}, {}, {}, {}, {}, {}, {}, {} };
	}

	/**
	 * The outer array has length zero, so ProductVariantImage()[0] throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override
	public int[][] ProductVariantImage() {
		return new int[0][];
	}

	/**
	 * Holds one string key per size, parallel to ProductInfo; for example, ProductInfo()[6][1] is
	 * "15 Oz" and Variants()[6][1] is "mugs-15-oz".
	 */
	@Override
	public String[][] Variants() {
		return new String[][] {
				{ "prints-3x3", "prints-3x4", "prints-4x4", "prints-4x6",
						"prints-5x5", "prints-5x7", "prints-8x8",
						"prints-8x10", "prints-10x10", "prints-12x12" },
				{ "framed-prints-5x5", "framed-prints-5x7",
						"framed-prints-8x8", "framed-prints-8x10",
						"framed-prints-10x10", "framed-prints-12x12" },
				{ "canvas-prints-5x5", "canvas-prints-5x7",
						"canvas-prints-8x8", "canvas-prints-8x10",
						"canvas-prints-10x10", "canvas-prints-12x12" },
				{ "metal-prints-5x5", "metal-prints-5x7", "metal-prints-8x8",
						"metal-prints-8x10", "metal-prints-10x10",
						"metal-prints-12x12" },
				{ "phone-cases-iphone-4-slash-4s-case",
						"phone-cases-iphone-5-case",
						"phone-cases-samsung-galaxy-iii-case" },
				{ "back-plates-for-phone-cases-iphone-4-slash-4s-case",
						"back-plates-for-phone-cases-iphone-5-case",
						"back-plates-for-phone-cases-samsung-galaxy-iii-case" },
				{ "mugs-11-oz", "mugs-15-oz" },
				{ "magnets-2x3", "magnets-3x3" },
				{ "calendars-5x7", "calendars-8x10" } };
	}

	/**
	 * Building each value from a string keeps the exact decimal digits and a scale of six. For
	 * example, size index 5 of row 0 ("5x7") is exactly 0.890000. BigDecimal.equals also compares
	 * scale, so 0.890000 and 0.89 are not equal under equals, but compareTo returns 0.
	 */
	@Override
	public BigDecimal[][] ProductPrice() {
		return new BigDecimal[][] {
				{ new BigDecimal("0.290000"), new BigDecimal("0.290000"),
						new BigDecimal("0.290000"), new BigDecimal("0.290000"),
						new BigDecimal("0.790000"), new BigDecimal("0.890000"),
						new BigDecimal("2.890000"), new BigDecimal("2.990000"),
						new BigDecimal("3.490000"), new BigDecimal("3.990000") },
				{ new BigDecimal("36.990002"), new BigDecimal("38.990002"),
						new BigDecimal("42.990002"), new BigDecimal("44.990002"),
						new BigDecimal("47.990002"), new BigDecimal("49.990002") },
				{ new BigDecimal("39.990002"), new BigDecimal("42.990002"),
						new BigDecimal("46.990002"), new BigDecimal("49.990002"),
						new BigDecimal("53.990002"), new BigDecimal("59.990002") },
				{ new BigDecimal("21.990000"), new BigDecimal("23.990000"),
						new BigDecimal("27.990000"), new BigDecimal("32.990002"),
						new BigDecimal("37.990002"), new BigDecimal("44.990002") },
				{ new BigDecimal("29.990000"), new BigDecimal("34.990002"),
						new BigDecimal("34.990002") },
				{ new BigDecimal("10.990000"), new BigDecimal("10.990000"),
						new BigDecimal("10.990000") },
				{ new BigDecimal("12.990000"), new BigDecimal("15.990000") },
				{ new BigDecimal("6.990000"), new BigDecimal("7.990000") },
				{ new BigDecimal("5.990000"), new BigDecimal("7.990000") } };
	}

	/**
	 * Java cannot create an array of a generic type, so a raw HashMap array is returned through an
	 * unchecked conversion. It has zero rows.
	 */
	@Override
	public HashMap<EAdditionalProductFeatureType, BigDecimal>[][] AdditionalFeaturePrice() {
		return new HashMap[0][];
	}

	/**
	 * Every count is zero. The rows have the same shape as AdditionalItemPrice and
	 * AdditionalItemWeight.
	 */
	@Override
	public int[][] AdditionalItemCount() {
		return new int[][] { { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 }, { 0, 0 },
				{ 0, 0 }, { 0, 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0, 0 },
				{ 0, 0, 0, 0, 0, 0 }, { 0, 0, 0 }, { 0, 0, 0 }, { 0, 0 } };
	}

	/**
	 * Every entry is zero with scale six.
	 */
	@Override
	public BigDecimal[][] AdditionalItemPrice() {
		return new BigDecimal[][] {
				{ new BigDecimal("0.000000"), new BigDecimal("0.000000"),
						new BigDecimal("0.000000"), new BigDecimal("0.000000"),
						new BigDecimal("0.000000"), new BigDecimal("0.000000"),
						new BigDecimal("0.000000"), new BigDecimal("0.000000"),
						new BigDecimal("0.000000"), new BigDecimal("0.000000") },
				{ new BigDecimal("0.000000"), new BigDecimal("0.000000") },
				{ new BigDecimal("0.000000"), new BigDecimal("0.000000") },
				{ new BigDecimal("0.000000"), new BigDecimal("0.000000"),
						new BigDecimal("0.000000"), new BigDecimal("0.000000"),
						new BigDecimal("0.000000"), new BigDecimal("0.000000") },
				{ new BigDecimal("0.000000"), new BigDecimal("0.000000"),
						new BigDecimal("0.000000"), new BigDecimal("0.000000"),
						new BigDecimal("0.000000"), new BigDecimal("0.000000") },
				{ new BigDecimal("0.000000"), new BigDecimal("0.000000"),
						new BigDecimal("0.000000"), new BigDecimal("0.000000"),
						new BigDecimal("0.000000"), new BigDecimal("0.000000") },
				{ new BigDecimal("0.000000"), new BigDecimal("0.000000"),
						new BigDecimal("0.000000") },
				{ new BigDecimal("0.000000"), new BigDecimal("0.000000"),
						new BigDecimal("0.000000") },
				{ new BigDecimal("0.000000"), new BigDecimal("0.000000") } };
	}

	@Override
	public BigDecimal[][] AdditionalItemWeight() {
		return new BigDecimal[][] {
				{ new BigDecimal("0.000000"), new BigDecimal("0.000000"),
						new BigDecimal("0.000000"), new BigDecimal("0.000000"),
						new BigDecimal("0.000000"), new BigDecimal("0.000000"),
						new BigDecimal("0.000000"), new BigDecimal("0.000000"),
						new BigDecimal("0.000000"), new BigDecimal("0.000000") },
				{ new BigDecimal("0.000000"), new BigDecimal("0.000000") },
				{ new BigDecimal("0.000000"), new BigDecimal("0.000000") },
				{ new BigDecimal("0.000000"), new BigDecimal("0.000000"),
						new BigDecimal("0.000000"), new BigDecimal("0.000000"),
						new BigDecimal("0.000000"), new BigDecimal("0.000000") },
				{ new BigDecimal("0.000000"), new BigDecimal("0.000000"),
						new BigDecimal("0.000000"), new BigDecimal("0.000000"),
						new BigDecimal("0.000000"), new BigDecimal("0.000000") },
				{ new BigDecimal("0.000000"), new BigDecimal("0.000000"),
						new BigDecimal("0.000000"), new BigDecimal("0.000000"),
						new BigDecimal("0.000000"), new BigDecimal("0.000000") },
				{ new BigDecimal("0.000000"), new BigDecimal("0.000000"),
						new BigDecimal("0.000000") },
				{ new BigDecimal("0.000000"), new BigDecimal("0.000000"),
						new BigDecimal("0.000000") },
				{ new BigDecimal("0.000000"), new BigDecimal("0.000000") } };
	}

	/**
	 * Holds one image per category, using the same drawables and order as getMainMenuIcons.
	 */
	@Override
	public int[][] ProductImagesArray() {
		return new int[][] { { R.drawable.product_min_3 },
				{ R.drawable.product_min_4 }, { R.drawable.product_min_1 },
				{ R.drawable.product_min_2 }, { R.drawable.product_min_5 },
				{ R.drawable.product_min_6 }, { R.drawable.product_min_7 },
				{ R.drawable.product_min_12 }, { R.drawable.product_min_15 } };
	}

	/**
	 * For most rows, each ratio is the first side of the ProductInfo label over the second; for
	 * example, "4x6" gives 4 / 6 = 0.666…, and "5x7" gives 0.714…. The magnet "2x3" entry is 1.5,
	 * which matches the Resolution pair {345, 230}, since 345 / 230 = 1.5. Mug and calendar values
	 * are close to, but not exactly, their Resolution ratios; for example, 525 / 790 is about
	 * 0.665 against 0.667.
	 */
	@Override
	public double[][] AspectRatio() {
		return new double[][] {
				{ 1D, 0.75, 1D, 0.6666666666666666, 1D, 0.7142857142857143, 1D,
						0.8, 1D, 1D },
				{ 1D, 0.7142857142857143, 1D, 0.8, 1D, 1D },
				{ 1D, 0.7142857142857143, 1D, 0.8, 1D, 1D },
				{ 1D, 0.7142857142857143, 1D, 0.8, 1D, 1D },
				{ 0.5D, 0.5D, 0.5D },
				{ 0.5D, 0.5D, 0.5D },
				{ 0.6666666666666666, 0.6666666666666666 },
				{ 1.5, 1D },
				{ 0.7142857142857143, 0.8 } };
	}

	/**
	 * Row 0 grows with print area at 0.000363 per square unit. For example, "5x7" gives 35 ×
	 * 0.000363 = 0.012705, and "12x12" gives 144 × 0.000363 = 0.052272. The other rows do not
	 * follow that single rate.
	 */
	@Override
	public BigDecimal[][] Weight() {
		return new BigDecimal[][] {
				{ new BigDecimal("0.003267"), new BigDecimal("0.004356"),
						new BigDecimal("0.005808"), new BigDecimal("0.008712"),
						new BigDecimal("0.009075"), new BigDecimal("0.012705"),
						new BigDecimal("0.023232"), new BigDecimal("0.029040"),
						new BigDecimal("0.036300"), new BigDecimal("0.052272") },

				{ new BigDecimal("1.344000"), new BigDecimal("1.512000"),
						new BigDecimal("1.848000"), new BigDecimal("2.016000"),
						new BigDecimal("2.184000"), new BigDecimal("2.520000") },

				{ new BigDecimal("0.186695"), new BigDecimal("0.261373"),
						new BigDecimal("0.477938"), new BigDecimal("0.597423"),
						new BigDecimal("0.746779"), new BigDecimal("1.075361") },

				{ new BigDecimal("0.125500"), new BigDecimal("0.175800"),
						new BigDecimal("0.321800"), new BigDecimal("0.401800"),
						new BigDecimal("0.502100"), new BigDecimal("0.723100") },

				{ new BigDecimal("0.032000"), new BigDecimal("0.035000"),
						new BigDecimal("0.032000") },

				{ new BigDecimal("0.030000"), new BigDecimal("0.030000"),
						new BigDecimal("0.032000") },

				{ new BigDecimal("0.754000"), new BigDecimal("1.108000") },

				{ new BigDecimal("0.003000"), new BigDecimal("0.004400") },

				{ new BigDecimal("0.020000"), new BigDecimal("0.045000") } };
	}

	/**
	 * Holds one two-number pair per size, and first over second tracks AspectRatio; for example,
	 * "5x7" gives {575, 805}, and 575 / 805 ≈ 0.714. Small print sizes scale at 115 per unit
	 * ("3x3" gives 345, "5x5" gives 575), but larger ones fall below that rate: "8x8" gives 750
	 * rather than 920.
	 */
	@Override
	public int[][][] Resolution() {
		return new int[][][] {
				{ { 345, 345 }, { 345, 460 }, { 460, 460 }, { 460, 690 },
						{ 575, 575 }, { 575, 805 }, { 750, 750 }, { 750, 935 },
						{ 925, 925 }, { 1024, 1024 } },
				{ { 575, 575 }, { 575, 805 }, { 750, 750 }, { 750, 935 },
						{ 925, 925 }, { 1024, 1024 } },
				{ { 575, 575 }, { 575, 805 }, { 750, 750 }, { 750, 935 },
						{ 925, 925 }, { 1024, 1024 } },
				{ { 575, 575 }, { 575, 805 }, { 750, 750 }, { 750, 935 },
						{ 925, 925 }, { 1024, 1024 } },
				{ { 600, 1200 }, { 600, 1200 }, { 650, 1300 } },
				{ { 600, 1200 }, { 600, 1200 }, { 650, 1300 } },
				{ { 525, 790 }, { 525, 790 } }, { { 345, 230 }, { 345, 345 } },
				{ { 575, 805 }, { 750, 935 } } };
	}

	/**
	 * Returns null instead of an array, so a caller has to check for null before indexing.
	 */
	@Override
	public int[][] CatalogPriceDivider() {
		return null;
	}
}
