package app.edit.privacy

import androidx.lifecycle.Observer
import com.cydador.android.core.ui.views.checkbox.CheckBoxWithTitleAndSubtitle
import com.vitastudent.my.R

/**
 * Marks the public and secret checkboxes for the observed value
 */
class PublicToggleObserver(fragment: CreateCydadorPrivacyFragment) : Observer<Boolean?> {
    val fragment = fragment

    override fun onChanged(t: Boolean?) = fragment.run {
        // The checkboxes work as radio buttons: exactly one of public and secret is checked
        requireView().findViewById<CheckBoxWithTitleAndSubtitle>(R.id.cbts_ccpp_public)!!.isChecked = t!!
        requireView().findViewById<CheckBoxWithTitleAndSubtitle>(R.id.cbts_ccpp_secret)!!.isChecked = !t
        // Runs only after both checkboxes show the new value.
        updatePrivacy(t)
    }
}
