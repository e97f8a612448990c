/*
 * Clears loading and fires the submit event; MutableLiveData.setValue requires calling on the main
 * thread.
 */
package app.resetpassword

import io.reactivex.functions.Consumer

class LoadingResetConsumer(
    private val viewModel: ResetPasswordViewModel
) : Consumer<Unit> {
    override fun accept(it: Unit?) {
        with(viewModel) {
            loading.value = false
            submitEvent.value = null
        }
    }
}
