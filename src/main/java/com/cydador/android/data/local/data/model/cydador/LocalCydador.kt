package com.cydador.android.data.local.data.model.cydador

import com.cydador.android.data.local.data.model.LocalCoordinates
import com.cydador.android.data.local.data.model.cydador.menu.toLocal
import forms.Choice
import forms.GroupOption
import forms.Record
import geo.toCoordinates
import json.JsonUtils

/**
 * The when has no else branch, so any new GroupOption case must be mapped here before this
 * compiles. Each option maps to a distinct string, so the result has the same size as the input.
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
 * Builds the storage form of a Record, converting domain types to plain values. Display options
 * and permissions become string sets, and permissions are stored by name.
 */
fun Record.toLocal(): LocalCydador {
    // Coordinates are null when location is absent or toCoordinates yields null. The address is
    // still taken from location on its own.
    val coordinates = location?.let { toCoordinates(it) }?.let {
        LocalCoordinates(it.latitude, it.longitude)
    }
    // The first sixteen arguments are positional. Reordering LocalCydador's constructor parameters
    // would silently swap fields of the same type. Null roles and children are stored as empty
    // lists.
    return LocalCydador(
        id,
        title,
        description,
        owner,
        name,
        imageUrl,
        tags,
        adminIds,
        links,
        hidden,
        location?.address,
        coordinates,
        website,
        verified,
        position,
        archived,
        muted = muted,
        privacy = privacy,
        canPost = canPost,
        canComment = canComment,
        canInvite = canInvite,
        canJoin = canJoin,
        canLeave = canLeave,
        memberCount = memberCount,
        postCount = postCount,
        eventCount = eventCount,
        unreadCount = unreadCount,
        // Stored as a mutable copy
        roles = roles?.let { ArrayList(it) } ?: ArrayList(),
        createdAt = createdAt,
        children = children ?: emptyList(),
        notificationCount = notificationCount,
        requiresApproval = requiresApproval,
        parentIds = parentIds,
        customFields = customFields,
        lastActivityAt = lastActivityAt,
        lastReadAt = lastReadAt,
        inviteCode = inviteCode,
        favourite = favourite,
        permissions = permissions.map { it.name }.toSet(),
        subscription = subscription,
        displayOptions = forStorage(displayOptions),
        menu = tileMenu.toLocal(),
        notificationsEnabled = notificationsEnabled,
        featured = featured,
        settings = settings,
        timeZone = timeZone,
        pinned = pinned,
        subTypes = subTypes
    )
}

/**
 * Keeps the list order, giving one Record per LocalCydador.
 */
fun List<LocalCydador>.mapToDomain(): List<Record> {
    return map { it.mapToDomain() }
}

/**
 * Expects JSON keyed by extType and values, for example {"extType":"x","values":["a","b"]}. That
 * input yields a Choice with extType "x" and values ["a","b"].
 */
fun toExtTypeTemplate(extTypeTemplateString: String): Choice {
    val extTypeTemplate =
        JsonUtils.fromJson(extTypeTemplateString, LocalExtTypeTemplate::class.java).toDomain()
    return extTypeTemplate
}
