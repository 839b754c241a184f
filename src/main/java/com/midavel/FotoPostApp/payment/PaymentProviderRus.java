/*
 * Payment provider with no behaviour: it starts and stops nothing, and both getPaymentIntent and
 * processResult return null, which callers must handle.
 */
package com.midavel.FotoPostApp.payment;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

public class PaymentProviderRus implements IPaymentProvider {
    @Override
    public Intent getPaymentIntent(Context context, Object amount) {
        return null;
    }

    @Override
    public JSONObject processResult(int requestCode, int resultCode, Intent data) throws Exception {
        return null;
    }

    @Override
    public void onCreate(Context context) {
    }

    @Override
    public void onDestroy(Context context) {
    }
}
