/*
 * Converts a cydador between its stored form and the domain Record, in both directions.
 * LocalCydador.mapToDomain builds a Record, parsing the attributesJson string once to pull five
 * templates and a post-tab list into a SettingsBundle. Record.toLocal goes the other way. Display
 * options travel as strings through forStorage and toDisplayOptions, which must stay mirror images
 * of each other. toExtTypeTemplate is the shared step that turns one template JSON string into a
 * Choice.
 */
package com.cydador.android.data.local.data.model.cydador

import com.cydador.android.data.local.data.model.LocalCoordinates
import com.cydador.android.data.local.data.model.cydador.menu.toLocal
import forms.Choice
import forms.GroupOption
import forms.Record
import geo.toCoordinates
import json.JsonUtils
import com.cydador.android.data.api.responses.models.booking.ApiBookingInfo
import com.cydador.android.data.api.responses.models.booking.ApiBookingRestrictions
import com.cydador.android.data.local.data.model.LocalEntity
import com.cydador.android.data.local.data.model.cydador.menu.LocalCydadorTileMenu
import app.event.ItemType
import app.event.MediaFile
import app.event.MediaItem
import forms.RecordTag
import forms.Selection
import forms.SettingsBundle
import app.mapper.toStringList
import app.model14.Measure
import app.model14.Submission
import app.model14.Visibility
import org.json.JSONObject
import payment.providers.PaymentProvider
import posts.toTypeOrNull
import app.questionnaire.question.Question
import app.mapper.nullIfBlank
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

    // Builds the Record without changing any field of this object. attributesJson is parsed once,
    // and that one JSONObject feeds the five template lookups, the post-tab list and the
    // attributes string passed on. A string that is not valid JSON makes JSONObject throw, so the
    // call fails rather than returning a partial Record. Location becomes a Measure unless both
    // location and locationName are null. For example, with location null and locationName set,
    // the Measure carries null latitude and longitude plus the name.
    override fun mapToDomain(): Record {
        // Convert location (handle potential nulls)
        val locationRecord = if(location == null && locationName == null) null else Measure(location?.latitude, location?.longitude, locationName)

        // Safely parse attributesJson
        val attributes: JSONObject? = attributesJson?.let { JSONObject(it) }

        // Safely process extended type fields
        val extTypeTemplate = attributes?.optString(ATTR_EXT_TYPE_TEMPLATE)?.nullIfBlank()?.let { toExtTypeTemplate(it) }
        // A missing key makes optString return an empty string rather than null. The nullIfBlank
        // step is therefore what keeps toExtTypeTemplate from being called for absent keys. The
        // same pattern holds for every template key here.
        val formRSExtTypeTemplate = attributes?.optString(ATTR_FORM_RS_EXT_TYPE_TEMPLATE)?.nullIfBlank()?.let { toExtTypeTemplate(it) }
        val patchExtTypeTemplate = attributes?.optString(ATTR_PATCH_EXT_TYPE_TEMPLATE)?.nullIfBlank()?.let { toExtTypeTemplate(it) }
        val createExtTypeTemplate = attributes?.optString(ATTR_CREATE_EXT_TYPE_TEMPLATE)?.nullIfBlank()?.let { toExtTypeTemplate(it) }
        val checkExtTypeTemplate = attributes?.optString(ATTR_CHECK_EXT_TYPE_TEMPLATE)?.nullIfBlank()?.let { toExtTypeTemplate(it) }
        // optJSONArray yields null when the key is absent or holds something other than an array,
        // so postTabs stays null rather than empty.
        val postTabs: List<String>? = attributes?.optJSONArray(ATTR_POST_TABS)?.let { jsonArray ->
            jsonArray.toStringList()
        }

        // Null tag lists become empty lists and a null displayOptions set becomes an empty set.
        // Other nullable flags and limits pass through as null. attributes is re-serialized from
        // the parsed object, not copied from attributesJson verbatim. Each attribute key fills one
        // SettingsBundle slot: extTypeTemplate to privacy, createExtTypeTemplate to visibility,
        // formRSExtTypeTemplate to personaName, patchExtTypeTemplate to digitalSignature,
        // checkExtTypeTemplate to postTabs, and the postTabs array to labels.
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

            displayOptions = toDisplayOptions(displayOptions),

            autoAlias = autoAlias,

            paymentProviderConfig = paymentProviderConfig,

            // Unknown post types are dropped
            permittedPostTypes = permittedPostTypes.mapNotNull {
                // takeIf turns an UNKNOWN result into null, so mapNotNull drops it along with any
                // null from toTypeOrNull. toSet then merges strings that resolve to the same type.
                it.toTypeOrNull().takeIf { postType -> postType != ItemType.UNKNOWN }
            }.toSet(),

            settings = SettingsBundle(
                privacy = extTypeTemplate,
                visibility = createExtTypeTemplate,
                personaName = formRSExtTypeTemplate,
                digitalSignature = patchExtTypeTemplate,
                postTabs = checkExtTypeTemplate,
                labels = postTabs
            ),

            allowGuests = allowGuests,

            promoImage = promoImage,

            clientAttributes = clientAttributesJson,

            isVerified = isVerified,

            badges = badges
        )

    }

    // TABLE_NAME is the only public constant here. The ATTR_ keys are the JSON property names that
    // mapToDomain reads from attributesJson, so renaming one stops that setting from being found
    // in existing data.
    companion object {
        const val TABLE_NAME = "padoqs"

        private const val ATTR_EXT_TYPE_TEMPLATE = "extTypeTemplate"
        private const val ATTR_FORM_RS_EXT_TYPE_TEMPLATE = "formRSExtTypeTemplate"
        private const val ATTR_PATCH_EXT_TYPE_TEMPLATE = "patchExtTypeTemplate"
        private const val ATTR_CREATE_EXT_TYPE_TEMPLATE = "createExtTypeTemplate"
        private const val ATTR_CHECK_EXT_TYPE_TEMPLATE = "checkExtTypeTemplate"
        private const val ATTR_POST_TABS = "postTabs"
    }

    // Returns a fixed string in place of the data-class default, so printing or logging an
    // instance shows none of its field values.
    override fun toString(): String {
        return "\u2588\u2588"
    }


}

/**
 * Turns each GroupOption into its DisplayOptionString value. The when has no else branch, so it
 * must cover every GroupOption, and a new option will not compile until it gets a string here.
 * Each new option also needs a matching branch in toDisplayOptions, or it is silently dropped on
 * reading. An empty set yields an empty set.
 */
fun forStorage(displayOptions: Set<GroupOption>): Set<String> {
    return displayOptions.map {
        when (it) {
            GroupOption.HideMenu -> DisplayOptionString.HIDE_CYDADOR_MENU
            GroupOption.HideActionMenu -> DisplayOptionString.HIDE_ACTION_MENU
            GroupOption.HideAvatar -> DisplayOptionString.HIDE_CYDADOR_AVATAR
            GroupOption.HideMemberCount -> DisplayOptionString.HIDE_MEMBER_COUNT
            GroupOption.HideCreatePost -> DisplayOptionString.HIDE_CREATE_POST
            GroupOption.HideSearch -> DisplayOptionString.HIDE_SEARCH
            GroupOption.HideDocuments -> DisplayOptionString.HIDE_DOCUMENTS
            GroupOption.HideSettings -> DisplayOptionString.HIDE_SETTINGS
            GroupOption.HideCalendar -> DisplayOptionString.HIDE_CALENDAR
            GroupOption.HideCategories -> DisplayOptionString.HIDE_CATEGORIES
            GroupOption.HideMemberList -> DisplayOptionString.HIDE_MEMBER_LIST
            GroupOption.HideInviteMember -> DisplayOptionString.HIDE_INVITE_MEMBER
            GroupOption.ShowPostTabs -> DisplayOptionString.SHOW_POST_TABS
            GroupOption.OrderFeedByPosted -> DisplayOptionString.ORDER_BY_POSTED_DATE
            GroupOption.HideEventPosts -> DisplayOptionString.HIDE_EVENT_POSTS
            GroupOption.ShowDocumentsAfterRequiredInfo -> DisplayOptionString.SHOW_DOCUMENTS_AFTER_REQUIRED_INFO
            GroupOption.RequireDigitalSignatureAfterRequiredInfo -> DisplayOptionString.REQUIRE_DIGITAL_SIGNATURE_AFTER_REQUIRED_INFO
            GroupOption.PrivacyTypeDisallowChange -> DisplayOptionString.PRIVACY_TYPE_DISALLOW_CHANGE
            GroupOption.PrivacyVisibilityDisallowChange -> DisplayOptionString.PRIVACY_VISIBILITY_DISALLOW_CHANGE
            GroupOption.ExtrasEnabled -> DisplayOptionString.EXTRAS_ENABLED
            GroupOption.RequireDigitalSignatureOnBriveVel -> DisplayOptionString.REQUIRE_DIGITAL_SIGNATURE_ON_FORM_REPLY
            GroupOption.PersonaNameDisallowChange -> DisplayOptionString.PERSONA_NAME_DISALLOW_CHANGE
            GroupOption.ShowCategoryCarouselView -> DisplayOptionString.SHOW_CATEGORY_CAROUSEL_VIEW
            GroupOption.ShowTagCarouselView -> DisplayOptionString.SHOW_TAG_CAROUSEL_VIEW
            GroupOption.ShowSubTypeTab -> DisplayOptionString.SHOW_SUB_TYPE_TAB
        }
    }.toSet()
}

// Unknown stored keys are skipped.
fun toDisplayOptions(displayOptions: Set<String>?): Set<GroupOption> {
    // A null input reads as no options. Each string here reverses one branch of forStorage, so the
    // round trip restores the set. For example, {HideMenu, ShowPostTabs} is stored as
    // {"HIDE_CYDADOR_MENU", "SHOW_POST_TABS"} and reads back unchanged. Keep both tables in step
    // when adding an option.
    return displayOptions?.mapNotNull {
        when (it) {
            DisplayOptionString.HIDE_CYDADOR_MENU -> GroupOption.HideMenu
            DisplayOptionString.HIDE_ACTION_MENU -> GroupOption.HideActionMenu
            DisplayOptionString.HIDE_CYDADOR_AVATAR -> GroupOption.HideAvatar
            DisplayOptionString.HIDE_MEMBER_COUNT -> GroupOption.HideMemberCount
            DisplayOptionString.HIDE_CREATE_POST -> GroupOption.HideCreatePost
            DisplayOptionString.HIDE_SEARCH -> GroupOption.HideSearch
            DisplayOptionString.HIDE_DOCUMENTS -> GroupOption.HideDocuments
            DisplayOptionString.HIDE_SETTINGS -> GroupOption.HideSettings
            DisplayOptionString.HIDE_CALENDAR -> GroupOption.HideCalendar
            DisplayOptionString.HIDE_CATEGORIES -> GroupOption.HideCategories
            DisplayOptionString.HIDE_MEMBER_LIST -> GroupOption.HideMemberList
            DisplayOptionString.HIDE_INVITE_MEMBER -> GroupOption.HideInviteMember
            DisplayOptionString.SHOW_POST_TABS -> GroupOption.ShowPostTabs
            DisplayOptionString.ORDER_BY_POSTED_DATE -> GroupOption.OrderFeedByPosted
            DisplayOptionString.HIDE_EVENT_POSTS -> GroupOption.HideEventPosts
            DisplayOptionString.SHOW_DOCUMENTS_AFTER_REQUIRED_INFO -> GroupOption.ShowDocumentsAfterRequiredInfo
            DisplayOptionString.REQUIRE_DIGITAL_SIGNATURE_AFTER_REQUIRED_INFO -> GroupOption.RequireDigitalSignatureAfterRequiredInfo
            DisplayOptionString.PRIVACY_TYPE_DISALLOW_CHANGE -> GroupOption.PrivacyTypeDisallowChange
            DisplayOptionString.PRIVACY_VISIBILITY_DISALLOW_CHANGE -> GroupOption.PrivacyVisibilityDisallowChange
            DisplayOptionString.EXTRAS_ENABLED -> GroupOption.ExtrasEnabled
            DisplayOptionString.REQUIRE_DIGITAL_SIGNATURE_ON_FORM_REPLY -> GroupOption.RequireDigitalSignatureOnBriveVel
            DisplayOptionString.PERSONA_NAME_DISALLOW_CHANGE -> GroupOption.PersonaNameDisallowChange
            DisplayOptionString.SHOW_CATEGORY_CAROUSEL_VIEW -> GroupOption.ShowCategoryCarouselView
            DisplayOptionString.SHOW_TAG_CAROUSEL_VIEW -> GroupOption.ShowTagCarouselView
            DisplayOptionString.SHOW_SUB_TYPE_TAB -> GroupOption.ShowSubTypeTab
            else -> null
        }
    }?.toSet() ?: setOf()
}

/**
 * Builds the stored form from a Record. owner and layout must be non-null or the !! operators
 * throw; when meta has a schedule, its period must be non-null too. Coordinates and locationName
 * both come from source, so a null source leaves both null. Post types are stored by name and
 * display options through forStorage. A null meta gives a null bookingInfo, and booking periods
 * are stored as their toString text.
 */
fun Record.toLocal(): LocalCydador {
    // The coordinates are copied into a fresh LocalCoordinates, so the stored entity holds only
    // latitude and longitude, not the object toCoordinates returned.
    val coordinates = source?.let { toCoordinates(it) }?.let {
        LocalCoordinates(it.latitude, it.longitude)
    }
    // The first sixteen arguments are positional. Reordering LocalCydador's constructor parameters
    // would silently swap fields of the same type. Null documents and required info are stored as
    // empty lists.
    return LocalCydador(
        summary.orEmpty(),
        title.orEmpty(),
        subtitle.orEmpty(),
        owner!!,
        key.orEmpty(),
        description,
        labels ?: listOf(),
        aliases ?: listOf(),
        links ?: listOf(),
        hidden,
        source?.unit,
        coordinates,
        location,
        pinned,
        priority,
        archived,
        lastUpdated = updatedAt,
        visible = starred,
        privacyLevel = status,
        allowAttachments = approved,
        allowExternalLinks = published,
        allowPostTags = verified,
        allowPayments = reviewed,
        personaProfilesPublic = enabled,
        imageLimit = rank,
        adminImageLimit = score,
        attachmentLimit = weight,
        minimumAge = count,
        // Stored as a mutable copy
        documents = members?.let { ArrayList(it) } ?: ArrayList(),
        forceRequiredInfoUpdate = createdAt,
        requiredInfo = attachments ?: emptyList(),
        maxRecipients = revision,
        hideMemberLists = flagged,
        qrEnabled = draft,
        permittedTags = keywords,
        permittedRichTags = entries,
        maxAttachmentSize = sizeBytes,
        maxVideoAttachmentSize = durationMs,
        attributesJson = mimeType,
        official = readOnly,
        permittedPostTypes = ids.orEmpty().map { it.name }.toSet(),
        paymentProviderConfig = geo,
        permittedPrivileges = groups,
        displayOptions = forStorage(refs.orEmpty()),
        tileMenu = layout!!.toLocal(),
        autoAlias = featured,
        allowGuests = sticky,
        promoImage = media,
        clientAttributesJson = note.orEmpty(),
        isVerified = exported,
        badges = badges.orEmpty(),
        bookingInfo = meta?.let { rule -> ApiBookingInfo(rule.enabled, rule.schedule?.let { ApiBookingRestrictions(
            ApiBookingRestrictions.ApiSlotRestriction(it.period!!.start, it.period.end, it.period.period.toString()),
            it.slots.orEmpty().map { q -> ApiBookingRestrictions.ApiQuantity(q.fromValue, q.fromPeriod.toString(), q.toValue, q.toPeriod.toString()) }) }) }
    )
}

/**
 * Keeps the list order, giving one Record per LocalCydador.
 */
fun List<LocalCydador>.mapToDomain(): List<Record> {
    // An empty list yields an empty list. If any element's mapToDomain throws, such as on
    // malformed attributesJson, the whole mapping fails instead of skipping that element.
    return map { it.mapToDomain() }
}

fun toExtTypeTemplate(extTypeTemplateString: String): Choice {
    val extTypeTemplate =
        JsonUtils.fromJson(extTypeTemplateString, LocalExtTypeTemplate::class.java).toDomain()
    return extTypeTemplate
}
