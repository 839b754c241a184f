/*
 * Sets up this app variant at startup, but only in the main process: it initializes the toast and
 * analytics helpers, then fetches the Firebase messaging token and passes any non-null token to
 * FCMTokenUpdateTools along with this class's name. It reports the USA and Canada as the order
 * countries.
 */
package com.midavel.FotoPostAppEng;

import android.app.Application;

import com.google.android.gms.common.util.ProcessUtils;
import com.google.firebase.messaging.FirebaseMessaging;
import com.midavel.FotoPostApp.IFotoPostApp;
import com.midavel.FotoPostApp.analytics.Analytics;
import com.midavel.FotoPostApp.utils.FCMTokenUpdateTools;
import com.midavel.FotoPostApp.utils.ToastUtils;

import java.util.Objects;

public class FotoPostAppEng extends Application implements IFotoPostApp {

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs in every process of the app, so this return keeps other processes from
        // repeating the setup.
        if (!isMainProcess()) return;

        ToastUtils.init(this);
        Analytics.INSTANCE.init(this);

        // The token arrives asynchronously, and a failed task is ignored without a retry.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if(task.isSuccessful()) {
                String token = task.getResult();
                if (token == null) return;
                FCMTokenUpdateTools.updateToken(token, this, FotoPostAppEng.class.getName());
            }
        });
    }

    @Override
    public OrderCountry[] getOrderCountries() {
        return new OrderCountry[] {OrderCountry.USA, OrderCountry.CANADA};
    }

    private boolean isMainProcess() {
        // The main process is the one whose name equals the package name.
        return Objects.equals(getPackageName(), ProcessUtils.getMyProcessName());
    }
}
