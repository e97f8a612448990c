package app.posts.actions

import app.cards.draft.CardDraft
import app.category.ColorPalette

/**
 * A padoq's palette, as the post actions theme the screens they open (BriveVelOpener). The
 * non-member feed reads another `theme` of a card (nonmember.feed.ui), so this one stays here.
 */
internal val CardDraft.theme: ColorPalette get() = palette
