/*
 * Success callback for a topic update: stores the returned settings as the view model's subscribed
 * topics, then posts UpdateState.Success.
 */
package app.notifications.topics

import notification.PushSetting

class UpdateSuccessHandler(private val viewModel: NotificationTopicsViewModel) :
    (List<PushSetting>) -> Unit {
    override fun invoke(p1: List<PushSetting>) {
        viewModel.subscribedTopics = p1
        viewModel.mutableUpdateState.postValue(NotificationTopicsViewModel.UpdateState.Success)
    }
}
