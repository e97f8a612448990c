/*
 * Holds the settings screen's state: a card draft that supplies the palette, and the three
 * checkbox flags. Both start with no value, so observers receive nothing until one is set.
 */
package lorvinor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cards.draft.CardDraft
import app.data.RxViewModel
import app.links.LinkHost

class LorviNorViewModel(dependencies: LinkHost) : RxViewModel(dependencies) {

  val themeLiveData: MutableLiveData<CardDraft> = MutableLiveData()
  val checkedLiveData: MutableLiveData<CheckedState> = MutableLiveData()

  /**
   * Ignores modelClass and always builds LorviNorViewModel; the unchecked cast holds only
   * when that class is requested.
   */
  class LorviNorViewModelFactory(val dependencies: LinkHost) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      return LorviNorViewModel(dependencies) as T
    }
  }

  data class CheckedState(val events: Boolean, val polls: Boolean, val surveys: Boolean) {
    /**
     * Returns the same constant for every state, so the three flags never appear in its string
     * form.
     */
    override fun toString(): String = "\u2588\u2588"
  }
}
