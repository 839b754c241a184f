/*
 * Supplies the shipping catalogue used for Azerbaijan orders: a static table of shipping methods,
 * a static price for each method id, and a per-instance list of cost steps. Each table row's id
 * column, read as an integer, is the key of the same method in the price map, so the two static
 * structures have to be edited together. Rows with a null last column are top-level choices. Every
 * other row names the id of its parent row, so ShippingMethodData can list either the top-level
 * choices or the children of one of them.
 */
package com.midavel.FotoPostApp.data;

import com.midavel.FotoPostApp.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ShippingMethodData creates one of these when the country is AZERBAIJAN and reads it through
 * IShippingData.MethodData(). The static tables below are shared by every instance.
 */
public class ShippingDataRus implements IShippingData
{
	/**
	 * Each row is {id, code, label, parentId}. The label column holds String.valueOf of an Android
	 * string resource id, meaning the decimal digits of the int constant rather than the text, so
	 * getting the text means turning it back into an int resource id. Row order matters:
	 * getShippingMethods returns matches in this order, and getDefaultShippingMethod takes the
	 * first row with a null parent, which here is "0". Every child row has "-1" as its parent, and
	 * its code equals its id. Ids are not strictly ascending (3885 follows 5452), and lists show
	 * them in this position.
	 */
	static String[][] shippingDataRusMethodData ={
		{"0","azer_post", String.valueOf(R.string.shipping_azerpost),null}, 
		{"-1","kargomat", String.valueOf(R.string.shipping_kargomat),null},
		{"193","193", String.valueOf(R.string.kargomat_193),"-1"}, 
		{"2062","2062", String.valueOf(R.string.kargomat_2062),"-1"}, 
		{"3123","3123", String.valueOf(R.string.kargomat_3123),"-1"}, 
		{"3124","3124", String.valueOf(R.string.kargomat_3124),"-1"}, 
		{"3132","3132", String.valueOf(R.string.kargomat_3132),"-1"}, 
		{"3140","3140", String.valueOf(R.string.kargomat_3140),"-1"}, 
		{"3167","3167", String.valueOf(R.string.kargomat_3167),"-1"}, 
		{"3177","3177", String.valueOf(R.string.kargomat_3177),"-1"}, 
		{"3191","3191", String.valueOf(R.string.kargomat_3191),"-1"}, 
		{"3220","3220", String.valueOf(R.string.kargomat_3220),"-1"}, 
		{"3232","3232", String.valueOf(R.string.kargomat_3232),"-1"}, 
		{"3245","3245", String.valueOf(R.string.kargomat_3245),"-1"}, 
		{"3277","3277", String.valueOf(R.string.kargomat_3277),"-1"}, 
		{"3318","3318", String.valueOf(R.string.kargomat_3318),"-1"}, 
		{"3469","3469", String.valueOf(R.string.kargomat_3469),"-1"}, 
		{"3509","3509", String.valueOf(R.string.kargomat_3509),"-1"}, 
		{"3877","3877", String.valueOf(R.string.kargomat_3877),"-1"}, 
		{"3884","3884", String.valueOf(R.string.kargomat_3884),"-1"}, 
		{"3945","3945", String.valueOf(R.string.kargomat_3945),"-1"}, 
		{"4069","4069", String.valueOf(R.string.kargomat_4069),"-1"},
		{"4174","4174", String.valueOf(R.string.kargomat_4174),"-1"}, 
		{"4175","4175", String.valueOf(R.string.kargomat_4175),"-1"}, 
		{"4176","4176", String.valueOf(R.string.kargomat_4176),"-1"}, 
		{"4177","4177", String.valueOf(R.string.kargomat_4177),"-1"}, 
		{"4276","4276", String.valueOf(R.string.kargomat_4276),"-1"}, 
		{"4277","4277", String.valueOf(R.string.kargomat_4277),"-1"}, 
		{"4278","4278", String.valueOf(R.string.kargomat_4278),"-1"}, 
		{"4384","4384", String.valueOf(R.string.kargomat_4384),"-1"}, 
		{"4444","4444", String.valueOf(R.string.kargomat_4444),"-1"}, 
		{"4453","4453", String.valueOf(R.string.kargomat_4453),"-1"}, 
		{"4532","4532", String.valueOf(R.string.kargomat_4532),"-1"}, 
		{"4533","4533", String.valueOf(R.string.kargomat_4533),"-1"}, 
		{"4572","4572", String.valueOf(R.string.kargomat_4572),"-1"},
		{"4628","4628", String.valueOf(R.string.kargomat_4628),"-1"}, 
		{"4660","4660", String.valueOf(R.string.kargomat_4660),"-1"}, 
		{"4661","4661", String.valueOf(R.string.kargomat_4661),"-1"}, 
		{"4662","4662", String.valueOf(R.string.kargomat_4662),"-1"}, 
		{"4667","4667", String.valueOf(R.string.kargomat_4667),"-1"}, 
		{"4850","4850", String.valueOf(R.string.kargomat_4850),"-1"}, 
		{"4851","4851", String.valueOf(R.string.kargomat_4851),"-1"}, 
		{"4852","4852", String.valueOf(R.string.kargomat_4852),"-1"}, 
		{"4853","4853", String.valueOf(R.string.kargomat_4853),"-1"}, 
		{"4854","4854", String.valueOf(R.string.kargomat_4854),"-1"}, 
		{"4855","4855", String.valueOf(R.string.kargomat_4855),"-1"}, 
		{"4856","4856", String.valueOf(R.string.kargomat_4856),"-1"}, 
		{"4886","4886", String.valueOf(R.string.kargomat_4886),"-1"}, 
		{"4887","4887", String.valueOf(R.string.kargomat_4887),"-1"}, 
		{"4888","4888", String.valueOf(R.string.kargomat_4888),"-1"}, 
		{"4889","4889", String.valueOf(R.string.kargomat_4889),"-1"}, 
		{"4903","4903", String.valueOf(R.string.kargomat_4903),"-1"}, 
		{"4904","4904", String.valueOf(R.string.kargomat_4904),"-1"}, 
		{"4905","4905", String.valueOf(R.string.kargomat_4905),"-1"}, 
		{"4906","4906", String.valueOf(R.string.kargomat_4906),"-1"}, 
		{"4907","4907", String.valueOf(R.string.kargomat_4907),"-1"}, 
		{"4908","4908", String.valueOf(R.string.kargomat_4908),"-1"}, 
		{"4992","4992", String.valueOf(R.string.kargomat_4992),"-1"}, 
		{"4993","4993", String.valueOf(R.string.kargomat_4993),"-1"},
		{"4994","4994", String.valueOf(R.string.kargomat_4994),"-1"}, 
		{"4995","4995", String.valueOf(R.string.kargomat_4995),"-1"}, 
		{"4996","4996", String.valueOf(R.string.kargomat_4996),"-1"}, 
		{"5030","5030", String.valueOf(R.string.kargomat_5030),"-1"}, 
		{"5031","5031", String.valueOf(R.string.kargomat_5031),"-1"}, 
		{"5032","5032", String.valueOf(R.string.kargomat_5032),"-1"}, 
		{"5033","5033", String.valueOf(R.string.kargomat_5033),"-1"}, 
		{"5034","5034", String.valueOf(R.string.kargomat_5034),"-1"}, 
		{"5035","5035", String.valueOf(R.string.kargomat_5035),"-1"}, 
		{"5036","5036", String.valueOf(R.string.kargomat_5036),"-1"}, 
		{"5045","5045", String.valueOf(R.string.kargomat_5045),"-1"}, 
		{"5046","5046", String.valueOf(R.string.kargomat_5046),"-1"}, 
		{"5047","5047", String.valueOf(R.string.kargomat_5047),"-1"},
		{"5048","5048", String.valueOf(R.string.kargomat_5048),"-1"}, 
		{"5452","5452", String.valueOf(R.string.kargomat_5452),"-1"}, 
		{"3885","3885", String.valueOf(R.string.kargomat_3885),"-1"}, 
		{"5512","5512", String.valueOf(R.string.kargomat_5512),"-1"}, 
		{"5538","5538", String.valueOf(R.string.kargomat_5538),"-1"}, 
		{"5598","5598", String.valueOf(R.string.kargomat_5598),"-1"}, 
		{"5614","5614", String.valueOf(R.string.kargomat_5614),"-1"}, 
		{"5670","5670", String.valueOf(R.string.kargomat_5670),"-1"}, 
		{"5671","5671", String.valueOf(R.string.kargomat_5671),"-1"}, 
		{"5789","5789", String.valueOf(R.string.kargomat_5789),"-1"}, 
		{"5790","5790", String.valueOf(R.string.kargomat_5790),"-1"}, 
		{"5883","5883", String.valueOf(R.string.kargomat_5883),"-1"}, 
		{"5932","5932", String.valueOf(R.string.kargomat_5932),"-1"},
		{"5933","5933", String.valueOf(R.string.kargomat_5933),"-1"}, 
		{"6066","6066", String.valueOf(R.string.kargomat_6066),"-1"}, 
		{"6067","6067", String.valueOf(R.string.kargomat_6067),"-1"}, 
		{"6088","6088", String.valueOf(R.string.kargomat_6088),"-1"}, 
		{"6089","6089", String.valueOf(R.string.kargomat_6089),"-1"}, 
		{"6153","6153", String.valueOf(R.string.kargomat_6153),"-1"}, 
		{"6258","6258", String.valueOf(R.string.kargomat_6258),"-1"}, 
		{"6259","6259", String.valueOf(R.string.kargomat_6259),"-1"}, 
		{"6309","6309", String.valueOf(R.string.kargomat_6309),"-1"}, 
		{"6310","6310", String.valueOf(R.string.kargomat_6310),"-1"}, 
		{"6415","6415", String.valueOf(R.string.kargomat_6415),"-1"}, 
		{"6416","6416", String.valueOf(R.string.kargomat_6416),"-1"}, 
		{"6431","6431", String.valueOf(R.string.kargomat_6431),"-1"}, 
		{"6432","6432", String.valueOf(R.string.kargomat_6432),"-1"}, 
		{"6455","6455", String.valueOf(R.string.kargomat_6455),"-1"}, 
		{"6456","6456", String.valueOf(R.string.kargomat_6456),"-1"}, 
		{"6495","6495", String.valueOf(R.string.kargomat_6495),"-1"}, 
		{"6496","6496", String.valueOf(R.string.kargomat_6496),"-1"}, 
		{"6875","6875", String.valueOf(R.string.kargomat_6875),"-1"}, 
		{"6876","6876", String.valueOf(R.string.kargomat_6876),"-1"}, 
		{"6881","6881", String.valueOf(R.string.kargomat_6881),"-1"}, 
		{"6882","6882", String.valueOf(R.string.kargomat_6882),"-1"}, 
		{"6947","6947", String.valueOf(R.string.kargomat_6947),"-1"}, 
		{"6948","6948", String.valueOf(R.string.kargomat_6948),"-1"}, 
		{"6949","6949", String.valueOf(R.string.kargomat_6949),"-1"}, 
		{"6950","6950", String.valueOf(R.string.kargomat_6950),"-1"}, 
		{"6983","6983", String.valueOf(R.string.kargomat_6983),"-1"}, 
		{"6984","6984", String.valueOf(R.string.kargomat_6984),"-1"}, 
		{"7015","7015", String.valueOf(R.string.kargomat_7015),"-1"}, 
		{"7016","7016", String.valueOf(R.string.kargomat_7016),"-1"}, 
		{"7032","7032", String.valueOf(R.string.kargomat_7032),"-1"}, 
		{"7033","7033", String.valueOf(R.string.kargomat_7033),"-1"}, 
		{"7041","7041", String.valueOf(R.string.kargomat_7041),"-1"},
		{"7042","7042", String.valueOf(R.string.kargomat_7042),"-1"},
		{"7053","7053", String.valueOf(R.string.kargomat_7053),"-1"}, 
		{"7054","7054", String.valueOf(R.string.kargomat_7054),"-1"}, 
		{"7073","7073", String.valueOf(R.string.kargomat_7073),"-1"}, 
		{"7074","7074", String.valueOf(R.string.kargomat_7074),"-1"}, 
		{"7092","7092", String.valueOf(R.string.kargomat_7092),"-1"}, 
		{"7093","7093", String.valueOf(R.string.kargomat_7093),"-1"}, 
		{"7140","7140", String.valueOf(R.string.kargomat_7140),"-1"}, 
		{"7141","7141", String.valueOf(R.string.kargomat_7141),"-1"}, 
		{"7398","7398", String.valueOf(R.string.kargomat_7398),"-1"}, 
		{"7399","7399", String.valueOf(R.string.kargomat_7399),"-1"}, 
		{"7632","7632", String.valueOf(R.string.kargomat_7632),"-1"}, 
	};
	                                    
	/**
	 * Keyed by the integer value of each row's id, so get returns null for any row without an
	 * entry. It is built with double-brace initialisation, which creates an anonymous HashMap
	 * subclass. The map is static and Price() hands out this same instance, so a put by any caller
	 * changes prices for every ShippingDataRus.
	 */
	static Map<Integer, BigDecimal> shippingDataRusPrice =new HashMap<Integer, BigDecimal>(){{
		// Id 0, the first top-level method, costs zero.
		put(0,	new BigDecimal("0"));
		// The parent "-1" and every child row under it share the price 4.99, so a child's price
		// equals its parent's.
		put(-1,	new BigDecimal("4.99"));
		put(193,	new BigDecimal("4.99"));
		put(2062,	new BigDecimal("4.99"));
		put(3123,	new BigDecimal("4.99"));
		put(3124,	new BigDecimal("4.99"));
		put(3132,	new BigDecimal("4.99"));
		put(3140,	new BigDecimal("4.99"));
		put(3167,	new BigDecimal("4.99"));
		put(3177,	new BigDecimal("4.99"));
		put(3191,	new BigDecimal("4.99"));
		put(3220,	new BigDecimal("4.99"));
		put(3232,	new BigDecimal("4.99"));
		put(3245,	new BigDecimal("4.99"));
		put(3277,	new BigDecimal("4.99"));
		put(3318,	new BigDecimal("4.99"));
		put(3469,	new BigDecimal("4.99"));
		put(3509,	new BigDecimal("4.99"));
		put(3877,	new BigDecimal("4.99"));
		put(3884,	new BigDecimal("4.99"));
		put(3945,	new BigDecimal("4.99"));
		put(4069,	new BigDecimal("4.99"));
		put(4174,	new BigDecimal("4.99"));
		put(4175,	new BigDecimal("4.99"));
		put(4176,	new BigDecimal("4.99"));
		put(4177,	new BigDecimal("4.99"));
		put(4276,	new BigDecimal("4.99"));
		put(4277,	new BigDecimal("4.99"));
		put(4278,	new BigDecimal("4.99"));
		put(4384,	new BigDecimal("4.99"));
		put(4444,	new BigDecimal("4.99"));
		put(4453,	new BigDecimal("4.99"));
		put(4532,	new BigDecimal("4.99"));
		put(4533,	new BigDecimal("4.99"));
		put(4572,	new BigDecimal("4.99"));
		put(4628,	new BigDecimal("4.99"));
		put(4660,	new BigDecimal("4.99"));
		put(4661,	new BigDecimal("4.99"));
		put(4662,	new BigDecimal("4.99"));
		put(4667,	new BigDecimal("4.99"));
		put(4850,	new BigDecimal("4.99"));
		put(4851,	new BigDecimal("4.99"));
		put(4852,	new BigDecimal("4.99"));
		put(4853,	new BigDecimal("4.99"));
		put(4854,	new BigDecimal("4.99"));
		put(4855,	new BigDecimal("4.99"));
		put(4856,	new BigDecimal("4.99"));
		put(4886,	new BigDecimal("4.99"));
		put(4887,	new BigDecimal("4.99"));
		put(4888,	new BigDecimal("4.99"));
		put(4889,	new BigDecimal("4.99"));
		put(4903,	new BigDecimal("4.99"));
		put(4904,	new BigDecimal("4.99"));
		put(4905,	new BigDecimal("4.99"));
		put(4906,	new BigDecimal("4.99"));
		put(4907,	new BigDecimal("4.99"));
		put(4908,	new BigDecimal("4.99"));
		put(4992,	new BigDecimal("4.99"));
		put(4993,	new BigDecimal("4.99"));
		put(4994,	new BigDecimal("4.99"));
		put(4995,	new BigDecimal("4.99"));
		put(4996,	new BigDecimal("4.99"));
		put(5030,	new BigDecimal("4.99"));
		put(5031,	new BigDecimal("4.99"));
		put(5032,	new BigDecimal("4.99"));
		put(5033,	new BigDecimal("4.99"));
		put(5034,	new BigDecimal("4.99"));
		put(5035,	new BigDecimal("4.99"));
		put(5036,	new BigDecimal("4.99"));
		put(5045,	new BigDecimal("4.99"));
		put(5046,	new BigDecimal("4.99"));
		put(5047,	new BigDecimal("4.99"));
		put(5048,	new BigDecimal("4.99"));
		put(5452,	new BigDecimal("4.99"));
		// Position here has no effect, because lookup is by key. It only mirrors where 3885 sits
		// in the method table.
		put(3885,	new BigDecimal("4.99"));
		put(5512,	new BigDecimal("4.99"));
		put(5538,	new BigDecimal("4.99"));
		put(5598,	new BigDecimal("4.99"));
		put(5614,	new BigDecimal("4.99"));
		put(5670,	new BigDecimal("4.99"));
		put(5671,	new BigDecimal("4.99"));
		put(5789,	new BigDecimal("4.99"));
		put(5790,	new BigDecimal("4.99"));
		put(5883,	new BigDecimal("4.99"));
		put(5932,	new BigDecimal("4.99"));
		put(5933,	new BigDecimal("4.99"));
		put(6066,	new BigDecimal("4.99"));
		put(6067,	new BigDecimal("4.99"));
		put(6088,	new BigDecimal("4.99"));
		put(6089,	new BigDecimal("4.99"));
		put(6153,	new BigDecimal("4.99"));
		put(6258,	new BigDecimal("4.99"));
		put(6259,	new BigDecimal("4.99"));
		put(6309,	new BigDecimal("4.99"));
		put(6310,	new BigDecimal("4.99"));
		put(6415,	new BigDecimal("4.99"));
		put(6416,	new BigDecimal("4.99"));
		put(6431,	new BigDecimal("4.99"));
		put(6432,	new BigDecimal("4.99"));
		put(6455,	new BigDecimal("4.99"));
		put(6456,	new BigDecimal("4.99"));
		put(6495,	new BigDecimal("4.99"));
		put(6496,	new BigDecimal("4.99"));
		put(6875,	new BigDecimal("4.99"));
		put(6876,	new BigDecimal("4.99"));
		put(6881,	new BigDecimal("4.99"));
		put(6882,	new BigDecimal("4.99"));
		put(6947,	new BigDecimal("4.99"));
		put(6948,	new BigDecimal("4.99"));
		put(6949,	new BigDecimal("4.99"));
		put(6950,	new BigDecimal("4.99"));
		put(6983,	new BigDecimal("4.99"));
		put(6984,	new BigDecimal("4.99"));
		put(7015,	new BigDecimal("4.99"));
		put(7016,	new BigDecimal("4.99"));
		put(7032,	new BigDecimal("4.99"));
		put(7033,	new BigDecimal("4.99"));
		put(7041,	new BigDecimal("4.99"));
		put(7042,	new BigDecimal("4.99"));
		put(7053,	new BigDecimal("4.99"));
		put(7054,	new BigDecimal("4.99"));
		put(7073,	new BigDecimal("4.99"));
		put(7074,	new BigDecimal("4.99"));
		put(7092,	new BigDecimal("4.99"));
		put(7093,	new BigDecimal("4.99"));
		put(7140,	new BigDecimal("4.99"));
		put(7141,	new BigDecimal("4.99"));
		put(7398,	new BigDecimal("4.99"));
		put(7399,	new BigDecimal("4.99"));
		put(7632,	new BigDecimal("4.99"));
	}};

	/**
	 * Returns the shared static array itself, so a caller that writes into a row changes the
	 * catalogue seen by every instance and by ShippingMethodData.
	 */
	@Override
	public String[][] MethodData() {
		return shippingDataRusMethodData;
	}

	/**
	 * Keys are Integer, so a row id such as "193" must be converted with Integer.valueOf before
	 * calling get. Passing the String itself always returns null.
	 */
	public Map<Integer, BigDecimal> Price() {
		return shippingDataRusPrice;
	}
	/**
	 * Public and non-static, and assigned during construction by calling defaultStepsWithCosts.
	 * Each instance therefore gets its own list and map, unlike the static tables above.
	 */
	public List<Map<BigDecimal, BigDecimal>> StepsWithCost = defaultStepsWithCosts();

	/**
	 * Builds a list holding one map from step key to cost. For example, key 1.000 maps to 5.45 and
	 * key 2.000 maps to 6.99.
	 */
	private List<Map<BigDecimal, BigDecimal>> defaultStepsWithCosts() 
	{
		List<Map<BigDecimal, BigDecimal>> retVal = new ArrayList<Map<BigDecimal, BigDecimal>>();
		// HashMap iteration does not follow key order, so code that needs the steps from smallest
		// to largest key has to sort them. BigDecimal equals also compares scale, so a lookup with
		// 0.5 misses the 0.500 key, while compareTo treats the two as equal.
		Map<BigDecimal, BigDecimal> stepsCostMap = new HashMap<BigDecimal,BigDecimal>();
		// -1 is below every other key, so in an ascending sort this 3.99 entry comes first.
		stepsCostMap.put(new BigDecimal("-1"),new BigDecimal("3.99"));
		// The keys carry three decimals (scale 3). New keys should keep that scale so that
		// equality lookups stay consistent.
		stepsCostMap.put(new BigDecimal("0.249"),new BigDecimal("4.49"));
		stepsCostMap.put(new BigDecimal("0.500"),new BigDecimal("4.99"));
		stepsCostMap.put(new BigDecimal("1.000"),new BigDecimal("5.45"));
		stepsCostMap.put(new BigDecimal("1.500"),new BigDecimal("5.99"));
		stepsCostMap.put(new BigDecimal("2.000"),new BigDecimal("6.99"));
		// Only this one map is added, so the returned list has exactly one element, at index 0.
		retVal.add(stepsCostMap);
		return retVal;
	}
}
