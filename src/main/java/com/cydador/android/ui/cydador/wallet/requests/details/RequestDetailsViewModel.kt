/*
 * Holds the state of a request-details screen as LiveData: a draft card, a booking, six lists of
 * account records, five boolean flags and an error reason. The add and remove methods edit
 * chosenItems, infoItems and otherItems in place. Each one skips the change while its flag is
 * true, then re-assigns the list so observers are notified. The nested factory builds the view
 * model from eight collaborators passed by position.
 */
package com.cydador.android.ui.cydador.wallet.requests.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.links.LinkHost
import app.network.ErrorHandler
import app.cards.draft.CardDraft
import persona.PersonaRepository
import app.booking2.AccountRecord
import app.booking2.Booking
import app.cydador.repository.CydadorFetcher
import app.cydador.repository.CydadorLookup
import app.post2.ChannelRouter
import app.data.RxViewModel

/**
 * Only linkHost is handed to RxViewModel; the other services are kept as fields, but none of them
 * is called by the methods here.
 */
class RequestDetailsViewModel(
    linkHost: LinkHost,
    private val repository: PersonaRepository,
    val pushExecutor: ErrorHandler,
    val paymentUseCase: CydadorFetcher,
    val replyUseCase: CydadorLookup,
    val loadUseCase: ChannelRouter,
    val saveUseCase: ChannelRouter,
    val deleteUseCase: ChannelRouter
) : RxViewModel(linkHost) {

    val requestState = MutableLiveData<CardDraft>()
    val postState = MutableLiveData<Booking>()

    val pendingItems = MutableLiveData<MutableList<AccountRecord>>()
    val summaryItems = MutableLiveData<MutableList<AccountRecord>>()
    val selectedReplies = MutableLiveData<MutableList<AccountRecord>>()
    val infoItems = MutableLiveData<MutableList<AccountRecord>>()
    val otherItems = MutableLiveData<MutableList<AccountRecord>>()
    val chosenItems = MutableLiveData<MutableList<AccountRecord>>()
    val isProcessing = MutableLiveData<Boolean>()
    val isRefreshing = MutableLiveData<Boolean>()
    val isPaymentLocked = MutableLiveData<Boolean>()
    val isChoiceLocked = MutableLiveData<Boolean>()
    val isSelectionLocked = MutableLiveData<Boolean>()
    val errorState = MutableLiveData<ErrorReason>()

    /**
     * Starting every list empty lets the add and remove methods edit it in place; with a null
     * value the safe calls would skip the change without any error.
     */
    init {
        pendingItems.value = mutableListOf()
        summaryItems.value = mutableListOf()
        selectedReplies.value = mutableListOf()
        infoItems.value = mutableListOf()
        otherItems.value = mutableListOf()
        chosenItems.value = mutableListOf()
    }

    /**
     * A null lock flag counts as unlocked, since only true blocks. Duplicates, as judged by
     * AccountRecord equality, are not added, so each record appears once. Like every setter here
     * it assigns LiveData.value, which must happen on the main thread.
     */
    fun addChosenItem(item: AccountRecord) {
        if (isSelectionLocked?.value == true) return
        if (chosenItems.value?.contains(item) != true) {
            chosenItems.value?.add(item)
            // Re-set the same list so observers are notified
            chosenItems.value = chosenItems.value
        }
    }

    /**
     * Blocked while either isProcessing or isPaymentLocked is true, so info edits stop during
     * processing as well as under the payment lock.
     */
    fun addInfoItem(item: AccountRecord) {
        if (isProcessing?.value == true || isPaymentLocked?.value == true) return
        if (infoItems.value?.contains(item) != true) {
            infoItems.value?.add(item)
            infoItems.value = infoItems.value
        }
    }

    /**
     * Guarded by isChoiceLocked alone; otherwise it behaves as addChosenItem.
     */
    fun addOtherItem(item: AccountRecord) {
        if (isChoiceLocked?.value == true) return
        if (otherItems.value?.contains(item) != true) {
            otherItems.value?.add(item)
            otherItems.value = otherItems.value
        }
    }

    /**
     * Removing an item that is not in the list does nothing and sends no update, so observers only
     * hear of real changes.
     */
    fun removeChosenItem(item: AccountRecord) {
        if (isSelectionLocked?.value == true) return
        if (chosenItems.value?.contains(item) == true) {
            chosenItems.value?.remove(item)
            chosenItems.value = chosenItems.value
        }
    }

    fun removeInfoItem(item: AccountRecord) {
        if (isProcessing?.value == true || isPaymentLocked?.value == true) return
        if (infoItems.value?.contains(item) == true) {
            infoItems.value?.remove(item)
            infoItems.value = infoItems.value
        }
    }

    fun removeOtherItem(item: AccountRecord) {
        if (isChoiceLocked?.value == true) return
        if (otherItems.value?.contains(item) == true) {
            otherItems.value?.remove(item)
            otherItems.value = otherItems.value
        }
    }

    /**
     * Arguments reach the constructor by position, not by name: paymentUseCase fills pushExecutor,
     * replyUseCase fills paymentUseCase, and so on. Reordering either parameter list changes which
     * service lands in which field.
     */
    class RequestDetailsViewModelFactory(
        private val context: LinkHost,
        private val repository: PersonaRepository,
        private val paymentUseCase: ErrorHandler,
        private val replyUseCase: CydadorFetcher,
        private val detailsUseCase: CydadorLookup,
        private val validator: ChannelRouter,
        private val formatter: ChannelRouter,
        private val mapper: ChannelRouter
    ) : ViewModelProvider.Factory {

        /**
         * Returns a RequestDetailsViewModel whatever modelClass names; the cast to T is unchecked.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T
            = RequestDetailsViewModel(context, repository, paymentUseCase, replyUseCase, detailsUseCase, validator, formatter, mapper) as T

    }

    enum class ErrorReason {
        USER_IS_NOT_AUTHORIZED,
        POST_WAS_DELETED,
        NO_ELIGIBLE_REFUNDS,
        SOMETHING_WENT_WRONG_TRY_AGAIN_LATER
    }

}
