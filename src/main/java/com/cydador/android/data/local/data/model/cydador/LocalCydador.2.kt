package com.cydador.android.data.local.data.model.cydador

import com.cydador.android.data.api.responses.models.booking.ApiBookingInfo
import com.cydador.android.data.local.data.model.LocalCoordinates
import com.cydador.android.data.local.data.model.LocalEntity
import com.cydador.android.data.local.data.model.cydador.menu.LocalCydadorTileMenu
import app.event.ItemType
import app.event.MediaFile
import app.event.MediaItem
import forms.Record
import forms.RecordTag
import forms.Selection
import forms.SettingsBundle
import json.toStringList
import app.model14.Measure
import app.model14.Submission
import app.model14.Visibility
import org.json.JSONObject
import payment.providers.PaymentProvider
import posts.toTypeOrNull
import app.questionnaire.question.Question
import text.nullIfBlank
import app.ui3.Swatch
import java.util.Date

/**
 * Stored form of a cydador, turned into a Record by mapToDomain. Most fields are mutable; official
 * and bookingInfo are fixed once built.
 */
data class LocalCydador(
    var id: String,

    var name: String,
    var type: String,
    var palette: Swatch,
    var uri: String,
    var description: String? = null,
    var interests: List<String> = listOf(),
    var categories: List<String> = listOf(),
    var subcategories: List<Selection> = listOf(),
    var pending: Boolean = false,
    var locationName: String?,

    var location: LocalCoordinates? = null,

    var avatarUrl: String? = null,
    var sponsored: Boolean = false,
    var memberCount: Int? = null,
    var hasNewUpdates: Boolean = false,
    var lastUpdated: Date? = null,
    var visible: Boolean = true,

    var privacyLevel: Visibility? = null,
    var allowAttachments: Boolean? = null,
    var allowExternalLinks: Boolean? = null,
    var allowPostTags: Boolean? = null,
    var allowPayments: Boolean? = null,
    var personaProfilesPublic: Boolean? = null,
    var imageLimit: Int? = null,
    var adminImageLimit: Int? = null,
    var attachmentLimit: Int? = null,
    var minimumAge: Int? = null,
    var documents: List<Submission> = arrayListOf(),
    var forceRequiredInfoUpdate: Date? = null,
    var requiredInfo: List<Question> = listOf(),
    var maxRecipients: Int? = null,
    var hideMemberLists: Boolean? = null,

    var qrEnabled: Boolean? = null,
    var permittedTags: List<String>? = null,
    var permittedRichTags: List<RecordTag>? = null,
    var maxAttachmentSize: Long? = null,
    var maxVideoAttachmentSize: Long? = null,

    var attributesJson: String? = null,

    val official: Boolean = false,

    val bookingInfo: ApiBookingInfo? = null,

    var permittedPostTypes: Set<String> = emptySet(),

    var paymentProviderConfig: PaymentProvider? = null,
    var permittedPrivileges: Set<String>? = null,
    var displayOptions: Set<String>? = null,

    var tileMenu: LocalCydadorTileMenu,

    var autoAlias: Boolean? = false,
    var allowGuests: Boolean ,

    var promoImage: MediaItem? = null,
    var clientAttributesJson: String,
    var isVerified: Boolean ,
    var badges: List<MediaFile> = emptyList(),
) : LocalEntity<Record> {

    // Location becomes null only when both coordinates and locationName are null; otherwise
    // Measure may carry null latitude and longitude. A non-null attributesJson that is not a valid
    // JSON object makes the JSONObject constructor throw, and this mapping fails.
    override fun mapToDomain(): Record {
        // Convert location (handle potential nulls)
        val locationRecord = if(location == null && locationName == null) null else Measure(location?.latitude, location?.longitude, locationName)

        // Safely parse attributesJson
        val attributes: JSONObject? = attributesJson?.let { JSONObject(it) }

        // Safely process extended type fields
        val extTypeTemplate = attributes?.optString(ATTR_EXT_TYPE_TEMPLATE)?.nullIfBlank()?.let { toExtTypeTemplate(it) }
        // optString gives a blank result for a missing key, and nullIfBlank turns that into null.
        // So toExtTypeTemplate only ever sees non-blank text.
        val formRSExtTypeTemplate = attributes?.optString(ATTR_FORM_RS_EXT_TYPE_TEMPLATE)?.nullIfBlank()?.let { toExtTypeTemplate(it) }
        val patchExtTypeTemplate = attributes?.optString(ATTR_PATCH_EXT_TYPE_TEMPLATE)?.nullIfBlank()?.let { toExtTypeTemplate(it) }
        val createExtTypeTemplate = attributes?.optString(ATTR_CREATE_EXT_TYPE_TEMPLATE)?.nullIfBlank()?.let { toExtTypeTemplate(it) }
        val checkExtTypeTemplate = attributes?.optString(ATTR_CHECK_EXT_TYPE_TEMPLATE)?.nullIfBlank()?.let { toExtTypeTemplate(it) }
        // optJSONArray returns null when the key is missing or holds no array, so postTabs stays
        // null rather than empty.
        val postTabs: List<String>? = attributes?.optJSONArray(ATTR_POST_TABS)?.let { jsonArray ->
            jsonArray.toStringList()
        }

        // permittedTags, permittedRichTags and displayOptions become empty when null, while the
        // other nullable settings pass through as null. attributes is rewritten from the parsed
        // object, not copied from attributesJson.
        return Record(
            uri = uri,
            name = name,
            id = id,
            type = type,
            visible = visible,
            palette = palette,
            description = description,
            interests = interests,
            categories = categories,
            subcategories = subcategories,
            location = locationRecord,
            avatarUrl = avatarUrl,
            sponsored = sponsored,
            pending = pending,
            hasNewUpdates = hasNewUpdates,

            privacyLevel = privacyLevel,
            allowAttachments = allowAttachments,
            allowExternalLinks = allowExternalLinks,
            allowPostTags = allowPostTags,
            personaProfilesPublic = personaProfilesPublic,
            allowPayments = allowPayments,
            imageLimit = imageLimit,
            adminImageLimit = adminImageLimit,
            attachmentLimit = attachmentLimit,
            minimumAge = minimumAge,
            documents = documents,
            forceRequiredInfoUpdate = forceRequiredInfoUpdate,
            requiredInfo = requiredInfo,
            maxRecipients = maxRecipients,
            hideMemberLists = hideMemberLists,

            qrEnabled = qrEnabled,

            permittedTags = permittedTags ?: emptyList(),
            permittedRichTags = permittedRichTags ?: emptyList(),
            maxAttachmentSize = maxAttachmentSize,
            maxVideoAttachmentSize = maxVideoAttachmentSize,

            memberCount = memberCount,
            attributes = attributes?.toString(),

            official = official,
            bookingInfo = bookingInfo?.toDomain(),

            lastContentUpdate = lastUpdated,

            tileMenu = tileMenu.toDomain(),

            permittedPrivileges = permittedPrivileges,

            displayOptions = displayOptions?.toDisplayOptions() ?: setOf(),

            autoAlias = autoAlias,

            paymentProviderConfig = paymentProviderConfig,

            // Unknown post types are dropped
            permittedPostTypes = permittedPostTypes.mapNotNull {
                // A string that toTypeOrNull cannot map gives null, and mapNotNull drops it along
                // with UNKNOWN. toSet then merges any repeated types.
                it.toTypeOrNull().takeIf { postType -> postType != ItemType.UNKNOWN }
            }.toSet(),

            settings = SettingsBundle(
                extTypeTemplate = extTypeTemplate,
                createExtTypeTemplate = createExtTypeTemplate,
                formRSExtTypeTemplate = formRSExtTypeTemplate,
                patchExtTypeTemplate = patchExtTypeTemplate,
                checkExtTypeTemplate = checkExtTypeTemplate,
                postTabs = postTabs
            ),

            allowGuests = allowGuests,

            promoImage = promoImage,

            clientAttributes = clientAttributesJson,

            isVerified = isVerified,

            badges = badges
        )

    }

    companion object {
        const val TABLE_NAME = "padoqs"

        /**
         * Keys read from attributesJson in mapToDomain. They must match the stored JSON keys
         * exactly, or the matching template reads as null.
         */
        private const val ATTR_EXT_TYPE_TEMPLATE = "extTypeTemplate"
        private const val ATTR_FORM_RS_EXT_TYPE_TEMPLATE = "formRSExtTypeTemplate"
        private const val ATTR_PATCH_EXT_TYPE_TEMPLATE = "patchExtTypeTemplate"
        private const val ATTR_CREATE_EXT_TYPE_TEMPLATE = "createExtTypeTemplate"
        private const val ATTR_CHECK_EXT_TYPE_TEMPLATE = "checkExtTypeTemplate"
        private const val ATTR_POST_TABS = "postTabs"
    }

    // Replaces the generated data-class toString, so logging or interpolating this entity never
    // prints its field values.
    override fun toString(): String {
        return "\u2588\u2588"
    }


}
