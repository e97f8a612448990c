/*
 * Carries one persona's reaction to a post as parsed by Gson and hands its six values to the
 * domain Message2.
 */
package com.cydador.android.data.api.responses.models.post

import app.event.Message2
import com.google.gson.annotations.SerializedName
import java.util.Date

data class ApiPostPersonaReaction(
    @SerializedName("personaId")
    val personaId: String?,
    @SerializedName("personaAlias")
    val personaAlias: String?,
    @SerializedName("personaDisplayName")
    val personaDisplayName: String?,
    @SerializedName("reacted")
    val reacted: Date?,
    @SerializedName("anonymous")
    val anonymous: Boolean,
    @SerializedName("avatarUri")
    val personaAvatarUri: String?,
) {
    /**
     * The JSON key avatarUri fills personaAvatarUri. Arguments are positional, so their order must
     * follow Message2's constructor parameters; only anonymous is non-null.
     */
    fun toDomain(): Message2 = Message2(
        personaId,
        personaAlias,
        personaDisplayName,
        reacted,
        anonymous,
        personaAvatarUri,
    )
}
