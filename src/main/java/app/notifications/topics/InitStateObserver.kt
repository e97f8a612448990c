/*
 * Drives the fragment's views from the view model's InitState: the spinner shows only for Loading,
 * the info card only for Failure, and a null state hides both. On Success it reveals the header
 * and list and fills the adapter with one item per topic.
 */
package app.notifications.topics

import androidx.lifecycle.Observer
import app.ui2.setVisible

class InitStateObserver(private val fragment: NotificationTopicsFragment) :
    Observer<NotificationTopicsViewModel.InitState?> {
    override fun onChanged(state: NotificationTopicsViewModel.InitState?) {
        fragment.binding.loading.setVisible(state == NotificationTopicsViewModel.InitState.Loading)
        fragment.binding.infoView.setVisible(state == NotificationTopicsViewModel.InitState.Failure)

        if (state is NotificationTopicsViewModel.InitState.Success) {
            val items = state.topics

            // Nothing hides these views later, so once shown they stay visible through any later
            // Loading or Failure.
            fragment.binding.title.setVisible()
            fragment.binding.selectAll.setVisible()
            fragment.binding.divider.setVisible()

            fragment.binding.recycler.setVisible()
            val itemAdapter = fragment.adapter.itemAdapter
            itemAdapter.set(itemAdapter.intercept(items.map {
                NotificationTopicItem(it.topic).apply {
                    b = it.subscribed
                }
            }), true, null)
        }
    }
}
