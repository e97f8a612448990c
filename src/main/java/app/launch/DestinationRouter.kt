/*
 * Turns a Cursor2 launch cursor into either one Intent or a stack of intents that opens the app at
 * that screen, after checking the stored session. navigate does the session check inside a
 * Callable. With a usable access token, or after a refresh that succeeds, it builds the cursor's
 * screens through resolveDestination. If the refresh fails or there is no refresh token, it goes
 * to log-in through logInDestination. With no access token at all, it returns the tutorial or the
 * splash. That Callable and a LaunchResolver for the same context and cursor are then passed to
 * k_2. LaunchResolver passes results for most cursors through unchanged. It rebuilds ExploreOffer
 * and OpenByExternalId directly. For the three cydador cursors, it loads item state for the
 * cursor's id and chains it through ResultChainer and LaunchMapper. When isTabletMode is true,
 * stacks start from the tile screen; otherwise they start from the main screen.
 */
package app.launch

import a0.s_2
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.pm.PackageManager.MATCH_DEFAULT_ONLY
import android.os.Parcelable
import api.AccountApi
import api.AccountSource
import api.CalendarApi2
import auth2.TokenStore
import app.intents.withPackage
import app.launch.DestinationRouter.Result.IntentResult
import app.launch.DestinationRouter.Result.StackResult
import app.listener.Listener
import app.model6.Alert
import app.model6.Destination
import app.model6.IntentUtils
import app.model6.Notice
import app.model6.PaymentSource
import app.model6.Receipt
import app.model6.Reminder
import app.model6.Sample
import app.model6.Toggle
import app.model6.Toggle2
import app.model6.Token
import app.model6.build
import app.session2.SessionChecker
import app.sync2.ItemLookup
import app.sync2.ItemStateResolver
import app.ui3.ToggleListener
import com.cydador.android.core.Actions.OpenPostByExternalId.Configuration
import com.cydador.android.core.AuthAction
import com.cydador.android.core.MainTab
import cx.v_2
import ix.h_2
import mx.e_2
import tx.k_2
import tx.o_2
import tx.q_2
import x00.a_2
import java.util.concurrent.Callable

/**
 * Holds the collaborators read by navigate, the static helpers and LaunchResolver. session
 * supplies the tokens and the session date. settings feeds isTabletMode and ResultChainer.
 * loginManager is toggled on each log-in route. profileRepository loads cydador state by id.
 * userStore gates OpenByExternalId. logoutHandler and state are used only when no access token
 * exists.
 */
open class DestinationRouter(
    val state: DestinationState,
    val session: TokenStore,
    val settings: SessionChecker,
    val authenticator: AccountApi,
    val loginManager: ToggleListener,
    val profileRepository: ItemStateResolver,
    val profileStore: ItemLookup,
    val accountRepository: CalendarApi2,
    val logoutHandler: Listener,
    val userStore: AccountSource
) {

    /**
     * Either a single Intent (IntentResult) or an s_2 (StackResult); each branch of
     * resolveDestination chooses one of the two.
     */
    sealed class Result {

        /**
         * toString returns the same fixed text for every instance, so printing a Result never
         * shows the intent's action or extras.
         */
        data class IntentResult(val intent: Intent) : Result() {
            override fun toString(): String = "\u2588\u2588"
        }

        /**
         * Uses the same fixed toString as IntentResult, so the stack's contents never show when a
         * Result is printed.
         */
        data class StackResult(val stack: s_2) : Result() {
            override fun toString(): String = "\u2588\u2588"
        }

        companion object {
            /** IntentResult under the name the questionnaire builds it by. */
            @JvmStatic
            fun StartActivity(intent: Intent): Result = IntentResult(intent)
        }
    }

    /**
     * The helpers take the router as a parameter so that navigate's Callable and LaunchResolver
     * can both call them with the same router.
     */
    companion object {

        /**
         * Builds the screens for a cursor with no session check. Every call reads isTabletMode at
         * least once, because the default main intent is built up front.
         */
        @JvmStatic
        fun resolveDestination(router: DestinationRouter, context: Context, destination: Cursor2): Result {
            // Default main screen with no tab. Only Idle, Cydador, SyriTor and PostPayment use
            // it, but it is built for every cursor.
            val intent = MainIntents.create(context, router.isTabletMode())
            // This when has no else branch, so adding a Cursor2 subtype stops it compiling until a
            // branch for the new type is added.
            return when (destination) {
                is Cursor2.OpenByExternalId -> {
                    // The main screen on the Chats tab goes in first, then the external-id post
                    // screen, whose Configuration carries the cursor's id and name.
                    MainIntents.create(context, router.isTabletMode(), MainTab.Chats)
                        .let {
                            StackResult(s_2(context).apply {
                                i += it
                                i += withPackage(
                                    Intent("action.launch.openpostbyexternalid"),
                                    context
                                ).putExtra(
                                    "arg.openpostbyexternalid.configuration",
                                    Configuration(destination.id, destination.name)
                                )
                            })
                        }
                }
                is Cursor2.Home -> {
                    // Home and Browse build the same one-intent stack: the main screen with a null
                    // tab.
                    MainIntents.create(context, router.isTabletMode(), null)
                        .let {
                            StackResult(s_2(context).apply {
                                i += it
                            })
                        }
                }
                is Cursor2.Browse -> {
                    // Identical to the Home branch; a change to one does not carry over to the
                    // other.
                    MainIntents.create(context, router.isTabletMode(), null)
                        .let {
                            StackResult(s_2(context).apply {
                                i += it
                            })
                        }
                }
                is Cursor2.Idle -> {
                    // Idle is the only branch that returns a bare IntentResult of the default main
                    // screen rather than a stack.
                    IntentResult(intent)
                }
                is Cursor2.Verification -> {
                    // Onboarding in SIGN_UP mode is added first, then verification. Verification
                    // takes id as the code, name as the email and label as the phone. navigate's
                    // own Verification branch returns only the verification intent, without this
                    // onboarding entry.
                    StackResult(s_2(context).apply {
                        i += withPackage(
                            Intent("action.launch.onboarding"),
                            context
                        ).putExtra("arg.onboarding.configuration", Receipt(AuthAction.SIGN_UP))
                        i += build(
                            "action.launch.verification",
                            context,
                            "arg.verification.code",
                            destination.id,
                            "arg.verification.email",
                            destination.name
                        ).putExtra("arg.verification.phone", destination.label)
                    })
                }
                is Cursor2.OfferPostDetails -> {
                    // On tablet the stack is tile, then explore with Alert.Notice built from the
                    // cursor's id, then offer details. On phone it is the main screen on the
                    // Explore action type, then offer details. Both forms carry the same
                    // Reminder(id, timestamp, label).
                    val isTabletMode = router.isTabletMode()

                    if (isTabletMode) {
                        StackResult(s_2(context).apply {
                            i += IntentUtils.createIntent("action.launch.tile", context)
                            i += withPackage(
                                Intent("action.launch.explore"),
                                context
                            ).putExtra("arg.explore.configuration", Alert.Notice(destination.id))
                            i += withPackage(
                                Intent("action.launch.offerpostdetails"),
                                context
                            ).putExtra(
                                "arg.offerdetails.configuration",
                                Reminder(destination.id, destination.timestamp, destination.label)
                            )
                        })
                    } else {
                        StackResult(s_2(context).apply {
                            i += IntentUtils.createIntent("action.launch.main", context)
                                .putExtra("arg.main.actiontype", MainTab.Explore)
                            i += withPackage(
                                Intent("action.launch.offerpostdetails"),
                                context
                            ).putExtra(
                                "arg.offerdetails.configuration",
                                Reminder(destination.id, destination.timestamp, destination.label)
                            )
                        })
                    }
                }
                is Cursor2.OfferSelected -> {
                    // Builds exactly the same stacks as the OfferPostDetails branch, from the same
                    // three fields.
                    val isTabletMode = router.isTabletMode()

                    if (isTabletMode) {
                        StackResult(s_2(context).apply {
                            i += IntentUtils.createIntent("action.launch.tile", context)
                            i += withPackage(
                                Intent("action.launch.explore"),
                                context
                            ).putExtra("arg.explore.configuration", Alert.Notice(destination.id))
                            i += withPackage(
                                Intent("action.launch.offerpostdetails"),
                                context
                            ).putExtra(
                                "arg.offerdetails.configuration",
                                Reminder(destination.id, destination.timestamp, destination.label)
                            )
                        })
                    } else {
                        StackResult(s_2(context).apply {
                            i += IntentUtils.createIntent("action.launch.main", context)
                                .putExtra("arg.main.actiontype", MainTab.Explore)
                            i += withPackage(
                                Intent("action.launch.offerpostdetails"),
                                context
                            ).putExtra(
                                "arg.offerdetails.configuration",
                                Reminder(destination.id, destination.timestamp, destination.label)
                            )
                        })
                    }
                }
                is Cursor2.Cydador -> {
                    // The default main intent is added first, then the cydador view keyed by
                    // Token(id).
                    StackResult(s_2(context).apply {
                        i += intent
                        i += withPackage(
                            Intent("action.launch.padoqview"),
                            context
                        ).putExtra("arg.padoqview.configuration", Token(destination.id))
                    })
                }
                is Cursor2.NonMemberCydador -> {
                    // The second Toggle argument follows the mode: true on tablet, false on phone.
                    // The third is true in both. For example, id 7 on a phone gives Toggle(7,
                    // false, true) above the main screen on Explore.
                    val isTabletMode = router.isTabletMode()

                    if (isTabletMode) {
                        StackResult(s_2(context).apply {
                            i += IntentUtils.createIntent("action.launch.tile", context)
                            i += withPackage(
                                Intent("action.launch.explore"),
                                context
                            ).putExtra("arg.explore.configuration", Alert.Silent)
                            i += withPackage(
                                Intent("action.launch.nonmemberpadoq"),
                                context
                            ).putExtra(
                                "arg.nonmemberpadoq.configuration",
                                Toggle(destination.id, true, true)
                            )
                        })
                    } else {
                        StackResult(s_2(context).apply {
                            i += IntentUtils.createIntent("action.launch.main", context)
                                .putExtra("arg.main.actiontype", MainTab.Explore)
                            i += withPackage(
                                Intent("action.launch.nonmemberpadoq"),
                                context
                            ).putExtra(
                                "arg.nonmemberpadoq.configuration",
                                Toggle(destination.id, false, true)
                            )
                        })
                    }
                }
                is Cursor2.SyriTor -> {
                    // Members are added above the cydador view for the same id.
                    StackResult(s_2(context).apply {
                        // Starts with the default main intent, the same as the Cydador branch.
                        i += intent
                        i += withPackage(
                            Intent("action.launch.padoqview"),
                            context
                        ).putExtra("arg.padoqview.configuration", Token(destination.id))
                        i += withPackage(
                            Intent("action.launch.syritor"),
                            context
                        ).putExtra("arg.syritor.configuration", Toggle2(destination.id, true))
                    })
                }
                is Cursor2.PostPayment -> {
                    // The payment post is added above the cydador view for the same id.
                    StackResult(s_2(context).apply {
                        i += intent
                        i += withPackage(
                            Intent("action.launch.padoqview"),
                            context
                        ).putExtra("arg.padoqview.configuration", Token(destination.id))
                        // The cast to Parcelable? makes Kotlin pick the Parcelable overload of
                        // putExtra.
                        i += withPackage(
                            Intent("action.launch.postwithpayment"),
                            context
                        ).putExtra(
                            "arg.postwithpayment.configuration",
                            Destination.ResolvedDestination(destination.id, destination.name, destination.label) as Parcelable?
                        )
                    })
                }
                is Cursor2.Chat -> {
                    StackResult(s_2(context).apply {
                        // Unlike Idle and Cydador, Chat builds its own main intent on the Chats
                        // tab rather than using the tab-less default.
                        i += MainIntents.create(context, router.isTabletMode(), MainTab.Chats)
                        i += withPackage(
                            Intent("action.launch.chat"),
                            context
                        ).putExtra(
                            "arg.chat.configuration",
                            PaymentSource.TokenSource(destination.id, destination.name) as Parcelable?
                        )
                    })
                }
                is Cursor2.ExploreOffer -> {
                    // The bottom of the stack depends on the mode; the offer details entry on top
                    // does not.
                    val isTabletMode = router.isTabletMode()
                    StackResult(s_2(context).apply {
                        if (isTabletMode) {
                            i += IntentUtils.createIntent("action.launch.tile", context)
                            i += withPackage(
                                Intent("action.launch.explore"),
                                context
                            ).putExtra(
                                "arg.explore.configuration",
                                if (destination.label != null && !destination.label.isBlank()) Alert.Notice(destination.label) else Alert.Silent
                            )
                        } else {
                            i += IntentUtils.createIntent("action.launch.main", context)
                                .putExtra("arg.main.actiontype", MainTab.Explore)
                        }
                        when {
                            // A non-null note selects the Notice(label, id, note) form of the
                            // details. Without a note, details are built from Sample(count, id).
                            destination.note != null -> {
                                i += withPackage(
                                    Intent("action.launch.offerpostdetails"),
                                    context
                                ).putExtra(
                                    "arg.offerdetails.configuration",
                                    Notice(destination.label, destination.id, destination.note)
                                )
                            }
                            else -> {
                                i += withPackage(
                                    Intent("action.launch.offerpostdetails"),
                                    context
                                ).putExtra(
                                    "arg.offerdetails.configuration",
                                    Sample(destination.count, destination.id)
                                )
                            }
                        }
                    })
                }
            }
        }

        /**
         * Called from navigate when the refresh errors or no refresh token exists.
         * loginManager.onToggle(false, true) runs on every call, before the intent is built.
         */
        @JvmStatic
        fun logInDestination(router: DestinationRouter, context: Context): Result {
            router.loginManager.onToggle(false, true)
            // The onboarding screen opens in LOG_IN mode here, whereas resolveDestination's
            // Verification stack uses SIGN_UP.
            return IntentResult(
                withPackage(
                    Intent("action.launch.onboarding"),
                    context
                ).putExtra("arg.onboarding.configuration", Receipt(AuthAction.LOG_IN))
            )
        }
    }

    /**
     * Runs the session check inside a Callable. LaunchResolver gets the same context and
     * destination, so it can replace that Result for cydador-related cursors.
     */
    fun navigate(context: Context, destination: Cursor2): v_2<Result> {

        // The Callable's body can block its thread at the refresh wait below, so it has to run off
        // any thread that must not block.
        return k_2(o_2(Callable<Result> {
            when (destination) {
                is Cursor2.Verification -> {
                    // Verification skips every token check, so it opens even when no session
                    // exists.
                    a_2.a.a("Launch verification destination")
                    build(
                        "action.launch.verification",
                        context,
                        "arg.verification.code",
                        destination.id,
                        "arg.verification.email",
                        destination.name
                    ).putExtra("arg.verification.phone", destination.label)
                        .let { IntentResult(it) }
                }
                else -> {
                    a_2.a.a("Continue: $destination")
                    // Only whether an access token exists is checked here; its value is never
                    // used.
                    val sessionToken = session.getAccessToken()
                    val existingSession = sessionToken != null
                    when {
                        existingSession -> {
                            val refreshToken = session.getRefreshToken()
                            val sessionDate = session.getSessionDate()
                            // Being within date means the session date is more than 5 s after now,
                            // or no date is stored. For example, a date 10 000 ms ahead gives
                            // 10000 - 5000 = 5000 > 0, which is active. A date 3 000 ms ahead
                            // gives -2000, so it is treated as out of date and the refresh branch
                            // runs.
                            val withinDate =
                                sessionDate == null || sessionDate.time - 5000 > System.currentTimeMillis()
                            val activeSession = withinDate

                            when {
                                // An active session goes straight to the cursor's screens;
                                // LaunchResolver may still replace this result.
                                activeSession -> {
                                    a_2.a.a("Access token within date. ")
                                    resolveDestination(this, context, destination)
                                }
                                // Reached only when the session is out of date; the refresh token
                                // decides between trying authenticator.logout and logging in.
                                refreshToken != null -> {
                                    a_2.a.a("Access token out of date, try a refresh.")
                                    // The outcome of authenticator.logout(refreshToken) alone
                                    // chooses the route below, and nothing it emits is read.
                                    val refresh = authenticator.logout(refreshToken)
                                    val observer = e_2<Any?>()
                                    refresh.b(observer)
                                    // Block until the refresh terminates and keep its error, if any.
                                    val error: Throwable? = if (observer.count != 0L) {
                                        // When count is 0, the wait is skipped and the observer's
                                        // j is read straight away.
                                        try {
                                            observer.await()
                                            observer.j
                                        } catch (e: InterruptedException) {
                                            // After calling d() on the observer, the
                                            // InterruptedException itself becomes the error, so an
                                            // interrupted wait routes to log-in.
                                            observer.d()
                                            e
                                        }
                                    } else {
                                        observer.j
                                    }
                                    // Any error, including an interruption, sends the user to
                                    // log-in instead of the cursor's screens.
                                    if (error != null) {
                                        logInDestination(this, context)
                                    } else {
                                        resolveDestination(this, context, destination)
                                    }
                                }
                                else -> {
                                    logInDestination(
                                        this,
                                        context
                                    )
                                }
                            }
                        }
                        else -> {
                            // Runs on every call that finds no access token, before the next
                            // screen is chosen.
                            logoutHandler.onStart()
                            // Idle is never stored, so a cursor stored earlier stays in
                            // state.current when an Idle launch follows.
                            if (destination != Cursor2.Idle) {
                                state.current = destination
                            }
                            val tutorialSeen = session.session.isAnswered
                            val packageManager = context.packageManager
                            // The tutorial is chosen only when isAnswered is false and an activity
                            // resolves for its action with MATCH_DEFAULT_ONLY. Its destination
                            // extra is always null, and CLEAR_TASK with NEW_TASK starts it in a
                            // fresh task. In every other case the splash screen opens.
                            when {
                                !tutorialSeen && packageManager.resolveActivity(
                                    withPackage(Intent("action.launch.prelogin.onboardingtutorial"), context),
                                    MATCH_DEFAULT_ONLY
                                ) != null -> withPackage(
                                    Intent("action.launch.prelogin.onboardingtutorial"),
                                    context
                                ).putExtra("arg.prelogin.onboardingtutorial.destination", null as Parcelable?)
                                    .addFlags(FLAG_ACTIVITY_CLEAR_TASK or FLAG_ACTIVITY_NEW_TASK)
                                    .let { IntentResult(it) }
                                else -> IntentUtils.createIntent("action.launch.onboarding.splash", context)
                                    .let { IntentResult(it) }
                            }
                        }
                    }
                }
            }
        }), LaunchResolver(this, context, destination))
    }

    // Destinations inside a cydador load its state before their stack is built.
    class LaunchResolver(
        val router: DestinationRouter,
        val context: Context,
        val cursor: Cursor2
    ) : h_2<Result, v_2<Result>> {

        /**
         * Cydador-related cursors may replace the Result from navigate; every other cursor passes it
         * through unchanged.
         */
        override fun apply(result: Result): v_2<Result> {
            // The first branch runs for every cursor outside these five, so navigate's result,
            // including a log-in or onboarding intent, comes back unchanged.
            return when {
                cursor !is Cursor2.Cydador && cursor !is Cursor2.PostPayment && cursor !is Cursor2.NonMemberCydador &&
                    cursor !is Cursor2.ExploreOffer && cursor !is Cursor2.OpenByExternalId -> {
                    q_2(result)
                }
                // ExploreOffer is resolved again here without loading any cydador state.
                cursor is Cursor2.ExploreOffer -> {
                    // Whatever navigate produced for ExploreOffer is thrown away, and the cursor's
                    // own stack is rebuilt here, whatever the session outcome was.
                    q_2(resolveDestination(router, context, cursor))
                }
                else -> {
                    // OpenByExternalId never loads cydador state; every path through this block
                    // returns before the key lookup.
                    if (cursor is Cursor2.OpenByExternalId) {
                        // Checks that an activity answers the external-id action before deciding
                        // whether to rebuild the result.
                        val info = context.packageManager.resolveActivity(
                            withPackage(
                                Intent("action.launch.openpostbyexternalid"),
                                context
                            ), MATCH_DEFAULT_ONLY
                        )
                        if (info != null) {
                            // The result is rebuilt only when the account name is non-null and not
                            // blank. A null, empty or whitespace name keeps navigate's result.
                            return if (!router.userStore.getAccountName().isNullOrBlank()) {
                                q_2(resolveDestination(router, context, cursor))
                            } else {
                                q_2(result)
                            }
                        }
                        // Reached when no activity resolves for the action, and navigate's result
                        // is kept.
                        return q_2(result)
                    }
                    // The key is the id of whichever cydador cursor this is.
                    val key = (cursor as? Cursor2.Cydador)?.id
                        ?: (cursor as? Cursor2.PostPayment)?.id
                        ?: (cursor as Cursor2.NonMemberCydador).id
                    // Loads the cydador state for key, pairs it with the login flag through
                    // ResultChainer, then passes it to LaunchMapper with the same key.
                    router.profileRepository.observeState(key)
                        .j(ResultChainer(
                            this
                        ))
                        .j(LaunchMapper(this, key))
                }
            }
        }
    }

    /** navigate under the name the sign-up questionnaire calls it by. */
    fun resolve(context: Context, destination: Cursor2): v_2<Result> = navigate(context, destination)

    /**
     * The mode is read from settings.isLoggedIn() on each call. One resolveDestination call can
     * read it twice: once for the default intent and again inside the branch.
     */
    fun isTabletMode(): Boolean {
        return settings.isLoggedIn().d()
    }
}
