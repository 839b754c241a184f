package com.midavel.FotoPostApp.data;

import com.midavel.FotoPostApp.IFotoPostApp;
import com.midavel.FotoPostApp.harness.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;

public class ProductPriceTest extends AppTest {

    private final ProductDataProvider provider = new ProductDataProvider(IFotoPostApp.OrderCountry.USA);

    @Test
    public void printsArePricedPerPhoto() {
        assertEquals("Photo print, 10x15", provider.getProductInfo(RuntimeEnvironment.getApplication(), 4, 1));
        assertEquals(0, new BigDecimal("8.00").compareTo(provider.getProductPriceWithExtras(4, 1, 10, null)));
    }

    @Test
    public void aBookCostsItsBasePriceUpToItsMinimumThenMorePerExtraPages() {
        BigDecimal base = provider.getProductPriceWithExtras(7, 0, 1, null);
        assertEquals(0, new BigDecimal("19.9").compareTo(base));
        assertEquals(base, provider.getProductPriceWithExtras(7, 0, 20, null));
        assertEquals(0, new BigDecimal("44.9").compareTo(provider.getProductPriceWithExtras(7, 0, 40, null)));
    }
}
