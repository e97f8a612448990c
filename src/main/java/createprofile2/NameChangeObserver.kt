/*
 * Updates the name field when a validated name arrives: it dismisses any connection snackbar,
 * tints the check icon with the profile type's palette, hides the title progress bar and rechecks
 * whether saving is enabled.
 */
package createprofile2

import android.view.View
import androidx.lifecycle.Observer
import com.vitastudent.my.R
import app.drawer.DrawerUtils.setEndIconTinted

class NameChangeObserver(private val fragment: CreateCydadorProfileFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        fragment.snackbar?.dismiss()
        val themeColorRes = fragment.profileViewModel().profileLiveData.value?.palette?.colorRes()
        setEndIconTinted(
            fragment.binding!!.etCcppName,
            R.drawable.ic_check_theme,
            themeColorRes,
            !fragment.viewModel.nameState.value.isNullOrBlank() && fragment.viewModel.nameErrorState.value == null
        )
        fragment.binding!!.pbCcppTitle.visibility = View.GONE
        val palette = fragment.profileViewModel().profileLiveData.value?.palette
        // Unlike the call above, this flag depends only on the received value being non-blank, not
        // on the view model's name and error state.
        setEndIconTinted(
            fragment.binding!!.etCcppName,
            R.drawable.ic_check_theme,
            palette?.colorRes(),
            !value.isNullOrBlank()
        )
        fragment.updateSaveButton()
    }
}
