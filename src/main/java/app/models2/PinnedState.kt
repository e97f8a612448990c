package app.models2

import wb.b_2

/**
 * pinned is non-null with no default, so every caller must state it.
 */
internal data class PinnedState(
    @b_2("isPinned") val pinned: Boolean
)
