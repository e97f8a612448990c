/*
 * Builds a callback that stores the map it receives as the view model's countryCodes.
 */
package addbankaccount

import com.cydador.android.ui.pay.withdraw.addbankaccount.AddBankAccountViewModel

@Suppress("PrivatePropertyName")
internal fun StoreErrorsHandler(viewModel: AddBankAccountViewModel): (Map<*, *>) -> Unit = {
    @Suppress("UNCHECKED_CAST")
    viewModel.countryCodes = it as Map<String, String>
}
