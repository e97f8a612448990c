/*
 * Holds the TextPair for the top-up verification page in one LiveData field. Its Factory builds
 * the model from a link host, whatever class is requested.
 */
package topup.verification.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.booking2.TextPair
import app.data.RxViewModel
import app.links.LinkHost

class TopUpWalletViewModel(linkHost: LinkHost)
  : RxViewModel(linkHost) {

  val verificationLiveData = MutableLiveData<TextPair>()

  class Factory(val linkHost: LinkHost) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        TopUpWalletViewModel(linkHost) as T
  }
}
