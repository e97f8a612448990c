/*
 * Shows a form for entering bank account details and a country, and submits it through
 * AddBankAccountViewModel. In onAfterResume each text field is bound to a view model value, and
 * each edit sets that field's validity flag and then recomputes formValid. Observers registered in
 * onCreate react to those flags and to the loading, success and error values. The country is
 * picked from a single-choice dialog listing the view model's country names. The view model
 * factory is built in injectComponent, which must run before viewModel is first read.
 */
package com.cydador.android.ui.pay.withdraw.addbankaccount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.feedback.BaseActivity
import app.billing.ActionDispatcher
import app.billing.SourceSelector
import binding.bindText
import addbankaccount.AccountNameValidObserver
import addbankaccount.AccountNumberValidObserver
import addbankaccount.AddButtonEnabledObserver
import addbankaccount.CityValidObserver
import addbankaccount.CountryCheckedObserver
import addbankaccount.CountrySelectedHandler
import addbankaccount.ErrorMessageObserver
import addbankaccount.FinishOnSuccessObserver
import addbankaccount.LoadingStateObserver
import addbankaccount.PostalCodeValidObserver
import addbankaccount.RegionValidObserver
import addbankaccount.SortCodeValidObserver
import addbankaccount.SpinnerItemSelectionCallback
import addbankaccount.StreetValidObserver
import com.vitastudent.my.R
import dagger.internal.Preconditions
import app.component.AppComponent
import dialog.AlertDialog
import java.util.Objects
import kotlinx.android.synthetic.main.activity_add_bank_account.*
import app.links.LinkHost
import app.text2.EditTextUtils

class AddBankAccountActivity : BaseActivity() {

    lateinit var viewModelFactory: AddBankAccountViewModel.AddBankAccountViewModelFactory

    /**
     * Resolved on first access only; the getter reads the lateinit viewModelFactory, so touching
     * viewModel before injectComponent has run throws UninitializedPropertyAccessException.
     */
    private val viewModel: AddBankAccountViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(AddBankAccountViewModel::class.java)
    }

    // Builds the view model factory from the dependencies exposed by the app component.
    override fun injectComponent(component: AppComponent) {
        // Throws at once if no component was passed, rather than failing later on a null
        // dependency.
        Preconditions.checkBuilderRequirement(component, AppComponent::class.java)
        // Each requireNonNull here fails fast with a NullPointerException carrying this message if
        // the component returns null.
        val context = Objects.requireNonNull(component.getContext(), "Cannot return null from a non-@Nullable component method")
        val linkHost = LinkHost(context, 0)
        val configApi = Objects.requireNonNull(component.getClipboardHelper(), "Cannot return null from a non-@Nullable component method")
        val sourceSelector = SourceSelector(configApi, 2)
        val bankAccountApi = Objects.requireNonNull(component.getNotificationHelper(), "Cannot return null from a non-@Nullable component method")
        val actionDispatcher = ActionDispatcher(bankAccountApi)
        // The three built dependencies are handed to the factory in the order the view model
        // constructor expects: LinkHost, SourceSelector, ActionDispatcher.
        viewModelFactory = AddBankAccountViewModel.AddBankAccountViewModelFactory(linkHost, sourceSelector, actionDispatcher)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_bank_account)

        tb_aaba_toolbar.setNavigationOnClickListener { onBackPressed() }

        EditTextUtils.setClickToFocus(et_aaba_account_number, AccountNumberFieldHandler)
        EditTextUtils.setClickToFocus(et_aaba_sort_code, SortCodeFieldHandler)
        EditTextUtils.setClickToFocus(et_aaba_accountName, AccountNameFieldHandler)
        EditTextUtils.setClickToFocus(et_aaba_street, StreetFieldHandler)
        EditTextUtils.setClickToFocus(et_aaba_city, CityFieldHandler)
        EditTextUtils.setClickToFocus(et_aaba_region, RegionFieldHandler)
        EditTextUtils.setClickToFocus(et_aaba_postalcode, PostalCodeFieldHandler)

        ms_aaba_country.setOnClickListener {
            // The dialog lists the keys of countryCodes in natural string order; while that map is
            // still empty the dialog has no items.
            val countries = viewModel.countryCodes.keys.toList().sorted()
            // indexOf returns -1 when the shown text is not one of the keys, for example before
            // any country is chosen; with keys France, Germany, Spain and text Spain it returns 2.
            val currentlySelected = countries.indexOf(ms_aaba_country.text)
            val onCountrySelected = CountrySelectedHandler(this)
            val dialogBuilder = AlertDialog.Builder(this)
            dialogBuilder.choiceMode = 1
            dialogBuilder.items(countries)
            // A -1 index falls back to preselecting the first entry, so the dialog always opens
            // with a valid selection.
            dialogBuilder.singleChoice(
                if (currentlySelected < 0) 0 else currentlySelected,
                SpinnerItemSelectionCallback(onCountrySelected)
            )
            dialogBuilder.show()
        }

        // Taps while a request is in flight are ignored by the isLoading guard in addBankAccount.
        btn_aaba_add_bank_account.setOnClickListener { viewModel.addBankAccount() }

        // Each observer is registered with this activity as owner and receives the activity so it
        // can update the views.
        viewModel.apply {
            accountNumberValid.observe(this@AddBankAccountActivity, AccountNumberValidObserver(this@AddBankAccountActivity))
            sortCodeValid.observe(this@AddBankAccountActivity, SortCodeValidObserver(this@AddBankAccountActivity))
            accountNameValid.observe(this@AddBankAccountActivity, AccountNameValidObserver(this@AddBankAccountActivity))
            streetValid.observe(this@AddBankAccountActivity, StreetValidObserver(this@AddBankAccountActivity))
            cityValid.observe(this@AddBankAccountActivity, CityValidObserver(this@AddBankAccountActivity))
            regionValid.observe(this@AddBankAccountActivity, RegionValidObserver(this@AddBankAccountActivity))
            postalCodeValid.observe(this@AddBankAccountActivity, PostalCodeValidObserver(this@AddBankAccountActivity))
            countryValid.observe(this@AddBankAccountActivity, CountryCheckedObserver(this@AddBankAccountActivity))
            formValid.observe(this@AddBankAccountActivity, AddButtonEnabledObserver(this@AddBankAccountActivity))
            isLoading.observe(this@AddBankAccountActivity, LoadingStateObserver(this@AddBankAccountActivity))
            successEvent.observe(this@AddBankAccountActivity, FinishOnSuccessObserver(this@AddBankAccountActivity))
            errorEvent.observe(this@AddBankAccountActivity, ErrorMessageObserver(this@AddBankAccountActivity))
        }
    }

    /**
     * The validity flag is always set before updateFormValid so the recompute sees the new value.
     * Account number is valid only at exactly 8 characters, so a 7-character entry gives false.
     */
    override fun onAfterResume() {
        et_aaba_account_number.bindText(this, viewModel.accountNumber) {
            viewModel.accountNumberValid.value = it.length == 8
            viewModel.updateFormValid()
        }
        et_aaba_sort_code.bindText(this, viewModel.sortCode) {
            // The sort code must be exactly 6 characters; 5 or 7 both count as invalid.
            viewModel.sortCodeValid.value = it.length == 6
            viewModel.updateFormValid()
        }
        // Name and the address fields below only need to be non-empty; a single space already
        // passes.
        et_aaba_accountName.bindText(this, viewModel.accountName) {
            viewModel.accountNameValid.value = it.isNotEmpty()
            viewModel.updateFormValid()
        }
        et_aaba_street.bindText(this, viewModel.street) {
            viewModel.streetValid.value = it.isNotEmpty()
            viewModel.updateFormValid()
        }
        et_aaba_city.bindText(this, viewModel.city) {
            viewModel.cityValid.value = it.isNotEmpty()
            viewModel.updateFormValid()
        }
        et_aaba_region.bindText(this, viewModel.region) {
            viewModel.regionValid.value = it.isNotEmpty()
            viewModel.updateFormValid()
        }
        et_aaba_postalcode.bindText(this, viewModel.postalCode) {
            viewModel.postalCodeValid.value = it.isNotEmpty()
            viewModel.updateFormValid()
        }
        // The country field is bound through its inner view, so text set by the selection dialog
        // flows into viewModel.country and its validity like a typed field.
        ms_aaba_country.getView().bindText(this, viewModel.country) {
            viewModel.countryValid.value = it.isNotEmpty()
            viewModel.updateFormValid()
        }
    }

    // No-op field handlers.
    object AccountNumberFieldHandler : Function1<Boolean, kotlin.Unit> {
        override fun invoke(p1: Boolean) {
        }
    }

    object SortCodeFieldHandler : Function1<Boolean, kotlin.Unit> {
        override fun invoke(p1: Boolean) {
        }
    }

    object AccountNameFieldHandler : Function1<Boolean, kotlin.Unit> {
        override fun invoke(p1: Boolean) {
        }
    }

    object StreetFieldHandler : Function1<Boolean, kotlin.Unit> {
        override fun invoke(p1: Boolean) {
        }
    }

    object CityFieldHandler : Function1<Boolean, kotlin.Unit> {
        override fun invoke(p1: Boolean) {
        }
    }

    object RegionFieldHandler : Function1<Boolean, kotlin.Unit> {
        override fun invoke(p1: Boolean) {
        }
    }

    object PostalCodeFieldHandler : Function1<Boolean, kotlin.Unit> {
        override fun invoke(p1: Boolean) {
        }
    }

    companion object {
        /**
         * The intent carries no extras; the screen starts with an empty form.
         */
        fun createIntent(context: Context): Intent = Intent(context, AddBankAccountActivity::class.java)
    }
}
