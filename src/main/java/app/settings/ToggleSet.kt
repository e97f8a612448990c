/*
 * Holds eight avatar switches as one value compared field by field, and toString prints a fixed
 * string, not the switches.
 */
package app.settings

data class ToggleSet(
    val avatarLibrary: Boolean,
    val userAvatarLibrary: Boolean,
    val personaAvatarLibrary: Boolean,
    val allowEditOfUserAvatar: Boolean,
    val allowEditOfPersonaAvatar: Boolean,
    val useUserAvatarForPersonaAvatar: Boolean,
    val allowCreationOfUserAvatar: Boolean,
    val allowCreationOfPersonaAvatar: Boolean
) {
    override fun toString(): String = "\u2588\u2588"

}
