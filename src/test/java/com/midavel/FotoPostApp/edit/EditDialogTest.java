package com.midavel.FotoPostApp.edit;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.midavel.FotoPostApp.IFotoPostApp;
import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.harness.AppTest;
import com.midavel.FotoPostApp.models.PhotoItem;
import com.midavel.FotoPostApp.operations.EditorOperation;
import com.midavel.FotoPostApp.orders.OrderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import static com.midavel.FotoPostApp.edit.EditPhotoFragmentTest.editor;
import static com.midavel.FotoPostApp.edit.EditPhotoFragmentTest.picked;
import static com.midavel.FotoPostApp.edit.EditPhotoFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class EditDialogTest extends AppTest {

    private OrderActivity activity;

    private Dialog open(String... names) throws Exception {
        activity = orderActivity(IFotoPostApp.OrderCountry.USA);
        activity.onDoneSelectedAddPhotos(picked(4, 1, 0, names));
        return editor(activity).getDialog();
    }

    private PhotoItem photo(int position) {
        return ((EditPhotoFragment) screen(activity)).getPhotos(0).get(position);
    }

    /** A tap once the screen has caught up with the last one. */
    private static void tap(Dialog editor, int id) {
        ShadowLooper.idleMainLooper();
        editor.findViewById(id).performClick();
    }

    @Test
    public void cropRotateTextAndCopiesAreSavedWithTheirOperations() throws Exception {
        Dialog editor = open("beach.png");
        tap(editor, R.id.rotateCropTool); // the crop runs at once: turn its frame upright
        tap(editor, R.id.acceptTool);
        tap(editor, R.id.rotateTool);
        tap(editor, R.id.textTool);
        ((EditText) editor.findViewById(R.id.txtOverText)).setText("Draft");
        tap(editor, R.id.resetTool);
        tap(editor, R.id.textTool);
        ((EditText) editor.findViewById(R.id.txtOverText)).setText("Hi");
        tap(editor, R.id.acceptTool);

        tap(editor, R.id.photoCount);
        editor(activity).getChildFragmentManager().executePendingTransactions();
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.numberPicker)).setValue(3);
        ShadowDialog.getLatestDialog().findViewById(R.id.doneButton).performClick();
        tap(editor, R.id.saveTool);

        ArrayList<Integer> types = new ArrayList<>();
        for (EditorOperation operation : photo(0).getEditorHistory()) types.add(operation.getOperationType());
        assertEquals("[0, 2, 1]", types.toString());
        assertEquals("Hi", photo(0).getEditorHistory().get(2).getText());
        Bitmap saved = BitmapFactory.decodeFile(photo(0).getUidSource());
        assertEquals(1.5, (double) saved.getWidth() / saved.getHeight(), 0.02);
        assertEquals(3, photo(0).getCount());
        assertEquals("3 photo prints x 0.80 AZN = 2.40 AZN", text(screen(activity).requireView(), R.id.priceInfo));
    }

    @Test
    public void aPhotoOfAnotherShapeAndTooFewPixelsIsSavedOnlyWhenTheUserGoesOn() throws Exception {
        open("beach.png", "small.png").findViewById(R.id.cancelTool).performClick();
        GridView grid = screen(activity).requireView().findViewById(R.id.gridView);
        waitFor(() -> grid.getChildCount() == 3);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        editor(activity).getDialog().findViewById(R.id.saveTool).performClick();

        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("The photo does not match the shape of Photo prints and will be cropped. "
                + "The photo is 120 x 160 pixels; this product needs at least 670 x 990 pixels. Continue anyway?",
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertNull(photo(1).getUidSource());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertNotNull(BitmapFactory.decodeFile(photo(1).getUidSource()));
    }
}
