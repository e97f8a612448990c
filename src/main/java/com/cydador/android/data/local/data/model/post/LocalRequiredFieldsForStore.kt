package com.cydador.android.data.local.data.model.post

import com.cydador.android.data.api.responses.models.post.ApiStructuredContent
import app.event.MediaItem
import app.event.Summary

data class LocalRequiredFieldsForStore(
    val id: String?,
    val title: String?,
    val externalId: String,
    val metadataJson: String,
    val formattedText: String?,
    val links: List<MediaItem>?,
    val structuredContent: ApiStructuredContent?,
    val tags: Set<LocalPostTag>
) {
    /**
     * id is not passed to Summary. content stays null when structuredContent or its textSections
     * is null, and repeated tags collapse into one set entry.
     */
    fun mapToDomain(): Summary = Summary(
        title = title,
        externalId = externalId,
        metadataJson = metadataJson,
        ftext = formattedText,
        attachments = links,
        content = structuredContent?.textSections?.map {
            it.toDomain()
        },
        tags = tags.map { it.tag }.toSet()
    )

    /**
     * Returns a fixed mask, so logging this object shows none of its fields.
     */
    override fun toString(): String
        = "\u2588\u2588"

}
