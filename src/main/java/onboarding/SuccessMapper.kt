/*
 * Wraps a loaded user in a SUCCESS resource that carries the profile as its data.
 */
package onboarding

import io.reactivex.functions.Function
import app.resource.Resource
import user.UserProfile

object SuccessMapper : Function<UserProfile, Resource<UserProfile>> {
    override fun apply(profile: UserProfile): Resource<UserProfile> =
        Resource(Resource.Status2.SUCCESS, profile, null, null)
}
