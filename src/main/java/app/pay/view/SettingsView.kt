/*
 * Declares what a payment settings screen must offer: loading, button and edit states, card
 * details, a wallet selection, and a bank account and card shown with found and loading flags.
 */
package app.pay.view

import app.model8.Selection

interface SettingsView {

    fun setLoading(value: Boolean)
    fun setButtonsEnabled(enabled: Boolean, loading: Boolean)
    /**
     * Only expiryDate may be null; last4Digits is always required.
     */
    fun showCardDetails(last4Digits: String, expiryDate: String?)
    fun showWallet(wallet: Selection.MultiSelection)
    fun showBankAccount(
        bankAccount: Selection.MultiSelection.MultiList,
        isFound: Boolean,
        isLoading: Boolean,
        isComplete: Boolean
    )
    fun setEditable(isEditable: Boolean)
    fun showCard(
        card: Selection.MultiSelection.MultiChoice,
        isFound: Boolean,
        isLoading: Boolean
    )
    fun setVisibility2(visible: Boolean, isLoading: Boolean)
}
