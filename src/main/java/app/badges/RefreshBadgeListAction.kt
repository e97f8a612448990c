package app.badges

import com.cydador.android.ui.cydador.settings.badges.list.BadgeListViewModel
import common.toMediaFile
import padoqs.CydadorDetails

class RefreshBadgeListAction(
    private val viewModel: BadgeListViewModel,
) : (CydadorDetails) -> Unit {
    override fun invoke(details: CydadorDetails) {
        // Replaces the list with the cydador's badges, each converted by toMediaFile.
        viewModel.badgesLiveData.value = details.badges.orEmpty().map { it.toMediaFile() }
    }
}
