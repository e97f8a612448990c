/*
 * Toggles whether a password field shows its text when the visibility button is clicked.
 * valueChanged serves as the shown flag. When it is true, the text is displayed plainly with the
 * ic_visibility icon. When it is false, the text is masked with the ic_visibility_off icon. For
 * example, starting at false, one click shows the text and a second masks it again.
 */
package ui.custominput

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.content.ContextCompat
import com.cydador.android.core.ui.views.custominput.CustomInputView
import com.vitastudent.my.R

class PasswordToggleListener(private val inputView: CustomInputView) : View.OnClickListener {
    override fun onClick(view: View) {
        inputView.valueChanged = !inputView.valueChanged
        if (inputView.valueChanged) {
            inputView.visibilityToggle.background =
                ContextCompat.getDrawable(
                    inputView.getContext(),
                    R.drawable.ic_visibility_black_24dp
                )
            inputView.editText.transformationMethod =
                HideReturnsTransformationMethod.getInstance()
        } else {
            inputView.visibilityToggle.background =
                ContextCompat.getDrawable(
                    inputView.getContext(),
                    R.drawable.ic_visibility_off_black_24dp
                )
            inputView.editText.transformationMethod =
                PasswordTransformationMethod.getInstance()
        }
        // Moves the cursor to the end of the text after each toggle.
        inputView.editText.setSelection(inputView.editText.getText().length)
    }
}
