/*
 * When its callback receives a dialog action, finishes the fragment's host activity, or does
 * nothing if the fragment has none.
 */
package app.explore2

import com.afollestad.materialdialogs.DialogAction
import d3.g_2
import com.cydador.android.ui.main.explore.ExploreFragment

class FinishActivityClickListener(private val fragment: ExploreFragment) : g_2.f_2 {

    override fun a(dialog: g_2, action: DialogAction) {
        fragment.activity?.finish()
    }
}
