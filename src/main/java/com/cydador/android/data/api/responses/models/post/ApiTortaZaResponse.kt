/*
 * Wraps the reactions object of a response and passes conversion on to it.
 */
package com.cydador.android.data.api.responses.models.post

import app.event.Sections
import com.google.gson.annotations.SerializedName

data class ApiTortaZaResponse(
    @SerializedName("reactions")
    val reactions: ApiTortaZa?
) {
    override fun toString(): String {
        val filtered = "\u2588\u2588"
        return filtered
    }
    fun toDomain(): Sections {
        // The !! throws NullPointerException when reactions is absent or null. No empty Sections
        // is returned here.
        return reactions!!.toDomain()
    }
}
