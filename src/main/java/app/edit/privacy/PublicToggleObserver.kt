package app.edit.privacy

import androidx.lifecycle.Observer
import com.cydador.android.core.ui.views.checkbox.CheckBoxWithTitleAndSubtitle
import com.vitastudent.my.R

/**
 * Marks the public and secret checkboxes for the observed value
 */
class PublicToggleObserver(fragment: CreateCydadorPrivacyFragment) : Observer<Boolean> {
    val fragment = fragment

    override fun onChanged(t: Boolean?) = fragment.run {
        // The checkboxes work as radio buttons: exactly one of public and secret is checked
        findCachedView<CheckBoxWithTitleAndSubtitle>(R.id.cbts_ccpp_public)!!.setChecked(t!!)
        findCachedView<CheckBoxWithTitleAndSubtitle>(R.id.cbts_ccpp_secret)!!.setChecked(!t)
        // Runs only after both checkboxes show the new value.
        updatePrivacy(t)
    }
}
