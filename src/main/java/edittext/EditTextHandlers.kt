package edittext

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Hands every focus change of the field to onFocusChanged (true when it gains focus).
 */
fun setFocusHandler(editText: EditText, onFocusChanged: (Boolean) -> Unit) {
    editText.setOnFocusChangeListener { _, hasFocus -> onFocusChanged(hasFocus) }
}

/**
 * Hands the field's text to action after every change, empty text included.
 */
fun setEditorActionHandler(editText: EditText, action: (CharSequence) -> Any?) {
    editText.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            action(s ?: "")
        }

        override fun afterTextChanged(s: Editable?) {}
    })
}
