package selection

/**
 * Filters items by their display name against the search [text], ignoring case.
 */
internal class TitleMatchPredicate(
    private val text: String,
    private val items: List<SelectionItem>,
) : (SelectionItem) -> Boolean {

    /**
     * Only text is used here; items is never read.
     */
    override fun invoke(item: SelectionItem): Boolean {
        return iz.l_2.A(item.displayName.orEmpty(), text, true)
    }
}
