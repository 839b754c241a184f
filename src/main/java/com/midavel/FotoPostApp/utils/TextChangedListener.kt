/*
 * Makes beforeTextChanged and afterTextChanged no-ops, so subclasses only implement onTextChanged.
 */
package com.midavel.FotoPostApp.utils

import android.text.Editable
import android.text.TextWatcher

abstract class TextChangedListener : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun afterTextChanged(s: Editable) = Unit
}
