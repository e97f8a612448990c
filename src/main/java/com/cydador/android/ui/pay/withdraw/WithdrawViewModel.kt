/*
 * Holds the withdrawal screen's state and decides when submitting is allowed. On creation it
 * starts the withdraw flow on the io scheduler with success and failure handlers that receive this
 * view model. It keeps that subscription in disposables. The activity writes the amount fields and
 * then calls updateSubmitEnabled.
 */
package com.cydador.android.ui.pay.withdraw

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.s_2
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

    val walletModel = s_2<OfferRecord>()
    val withdrawResult = s_2<FormData>()
    val isVerified = s_2<Boolean>()

    /**
     * Starts true so the amount is not reported invalid before anything is typed.
     */
    val isAmountValid = s_2<Boolean>().apply { value = true }
    val isSubmitEnabled = s_2<Boolean>()

    /**
     * Amount in minor units that the withdraw request sends. The activity overwrites it on each
     * non-empty input.
     */
    var withdrawLimit = 5000

    val amountInput = s_2<String>()

    val isLoading = s_2<Boolean>()
    val errorState = s_2<WithdrawError>()
    val bankName = s_2<String>()
    /**
     * Starts false so the first tap passes the activity's guard.
     */
    val isSubmitting = s_2<Boolean>().apply { value = false }

    init {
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
        // A missing value counts as false, so submit needs both flags explicitly true.
        val isVerified = isVerified.value == true
        val isAmountValid = isAmountValid.value == true

        isSubmitEnabled.value = isVerified && isAmountValid
    }

    class WithdrawViewModelFactory(
        private val context: LinkHost,
        private val useCase: PostActionsConverter,
        private val repository: WithdrawRepository
    ) : ViewModelProvider.Factory {

        /**
         * Returns a new WithdrawViewModel whatever class is requested, hence the unchecked cast.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return WithdrawViewModel(context, useCase, repository) as T
        }
    }
}
