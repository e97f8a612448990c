/*
 * Shows errors by swapping them into the hint with an accent hint color, and never passes them to
 * the standard error line. previousHint keeps the real hint while an error shows and is null
 * otherwise.
 */
package com.cydador.android.core.ui.views.textinput

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.vitastudent.my.R

class TopErrorTextInputLayout(context: Context, attrs: AttributeSet?) : TextInputLayout(context, attrs, 0) {

    var previousHint: CharSequence? = null

    override fun setError(error: CharSequence?) {
        // Clearing when no error is shown does nothing, and a second, different error replaces
        // only the hint.
        if (error == null && previousHint == null) return

        if (previousHint != null && error == null) {
            setDefaultHintTextColor(ContextCompat.getColorStateList(context, R.color.top_error_hint_color))
            hint = previousHint
            previousHint = null
        } else if (previousHint == null) {
            setDefaultHintTextColor(ContextCompat.getColorStateList(context, R.color.colorAccent))
            previousHint = hint
            hint = error
        } else if (previousHint != null && error != hint) {
            hint = error
        }
    }
}
