package app.pricing

import androidx.lifecycle.Observer
import com.cydador.android.core.ui.edittext.UnfocusableEditText

/**
 * Pushes the LiveData text into the field; skipping equal text avoids re-firing text watchers and
 * resetting the cursor.
 */
class EditTextObserver(private val host: PaymentRequestFragment) : Observer<String> {
    override fun onChanged(value: String) {
        with(host.binding.editText as UnfocusableEditText) {
            // Update the EditText's text only if it differs from the new value
            if (text.toString() != value) setText(value)
        }
    }
}
