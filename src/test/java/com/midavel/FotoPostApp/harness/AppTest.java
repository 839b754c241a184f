package com.midavel.FotoPostApp.harness;

import com.midavel.FotoPostApp.harness.jvm.AppTestRunner;
import com.midavel.FotoPostApp.harness.jvm.TestServer;

import org.junit.Before;
import org.junit.runner.RunWith;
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
