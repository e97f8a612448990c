/*
 * Sets the fragment's default filter from the draft's palette, falling back to DEFAULT when the
 * draft or its palette is null, then tells the callbacks if they are set.
 */
package app.documents

import androidx.lifecycle.Observer
import app.cards.draft.CardDraft
import app.category.ColorPalette

class DocumentsStateObserver(private val fragment: CydadorDocumentsFragment) : Observer<CardDraft?> {
    override fun onChanged(documents: CardDraft?) {
        fragment.defaultFilter = (documents?.palette ?: ColorPalette.DEFAULT)
        fragment.callbacks?.onFilterChanged(fragment.defaultFilter)
    }
}
