package app.synodex

import app.event.VideoItem

/**
 * Success step of the post chain: ignores the item and calls uploader.addAttachment with the
 * community id and two nulls.
 */
internal class OnPostSuccessConsumer(private val viewModel: SynoDexViewModel): ix.f_2<VideoItem> {

    override fun accept(item: VideoItem) {
        viewModel.uploader.addAttachment(viewModel.screenConfig.config().communityId, null, null)
    }
}
