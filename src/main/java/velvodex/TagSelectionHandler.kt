/*
 * Reports a tag click to onSelectionChanged as the question paired with the tag's first value.
 */
package velvodex

import app.item.ParcelableItem

class TagSelectionHandler constructor(
    private val adapter: VelvoDexAdapter,
    private val answer: ParcelableItem
) : (Pair<String, String>) -> Unit {

    override fun invoke(tag: Pair<String, String>) {
        adapter.onSelectionChanged.invoke(Pair(answer, tag.first))
    }
}
