/*
 * Passes the whole current text to the callback as a String on every onTextChanged. Null text
 * arrives as "null", and the before and after events are ignored.
 */
package app.text2

import android.text.Editable
import android.text.TextWatcher

class StringTextWatcher(val callback: (String) -> Unit) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { callback(s.toString()) }

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
}
