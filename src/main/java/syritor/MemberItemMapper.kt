package syritor

import app.model7.UserProfile

/**
 * This gives the member's display name, which MembersObserver uses as the case-insensitive sort
 * key.
 */
object MemberItemMapper : (UserProfile ) -> String {
    override fun invoke( profile: UserProfile): String = profile.displayName
}
