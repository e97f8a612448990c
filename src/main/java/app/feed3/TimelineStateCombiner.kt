/*
 * Maps every stored record to a card draft and takes the profile's interests as tags. A null
 * profile, or null interests, yields an empty tag list.
 */
package app.feed3

import app.drawer.mapCydador
import forms.Record
import ix.BiFunction
import user.UserProfile

object TimelineStateCombiner : BiFunction<List<Record>, UserProfile?, FeedViewModel2.TimelineState> {
    override fun apply(t1: List<Record>, t2: UserProfile?): FeedViewModel2.TimelineState {
        return FeedViewModel2.TimelineState(t1.map { it.mapCydador() }, t2?.interests.orEmpty())
    }
}
