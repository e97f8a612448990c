/*
 * Holds one stored post as a flat value, one property per column, and mapToDomainWithAssociateData
 * reads it back into a domain Event. Most properties are val. editable, deletable, likeCount,
 * dislikeCount, isContributor, reaction, status, isPinned and action are var, so code holding the
 * instance can change them in place without copy. Because it is a data class, equals, hashCode and
 * copy cover all constructor properties, including the list and API-object fields. Properties with
 * defaults (status, summary, structuredContent, score, action, statusMessageKey, shareUris,
 * metaPrice, metaCreateMillis, externalId, subType) may be left out when building a row.
 */
package com.cydador.android.data.local.data.model.post

import app.event.FeatureFlags
import app.event.MediaFile
import app.event.MediaItem
import app.event.Rating
import com.cydador.android.data.api.responses.models.post.ApiNavigationAction
import com.cydador.android.data.api.responses.models.post.ApiPartnerDetails
import com.cydador.android.data.api.responses.models.post.ApiReplySummary
import com.cydador.android.data.api.responses.models.post.ApiStructuredContent
import com.cydador.android.data.local.data.model.LocalPostActions
import java.util.Date

/**
 * One row of the `posts` table, in the column order of LocalDatabase_Impl's schema and of the
 * DAOs' insert statements. Nullable properties are the columns the schema lets be NULL.
 */
data class LocalPost(
    val id: String,
    val cydadorId: String,
    val title: String?,
    val text: String,
    val type: String,
    val posted: Date,
    val effectiveDate: Date,
    val modifiedDate: Date,
    val uri: String,
    val authorId: String?,
    val authorDisplayName: String?,
    val authorAvatarUri: String?,
    val recipientIds: List<String>?,
    var editable: Boolean,
    var deletable: Boolean,
    val canLike: Boolean,
    val canDislike: Boolean,
    val canComment: Boolean,
    var likeCount: Int,
    var dislikeCount: Int,
    val commentCount: Int,
    val isNew: Boolean,
    var isContributor: Boolean,
    val isAdmin: Boolean,
    val version: Int,
    val links: List<MediaItem>,
    val mentions: List<String>,
    val replyLocation: String,
    val attachments: List<MediaFile>,
    var reaction: Rating,
    val actionType: String?,
    var status: String? = null,
    val summary: ApiReplySummary? = null,
    val structuredContent: ApiStructuredContent? = null,
    val actionReplies: LocalPostActions,
    val score: Int? = null,
    var isPinned: Boolean,
    var action: LocalPostAction? = null,
    val statusMessageKey: String? = null,
    val shareUris: List<String> = emptyList(),
    val partnerDetails: ApiPartnerDetails?,
    val displayOptions: FeatureFlags?,
    val metadataJson: String?,
    val formattedText: String?,
    val navigationAction: ApiNavigationAction?,
    val metaPrice: Int? = null,
    val metaCreateMillis: Long? = null,
    val externalId: String? = null,
    val subType: String? = null,
    val showInFeed: Boolean,
) {
    // Holds the table name as a const, a compile-time constant that can also be used inside
    // annotation arguments and query strings.
    companion object {
        const val TABLE_NAME = "posts"
    }
}
