/*
 * Sets the view model's state to SendingState on each value it accepts, ignoring the value.
 */
package app.cydador.sendmessage

internal class SendConfirmObserver<T> (
    private val viewModel: SendMessageViewModel
) : ix.f_2<T> {
    override fun accept(value: T) {
        viewModel.mutableState.value = SendMessageViewModel.SendMessageState.SendingState
    }

}
