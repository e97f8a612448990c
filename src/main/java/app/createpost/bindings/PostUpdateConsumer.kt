/*
 * For every item, which it ignores, calls settingsProvider.addAttachment with the configured
 * request's author and two nulls, and throws on the cast if the configuration is not a success
 * state.
 */
package app.createpost.bindings

import app.event.VideoItem
import com.cydador.android.ui.createpost.PostDataViewModel

class PostUpdateConsumer(private val viewModel: PostDataViewModel) : ix.f_2<VideoItem?> {
    override fun accept(item: VideoItem?) {
        viewModel.settingsProvider.addAttachment(
            (viewModel.configuration.value as PostDataViewModel.ConfigurationState.ConfigSuccessState).readRequest().author,
            null,
            null
        )
    }
}
