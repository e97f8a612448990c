/*
 * Reacts to an extra being selected or deselected: it stores a selected name on the fragment and
 * enables the continue action only while at least one extra counts as selected.
 */
package extras2

import he.a_2
import zd.k_2
import zd.q_2

class ExtraSelectionCallback(private val fragment: ExtrasSelectionFragment) : q_2<k_2<*>> {

    override fun a(item: k_2<*>, selected: Boolean) {
        // Any item that is not an ExtraItem makes this cast throw; a deselection leaves
        // selectedExtra unchanged.
        item as ExtraItem

        if (selected)
            fragment.selectedExtra = item.d

        val continueAction = fragment.binding!!.continueAction
        val fastAdapter = fragment.adapter.j()
        val selectExtension =
            if (fastAdapter != null) fastAdapter.n[a_2::class.java] as a_2<*>? else null
        // Number of selected extras, or -1 when no selection extension is registered
        val selectedCount = if (selectExtension != null) selectExtension.p().size else -1
        // For example, one selected extra gives 1 and enables the button, while 0 or -1 disables
        // it.
        continueAction.isEnabled = selectedCount > 0
    }
}
