/*
 * Stores the category at the chosen position in selectedCategory, dismisses, and returns true.
 */
package app.post.event

import android.view.View
import d3.g_2

class ItemSelectListener(private val screen: PostMediaEventFragment) : g_2.e_2 {
    override fun a(dialog: g_2, itemView: View, position: Int, text: CharSequence): Boolean {
        screen.viewModel.apply {
            // position indexes categories directly, so it must lie within that list.
            selectedCategory.l(categories[position])
        }
        dialog.dismiss()
        return true
    }
}
