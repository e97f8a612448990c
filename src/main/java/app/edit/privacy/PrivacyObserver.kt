/*
 * Mirrors the observed visibility onto the approval switch, which is checked for every value other
 * than PUBLIC, null included.
 */
package app.edit.privacy

import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Observer
import app.model14.Visibility
import com.vitastudent.my.R

class PrivacyObserver(fragment: CreateCydadorPrivacyFragment) : Observer<Visibility?> {
    val fragment = fragment

    override fun onChanged(t: Visibility?) = run {
        fragment.requireView().findViewById<SwitchCompat>(R.id.s_ccpp_approve)!!.setChecked(t != Visibility.PUBLIC)
    }
}
