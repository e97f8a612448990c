package com.cydador.android.data.local.data.model.configuration

import app.settings.ToggleSet

/**
 * All eight flags are required, non-null and have no defaults, so every caller must supply each
 * one.
 */
data class LocalAvatarsConfiguration(
    val cydadorAvatarLibrary: Boolean,
    val accountAvatarLibrary: Boolean,
    val personaAvatarLibrary: Boolean,
    val allowEditOfUserAvatar: Boolean,
    val allowEditOfPersonaAvatar: Boolean,
    val useUserAvatarOnJoinCydador: Boolean,
    val allowCreationOfUserAvatar: Boolean,
    val allowCreationOfPersonaAvatar: Boolean,
) {
    /**
     * Domain names differ from the stored ones: the cydador library maps to avatarLibrary, account
     * to user, and useUserAvatarOnJoinCydador to useUserAvatarForPersonaAvatar.
     */
    internal fun toDomainAvatarsConfiguration() =
        ToggleSet(
            avatarLibrary = cydadorAvatarLibrary,
            userAvatarLibrary = accountAvatarLibrary,
            personaAvatarLibrary = personaAvatarLibrary,
            allowEditOfUserAvatar = allowEditOfUserAvatar,
            allowEditOfPersonaAvatar = allowEditOfPersonaAvatar,
            useUserAvatarForPersonaAvatar = useUserAvatarOnJoinCydador,
            allowCreationOfUserAvatar = allowCreationOfUserAvatar,
            allowCreationOfPersonaAvatar = allowCreationOfPersonaAvatar
        )

    /**
     * A fixed string replaces the generated output, so printing an instance shows no flag values.
     */
    override fun toString(): String = "██"
}
