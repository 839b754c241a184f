/*
 * Shows a two-page photo book preview with a copy count that the user picks from a dialog. Every
 * constructor inflates the layout and looks up its views once. Callers then fill the page images
 * and labels through the getters and set both page margins together. Tapping the copies label
 * opens a picker that starts at the current count, but only once a fragment manager has been
 * assigned. The picked value is passed on to the outer listener, and the shown count changes only
 * when setNumberOfCopies is called.
 */
package com.midavel.FotoPostApp;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.midavel.FotoPostApp.edit.PickerDialog;
import com.midavel.FotoPostApp.photosource.ui.RecyclingImageView;

public class PhotoBookPreview extends PhotoSetPreviewView implements PickerDialog.PickerDialogListener{

    private RecyclingImageView leftIV, rightIV;
    private ViewGroup leftPageVG, rightPageVG; //used for margin manipulation
    private TextView leftTV, rightTV;
    /**
     * Starts at 0, so the value label reads 0 until setNumberOfCopies runs.
     */
    private int numberOfCopies;
    private TextView numberOfCopiesTextView;
    /**
     * Both public fields are read when the tap or pick happens, so they can be assigned after the
     * view is built.
     */
    public PickerDialog.PickerDialogListener listener;
    public FragmentManager fragmentManager;

    public PhotoBookPreview(Context context) {
        super(context);

        initViews();
    }

    public PhotoBookPreview(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    public PhotoBookPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    private void initViews() {
        LayoutInflater li = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.preview_photobook, this, true);

        leftIV = findViewById(R.id.leftPageIV);
        rightIV = findViewById(R.id.rightPageIV);
        leftTV = findViewById(R.id.leftPageLabel);
        rightTV = findViewById(R.id.rightPageLabel);
        leftPageVG = findViewById(R.id.leftPageContainer);
        rightPageVG = findViewById(R.id.rightPageContainer);

        View.OnClickListener onClickListenerTVLabel = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no fragment manager set, the tap does nothing.
                if (fragmentManager != null) {
                    PickerDialog pickerDialog = new PickerDialog(numberOfCopies);
                    pickerDialog.listener = PhotoBookPreview.this;
                    pickerDialog.show(fragmentManager, "PickerDialog");
                }
            }
        };

        findViewById(R.id.numberOfCopiesLabelTextView).setOnClickListener(onClickListenerTVLabel);

        TextView tv = findViewById(R.id.numberOfCopiesLabelTextView);
        String copiesText = getContext().getString(R.string.product_copies_title_photobooks);
        tv.setText(Html.fromHtml(copiesText));

        numberOfCopiesTextView = findViewById(R.id.numberOfCopiesValueTextView);
        numberOfCopiesTextView.setText(numberOfCopies + "");

    }

    /**
     * Only forwards the value; numberOfCopies and its label are left unchanged here.
     */
    @Override
    public void onPickerDialogSelectedValue(int value) {
        if (listener != null) {
            listener.onPickerDialogSelectedValue(value);
        }
    }


    public RecyclingImageView getLeftIV() {
        return leftIV;
    }

    public RecyclingImageView getRightIV() {
        return rightIV;
    }

    public TextView getLeftTV() {
        return leftTV;
    }

    public TextView getRightTV() {
        return rightTV;
    }

    /**
     * Applies identical margins to both page containers. The parameter order is left, right, top,
     * bottom, so the calls reorder the values into setMargins' left, top, right, bottom. The cast
     * requires the parent to supply MarginLayoutParams.
     */
    public void setPagesMargin(int left, int right, int top, int bottom) {
        ViewGroup.MarginLayoutParams leftPageVGLp = (ViewGroup.MarginLayoutParams) leftPageVG.getLayoutParams();
        leftPageVGLp.setMargins(left, top, right, bottom);
        leftPageVG.setLayoutParams(leftPageVGLp);

        ViewGroup.MarginLayoutParams rightPageVGLp = (ViewGroup.MarginLayoutParams) rightPageVG.getLayoutParams();
        rightPageVGLp.setMargins(left, top, right, bottom);
        rightPageVG.setLayoutParams(rightPageVGLp);
    }

    public int getNumberOfCopies() {
        return numberOfCopies;
    }

    public void setNumberOfCopies(int numberOfCopies) {
        this.numberOfCopies = numberOfCopies;

        // The null check avoids a failure if this is called before the value view has been looked
        // up.
        if (numberOfCopiesTextView != null) {
            numberOfCopiesTextView.setText(numberOfCopies + "");
        }
    }

}
