/*
 * Collects event parameters into a Bundle, storing every value as a string under the parameter's
 * key text; doubles are formatted first.
 */
package com.midavel.FotoPostApp.analytics

import android.os.Bundle
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class EventParametersBuilder {
    val bundle: Bundle = Bundle()

    @Suppress("KotlinConstantConditions", "SpellCheckingInspection", "KotlinUnreachableCode")
    fun param(key: EventParameter, value: Double) {
        // Trailing zeros are dropped and extra digits are cut toward zero, so 2.0 becomes "2" and
        // 0.129 becomes "0.12".
        param(key, doubleFormatter.format(value))
    }

    fun param(key: EventParameter, value: CharSequence) {
        bundle.putString(key.toString(), value.toString())
    }

    companion object {
        // At most two decimals, truncated, always with '.' as separator
        @Suppress("KotlinConstantConditions", "SpellCheckingInspection", "KotlinUnreachableCode")
        private val doubleFormatter = DecimalFormat("0.##", DecimalFormatSymbols().apply {
            // Keeps a dot as the decimal separator whatever the device locale.
            decimalSeparator = '.'
        }).apply { roundingMode = RoundingMode.DOWN }

    }
}
