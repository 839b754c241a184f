/*
 * Builds one page of the product price pager. newInstance stores a product index in the arguments.
 * onCreateView reads that index back and asks a ProductDataProvider for the product's name, image,
 * minimum price, description and currency resources, then fills the pp_fragment layout with them.
 * The provider is built for orderCountry when that field is set, otherwise for the country saved
 * in shared preferences.
 */
package com.midavel.FotoPostApp.prices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.midavel.FotoPostApp.IFotoPostApp;
import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.SharedPreferencesProvider;
import com.midavel.FotoPostApp.data.ProductDataProvider;

import java.math.BigDecimal;

/**
 * This fragment will populate the children of the ViewPager from {@link ProductsPricesFragment}.
 */
public class PPFragment extends Fragment {
	/**
	 * Product index taken from the arguments; 0 when the fragment was created without arguments.
	 */
	private int product;

	private IFotoPostApp.OrderCountry orderCountry = null;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		product = getArguments() != null ? getArguments().getInt("product") : 0;

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View result = inflater.inflate(R.layout.pp_fragment, null);
		Bundle bundle = getArguments();
		if (bundle != null) {
			product = bundle.getInt("product");
			if (result != null) {
				ProductDataProvider provider;
				if (orderCountry == null) {
					provider = new ProductDataProvider(SharedPreferencesProvider.loadSelectedCountry(getActivity()));
				} else {
					provider = new ProductDataProvider(orderCountry);
				}
				TextView productTitle = (TextView) result.findViewById(R.id.textViewProduct);
				TextView productPrice = (TextView) result.findViewById(R.id.textViewPrice);
				ImageView productImage = (ImageView) result.findViewById(R.id.imageView);

				String productName = provider.getProduct(getActivity(), product);
				int productImageId = provider.getProductImage(product);
				BigDecimal productMinPrice = provider.getProductMinPrice(product);
				String productDescription = getResources().getString(provider.getProductDescription(product));
				String priceSpec = getResources().getString(provider.getCurrencyFormatId());
				String currency = getResources().getString(provider.getCurrencyId());

				productTitle.setText(productName);
				// priceSpec is a format string that takes the currency first and the price second,
				// so the text reads as the localized "from" word followed by the formatted minimum
				// price.
				productPrice.setText(getResources().getString(R.string.from) + " " + String.format(priceSpec, currency, productMinPrice));
				productImage.setImageResource(productImageId);

				TextView productsDescr = (TextView) result.findViewById(R.id.productDescription);
				productsDescr.setText(productDescription);
			}
		}
		return result;

	}

	/**
	 * Packs the index under the "product" key, the same key that onCreate and onCreateView read;
	 * fragment arguments survive re-creation by the system, unlike constructor parameters.
	 */
	public static PPFragment newInstance(int product) {
		PPFragment fragment = new PPFragment();

		Bundle arguments = new Bundle();
		arguments.putInt("product", product);
		fragment.setArguments(arguments);

		return fragment;
	}


}
