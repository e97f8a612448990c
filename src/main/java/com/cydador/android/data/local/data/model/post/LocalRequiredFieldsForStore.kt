/*
 * Holds a post's stored fields and turns them into a Summary through mapToDomain, moving each
 * field onto a renamed Summary property; toString hides every value.
 */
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
     * Null links or structured content give null, not empty lists; tags become a set of their tag
     * values, so two tags with the same value yield one flag.
     */
    fun mapToDomain(): Summary = Summary(
        code = title,
        label = externalId,
        description = metadataJson,
        category = formattedText,
        participants = links?.toMutableList(),
        contacts = structuredContent?.textSections?.map {
            it.toDomain()
        }?.toMutableList(),
        flags = tags.map { it.tag }.toMutableSet()
    )

    override fun toString(): String
        = "\u2588\u2588"

}
