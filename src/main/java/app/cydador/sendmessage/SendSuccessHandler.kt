/*
 * On invocation, sets SentState, which SendMessageStateObserver shows as a success toast before
 * finishing.
 */
package app.cydador.sendmessage


internal class SendSuccessHandler (
    private val viewModel: SendMessageViewModel
): Function0<Unit> {
    override fun invoke() {
        viewModel.mutableState.value = SendMessageViewModel.SendMessageState.SentState
    }

}
