package app.chat

import logging.Logger
import paging.ChatUpdate
import post.Post

class EndOfListLoadListener(
    private val viewModel: ChatViewModel
) : ChatUpdate.Callback<Post>() {

    override fun onItemLoaded(post: Post) {
        Logger.info("Item at end loaded")
        // Every item loaded at the end pushes true to loadingSubject.
        viewModel.loadingSubject.onNext(true)
    }
}
