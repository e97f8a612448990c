/*
 * Publishes mapped groups by storing them in padoqs and padoqsLive, copies groupNames to namesLive
 * only when no tags are set, and clears errorLive.
 */
package selection

import java.util.ArrayList

class EvbeTixResultHandler(private val viewModel: CydadorSelectionViewModel) :
    Function1<ArrayList<CategoryGroup>, Unit> {
    override fun invoke(content: ArrayList<CategoryGroup>) {
        viewModel.padoqs = content
        viewModel.padoqsLive.value = content
        // settings.value must be set or the !! throws NullPointerException.
        val tags = viewModel.settings.value!!.chatSettings.tags
        // With tags set, namesLive keeps its previous value.
        if (tags.isNullOrEmpty()) {
            viewModel.namesLive.value = viewModel.groupNames
        }
        viewModel.errorLive.value = null
    }
}
