/*
 * Logs each announced url at debug level. If the scaled view has an attachment, it starts playback
 * when the url is its name. When another url plays, it resets the view to ready unless a thumbnail
 * or error overlay is visible.
 */
package app.feed

import com.cydador.android.shared.video.ScaledVideoAttachmentView
import logging.Logger
import app.ui2.isVisible

class ScaledPlaybackUpdater(private val view: ScaledVideoAttachmentView) : (String) -> Unit {

  override fun invoke(playingAttachment: String) {
    Logger.debug("Currently playing video: $playingAttachment")

    val attachment = view.videoAttachment

    if (null != attachment) {
      if (playingAttachment != attachment.name) {
        if (!view.thumbnailContainer.isVisible() && !view.errorContainer.isVisible()) {
          view.setReady()
        }
      } else {
        view.startPlayback()
      }
    }
  }
}
