/*
 * Turns a Throwable into an ERROR Resource with no data, message or source and the throwable set
 * as its error, then passes that resource to t_2.
 */
package app.resource

import ix.h_2
import rx.t_2

object ErrorResourceMapper : h_2<Throwable, t_2<Resource<Any>>> {
    override fun apply(o: Throwable): t_2<Resource<Any>> {
        val t = o
        val resource = Resource<Any>(Resource.Status2.ERROR, null, null, null)
        resource.error = t
        return t_2(resource)
    }
}
