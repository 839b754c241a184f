/*
 * A preview view that adds an optional top bar and a tappable copies counter to
 * PhotoSetPreviewView. Tapping the copies label opens a PickerDialog through the host-supplied
 * fragmentManager. The picked value goes to the public listener, and the shown count changes only
 * when the host calls setNumberOfCopies.
 */
package com.midavel.FotoPostApp;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.midavel.FotoPostApp.edit.PickerDialog;

public class DefaultProductPreview extends PhotoSetPreviewView implements PickerDialog.PickerDialogListener
{
    private LinearLayout llTopBar;
    private int numberOfCopies;
    private TextView numberOfCopiesTextView;
    public PickerDialog.PickerDialogListener listener;
    public FragmentManager fragmentManager;
    private boolean mShowTopBar = false;

    public DefaultProductPreview(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initViews();
    }

    public DefaultProductPreview(Context context, AttributeSet attrs, boolean showTopBar)
    {
        super(context, attrs);
        // Set before initViews, which reads it to show or hide the top bar; the three-argument
        // constructor leaves it false, so that view's top bar is gone.
        mShowTopBar = showTopBar;

        initViews();
    }

    private void initViews()
    {
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view lets the findViewById calls below reach the inflated children.
        li.inflate(R.layout.default_product_preview, this, true);

        llTopBar = findViewById(R.id.topBar);
        llTopBar.setVisibility(mShowTopBar ? VISIBLE : GONE);

        View.OnClickListener onCopiesClick = new OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Until the host sets fragmentManager, taps on the label do nothing.
                if (fragmentManager != null)
                {
                    PickerDialog pd =
                            new PickerDialog(numberOfCopies);
                    pd.listener = DefaultProductPreview.this;
                    pd.show(fragmentManager, "PickerDialog");
                }
            }
        };

        findViewById(R.id.numberOfCopiesLabelTextView).setOnClickListener(onCopiesClick);
        String html = getContext().getString(R.string.product_copies_title_photobooks);
        ((TextView)findViewById(R.id.numberOfCopiesLabelTextView)).setText(Html.fromHtml(html));

        numberOfCopiesTextView = findViewById(R.id.numberOfCopiesValueTextView);
        // Shows 0 until setNumberOfCopies runs, since the field starts at zero.
        numberOfCopiesTextView.setText(numberOfCopies + "");
    }

    @Override
    public void onPickerDialogSelectedValue(int value)
    {
        // The value is not stored here; the listener decides whether to call setNumberOfCopies.
        if (listener != null)
            listener.onPickerDialogSelectedValue(value);
    }

    public int getNumberOfCopies()
    {
        return numberOfCopies;
    }

    public void setNumberOfCopies(int numberOfCopies)
    {
        this.numberOfCopies = numberOfCopies;
        if (numberOfCopiesTextView != null)
            numberOfCopiesTextView.setText(numberOfCopies + "");
    }
}
