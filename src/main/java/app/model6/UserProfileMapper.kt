package app.model6

import app.membership2.Group2
import app.model7.UserProfile

/** The user's persona in a padoq (its membership) as the profile the padoq's post pages take. */
fun Group2.toUserProfile() = UserProfile(
    id = id,
    name = defaultName,
    nickname = customName,
    email = null,
    muted = muted == true,
    pinned = favorite == true,
    archived = archived,
    permissions = members,
    tags = tags
)
