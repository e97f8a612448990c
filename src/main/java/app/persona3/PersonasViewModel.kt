/*
 * Holds the state for opening a chat from the persona list. openChat fetches by communityId and
 * routes failure and success through OpenChatErrorHandler and OpenChatSuccessHandler. Those
 * handlers hand an OpenChatState to openChatResult, which the fragment observes. Each subscription
 * is kept in disposables, which onCleared passes to disposables.d().
 */
package app.persona3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.persona.PersonaRepository
import app.cydador.repository.CommunityLookup

class PersonasViewModel(
  val personaRepository: PersonaRepository,
  val personaApi: CommunityLookup
) : ViewModel() {

  /**
   * Must be set before openChat is called; PersonasFragment sets it in onViewCreated.
   */
  var communityId: String? = null

  val disposables = fx.b_2(0)

  val openChatResult = androidx.lifecycle.r_2<OpenChatState>()

  fun openChat(membershipId: String?) {
    // Fetches by communityId, not by membershipId; membershipId only reaches the result as
    // chatTitle.
    val chat = personaApi.fetchCommunity(communityId).k()
    val disposable = dy.e_2.f(
        chat.w(personaRepository.io()),
        OpenChatErrorHandler(this),
        OpenChatSuccessHandler(this, membershipId)
    )
    // Kept so that onCleared covers every subscription started here.
    disposables.b(disposable)
  }

  override fun onCleared() {
    super.onCleared()
    disposables.d()
  }

  sealed class OpenChatState {
    /**
     * An object, so every error is the same instance.
     */
    object OpenChatError : OpenChatState()

    data class OpenChatReady(
      val communityId: String?,
      val chatId: String?,
      val chatTitle: String?
    ) : OpenChatState() {
      override fun toString(): String = "\u2588\u2588"
    }
  }

  class PersonasViewModelFactory(
    val personaRepository: PersonaRepository,
    val personaApi: CommunityLookup
  ) : ViewModelProvider.Factory {
    /**
     * Returns a PersonasViewModel whatever modelClass asks for, so this factory only suits
     * requests for PersonasViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
      return PersonasViewModel(personaRepository, personaApi) as T
    }
  }
}
