/*
 * Holds the parameters of a menu action as Gson reads them from JSON, each field bound to its
 * @SerializedName key, which can differ from the property name, as tagName does for tag and ids
 * does for postIds. Every field is nullable, so a missing key leaves it null.
 */
package com.cydador.android.data.api.responses.menu

import com.google.gson.annotations.SerializedName

/**
 * The top-bar mapper builds instances by hand, filling only cydadorName, appMenuId and tag and
 * passing null for every other field.
 */
data class ApiMenuActionParams(
    @SerializedName("uri")
    val uri: String?,
    @SerializedName("cydadorName")
    val cydadorName: String?,
    @SerializedName("alias")
    val alias: String?,
    @SerializedName("appMenuId")
    val appMenuId: String?,
    @SerializedName("numberOfColumns")
    val numberOfColumns: Int?,
    @SerializedName("tagName")
    val tag: String?,
    @SerializedName("categoryName")
    val categoryName: String?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("direction")
    val direction: ApiCarouselDirection?,
    @SerializedName("duration")
    val duration: String?,
    @SerializedName("ids")
    val postIds: Set<String>?,
    @SerializedName("externalIds")
    val postExternalIds: Set<String>?,
    @SerializedName("limit")
    val limit: Int?,
    @SerializedName("handler")
    val handler: String?,
    @SerializedName("emailAddress")
    val emailAddress: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("pathParam")
    val pathParam: String?,
    @SerializedName("seeAllEnabled")
    val seeAllEnabled: Boolean?,
    @SerializedName("referenceUri")
    val referenceUri: String?,
    @SerializedName("externalId")
    val externalId: String?
) {
    /**
     * Returns the same fixed string for every instance, so printing one never shows its field
     * values.
     */
    override fun toString(): String = "\u2588\u2588"
}
