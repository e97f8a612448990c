// Stand-in for Giphy's GIF search server, which can't be had here: it keeps in memory the GIFs
// registered with it and answers searches and trending from them, newest first.
package com.giphy.sdk.core.network.api

import com.giphy.sdk.core.models.Media

object GifServer {
    private val gifs = mutableListOf<Media>()

    /** Makes the GIF findable by the words of its title and its tags. */
    @JvmStatic
    @Synchronized
    fun register(media: Media) {
        gifs.removeAll { it.id == media.id }
        gifs.add(0, media)
    }

    /** The GIFs whose title or tags hold every word of the query (case aside). */
    @Synchronized
    fun search(query: String): List<Media> {
        val words = query.lowercase().split(Regex("\\s+")).filter { it.isNotEmpty() }
        return gifs.filter { media ->
            val text = (listOfNotNull(media.title) + media.tags.orEmpty()).joinToString(" ").lowercase()
            words.all { text.contains(it) }
        }
    }

    @Synchronized
    fun trending(): List<Media> = gifs.toList()
}
