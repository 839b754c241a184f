/*
 * Provides a single shipping method as one row of strings; Price returns a one-element array
 * holding zero.
 */
package com.midavel.FotoPostApp.data;

import java.math.BigDecimal;

public class ShippingDataCIS implements IShippingData {

	@Override
	public String[][] MethodData() {
		return new String[][] { { "0", "cis_standart", "Авиапочтой по странам СНГ", null} };
	}

	public BigDecimal[] Price() {
		return new BigDecimal[] { new BigDecimal("0") };
	}
}
