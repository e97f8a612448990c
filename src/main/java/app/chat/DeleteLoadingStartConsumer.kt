package app.chat

// Publishes the loading state when deleting a message starts.
class DeleteLoadingStartConsumer<T>(val viewModel: ChatViewModel) : ix.f_2<T> {
    override fun accept(t: T) {
        // The emitted item is ignored; every emission publishes an active load state.
        viewModel.uiState.j(ChatViewModel.LoadState(true))
    }
}
