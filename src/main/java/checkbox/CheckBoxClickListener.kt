/*
 * Toggles the checkbox on each click, except that a checked box whose canToggleOffManually is
 * false stays checked.
 */
package checkbox

import android.view.View
import com.cydador.android.core.ui.views.checkbox.CheckBoxWithTitleAndSubtitle

class CheckBoxClickListener(private val checkBox: CheckBoxWithTitleAndSubtitle) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (checkBox.isChecked && !checkBox.canToggleOffManually) return
        checkBox.toggle()
    }
}
