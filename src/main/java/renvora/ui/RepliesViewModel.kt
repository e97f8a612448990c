/*
 * Holds the replies screen's state in LiveData fields that the observers in this package read: the
 * request draft, the question, the summary list and the chosen paid reply. Its Factory builds it
 * from a link host and a user repository.
 */
package renvora.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.RxViewModel
import app.booking2.ResultHolder
import app.item.ParcelableItem
import app.cards.draft.CardDraft
import app.links.LinkHost
import app.model3.Choice
import app.post2.UserRepository

class RepliesViewModel(linkHost: LinkHost,
                       val repository: UserRepository)
  : RxViewModel(linkHost) {

  val requestLiveData = MutableLiveData<CardDraft>()
  val questionLiveData = MutableLiveData<ParcelableItem>()
  /**
   * Set by MergeSuccessConsumer with the looked-up values, or by MergeErrorConsumer with the items
   * unchanged.
   */
  val summaryItemsLiveData = MutableLiveData<List<ResultHolder>>()
  val paymentReplyLiveData = MutableLiveData<Choice.PaidReply>()
  var replyItems: List<Choice.PaidReply>? = null

  class Factory(val linkHost: LinkHost,
                val repository: UserRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        RepliesViewModel(linkHost, repository) as T
  }
}
