/*
 * Defers applying an attachment until layout has given the view a size. On the first layout pass
 * where measured width and height are both above zero, it forwards all stored arguments to
 * SizedVideoView.applyAttachment.
 */
package app.feed

import android.view.View
import android.view.ViewTreeObserver
import app.settings.AppSettings
import productsummary.ProductSummaryParcel
import com.google.android.exoplayer2.k_2
import com.google.android.exoplayer2.upstream.cache.g_2

class LayoutWaiter(
  private val view: View,
  private val attachment: ProductSummaryParcel,
  private val player: k_2,
  private val cache: g_2,
  private val preferences: VideoPreferences,
  private val configuration: AppSettings,
  private val callback: (ProductSummaryParcel) -> Unit
) :
  ViewTreeObserver.OnGlobalLayoutListener {

  override fun onGlobalLayout() {
    if (view.measuredWidth > 0 && view.measuredHeight > 0) {
      // Unregistering first makes the apply run once. The view passed in must be a SizedVideoView,
      // or the cast throws.
      view.viewTreeObserver.removeOnGlobalLayoutListener(this)
      (view as SizedVideoView).applyAttachment(attachment, player, cache, preferences, configuration, callback)
    }
  }
}
