/*
 * Stores every settings value in the view model, but only the first one starts loading
 * notifications. That first call combines the profile stats flowable with the cached range load
 * through NotificationCombiner, subscribes on the background scheduler with load and failure
 * handlers, keeps the disposable in the view model's disposables, then calls sync(null).
 */
package app.notifications3

import com.cydador.android.ui.main.homefeed.notifications.NotificationsViewModel
import app.settings.AppSettings
import rxjava.ext.subscribeFlowableBy as subscribeSafely
import ey.WorkerSchedulers
import ox.CombinedStream
import app.filter.NotificationCombiner
import java.util.Objects

class InitialSyncAction(private val viewModel: NotificationsViewModel) : (AppSettings) -> Unit {
    override operator fun invoke(settings: AppSettings) {
        // A null stored value marks the first call; settings is set before subscribing, so later
        // updates skip this setup.
        if (viewModel.settings == null) {
            viewModel.settings = settings
            val source = viewModel.repository
            val notifications = source.source.getProfileStats()
            val cached = source.range.load().toFlowable()
            val combiner = NotificationCombiner
            Objects.requireNonNull(notifications)
            Objects.requireNonNull(cached, "other is null")
            val combined = CombinedStream(notifications, combiner, cached)
                .i(NotificationsLoadingConsumer(viewModel))
            Objects.requireNonNull(viewModel.schedulers)
            val disposable = combined.runOn(WorkerSchedulers.BACKGROUND)
                .subscribeSafely(FetchNotificationsFailureHandler(viewModel), onNext = NotificationsLoadedHandler(viewModel))
            viewModel.disposables.add(disposable)
            viewModel.sync(null)
        }

        viewModel.settings = settings
    }
}
