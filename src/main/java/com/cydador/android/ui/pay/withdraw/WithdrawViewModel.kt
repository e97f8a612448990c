package com.cydador.android.ui.pay.withdraw

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.booking2.FormData
import app.booking2.OfferRecord
import app.data.RxViewModel
import app.links.LinkHost
import repositories.WithdrawRepository
import threading.SchedulerProvider
import usecase.PostActionsConverter
import app.withdraw.WithdrawFailureHandler
import app.withdraw.WithdrawSuccessHandler

class WithdrawViewModel constructor(
    context: LinkHost,
    useCase: PostActionsConverter,
    val repository: WithdrawRepository) : RxViewModel(context) {

    val walletModel = MutableLiveData<OfferRecord>()
    val withdrawResult = MutableLiveData<FormData>()
    val isVerified = MutableLiveData<Boolean>()

    /**
     * Starts true so that, before the first edit, only verification decides whether submit is
     * enabled.
     */
    val isAmountValid = MutableLiveData<Boolean>().apply { value = true }
    val isSubmitEnabled = MutableLiveData<Boolean>()

    /**
     * Sent as the withdraw amount until the amount binding overwrites it.
     */
    var withdrawLimit = 5000

    val amountInput = MutableLiveData<String>()

    val isLoading = MutableLiveData<Boolean>()
    val errorState = MutableLiveData<WithdrawError>()
    val bankName = MutableLiveData<String>()
    /**
     * Starts false because the activity's submit handler proceeds only on an explicit false.
     */
    val isSubmitting = MutableLiveData<Boolean>().apply { value = false }

    init {
        // The withdraw flow loads once per view model; its disposable is kept with the others.
        disposables.add(useCase.loadWithdrawFlow(
            SchedulerProvider.io(),
            WithdrawSuccessHandler(this),
            WithdrawFailureHandler(this)
        ))
    }

    enum class WithdrawError {
        USER_IS_NOT_AUTHORIZED,
        SOMETHING_WENT_WRONG_TRY_AGAIN_LATER,
        VERIFICATION_FAILURE
    }


    fun updateSubmitEnabled() {
        // A value not yet set counts as false, which keeps submit disabled.
        val isVerified = isVerified.value == true
        val isAmountValid = isAmountValid.value == true

        isSubmitEnabled.value = isVerified && isAmountValid
    }

    class WithdrawViewModelFactory(
        private val context: LinkHost,
        private val useCase: PostActionsConverter,
        private val repository: WithdrawRepository
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return WithdrawViewModel(context, useCase, repository) as T
        }
    }
}
