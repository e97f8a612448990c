/*
 * Marks the badge update as successful by setting the updating state to Success.
 */
package app.badges

import com.cydador.android.ui.cydador.settings.badges.list.BadgeListViewModel

class SetSuccessState(
    private val viewModel: BadgeListViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.updatingState.value = BadgeListViewModel.State.Success
    }
}
