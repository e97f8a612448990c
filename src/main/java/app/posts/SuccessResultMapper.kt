/*
 * Wraps a VideoItem as the data of a SUCCESS resource, leaving the other two fields null.
 */
package app.posts

import app.event.VideoItem
import app.resource.Resource
import ix.h_2

object SuccessResultMapper : h_2<Any, Any> {
    override fun apply(t: Any): Any {
        val data = t as VideoItem
        return Resource(Resource.Status2.SUCCESS, data, null, null)
    }
}
