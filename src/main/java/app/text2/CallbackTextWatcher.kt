/*
 * Adapts TextWatcher to three optional lambdas, passing each one only the text. The start, count,
 * before and after arguments are dropped, and a null lambda turns its event into a no-op.
 */
package app.text2

import android.text.Editable
import android.text.TextWatcher

class CallbackTextWatcher(
    val afterCallback: ((Editable?) -> Unit)?,
    val beforeCallback: ((CharSequence?) -> Unit)?,
    val changeCallback: ((CharSequence?) -> Unit)?
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        afterCallback?.invoke(s)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        beforeCallback?.invoke(s)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        changeCallback?.invoke(s)
    }
}
