/*
 * Turns media load failures for one attachment's video into visible error states on its view. The
 * callback c receives the failed load's details and logs the exception. It shows the processing
 * animation and message only for an HTTP 404 on an attachment whose variable flag is false. Every
 * other case, including a null error or another response code, shows the generic unknown error.
 */
package app.feed

import productsummary.ProductSummaryParcel
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.cydador.android.shared.video.BasicVideoView
import com.vitastudent.my.R
import java.io.IOException
import logging.Logger

class VideoLoadErrorListener(private val videoView: BasicVideoView, private val attachment: ProductSummaryParcel) :
  BasicVideoView.MediaEventAdapter() {

  override fun c(
    dataSpec: com.google.android.exoplayer2.upstream.DataSpec,
    dataType: Int,
    trackType: Int,
    trackFormat: com.google.android.exoplayer2.Format?,
    trackSelectionReason: Int,
    trackSelectionData: Any?,
    mediaStartTimeMs: Long,
    mediaEndTimeMs: Long,
    elapsedRealtimeMs: Long,
    loadDurationMs: Long,
    bytesLoaded: Long,
    error: IOException?,
    wasCanceled: Boolean
  ) {
    Logger.e(error, "Failed to videoAttachment")

    // A 404 on an attachment that isn't ready yet means the video is still being processed
    if (error is HttpDataSource.InvalidResponseCodeException && error.responseCode == 404 && !attachment.variable) {
      videoView.showError("lottieanimations/video_processing.json", R.string.video_error_processing, R.color.video_processing)
    } else {
      videoView.showUnknownError()
    }
  }
}
