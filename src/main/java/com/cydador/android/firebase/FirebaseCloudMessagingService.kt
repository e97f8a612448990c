/*
 * Turns incoming Firebase pushes into notifications and forwards token refreshes to the server.
 * onMessageReceived reads the push's data map and either queues a one-shot WorkManager job,
 * passing a Gson JSON string as its only input, or posts a system notification itself for a
 * well-formed viewByExternalId push. onNewToken builds an Rx request from the handler's
 * credentials, account API and sync context, and keeps its subscription in disposables until
 * onDestroy. Both callbacks use the lateinit collaborators, so onCreate must assign them from the
 * app component first.
 */
package com.cydador.android.firebase

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import colors.ColorResolver
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.cydador.android.core.notifications.MessageNotificationData
import com.cydador.android.data.api.responses.models.post.ApiPostType
import com.cydador.android.shared.notifications.NotificationDestinationDispatcher
import com.cydador.android.shared.notifications.NotificationHelper
import com.cydador.android.shared.notifications.PushNotificationData
import com.cydador.android.shared.notifications.workers.ChatNotificationWorker
import com.cydador.android.shared.notifications.workers.NonCydadorNotificationWorker
import com.cydador.android.shared.notifications.workers.ServerNotificationWorker
import com.vitastudent.my.R
import app.component.AppComponent
import app.component.ComponentProvider
import disposables.BoundedBuffer
import app.network.ErrorHandler
import app.group.GroupSyncContext
import app.group.GroupSyncMapper
import app.intents.withPackage
import app.sync2.ItemLookup
import app.sync2.ItemQuery
import com.cydador.android.core.navigation.Destination
import logging.Logger
import androidx.core.app.NotificationCompat.Builder as NotificationBuilder
import common.ApiMappers
import app.notifications2.DefaultNotificationHandler
import app.notifications2.PushNotificationPayload
import app.notification2.NotificationTextBuilder
import notification.NotificationType
import personas.PersonaRepository
import io.reactivex.Completable as ApiRequest
import io.reactivex.SingleSource
import nx.d_2 as ErrorResult
import nx.ResultSingleWrapper
import schedulers.Schedulers
import auth2.TokenStore
import io.reactivex.rxkotlin.subscribeBy
import app.ui3.ToggleListener
import app.mapper.Mappers
import util.Checks
import java.util.Date

/**
 * Chat pushes go to ChatNotificationWorker, viewByExternalId pushes are shown at once, and all
 * other pushes go to the non-cydador or server workers.
 */
internal class FirebaseCloudMessagingService : FirebaseMessagingService() {

    /**
     * Gets validation failures through onError and token-update failures through handle, and is
     * set in onCreate from the component's downloader.
     */
    lateinit var errorReporter: ErrorHandler
    /**
     * Used both to gate push handling, through the access token and session date, and as the
     * credential store inside tokenHandler.
     */
    lateinit var userSession: TokenStore
    /**
     * Gets onToggle(true, true) whenever the token update in onNewToken fails.
     */
    lateinit var tokenRegistrar: ToggleListener
    lateinit var tokenRefreshQueue: PersonaRepository
    /**
     * Supplies the stored tokens, account API and sync context that onNewToken combines into one
     * request.
     */
    lateinit var tokenHandler: FirebaseNewTokenHandler

    /**
     * Holds the token-update subscriptions from onNewToken so that onDestroy can dispose them
     * together.
     */
    private val disposables = BoundedBuffer(0)

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger.tree.log("Remote message received: " + remoteMessage.data)
        // Only these two exact type values take the chat path. Any other value, or a missing type,
        // goes to the else branch.
        if (remoteMessage.data["type"] == "MESSAGE_TEXT" || remoteMessage.data["type"] == "MESSAGE_IMAGE") {
            Logger.tree.log("Messaging received: " + remoteMessage.data)
            // Without an access token a chat push is dropped silently, before the field checks, so
            // nothing is reported.
            if (userSession.getAccessToken() == null) return

            val cydadorId = remoteMessage.data["cydador"]
            // The cydador, chat and sender fields are required, and a missing one is reported and
            // drops the push. Text and image may be null.
            if (cydadorId == null) {
                val error = IllegalArgumentException("Push notification must set cydadorId: " + remoteMessage.data)
                errorReporter.onError(error)
                Logger.tree.warn("Push notification must set cydadorId: " + remoteMessage.data)
                return
            }

            val chatId = remoteMessage.data["chat"]
            if (chatId == null) {
                val error = IllegalArgumentException("Push notification must set chatId: " + remoteMessage.data)
                errorReporter.onError(error)
                Logger.tree.warn("Push notification must set chatId: " + remoteMessage.data)
                return
            }

            val senderId = remoteMessage.data["sender"]
            if (senderId == null) {
                val error = IllegalArgumentException("Push notification must set senderId: " + remoteMessage.data)
                errorReporter.onError(error)
                Logger.tree.warn("Push notification must set senderId: " + remoteMessage.data)
                return
            }

            val text = remoteMessage.data["text"]
            val image = remoteMessage.data["image"]

            // Text and image may still be null here. Gson omits null fields from the JSON by
            // default.
            val messageData = MessageNotificationData(cydadorId, chatId, senderId, text, image)

            // The worker gets the whole message as one JSON string under "chat.notification.data".
            // It has no other input.
            val localNotificationRequest = OneTimeWorkRequestBuilder<ChatNotificationWorker>()
                    .setInputData(Data.Builder()
                            .putString("chat.notification.data", Gson().toJson(messageData))
                            .build())
                    .build()

            WorkManager.getInstance(this)
                    .enqueue(localNotificationRequest)
        } else {

            // FCM fills notification only for pushes that carry a notification payload. Data-only
            // pushes leave it null and go straight to the API path.
            val notification = remoteMessage.notification

            // Becomes true only once a direct notification has been posted. Any other outcome,
            // including a malformed viewByExternalId push, falls through to the API path.
            var handled = false

            if (notification != null) {

                // A direct notification is built only when body is "notification.viewByExternalId"
                // and both cydador and xid are non-blank. Anything else falls through to the API
                // path.
                val destination: Destination.ViewByExternalId? = when (remoteMessage.data["body"]) {
                    "notification.viewByExternalId" -> {
                        val data = remoteMessage.data
                        val cydadorId = data["cydador"]
                        val externalId = data["xid"]
                        Logger.tree.log("Building destination intent for $cydadorId $externalId")
                        // isNullOrBlank rejects whitespace too, so an xid of " " yields a null
                        // destination.
                        if (!cydadorId.isNullOrBlank() && !externalId.isNullOrBlank())
                            Destination.ViewByExternalId(cydadorId, externalId)
                        else null
                    }
                    else -> null
                }
                if (destination != null) {

                    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                    val cydadorId = destination.cydador!!
                    // Because the id comes from cydadorId, a later push for the same cydador replaces
                    // the earlier notification. The same id is also used as the PendingIntent
                    // request code.
                    val notificationId = Mappers.stableIntId(cydadorId)

                    val destinationIntent: Intent = Intent(this, NotificationDestinationDispatcher::class.java)
                            .putExtra(NotificationDestinationDispatcher.getDestinationAction(this), destination)
                            .withPackage(this)

                    // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with the same request
                    // code. Tapping an older notification for this cydador therefore never opens
                    // stale extras.
                    val destinationPendingIntent = PendingIntent.getActivity(this,
                            notificationId,
                            destinationIntent,
                            PendingIntent.FLAG_CANCEL_CURRENT)

                    // If the push names no channel, "miscellaneous_notifications" is used.
                    val notificationBuilder = NotificationBuilder(this, notification.channelId ?: "miscellaneous_notifications")
                    // Together with the shared notificationId, setOnlyAlertOnce lets a second push
                    // for the same cydador update the visible notification without alerting again.
                    notificationBuilder.setSmallIcon(R.drawable.ic_push_notification)
                            .setColor(ColorResolver.getColor(this, R.color.colorAccent))
                            .setCategory(NotificationCompat.CATEGORY_SOCIAL)
                            .setContentTitle(notification.title)
                            .setContentText(notification.body)
                            .setAutoCancel(true)
                            .setOnlyAlertOnce(true)
                            .setPriority(NotificationCompat.PRIORITY_MAX)

                    // Count, sound and vibration are applied only when the push's notification
                    // payload carries them.
                    notification.notificationCount?.let { notificationBuilder.setNumber(it) }
                    notification.sound?.let { notificationBuilder.setSound(Uri.parse(it)) }
                    notification.vibrateTimings?.let { notificationBuilder.setVibrate(it) }
                    if (destinationPendingIntent != null)
                        notificationBuilder.setContentIntent(destinationPendingIntent)

                    // Posting with an id that is already showing replaces that notification rather
                    // than adding another.
                    notificationManager.notify(notificationId, notificationBuilder.build())

                    handled = true

                }

            }

            if (!handled) {

                Logger.tree.log("Api Push notification received: " + remoteMessage.data)

                // Both gates must pass. For example, a session date one hour in the past gives
                // after(now) false, and a missing date gives null. Neither equals true, so the
                // push is dropped without a report.
                if (userSession.getAccessToken() == null) return
                if (userSession.getSessionDate()?.after(Date()) != true) return

                // An unrecognised body becomes UNKNOWN, which takes the cydador path below and so
                // needs cydadorName.
                val type = remoteMessage.data["body"]?.let { ApiMappers.toNotificationKind(it) } ?: NotificationType.UNKNOWN
                // The cydador id is read from "cydadorName", not from "cydador" as it is for chat
                // pushes.
                val cydadorId = remoteMessage.data["cydadorName"]


                // These two types need neither cydadorName nor memberName. Their external id is read
                // from "xId", not "xid".
                if (type == NotificationType.APP_MESSAGE || type == NotificationType.EXTERNAL_POST) {

                    // Notification received is for the non cydador

                    val pushData = PushNotificationPayload(type,
                            Date(remoteMessage.sentTime),
                            cydadorId,
                            remoteMessage.data["title"],
                            remoteMessage.data["text"],
                            remoteMessage.data["uri"],
                            remoteMessage.data["xId"])

                    // The payload goes as JSON under "nonpadoq.notification.data". Its cydadorId,
                    // read from "cydadorName", may be null for these types.
                    val localNotificationRequest = OneTimeWorkRequestBuilder<NonCydadorNotificationWorker>()
                            .setInputData(Data.Builder()
                                    .putString("nonpadoq.notification.data", Gson().toJson(pushData))
                                    .build())
                            .build()

                    WorkManager.getInstance(this)
                            .enqueue(localNotificationRequest)

                    // This return keeps APP_MESSAGE and EXTERNAL_POST away from the cydadorId and
                    // memberName checks below.
                    return

                } else {
                    // Notification received is for a specific cydador
                    if (cydadorId == null) {
                        // Past this branch cydadorId is smart-cast to non-null, because both paths
                        // that could leave it null have returned.
                        val error = IllegalArgumentException("Push notification must set cydadorId: " + remoteMessage)
                        errorReporter.onError(error)
                        Logger.tree.warn("Push notification must set cydadorId: " + remoteMessage)
                        return
                    }
                }

                val memberName = remoteMessage.data["memberName"]
                // JOIN_CYDADOR is the only type that may omit memberName.
                if (type != NotificationType.JOIN_CYDADOR && memberName == null) {
                    val error = IllegalArgumentException("Push notification must set memberName: " + remoteMessage)
                    errorReporter.onError(error)
                    Logger.tree.warn("Push notification must set memberName: " + remoteMessage)
                    return
                }

                // sentTime is the FCM send time in epoch milliseconds, so the date records when
                // the server sent the push, not when it arrived.
                val date = Date(remoteMessage.sentTime)

                val displayName = remoteMessage.data["displayName"]
                val postId = remoteMessage.data["postId"]
                val postUri = remoteMessage.data["postUri"]
                val parentPostId = remoteMessage.data["parentPostId"]
                val parentPostUrl = remoteMessage.data["parentPostUrl"]

                // A missing amount stays null. Non-integer text such as "12.50" makes toInt throw
                // NumberFormatException.
                val amount = remoteMessage.data["amount"]?.toInt()
                val currency = remoteMessage.data["currency"]
                // postType is mapped only when the key is present, otherwise it stays null.
                val postType = remoteMessage.data["postType"]?.let { ApiPostType.from(it).toDomain() }
                val title = remoteMessage.data["title"]

                val pushData = PushNotificationData(type, date, cydadorId, memberName, displayName,
                        postId, postUri, parentPostId, parentPostUrl,
                        amount, currency, postType, title)

                // The full server payload goes to ServerNotificationWorker as JSON under
                // "server.notification.data".
                val localNotificationRequest = OneTimeWorkRequestBuilder<ServerNotificationWorker>()
                        .setInputData(Data.Builder()
                                .putString("server.notification.data", Gson().toJson(pushData))
                                .build())
                        .build()

                WorkManager.getInstance(this)
                        .enqueue(localNotificationRequest)
            }
        }
    }

    /**
     * Runs the token update on Schedulers.io. Failures are reported and trigger tokenRegistrar.
     * Success and the no-op case have no handler.
     */
    override fun onNewToken(token: String) {
        Logger.tree.log("Received new token")
        // A null stored token also skips the update. For example, stored null with new "b" sends
        // nothing, stored "a" with new "a" sends nothing, and stored "a" with new "b" sends the
        // update.
        val handler = tokenHandler
        // Only a token that differs from the stored one is sent to the server
        val request: ApiRequest = if (handler.credentials.getFirebaseToken() != null && handler.credentials.getFirebaseToken() != token) {
            val refreshToken = handler.credentials.getRefreshToken()
            if (refreshToken == null) {
                ErrorResult(FirebaseNewTokenHandler.NoRefreshAvailableException())
            } else {
                // The server update runs first. Only after it completes is the token written to
                // each of the current user's padoqs through GroupSyncMapper.
                val registration = handler.tokenApi.changePassword(refreshToken, token)
                val syncContext = handler.tokenRepository
                @Suppress("UNCHECKED_CAST")
                val storedToken = syncContext.settings.getStorageList().flatMap { GroupSyncMapper(syncContext, token).apply(it) as SingleSource<Any> }
                // If the server update fails, andThen never subscribes the storage update, and the
                // error goes to onError below.
                registration.andThen(ResultSingleWrapper(storedToken))
            }
        } else {
            nx.c_2.i
        }

        // Because of subscribeOn, the network and database work starts off the thread that
        // delivered the token.
        val subscription = request.subscribeOn(Schedulers.io)
                .subscribeBy(onError = {
                    errorReporter.handle(it)
                    tokenRegistrar.onToggle(true, true)
                })
        // The subscription is kept until onDestroy disposes the whole buffer.
        disposables.add(subscription)
    }

    /**
     * Runs before any message or token callback, because those read the lateinit fields assigned
     * here.
     */
    override fun onCreate() {
        super.onCreate()

        val context = applicationContext
        val coreComponent = if (context is ComponentProvider) {
            context.provideComponent()
        } else {
            Logger.tree.error("Components not injected as applicationContext does not implement CoreComponentProvider")
            null
        }

        // With no component the method returns early, and the lateinit fields stay unassigned. A
        // later push or token callback would then throw UninitializedPropertyAccessException.
        if (coreComponent == null) {
            return
        }

        Checks.requireInstance(coreComponent, AppComponent::class.java)

        errorReporter = coreComponent.downloader
        userSession = coreComponent.permissionChecker
        tokenRegistrar = coreComponent.imageCache
        tokenRefreshQueue = PersonaRepository()
        // permissionChecker serves as both userSession and the handler's credentials, so the gates
        // and the token comparison read the same store.
        tokenHandler = FirebaseNewTokenHandler(coreComponent.downloader,
                coreComponent.accountRepository, GroupSyncContext(coreComponent.database, coreComponent.connectivityMonitor, coreComponent.profileRepository),
                coreComponent.permissionChecker)
        NotificationHelper(coreComponent.context,
                ItemQuery(coreComponent.database, 0),
                ItemLookup(coreComponent.database),
                coreComponent.connectivityMonitor,
                coreComponent.database,
                PersonaRepository(),
                NotificationTextBuilder(),
                coreComponent.downloader,
                DefaultNotificationHandler(coreComponent.context))
    }

    /**
     * Disposes the buffer holding the token-update subscriptions when the service is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()

        disposables.dispose()
    }

}
