/*
 * Opens the preview screen for the post being composed, or shows the empty-description error when
 * the description field is empty. It collects the description, theme, flair, selected tags and
 * view-state data into a MatchData under a fresh random id. This is passed with the theme as a
 * PreviewConfiguration extra.
 */
package app.synodex

import android.content.Intent
import android.view.View
import app.feed.VideoIdentifier
import app.match.MatchData
import com.cydador.android.ui.synodex.SynoDexActivity
import com.cydador.android.ui.synodex.preview.SynoDexPreviewActivity
import model.parcel.ValueRange
import java.util.UUID

class OnPreviewClickListener(private val activity: SynoDexActivity): (View) -> Unit {

    override fun invoke(view: View) {
        val description = this.activity.binding.description.text.toString();

        if (description.isEmpty()) {
            SynoDexActivity.showEmptyDescriptionError(this.activity);
        } else {
            val id = UUID.randomUUID().toString();
            val primaryColor = this.activity.screenConfig().config().theme;
            val accentColor = this.activity.screenConfig().config().flair;
            val tags = this.activity.viewModel.selectedTagsSnapshot;
            val videoState = this.activity.viewModel.viewState.value
            val videoUrl = videoState?.mentions?.firstOrNull()
            val state = ((this.activity.viewModel.configData.value as? SynoDexViewModel.UiState.LoadedState.EditingState)?.video)
            // With no view state or no first mention there is no video identifier at all.
            val identifier = if (videoState != null && videoUrl != null) {
                // A mention equal to the edited video's priceText is sent as that attachment; any
                // other mention is sent as a url. When not editing, state is null, so the
                // comparison is false and the url form is used.
                if (videoUrl == state?.priceText) {
                    VideoIdentifier.AttachmentIdentifier(state)
                } else {
                    VideoIdentifier.UrlIdentifier(videoUrl)
                }
            } else {
                null
            };

            // A null tag list stays null rather than becoming an empty list.
            val media: List<ValueRange>? = this.activity.viewModel.viewState.value?.tags?.let {
                it.map { ValueRange(it, null, null, true) }
            }
            val matchReactions: List<ValueRange>? = this.activity.viewModel.viewState.value?.users?.let {
                // Every user pair needs a non-null first element, or the !! throws.
                it.map { ValueRange(it.first!!.id, null, null, true) }
            }

            val matchData = MatchData(id, 0, "", accentColor, tags, description,
                    identifier, media, matchReactions)

            this.activity.startActivity(Intent(this.activity, SynoDexPreviewActivity::class.java).putExtra("arg.quaralix.configuration", SynoDexPreviewActivity.PreviewConfiguration(primaryColor, matchData)))
        }
    }
}
