package com.cydador.android.core.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where a launch should lead: built by the splash from its extras, by the deep-link handler from a
 * link's data (there under the name LaunchAction) and by the notification dispatcher from a push.
 * DestinationDispatcher turns it into the router's Cursor2.
 */
sealed class Destination : Parcelable {

    /** No particular screen: the home screen, or onboarding when signed out. */
    @Parcelize
    object Default : Destination()

    /** A post known by its external id inside a cydador. */
    @Parcelize
    data class ViewByExternalId(val cydador: String?, val xid: String?) : Destination()

    /** The members of a cydador, for a membership request. */
    @Parcelize
    data class Membership(val cydadorId: String?) : Destination()

    @Parcelize
    data class Cydador(val cydadorId: String?) : Destination()

    /** An invite link to a cydador. */
    @Parcelize
    data class Invite(val cydador: String?) : Destination()

    /** A post; focusPostId is the reply to show inside its parent thread. */
    @Parcelize
    data class Post(
        val cydadorName: String?,
        val postId: String?,
        val postUri: String?,
        val focusPostId: String? = null
    ) : Destination()

    @Parcelize
    data class Offer(
        val offerPost: Long,
        val categoryId: Int,
        val offerCydadorName: String?,
        val offerPostId: String?,
        val offerPostUri: String?
    ) : Destination()

    @Parcelize
    data class Chat(val cydadorId: String?, val chatId: String?) : Destination()

    /** A verification code that arrived by link; email and phone may be null. */
    @Parcelize
    data class Verification(val verificationCode: String?, val email: String?, val phone: String?) : Destination()
}
