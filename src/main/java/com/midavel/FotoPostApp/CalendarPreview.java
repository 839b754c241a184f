/*
 * A calendar preview view that inflates its own layout and exposes the photo view, page label and
 * page container for callers to fill. Tapping the copies label opens a PickerDialog seeded with
 * the current count, but only once fragmentManager has been set. The chosen value is forwarded to
 * listener and is not stored here, so the shown count changes only through setNumberOfCopies.
 * setCalendarOrientation swaps the mask image and moves the page container.
 */
package com.midavel.FotoPostApp;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.midavel.FotoPostApp.edit.PickerDialog;
import com.midavel.FotoPostApp.photosource.ui.RecyclingImageView;

public class CalendarPreview  extends PhotoSetPreviewView implements PickerDialog.PickerDialogListener {

	public enum CALENDAR_ORIENTATION {
		HORIZONTAL,
		VERTICAL
	}
	
	private RecyclingImageView imageView;
	private TextView labelTV;
	private ViewGroup pageVG;
	private CALENDAR_ORIENTATION calendarOrientation;
	private TextView numberOfCopiesTextView;
	private int numberOfCopies;

	public FragmentManager fragmentManager;
	public PickerDialog.PickerDialogListener listener;
	
	public CalendarPreview(Context context) {
		super(context);
	
		initViews();
	}

	public CalendarPreview(Context context, AttributeSet attrs) {
		super(context, attrs);

	    initViews();
	}

	public CalendarPreview(Context context, AttributeSet attrs, int defStyle) {
	    super(context, attrs, defStyle);

	    initViews();
	}
	
	public TextView getLabelTV() {
	
		return labelTV;
	}
	
	public ViewGroup getPageVG() {
		
		return pageVG;
	}
	
	/**
	 * Every constructor ends here. The layout is inflated into this view, so the lookups below
	 * must follow the inflation.
	 */
	private void initViews() {
	
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.preview_calendar, this, true);
		
		imageView = findViewById(R.id.photoIV);
		labelTV = findViewById(R.id.pageLabel);
		pageVG = findViewById(R.id.pageContainer);
		
		
		View.OnClickListener pickerOnClickListener = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if (fragmentManager != null) {
					PickerDialog picker = new PickerDialog(numberOfCopies);
					picker.listener = CalendarPreview.this;
					picker.show(fragmentManager, "PickerDialog");
				}
				
				
			}
		};
		
		findViewById(R.id.numberOfCopiesLabelTextView).setOnClickListener(pickerOnClickListener);
		
		((TextView) findViewById(R.id.numberOfCopiesLabelTextView)).setText(Html.fromHtml(getContext().getString(
				R.string.product_copies_title_calendars)));
		
		numberOfCopiesTextView = findViewById(R.id.numberOfCopiesValueTextView);
		// The count is still zero here, so the label shows 0 until setNumberOfCopies is called.
		numberOfCopiesTextView.setText(numberOfCopies+"");
		
	}
	
	// From PickerDialog.PickerDialogListener
	
	@Override
	public void onPickerDialogSelectedValue(int value) {
		
		// Dialog results pass straight through; with no listener set, the value is dropped.
		if (listener != null) {
			
			listener.onPickerDialogSelectedValue(value);
		}
	}
	
	public int getNumberOfCopies() {
	
		return numberOfCopies;
	}
	
	public void setNumberOfCopies(int numberOfCopies) {
	
		this.numberOfCopies = numberOfCopies;
		
		if (numberOfCopiesTextView != null)
			numberOfCopiesTextView.setText(numberOfCopies+"");
	}
	
	public RecyclingImageView getImageView() {
	
		return imageView;
	}
	
	public CALENDAR_ORIENTATION getCalendarOrientation() {
	
		return calendarOrientation;
	}
	
	/**
	 * Horizontal shows the right balancer frame and pins the page container to the parent's right
	 * edge. Vertical hides that frame and centres the container. Passing 0 to addRule removes the
	 * opposite rule, so the two never conflict. A null orientation only stores the field.
	 */
	public void setCalendarOrientation(CALENDAR_ORIENTATION calendarOrientation) {
	
		this.calendarOrientation = calendarOrientation;
		
		if (CALENDAR_ORIENTATION.HORIZONTAL == calendarOrientation) {
			((ImageView)findViewById(R.id.imageView4)).setImageResource(R.drawable.mask_calendar_horizontal);
			findViewById(R.id.rightBalancerFrame).setVisibility(View.VISIBLE);
			
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)pageVG.getLayoutParams();
			params.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			pageVG.setLayoutParams(params);
		} else if (CALENDAR_ORIENTATION.VERTICAL == calendarOrientation) {
			((ImageView)findViewById(R.id.imageView4)).setImageResource(R.drawable.mask_calendar_vertical);
			findViewById(R.id.rightBalancerFrame).setVisibility(View.GONE);
			
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)pageVG.getLayoutParams();
			params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
			pageVG.setLayoutParams(params);
		}
	}
	
}
