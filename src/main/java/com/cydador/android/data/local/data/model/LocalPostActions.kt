/*
 * Wraps a post's list of actioned structured content, which Gson maps to and from the JSON key
 * "actions".
 */
package com.cydador.android.data.local.data.model

import com.google.gson.annotations.SerializedName
import com.cydador.android.data.api.responses.models.post.ApiActionedStructuredContent

data class LocalPostActions(
    @SerializedName("actions")
    var actions: List<ApiActionedStructuredContent>?
) {

    override fun toString() = "\u2588\u2588"
}
