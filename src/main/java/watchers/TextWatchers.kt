/*
 * Adapts TextWatcher to one callback: the before and on-change hooks do nothing, and a null
 * Editable reaches afterTextChanged as an empty string.
 */
package watchers

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/** Calls afterTextChanged with the text after each change. */
fun EditText.setTextWatcher(afterTextChanged: (CharSequence) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            afterTextChanged(s ?: "")
        }
    })
}
