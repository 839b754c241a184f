/*
 * Drives the app for exploring it. start opens the launch activity through open; then for each
 * requested tap it finds a view through item or find beneath root, clicks it, lets settle run and
 * opens any activity the tap started. The activity field holds the screen last reached, and root,
 * screenshot and the final text dump all read it; root prefers a showing dialog.
 */
package com.midavel.FotoPostApp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.midavel.FotoPostApp.harness.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: boots the app from the launcher activity the manifest declares, follows the
 * screens it opens, taps what -Dclicks names (view id names, visible texts, content descriptions or
 * "item N" for the cell at position N of the list or grid on the screen, separated by ";"), then prints the texts of the screen it reached and writes its screenshot to
 * target/screen.png.
 */
public class StartApp extends AppTest {

    private Activity activity;

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launch);
        // An unset property gives one empty name, which is skipped below, and so are empty parts
        // such as the middle of "a;;b".
        for (String click : System.getProperty("clicks", "").split(";")) {
            if (click.isEmpty()) continue;
            System.out.println("> tap " + click);
            // "item 12" selects cell 12, since substring(5) cuts off the "item " prefix; any other
            // text is searched for by name.
            View view = click.matches("item \\d+") ? item(root(), Integer.parseInt(click.substring(5))) : find(root(), click);
            if (view == null) throw new AssertionError("nothing to tap: " + click);
            // Cells of a list or grid are clicked through performItemClick, which reaches the
            // list's item listener rather than the cell's own click handling.
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
            } else {
                view.performClick();
            }
            settle();
            // getNextStartedActivity hands over each started intent once, so an activity the tap
            // opened is followed here and not again.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) open(next);
        }
        System.out.println("== " + activity.getClass().getSimpleName());
        print(root());
        // The target directory must already exist, or FileOutputStream throws.
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            screenshot().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Starts the activity and the ones it opens in turn, until one stays. */
    private void open(Intent intent) throws Exception {
        // Intents without a component, such as a share chooser or a browser link, are only printed
        // by action and never followed.
        if (intent != null && intent.getComponent() == null) System.out.println("-> " + intent.getAction());
        while (intent != null && intent.getComponent() != null) {
            System.out.println("-> " + intent.getComponent().getShortClassName());
            // setup() takes the activity through create, start and resume; whatever it starts
            // along the way is followed in the next round.
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            settle();
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
    }

    /** Lets the app's background work and animations run, drawing frames as a screen does. */
    private void settle() throws Exception {
        // 50 rounds of 20 ms move the looper about one second, and the sleeps give pool threads
        // real time to post their results.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            if (activity != null) screenshot();
        }
    }

    private Bitmap screenshot() {
        // The root must already be laid out: a zero width or height makes createBitmap throw.
        Bitmap screen = Bitmap.createBitmap(root().getWidth(), root().getHeight(), Bitmap.Config.ARGB_8888);
        root().draw(new Canvas(screen));
        return screen;
    }

    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    private View find(View view, String name) {
        if (!view.isShown()) return null;
        // && binds before ||: a view matches by its id's entry name when it has an id, or by its
        // content description.
        if (view.getId() != View.NO_ID && name.equals(safeName(view)) || name.contentEquals(view.getContentDescription() + "")) {
            return view;
        }
        if (view instanceof TextView && name.contentEquals(((TextView) view).getText())) {
            // A matched text that is not clickable stands for its nearest clickable ancestor,
            // unless it is the root.
            return view.isClickable() || !(view.getParent() instanceof View) ? view : clickableParent(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The cell at the position in the first list or grid on the screen. */
    private View item(View view, int position) {
        if (!view.isShown()) return null;
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            // A cell past the last visible one is scrolled to, and the list is measured and laid
            // out at its current size so the cell's child exists now. With first visible position
            // 3, position 5 is child 2, and an absent cell gives null.
            if (position > list.getLastVisiblePosition()) {
                list.setSelection(position);
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            }
            return list.getChildAt(position - list.getFirstVisiblePosition());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = item(((ViewGroup) view).getChildAt(i), position);
                if (found != null) return found;
            }
        }
        return null;
    }

    private View clickableParent(View view) {
        View v = view;
        // The climb stops at a clickable view, at the top of the tree or at a direct child of a
        // list, so a cell comes back for performItemClick.
        while (v.getParent() instanceof View && !v.isClickable() && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private String safeName(View view) {
        try {
            // Ids without a resource entry throw here, so such views match only by description or
            // text.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return null;
        }
    }

    private void print(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
