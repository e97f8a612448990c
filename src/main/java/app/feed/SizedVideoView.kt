/*
 * Base for video views that size themselves from an attachment before configuring playback.
 * applyAttachment fixes a width, derives the height from the attachment's quantity and
 * maxQuantity, sets both as layout params, then calls configureAttachment. findViewCached memoises
 * child lookups by id.
 */
package app.feed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.calendar.ModelConverters
import app.settings.AppSettings
import productsummary.ProductSummaryParcel
import com.google.android.exoplayer2.k_2
import com.google.android.exoplayer2.upstream.cache.g_2
import com.cydador.android.shared.video.BasicVideoView
import java.util.HashMap

abstract class SizedVideoView(context: Context, attrs: AttributeSet?, defStyle: Int) :
  BasicVideoView(context, attrs, defStyle) {

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  fun applyAttachment(
    attachment: ProductSummaryParcel,
    player: k_2,
    cache: g_2,
    preferences: VideoPreferences,
    configuration: AppSettings,
    callback: (ProductSummaryParcel) -> Unit
  ) {
    // cachedWidth lives in the companion, so the first width seen by any instance is reused by
    // every instance afterwards. If that first width is 0, every view gets width 0.
    if (cachedWidth == null) {
      cachedWidth = width
    }

    val width = cachedWidth!!

    val layoutParams = getLayoutParams()
    // Height keeps the ratio maxQuantity / quantity after both pass through dpToPxSystem. If they
    // map to 360 and 640 and width is 1080, height is 1080 / 360 * 640 = 1920. A zero for quantity
    // gives an infinite float, which toInt turns into Int.MAX_VALUE.
    layoutParams.height = (width.toFloat() / ModelConverters.dpToPxSystem(attachment.quantity) * ModelConverters.dpToPxSystem(
      attachment.maxQuantity
    )).toInt()
    layoutParams.width = width

    setLayoutParams(layoutParams)

    configureAttachment(attachment, player, preferences, configuration, cache, callback)
  }

  companion object {

    @JvmField
    var cachedWidth: Int? = null
  }

  var viewCache: HashMap<Int, View?>? = null

  override fun findViewCached(id: Int): View? {
    if (null == viewCache) {
      viewCache = HashMap()
    }

    var view = viewCache!![id]
    // A missing view is stored as null, so ids that are not found are looked up again on every
    // call.
    if (null == view) {
      view = findViewById(id)
      viewCache!![id] = view
    }

    return view
  }
}
