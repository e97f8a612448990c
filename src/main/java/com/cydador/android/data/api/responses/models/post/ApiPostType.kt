package com.cydador.android.data.api.responses.models.post

import app.event.ItemType
import com.google.gson.annotations.SerializedName

enum class ApiPostType {
    @SerializedName("BASIC")
    BASIC,
    @SerializedName("COMMENT")
    COMMENT,
    @SerializedName("VOTE")
    VOTE,
    @SerializedName("VOTE_RS")
    VOTE_RS,
    @SerializedName("SURVEY")
    SURVEY,
    @SerializedName("SURVEY_RS")
    SURVEY_RS,
    @SerializedName("EVENT")
    EVENT,
    @SerializedName("EVENT_RS")
    EVENT_RS,
    @SerializedName("PAYMENT_RQ")
    PAYMENT_RQ,
    @SerializedName("PAYMENT_RS")
    PAYMENT_RS,
    @SerializedName("NOTE")
    NOTE,
    @SerializedName("REMINDER")
    REMINDER,
    @SerializedName("DELETED")
    DELETED,
    @SerializedName("FORM")
    FORM,
    @SerializedName("FORM_RS")
    FORM_RS,
    @SerializedName("OFFER")
    OFFER,
    @SerializedName("OFFER_RS")
    OFFER_RS,
    @SerializedName("BASIC_EXT_A")
    BASIC_EXT_A;

    /**
     * The when lists every constant and has no else branch, so adding a constant without mapping
     * it here stops the build.
     */
    fun toDomain(): ItemType = when (this) {
        BASIC -> ItemType.BASIC
        COMMENT -> ItemType.COMMENT
        VOTE -> ItemType.VOTE
        VOTE_RS -> ItemType.VOTE_RS
        SURVEY -> ItemType.SURVEY
        SURVEY_RS -> ItemType.SURVEY_RS
        EVENT -> ItemType.EVENT
        EVENT_RS -> ItemType.EVENT_RS
        PAYMENT_RQ -> ItemType.PAYMENT_RQ
        PAYMENT_RS -> ItemType.PAYMENT_RS
        NOTE -> ItemType.NOTE
        REMINDER -> ItemType.REMINDER
        DELETED -> ItemType.DELETED
        FORM -> ItemType.FORM
        FORM_RS -> ItemType.FORM_RS
        OFFER -> ItemType.OFFER
        OFFER_RS -> ItemType.OFFER_RS
        BASIC_EXT_A -> ItemType.BASIC_EXT_A
    }

    /**
     * from() compares whole strings with case kept, so "vote" or "VOTE " comes back as BASIC, not
     * VOTE.
     */
    companion object {
        // Unknown values fall back to BASIC
        fun from(value: String): ApiPostType = when (value) {
            "BASIC" -> ApiPostType.BASIC
            "COMMENT" -> ApiPostType.COMMENT
            "VOTE" -> ApiPostType.VOTE
            "VOTE_RS" -> ApiPostType.VOTE_RS
            "SURVEY" -> ApiPostType.SURVEY
            "SURVEY_RS" -> ApiPostType.SURVEY_RS
            "EVENT" -> ApiPostType.EVENT
            "EVENT_RS" -> ApiPostType.EVENT_RS
            "PAYMENT_RQ" -> ApiPostType.PAYMENT_RQ
            "PAYMENT_RS" -> ApiPostType.PAYMENT_RS
            "NOTE" -> ApiPostType.NOTE
            "REMINDER" -> ApiPostType.REMINDER
            "DELETED" -> ApiPostType.DELETED
            "FORM" -> ApiPostType.FORM
            "FORM_RS" -> ApiPostType.FORM_RS
            "OFFER" -> ApiPostType.OFFER
            "OFFER_RS" -> ApiPostType.OFFER_RS
            "BASIC_EXT_A" -> ApiPostType.BASIC_EXT_A
            else -> ApiPostType.BASIC
        }
    }
}
