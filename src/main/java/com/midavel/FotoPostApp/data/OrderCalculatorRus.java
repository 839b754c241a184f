/*
 * Prices shipping from ShippingDataRus: the method id indexes a base price, and the cost of the
 * highest weight step that the total weight strictly exceeds is added to it. Tax is always zero.
 */
package com.midavel.FotoPostApp.data;

import android.content.Context;

import java.math.BigDecimal;
import java.util.Map;
import java.util.TreeSet;

public class OrderCalculatorRus implements IOrderCalculator {
  
  @Override
  public BigDecimal getShippingPrice(Context context, String shippingMethodId, String stateId, BigDecimal totalWeight) {
    
    BigDecimal shippingService = new BigDecimal("0.0");
    
    try {
      // A non-numeric id is caught below and returns the initial 0.0.
      int shippingMethodIndex = Integer.parseInt(shippingMethodId);
      
      ShippingDataRus shippingData = new ShippingDataRus();

      shippingService = shippingData.Price().get(shippingMethodIndex);
      if (shippingService == null) {
        return BigDecimal.valueOf(0L);
      }

      if (shippingMethodIndex < 0
              || shippingMethodIndex >= shippingData.StepsWithCost.size()) {
        return shippingService;
      }

      Map<BigDecimal, BigDecimal> stepsDecimal = shippingData.StepsWithCost.get(shippingMethodIndex);
      if (stepsDecimal == null) {
        return shippingService;
      }

      TreeSet<BigDecimal> steps = new TreeSet<>(stepsDecimal.keySet());
      // Scans steps from largest down and stops at the first hit, so only one step's cost is
      // added: with steps 1 and 5 and weight 3, step 1 applies, and a weight of exactly 1 adds
      // nothing.
      for (BigDecimal step: steps.descendingSet()) {
        if (totalWeight.compareTo(step) > 0) {
          shippingService = shippingService.add(stepsDecimal.get(step));
          break;
        }
      }

      
    } catch (NumberFormatException nfe) {
    }
    
    return shippingService;
  }
  
  @Override
  public BigDecimal getTax(BigDecimal subTotal, BigDecimal shippingService) {
    return new BigDecimal(0);
  }
}
