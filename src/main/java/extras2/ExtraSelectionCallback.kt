package extras2

import app.question.mapping.a_2
import r.c_2
import zd.k_2
import zd.q_2

class ExtraSelectionCallback(private val fragment: ExtrasSelectionFragment) : q_2<k_2<*>> {

    override fun a(item: k_2<*>, selected: Boolean) {
        item as ExtraItem

        if (selected)
            fragment.selectedExtra = item.d

        val continueAction = fragment.binding!!.continueAction
        val fastAdapter = fragment.adapter.j()
        val selectExtension =
            if (fastAdapter != null) fastAdapter.n.getOrDefault(a_2::class.java, null) as a_2? else null
        // Number of selected extras, or -1 when no selection extension is registered
        val selectedCount = if (selectExtension != null) (selectExtension.q() as c_2).k else -1
        continueAction.isEnabled = selectedCount > 0
    }
}
