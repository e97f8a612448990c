/*
 * Gson maps JSON keys to these comment metadata fields, all of which default to null when absent;
 * toString returns a fixed string instead of field values.
 */
package app.comments

import com.google.gson.annotations.SerializedName

data class CommentExtras (
    @field:SerializedName("extras")
    val extras: List<String?>? = null,

    @field:SerializedName("extrasMessageTextFormat")
    val extrasMessageTextFormat: String? = null,

    @field:SerializedName("cydadorPersonaTerms")
    val cydadorPersonaTerms: String? = null,

    @field:SerializedName("commentAction")
    val commentAction: String? = null
){
    override fun toString(): String {
        return "\u2588\u2588"
    }
}
