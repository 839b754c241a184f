/*
 * Holds the count, price and weight of an extra item for one product variant. All three are set
 * once in the constructor and there are no setters. The adapter reads each of the three into its
 * own per-variant array through AdditionalItemCount, AdditionalItemPrice and AdditionalItemWeight.
 */
package com.midavel.FotoPostApp.data.product;

import java.math.BigDecimal;

public class AdditionalProductItemParams {
    /**
     * Both defaults have scale 6, so equals against a zero of another scale, such as
     * BigDecimal.ZERO, is false, while compareTo treats them as equal.
     */
    public final static BigDecimal DEFAULT_PRICE = new BigDecimal("0.000000");
    public final static BigDecimal DEFAULT_WEIGHT = new BigDecimal("0.000000");

    private int count;
    private BigDecimal price;
    private BigDecimal weight;

    public AdditionalProductItemParams(int count, final BigDecimal price, final BigDecimal weight) {
        this.count = count;
        this.price = price;
        this.weight = weight;
    }

    public int getCount() {
        return this.count;
    }

    public BigDecimal getPrice() {
        return this.price;
    }

    public BigDecimal getWeight() {
        return this.weight;
    }

}
