/*
 * Acts as a screen-less activity that turns a notification tap into navigation. onCreate reads up
 * to four extras: a URL, push data, message data or an explicit Destination. A URL opens directly
 * in a Custom Tab. Otherwise a callable picks a Destination, and a DestinationDispatcher built
 * from the application component resolves it to an activity stack or a single intent. The activity
 * always finishes at the end of onCreate, whether navigation succeeded, failed or was a URL.
 */
package com.cydador.android.shared.notifications

import postactions.PostActionsConverter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import com.cydador.android.core.notifications.MessageNotificationData
import com.vitastudent.my.R
import app.component.ComponentProvider
import disposables.BoundedBuffer
import com.cydador.android.core.navigation.Destination
import com.cydador.android.core.navigation.DestinationDispatcher
import app.launch.DestinationRouter
import app.links.CustomTabs
import logging.Logger
import app.network.ErrorHandler
import notification.NotificationType.*
import app.notifications.MessageReceiver
import operators.CallableSingle
import persona.PersonaRepository
import app.group.repository.GroupLookup
import app.notifications2.PushNotificationReceiver
import schedulers.Schedulers
import app.session2.SessionChecker
import app.sync2.ItemLookup
import app.sync2.ItemStateResolver
import java.util.concurrent.Callable

class NotificationDestinationDispatcher : Activity() {

    /**
     * Assigned only in the non-URL branch, before the destination callable runs, so the
     * unhandled-type branch can report through it.
     */
    lateinit var navigator: ErrorHandler
    /**
     * Holds the same DestinationDispatcher instance that performs the navigation below.
     */
    lateinit var destinationResolver: DestinationRouter
    lateinit var pendingDestination: PersonaRepository
    /**
     * Disposed in onDestroy.
     */
    val disposables = BoundedBuffer(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each extra is cast with as?, so a missing or differently typed value becomes null
        // instead of throwing.
        val data = intent.getParcelableExtra<Parcelable>(PushNotificationReceiver.getDataExtraKey(this)) as? PushNotificationData
        val messageData = intent.getParcelableExtra<Parcelable>(MessageReceiver.getActionName(this)) as? MessageNotificationData
        val destination = intent.getParcelableExtra<Parcelable>(getDestinationAction(this)) as? Destination
        val url = intent.getStringExtra("extra.notificationdestinationdispatcher.uri")
        // A URL takes precedence over every other extra and bypasses destination resolution
        // entirely.
        if (url != null) {
            CustomTabs.launch(this, Uri.parse(url), R.color.colorPrimary)
        } else {
            val application = applicationContext

            // The component supplies every collaborator of the dispatcher, so there is no fallback
            // when the application lacks it.
            if (application !is ComponentProvider) {
                throw IllegalStateException("The application context you have passed does not implement CoreComponentProvider")
            }
            val component = (application as ComponentProvider).provideComponent()

            navigator =  component.getDownloader()
            // Builds the dispatcher from component services; the two GroupLookup instances differ
            // only in their second argument, 0 and 1.
            val startTabCoordinator = DestinationDispatcher(
                component.getCacheManager(),
                component.getPermissionChecker(),
                SessionChecker(component.getWorkManager()),
                component.getAccountRepository(),
                component.getImageCache(),
                ItemStateResolver(
                    GroupLookup(component.getConnectivityMonitor(), 0),
                    GroupLookup(component.getConnectivityMonitor(), 1),
                    PostActionsConverter(component.getPermissionChecker())
                ),
                ItemLookup(component.getDatabase()),
                component.getUserRepository(),
                component.getCrashReporter(),
                component.getWorkManager()
            )

            destinationResolver = startTabCoordinator

            pendingDestination = PersonaRepository()

            // Push data wins over message data, which wins over an explicit Destination; with none
            // of the three the result is Destination.Default.
            val destinationCallable = Callable {
                if (data != null) {
                    when {
                        // Branch order matters. MEMBERSHIP_REQUEST and the cydador-level types are
                        // matched before the parent-post check, so they always open the cydador.
                        // This holds even when a parent post is present.
                        data.type == MEMBERSHIP_REQUEST ->
                            Destination.Membership(
                                data.cydadorId
                            )
                        data.type in listOf(
                            MADE_ADMIN, MEMBERSHIP_ACCEPTED, POST_REMOVED, TREASURER_REQUEST, ADVERT_OFFERED, ADVERT_FINISHED, AWARD_RECEIVED, JOIN_CYDADOR, UNKNOWN
                        ) -> {
                            Destination.Cydador(
                                data.cydadorId
                            )
                        }
                        // Reached only for types not matched above; both parent fields must be
                        // non-null. For example, a POST_COMMENT with parentPostId "p1" opens
                        // Post(cydadorId, "p1", parentPostUri, postId) rather than the single-post
                        // form below.
                        data.parentPostId != null && data.parentPostUri != null -> {
                            Destination.Post(
                                data.cydadorId,
                                data.parentPostId,
                                data.parentPostUri,
                                data.postId
                            )
                        }
                        data.type in listOf(
                            EVENT_INVITE, PAYMENT_REMINDER, PAYMENT_REJECTED, PAYMENT_FAILED, PAYMENT_REQUESTED, PAYMENT_RECEIVED, EVENT_ACCEPTED, POST_COMMENT, POLL_POSTED, POLL_RESPONSE, ADMIN_POST, POLL_CLOSED, MEMBER_POST, POST_REPORTED, POST_REACTION, MENTION
                        ) -> {
                            // Post-type notifications without a postId fall back to the cydador
                            // screen.
                            if (data.postId != null) {
                                Destination.Post(
                                    data.cydadorId,
                                    data.postId,
                                    data.postUri
                                )
                            } else {
                                Destination.Cydador(data.cydadorId)
                            }
                        }
                        else -> {
                            // Types in none of the lists are reported through the ErrorHandler and
                            // logged, and still navigate to Default rather than failing.
                            navigator.onError(
                                UnhandledNotificationException(
                                    data
                                )
                            )
                            Logger.instance.info("No where to go for this notification type: ${data.type}")
                            Destination.Default
                        }
                    }
                } else if (messageData != null) {
                    // A message notification always maps to a chat, keyed by its cydador and chat
                    // ids.
                    Destination.Chat(
                        messageData.cydadorId,
                        messageData.chatId
                    )
                } else {
                    destination ?: Destination.Default
                }
            }


            // The callable and navigate run on the io scheduler, while blockingGet holds onCreate
            // until the result arrives. The start calls in this block therefore run on the calling
            // thread before finish.
            CallableSingle(
                destinationCallable
            )
                .flatMap { destination -> startTabCoordinator.navigate(this, destination) }
                .subscribeOn(Schedulers.io)
                .apply {
                    try {
                        when (val result = blockingGet()) {
                            is DestinationDispatcher.DestinationDispatchResult.StackResult -> {
                                // A stack result launches its whole back stack at once.
                                result.stack.startActivities()
                            }
                            is DestinationDispatcher.DestinationDispatchResult.IntentResult -> {
                                // CLEAR_TOP brings an existing instance of the target to the top
                                // of its task, removing the activities above it.
                                startActivity(result.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                            }
                        }
                    } catch (e: Exception) {
                        Logger.instance.error(e, "Failed to launch destination")
                        Toast.makeText(this@NotificationDestinationDispatcher, R.string.link_dispatch_error, Toast.LENGTH_LONG)
                            .show()
                    }
                }
        }
        // Runs on every path, so the activity never stays on screen.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    /**
     * PushNotificationData.toString returns a fixed string, so this message carries none of the
     * notification's field values.
     */
    class UnhandledNotificationException(
        data: PushNotificationData) :
        Exception("Unable to launch pending intent for: $data")

    companion object {

        @JvmField
        val DEFAULT_FLAGS: Int = 0

        /**
         * Builds the key for the Destination extra from the package name; for example, package
         * "com.example" gives "com.example.destination".
         */
        @JvmStatic
        fun getDestinationAction(context: Context) = "${context.applicationContext.packageName}.destination"
    }
}
