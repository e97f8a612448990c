package app.text2

import android.text.InputType
import android.view.inputmethod.EditorInfo
import android.widget.EditText

/** Calls back with the whole text after each change. */
fun EditText.setOnTextChanged(callback: (String) -> Unit) = EditTextUtils.setOnTextChanged(this, callback)

/**
 * Makes the keyboard's action key a Done key that closes the keyboard, keeping the field's text on
 * one logical line while it still wraps on screen.
 */
fun EditText.setupDoneAction() {
    imeOptions = EditorInfo.IME_ACTION_DONE
    setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
}
