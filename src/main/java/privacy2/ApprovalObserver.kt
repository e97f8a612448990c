/*
 * Mirrors each approval value pushed to it onto the approval switch of the privacy edit screen.
 */
package privacy2

import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.settings.privacy.CydadorPrivacyEditActivity

internal class ApprovalObserver<T>(activity: CydadorPrivacyEditActivity) :
    Observer<T> {

    private val activity: CydadorPrivacyEditActivity = activity

    override fun onChanged(t: T) {
        // A null or non-Boolean value throws at this cast.
        val approval = t as Boolean
        activity.binding.approvalSwitch.isChecked = approval
    }
}
