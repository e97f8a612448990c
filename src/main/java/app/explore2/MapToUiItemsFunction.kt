package app.explore2

import app.booking2.StringPair
import app.model14.Credentials

/**
 * Invoke this to apply an updated ad list to the UI layer.
 */
internal class MapToUiItemsFunction(private val viewModel: ExploreViewModel) : (List<Credentials>) -> Unit {
    /**
     * Each ad becomes a pair of its password and token, keeping list order.
     */
    override fun invoke(ads: List<Credentials>) {
        viewModel.ads.value = ads.map { StringPair(it.password, it.token) }
    }
}
