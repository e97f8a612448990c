/*
 * Reacts to each settings update by first passing it to the view model's filter state, then
 * starting loads only on the first call. It fetches ad accounts when notifications are off and ads
 * are active, and fetches either listings or interests depending on notificationsEnabled. Every
 * subscription goes into the view model's disposables so it is released with it.
 */
package app.explore2

import app.settings.AppSettings
import selection.SingleUtils

class ConfigChangeHandler(val viewModel: ExploreViewModel) : (AppSettings) -> Unit {

    override fun invoke(settings: AppSettings) {
        viewModel.filterState.l(settings)

        // hasRetried is set only at the end of this branch, so later settings changes still update
        // the filter state but start no new loads.
        if (!viewModel.hasRetried) {
            if (!settings.notificationsEnabled && settings.adSettings.active) {
                val fetchSingle = viewModel.adsProvider.value.getAccounts()
                val single = SingleUtils.applyScheduler(
                    viewModel.store,
                    fetchSingle.w(ey.a_2.c)
                )
                val onSuccess = MapToUiItemsFunction(viewModel)
                val onError = ErrorPostFunction(viewModel)
                val disposable: io.reactivex.disposables.Disposable =
                    dy.e_2.f(single, onError, onSuccess)
                viewModel.disposables.b(disposable)
            }

            val onInput = ExploreStateUpdater(viewModel, settings.notificationsEnabled)
            val onError = GroupingErrorHandler(viewModel)
            // With notifications on, data comes from the repository's listings; otherwise it comes
            // from stored interests, and the category filter is rerun afterwards.
            val fetchData = if (settings.notificationsEnabled) {
                viewModel.cydadorRepository.api
                    .getListings()
                    .n(ToCategoryMapper)
            } else {
                viewModel.preferences
                    .fetchInterests()
                    .n(ExploreSetMapper)
            }
            val process = fetchData.y()
            val get = process.i(RefreshRequestConsumer(viewModel))
            val run = get.w(ey.a_2.c)
            val transform = run.l(CategoryGroupingMapper(viewModel))
            // Mask 2 leaves the completion callback at its default.
            val disposable: io.reactivex.disposables.Disposable =
                dy.e_2.h(transform, onError, null, onInput, 2)

            viewModel.disposables.b(disposable)

            if (!settings.notificationsEnabled) {
                viewModel.filterPadoqsByCategory()
            }
            viewModel.hasRetried = true
        }
    }
}
