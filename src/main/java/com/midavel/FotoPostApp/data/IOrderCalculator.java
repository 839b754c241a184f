/*
 * Prices an order: shipping from method, region and weight, and tax on subtotal plus shipping.
 */
package com.midavel.FotoPostApp.data;

import android.content.Context;

import java.math.BigDecimal;

public interface IOrderCalculator {
  
  public BigDecimal getShippingPrice(Context context, String shippingMethodId, String stateId, BigDecimal totalWeight) ;
  public BigDecimal getTax(BigDecimal subTotal, BigDecimal shippingService);
}
