package app.chat

import ix.Consumer

class TextInputConsumer<T>(
    private val viewModel: ChatViewModel,
    his: String
) : Consumer<T> {

    override fun accept(t: T) {
        // The value must be a String; it is loaded as the chat id.
        viewModel.loadMessages(chatId = t as String)
    }
}
