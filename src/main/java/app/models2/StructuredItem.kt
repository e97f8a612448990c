package app.models2

import com.cydador.android.data.api.responses.models.post.ApiStructuredContent
import wb.b_2

/**
 * Pairs a type string with content. Either part may be null.
 */
data class StructuredItem(
        @b_2("type")
        val type: String?,
        @b_2("structuredContent")
        val structuredContent: ApiStructuredContent?
) {
    /**
     * Fixed output; neither field appears when this is printed.
     */
    override fun toString(): String {
        return "██"
    }
}
