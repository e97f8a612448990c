package com.cydador.android.data.api.responses.models.configuration

import app.settings.ToggleSet
import com.cydador.android.data.local.data.model.configuration.LocalAvatarsConfiguration
import wb.b_2

data class ApiAvatarsConfiguration(
    @b_2("cydadorAvatarLibrary") val cydadorAvatarLibrary: Boolean,
    @b_2("accountAvatarLibrary") val accountAvatarLibrary: Boolean,
    @b_2("personaAvatarLibrary") val personaAvatarLibrary: Boolean,
    @b_2("allowEditOfUserAvatar") val allowEditOfUserAvatar: Boolean,
    @b_2("allowEditOfPersonaAvatar") val allowEditOfPersonaAvatar: Boolean,
    @b_2("useUserAvatarOnJoinCydador") val useUserAvatarOnJoinCydador: Boolean,
    @b_2("allowCreationOfUserAvatar") val allowCreationOfUserAvatar: Boolean,
    @b_2("allowCreationOfPersonaAvatar") val allowCreationOfPersonaAvatar: Boolean,
) {
    /**
     * Converts current type into a [ToggleSet]
     *
     * @return [ToggleSet]
     */
    internal fun toDomainAvatarsConfiguration(): ToggleSet {
        // Arguments are positional and all eight are Boolean, so reordering here or in ToggleSet
        // still compiles but moves flags into the wrong slots.
        return ToggleSet(
            cydadorAvatarLibrary,
            accountAvatarLibrary,
            personaAvatarLibrary,
            allowEditOfUserAvatar,
            allowEditOfPersonaAvatar,
            useUserAvatarOnJoinCydador,
            allowCreationOfUserAvatar,
            allowCreationOfPersonaAvatar,
        )
    }

    /**
     * Converts current type into a [LocalAvatarsConfiguration]
     *
     * @return [LocalAvatarsConfiguration]
     */
    internal fun toLocalAvatarsConfiguration(): LocalAvatarsConfiguration {
        // Must keep the same order as the LocalAvatarsConfiguration constructor, for the same
        // reason.
        return LocalAvatarsConfiguration(
            cydadorAvatarLibrary,
            accountAvatarLibrary,
            personaAvatarLibrary,
            allowEditOfUserAvatar,
            allowEditOfPersonaAvatar,
            useUserAvatarOnJoinCydador,
            allowCreationOfUserAvatar,
            allowCreationOfPersonaAvatar,
        )
    }

    /**
     * A fixed two-character output hides all eight flags when the object is printed or logged,
     * unlike the generated data-class toString.
     */
    override fun toString(): String {
        return "\u2588\u2588"
    }
}

/**
 * Converts [ToggleSet] into a [ApiAvatarsConfiguration]
 *
 * @return [ApiAvatarsConfiguration]
 */
fun ToggleSet.toApiAvatarsConfiguration(): ApiAvatarsConfiguration {
    return ApiAvatarsConfiguration(
        inAppAlerts,
        emailAlerts,
        smsAlerts,
        marketing,
        analytics,
        crashReports,
        personalised,
        beta,
    )
}
