/*
 * Wraps a Throwable in an ERROR resource with no data, storing the throwable in its error field.
 */
package app.posts

import app.resource.Resource
import ix.h_2

object ErrorResultMapper : h_2<Any, Any> {
    override fun apply(t: Any): Any {
        val error = t as Throwable
        val resource = Resource<Any>(Resource.Status2.ERROR, null, null, null)
        resource.error = error
        return resource
    }
}
