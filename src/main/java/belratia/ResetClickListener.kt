/*
 * Dismisses any visible snackbar and runs the title-availability check again, as a retry after an
 * error.
 */
package belratia

import android.view.View
import com.cydador.android.ui.cydador.settings.info.BelraTiaEditActivity

class ResetClickListener(private val activity: BelraTiaEditActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.snackbar?.dismiss()
        activity.viewModel.checkTitleAvailable()
    }
}
