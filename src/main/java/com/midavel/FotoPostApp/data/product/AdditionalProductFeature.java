/*
 * Pairs an extra feature kind with an integer amount; both are set once in the constructor and can
 * only be read back afterwards.
 */
package com.midavel.FotoPostApp.data.product;

public class AdditionalProductFeature {
    private EAdditionalProductFeatureType mFeatureType;
    private int mAmount;

    public AdditionalProductFeature(EAdditionalProductFeatureType featureType, int amount) {
        mFeatureType = featureType;
        mAmount = amount;
    }

    public EAdditionalProductFeatureType getFeatureType() {
        return mFeatureType;
    }

    public int getAmount() {
        return mAmount;
    }
}
