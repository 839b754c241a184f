/*
 * Checks ProductDataProvider's USA catalogue: the name and per-photo price of prints, a book's
 * base price and page pricing, and that every sized book, canvas or collage variant has an aspect
 * ratio that matches the size in its id. Products and variants are addressed by index pairs, such
 * as 4, 1 for the 10x15 prints.
 */
package com.midavel.FotoPostApp.data;

import com.midavel.FotoPostApp.IFotoPostApp;
import com.midavel.FotoPostApp.harness.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;

public class ProductPriceTest extends AppTest {

    private final ProductDataProvider provider = new ProductDataProvider(IFotoPostApp.OrderCountry.USA);

    @Test
    public void printsArePricedPerPhoto() {
        assertEquals("Photo print, 10x15", provider.getProductInfo(RuntimeEnvironment.getApplication(), 4, 1));
        // Ten prints at 0.80 make 8.00, and compareTo ignores scale, so 8.0 would also pass.
        assertEquals(0, new BigDecimal("8.00").compareTo(provider.getProductPriceWithExtras(4, 1, 10, null)));
    }

    @Test
    public void aBookCostsItsBasePriceUpToItsMinimumThenMorePerExtraPages() {
        BigDecimal base = provider.getProductPriceWithExtras(7, 0, 1, null);
        assertEquals(0, new BigDecimal("19.9").compareTo(base));
        // 20 pages still cost the base price.
        assertEquals(base, provider.getProductPriceWithExtras(7, 0, 20, null));
        // 40 pages cost 44.9, which is 25.0 above the base.
        assertEquals(0, new BigDecimal("44.9").compareTo(provider.getProductPriceWithExtras(7, 0, 40, null)));
    }

    @Test
    public void booksCanvasesAndCollagesAreCroppedToTheirSize() {
        // Captures the two size numbers after "-AZ-", with "x" or "kh" between them.
        Pattern size = Pattern.compile("^(?:photo-book|piechat-na-kholstie|photo-collage)-AZ-(?:on-canvas-)?(\\d+)(?:x|kh)(\\d+)");
        StringBuilder wrong = new StringBuilder();
        for (int product = 0; product < provider.getProductsCount(RuntimeEnvironment.getApplication()); product++) {
            for (int variant = 0; variant < provider.getProductInfo(RuntimeEnvironment.getApplication(), product).length; variant++) {
                String id = provider.getVariantId(product, variant);
                Matcher matcher = size.matcher(id);
                // Ids without a size are skipped.
                if (!matcher.find()) continue;
                double ratio = Double.parseDouble(matcher.group(1)) / Double.parseDouble(matcher.group(2));
                double aspectRatio = provider.getAspectRatio(product, variant);
                // Either orientation passes within 0.001: for an id sized 20x30, both 0.667 and
                // 1.5 are accepted; every mismatch is collected so one failure lists all the wrong
                // variants.
                if (Math.abs(aspectRatio - ratio) > 0.001 && Math.abs(aspectRatio - 1 / ratio) > 0.001) wrong.append(id).append(' ').append(aspectRatio).append('\n');
            }
        }
        assertEquals("", wrong.toString());
    }
}
