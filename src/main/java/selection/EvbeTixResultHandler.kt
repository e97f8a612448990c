package selection

import java.util.ArrayList

class EvbeTixResultHandler(private val viewModel: CydadorSelectionViewModel) :
    Function1<ArrayList<CategoryGroup>, Unit> {
    override fun invoke(content: ArrayList<CategoryGroup>) {
        viewModel.padoqs = content
        viewModel.padoqsLive.value = content
        val tags = viewModel.profileRepository.getSettings().chatSettings.tags
        // With tags set, listLive keeps its previous value.
        if (tags.isNullOrEmpty()) {
            viewModel.listLive.value = viewModel.orderedKeys
        }
        // A successful load clears any earlier error.
        viewModel.errorLive.value = null
    }
}
