/*
 * Clears the loading flag, then fires the changed event by setting it to null.
 */
package app.account.email

import ix.f_2

class ChangeEmailSuccessConsumer<T>(private val viewModel: AccountEmailViewModel) : f_2<T> {
    /** Invoked when email changed successfully. */
    override fun accept(unit: T) {
        with(viewModel) {
            isLoading.value = false
            changedEvent.value = null
        }
    }
}
