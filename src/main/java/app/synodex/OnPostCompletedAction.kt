package app.synodex

import app.event.VideoItem

/**
 * Ignores the posted item and only emits SubmitAction, which ViewStateObserver turns into
 * onPostSubmitted.
 */
internal class OnPostCompletedAction(private val viewModel: SynoDexViewModel):
        (VideoItem) -> Unit {

    override fun invoke(item: VideoItem) {
        viewModel.actionState.j(SynoDexViewModel.ScreenAction.SubmitAction)
    }
}
