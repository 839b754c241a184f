/*
 * Builds purchase events with a fixed name and string parameters, and lets an event go to a single
 * analytics service instead of all of them.
 */
package com.midavel.FotoPostApp.analytics

import android.os.Bundle
import com.midavel.FotoPostApp.utils.buildParams
import java.math.BigDecimal

class Event private constructor(val eventName: String, val eventParams: Bundle) {
    companion object {
        @JvmStatic
        fun PurchaseEvent(orderId: String, price: BigDecimal, currency: String): Event {
            return Event(
                eventName = "af_purchase",
                eventParams = buildParams {
                    param(EventParameter.ORDER_ID, orderId)
                    // Uses the builder's Double overload, so the price is sent as a string cut to
                    // at most two decimals, e.g. 19.999 becomes "19.99".
                    param(EventParameter.PRICE, price.toDouble())
                    param(EventParameter.patform, "android")
                    param(EventParameter.CURRENCY, currency)
                }
            )
        }
    }
}

fun Event.logToTargetService(targetService: Analytics.AnalyticsService) {
    Analytics.logEvent(this, targetService)
}
