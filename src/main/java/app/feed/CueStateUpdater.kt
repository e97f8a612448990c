/*
 * Reacts to each url the shared player announces for a list video view. If the url matches this
 * view's attachment, it only replays the error animation, and only while the error container is
 * visible. Any other url first detaches thumbPlayerStateListener from the player. It then calls
 * k(false) on the player if this view's url is current, or resets the view to ready.
 */
package app.feed

import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.cydador.android.shared.video.ListVideoAttachmentView
import com.vitastudent.my.R
import app.cydador.creation.AppHelper
import app.ui2.isVisible

class CueStateUpdater(private val view: ListVideoAttachmentView) : (String) -> Unit {

  override fun invoke(playingUrl: String) {
    // A view with no attachment has a null name, which never equals the non-null playingUrl, so
    // such a view always takes the second branch.
    if (playingUrl == view.videoAttachment?.name && view.errorContainer.isVisible()) {
      view.playErrorAnimation()
    } else if (playingUrl != view.videoAttachment?.name) {
      view.viewState.player.b.h(view.thumbPlayerStateListener)

      // Taken only when the player reports playing, autoplay is off and the player's current url
      // is this view's attachment.
      if (AppHelper.isPlaying(view.viewState.player) && !view.viewState.isAutoplayEnabled
        && view.viewState.currentUrl == view.videoAttachment?.name
      ) {
        view.viewState.player.k(false)

        val playerView = view.findViewCached(R.id.pv_bvv_video) as SimpleExoPlayerView
        playerView.h(playerView.g())
      } else {
        if (view.viewState.currentUrl == view.videoAttachment?.name) {
          view.viewState.player.k(false)
        }

        // Thumbnail and error overlays are left in place; only a view showing neither is reset to
        // ready.
        if (!view.errorContainer.isVisible() && !view.thumbnailContainer.isVisible()) {
          view.setReady()
        }
      }
    }
  }
}
