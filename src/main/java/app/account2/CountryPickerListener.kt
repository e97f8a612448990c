/*
 * Handles a pick in the country list by looking up the picked entry in the country repository.
 * Only when its name differs from the current country does it store the name, put the code into
 * the user's extra data and send that data through updateUsername.
 */
package app.account2

import android.view.View
import d3.g_2

/**
 * On country pick - store the new country and push it with the user's extra data
 */
internal class CountryPickerListener(private val fragment: AccountBaseActivity<*>) : g_2.e_2 {

    override fun a(dialog: g_2, view: View, position: Int, text: CharSequence): Boolean {
        val viewModel = fragment.viewModel
        val newCountryName = viewModel.countryRepository.countries[position].name
        val newCountryCode = viewModel.countryRepository.countries[position].code
        //if user's country changed
        if (viewModel.countryData.value != newCountryName) {
            // Keep the old name before overwriting it, so CountryUpdateAction can put it back.
            val previousValue = viewModel.countryData.value
            viewModel.countryData.value = newCountryName
            val userModel = viewModel.userData.value
            // When userData holds no user, nothing is stored and null is passed on as the extra
            // data.
            userModel?.putExtra("countryOfResidence", newCountryCode)

            viewModel.updateUsername(if (userModel != null) userModel.extraData else null,
                    CountryUpdateAction(viewModel, previousValue))
        }
        // The pick is always reported as handled, even when the country did not change.
        return true
    }

}
