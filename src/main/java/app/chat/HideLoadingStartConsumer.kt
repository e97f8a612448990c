package app.chat

// Publishes the loading state when hiding a message starts.
class HideLoadingStartConsumer<T>(val viewModel: ChatViewModel) : ix.f_2<T> {
    override fun accept(t: T) {
        // The item is ignored; each emission publishes a loading state to sendState.
        viewModel.sendState.j(ChatViewModel.ErrorState(true))
    }
}
