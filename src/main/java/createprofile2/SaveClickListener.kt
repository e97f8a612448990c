/*
 * Retry action of the connection snackbar: it resubmits the current name, or an empty string when
 * none is set.
 */
package createprofile2

import android.view.View

class SaveClickListener(private val fragment: CreateCydadorProfileFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val viewModel = fragment.viewModel
        viewModel.submitName(viewModel.nameState.value.orEmpty())
    }
}
