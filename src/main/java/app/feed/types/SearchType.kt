/*
 * Enumerates search kinds: four GIF sources, two text sources, and emoji.
 */
package app.feed.types

enum class SearchType {
    GIF_SEARCH, GIF_RELATED, GIF_TRENDING, GIF_EXPLORE,
    TEXT_SEARCH, TEXT_TRENDING,
    EMOJI
}
