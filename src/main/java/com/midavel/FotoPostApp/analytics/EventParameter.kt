/*
 * Gives the bundle keys for events; entries without an explicit key use their constant name, e.g.
 * patform.
 */
package com.midavel.FotoPostApp.analytics

enum class EventParameter(private val key: String? = null) {
    default_,
    ORDER_ID("OrderId"),
    PRICE("price"),
    CURRENCY("currency"),
    patform
    ;

    override fun toString(): String {
        return key ?: super.toString()
    }
}
