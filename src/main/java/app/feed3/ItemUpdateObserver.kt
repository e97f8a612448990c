/*
 * Replaces a card in the feed adapter's list when an updated card arrives, matching cards by
 * author.
 */
package app.feed3

import androidx.lifecycle.Observer
import app.cards.draft.CardDraft

class ItemUpdateObserver(private val fragment: HomeFeedFragment) : Observer<Any?> {
    override fun onChanged(item: Any?) {
        (item as CardDraft?)?.let { card ->
            fragment.feedAdapter.let { adapter ->
                adapter.items?.let { items ->
                    items.indexOfFirst { card.author == it.author }.let { position ->
                        if (position >= 0) {
                            // item exists: replace
                            items.set(position, card)
                            // Only the first card with the same author is replaced. A null card, a
                            // null list or no match changes nothing.
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }
}
