/*
 * Throws the Resource's error when isError is set, and otherwise returns the possibly null data.
 */
package app.post2

import app.event.Event
import app.resource.Resource
import io.reactivex.functions.Function

object ResultUnwrapperAlt : Function<Resource<Event>, Event?> {
    override fun apply(t: Resource<Event>): Event? {
        if (t.isError) {
            throw t.error!!
        }
        return t.data
    }
}
