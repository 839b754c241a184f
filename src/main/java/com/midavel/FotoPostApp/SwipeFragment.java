/*
 * Shows one product in a ViewPager, filled by PagerAdapter, that works as a swipe-to-delete row.
 * Selecting page 1 snaps the pager back to page 0. A drag wider than a fifth of the pager arms a
 * delete button, which stays visible for 2.5 seconds while the tip text is hidden. Tapping the
 * button reports the product to the parent fragment. Product selections that arrive through the
 * add and edit item listener interfaces are forwarded to the same parent.
 */
package com.midavel.FotoPostApp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.midavel.FotoPostApp.edit.EditPhotoListItemFragment;
import com.midavel.FotoPostApp.models.Product;
import com.midavel.FotoPostApp.orders.AddPhotoListItemFragment;

public class SwipeFragment extends Fragment implements
		AddPhotoListItemFragment.ProductListItemFragmentEventListener,
		EditPhotoListItemFragment.EditPhotoListItemFragmentEventListener
{
	/**
	 * The parent fragment, cast in onCreate; every event leaves this class through it.
	 */
	private SwipeFragmentEventListener _listener;
	private Product _product;
	private int _type;

	public SwipeFragment()
	{
	}

	/**
	 * Product and type survive re-creation only through the state written in onSaveInstanceState,
	 * because the system re-creates fragments with the empty constructor.
	 */
	public SwipeFragment(final Product product, final int type)
	{
		_product = product;
		_type = type;
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putInt("type", this._type);
		outState.putParcelable("product", this._product);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		try
		{
			// The parent fragment must implement SwipeFragmentEventListener; otherwise the
			// ClassCastException is rethrown with a message naming the parent.
			this._listener = (SwipeFragmentEventListener) this.getParentFragment();
		} catch (ClassCastException ex)
		{
			throw new ClassCastException(
					this.getParentFragment().toString() + " must implement SwipeFragmentEventListener");
		}
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState)
	{
		final View view = inflater.inflate(R.layout.swipe_fragment, null);

		if (savedInstanceState != null)
		{
			// Restored before the adapter is built, so a re-created fragment shows the same
			// product and type.
			this._type = savedInstanceState.getInt("type");
			this._product = savedInstanceState.getParcelable("product");
		}

		if (view != null)
		{
			final PagerAdapter adapter = new PagerAdapter(this.getChildFragmentManager(),
					this._product, this._type);
			final ViewPager pager = view.findViewById(R.id.pager);
			pager.setAdapter(adapter);
			pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
			{
				boolean isDelete = false;

				@Override
				public void onPageScrolled(final int position, final float positionOffset,
						final int positionOffsetPixels)
				{
					// For example, with a 1000 px pager the threshold is 200 px. A drag past that
					// sets the flag, and it stays set until the delayed reset below clears it.
					if (positionOffsetPixels > pager.getWidth() / 5)
						this.isDelete = true;
				}

				@Override
				public void onPageSelected(final int position)
				{
					// Snapping back means the row never rests on page 1.
					if (position == 1)
						pager.setCurrentItem(0);
				}

				@Override
				public void onPageScrollStateChanged(final int state)
				{
					// Runs when a released drag starts settling, and only if that drag passed the
					// threshold.
					if (state == ViewPager.SCROLL_STATE_SETTLING && this.isDelete)
					{
						final TextView delButton = view.findViewById(R.id.delButton);
						delButton.setVisibility(View.VISIBLE);
						delButton.setOnClickListener(new View.OnClickListener()
						{
							@Override
							public void onClick(View v)
							{
								SwipeFragment.this._listener.onProductRemoved(SwipeFragment.this._product);
							}
						});

						// The callback handles no messages; the handler is used only for
						// postDelayed on the thread that created it.
						final Handler handler = new Handler(new Handler.Callback()
						{
							@Override
							public boolean handleMessage(Message msg)
							{
								return false;
							}
						});

						final View tip = view.findViewById(R.id.tipText);
						if (tip != null)
							tip.setVisibility(View.GONE);

						// After 2500 ms the tip comes back, the button hides and isDelete is
						// cleared, so another long swipe is needed to show the button again.
						handler.postDelayed(new Runnable()
						{
							@Override
							public void run()
							{
								if (tip != null)
									tip.setVisibility(View.VISIBLE);
								delButton.setVisibility(View.GONE);
								isDelete = false;
							}
						}, 2500);
					}
				}
			});
		}
		return view;
	}

	/**
	 * Forwards selections from the child item fragments unchanged to the parent.
	 */
	@Override
	public void onProductSelected(final Product product)
	{
		this._listener.onProductSelected(product);
	}

	/**
	 * Contract for the parent fragment: it receives product selections and the delete tap for this
	 * fragment's product.
	 */
	public interface SwipeFragmentEventListener
	{
		public void onProductSelected(Product product);

		public void onProductRemoved(Product product);
	}
}
