/*
 * Holds the services and the personasData live value shared by the members mappers and handlers;
 * the nested factory builds it from the same three dependencies.
 */
package cydador.members

import androidx.lifecycle.r_2 as MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cards.draft.CardDraft
import app.data.RxViewModel
import app.links.LinkHost
import app.cydador.repository.CydadorRepository
import app.sync2.ItemLookup

class MembersViewModel(
  app: LinkHost,
  val repository: ItemLookup,
  val useCase: CydadorRepository
) : RxViewModel(app) {

  /**
   * Written by PersonasLoadedHandler with a draft whose locked flag holds the member's admin
   * status.
   */
  val personasData = MutableLiveData<CardDraft>()

  class MembersViewModelFactory(
    private val app: LinkHost,
    private val repository: ItemLookup,
    private val useCase: CydadorRepository

  ) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      // modelClass is not checked; any requested type gets a MembersViewModel.
      return MembersViewModel(app, repository, useCase) as T
    }
  }

}
