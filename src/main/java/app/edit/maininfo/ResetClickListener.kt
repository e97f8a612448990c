/*
 * Clears the chosen avatar URL in the creation view model and the details body in the fragment's
 * other view model.
 */
package app.edit.maininfo

import android.view.View

internal class ResetClickListener(
    private val fragment: CreationFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.creationViewModel.avatarUrl.value = null
        fragment.viewModel.setDetails(body = null)
    }
}
