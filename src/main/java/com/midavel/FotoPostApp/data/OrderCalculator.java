/*
 * Picks a country-specific calculator from the order country given at construction and forwards
 * each call to it: AZERBAIJAN uses OrderCalculatorRus, and any other country uses
 * OrderCalculatorEng. A fresh delegate is built on every call, so the only state kept is the
 * country.
 */
package com.midavel.FotoPostApp.data;

import android.content.Context;

import com.midavel.FotoPostApp.IFotoPostApp;

import java.math.BigDecimal;

public class OrderCalculator implements IOrderCalculator {

  private IFotoPostApp.OrderCountry _country;
  
  public OrderCalculator(IFotoPostApp.OrderCountry country) {
    _country = country;
  }
  
  @Override
  public BigDecimal getShippingPrice(Context context, String shippingMethodId, String stateId, BigDecimal totalWeight) {
    
    // A null method returns zero shipping before any delegate is built; getTax has no such guard.
    if (shippingMethodId == null) {
      return new BigDecimal(0);
    }
    else {

      IOrderCalculator calculator;
      if (_country == IFotoPostApp.OrderCountry.AZERBAIJAN) {
        calculator = new OrderCalculatorRus();
      }
      else {
        calculator = new OrderCalculatorEng();
      }

      return calculator.getShippingPrice(context, shippingMethodId, stateId, totalWeight);
    }
  }
  
  @Override
  public BigDecimal getTax(BigDecimal subTotal, BigDecimal shippingService) {
    IOrderCalculator calculator;
    if (_country == IFotoPostApp.OrderCountry.AZERBAIJAN) {
      calculator = new OrderCalculatorRus();
    }
    else {
      calculator = new OrderCalculatorEng();
    }

    return calculator.getTax(subTotal, shippingService);
  }
}
