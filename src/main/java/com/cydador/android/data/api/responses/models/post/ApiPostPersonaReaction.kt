package com.cydador.android.data.api.responses.models.post

import app.event.Message2
import wb.b_2
import java.util.Date

data class ApiPostPersonaReaction(
    @b_2("personaId")
    val personaId: String?,
    @b_2("personaAlias")
    val personaAlias: String?,
    @b_2("personaDisplayName")
    val personaDisplayName: String?,
    @b_2("reacted")
    val reacted: Date?,
    @b_2("anonymous")
    val anonymous: Boolean,
    @b_2("avatarUri")
    val personaAvatarUri: String?,
) {
    /**
     * Arguments are positional, so this order must match the Message2 constructor. Nullable fields
     * pass through as null.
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
