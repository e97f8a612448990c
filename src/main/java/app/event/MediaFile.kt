/*
 * Describes one media file, with optional text, URLs, an owner span and a nested label-and-count,
 * and compares instances by value across all eleven constructor properties. Computed accessors
 * expose the title, description and thumbnail URL under other names, and the first two turn null
 * text into empty strings. The nested label class follows the same equals and hashCode pattern.
 * Caption is the only mutable property and takes part in both equals and hashCode, so changing it
 * changes both results.
 */
package app.event

import app.model14.PageSpan

class MediaFile(
    val title: String? = null,
    val description: String? = null,
    val timestamp: Long,
    val contentType: String? = "image/jpeg",
    var caption: String? = "",
    val width: Int?,
    val url: String? = null,
    val thumbnailUrl: String?,
    val owner: PageSpan?,
    val dimensions: MediaFileLabel? = null,
    val published: Boolean
) {
    /** A padoq's badge is a media file: its id (the title), its name (the description) and its image (the uri). */
    val id: String get() = title.orEmpty()
    /**
     * A null description yields an empty string, never null.
     */
    val name: String get() = description.orEmpty()
    /**
     * Returns thumbnailUrl rather than url, and stays null when thumbnailUrl is null.
     */
    val imageUrl: String? get() = thumbnailUrl

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaFile) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (timestamp != other.timestamp) return false
        if (contentType != other.contentType) return false
        if (caption != other.caption) return false
        if (width != other.width) return false
        if (url != other.url) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        if (owner != other.owner) return false
        if (dimensions != other.dimensions) return false
        if (published != other.published) return false

        return true
    }

    /**
     * Folds the fields in declaration order, multiplying by 31 at each step; a null counts as 0,
     * published counts as 1 or 0, and timestamp uses Long.hashCode.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + (contentType?.hashCode() ?: 0)
        result = 31 * result + (caption?.hashCode() ?: 0)
        result = 31 * result + (width?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (thumbnailUrl?.hashCode() ?: 0)
        result = 31 * result + (owner?.hashCode() ?: 0)
        result = 31 * result + (dimensions?.hashCode() ?: 0)
        result = 31 * result + (if (published) 1 else 0)
        return result
    }

    /**
     * Pairs an optional label with a count; the dimensions property holds this type.
     */
    class MediaFileLabel(
        val label: String?,
        val count: Int
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MediaFileLabel) return false
            if (label != other.label) return false
            if (count != other.count) return false

            return true
        }

        /**
         * For example, a null label with count 5 hashes to 31*0+5 = 5.
         */
        override fun hashCode(): Int {
            var result = label?.hashCode() ?: 0
            result = 31 * result + count
            return result
        }

        override fun toString(): String {
            return "██";
        }
    }

    /**
     * Returns one fixed literal whatever the field values.
     */
    override fun toString(): String {
        return "██";
    }
}
