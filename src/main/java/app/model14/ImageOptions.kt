/*
 * Image request settings compared and hashed over all four fields; source and mimeType have
 * defaults, so callers using named arguments may pass only quality and size.
 */
package app.model14

class ImageOptions (val source: String? = null, val quality: Int, val mimeType: String? = "image/jpeg", val size: Int?) {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ImageOptions) return false
        val that: ImageOptions = o
        return source == that.source && quality == that.quality && mimeType == that.mimeType && size == that.size
    }

    override fun hashCode(): Int {
        var result: Int = if (source != null) source.hashCode() else 0
        // quality enters the hash unchanged: source null, quality 80, mimeType and size null give
        // 80*31*31 = 76880.
        result = 31 * result + quality
        result = 31 * result + if (mimeType != null) mimeType.hashCode() else 0
        result = 31 * result + if (size != null) size.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "\u2588\u2588"
    }
}
