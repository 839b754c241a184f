/*
 * PayPal-backed payment provider. onCreate starts PayPalService and onDestroy stops it.
 * getPaymentIntent builds an Intent for PaymentActivity from a USD amount. processResult turns
 * that activity's result into the confirmation JSON. A single static configuration is shared by
 * the service Intent and the payment Intent, so both see the same environment and client id.
 */
package com.midavel.FotoPostApp.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmation;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONObject;

public class PaymentProviderEng implements IPaymentProvider {

    private static final String TAG = PaymentProviderEng.class.getSimpleName();
    /**
     * Static, so every instance and every Intent built here carries the same configuration object.
     */
    private static PayPalConfiguration config = new PayPalConfiguration()
            .environment(PayPalConfiguration.ENVIRONMENT_LIVE)
            .clientId("YOUR_PAYPAL_CLIENT_ID");

    @Override
    public Intent getPaymentIntent(Context context, Object amount) {
        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtra("com.paypal.android.sdk.paypalConfiguration", config);

        // Only BigDecimal amounts become a payment; any other type, or null, yields an Intent with
        // the configuration but no payment extra.
        if (amount instanceof BigDecimal) {
            // Rounds to cents before the payment is built, e.g. 12.345 becomes 12.35 and 7 becomes
            // 7.00.
            PayPalPayment thingToBuy = new PayPalPayment(
                    ((BigDecimal) amount).setScale(2, RoundingMode.HALF_UP),
                    "USD", "Global Print Order",
                    PayPalPayment.PAYMENT_INTENT_SALE);
            intent.putExtra(PaymentActivity.EXTRA_PAYMENT, thingToBuy);
        }

        return intent;
    }

    @Override
    public JSONObject processResult(int requestCode, int resultCode, Intent data) throws Exception {
        JSONObject result = null;

        // requestCode is not checked, and data is read only on RESULT_OK, so it must be non-null
        // in that case.
        if (resultCode == Activity.RESULT_OK) {
            PaymentConfirmation payConf = data
                    .getParcelableExtra(PaymentActivity.EXTRA_RESULT_CONFIRMATION);
            // A missing confirmation on RESULT_OK leaves result null, the same as a cancel or an
            // unrecognised result code.
            if (payConf != null) {
                result = payConf.toJSONObject();
            }
        }
        else if (resultCode == Activity.RESULT_CANCELED)
            Log.i(TAG, "The user canceled.");
        else if (resultCode == PaymentActivity.RESULT_EXTRAS_INVALID) {
            Log.i(TAG, "An invalid Payment or PayPalConfiguration was submitted. Please see the docs.");
            // The invalid-extras result is the only case that throws; callers see all other
            // outcomes as a JSON object or null.
            throw new Exception("An invalid payment was submitted. Please see the docs");
        }

        return result;
    }

    @Override
    public void onCreate(Context context){
        // Start paypal service
        Intent intent = new Intent(context, PayPalService.class);
        // Same configuration as the payment Intent, so the service and the activity agree on
        // environment and client id.
        intent.putExtra("com.paypal.android.sdk.paypalConfiguration", config);
        context.startService(intent);
    }

    @Override
    public void onDestroy(Context context){
        // Stop paypal service
        context.stopService(new Intent(context, PayPalService.class));
    }
}
