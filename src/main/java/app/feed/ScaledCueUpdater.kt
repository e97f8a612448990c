/*
 * Applies the list-view cue handling to a scaled video view, logging each url at debug level
 * first. Nothing happens while the view has no attachment. Otherwise, a matching url with a
 * visible error replays the error animation. Any other url detaches thumbPlayerStateListener, then
 * chooses between k(false) on the player and resetting the view.
 */
package app.feed

import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.cydador.android.shared.video.ScaledVideoAttachmentView
import com.vitastudent.my.R
import app.cydador.creation.AppHelper
import logging.Logger
import app.ui2.isVisible

class ScaledCueUpdater(private val view: ScaledVideoAttachmentView) : (String) -> Unit {

  override fun invoke(playingUrl: String) {
    Logger.debug("Observe play cues: $playingUrl")

    val attachment = view.videoAttachment

    if (null != attachment) {
      if (playingUrl == attachment.name && view.errorContainer.isVisible()) {
        view.playErrorAnimation()
      } else if (playingUrl != attachment.name) {
        view.viewState.player.b.h(view.thumbPlayerStateListener)

        // Requires the player to be playing, autoplay to be off and this view's attachment to be
        // the player's current url.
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

          // Thumbnail and error overlays are kept; only a bare view is reset to ready.
          if (!view.errorContainer.isVisible() && !view.thumbnailContainer.isVisible()) {
            view.setReady()
          }
        }
      }
    }
  }
}
