/*
 * Runs once settings arrive: it republishes them to observers and, for Attached segments, starts
 * the extra-information fetch.
 */
package belratia

import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.model6.Segment
import app.settings.AppSettings

class ConfigurationLoadedHandler(private val viewModel: BelraTiaEditViewModel) : (AppSettings) -> Unit {
    override fun invoke(settings: AppSettings) {
        viewModel.configurationSubject.postValue(settings)
        // With notifications disabled, the segment's items are appended to extraItems;
        // InfoStateObserver shows infoItem under the same condition.
        if (!settings.notificationsEnabled) {
            viewModel.extraItems.addAll(viewModel.infoState.items)
        }
        if (viewModel.infoState is Segment.Attached) {
            // key!! throws if an Attached segment has no key. There is no observeOn, so both
            // handlers run on the io thread.
            viewModel.disposables += viewModel.extraInfoLoader.fetchPage(viewModel.infoState.key!!)
                    .subscribeOn(Schedulers.io())
                    .subscribeBy(
                            onError = ExtraInfoErrorHandler(viewModel),
                            onSuccess = ExtraInfoLoadedHandler(viewModel))
        }
    }
}
