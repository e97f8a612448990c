package cydador.members

import androidx.lifecycle.r_2 as MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cards.draft.CardDraft
import app.data.RxViewModel
import app.drawer.isNetworkError
import app.links.LinkHost
import app.membership2.Group2
import app.calendar.ModelConverters
import app.network.ErrorHandler
import app.cydador.repository.CydadorFetcher
import app.cydador.repository.CydadorLookup
import app.persona.PersonaRepository
import com.cydador.android.core.model.persona.MemberModel
import com.cydador.android.core.model.persona.isAdmin
import java.util.concurrent.atomic.AtomicBoolean
import logging.Logger
import nx.i_2
import rxjava.ext.subscribeFlowableBy
import rxjava.ext.subscribeCompletableBy

open class MembersListViewModel(
  app: LinkHost,
  val repository: PersonaRepository,
  val errorReporter: ErrorHandler,
  val personaRepository: CydadorFetcher,
  val syncRepository: CydadorLookup
) : RxViewModel(app) {

  val cydadorData = MutableLiveData<CardDraft>()
  val personasData = MutableLiveData<List<MemberModel>>()
  val syncCompleted = MutableLiveData<Unit>()
  val errorData = MutableLiveData<Throwable>()
  val adminPersonasData = MutableLiveData<List<MemberModel>>()
  var selectedPersonaId: String? = null

  /**
   * Starts true so that only the first loadPersonasForCydador call wins the compareAndSet.
   */
  val loading = AtomicBoolean(true)

  /**
   * Observes and syncs the personas of the given cydador; only the first call has an effect.
   */
  fun loadPersonasForCydador(cydador: CardDraft) {
    // After the first call, any later or concurrent call returns here, even for a different cydador.
    if (loading.compareAndSet(true, false).not()) {
      return
    }
    cydadorData.l(cydador)
    // Sorting happens before filtering, so the member and admin lists share the name order, and
    // the admin list is a subset of the member list. selectedPersonaId comes from the unfiltered
    // list, and is null if no persona has favorite set to true.
    personaRepository.service
      .observePersonas(cydador.author)
      .w(repository.io())
      .subscribeFlowableBy(
        onError = {
          Logger.e(it, "Failed to observe all personas")
          errorData.j(it)
          errorReporter.handle(it)
        },
        onNext = {
          Logger.d("Retrieved all personas for cydador")
          val personas =
            it.sortedWith(NameComparator())
              .filter(Group2::isRegularMember)
              .map(ModelConverters::toMemberModel)
          selectedPersonaId = it.firstOrNull { it.favorite == true }?.id
          personasData.j(personas)
          adminPersonasData.j(personas.filter(MemberModel::isAdmin))
        }
      )
      .also { disposables.b(it) }

    // When the sync fails with a network error it still reports syncCompleted, so the observed
    // list stays in use; other failures go to errorData.
    i_2(
      syncRepository.service
        .fetchPersonas(cydador.author, true)
        .w(repository.io())
    )
      .subscribeCompletableBy(
        onError = {
          Logger.e(it, "Failed to sync personas")
          errorReporter.handle(it)
          if (it.isNetworkError())
            syncCompleted.j(Unit)
          else errorData.j(it)
        }
      )
      .also { disposables.b(it) }
  }

  class PersonasViewModelFactory(
    private val app: LinkHost,
    private val repository: PersonaRepository,
    private val errorReporter: ErrorHandler,
    private val personaRepository: CydadorFetcher,
    private val syncRepository: CydadorLookup
  ) : ViewModelProvider.Factory {
    /**
     * Always builds a MembersListViewModel whatever modelClass names, hence the unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      return MembersListViewModel(app, repository, errorReporter, personaRepository, syncRepository) as T
    }
  }
}
