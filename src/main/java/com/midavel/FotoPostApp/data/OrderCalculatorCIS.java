/*
 * Computes shipping cost from a per-country price table, switches to a weight-tiered rate for
 * country id "0", and charges no tax.
 */
package com.midavel.FotoPostApp.data;

import android.content.Context;

import java.math.BigDecimal;

public class OrderCalculatorCIS implements IOrderCalculator {

	@Override
	public BigDecimal getShippingPrice(Context context, String countryId, String rateId, BigDecimal weight) {
		
		BigDecimal shipping = new BigDecimal(0.0);
		
		try {
			// The parsed id indexes the price table directly; only NumberFormatException is
			// caught, so a non-numeric id leaves shipping at zero.
			shipping = new ShippingDataCIS().Price()[Integer.parseInt(countryId)];
			
			if (countryId.equals("0")) {
				// Weight tiers; above 2 each started unit of weight adds 550
				if (new BigDecimal(0.1).compareTo(weight) >= 0) {
					shipping = new BigDecimal(349);
				} else if (new BigDecimal(0.25).compareTo(weight) >= 0) {
					shipping = new BigDecimal(350);
				} else if (new BigDecimal(0.5).compareTo(weight) >= 0) {
					shipping = new BigDecimal(450);
				} else if (new BigDecimal(1).compareTo(weight) >= 0) {
					shipping = new BigDecimal(750);
				} else if (new BigDecimal(2).compareTo(weight) >= 0) {
					shipping = new BigDecimal(1250);
				} else {
					// Example: weight 3.3 gives 3.3 − 2 = 1.3, rounded up to 2 units, so 1250 + 2
					// × 550 = 2350.
					shipping = new BigDecimal(1250).add(new BigDecimal(550).multiply(weight.subtract(new BigDecimal(2)).divide(new BigDecimal(1)).setScale(0, BigDecimal.ROUND_UP)));
				}
			}
			
		} catch (NumberFormatException ex) {
			
		}
		
		return shipping;
	}
	
	@Override
	public BigDecimal getTax(BigDecimal subTotal, BigDecimal shipping) {
		return new BigDecimal(0);
	}
}
