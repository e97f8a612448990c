package com.cydador.android.domain.usecase.notifications

import api.ProfileApi
import cx.p_2
import nx.f_2
import qx.a_2
import posts.PostActionsConverter
import java.util.Objects

/**
 * Use case that observes the notification count of a member. If the current
 * session user is a visitor, the stream fails with a [UserIsVisitor].
 */
class ObserveMemberOnlyNotificationCountUseCase(
    private val session: PostActionsConverter,
    private val notificationRepository: ProfileApi
) {

    /**
     * @return an observable of the notification count, failing with
     * [UserIsVisitor] if the current user is a visitor
     */
    fun observeNotificationCount(): p_2<Int> {
        // The visitor check runs inside this callback rather than at call time.
        val memberCheck = f_2 {
            // Throwing here is what makes a visitor's stream fail with UserIsVisitor.
            if (session.isVisitor()) throw UserIsVisitor()
            Unit
        }
        val next: p_2<Int> = notificationRepository.watchProfile()
        // A null stream fails immediately with a NullPointerException reading "next is null".
        Objects.requireNonNull(next, "next is null")
        return a_2(memberCheck, next)
    }

    class UserIsVisitor : Exception()
}
