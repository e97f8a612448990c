/*
 * On click, takes the first element of every category pair in the view model and finds binding.g's
 * current value among them. It then hands the list, that index and an ItemSelectListener for the
 * same fragment to the object from g_2.a_2, and calls o on it.
 */
package app.post.event

import android.view.View
import d3.g_2

class CategoryClickListener(val fragment: PostMediaEventFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fun PostMediaEventFragment.showCategories() {
            val categories = viewModel.categories
                .map { it.first }

            val selectedIndex = categories.indexOf(binding.g.value)
            g_2.a_2(requireContext()).apply {
                z = 1
                h(categories)
                // indexOf gives -1 when binding.g's value matches no name, and that case falls
                // back to index 0.
                j(if (selectedIndex < 0) 0 else selectedIndex, ItemSelectListener(this@showCategories))
                s(postDataViewModel.audienceType.colorRes())
            }.o()
        }

        fragment.showCategories()
    }
}
