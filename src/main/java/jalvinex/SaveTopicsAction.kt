/*
 * Builds and sends a topic-update request from the current selection in
 * NotificationTopicsFragment. Selected keys become new enabled settings. Previously subscribed
 * override topics that are no longer selected are sent as one-time removals, and non-override
 * subscriptions are carried over unchanged. The request runs on the io scheduler, with loading,
 * error and success reported through the fragment's view model.
 */
package jalvinex

import android.view.View
import app.question.mapping.getSelectExtension
import com.cydador.android.ui.main.me.account.notificationtopics.NotificationTopicsActivity
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import notification.PushSetting
import notification.StringPair
import app.notifications.topics.LoadingStateConsumer
import app.notifications.topics.NotificationTopicsFragment
import app.notifications.topics.UpdateErrorHandler
import app.notifications.topics.UpdateSuccessHandler

class SaveTopicsAction(private val activity: NotificationTopicsActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        // Throws if no fragment is registered under that tag, because the cast target is non-null.
        val fragment = activity.supportFragmentManager.findFragmentByTag(NotificationTopicsFragment::class.java.simpleName) as NotificationTopicsFragment
        val selectExtension = fragment.adapter.getSelectExtension()
        val viewModel = fragment.viewModel
        // Takes the first component of each selected item's model as the key; distinct keeps one
        // setting per key.
        val permanentKeys = selectExtension.selectedItems().map { it.model }.map { it.first }.distinct()
        val newTopics = permanentKeys.map { PushSetting(it, true, null) }
        // Previously subscribed topics that are no longer selected
        val oneTimeTopics = viewModel.subscribedTopics!!.filter { topic -> newTopics.none { it.key == topic.key } }.filter { it.override == true }.mapNotNull { it.key }
        // subscribedTopics!! throws if the subscribed topics were never loaded.
        val permanentTopics = viewModel.subscribedTopics!!.filter { it.override == false }
        // A selected key that is also a non-override subscription appears twice in allTopics, once
        // from each list.
        val allTopics = newTopics + permanentTopics
        // No observeOn is applied, so the loading, error and success handlers run on the io
        // thread.
        viewModel.disposables += viewModel.updateProvider.source.mergeProfiles(oneTimeTopics.toSet(), allTopics)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(LoadingStateConsumer<Disposable>(viewModel))
                .subscribeBy(
                        onError = UpdateErrorHandler(viewModel),
                        onSuccess = UpdateSuccessHandler(viewModel))
    }
}
