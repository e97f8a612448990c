package cydador.members.ui

import app.model7.UserProfile

/**
 * Sort key for member lists: only the display name is compared.
 */
object IdSelector : (UserProfile) -> String{
    override fun invoke(profile: UserProfile) = profile.getDisplayName().orEmpty()
}
