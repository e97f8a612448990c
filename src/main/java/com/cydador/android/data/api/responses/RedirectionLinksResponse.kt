/*
 * Gson maps the "links" array of strings; may be null.
 */
package com.cydador.android.data.api.responses

import com.google.gson.annotations.SerializedName

data class RedirectionLinksResponse(
    @SerializedName("links")
    val links: List<String>?
)
