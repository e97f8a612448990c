package com.cydador.android.data.api.responses.models.cydador

import app.model14.Submission
import com.google.gson.annotations.SerializedName

data class ApiCydadorDocument(
    @SerializedName("name")
    val name: String?,
    @SerializedName("mediaType")
    val mediaType: String?,
    @SerializedName("size")
    val size: Long,
    @SerializedName("uri")
    val uri: String?,
) {
    /**
     * Size is a non-null Long and is copied as is; name, media type and uri may be null (empty then).
     */
    fun toDomain(): Submission {
        return Submission(
            token = name.orEmpty(),
            createdAt = size,
            author = mediaType.orEmpty(),
            contact = uri.orEmpty()
        )
    }

    override fun toString(): String = "\u2588\u2588"
}
