/*
 * Opens a video attachment in FullScreenVideoActivity, passing the attachment under
 * "videoAttachment" and the player's current playback state under "video_state".
 */
package app.posts.actions

import android.content.Intent
import productsummary.ProductSummaryParcel
import com.cydador.android.shared.video.FullScreenVideoActivity
import com.cydador.android.ui.posts.PostView

class VideoFullScreenLauncher(
    val postView: PostView
) : (ProductSummaryParcel) -> Unit {

    override fun invoke(video: ProductSummaryParcel) {
        postView.run {
            // The state is looked up by the video's name, or by an empty name when the name is
            // null; with no player holder, the state extra is null.
            val state = videoPlayerHolder?.getPlaybackState(video.name.orEmpty())
            launchIntent(
                Intent(context, FullScreenVideoActivity::class.java)
                    .putExtra("videoAttachment", video)
                    .putExtra("video_state", state)
            )
        }
    }
}
