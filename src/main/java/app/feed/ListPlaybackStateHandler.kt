/*
 * For each announced url, starts playback on a matching list view; a non-matching view without
 * overlays is reset to ready.
 */
package app.feed

import com.cydador.android.shared.video.ListVideoAttachmentView
import app.ui2.isVisible

class ListPlaybackStateHandler(private val view: ListVideoAttachmentView) : (String) -> Unit {

  override fun invoke(it: String) {
    if (it != view.videoAttachment?.name) {
      if (!view.thumbnailContainer.isVisible() && !view.errorContainer.isVisible()) {
        view.setReady()
      }
    } else {
      view.startPlayback()
    }
  }
}
