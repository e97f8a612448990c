/*
 * Copies each approval switch toggle into the draft's featured flag, the approval live data and
 * the change tracker's active field.
 */
package privacy2

import android.widget.CompoundButton
import com.cydador.android.ui.cydador.settings.privacy.CydadorPrivacyEditActivity

internal class ApprovalSwitchListener constructor(private val activity: CydadorPrivacyEditActivity) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(
        compoundButton: CompoundButton,
        checked: Boolean,
    ) {
        activity.viewModel.cydadorLiveData.value?.featured = checked
        // ApprovalObserver writes this value back to the same switch, and setting an unchanged
        // checked state does not call this listener again.
        activity.viewModel.approvalLive.value = checked
        activity.viewModel.changeTracker.active = checked
    }
}
