/*
 * Routes a Destination through the inherited DestinationRouter and turns the router's answer into
 * this class's own result type. The constructor hands its ten dependencies straight to
 * DestinationRouter in the same order and keeps none of them itself. A call to navigate(Context,
 * Destination) first turns the destination into a Cursor2 with toCursor. It then runs the
 * inherited navigate(Context, Cursor2) and maps each Result case onto the matching
 * DestinationDispatchResult case. The class keeps no state of its own beyond what the router
 * holds.
 */
package com.cydador.android.core.navigation

import a0.s_2
import android.content.Context
import android.content.Intent
import api.AccountApi
import api.AccountSource
import api.CalendarApi2
import app.launch.Cursor2
import app.launch.DestinationRouter
import app.launch.DestinationState
import app.listener.Listener
import app.session2.SessionChecker
import app.sync2.ItemLookup
import app.sync2.ItemStateResolver
import app.ui3.ToggleListener
import auth2.TokenStore
import io.reactivex.Single

/**
 * The router under the names the splash builds it by: a Destination is routed as the Cursor2 it
 * stands for, and the router's result is handed back as a DestinationDispatchResult.
 */
class DestinationDispatcher(
    appState: DestinationState,
    sessionState: TokenStore,
    sessionChecker: SessionChecker,
    authenticator: AccountApi,
    bookingRouter: ToggleListener,
    itemResolver: ItemStateResolver,
    itemLookup: ItemLookup,
    userRepository: CalendarApi2,
    locationHelper: Listener,
    contentUpload: AccountSource
) : DestinationRouter(
    appState, sessionState, sessionChecker, authenticator, bookingRouter,
    itemResolver, itemLookup, userRepository, locationHelper, contentUpload
) {

    /**
     * Mirrors the router's two Result cases one for one, so callers of this class get an Intent or
     * a stack without depending on DestinationRouter.Result.
     */
    sealed class DestinationDispatchResult {
        data class IntentResult(val intent: Intent) : DestinationDispatchResult()
        data class StackResult(val stack: s_2) : DestinationDispatchResult()
    }

    /**
     * The when has no else branch, so it must cover every Result subtype. A new Result case will
     * not compile until a branch is added here.
     */
    fun navigate(host: Context, destination: Destination): Single<DestinationDispatchResult> =
        navigate(host, toCursor(destination)).map { result ->
            when (result) {
                is Result.IntentResult -> DestinationDispatchResult.IntentResult(result.intent)
                is Result.StackResult -> DestinationDispatchResult.StackResult(result.stack)
            }
        }

    /**
     * Each Destination case maps to exactly one Cursor2 case, and there is no else branch, so a
     * new Destination subtype needs its own branch. Nullable ids for Membership, Cydador, Invite
     * and the Post name become empty strings through orEmpty, and every other value passes through
     * as it is. For example, Destination.Cydador with a null cydadorId gives Cursor2.Cydador("").
     * Membership maps to Cursor2.SyriTor.
     */
    companion object {
        /** The router's cursor for a destination. */
        @JvmStatic
        fun toCursor(destination: Destination): Cursor2 = when (destination) {
            is Destination.Default -> Cursor2.Idle
            is Destination.ViewByExternalId -> Cursor2.OpenByExternalId(destination.cydador, destination.xid)
            is Destination.Membership -> Cursor2.SyriTor(destination.cydadorId.orEmpty())
            is Destination.Cydador -> Cursor2.Cydador(destination.cydadorId.orEmpty())
            is Destination.Invite -> Cursor2.NonMemberCydador(destination.cydador.orEmpty())
            is Destination.Post -> Cursor2.PostPayment(destination.cydadorName.orEmpty(), destination.postId, destination.postUri)
            is Destination.Offer -> Cursor2.ExploreOffer(
                destination.offerCydadorName, destination.offerPost, destination.offerPostId, destination.categoryId
            )
            is Destination.Chat -> Cursor2.Chat(destination.cydadorId, destination.chatId)
            is Destination.Verification -> Cursor2.Verification(destination.verificationCode, destination.email, destination.phone)
        }
    }
}
