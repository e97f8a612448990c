/*
 * Maps the avatar settings payload, which Gson reads from JSON by the serialized key names, into a
 * domain ToggleSet and a stored LocalAvatarsConfiguration, passing all eight flags in declaration
 * order. A top-level extension rebuilds the payload from a ToggleSet, and toString hides the
 * values.
 */
package com.cydador.android.data.api.responses.models.configuration

import app.settings.ToggleSet
import com.cydador.android.data.local.data.model.configuration.LocalAvatarsConfiguration
import com.google.gson.annotations.SerializedName

/**
 * All eight fields are non-null Booleans, so every conversion copies the flags one-to-one with no
 * null handling.
 */
data class ApiAvatarsConfiguration(
    @SerializedName("cydadorAvatarLibrary") val cydadorAvatarLibrary: Boolean,
    @SerializedName("accountAvatarLibrary") val accountAvatarLibrary: Boolean,
    @SerializedName("personaAvatarLibrary") val personaAvatarLibrary: Boolean,
    @SerializedName("allowEditOfUserAvatar") val allowEditOfUserAvatar: Boolean,
    @SerializedName("allowEditOfPersonaAvatar") val allowEditOfPersonaAvatar: Boolean,
    @SerializedName("useUserAvatarOnJoinCydador") val useUserAvatarOnJoinCydador: Boolean,
    @SerializedName("allowCreationOfUserAvatar") val allowCreationOfUserAvatar: Boolean,
    @SerializedName("allowCreationOfPersonaAvatar") val allowCreationOfPersonaAvatar: Boolean,
) {
    /**
     * Converts current type into a [ToggleSet]
     *
     * @return [ToggleSet]
     */
    internal fun toDomainAvatarsConfiguration(): ToggleSet {
        // Arguments are matched by position, so the ToggleSet parameter order must follow this
        // list; swapping two Boolean parameters would still compile.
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
        // Uses the same order as the domain conversion, so a new payload flag has to be added to
        // both.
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
     * Returns a fixed string in place of the generated listing of all eight flags.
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
    // Values are matched by position, not by name: avatarLibrary fills cydadorAvatarLibrary, and
    // useUserAvatarForPersonaAvatar fills useUserAvatarOnJoinCydador.
    return ApiAvatarsConfiguration(
        avatarLibrary,
        userAvatarLibrary,
        personaAvatarLibrary,
        allowEditOfUserAvatar,
        allowEditOfPersonaAvatar,
        useUserAvatarForPersonaAvatar,
        allowCreationOfUserAvatar,
        allowCreationOfPersonaAvatar,
    )
}
