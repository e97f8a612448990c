package app.models2

import wb.b_2

/**
 * pinned is non-null with no default, so every caller must state it.
 */
data class PinnedState(
    @b_2("isPinned") val pinned: Boolean
)
