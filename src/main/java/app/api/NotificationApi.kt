/*
 * Declares notification listing and counts, plus the topic catalogue and the user's topic
 * settings.
 */
package app.api

import com.cydador.android.data.api.responses.DisplayNotificationTopicResponse
import com.cydador.android.data.api.responses.NotificationCountResponse
import com.cydador.android.data.api.responses.NotificationTopicsBody
import com.cydador.android.data.api.responses.UserNotificationsResponse
import cx.v_2
import data.api.formatters.ZonedDateTimeRequestFormatter
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Query

interface NotificationApi {

    /**
     * A null from is left out of the query, so the server picks the range.
     */
    @GET("current-user/notification")
    fun getNotifications(@Query("from") from: ZonedDateTimeRequestFormatter?): v_2<Response<UserNotificationsResponse>>

    /**
     * The catalogue of topics to show lives at notification/topic/, while the user's own choices
     * live at current-user/topic/.
     */
    @GET("notification/topic/")
    fun getDisplayNotificationTopics(): v_2<DisplayNotificationTopicResponse>

    @GET("current-user/topic/")
    fun getNotificationTopics(): v_2<NotificationTopicsBody>

    /**
     * PATCH sends the user's topics and returns the body type it was sent, so the result can
     * replace the local copy.
     */
    @PATCH("current-user/topic/")
    fun updateNotificationTopics(
        @Body body: NotificationTopicsBody
    ): v_2<NotificationTopicsBody>

    @GET("current-user/notification/count")
    fun getNotificationCount(): v_2<Response<NotificationCountResponse>>
}
