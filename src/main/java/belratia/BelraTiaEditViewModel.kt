/*
 * Holds the edit screen's state for one segment: name-availability results, a colour resource id
 * and the loaded settings, each exposed as read-only LiveData over a mutable holder. Construction
 * starts a settings load on the io scheduler and hands the result to ConfigurationLoadedHandler on
 * the main thread, which may fill extraItems and start the fetch that feeds colorRes. Edits are
 * collected in draft, where the code resets a field to null when it matches infoState.
 * checkTitleAvailable either reports Available at once or asks the remote checker, and maps each
 * outcome to one NameValidationState.
 */
package belratia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.RxViewModel
import app.network.ErrorHandler
import events.EventChannel
import jumps.PauseSignal
import app.talveren.Grouping
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.links.LinkHost
import app.model6.Segment
import app.drawer.isNetworkError
import app.booking2.UserProfile
import reactive.RemoteFetcher
import config.Clock
import scheduling.PersonaRepository
import app.settings.AppSettings
import timber.log.Timber

class BelraTiaEditViewModel(
        host: LinkHost,
        val infoState: Segment,
        val schedulers: PersonaRepository,
        val errorLogger: ErrorHandler,
        val titleChecker: RemoteFetcher,
        val extraInfoLoader: RemoteFetcher,
        configurationRepository: Clock
) : RxViewModel(
        host
) {

    val _nameValidationState = MutableLiveData<NameValidationState>()
    val nameValidationState: LiveData<NameValidationState> = _nameValidationState
    /**
     * ConfigurationLoadedHandler appends infoState.items here when notifications are disabled.
     */
    var extraItems: MutableList<Grouping> = ArrayList()
    /**
     * Written only by ExtraInfoLoadedHandler through postValue; stays unset when the segment is
     * not Attached or the fetch fails.
     */
    val _colorRes = MutableLiveData<Int?>()
    val colorRes: LiveData<Int?> = _colorRes
    /**
     * Pending edits: name goes back to null when it matches infoState.label, and status when it
     * matches infoState.type.
     */
    val draft = UserProfile()

    /**
     * ConfigurationLoadedHandler posts settings into this channel, and observers read them through
     * configuration.
     */
    val configurationSubject = EventChannel<AppSettings>()
    val configuration: LiveData<AppSettings> = configurationSubject

    init {
        disposables += configurationRepository.loadSettings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = ConfigurationErrorHandler,
                        onSuccess = ConfigurationLoadedHandler(this))
    }

    /**
     * Each state is a singleton object, so observers can test it with either == or is.
     */
    sealed class NameValidationState {

        object Failed : NameValidationState()
        object Checking : NameValidationState()
        object NameTaken : NameValidationState()
        object NoInternet : NameValidationState()
        object Available : NameValidationState()
    }

    fun checkTitleAvailable() {
        val name = draft.name
        // Example: label "Alpha" with draft.name "Alpha" takes the else branch and sends no
        // request, while "Beta" goes to the checker. A null name also takes the else branch.
        if (name != null && infoState.label != name) {
            // Results arrive on the io thread, hence postValue
            disposables += titleChecker.api.hasStorage(name)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe {
                        // Checking is posted when the request is subscribed, before any result, so
                        // the UI can lock the input while it waits.
                        _nameValidationState.postValue(NameValidationState.Checking)
                    }
                    .subscribeBy(
                            onError = {
                                Timber.e(it, "Failed to check if title is available")
                                if (it.isNetworkError()) {
                                    _nameValidationState.postValue(NameValidationState.NoInternet)
                                } else if (it is PauseSignal) {
                                    // A PauseSignal error, not a success value, is what reports
                                    // the title as taken.
                                    _nameValidationState.postValue(NameValidationState.NameTaken)
                                } else {
                                    // Only errors that are neither network errors nor PauseSignal
                                    // reach errorLogger.
                                    errorLogger.handle(it)
                                    _nameValidationState.postValue(NameValidationState.Failed)
                                }
                            },
                            onSuccess = {
                                _nameValidationState.postValue(NameValidationState.Available)
                            })
        } else {
            // Resetting to null marks the name as unchanged, so a name equal to the current label
            // is not kept as an edit.
            draft.name = null
            _nameValidationState.postValue(NameValidationState.Available)
        }
    }

    class ViewModelFactory(
            val linkHost: LinkHost,
            val segment: Segment,
            val schedulers: PersonaRepository,
            val errorHandler: ErrorHandler,
            val titleProvider: RemoteFetcher,
            val historyLoader: RemoteFetcher,
            val configurationRepository: Clock
    ) : ViewModelProvider.Factory {

        /**
         * modelClass is ignored and this view model is always returned, so the factory works only
         * for BelraTiaEditViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return BelraTiaEditViewModel(linkHost, segment, schedulers, errorHandler, titleProvider, historyLoader, configurationRepository) as T
        }
    }
}
