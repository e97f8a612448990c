/*
 * Forwards each card draft, null included, to the save-enabled updater, which ignores null.
 */
package app.persona.alias

import androidx.lifecycle.Observer
import app.cards.draft.CardDraft

internal class ProfileObserver(private val updater: SaveEnabledUpdater) : Observer<CardDraft?> {

    override fun onChanged(t: CardDraft?) {
        updater(t)
    }
}
