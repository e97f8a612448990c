/*
 * Updates the existing post synchronously. It combines the edit state's attachments with the new
 * hashtags, the view model's event tag ids, groups and event, and the rebuilt poll. blockingGet
 * holds the calling thread until the repository answers.
 */
package app.synodex

import app.event.Event
import app.event.Filter
import app.event.VideoItem
import app.mapper.toPoll
import java.util.concurrent.Callable

internal class UpdatePostCallable(private val viewModel: SynoDexViewModel, private val state: SynoDexViewModel.UiState.LoadedState.EditingState):
        Callable<VideoItem> {

    override fun call(): VideoItem {
        val newRequest = SynoDexViewModel.buildRequest(this.viewModel)
        val uri = viewModel.tagsState.value?.firstOrNull()
        // the video has changed when the selected uri differs from the current attachment's
        val updateVideo = when {
            state.video != null -> viewModel.tagsState.value?.firstOrNull() != state.video.priceText
            else -> false;
        }

        // A video is resolved only when a uri is selected and differs from the current attachment;
        // otherwise null is sent.
        val video = when {
            uri == null || uri == state.video?.priceText -> null
            else -> viewModel.videoProcessor.resolveVideo(uri, viewModel.screenConfig.config().videoConfig)
        }

        return viewModel.secondaryStore.repository.updatePost(viewModel.screenConfig.config().communityId,
                        Filter(this.state.attachments.toList(), newRequest.hashtags, null, null, video, when {
                            // When the video changed, the old video's thumbnail fills this slot.
                            // If an existing video is deselected (uri null), updateVideo is still
                            // true: video is null but the old thumbnail is passed.
                            updateVideo -> this.state.video?.thumbnail;
                            else -> null
                        }, this.viewModel.event.tagIds, this.viewModel.event.groups, null, null, viewModel.event, newRequest.toPoll(), Event.MemberRole.ADMIN)).blockingGet()
    }
}
