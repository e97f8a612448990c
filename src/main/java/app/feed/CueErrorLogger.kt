/*
 * Logs a failure of a list video view's cue stream, tagged with the view's attachment name, which
 * prints as null when the view has no attachment.
 */
package app.feed

import com.cydador.android.shared.video.ListVideoAttachmentView
import logging.Logger

class CueErrorLogger(private val view: ListVideoAttachmentView) : (Throwable) -> Unit {

  override fun invoke(error: Throwable) {
    Logger.e(error, "Failed to observe video cue ${view.videoAttachment?.name}")
  }
}
