package com.cydador.android.data.api.responses.models.cydador

import app.model14.Submission
import wb.b_2

data class ApiCydadorDocument(
    @b_2("name")
    val name: String?,
    @b_2("mediaType")
    val mediaType: String?,
    @b_2("size")
    val size: Long,
    @b_2("uri")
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
