/*
 * Turns a fetched page of posts into a UI state. When there is at least one post, the first one is
 * copied into the view model's event, selected tags, selected users, tags state, caption and tag
 * snapshot, and an editing state is built from it. When there are none, a read-only config gives
 * the idle state and a writable one gives a loaded state with no post data. The pair's first
 * element is cast to app settings for the maximum image count, and its second is passed on as a
 * list.
 */
package app.synodex

import app.event.Event
import app.file.Attachment
import app.file.FilePair
import app.mapper.Mappers
import app.settings.AppSettings
import productsummary.ProductSummaryParcel
import com.cydador.android.ui.synodex.SynoDexActivity

/**
 * Maps the fetched posts to the view state, using the first post for editing
 */
class PageStateMapper(
    private val outer: PostsQueryMapper,
    private val pair: Pair<*, *>
) : ix.h_2<List<Event>, SynoDexViewModel.UiState> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(posts: List<Event>): SynoDexViewModel.UiState {
        val post: Event? = posts.firstOrNull()
        return if (post != null) {
            outer.viewModel.event = post
            val items: List<String> = Mappers.getImageAttachments(post).mapNotNull { item -> item.label }
            val images: List<FilePair> = Mappers.getSupportedImageFiles(post).map { item ->
                val reference = item.reference
                // Each supported image file becomes one attachment that fills both halves of the
                // pair; a missing reference gives a start and end of 0.
                Attachment(
                    item.name,
                    reference?.start ?: 0,
                    reference?.end ?: 0
                ).let { main ->
                    FilePair(main, main)
                }
            }
            val video: ProductSummaryParcel? = Mappers.getCloudflareVideo(post)
            outer.viewModel.selectedTags.j(items.toMutableSet())
            outer.viewModel.selectedUsers.j(images.toMutableSet())
            if (video != null) {
                // A video adds its price text as the only tag-state entry, or an empty string when
                // that text is null; with no video, the tag state is reset to an empty set.
                outer.viewModel.tagsState.j(
                    mutableSetOf(video.priceText ?: "")
                )
            } else {
                outer.viewModel.tagsState.j(LinkedHashSet<String>())
            }
            outer.viewModel.caption = post.notes
            outer.viewModel.selectedTagsSnapshot = post.flags
            SynoDexViewModel.UiState.LoadedState.EditingState(
                (pair.first as AppSettings).debugSettings.maxImageCount,
                pair.second as List<Nothing>,
                outer.viewModel.args.account.colorPalette,
                post.flags,
                items.toSet(),
                images.toSet(),
                video,
                post.notes,
                enabled = !(outer.viewModel.args as SynoDexActivity.Config.Existing).readOnly
            )
        } else {
            if ((outer.viewModel.args as SynoDexActivity.Config.Existing).readOnly) {
                SynoDexViewModel.UiState.PendingState.IdleState
            } else {
                SynoDexViewModel.UiState.LoadedState.LoadedWithMedia(
                    (pair.first as AppSettings).debugSettings.maxImageCount!!,
                    pair.second as List<Nothing>,
                    outer.viewModel.args.account.colorPalette
                )
            }
        }
    }
}
