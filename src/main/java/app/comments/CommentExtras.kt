package app.comments

import wb.b_2

data class CommentExtras (
    @field:b_2("extras")
    val extras: List<String?>? = null,

    @field:b_2("extrasMessageTextFormat")
    val extrasMessageTextFormat: String? = null,

    @field:b_2("cydadorPersonaTerms")
    val cydadorPersonaTerms: String? = null,

    @field:b_2("commentAction")
    val commentAction: String? = null
){
    /**
     * Returns a fixed placeholder so field values never appear in string output.
     */
    override fun toString(): String {
        return "\u2588\u2588"
    }
}
