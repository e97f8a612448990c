/*
 * Validates a typed postcode, stores it in the view model and saves it through updateUsername. A
 * PostcodeSaveAction holding the previous value goes along with the save.
 */
package app.account2

import app.validation.ValidationRules
import com.vitastudent.my.R

class PostcodeChangeHandler(private val host: AccountBaseActivity<*>) : (String) -> Unit {
    override fun invoke(newPostcode: String) {
        // Only the trimmed text is validated, stored and saved.
        val trimmed = newPostcode.trim()
        val postcodeValid = ValidationRules.postcodePattern.matcher(trimmed).matches()
        // An invalid postcode shows an error toast and changes no stored data.
        if (!postcodeValid) {
            host.showErrorToast(R.string.account_label_your_post_code_error)
            return
        }
        with(host.viewModel) {
            // An unchanged postcode sends no update.
            if (postcodeData.value == trimmed) return
            val oldPostcode = postcodeData.value
            postcodeData.value = trimmed
            // With no loaded user, updateUsername receives null. Otherwise the trimmed postcode is
            // written into the user's extras, and those extras are what gets sent.
            val postcode = userData.value?.let {
                it.putExtra("postcode", trimmed)
                it.extraData
            }
            updateUsername(postcode, PostcodeSaveAction(this, oldPostcode))
        }
    }
}
