/*
 * Holds the notes screen's state as LiveData that init fills from three Rx streams. Settings
 * values are re-posted to configuration. One sync run posts Syncing, then Success or a failure
 * state, to syncState. Each notes collection goes to notes after reminders are scheduled for it,
 * and failures go to errors. Every kept subscription joins the inherited disposables. Values are
 * set through postValue because they can arrive on an io thread.
 */
package notes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.avatar.AvatarRepository
import app.data.RxViewModel
import app.links.LinkHost
import logging.Logger
import app.maintenance.state.Provider
import app.network.ErrorHandler
import app.persona.PersonaRepository
import app.pin.ItemRef
import reminder.ReminderDetails
import app.reminders.ReminderScheduler
import app.settings.AppSettings
import events.EventChannel
import app.drawer.isNetworkError
import io.reactivex.schedulers.Schedulers
import java.util.Objects
import io.reactivex.rxkotlin.subscribeBy

/**
 * View model for the [LanraraActivity]. Serves the various notes to show
 * to the user.
 */

class NotesViewModel(
    repository: LinkHost,
    private val syncWorker: Provider,
    private val errorHandler: ErrorHandler,
    private val worker: PersonaRepository,
    notesRepository: ItemRef,
    notificationScheduler: ReminderScheduler,
    preferenceRepository: AvatarRepository
) : RxViewModel(repository) {

    /**
     * A state of notes synchronization.
     */
    sealed class SyncState {
        /**
         * Posted when the sync stream is subscribed, before any result.
         */
        object Syncing : SyncState()
        object Success : SyncState()
        object SyncError : SyncState()
        object NoInternet : SyncState()
    }


    /**
     * Has no value until init subscribes the sync stream, which sets it at once to Syncing.
     */
    val syncState = MutableLiveData<SyncState>()

    /**
     * A list of notes to show to the user.
     */
    val notes = MutableLiveData<List<ReminderDetails>>()

    /**
     * An event for various errors that might occur during obtaining the notes.
     */
    val errors = MutableLiveData<Throwable>()

    /**
     * The observed configuration.
     */
    val configuration: LiveData<AppSettings> = EventChannel()

    init {
        val configurationStream = preferenceRepository.settings()
        // Throws NullPointerException at construction if worker is null.
        Objects.requireNonNull(worker)
        // One io scheduler serves both streams. Settings are delivered on it through observeOn.
        // The sync stream is subscribed on it through subscribeOn, so its doOnSubscribe also runs
        // there.
        val scheduler = Schedulers.io()

        // Settings failures are logged and passed to errorHandler.handle. Each value is posted to
        // configuration, which is cast back to EventChannel because it is exposed as read-only
        // LiveData.
        val disposable = configurationStream.observeOn(scheduler).subscribeBy(
            { Logger.e(it, "Failed to observe configuration"); errorHandler.handle(it) },
            onNext = (configuration as EventChannel<AppSettings>)::postValue
        )
        disposables.add(disposable)

        // Positionally, the first lambda handles errors and the second handles completion, which
        // posts Success.
        val syncDisposable = syncWorker.resolve()
                .doOnSubscribe { syncState.postValue(SyncState.Syncing) }
                .subscribeOn(scheduler).subscribeBy(
            {
                errorHandler.handle(it)
                Logger.e(it, "Synchronisation failed")
                // Errors that pass isNetworkError become NoInternet. Every other failure becomes
                // SyncError.
                syncState.postValue(if(it.isNetworkError()) SyncState.NoInternet else SyncState.SyncError)
            },
            {
                Logger.d("Synchronisation success")
                syncState.postValue(SyncState.Success)
            }
        )
        disposables.add(syncDisposable)

        // Reminder scheduling for each list is fire-and-forget. onErrorComplete swallows its
        // failures, and its subscription is neither kept nor added to disposables.
        val errorDisposable = notesRepository.item.getCollections(false, null, null).subscribeBy(
            {

                // This stream reports to errorHandler.onError rather than handle, then posts the
                // throwable to errors.
                errorHandler.onError(it); Logger.e(
                    it, "Generic error received"
                ); errors.postValue(it)
            },
            onNext = {
                notificationScheduler.scheduleAll(it).onErrorComplete().subscribe()
                notes.postValue(it)
            }
        )

        disposables.add(errorDisposable)
    }

    /**
     * The parameter names do not match the model's. Here repository is the Provider passed as
     * syncWorker, and syncRepository is the ErrorHandler. Only position decides the mapping.
     */
    class Factory(
        private val linkHost: LinkHost,
        private val repository: Provider,
        private val syncRepository: ErrorHandler,
        private val worker: PersonaRepository,
        private val notesRepository: ItemRef,
        private val notificationScheduler: ReminderScheduler,
        private val preferenceRepository: AvatarRepository
    ) : ViewModelProvider.Factory {

        /**
         * The cast is unchecked, so any modelClass receives a NotesViewModel. Asking for another
         * type fails with ClassCastException once the result is used as that type.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>) =
            NotesViewModel(
                linkHost,
                repository,
                syncRepository,
                worker,
                notesRepository,
                notificationScheduler,
                preferenceRepository
            ) as T

    }
}
