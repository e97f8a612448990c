/*
 * Turns each Gender constant into its localized label and shows it in the gender item. A null
 * value, or any constant not listed, shows the gender hint instead.
 */
package app.account2

import androidx.lifecycle.Observer
import com.cydador.android.core.ui.view.InfoItemArrowedView
import com.vitastudent.my.R
import user.Gender

/**
 * When gender value's changed - show proper value string in the item
 */
internal class GenderLabelObserver internal constructor(private val fragment: AccountBaseActivity<*>) : Observer<Gender> {

    override fun onChanged(gender: Gender?) {
        val genderView: InfoItemArrowedView = fragment.contentBinding.gender

        // LiveData can deliver null, so null is checked before the when, and it gets the same hint
        // as unmatched constants.
        val value: String = if (gender != null) {
            when (gender) {
                Gender.MALE -> fragment.getString(R.string.gender_male)

                Gender.FEMALE -> fragment.getString(R.string.gender_female)

                Gender.OTHER -> fragment.getString(R.string.gender_other)

                Gender.RATHER_NOT_SAY -> fragment.getString(R.string.gender_unspecified)

                else -> fragment.getString(R.string.account_label_gender_hint)
            }
        } else {
            fragment.getString(R.string.account_label_gender_hint)
        }
        // Every path assigns a string, so a label from an earlier value never stays on screen.
        genderView.value = value
    }
}
