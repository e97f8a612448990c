/*
 * Shapes the details screen from the loaded app settings. A debug flag shows or hides the colour
 * picker, and a placeholder in the debug settings hides the type switches and their dividers. The
 * notifications flag decides two things: whether the screen uses the categories picker, whose
 * results come back through a fragment result listener, or the groupings view, and which hint text
 * is shown.
 */
package app.creation.switchmaps

import android.view.View
import androidx.lifecycle.Observer
import app.settings.AppSettings
import app.ui2.setVisible
import com.vitastudent.my.R

class ConfigurationObserver(
    val owner: CreateCydadorDetailsFragment
) : Observer<AppSettings> {
    override fun onChanged(data: AppSettings?) {
        val debugVisibility = if (data!!.debugSettings.wrapping) View.VISIBLE else View.GONE
        owner.binding!!.content.tvCpdfColourTitle.visibility = debugVisibility
        owner.binding!!.content.rvCpdfColours.visibility = debugVisibility

        if (data.debugSettings.placeholder != null) {
            owner.binding!!.content.tvCpdfTypeTitle.visibility = View.GONE
            owner.binding!!.content.cbtsCpdfClassic.visibility = View.GONE
            owner.binding!!.content.cbtsCpdfBroadcast.visibility = View.GONE
            owner.binding!!.content.typesDivider.visibility = View.GONE
            owner.binding!!.content.typesLocationDivider.visibility = View.GONE
        } else {
            // With no placeholder the switches stay visible and each gets a change listener built
            // with this observer.
            owner.binding!!.content.cbtsCpdfClassic.onCheckedChangeListener = ActivityCheckedListener(this)
            owner.binding!!.content.cbtsCpdfBroadcast.onCheckedChangeListener = ActivityUncheckedListener(this)
        }

        if (data.notificationsEnabled) {
            // The result key must match the one the picker sheet sends; passing owner ties the
            // listener to the fragment's lifecycle.
            owner.childFragmentManager.setFragmentResultListener(
                "request.categoriespicker.categories",
                owner,
                LocationSelectionListener(this)
            )

            owner.binding!!.content.iiavCdpfCategories.setVisible()
        } else {
            owner.binding!!.content.ivCpdfGroupings.setVisible()
        }

        val hintBaseResId = if (data.notificationsEnabled) {
            R.string.feature_padoqcreation_create_cydador_groupings_categories_hint
        } else {
            R.string.feature_padoqcreation_create_cydador_groupings_interests_hint
        }

        // The singular community noun is formatted into whichever hint string was chosen.
        val communityNoun = owner.getString(R.string.feature_padoqcreation_community_noun_singular)

        owner.binding!!.content.tvCpdfTagsHint.text = owner.getString(hintBaseResId, communityNoun)
    }
}
