/*
 * Mirrors the stored age limit back into the age field whenever it changes and moves the cursor to
 * the end. It also refreshes the field's check icon with the current palette color. The save and
 * continue buttons are enabled only when the stored limit lies in
 * CreateCydadorPrivacyFragment.ageRange; otherwise both are disabled and the minimum-age toast is
 * shown.
 */
package app.edit.privacy

import androidx.lifecycle.Observer
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.core.ui.views.edittext.TintableTextInputEditText
import com.vitastudent.my.R

class AgeChangeObserver(private val fragment: CreateCydadorPrivacyFragment) : Observer<Int?> {
    override fun onChanged(limit: Int?) {
        ((this.fragment.requireView().findViewById<TintableTextInputEditText>(R.id.et_ccpp_age)))
               .setText(limit?.toString() ?: "");
        (this.fragment.requireView().findViewById<TintableTextInputEditText>(R.id.et_ccpp_age))
               .setSelection((this.fragment.requireView()
                    .findViewById<TintableTextInputEditText>(
                        R.id.et_ccpp_age)).text?.length ?: 13
        )
        val colorRes:Int? = this.fragment.viewModel.questionState.value?.paletteStyle?.colorRes()
        this.fragment.updateAgeField(limit, colorRes)
        // A null value, or one outside 13..99 such as 150, yields false.
        val allowed = (this.fragment.viewModel2.limitLiveData.value
            .let { it != null && it in CreateCydadorPrivacyFragment.ageRange })
        this.fragment.requireView().findViewById<PaletteSolidGradientButton>(R.id.btn_ccpp_save)
            .setEnabled(allowed);
        (this.fragment.requireView().findViewById<PaletteSolidGradientButton>(R.id.btn_ccpp_continue).setEnabled(allowed));
        if (!allowed) { this.fragment.showToastRes(
            R.string.feature_padoqcreation_create_cydador_privacy_min_age_error
        ) }
    }
};
