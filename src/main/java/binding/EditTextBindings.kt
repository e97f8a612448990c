package binding

import android.widget.EditText
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.text2.StringTextWatcher

/**
 * Binds the field both ways to a view model's text: typing sets the text and calls onChange, and a
 * new text from the view model is shown.
 */
fun EditText.bindTo(owner: LifecycleOwner, text: MutableLiveData<String>, onChange: (String) -> Unit) {
    text.observe(owner) { value -> if (value != null && value != this.text.toString()) setText(value) }
    addTextChangedListener(StringTextWatcher { value ->
        if (text.value != value) text.value = value
        onChange(value)
    })
}
