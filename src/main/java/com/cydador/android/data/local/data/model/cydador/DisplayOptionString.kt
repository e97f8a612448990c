/*
 * Names the string keys under which display options are stored. forStorage and toDisplayOptions
 * translate between these strings and GroupOption values, so persisted data holds the string
 * values, not the constant names.
 */
package com.cydador.android.data.local.data.model.cydador

object DisplayOptionString {
    const val HIDE_CYDADOR_MENU = "HIDE_CYDADOR_MENU"
    const val HIDE_ACTION_MENU = "HIDE_ACTION_MENU"
    const val HIDE_CYDADOR_AVATAR = "HIDE_CYDADOR_AVATAR"
    const val HIDE_MEMBER_COUNT = "HIDE_MEMBER_COUNT"
    const val HIDE_CREATE_POST = "HIDE_CREATE_POST"
    const val HIDE_SEARCH = "HIDE_SEARCH"
    const val HIDE_DOCUMENTS = "HIDE_DOCUMENTS"
    const val HIDE_SETTINGS = "HIDE_SETTINGS"
    const val HIDE_CALENDAR = "HIDE_CALENDAR"
    const val HIDE_CATEGORIES = "HIDE_CATEGORIES"
    const val HIDE_MEMBER_LIST = "HIDE_MEMBER_LIST"
    const val HIDE_INVITE_MEMBER = "HIDE_INVITE_MEMBER"
    const val SHOW_POST_TABS = "SHOW_POST_TABS"
    const val ORDER_BY_POSTED_DATE = "ORDER_BY_POSTED_DATE"
    const val HIDE_EVENT_POSTS = "HIDE_EVENT_POSTS"
    /**
     * This value and the next end in REQ_INFO, while their constant names spell out REQUIRED_INFO.
     * Both mapping tables use the constants, so only these values reach storage. Changing a value
     * leaves entries stored earlier unrecognised.
     */
    const val SHOW_DOCUMENTS_AFTER_REQUIRED_INFO = "SHOW_DOCUMENTS_AFTER_REQ_INFO"
    const val REQUIRE_DIGITAL_SIGNATURE_AFTER_REQUIRED_INFO = "REQUIRE_DIGITAL_SIGNATURE_AFTER_REQ_INFO"
    const val PRIVACY_TYPE_DISALLOW_CHANGE = "PRIVACY_TYPE_DISALLOW_CHANGE"
    const val PRIVACY_VISIBILITY_DISALLOW_CHANGE = "PRIVACY_VISIBILITY_DISALLOW_CHANGE"
    const val EXTRAS_ENABLED = "EXTRAS_ENABLED"
    const val REQUIRE_DIGITAL_SIGNATURE_ON_FORM_REPLY = "REQUIRE_DIGITAL_SIGNATURE_ON_FORM_REPLY"
    const val PERSONA_NAME_DISALLOW_CHANGE = "PERSONA_NAME_DISALLOW_CHANGE"
    const val SHOW_CATEGORY_CAROUSEL_VIEW = "SHOW_CATEGORY_CAROUSEL_VIEW"
    const val SHOW_TAG_CAROUSEL_VIEW = "SHOW_TAG_CAROUSEL_VIEW"
    const val SHOW_SUB_TYPE_TAB = "SHOW_SUB_TYPE_TAB"
}
