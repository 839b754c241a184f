/*
 * Hosts the order-editing screens. It loads the order from shared preferences, or starts an empty
 * one on a JSON error, then shows either the list of all products or the single-product editor
 * when a Product arrives in the intent extras. Fragment callbacks add or remove products, and each
 * change goes first to file storage and then back to preferences. Fragments are shown in
 * mainLayout under their simple class name, used as both tag and back stack name. onBackPressed
 * relies on that name to find the top fragment and pop its child stack first.
 */
package com.midavel.FotoPostApp.edit;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.flurry.android.FlurryAgent;
import com.midavel.FotoPostApp.DrawerBaseActivity;
import com.midavel.FotoPostApp.FlurryStep;
import com.midavel.FotoPostApp.Helper;
import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.SharedPreferencesProvider;
import com.midavel.FotoPostApp.checkout.CheckoutActivity;
import com.midavel.FotoPostApp.models.Order;
import com.midavel.FotoPostApp.models.Product;
import com.midavel.FotoPostApp.utils.FileStorageTools;

import org.json.JSONException;

public class EditActivity extends DrawerBaseActivity implements
		EditPhotoListFragment.EditPhotoListFragmentEventListener,EditPhotoFragment.EditPhotoFragmentEventListener {

	/**
	 * The one order shared by every fragment callback; it is replaced on load and mutated by
	 * add/remove before each write.
	 */
	private Order _order;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.d("EditActivity", "onCreate");
		super.onCreate(savedInstanceState);

		super.setContentView(R.layout.edit_activity);

		try {
			_order = SharedPreferencesProvider.loadOrder(this);
		} catch (JSONException e) {
			Log.e("EditActivity",
					"Could not load an order. An empty order has been created.");

			_order = new Order();
		}

		Bundle extras = getIntent().getExtras();

		Product product = null;

		if (extras != null) {
			// The "EditActivity" key carries the product to open directly; with no extras, product
			// stays null and the list is shown instead.
			product = extras.getParcelable("EditActivity");
		}

		TextView textViewTitle = findViewById(R.id.textViewTitle);
		textViewTitle.setText(getResources().getString(R.string.Edit));

		// only show the initial fragment when the container is still empty
		if (getSupportFragmentManager().findFragmentById(R.id.mainLayout) == null) {
			if (product == null) {
				showFragment(new EditPhotoListFragment(_order.getProducts()));
			} else {
				showFragment(new EditPhotoFragment(product));
			}
		}
	}

	@Override
	protected void addFragment(Fragment fragment)
	{
	    // Unlike showFragment(Fragment), this keeps the existing back stack, so Back returns to
	    // the previous fragment.
	    showFragment(fragment, false);
	}
	  
	@Override
	public void showFragment(Fragment fragment)
	{
	    showFragment(fragment, true);
	}

	@Override
	public void showFragment(Fragment fragment, boolean cleanBackStack)
	{
		// The simple class name serves as both tag and back stack entry name; onBackPressed looks
		// the fragment up by that entry name, so the two must stay equal.
		String fragmentKey = fragment.getClass().getSimpleName();
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();

		if (cleanBackStack) {
			// A null name with POP_BACK_STACK_INCLUSIVE pops every entry, leaving the new fragment
			// as the only one on the stack.
			fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		}
		transaction.replace(R.id.mainLayout, fragment, fragmentKey).addToBackStack(fragmentKey);

		transaction.commit();
	}

	@Override
	public void onDoneSelectedPhotoList(Product product, boolean isSelected) {
		// Storage is updated before preferences, so files and saved order change together for each
		// added product.
		_order.addProduct(product);

		FileStorageTools.updateStorage(this, _order);

		storeOrder();

		// Only a selection pushes a fresh list built from the updated products; otherwise the
		// current fragment stays.
		if (isSelected == true) {
			addFragment(new EditPhotoListFragment(_order.getProducts()));
		}
	}

	@Override
	public void onProductSelectedEditPhotoList(Product product) {
		addFragment(new EditPhotoFragment(product));
	}

	@Override
	public void onProductRemovedEditPhotoList(Product product) {
		_order.removeProduct(product);

		FileStorageTools.updateStorage(this, _order);

		storeOrder();
	}

	@Override
	public void onNextSelected() {
		Intent intent = new Intent(this, CheckoutActivity.class);
		startActivity(intent);
	}

	/**
	 * Failures are only logged; the in-memory order keeps the change even if it was not persisted.
	 */
	private void storeOrder() {
		try {
			SharedPreferencesProvider.storeOrder(this, _order);
		} catch (JSONException e) {
			Log.e("EditActivity", "Could not store an order");
		}
	}
	
	@Override
	protected void onStart() 
	{
		super.onStart();
		// The analytics session runs from onStart to the matching end call in onStop.
		FlurryAgent.onStartSession(this, Helper.getFlurryStepName(this, FlurryStep.CODE));
	}
	
	@Override
	protected void onStop() 
	{
	   super.onStop();
	   FlurryAgent.onEndSession(this);
	}
	@Override
	public void onBackPressed() 
	{
		FragmentManager fragmentManager = getSupportFragmentManager();
		final int fragmentsBackStackCount = fragmentManager.getBackStackEntryCount();
		
		// The child stack is popped first when it holds more than one entry. Otherwise a single
		// top-level entry finishes the activity instead of leaving mainLayout empty. For example,
		// a count of 1 finishes, and a count of 3 pops to 2.
		if(fragmentsBackStackCount > 0)
		{
			String name = 
					fragmentManager.getBackStackEntryAt(fragmentsBackStackCount-1).getName();
			Fragment fragment = 
					fragmentManager.findFragmentByTag(name);
			if(fragment != null)
			{
				FragmentManager fragmentChildManager = fragment.getChildFragmentManager();
				if(fragmentChildManager != null && 
						1 < fragmentChildManager.getBackStackEntryCount())
				{
					fragmentChildManager.popBackStack();
					return;
				}
				else
				{
					if(1 == fragmentsBackStackCount)
					{
						finish();
					}
					else
					{
						fragmentManager.popBackStack();
					}
					return;
				}
				
			}
		}
		// Reached only with an empty back stack or when no fragment carries the top entry's tag.
		super.onBackPressed();
	    return;
	}
}
