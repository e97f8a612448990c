/*
 * Runs a sync through schedulers.source.enableProfile() and reports how it went as
 * NotificationEvent values on eventData. It also exposes state and lifecycle LiveData for a
 * screen. The nested factory passes its dependencies straight to the constructor. On creation the
 * view model subscribes to sessionSource and hands results to InitialSyncAction, which is given
 * this view model. sync() allows one run at a time by keeping its subscription in syncDisposable,
 * and each subscription it makes goes into the inherited disposables collection.
 */
package com.cydador.android.ui.main.homefeed.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.b0_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.s_2
import api.ProfileApi
import avatar.AvatarRepository
import app.data.RxViewModel
import events.EventChannel
import fx.q
import app.filter.ConfigHolder
import app.filter.FilterInput
import app.filter.TokenHolder
import profile.model.SessionSummary
import app.links.LinkHost
import logging.Logger
import app.network.ErrorHandler
import app.notifications3.ConfigurationErrorHandler
import app.notifications3.InitialSyncAction
import app.notifications3.UnreadFilter
import app.notifications3.UnreadOnlyMapper
import persona.PersonaRepository
import app.settings.AppSettings
import java.util.concurrent.TimeUnit

class NotificationsViewModel(
    linkHost: LinkHost,
    val repository: FilterInput,
    val schedulers: ConfigHolder,
    ioScheduler: TokenHolder,
    mainScheduler: TokenHolder,
    val analytics: ProfileApi,
    val navigator: PersonaRepository,
    val errorReporter: ErrorHandler,
    sessionSource: AvatarRepository,
): RxViewModel(linkHost) {

    class NotificationsViewModelFactory(
        val baseDependencies: LinkHost,
        val repository: FilterInput,
        val schedulers: ConfigHolder,
        val ioScheduler: TokenHolder,
        val mainScheduler: TokenHolder,
        val analytics: ProfileApi,
        val navigator: PersonaRepository,
        val errorReporter: ErrorHandler,
        val sessionSource: AvatarRepository
    ): ViewModelProvider.Factory {

        /**
         * modelClass is never consulted, so every call builds a NotificationsViewModel; because
         * the cast to T is unchecked, a request for another class fails only where the result is
         * used.
         */
        override fun <T: ViewModel> create(modelClass: Class<T>): T =
            NotificationsViewModel(baseDependencies, repository, schedulers, ioScheduler, mainScheduler,
                analytics, navigator, errorReporter, sessionSource) as T
    }

    enum class ReadStatus {
        Read, Unread,
    }

    enum class LifecycleEvent {
        Leaving,
        Resuming,
        Pausing,
    }

    @Suppress("CanSealedSubClassBeObject")
    sealed class NotificationEvent {
        object IdleEvent: NotificationEvent()
        /**
         * Two ErrorEvents are equal when their errors are equal, and a null error hashes to 0;
         * toString prints a fixed string that leaves the error out.
         */
        class ErrorEvent(val error: Throwable?): NotificationEvent() {
            override fun equals(other: Any?): Boolean =
                other === this || (other is ErrorEvent && error == other.error)
            override fun hashCode(): Int = error?.hashCode() ?: 0
            override fun toString(): String = "\u2588\u2588"
        }
        object DoneEvent: NotificationEvent()
    }

    sealed class NotificationsState {
        /**
         * Equality follows the items list, so two LoadedStates with equal lists, or with both
         * lists null, compare equal; toString likewise hides the contents.
         */
        class LoadedState(val items: List<SessionSummary>?): NotificationsState() {
            override fun equals(other: Any?): Boolean =
                other === this || (other is LoadedState && items == other.items)
            override fun hashCode(): Int = items?.hashCode() ?: 0
            override fun toString(): String = "\u2588\u2588"
        }
        class ErrorState(val error: Throwable?): NotificationsState() {
            override fun equals(other: Any?): Boolean =
                other === this || (other is ErrorState && error == other.error)
            override fun hashCode() = error?.hashCode() ?: 0
            override fun toString(): String = "\u2588\u2588"
        }

        @Suppress("CanSealedSubClassBeObject")
        object EmptyState: NotificationsState()
    }

    /**
     * Holds the latest sync subscription so sync() can tell whether an earlier run is still in
     * place.
     */
    var syncDisposable: io.reactivex.disposables.Disposable? = null
    val stateData = s_2<NotificationsState>()
    val eventData = s_2<NotificationEvent>()
    val events2: LiveData<NotificationEvent> = eventData

    var readStatus: ReadStatus = ReadStatus.Unread
    /**
     * contentState and emptyState are both derived from the same stateData, through UnreadFilter
     * and UnreadOnlyMapper respectively, so one value set there reaches both.
     */
    val contentState: LiveData<NotificationsState> = b0_2.a(stateData, UnreadFilter)
    val emptyState: LiveData<NotificationsState> = b0_2.a(stateData, UnreadOnlyMapper)
    /**
     * lifecycleData and eventData are each republished under a LiveData type (lifecycleEvents,
     * events2), so observers get no setter.
     */
    val lifecycleData = EventChannel<LifecycleEvent>()
    val lifecycleEvents: LiveData<LifecycleEvent> = lifecycleData
    var settings: AppSettings? = null

    init {
        // Settings updates are observed on the io scheduler
        val settingsDisposable = dy.e_2.f(sessionSource.observe().w(ey.a_2.c),
            ConfigurationErrorHandler, InitialSyncAction(this))
        disposables.b(settingsDisposable)
    }

    var pendingItems = mutableListOf<Pair<Boolean, SessionSummary>>()

    fun sync(delaySeconds: Long? = null) {
        val current = syncDisposable
        // A new run starts only when nothing is stored or the stored subscription's q() returns
        // true; otherwise the call is dropped, delay included.
        if (current != null && !current.q()) {
            return
        }

        // Only a null delaySeconds skips the delayed branch. sync(0) still builds the chain from
        // cx.a_2.r with 0 seconds, and sync(5) builds it with 5 seconds before joining
        // enableProfile().
        val syncAction =
            if (delaySeconds != null) {
                cx.a_2.r(delaySeconds, TimeUnit.SECONDS, ey.a_2.b)
                    .d(schedulers.source.enableProfile())
            } else {
                schedulers.source.enableProfile()
            }
        val disposable = dy.e_2.d(
            syncAction.q(ey.a_2.c).i {
                eventData.j(NotificationEvent.IdleEvent)
            },
            { error: Throwable ->
                Logger.e(error, "Failed to sync notifications")
                // After logging, the error goes to errorReporter before the ErrorEvent carrying
                // the same Throwable is emitted.
                errorReporter.handle(error)
                eventData.j(NotificationEvent.ErrorEvent(error))
            },
            {
                eventData.j(NotificationEvent.DoneEvent)
            }
        )
        disposables.b(disposable)
        // Stored after registering, so the next sync() call checks this run rather than an earlier
        // one.
        syncDisposable = disposable
    }
}
