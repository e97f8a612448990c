/*
 * Feeds the toolbar from two streams started in init: app settings from AvatarRepository and the
 * member-only notification count. Each is subscribed on the io scheduler and posted to LiveData
 * with postValue from that thread. Both subscriptions are added to disposables from BaseViewModel.
 */
package app.main.tabs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.avatar.AvatarRepository
import app.feedback.BaseViewModel
import app.network.ErrorHandler
import app.persona.PersonaRepository
import app.settings.AppSettings
import com.cydador.android.domain.usecase.notifications.ObserveMemberOnlyNotificationCountUseCase
import events.EventChannel
import logging.Logger
import rx.internal.Functions
import rx.schedulers.Schedulers
import rxjava.ext.subscribeFlowableBy

abstract class NotificationCountViewModel(
    personaRepository: PersonaRepository,
    errorHandler: ErrorHandler,
    val observeCountUseCase: ObserveMemberOnlyNotificationCountUseCase,
    avatarRepository: AvatarRepository
) : BaseViewModel(
    personaRepository,
    errorHandler,
) {

    /**
     * Exposed as read-only LiveData but created as an EventChannel; the settings subscription
     * casts it back to post each value.
     */
    val notificationState: LiveData<AppSettings?> = EventChannel<AppSettings?>()

    val countLiveData = MutableLiveData<Int>()

    /**
     * Read-only view of countLiveData for observers.
     */
    val count: LiveData<Int> = countLiveData

    init {
        subscribeFlowableBy(
            avatarRepository.observeSettings()
                .subscribeOn(Schedulers.io),
            onError = { exception ->
                Logger.instance.error(exception, "Failed to observe configuration")
                errorHandler.handle(exception)
            },
            onNext = (notificationState as EventChannel<AppSettings?>)::postValue)
            .also(disposables::add)

        // Each emitted count is posted as is, errors go to CountErrorHandler, and completion does
        // nothing.
        observeCountUseCase
            .observeNotificationCount()
            .subscribeOn(Schedulers.io)
            .subscribe(
                {
                    countLiveData.postValue(it)
                },
                CountErrorHandler<Any?>(this),
                Functions.EMPTY_ACTION,
                Functions.EMPTY_CONSUMER,
            ).also(disposables::add)
    }
}
