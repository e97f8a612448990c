package app.event

import app.model14.PageSpan

/**
 * Name, path, mimeType and caption default to an empty string, while altText and reference default
 * to null.
 */
data class MediaItem(
    val name: String? = "",
    val path: String? = "",
    val mimeType: String? = "",
    var caption: String? = "",
    var altText: String? = null,
    var reference: PageSpan? = null
) {
    /** The media's URL: an upload puts it first (ApplyMediaUrl), in [name]'s place. */
    val url: String get() = name.orEmpty()

    override fun toString(): String {
        return "██";
    }
}
