package repository

import api.CalendarApi2

/**
 * Copies a post into other padoqs (the copy-post screen), one padoq at a time, through the post
 * repository's share call.
 */
class PadoqRepository(val api: CalendarApi2) {

    /** Shares the post into the padoq slug; a failure is returned in the result, not thrown. */
    fun copyPost(slug: String, postId: String?): CopyResult =
        try {
            api.sharePost(slug, postId).blockingAwait()
            CopyResult(slug, copied = true)
        } catch (error: Throwable) {
            CopyResult(slug, failed = true, error = error)
        }

    /** The outcome of copying the post into one padoq. */
    data class CopyResult(
        val slug: String,
        val copied: Boolean = false,
        val failed: Boolean = false,
        val error: Throwable? = null
    ) {
        override fun toString(): String = "██"
    }
}
