/*
 * Fires the success event before clearing loading; both assignments must happen on the main
 * thread.
 */
package app.resetpassword

import io.reactivex.functions.Consumer

class LoadingStopConsumer(
    private val viewModel: ResetPasswordViewModel
) : Consumer<Unit> {
    override fun accept(it: Unit?) {
        with(viewModel) {
            successEvent.value = null
            loading.value = false
        }
    }
}
