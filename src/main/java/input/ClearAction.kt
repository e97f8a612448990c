package input

import android.widget.EditText
import androidx.core.widget.doAfterTextChanged

/**
 * Runs action each time the user's edit leaves the field empty.
 */
fun EditText.setOnClearAction(action: () -> Unit) {
    doAfterTextChanged { text ->
        if (text.isNullOrEmpty()) action()
    }
}
