/*
 * Success callback for badge creation: it ignores the returned MediaFile, logs a message and sets
 * the view model's state to Success.
 */
package badges

import app.event.MediaFile
import com.cydador.android.ui.cydador.settings.badges.create.CreateBadgeViewModel

class BadgeSuccessHandler(val viewModel: CreateBadgeViewModel) : (MediaFile) -> Unit {

    override fun invoke(mediaFile: MediaFile) {
        x00.a_2.a.a("Badge creation state")
        viewModel.state.setValue(CreateBadgeViewModel.State.Success)
    }

}
