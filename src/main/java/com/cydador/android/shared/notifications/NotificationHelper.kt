/*
 * Sets up the app's notification channels and resolves per-type grouping names for notifications.
 * On Android O and later, constructing it registers one channel group and eight channels in it.
 * loadIcon loads an avatar, optionally cropped to a circle, into a notification's RemoteViews.
 * getGroupId maps each NotificationType to one of three strings: a package-style group key, a
 * channel id or a localized summary title. The channel ids it returns match channels created in
 * init.
 */
package com.cydador.android.shared.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.NotificationManager.IMPORTANCE_DEFAULT
import android.app.NotificationManager.IMPORTANCE_HIGH
import android.app.NotificationManager.IMPORTANCE_LOW
import android.content.Context
import android.os.Build
import android.widget.RemoteViews
import androidx.annotation.StringRes
import api.ContentApi
import api.StorageApi
import com.vitastudent.my.R
import executor.CallbackExecutors
import images.ImageLoader
import app.network.ErrorHandler
import notification.NotificationType
import options.ImageOptions
import persona.PersonaRepository
import app.notifications2.DefaultNotificationHandler
import app.sync2.ItemLookup
import app.sync2.ItemQuery
import target.NotificationImageTarget
import app.notification2.NotificationTextBuilder
import transform.CacheStrategy
import transform.CircleTransformation

class NotificationHelper(
    val context: Context,
    val messageMapper: ItemQuery,
    val avatarLoader: ItemLookup,
    val channelRepository: ContentApi,
    val notificationStore: StorageApi,
    val clock: PersonaRepository,
    val textBuilder: NotificationTextBuilder,
    val settingsStore: ErrorHandler,
    val analytics: DefaultNotificationHandler
) {

    /**
     * Resolved once at construction and used by init to register the group and channels.
     */
    val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    init {
        // Channel and channel-group APIs exist only from API 26, so older devices get no channels.
        // Re-registering an existing id keeps that channel's importance, so edits to the
        // importances below reach only fresh installs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The group title is formatted with the plural community noun capitalised, for example
            // "groups" becomes "Groups".
            notificationManager.createNotificationChannelGroup(
                NotificationChannelGroup(
                    "all_padoqs",
                    context.getString(
                        R.string.notifications_all_padoqs_group,
                        context.getString(R.string.community_noun_plural).replaceFirstChar { it.uppercase() }
                    )
                )
            )
            // These ids are the strings getGroupId returns when showOneNotification is set;
            // cydador_messages is the only one it never returns.
            notificationManager.createNotificationChannels(
                listOf(
                    createChannel(
                        "admin_posts",
                        R.string.notifications_all_padoqs_admin_posts,
                        IMPORTANCE_LOW
                    ),
                    createChannel(
                        "payments",
                        R.string.notifications_all_padoqs_payments,
                        IMPORTANCE_DEFAULT
                    ),
                    createChannel(
                        "cydador_messages",
                        R.string.cydador_notifications_settings_messages,
                        IMPORTANCE_HIGH
                    ),
                    createChannel(
                        "posts",
                        R.string.notifications_all_padoqs_posts,
                        IMPORTANCE_LOW
                    ),
                    createChannel(
                        "events",
                        R.string.notifications_all_padoqs_events,
                        IMPORTANCE_DEFAULT
                    ),
                    createChannel(
                        "membership",
                        R.string.notifications_all_padoqs_membership,
                        IMPORTANCE_DEFAULT
                    ),
                    createChannel(
                        "adverts",
                        R.string.notifications_all_padoqs_adverts,
                        IMPORTANCE_LOW
                    ),
                    createChannel(
                        "miscellaneous_notifications",
                        R.string.notifications_all_padoqs_miscellaneous,
                        IMPORTANCE_LOW
                    )
                )
            )
        }
    }

    /**
     * Each channel joins the "all_padoqs" group, which must already be registered, as init does
     * just before; channels here also show a launcher badge.
     */
    fun createChannel(
        id: String,
        @StringRes title: Int,
        importance: Int
    ) = NotificationChannel(
        id,
        context.getString(title),
        importance
    ).apply {
        group = "all_padoqs"
        setShowBadge(true)
    }

    /**
     * A null personImageURI falls back to the profile placeholder drawable. The target then writes
     * the bitmap into viewID of the given RemoteViews and notification id.
     */
    fun loadIcon(imageLoader: ImageLoader, viewID: Int, remoteViews : RemoteViews, notification: Notification, notificationId : Int, personImageURI : String?, isRoundIcon : Boolean = true){
        val target = NotificationImageTarget(context, viewID, remoteViews, notification, notificationId)
        val ntitle = imageLoader.asBitmap()

        val request = if(isRoundIcon){
            // The round variant adds a circle transformation under the circle cache strategy
            // before loading.
            ntitle.apply(ImageOptions().transform(CacheStrategy.CIRCLE_STRATEGY, CircleTransformation())).load(personImageURI ?: R.drawable.ic_profile_placeholder)
        }else{
            ntitle.load(personImageURI ?: R.drawable.ic_profile_placeholder)
        }
        // The result is delivered on the main-thread executor.
        request.into(target, null, request, CallbackExecutors.MAIN_THREAD)
    }


    /**
     * The group names of a type as the display tasks ask for them: isSummary the group key that
     * bundles the children, isChild the channel id, isSticky the summary's title.
     */
    fun NotificationType.getGroupId(isSummary: Boolean = false, isChild: Boolean = false, isSticky: Boolean = false): String =
        getGroupId(this@NotificationHelper, this, showOneNotification = isChild, multiCydador = isSummary, showAllPadoqs = isSticky)

    /**
     * As Kotlin objects, these exceptions are single instances, so each keeps the stack trace
     * captured when it was first created.
     */
    object NotificationDisplayCancelled : Exception()

    object SenderIsCurrentUser : Exception()

    companion object {

        // For each type family, multiCydador is checked first, then showOneNotification; with both
        // false, the localized summary title is returned. For example, PAYMENT_FAILED gives
        // "com.vitastudent.my.paymentposts" when multiCydador is true, "payments" when only
        // showOneNotification is true, and the payment summary string otherwise.
        @JvmStatic
        fun getGroupId(helper: NotificationHelper, type: NotificationType, showOneNotification: Boolean = false, multiCydador: Boolean = false, showAllPadoqs: Boolean): String {
            return when (type) {

                // Membership-related types, including admin and treasurer changes and awards,
                // share the membership channel.
                NotificationType.MEMBERSHIP_REQUEST, NotificationType.MEMBERSHIP_ACCEPTED
                , NotificationType.MADE_ADMIN
                , NotificationType.TREASURER_REQUEST
                , NotificationType.JOIN_CYDADOR
                , NotificationType.AWARD_RECEIVED -> {
                    if (multiCydador) {
                        "com.vitastudent.my.memberships"
                    } else if (showOneNotification) {
                        "membership"
                    } else {
                        helper.context.getString(R.string.notification_group_summary_membership)
                    }
                }

                // POST_REMOVED and POST_REPORTED group with ordinary post activity here.
                NotificationType.POST_COMMENT, NotificationType.POST_REMOVED, NotificationType.POST_REPORTED, NotificationType.POST_REACTION,
                NotificationType.MEMBER_POST,NotificationType.POLL_POSTED,NotificationType.POLL_RESPONSE
                -> {
                    if (multiCydador) {
                        "com.vitastudent.my.posts"
                    } else if (showOneNotification) {
                        "posts"
                    } else {
                        helper.context.getString(R.string.notification_group_summary_posts)
                    }
                }

                NotificationType.PAYMENT_REMINDER, NotificationType.PAYMENT_REJECTED, NotificationType.PAYMENT_FAILED,
                NotificationType.PAYMENT_REQUESTED, NotificationType.PAYMENT_RECEIVED -> {
                    if (multiCydador) {
                        "com.vitastudent.my.paymentposts"
                    } else if (showOneNotification) {
                        "payments"
                    } else {
                        helper.context.getString(R.string.notification_group_summary_payment)
                    }
                }
                NotificationType.ADVERT_OFFERED, NotificationType.ADVERT_FINISHED -> {
                    if (multiCydador) {
                        "com.vitastudent.my.adverts"
                    } else if (showOneNotification) {
                        "adverts"
                    } else {
                        helper.context.getString(R.string.notification_group_summary_advert)
                    }
                }
                // ADMIN_POST, POLL_CLOSED and MENTION share the admin_posts channel.
                NotificationType.ADMIN_POST, NotificationType.POLL_CLOSED, NotificationType.MENTION -> {
                    if (multiCydador) {
                        "com.vitastudent.my.adminposts"
                    } else if (showOneNotification) {
                        "admin_posts"
                    } else {
                        helper.context.getString(R.string.notification_group_summary_admin)
                    }
                }
                NotificationType.EVENT_INVITE, NotificationType.EVENT_ACCEPTED -> {
                    if (multiCydador) {
                        "com.vitastudent.my.events"
                    } else if (showOneNotification) {
                        "events"
                    } else {
                        helper.context.getString(R.string.notification_group_summary_event)
                    }
                }
                else -> {
                    // Any type not listed above, UNKNOWN among them, falls into the miscellaneous
                    // channel and group.
                    if (multiCydador) {
                        "com.vitastudent.my.miscellaneous"
                    } else if (showOneNotification) {
                        "miscellaneous_notifications"
                    } else {
                        helper.context.getString(R.string.notification_group_summary_miscellaneous)
                    }
                }
            }
        }
    }
}
