/*
 * Shows the activity's loading overlay while the observed Boolean is true and hides it when false.
 */
package app.cydador.navigation

import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.view.CydadorViewActivity
import app.ui2.setVisible

class CydadorLoadingObserver(
    private val activity: CydadorViewActivity
): Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        activity.binding.loadingOverlay.setVisible(value)
    }
}
