/*
 * Maps a user profile to a Link state whose path joins the captioned event's primary text with the
 * profile's referrer; for example, primary "p/" and referrer "r1" give "p/r1".
 */
package app.deeplinks

import app.maintenance.model.ViewState
import user.UserProfile

class DeepLinkMapper<T, R>(val event: ViewState.Captioned) : ix.h_2<T, R> {
    override fun apply(profile: T?): R =
            TileCommunityViewModel.TileCommunityState.Link("${event.primary}${(profile as UserProfile).referrer}") as R
}
