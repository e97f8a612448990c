/*
 * Shows the spinner only when the profile state carries settings; otherwise it hides it.
 */
package app.chat

import app.billing.ProfileLoader

class ValidSendStateAction(
    private val viewModel: ChatViewModel
) : (ProfileLoader.ProfileState) -> Unit {

    override fun invoke(p1: ProfileLoader.ProfileState) {
        viewModel.showSpinner.value = p1.settings != null
    }
}
