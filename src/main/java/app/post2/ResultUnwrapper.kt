/*
 * Turns a Resource into its data, or throws its error when isError is set. The data may be null.
 */
package app.post2

import app.event.Event
import app.resource.Resource
import io.reactivex.functions.Function

object ResultUnwrapper : Function<Resource<Event>, Event?> {
    override fun apply(resource: Resource<Event>): Event? {
        if (resource.isError) {
            throw resource.error!!
        }
        return resource.data
    }
}
