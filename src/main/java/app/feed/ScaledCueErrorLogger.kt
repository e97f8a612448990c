/*
 * Logs a failure of a scaled video view's cue stream with its attachment name, null when absent.
 */
package app.feed

import com.cydador.android.shared.video.ScaledVideoAttachmentView
import logging.Logger

class ScaledCueErrorLogger(private val view: ScaledVideoAttachmentView) : (Throwable) -> Unit {

  override fun invoke(error: Throwable) {
    Logger.e(error, "Failed to observe video cue ${view.videoAttachment?.name}")
  }
}
