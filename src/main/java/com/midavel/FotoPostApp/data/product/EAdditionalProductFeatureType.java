/*
 * Names the extra features a product can carry; it keys the per-variant feature price maps.
 */
package com.midavel.FotoPostApp.data.product;

public enum EAdditionalProductFeatureType {
	NAME_PLATE,
	SKIN_COVER
}
