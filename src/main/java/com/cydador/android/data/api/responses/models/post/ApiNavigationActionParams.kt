package com.cydador.android.data.api.responses.models.post

import com.google.gson.annotations.SerializedName

data class ApiNavigationActionParams(
    @SerializedName("pageTitle")
    val pageTitle: String?,
    @SerializedName("uri")
    val uri: String?,
    @SerializedName("cydadorName")
    val cydadorName: String?,
    @SerializedName("postId")
    val postId: String?,
    @SerializedName("richTag")
    val richTag: String?,
    @SerializedName("screen")
    val screen: String?
) {
    /**
     * Returns a fixed string instead of the field values.
     */
    override fun toString() = "██"
}
