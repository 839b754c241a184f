/*
 * Shows a dialog with a single number picker, seeded from a starting count, and hands the chosen
 * number back when the done button is pressed. The count, title and tag survive recreation through
 * the saved-instance bundle, but the two listener fields do not. The value goes to the plain
 * listener first, then to the tagged one, and otherwise to the parent fragment.
 */
package com.midavel.FotoPostApp.edit;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import com.midavel.FotoPostApp.R;


public class PickerDialog extends DialogFragment {
    private String _title;
    /**
     * Only handed back through the tagged listener, so one caller can tell several pickers apart.
     */
    private int _tag;
    /**
     * Starting value for the picker; a count of 0 also lowers the picker's minimum to 0.
     */
    private int _count;

    public PickerDialog ()  {
        super();
    }

    public PickerDialog(int count) {
        super();
        _count = count;
    }

    public PickerDialog(int count, String title, int tag) {
        super();
        _count = count;
        _title = title;
        _tag = tag;
    }

    public interface PickerDialogListener {
        void onPickerDialogSelectedValue(int value);
    }

    public interface PickerTaggedDialogListener {
        void onPickerDialogSelectedValue(int value,int tag);
    }

    /**
     * Public fields set by the caller after construction; they are not written to the bundle, so
     * after the fragment is recreated both are null unless assigned again.
     */
    public PickerDialogListener listener;
    public PickerTaggedDialogListener taggedDialogListener;

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // These keys must match the ones read back in onCreateDialog.
        savedInstanceState.putInt("count", _count);
        savedInstanceState.putString("title", _title);
        savedInstanceState.putInt("PickerDialogListener.tag", _tag);
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState){
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();

        View v = inflater.inflate(R.layout.picker_dialog, null);
        builder.setView(v);

        // Restoring here, before the picker is set up, lets the restored count become the picker's
        // starting value.
        if (savedInstanceState != null) {
            _count = savedInstanceState.getInt("count");
            _tag = savedInstanceState.getInt("PickerDialogListener.tag");
            _title = savedInstanceState.getString("title");
            builder.setTitle(_title);
        }

        if (v != null) {
            final NumberPicker numberPicker = v.findViewById(R.id.numberPicker);
            // Example: count 0 gives a range of 0..100000 showing 0, while count 5 gives 1..100000
            // showing 5.
            if (_count == 0) {
                numberPicker.setMinValue(0);
            } else {
                numberPicker.setMinValue(1);
            }
            numberPicker.setMaxValue(100000);
            numberPicker.setValue(_count);
            v.findViewById(R.id.doneButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    acceptValue();
                }

                @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                private void acceptValue() {
                    // Only one receiver gets the value. The plain listener wins over the tagged
                    // one, and with neither set the parent fragment must be an EditDialog or the
                    // cast fails.
                    if (listener != null) {
                        listener.onPickerDialogSelectedValue(numberPicker.getValue());
                    } else {
                        if (taggedDialogListener != null) {
                            taggedDialogListener.onPickerDialogSelectedValue(numberPicker.getValue(), _tag);
                        } else {
                            _count = numberPicker.getValue();
                            ((EditDialog)getParentFragment()).saveCopyCount(numberPicker.getValue());
                        }
                    }
                    dismiss();
                }
            });
        }

        Dialog dialog = builder.create();

        // An empty or null title removes the title area rather than showing a blank one.
        if (TextUtils.isEmpty(_title)) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        } else {
            dialog.setTitle(_title);
        }

        return dialog;
    }
}
