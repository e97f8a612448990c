/*
 * Callback that hands each received chat header to viewModel.viewState.j.
 */
package app.chat

import kotlin.jvm.internal.Lambda

internal class ChatHeaderSetter(val viewModel: ChatViewModel) : Lambda<Unit>(1), Function1<ChatDetailFragment.ChatHeader, Unit> {

    override fun invoke(p1: ChatDetailFragment.ChatHeader) {
        viewModel.viewState.j(p1)
    }
}
