/*
 * Turns a failed user fetch into an ERROR resource with no data. It keeps the throwable, so the
 * stream continues instead of ending.
 */
package onboarding

import io.reactivex.functions.Function
import app.resource.Resource
import user.UserProfile

object ErrorResultMapper : Function<Throwable, Resource<UserProfile>> {
    override fun apply(e: Throwable): Resource<UserProfile> {
        val resource = Resource<UserProfile>(Resource.Status2.ERROR, null, null, null)
        resource.error = e
        return resource
    }
}
