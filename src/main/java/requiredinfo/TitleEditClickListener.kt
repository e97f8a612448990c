/*
 * On click, makes a row's title field focusable and opens the keyboard on it;
 * OptionFocusChangeListener turns focusability off again once the field loses focus.
 */
package requiredinfo

import android.view.View
import com.cydador.android.core.ui.edittext.UnfocusableEditText
import com.vitastudent.my.R
import app.text2.EditTextUtils

internal class TitleEditClickListener(
    private val view: View
) : View.OnClickListener {
    override fun onClick(v: View) {
        val titleView = view.findViewById<UnfocusableEditText>(R.id.et_ipdtr_title)
        titleView.apply {
            // Focusability has to be restored before the keyboard is requested, because an
            // unfocusable field cannot take input focus.
            isFocusable = true
            isFocusableInTouchMode = true
        }
        EditTextUtils.showKeyboard(view.findViewById<UnfocusableEditText>(R.id.et_ipdtr_title))
    }

}
