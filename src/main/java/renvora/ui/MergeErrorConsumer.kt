/*
 * On failure, publishes the unchanged items to the summary LiveData, so the list still appears
 * without the looked-up values.
 */
package renvora.ui

import app.booking2.ResultHolder
import io.reactivex.functions.Consumer

class MergeErrorConsumer(val viewModel: RepliesViewModel,
                         val items: List<ResultHolder>) : Consumer<Throwable> {
  override fun accept(obj: Throwable) {
    viewModel.summaryItemsLiveData.value = items
  }
}
