/*
 * Runs after a badge is deleted. It removes records whose id equals the key from a copy of the
 * list, publishes the copy and sets loading to Success.
 */
package app.badges

import com.cydador.android.ui.cydador.settings.badges.list.BadgeListViewModel
import app.event.MediaFile as Record

class UpdatePersonaBadgesAction(
    private val viewModel: BadgeListViewModel,
    val key: String
) : () -> Unit {
    override fun invoke() {
        // The cast throws if the current list is null. The old list instance itself is left
        // unchanged.
        viewModel.badgesLiveData.value =
            ArrayList<Record>(
                viewModel.badgesLiveData.value as Collection<Record>
            ).apply {
                removeAll(BadgeNameMatcher(this@UpdatePersonaBadgesAction))
            }
        viewModel.loadingState.value = BadgeListViewModel.State.Success
    }
}
