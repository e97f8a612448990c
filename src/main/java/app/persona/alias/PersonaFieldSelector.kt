/*
 * Maps a card draft to its palette, for use with Transformations.map on persona.
 */
package app.persona.alias

import androidx.arch.core.util.Function
import app.cards.draft.CardDraft
import app.category.ColorPalette

object PersonaFieldSelector : Function<CardDraft, ColorPalette> {
    override fun apply(draft: CardDraft): ColorPalette? {
        return draft.palette
    }
}
