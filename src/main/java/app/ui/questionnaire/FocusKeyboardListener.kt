package app.ui.questionnaire

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Focus drives the keyboard. HIDE_IMPLICIT_ONLY leaves a keyboard the user opened explicitly still
 * showing.
 */
internal class FocusKeyboardListener(private val context: Context) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (hasFocus) {
            // Keyboard opens when the input field gains focus
            inputMethodManager.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
        } else {
            // Keyboard closes when user leaves the input field
            inputMethodManager.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
    }
}
