package textinput

import android.widget.EditText
import watchers.setTextWatcher

/** Calls onText with the field's text after each change. */
fun EditText.onNext(onText: (String) -> Unit) = setTextWatcher { onText(it.toString()) }
