package com.midavel.FotoPostApp;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class Helper {

    /***
     * @param context
     * @return font typeface for the application
     */
    public static Typeface getTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/Lobster-Regular.ttf");
    }

    /***
     * @param context
     * @return number of column in photo pick grid
     */
    public static int getColumnsCount(Context context) {

        return 4;
    }

    /***
     * @param context
     * @return size of a thumbnail in photo pick grid
     */
    public static int getImageThumbnailSize(Context context, int screenWidth, int gap) {
        return getImageThumbnailSize(context, screenWidth, gap, -1);
    }

    /***
     * @param context
     * @return size of a thumbnail in photo pick grid, using the default column count if columnsNumber is not positive
     */
    public static int getImageThumbnailSize(Context context, int screenWidth, int gap, int columnsNumber) {
        return screenWidth / ((0 >= columnsNumber) ? getColumnsCount(context) : columnsNumber) - gap;
    }

    /**
     * @param context
     * @return get screen width
     */
    public static int getScreenWidth(Context context) {

        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);

        return metrics.widthPixels;
    }

    /***
     * Getting text value from view which is EditText or TextView
     */
    public static String getTextValue(View v) {

        String result = "";

        if (v instanceof EditText) {
            Editable value = ((EditText) v).getText();
            result = (value != null) ? value.toString() : result;

        } else if (v instanceof TextView) {
            CharSequence value = ((TextView) v).getText();
            result = (value != null) ? value.toString() : result;
        }

        return result;
    }

    /***
     * Getting hint text value from view which is EditText or TextView
     */
    public static String getHintTextValue(View v) {

        String result = "";

        if (v instanceof EditText) {
            CharSequence value = ((EditText) v).getHint();
            result = (value != null) ? value.toString() : result;

        } else if (v instanceof TextView) {
            CharSequence value = ((TextView) v).getHint();
            result = (value != null) ? value.toString() : result;
        }

        return result;
    }

    /***
     * @return device and os version
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String release = Build.VERSION.RELEASE;

        if (model.startsWith(manufacturer))
            return capitalize(model) + ", Android " + release;
        else
            return capitalize(manufacturer) + " " + model + ", Android " + release;
    }

    private static String capitalize(String s) {
        if (s == null || s.length() == 0)
            return "";

        char first = s.charAt(0);
        if (Character.isUpperCase(first))
            return s;
        else
            return Character.toUpperCase(first) + s.substring(1);
    }

    /***
     * This function will find the right name for the step
     *
     * @param context Context
     * @param step    Flurry step
     * @return Name of the step
     */
    public static String getFlurryStepName(Context context, FlurryStep step) {

        return context.getResources().getString(step.ID());
    }
}
