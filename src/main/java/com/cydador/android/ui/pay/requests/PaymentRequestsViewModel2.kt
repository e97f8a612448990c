/*
 * Holds the screen state for a list of payment requests as LiveData and submits a status for one
 * request. sendPaymentRequest finds the item in requestsState whose name matches the booking id
 * and builds an InvoiceSummary from it. It passes that summary to requestSender with two
 * callbacks: the success callback fills rate, and the failure callback turns the signal into an
 * ErrorType in error. canSubmit depends on the two flags isValid and isReady, but it only changes
 * when updateSubmitState is called. The nested factory builds the view model from the same six
 * dependencies.
 */
package com.cydador.android.ui.pay.requests

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.billing.ActionDispatcher
import app.booking2.Booking
import app.booking2.PaymentDetails
import app.feedback.BaseViewModel
import app.network.ErrorHandler
import app.payment2.Transfer
import app.posts.actions.PostActions
import app.settings.AppSettings
import app.status2.InvoiceSummary
import app.avatar.AvatarRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import functions.Consumer
import jumps.InterruptSignal
import jumps.MessageSignal
import jumps.ThrottleSignal
import jumps.UnderflowSignal
import personas.PersonaRepository
import paymentrequests3.RequestsListProvider
import clock.Clock

class PaymentRequestsViewModel2(
    persona: PersonaRepository,
    errorHandler: ErrorHandler,
    val navigator: Clock,
    val requestRepository: PostActions.Factory,
    val requestSender: ActionDispatcher,
    val walletRepository: AvatarRepository
) : BaseViewModel(persona, errorHandler) {

    val requestsState = MutableLiveData<RequestState>()

    /**
     * This starts as false, so submitting stays off until updateSubmitState finds both flags true.
     */
    val canSubmit = MutableLiveData<Boolean>().apply { value = false }
    val rate = MutableLiveData<Double?>()
    val walletInfo = MutableLiveData<RequestInfo>()

    val error = MutableLiveData<ErrorType>()

    val payDetails = MutableLiveData<Unit>()

    /**
     * These are plain fields, so setting either one leaves canSubmit unchanged until
     * updateSubmitState runs.
     */
    var isReady = false
    var isValid = false

    /**
     * Both flags must be true; for example, isValid true with isReady false gives false.
     */
    fun updateSubmitState() {
        canSubmit.value = isValid && isReady
    }

    /**
     * The provider runs on the first read of requestsList.value, and that result is reused for
     * every later read.
     */
    val requestsList = lazy(RequestsListProvider(this))

    data class RequestInfo(val currency: Transfer?, val label: String?) {
        // The fixed string means a logged instance shows neither the currency nor the label.
        override fun toString() = "\u2588\u2588"
    }

    data class RequestState(
        val items: List<PaymentDetails>?,
        val currencyRate: AppSettings?
    ) {
        /**
         * As with RequestInfo, the fixed string keeps the item list and settings out of logs.
         */
        override fun toString() = "\u2588\u2588"
    }

    fun sendPaymentRequest(requestInfo: Booking, isRate: Boolean) {
        // Nothing is sent when there is no state or no item list. If the list has no item whose
        // name equals the id, nothing is sent either.
        requestsState.value?.items?.firstOrNull { it.name == requestInfo.id }?.let {
            // The summary is filled from the matched item, including the id nested in its address,
            // and the main-thread scheduler is passed along with the callbacks.
            requestSender.submitPaymentStatus(
                InvoiceSummary(
                    it.name, it.address.cydador.id, it.email, it.phone, it.status
                ),
                isRate,
                Action {
                    if (isRate)
                        // Rate is only set for rate submissions; a missing price sets it to null.
                        rate.value = it.address.price?.amount
                },
                // Maps the failure to the error shown to the user
                Consumer {
                    // Any signal other than the four listed falls to the generic error, and this
                    // mapping never produces NO_INTERNET_CONNECTION.
                    error.value = when (it) {
                        is MessageSignal -> ErrorType.PROPERTIES_MISSING
                        is UnderflowSignal -> ErrorType.USER_HAS_NO_RIGHTS_TO_DO_THIS
                        is InterruptSignal -> ErrorType.POST_VERSION_IS_NOT_THE_LATEST
                        is ThrottleSignal -> ErrorType.POST_WAS_DELETED
                        else -> ErrorType.SOMETHING_WENT_WRONG_TRY_AGAIN_LATER
                    }
                },
                AndroidSchedulers.mainThread()
            )
        }
    }

    enum class ErrorType {
        PROPERTIES_MISSING,
        USER_HAS_NO_RIGHTS_TO_DO_THIS,
        POST_VERSION_IS_NOT_THE_LATEST,
        POST_WAS_DELETED,
        NO_INTERNET_CONNECTION,
        SOMETHING_WENT_WRONG_TRY_AGAIN_LATER
    }

    class PaymentRequestsViewModelFactory(
        val persona: PersonaRepository,
        val errorHandler: ErrorHandler,
        val navigator: Clock,
        val requestRepository: PostActions.Factory,
        val requestSender: ActionDispatcher,
        val walletRepository: AvatarRepository
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // This returns a new PaymentRequestsViewModel2 whatever modelClass is asked for, as an
            // unchecked cast to T.
            return PaymentRequestsViewModel2(persona, errorHandler, navigator, requestRepository, requestSender, walletRepository) as T
        }

    }
}
