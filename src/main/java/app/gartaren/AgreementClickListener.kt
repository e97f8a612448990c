/*
 * Toggles the agreement checkbox on click, copies its new checked state into
 * joinViewModel.isJoining and hides the keyboard only when the fragment still has an activity.
 */
package app.gartaren

import android.view.View
import app.ui2.SystemBars
import com.cydador.android.core.ui.views.checkbox.CheckBoxWithTitleAndSubtitle
import com.vitastudent.my.R.id as ViewIds

class AgreementClickListener(private val fragment: GartaRenFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        (fragment.findCachedViewById(ViewIds.cb_fjd_agreement) as CheckBoxWithTitleAndSubtitle).also {
            it.toggle()
            fragment.joinViewModel.isJoining = it.isChecked
            fragment.activity?.let(SystemBars::hideKeyboard)
        }
    }
}
