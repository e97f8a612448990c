/*
 * Opens a video full screen. A uri equal to the priceText of the video being edited passes that
 * attachment to FullScreenVideoActivity. Any other uri goes in the video_uri extra, as does every
 * uri outside the editing state.
 */
package app.synodex

import android.content.Intent
import com.cydador.android.shared.video.FullScreenVideoActivity
import com.cydador.android.ui.synodex.SynoDexActivity

class OpenVideoLambda(private val activity: SynoDexActivity): (String) -> Unit {

    override fun invoke(uri: String) {
        val state = ((this.activity.viewModel.configData.value as? SynoDexViewModel.UiState.LoadedState.EditingState)?.video)

        if (uri == state?.priceText) {
            this.activity.startActivity(FullScreenVideoActivity.createIntent(this.activity, state))
        } else {
            this.activity.startActivity(Intent(this.activity, FullScreenVideoActivity::class.java).putExtra("video_uri", uri))
        }
    }
}
