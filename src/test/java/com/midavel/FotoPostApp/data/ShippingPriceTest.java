/*
 * Checks OrderCalculator.getShippingPrice for the USA and Azerbaijan by method id, state and
 * weight, rounding each result half-up to cents before it is compared. The Azerbaijan cases pass a
 * null state.
 */
package com.midavel.FotoPostApp.data;

import com.midavel.FotoPostApp.IFotoPostApp;
import com.midavel.FotoPostApp.harness.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.math.RoundingMode;

import static org.junit.Assert.assertEquals;

public class ShippingPriceTest extends AppTest {

    @Test
    public void usaPricesComeFromTheTableRowOfTheWeightAndTheColumnOfTheState() {
        OrderCalculator usa = new OrderCalculator(IFotoPostApp.OrderCountry.USA);
        assertPrice("4.10", usa, "0", "California", "0.05");
        assertPrice("8.75", usa, "0", "Texas", "1.0");
        assertPrice("31.55", usa, "1", "Canada", "2.5");
        // above 10 lb: the last row plus a tenth of it per further pound
        assertPrice("36.42", usa, "0", "California", "12.5");
    }

    @Test
    public void azerpostGoesByWeightAndAPickupPointCostsTheSameForAnyWeight() {
        OrderCalculator azerbaijan = new OrderCalculator(IFotoPostApp.OrderCountry.AZERBAIJAN);
        assertPrice("3.99", azerbaijan, "0", null, "0.2");
        assertPrice("4.49", azerbaijan, "0", null, "0.3");
        assertPrice("6.99", azerbaijan, "0", null, "2.5");
        // Method "193" is a pickup point and costs 4.99 AZN at 2.5, the weight at which Azerpost
        // charges 6.99.
        assertPrice("4.99", azerbaijan, "193", null, "2.5");
    }

    private static void assertPrice(String expected, OrderCalculator calculator, String method, String state, String weight) {
        BigDecimal price = calculator.getShippingPrice(RuntimeEnvironment.getApplication(), method, state, new BigDecimal(weight));
        // The message names the case, so a failure shows which method, state and weight went
        // wrong; setScale lets 4.1 equal 4.10, since BigDecimal.equals counts scale.
        assertEquals(method + " " + state + " " + weight, new BigDecimal(expected), price.setScale(2, RoundingMode.HALF_UP));
    }
}
