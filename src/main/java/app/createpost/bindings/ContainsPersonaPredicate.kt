/*
 * True when any picked media pair's second element has the given id; null second elements never
 * match.
 */
package app.createpost.bindings

import com.cydador.android.ui.createpost.PostDataViewModel

internal class ContainsPersonaPredicate(private val viewModel: PostDataViewModel) :
    (String) -> Boolean {
    override fun invoke(id: String): Boolean {
        return viewModel.pickedMedia.any { it.second?.id == id }
    }
}
