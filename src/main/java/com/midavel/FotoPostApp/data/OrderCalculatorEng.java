/*
 * Computes shipping from a semicolon-separated raw resource table: the method id picks the file
 * and the state list, the weight picks the row, and the state's group picks the column. Weight
 * above 10 adds 10% of that base price per whole unit above 10. Tax is a flat 9.25% of subtotal
 * plus shipping.
 */
package com.midavel.FotoPostApp.data;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class OrderCalculatorEng implements IOrderCalculator {

  @Override
  public BigDecimal getShippingPrice(Context context, String shippingMethodId, String stateId, BigDecimal totalWeight) {
    
    int shippingFile = getShippingFile(shippingMethodId);
    
    int row = getRow(totalWeight);
    int column = getColumn(stateId, shippingMethodId);
    
    BigDecimal shippingService = getBasePrice(context, shippingFile, row, column);
    BigDecimal additionalShippingService = shippingService.multiply(new BigDecimal("0.1"));
    // Counts whole units above 10: 12.7 gives 2, so two 10% surcharges are added; lighter weights
    // clamp to 0.
    int multiplier = totalWeight.subtract(new BigDecimal(10)).setScale(0, RoundingMode.DOWN).intValue();
    if (multiplier < 0) {
      multiplier = 0;
    }

    return shippingService.add(additionalShippingService.multiply(new BigDecimal(multiplier)));
  }
  
  @Override
  public BigDecimal getTax(BigDecimal subTotal, BigDecimal shippingService) {
    return (subTotal.add(shippingService)).multiply(new BigDecimal("0.0925"));
  }

  /**
   * Maps weight to a zero-based row in 1/16 steps: 2.3 gives 2*16 + ceil(4.8) - 1 = 36, a whole
   * 2.0 gives 2*16 - 1 = 31, and anything over 10 whole units gives 11*16 - 1 = 175.
   */
  private static int getRow(BigDecimal totalWeight) {
    BigDecimal integerPart = new BigDecimal(totalWeight.setScale(0, RoundingMode.DOWN).intValue());
    int row = (totalWeight.subtract(integerPart)).multiply(new BigDecimal(16))
        .setScale(0,RoundingMode.UP).subtract(new BigDecimal(1)).intValue();
    int lbs = integerPart.intValue();
    if (lbs > 10) {
      lbs = 11;
      row = -1;
    }
    return lbs * 16 + row;
  }

  private static int getColumn(String stateRegion, String shippingMethod) {
    String[][] states = getStates(shippingMethod);

    for (int i = 0; i < states.length; i++) {
      for (int j = 0; j < states[i].length; j++) {
        if (states[i][j].equals(stateRegion)) {
          // The group index is offset by 2, so the first state group reads column 2; an unmatched
          // region falls back to column 0.
          return i + 2;
        }
      }
    }
    return 0;
  }

  private static BigDecimal getBasePrice(Context context, int fileResource, int row, int column) {
    BigDecimal shippingService = new BigDecimal(0);
    try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getResources()
          .openRawResource(fileResource)))) {
      String line = null;
      
      int i = 0;
      // Reads row+1 lines so that line ends on the zero-based row; any read, index or parse
      // failure leaves the price at zero.
      while (i++ <= row) {
        line = reader.readLine();
      }
      if (line != null) {
        String[] parts = line.split(";");
        shippingService = new BigDecimal(parts[column]);
      }
    } catch (Exception e) {
    }
    return shippingService;
  }
  
  private static int getShippingFile(String shippingMethodId) {
    int shippingFile = 0;
    
    try {
      // A non-numeric id leaves the resource id at 0.
      int shippingMethodFileIndex = Integer.parseInt(shippingMethodId);
      shippingFile = new ShippingDataEng().FileData()[shippingMethodFileIndex];
      
    } catch (NumberFormatException nfe) {
    }
  
    return shippingFile;
  }
  
  private static String[][] getStates(String shippingMethod) {
    ShippingDataEng data = new ShippingDataEng();
    if (shippingMethod.equals("0")) {
      return data.StatesStandard();
    } else if (shippingMethod.equals("1")) {
      return data.States2Day();
    } else if (shippingMethod.equals("2")) {
      return data.StatesOvernight();
    } else {
      return new String[][] {};
    }
  }
}
