/*
 * Contract for a payment backend: started and stopped with a Context, it builds an Intent that
 * launches payment and turns the returned activity result into JSON.
 */
package com.midavel.FotoPostApp.payment;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

public interface IPaymentProvider {
    void onCreate(Context context);
    void onDestroy(Context context);
    Intent getPaymentIntent(Context context, Object amount);
    JSONObject processResult(int requestCode, int resultCode, Intent data) throws Exception;
}
