/*
 * Converts a list of records into card drafts, clears their draft flag unless keepVerified is set,
 * and returns them through the view model's filterItems as an ArrayList. In category-filter mode
 * with a sourceId, only drafts that have a guest of that name are kept. padoqsByName is written
 * twice and ends up holding the kept drafts keyed by author.
 */
package selection

import app.cards.draft.CardDraft
import app.drawer.mapDetail
import forms.Record
import java.util.ArrayList

internal class CydadorFilterMapper<T, R>(private val viewModel: CydadorSelectionViewModel,
                                  private val keepVerified: Boolean) :
    ix.h_2<T, R> {
    override fun apply(t: T): R = (t as List<Record?>)
        .map {
            // A null record throws NullPointerException at the !!.
            mapDetail(it!!)
        }
        .map {
            if (!keepVerified) {
                it.draft = false
            }

            it
        }
        .let { cydadorItems ->
            viewModel.padoqsByName = LinkedHashMap(cydadorItems.associateBy { it.author })
            viewModel.filterItems(cydadorItems)
            var content: List<CardDraft> = cydadorItems

            if (viewModel.isCategoryFilter() && viewModel.sourceId != null) {
                content = content.filter {
                    it.guests.any { guest -> guest.name == viewModel.sourceId }
                }
            }
            // associateBy keeps the last draft for each author, so two drafts with the same author
            // leave one entry, in first-seen key order.
            viewModel.padoqsByName = LinkedHashMap(content.associateBy { it.author })

            ArrayList(viewModel.filterItems(content)) as R
        }
}
