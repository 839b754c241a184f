/*
 * Static helpers that build themed AlertDialogs and toasts. Both dialog builders wrap the context
 * in AppTheme_Dialog. showOkDialog always adds an "OK" button and can draw a styled custom title.
 * showOkCancelDialog adds buttons only for the listeners given and returns the shown dialog, and
 * the shorter overloads pass a null title.
 */
package com.midavel.FotoPostApp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.midavel.FotoPostApp.analytics.Analytics;
import com.midavel.FotoPostApp.utils.ToastUtils;

public class DialogManager {

    public static void showOrderPaidDialog(Context context, boolean didReceiveOrderIdFromServer)
    {
        // Without a server order id the order_paid text is the message of an untitled dialog; with
        // one it becomes the title, and the user id from Analytics becomes the message.
        if (!didReceiveOrderIdFromServer)
            showOkDialog(context, context.getString(R.string.order_paid), null);
        else
            showOkDialog(context, context.getString(R.string.order_paid), Analytics.getUserId(), null);
    }

    public static void showOkDialog(Context context, String title, String msg, DialogInterface.OnClickListener listener)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AppTheme_Dialog));


        // set the title
        if (title != null && title.length() > 0) {
            TextView tv = new TextView(context);

            //noinspection deprecation
            tv.setTextAppearance(context, android.R.style.TextAppearance_DeviceDefault_Large);
            tv.setText(title);

            LinearLayout ll = new LinearLayout(context);
            ll.addView(tv);

            // Read after addView, since only then does the TextView carry LinearLayout params,
            // which are margin params; with margin_m of 8 px the title gets 16 px left and right,
            // 8 px top and 0 bottom.
            ViewGroup.LayoutParams lp = tv.getLayoutParams();
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                int margin = context.getResources().getDimensionPixelSize(R.dimen.margin_m);
                ((ViewGroup.MarginLayoutParams) lp).setMargins(margin * 2, margin, margin * 2, 0);
            }

            builder.setCustomTitle(ll);
        } else {
            builder.setCustomTitle(null);
        }

        // set the message and show the dialog
        builder.setMessage(msg)
                .setPositiveButton("OK", listener);

        // The OK button appears even when listener is null; tapping it then just closes the
        // dialog.
        builder.show();

    }

    public static void showOkDialog(Context context, String msg, DialogInterface.OnClickListener listener)
    {
        showOkDialog(context, null, msg, listener);
    }

    public static AlertDialog showOkCancelDialog(Context context, String msg, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener cancelListener)
    {
        return showOkCancelDialog(context, null, msg, listener, cancelListener);
    }

    /**
     * Shows a dialog aka alert.
     * if listener is not null then ok button appears
     * if cancelListener is not null then cancel button appears
     */
    public static AlertDialog showOkCancelDialog(Context context, String title, String msg, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener cancelListener)
    {
        // A null message is replaced by the unknown_error text, so the dialog never opens empty.
        if (msg == null)
            msg = context.getResources().getString(R.string.unknown_error);

        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AppTheme_Dialog));
        builder.setMessage(msg);
        builder.setTitle(title);
        // With both listeners null the dialog has no buttons at all.
        if (listener != null)
        {
            builder.setPositiveButton(context.getResources().getString(R.string.ok), listener);
        }
        if (cancelListener != null)
        {
            builder.setNegativeButton(context.getResources().getString(R.string.cancel), cancelListener);
        }

        // Returns the shown dialog so callers can dismiss it later.
        return builder.show();
    }

    public static void showShortToast(Context context, String text)
    {
        ToastUtils.showToastMessageSafe(context, text, Toast.LENGTH_SHORT);
    }
}
