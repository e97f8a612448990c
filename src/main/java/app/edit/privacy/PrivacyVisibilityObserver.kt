/*
 * Shows or hides parts of the privacy screen from the AppSettings.debugSettings flags, reading one
 * set of flags in creation mode and another set in any other mode. The title and both choice
 * checkboxes share one flag, and the approval switch and the age field each have their own. The
 * divider depends on all three flags.
 */
package app.edit.privacy

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.settings.AppSettings
import com.cydador.android.core.ui.views.checkbox.CheckBoxWithTitleAndSubtitle
import com.cydador.android.features.padoqcreation.BaseCreationFragment
import com.vitastudent.my.R

class PrivacyVisibilityObserver(private val fragment: CreateCydadorPrivacyFragment)
    : Observer<AppSettings> {
    override fun onChanged(appSettings:AppSettings) {
        val isCreation = (this.fragment.mode == BaseCreationFragment.CreationMode.CREATION)
        // In creation mode the choice section follows focusable; otherwise it follows clickable.
        val descriptionVisible = if (isCreation) {
            appSettings.debugSettings.focusable
        } else { appSettings.debugSettings.clickable }
        (this.fragment.requireView().findViewById<TextView>(R.id.tv_ccpp_title)).setVisibility(
            if (descriptionVisible) View.VISIBLE else View.GONE
        );
        (this.fragment.requireView().findViewById<CheckBoxWithTitleAndSubtitle>(R.id.cbts_ccpp_public)).setVisibility(
            if (descriptionVisible) View.VISIBLE else View.GONE
        );
        (this.fragment.requireView().findViewById<CheckBoxWithTitleAndSubtitle>(R.id.cbts_ccpp_secret)).setVisibility(
            if (descriptionVisible) View.VISIBLE else View.GONE
        );
        val approvalSwitchVisible = if (isCreation) {
            appSettings.debugSettings.editable
        } else { appSettings.debugSettings.selectable }
        (this.fragment.requireView().findViewById<View>(R.id.s_ccpp_approve)).setVisibility(
            if (approvalSwitchVisible) View.VISIBLE else View.GONE
        );
        val ageFieldVisible = if (isCreation) {
            appSettings.debugSettings.resizable
        } else { appSettings.debugSettings.scrollable };
        (this.fragment.requireView().findViewById<View>(R.id.til_ccpp_age)).setVisibility(
           if (ageFieldVisible) View.VISIBLE else View.GONE
        );
        ((this.fragment.requireView().findViewById<View>(R.id.privacy_divider)).setVisibility(
                if (descriptionVisible && (approvalSwitchVisible || ageFieldVisible)) {
                    // The divider appears only when the choice section and at least one of the
                    // switch or the age field are visible. For example, in creation mode,
                    // focusable true with editable and resizable both false hides it.
                    View.VISIBLE } else { View.GONE }
        ));
    }
};
