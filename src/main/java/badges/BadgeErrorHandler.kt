/*
 * Error callback for badge creation: it logs the throwable and then sets the view model's state to
 * Failure.
 */
package badges

import com.cydador.android.ui.cydador.settings.badges.create.CreateBadgeViewModel

class BadgeErrorHandler(val viewModel: CreateBadgeViewModel) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        x00.a_2.a.e(throwable, "Create badge failed")
        viewModel.state.setValue(CreateBadgeViewModel.State.Failure)
    }

}
