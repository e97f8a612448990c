package renvora.ui

import app.booking2.ResultHolder
import app.booking2.AccountRecord
import app.post2.UserRepository
import io.reactivex.functions.Consumer

class MergeSuccessConsumer(val viewModel: RepliesViewModel,
                           val items: List<ResultHolder>) : Consumer<Map<String, UserRepository.KeyValuePair>> {
  override fun accept(obj: Map<String, UserRepository.KeyValuePair>) {
    // Rebuilds each record with the values looked up by its first name
    items.forEach {
      // Records whose first name has no entry get a null preferredName and middleName. Every other
      // field is copied unchanged.
      val keyValuePair = obj[it.status?.firstName]
      it.status = AccountRecord(firstName = it.status?.firstName,
          lastName = it.status?.lastName,
          preferredName = keyValuePair?.key,
          middleName = keyValuePair?.label,
          isVerified = it.status?.isVerified,
          isOptedIn = it.status?.isOptedIn,
          reference = it.status?.reference,
          createdAt = it.status?.createdAt,
          updatedAt = it.status?.updatedAt)

    }
    // The same list instance is published after each element's status was replaced in place.
    viewModel.summaryItemsLiveData.value = items
  }
}
