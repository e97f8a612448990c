/*
 * Holds the optional parameters of a menu tile's action as Gson reads them from JSON, each
 * property bound to the key named in its SerializedName.
 */
package com.cydador.android.data.api.responses.models.cydador.menu

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key absent from the JSON leaves that property null; padoqs is
 * read as a list of strings.
 */
data class ApiCydadorMenuTileActionParams(
    @SerializedName("uri")
    val uri: String?,
    @SerializedName("cydadorName")
    val cydadorName: String?,
    @SerializedName("postType")
    val postType: String?,
    @SerializedName("postId")
    val postId: String?,
    @SerializedName("tagCategory")
    val tagCategory: String?,
    @SerializedName("tag")
    val tag: String?,
    @SerializedName("alias")
    val alias: String?,
    @SerializedName("padoqs")
    val padoqs: List<String>?,
    @SerializedName("cydadorCategory")
    val cydadorCategory: String?,
    @SerializedName("inventoryCategory")
    val inventoryCategory: String?,
    @SerializedName("pathParam")
    val pathParam: String?,
    @SerializedName("referenceUri")
    val referenceUri: String?
)
