/*
 * Holds the add-bank-account form values, one validity flag per field and a combined formValid
 * flag, all observed by the activity. On construction it loads the country map asynchronously and
 * stores the subscription in disposables. addBankAccount packs the current values into an Octet,
 * resolves the chosen country name to its code through countryCodes, and sends it through the
 * gateway while isLoading blocks repeat submissions.
 */
package com.cydador.android.ui.pay.withdraw.addbankaccount

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.s_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.billing.ActionDispatcher
import app.billing.SourceSelector
import addbankaccount.LoadErrorConsumer
import addbankaccount.NoOpErrorHandler
import addbankaccount.ResetLoadingRunnable
import addbankaccount.StoreErrorsHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.links.LinkHost
import app.status2.Octet
import app.data.RxViewModel

class AddBankAccountViewModel internal constructor(
    context: LinkHost,
    private val repository: SourceSelector,
    private val gateway: ActionDispatcher
) : RxViewModel(context) {

    val accountNumber = s_2<String>()
    val sortCode = s_2<String>()
    val accountName = s_2<String>()
    val street = s_2<String>()
    val city = s_2<String>()
    val region = s_2<String>()
    val postalCode = s_2<String>()
    val country = s_2<String>()
    val accountNumberValid = s_2<Boolean>()
    val sortCodeValid = s_2<Boolean>()
    val accountNameValid = s_2<Boolean>()
    val streetValid = s_2<Boolean>()
    val cityValid = s_2<Boolean>()
    val regionValid = s_2<Boolean>()
    val postalCodeValid = s_2<Boolean>()
    val countryValid = s_2<Boolean>()
    val formValid = s_2<Boolean>()
    /**
     * Starts at false so the first addBankAccount call passes its guard; the other holders start
     * with no value.
     */
    val isLoading: s_2<Boolean> =
        s_2<Boolean>().apply { value = false }
    val successEvent = s_2<kotlin.Unit>()
    val errorEvent = s_2<AddBankAccountError>()

    /**
     * Maps a country name, shown in the dialog, to the code sent with the account details; empty
     * until the load in init fills it.
     */
    var countryCodes: Map<String, String> = HashMap()

    /**
     * The load runs on the io scheduler and its result is delivered on the main thread, where the
     * holders may be updated.
     */
    init {
        disposables.add(
            repository.resolve().cast(Map::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy({ LoadErrorConsumer(this).accept(it) }, StoreErrorsHandler(this))
        )
    }

    fun addBankAccount() {
        // Proceeds only when isLoading is exactly false; a true or a null value both return
        // without sending.
        if (isLoading.value != false) {
            return
        }

        // Set before the request is built so a second tap hits the guard; this method never sets
        // it back.
        isLoading.value = true

        // Fields never edited are passed as null, and the country code is null when the name is
        // not in countryCodes.
        val details = Octet(
            accountName.value,
            sortCode.value,
            accountNumber.value,
            street.value,
            city.value,
            region.value,
            postalCode.value,
            countryCodes[country.value]
        )
        // Only one add request is kept alive at a time.
        gateway.compositeDisposable.clear()
        // The first handler runs on the success path and the second on the error path, both on the
        // main thread.
        gateway.compositeDisposable.add(
            gateway.regionRepository.addRegion(details)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResetLoadingRunnable(this), LoadErrorConsumer(this))
        )
        disposables.add(gateway.compositeDisposable)
    }

    enum class AddBankAccountError {
        SOME_ACCOUNT_PROPERTIES_MISSING,
        USER_NOT_HAVE_ACCOUNT,
        USER_IS_NOT_AUTHORIZED,
        INTERNAL_SERVER_ERROR
    }

    class AddBankAccountViewModelFactory internal constructor(
        private val context: LinkHost,
        private val repository: SourceSelector,
        private val gateway: ActionDispatcher
    ) : ViewModelProvider.Factory {

        /**
         * Ignores modelClass and always builds AddBankAccountViewModel, so requesting any other
         * class fails with ClassCastException where the result is used.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return AddBankAccountViewModel(
                context,
                repository,
                gateway
            ) as T
        }
    }

    /**
     * Each flag must be exactly true, so a flag with no value counts as false; seven valid fields
     * and an unset country give false.
     */
    fun updateFormValid() {
        formValid.value =
            accountNumberValid.value == true &&
                sortCodeValid.value == true &&
                accountNameValid.value == true &&
                streetValid.value == true &&
                cityValid.value == true &&
                regionValid.value == true &&
                postalCodeValid.value == true &&
                countryValid.value == true
    }
}
