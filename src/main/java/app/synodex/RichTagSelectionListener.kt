package app.synodex

/**
 * User action listener for rich tag selection from a list
 *
 */
class RichTagSelectionListener(
    private val fragment: RichTagSelectionFragment
) : zd.q_2<zd.k_2<*>> {
    override fun a(
        item: zd.k_2<*>,
        selected: Boolean
    ) {
        // Only RichTagItem rows are expected; any other item type fails this cast.
        val richTag: RichTagItem = item as RichTagItem
        fragment.adapter.let { adapter ->
            val index: Int = adapter.t(richTag)
            // The selected flag goes as the payload, so only the checkbox is refreshed.
            adapter.notifyItemChanged(index, selected)
        }
    }
}
