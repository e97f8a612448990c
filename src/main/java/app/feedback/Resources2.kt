package app.feedback

import com.cydador.android.domain.usecase.notifications.ObserveMemberOnlyNotificationCountUseCase

/** Holds the use case that observes the member's notification count, for the drawer screens' view models. */
class Resources2(val observeCountUseCase: ObserveMemberOnlyNotificationCountUseCase)
