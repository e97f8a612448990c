/*
 * Swaps selectedPersona with selectedPersonaLive's current value: with selectedPersona C and live
 * value A, selectedPersona becomes A and C is posted, so once delivered a second swap restores
 * both.
 */
package recipients

import android.view.View
import com.cydador.android.ui.createpost.recipients.CreatePostRecipientsActivity

class ToggleFilterLambda(private val activity: CreatePostRecipientsActivity) : Function1<View, Unit> {
    override fun invoke(v: View) {
        val viewModel = activity.viewModel
        val reversed = viewModel.selectedPersona
        viewModel.selectedPersona = viewModel.selectedPersonaLive.value
        viewModel.selectedPersonaLive.postValue(reversed)
    }
}
