package app.creation.switchmaps

import android.view.View
import androidx.lifecycle.Observer
import app.settings.AppSettings
import app.ui2.setVisible
import com.vitastudent.my.R

class ConfigurationObserver(
    private val owner: CreateCydadorDetailsFragment
) : Observer<AppSettings> {
    override fun onChanged(data: AppSettings?) {
        // Throws if a null settings value is emitted. The advanced section and colour picker are
        // shown only when debug settings are visible.
        val debugVisibility = if (data!!.debugSettings.isDebugVisible) View.VISIBLE else View.GONE
        owner.binding.content.advancedSection.visibility = debugVisibility
        owner.binding.content.coloursRecycler.visibility = debugVisibility

        // An override configuration hides the interests/categories switch. The checked listeners
        // are attached only when there is no override.
        if (data.debugSettings.overrideConfiguration != null) {
            owner.binding.content.subtitleText.visibility = View.GONE
            owner.binding.content.interestsCheckBox.visibility = View.GONE
            owner.binding.content.categoriesCheckBox.visibility = View.GONE
            owner.binding.content.divider1.visibility = View.GONE
            owner.binding.content.divider2.visibility = View.GONE
        } else {
            owner.binding.content.interestsCheckBox.setOnCheckedChangeListener(ActivityCheckedListener(this))
            owner.binding.content.categoriesCheckBox.setOnCheckedChangeListener(ActivityUncheckedListener(this))
        }

        // Notifications decide the mode. On, it uses the categories item plus a picker result
        // listener. Off, it uses the groupings view.
        if (data.notificationsEnabled) {
            owner.childFragmentManager.setFragmentResultListener(
                "request.categoriespicker.categories",
                owner,
                LocationSelectionListener(this)
            )

            owner.binding.content.categoriesItem.setVisible()
        } else {
            owner.binding.content.groupingsView.setVisible()
        }

        // The hint text follows the same mode choice, with the community noun as its format
        // argument.
        val hintBaseResId = if (data.notificationsEnabled) {
            R.string.feature_padoqcreation_create_cydador_groupings_categories_hint
        } else {
            R.string.feature_padoqcreation_create_cydador_groupings_interests_hint
        }

        val communityNoun = owner.getString(R.string.feature_padoqcreation_community_noun_singular)

        owner.binding.content.hintText.text = owner.getString(hintBaseResId, communityNoun)
    }
}
