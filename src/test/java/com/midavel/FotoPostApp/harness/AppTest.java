package com.midavel.FotoPostApp.harness;

import com.midavel.FotoPostApp.harness.jvm.AppTestRunner;
import com.midavel.FotoPostApp.harness.jvm.TestServer;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.midavel.FotoPostApp.IFotoPostApp;
import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.orders.OrderActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import stubs.server.StubServer;

/** Base of the app's tests: the stand-in server and the device gallery are there. */
@RunWith(AppTestRunner.class)
public abstract class AppTest {

    protected final StubServer server = TestServer.get();

    @Before
    public void registerDeviceGallery() {
        DeviceGallery.register();
    }

    /** OrderActivity as CountrySelectionActivity opens it for the country: the catalogue. */
    protected static OrderActivity orderActivity(IFotoPostApp.OrderCountry country) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("OrderActivity", country.ordinal());
        return Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
    }

    /** The screen shown in the activity's main layout. */
    protected static Fragment screen(FragmentActivity activity) {
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainLayout);
    }

    /** The next activity started for the given class, passing over other started intents. */
    protected static Intent started(Class<?> activity) {
        Intent intent;
        do {
            intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && (intent.getComponent() == null || !intent.getComponent().getClassName().equals(activity.getName())));
        return intent;
    }

    /** Runs the main looper until the condition holds (background work posts back to it). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }
}
