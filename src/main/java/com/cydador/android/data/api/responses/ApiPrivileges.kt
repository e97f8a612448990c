package com.cydador.android.data.api.responses

import user.Source
import com.google.gson.annotations.SerializedName

data class ApiPrivileges(@SerializedName("name")
                         val name: String?,
                         @SerializedName("description")
                         val description: String?,
                         @SerializedName("level")
                         val level: Int?) {

    /**
     * A missing level gives NamedSource, and any level, 0 included, gives CountedSource. For
     * example, level 3 gives CountedSource(name, description, 3).
     */
    fun toDomain(): Source = if (level == null) {
        Source.NamedSource(name, description)
    } else {
        Source.CountedSource(name, description, level)
    }
}
