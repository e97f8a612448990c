/*
 * Declares Event list reads per PostFeedType, in cx.v_2 and cx.g_2 forms.
 */
package api

import app.event.Event
import app.posts2.PostFeedType

interface RouteApi {
    fun getRoutes(
        type: PostFeedType
    ): cx.v_2<List<Event>>
    fun watchRoutes(type: PostFeedType): cx.g_2<List<Event>>
}
