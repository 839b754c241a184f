// Stand-in for the PayPal Android SDK's PaymentConfirmation (billing): the approved payment carried in a result intent.
package com.paypal.android.sdk.payments;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.RoundingMode;

public final class PaymentConfirmation implements Parcelable {
    private final PayPalPayment mPayment;
    private final String mPaymentId;
    private final String mState;

    public PaymentConfirmation(PayPalPayment payment, String paymentId, String state) {
        mPayment = payment;
        mPaymentId = paymentId;
        mState = state;
    }

    /**
     * {"response_type": "payment", "response": {"id", "state", "intent"},
     *  "payment": {"amount" (two decimals, as text), "currency_code", "short_description", "intent"}}
     */
    public JSONObject toJSONObject() {
        try {
            // The real confirmation JSON also holds a client block (environment, SDK version,
            // platform, product name) and a create_time in the response; this stub writes neither.
            JSONObject response = new JSONObject()
                    .put("id", mPaymentId)
                    .put("state", mState)
                    .put("intent", mPayment.mPaymentIntent);
            JSONObject payment = new JSONObject()
                    .put("amount", mPayment.mAmount.setScale(2, RoundingMode.HALF_UP).toPlainString())
                    .put("currency_code", mPayment.mCurrencyCode)
                    .put("short_description", mPayment.mShortDescription)
                    .put("intent", mPayment.mPaymentIntent);
            return new JSONObject()
                    .put("response_type", "payment")
                    .put("response", response)
                    .put("payment", payment);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mPayment, flags);
        dest.writeString(mPaymentId);
        dest.writeString(mState);
    }

    public static final Creator<PaymentConfirmation> CREATOR = new Creator<PaymentConfirmation>() {
        @Override
        public PaymentConfirmation createFromParcel(Parcel in) {
            PayPalPayment payment = in.readParcelable(PayPalPayment.class.getClassLoader());
            return new PaymentConfirmation(payment, in.readString(), in.readString());
        }

        @Override
        public PaymentConfirmation[] newArray(int size) {
            return new PaymentConfirmation[size];
        }
    };
}
