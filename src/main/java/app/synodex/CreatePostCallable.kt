/*
 * Creates a new post synchronously for use inside the reactive post chain. If the view model's tag
 * state holds a uri, it is resolved into a video; the post is then sent with the selected tags and
 * the built poll.
 */
package app.synodex

import app.event.Event
import app.event.VideoItem
import app.mapper.toPoll
import java.util.concurrent.Callable

internal class CreatePostCallable(private val viewModel: SynoDexViewModel):
        Callable<VideoItem> {

    override fun call(): VideoItem {
        val uri = viewModel.tagsState.value?.firstOrNull()
        // With no uri the post goes out without a video, and resolveVideo is never called.
        val video = when {
            uri == null -> null
            else -> viewModel.videoProcessor.resolveVideo(uri, viewModel.screenConfig.config().videoConfig)
        }

        // blockingGet holds the calling thread until listPosts completes, and rethrows its error.
        return viewModel.primaryStore.listPosts(viewModel.screenConfig.config().communityId, viewModel.selectedTags.value?.toList(),
                video, null, SynoDexViewModel.buildRequest(viewModel).toPoll(), Event.MemberRole.ADMIN).blockingGet()
    }
}
