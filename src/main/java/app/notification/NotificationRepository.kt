package app.notification

import androidx.preference.PreferenceManager
import app.api.NotificationApi
import api.ProfileApi
import calendar.toZonedDateTime
import app.local.dao.NotificationDao
import app.cydador.sync2.NotificationPersonaMapper
import app.repository.AppContextHolder
import app.repository.NotificationCounter
import app.tasks.bridge.TaskBridge
import booking.toDate
import com.google.firebase.messaging.FirebaseMessaging
import com.cydador.android.data.api.responses.DisplayNotificationTopicResponse
import com.cydador.android.data.api.responses.NotificationTopicsBody
import com.cydador.android.data.api.responses.UserNotificationsResponse
import com.cydador.android.data.api.responses.models.ApiNotificationTopic
import com.cydador.android.data.api.responses.models.toDomainDisplayTopics
import com.cydador.android.data.api.responses.models.toDomainTopics
import com.cydador.android.data.api.responses.models.useractivities.ApiNotification
import com.cydador.android.data.local.data.model.notification.ComplexNotificationFromDatabase
import com.cydador.android.data.local.data.model.notification.mapToDomainNotifications
import com.cydador.android.data.local.data.model.notification.toLocal
import data.api.formatters.ZonedDateTimeRequestFormatter
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Observables
import notification.Notification2 as Notification
import notification.PushSetting
import notification.StringPair
import retrofit2.HttpException
import retrofit2.Response
import java.util.Date
import java.util.concurrent.Callable

/**
 * Notification topics come from the API, notification rows from the DAO, and push delivery follows
 * the FCM topic subscriptions kept in step with the topics.
 */
class NotificationRepository(
    val api: NotificationApi,
    val localStore: NotificationDao,
    val syncer: NotificationPersonaMapper,
    val notificationCounter: NotificationCounter,
    val preferences: AppContextHolder
) : ProfileApi {
    override fun getProfileTypes(): cx.v_2<List<StringPair>> =
        api.getDisplayNotificationTopics()
            .n(DisplayTopicsMapper.INSTANCE)

    override fun getProfileStats(): cx.g_2<List<Notification>> =
        cx.g_2.of(localStore.observeComplexNotifications()
            .map(NotificationsMapper.INSTANCE)
            .doOnNext {
                // Each emission overwrites "notification.count" with how many notifications have
                // read set. apply() writes asynchronously, so a read made straight after may still
                // see the previous value.
                PreferenceManager.getDefaultSharedPreferences(notificationCounter.context).edit()
                    .putInt("notification.count", it.count(Notification::read))
                    .apply()
            })

    override fun getProfiles(): cx.v_2<List<PushSetting>> =
        api.getNotificationTopics()
            .n(TopicsMapper.INSTANCE)

    private class TopicsBodyBuilder constructor(
        private val topics: List<PushSetting>
    ) : Callable<NotificationTopicsBody> {
        override fun call() =
            NotificationTopicsBody(
                topics = topics.map {
                    ApiNotificationTopic(
                        name = it.key,
                        push = it.enabled,
                        visible = it.override
                    )
                }
            )
    }

    override fun mergeProfiles(
        disabledTopics: Set<String>,
        topics: List<PushSetting>
    ): cx.v_2<List<PushSetting>> {
        // The request body is built only when the Single is subscribed, not when mergeProfiles is
        // called.
        return cx.v_2.of(Single.fromCallable(TopicsBodyBuilder(topics))
            .flatMap { api.updateNotificationTopics(it) }
            .flatMap {
                // Only topics that the server echoes back with push set get subscribed. The
                // caller's disabledTopics are always unsubscribed, whatever the server returned.
                // The server's topic list is emitted only after every subscription task completes,
                // and any failed task fails the whole Single.
                updateTopicSubscriptions(
                    it.topics!!.filter(ApiNotificationTopic::push)
                        .mapNotNull(ApiNotificationTopic::name)
                        .toSet(),
                    disabledTopics
                ).andThen(
                    Single.just(it.topics!!.toDomainTopics())
                )
            })
    }

    override fun enableProfile(): cx.a_2 {
        // -1 marks "never synced". In that case the request carries no date filter. The stored
        // value is epoch millis written by NotificationSyncTask.
        val lastSyncDate: Date? = PreferenceManager.getDefaultSharedPreferences(preferences.context)
            .getLong("notifications.lastsync", -1L)
            .let { if (it == -1L) null else Date(it) }
        return api.getNotifications(lastSyncDate?.let { ZonedDateTimeRequestFormatter(it.toZonedDateTime()) })
            .n(UserNotificationsMapper.INSTANCE)
            .k {
                // An empty response skips the sync task, so the stored last-sync time is not moved
                // to this response's date.
                if (it.notifications.isNotEmpty()) {
                    Completable.fromCallable(NotificationSyncTask(this, it))
                } else {
                    Completable.complete()
                }
            }
    }

    /**
     * Emits the DAO unread count plus the counter's count, e.g. 3 unread + 2 = 5. Nothing is
     * emitted until both sources have emitted once, and a repeated total is dropped.
     */
    override fun watchProfile(): cx.p_2<Int> =
        cx.p_2.of(Observables.combineLatest(
            Observable.fromPublisher(localStore.getUnreadNotificationCount()),
            notificationCounter.countSubject
        )
            .map(PairSumMapper.INSTANCE)
            .distinctUntilChanged())

    /**
     * Subscribes to every enabled topic and unsubscribes from none.
     */
    override fun loadProfile(): cx.a_2 =
        getProfiles()
            .n(PushTopicFilter.INSTANCE)
            .k { topicSettings ->
                updateTopicSubscriptions(
                    topicSettings.mapNotNull(PushSetting::key).toSet(),
                    emptySet()
                )
            }

    override fun disableProfile() =
        nx.f_2(Callable { localStore.clearNotifications() })

    override fun saveProfile() =
        nx.f_2(Callable { localStore.deleteAllNotifications() })

    override fun renameProfile(j: String) =
        nx.f_2(Callable { localStore.deleteNotification(j) })

    override fun updateNotifications(notifications: List<Notification>) =
        nx.f_2(Callable { localStore.updateNotifications(notifications.map { it.toLocal() }) })

    override fun setProfileTags(j: List<Notification>) =
        nx.f_2(Callable {
            j.mapNotNull { it.id }.forEach(localStore::deleteNotification)
        })

    override fun resetProfile(): cx.a_2 =
        cx.a_2.of(api.getNotificationCount()
            .map {
                // The count is added to the counter before the Completable completes. A non-2xx
                // response becomes an HttpException, and a successful response without a body
                // throws on !!.
                if (it.isSuccessful) {
                    val notificationCount = it.body()!!.notificationCount
                    notificationCounter.addCount(notificationCount)
                    notificationCount
                } else throw HttpException(it)
            }
            .ignoreElement())

    /**
     * Unsubscribes from every enabled topic. The subscriptions of disabled topics are not touched.
     */
    override fun deleteProfile(): cx.a_2 =
        getProfiles()
            .n(ActiveTopicFilter.INSTANCE)
            .k {
                updateTopicSubscriptions(emptySet(), it.mapNotNull(PushSetting::key).toSet())
            }

    private class PushTopicFilter : Function<List<PushSetting>, List<PushSetting>> {
        override fun apply(list: List<PushSetting>) =
            list.filter(PushSetting::enabled)

        companion object {
            val INSTANCE = PushTopicFilter()
        }
    }

    private class ActiveTopicFilter : Function<List<PushSetting>, List<PushSetting>> {
        override fun apply(list: List<PushSetting>) =
            list.filter(PushSetting::enabled)

        companion object {
            val INSTANCE = ActiveTopicFilter()
        }
    }

    private class TopicsMapper : Function<NotificationTopicsBody, List<PushSetting>> {
        override fun apply(topics: NotificationTopicsBody) =
            topics.topics!!.toDomainTopics()

        companion object {
            val INSTANCE = TopicsMapper()
        }
    }

    private class DisplayTopicsMapper : Function<DisplayNotificationTopicResponse, List<StringPair>> {
        override fun apply(displayNotificationTopicResponse: DisplayNotificationTopicResponse) =
            displayNotificationTopicResponse.topics!!.toDomainDisplayTopics()

        companion object {
            val INSTANCE = DisplayTopicsMapper()
        }
    }

    private class UserNotificationsMapper : Function<Response<UserNotificationsResponse>, NotificationsSnapshot> {
        override fun apply(apiResponse: Response<UserNotificationsResponse>) =
            if (apiResponse.isSuccessful) {
                NotificationsSnapshot(
                    m00.p_2.f0(apiResponse.raw().headers["Date"], org.threeten.bp.format.a_2.l).toDate(),
                    apiResponse.body()!!.notifications!!
                )
            } else throw HttpException(apiResponse)

        companion object {
            val INSTANCE = UserNotificationsMapper()
        }
    }

    data class NotificationsSnapshot(
        val date: Date?,
        val notifications: List<ApiNotification>
    )

    private class PairSumMapper : Function<Pair<Int, Int>, Int> {
        override fun apply(pair: Pair<Int, Int>) =
            pair.first + pair.second

        companion object {
            val INSTANCE = PairSumMapper()
        }
    }

    private class NotificationsMapper : Function<List<ComplexNotificationFromDatabase>, List<Notification>> {
        override fun apply(t: List<ComplexNotificationFromDatabase>) =
            mapToDomainNotifications(t)

        companion object {
            val INSTANCE = NotificationsMapper()
        }
    }

    // Subscribes to the enabled FCM topics and unsubscribes from the disabled ones, all at once.
    private fun updateTopicSubscriptions(enabled: Set<String>, disabled: Set<String>): Completable =
        Completable.mergeArray(
            *(enabled.map {
                // Each Firebase Task starts when this map runs, not when the Completable is
                // subscribed. mergeArray waits for all of them, fails on the first error, and
                // completes at once if both sets are empty.
                TaskBridge.toCompletable(
                    FirebaseMessaging.getInstance().subscribeToTopic(it)
                )
            } +
                disabled.map {
                    TaskBridge.toCompletable(
                        FirebaseMessaging.getInstance().unsubscribeFromTopic(it)
                    )
                }).toTypedArray()
        )
}
