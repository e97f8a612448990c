package app.lanrara.selection

import java.util.Comparator
import java.util.Locale

/**
 * Compares the items in the selection and orders them by their lowercased title or label.
 */
class SelectionComparator<K/*ey*/>(private val adapter: SelectionAdapter) : Comparator<SelectionItem> {
    /**
     * Compares case-insensitively in the default locale. CYDADOR mode needs a non-null community
     * title and TAGS mode a non-null label, or it throws.
     */
    override fun compare(o1: SelectionItem, o2: SelectionItem): Int {
        val v1 = when (adapter.mode) {
            SelectionAdapter.GroupMode.CYDADOR -> o1.community?.title!!.lowercase(Locale.getDefault())
            SelectionAdapter.GroupMode.TAGS -> o1.label!!.lowercase(Locale.getDefault())
        }
        val v2 = when (adapter.mode) {
            SelectionAdapter.GroupMode.CYDADOR -> o2.community?.title!!.lowercase(Locale.getDefault())
            SelectionAdapter.GroupMode.TAGS -> o2.label!!.lowercase(Locale.getDefault())
        }
        return compareValues(v1, v2)
    }
}
