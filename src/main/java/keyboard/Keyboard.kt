package keyboard

import android.widget.EditText
import app.text2.EditTextUtils

/** Focuses the field and shows the soft keyboard. */
fun showKeyboard(text: EditText) = EditTextUtils.showKeyboard(text)
