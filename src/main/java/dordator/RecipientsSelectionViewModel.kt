/*
 * Loads the personas of one cydadorId for the recipient picker. It exposes them, together with
 * loading, error and no-internet state, as LiveData for the activity's observers. refreshPersonas
 * runs from init and again from the retry actions. It starts two subscriptions: a group stream
 * that fills the persona list, and a sync call that only reports failures. On the first group
 * emission the preselected credentials become Identity entries in selected. Both subscriptions are
 * added to the base class's disposables.
 */
package dordator

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.booking2.AccountRecord
import app.data.RxViewModel
import app.drawer.isNetworkError
import app.links.LinkHost
import app.model6.Credentials
import app.model6.Identity
import app.network.ErrorHandler
import app.cydador.repository.CydadorFetcher
import app.cydador.repository.CydadorLookup
import app.persona.PersonaRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class RecipientsSelectionViewModel (
    activityContext: LinkHost,
    private val personaRepository: PersonaRepository,
    private val errorHandler: ErrorHandler,
    private val pcGroupSource: CydadorFetcher,
    private val pcSyncSource: CydadorLookup,
    private val cydadorId: String,
    private val preselectedRecipients: List<Credentials>?
) : RxViewModel(activityContext) {
    /**
     * Passes its stored arguments straight to the view model constructor and does not inspect
     * modelClass.
     */
    class ViewModelFactory(
        private val activityContext: LinkHost,
        private val personaRepository: PersonaRepository,
        private val errorHandler: ErrorHandler,
        private val pcGroupSource: CydadorFetcher,
        private val pcSyncSource: CydadorLookup,
        private val cydadorId: String,
        private val preselectedRecipients: List<Credentials>?
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel?> create(modelClass: Class<T>): T =
            RecipientsSelectionViewModel(
                activityContext = activityContext,
                personaRepository = personaRepository,
                errorHandler = errorHandler,
                pcGroupSource = pcGroupSource,
                pcSyncSource = pcSyncSource,
                cydadorId = cydadorId,
                preselectedRecipients = preselectedRecipients
            ) as T
    }

    val personas: MutableLiveData<ArrayList<AccountRecord>> = MutableLiveData()
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val error: MutableLiveData<Throwable> = MutableLiveData()
    val noInternet: MutableLiveData<Unit> = MutableLiveData()

    /**
     * Holds Identity entries keyed by email. The click handler adds and removes entries here, and
     * the first list emission appends the preselected recipients.
     */
    val selected: ArrayList<Identity> = arrayListOf()

    /**
     * Makes the preselection run on the first group emission only, even across later
     * refreshPersonas calls.
     */
    private var preselectedApplied = false

    init {
        selected.clear()
        refreshPersonas()
    }

    fun refreshPersonas() {
        loading.value = true
        // Resetting both values to null lets ErrorObserver and NoInternetObserver stay silent
        // while a retry runs.
        error.value = null
        noInternet.value = null

        // The fetch runs on the IO scheduler and results arrive on the main thread, where setting
        // LiveData value directly is allowed.
        pcGroupSource.fetchEvbeTix(cydadorId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error ->
                    Timber.e(error, "Failed to observe personas")
                    this.error.value = error
                    loading.value = false
                },
                onNext = { groups ->
                    // Preselected recipients without a matching persona fall back to their stored name
                    if (!preselectedApplied) {
                        // Each credential is matched to a group whose id equals its user. The name
                        // comes from that group's defaultName, or else from the credential's
                        // token. If both are null, mapNotNull drops the credential. Example: one
                        // credential matching a group plus one with no group and a null token
                        // gives one Identity.
                        selected.addAll(
                            preselectedRecipients?.mapNotNull { credential ->
                                (groups.find { it.id == credential.user }?.defaultName ?: credential.token)?.let { Identity(credential.user, it) }
                            } ?: emptyList()
                        )
                        preselectedApplied = true
                    }
                    personas.postValue(
                        groups.sortedWith(NameComparator()).filter { g-> g.isRegularMember() }.map {
                            // Only regular members are listed, already sorted by lowercase display
                            // name. Id, defaultName, customName and description map onto
                            // AccountRecord in that order.
                            AccountRecord(
                                it.id,
                                it.defaultName,
                                it.customName,
                                it.description
                            )
                        }.let { ArrayList(it) }
                    )
                    loading.value = false
                }
            )
            .also(disposables::add)

        // ignoreElement discards the sync result. A failure goes to errorHandler first, then to
        // noInternet for network errors or to error otherwise.
        pcSyncSource.fetchPadoqsFiltered(cydadorId, true)
            .subscribeOn(Schedulers.io())
            .ignoreElement()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error ->
                    Timber.e(error, "Failed to synchronise personas for cydadorId")
                    errorHandler.handle(error)
                    if (error.isNetworkError()) noInternet.value = Unit else this.error.value = error
                    loading.value = false
                }
            )
            .also(disposables::add)
    }
}
