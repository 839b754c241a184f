// Stand-in for the PayPal Android SDK's PaymentActivity (billing): never takes a payment; it finishes at once, cancelled (unpaid) or extras invalid.
package com.paypal.android.sdk.payments;

import android.app.Activity;
import android.os.Bundle;

public class PaymentActivity extends Activity {
    public static final String EXTRA_PAYMENT = "com.paypal.android.sdk.payment";
    public static final String EXTRA_RESULT_CONFIRMATION = "com.paypal.android.sdk.paymentConfirmation";
    public static final int RESULT_EXTRAS_INVALID = Activity.RESULT_FIRST_USER + 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PayPalConfiguration config = getIntent().getParcelableExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION);
        PayPalPayment payment = getIntent().getParcelableExtra(EXTRA_PAYMENT);
        boolean valid = config != null && config.mEnvironment != null && config.mClientId != null
                && payment != null && payment.isProcessable();
        setResult(valid ? RESULT_CANCELED : RESULT_EXTRAS_INVALID);
        finish();
    }
}
