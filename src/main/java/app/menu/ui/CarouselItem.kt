/*
 * Shows a menu entry as a paging carousel that moves to the next page on a timer. A full bind
 * colours the backdrop, sets the entry's MenuState as the pager adapter, sets orientation and
 * start page from the carousel's direction, then starts auto-scroll. A Boolean payload only starts
 * or stops auto-scroll. A Timer fires AutoScrollTask off the main thread, and the task posts each
 * page change to a main-looper handler. A user drag, bind and unbind all stop auto-scroll.
 */
package app.menu.ui

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.os.HandlerCompat
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.binding2.CarouselBinding
import app.category.ColorPalette
import app.maintenance.model.Direction
import app.ui2.setGradientBackground
import com.vitastudent.my.R
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import org.threeten.bp.Duration

internal class CarouselItem(model: MenuStateKey): ModelBindingAdapter<CarouselBinding, MenuStateKey>(model) {
  /**
   * Set on every bindWithPayloads and cleared on bind and unbind. It is weak so this item does not
   * keep a recycled pager view alive.
   */
  var pagerRef: WeakReference<ViewPager2>? = null

  init {
    // Sum of the hash codes of the action and the menu id; throws if menuModel or its action is
    // null.
    identifier = (model.menuModel!!.action!!.hashCode() + model.menuModel!!.id.hashCode()).toLong()
  }

  /**
   * A user drag stops auto-scroll until the next start; other scroll states are ignored.
   */
  private var pageChangeListener: ViewPager2.OnPageChangeCallback? = object : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
      when (state) {
        ViewPager2.SCROLL_STATE_DRAGGING -> {
          stopAutoScroll()
        }
      }
    }
  }

  override val type = R.id.fast_adapter_carousel_item

  /**
   * Looks up the pager first, then the background; the thrown message names whichever id was not
   * found.
   */
  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CarouselBinding {
    val view = inflater.inflate(R.layout.item_carousel, container, false)
    var missingId = R.id.carousel
    val pager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.carousel)
    if (pager != null) {
      missingId = R.id.carousel_background
      val background = ViewBindings.findChildViewById<ImageView>(view, R.id.carousel_background)
      if (background != null) {
        val layout = view as FrameLayout
        return CarouselBinding(layout, pager, background, layout)
      }
    }
    throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
  }

  /**
   * This only tears down: it stops auto-scroll, detaches the drag listener and drops the pager
   * reference.
   */
  override fun bind(viewBinding: CarouselBinding) {
    stopAutoScroll()
    pageChangeListener?.let {
      viewBinding.pager.unregisterOnPageChangeCallback(it)
    }
    pagerRef?.clear()
    pagerRef = null
  }

  override fun bindWithPayloads(viewBinding: CarouselBinding,
      payloads: MutableList<Any>) {
    pagerRef = WeakReference(viewBinding.pager)
    // A Boolean first payload is a partial update that only toggles auto-scroll and leaves colour,
    // adapter and position as they are.
    if (payloads.isNotEmpty() && payloads[0] is Boolean) {
      val playing = payloads[0] as Boolean
      if (playing) {
        startAutoScroll(viewBinding)
      } else {
        stopAutoScroll()
      }
    } else {
      viewBinding.indicator.run {
        val colorName = model.menuModel!!.color
        if (colorName == null) {
          setGradientBackground(ColorPalette.DEFAULT.gradient())
        } else {
          // Names not in this list map to null and are tried below as a colour string.
          val palette = when (colorName) {
            "soft_pink" -> ColorPalette.SOFT_PINK
            "dark_blue" -> ColorPalette.DARK_BLUE
            "mid_blue" -> ColorPalette.MID_BLUE
            "dark_green" -> ColorPalette.DARK_GREEN
            "bright_pink" -> ColorPalette.BRIGHT_PINK
            "orange" -> ColorPalette.ORANGE
            "purple" -> ColorPalette.PURPLE
            "yellow" -> ColorPalette.YELLOW
            "light_blue" -> ColorPalette.LIGHT_BLUE
            "turquoise" -> ColorPalette.TURQUOISE
            "red" -> ColorPalette.RED
            "grey" -> ColorPalette.GREY
            "amber" -> ColorPalette.AMBER
            "light_purple" -> ColorPalette.LIGHT_PURPLE
            "charcoal" -> ColorPalette.CHARCOAL
            "light_green" -> ColorPalette.LIGHT_GREEN
            else -> null
          }
          if (palette != null) {
            setGradientBackground(palette.gradient())
          } else {
            // Not a palette name, so try it as a raw color value
            try {
              // For example, "#FF0000" gives a flat background; text that parseColor rejects falls
              // back to the default gradient.
              val color = Color.parseColor(colorName)
              setBackgroundColor(color)
            } catch (e: IllegalArgumentException) {
              setGradientBackground(ColorPalette.DEFAULT.gradient())
            }
          }
        }
      }
      viewBinding.pager.adapter = model.menuState
      viewBinding.pager.orientation = if (isVertical()) ViewPager2.ORIENTATION_VERTICAL else ViewPager2.ORIENTATION_HORIZONTAL
      if (!viewBinding.pager.isFakeDragging) {
        viewBinding.pager.setCurrentItem(getStartPosition(), false)
      }
      startAutoScroll(viewBinding)
      pageChangeListener?.let {
        viewBinding.pager.registerOnPageChangeCallback(it)
      }
    }
  }

  fun getStartPosition(): Int {
    // With 5 pages, a LEFT or UP carousel starts at 4 and ends at 0; any other direction starts at
    // 0 and ends at 4.
    return if (isReversed()) model.menuState!!.itemCount - 1 else 0
  }

  fun getEndPosition(): Int {
    return if (isReversed()) 0 else model.menuState!!.itemCount - 1
  }

  fun getDirection(): Direction {
    // Throws ClassCastException if the action is not a CarouselMenu, so every direction helper
    // needs a carousel action.
    return (model.menuModel!!.action as MenuActionModel.CarouselMenu).direction
  }

  fun isReversed(): Boolean {
    val direction = getDirection()
    return direction == Direction.LEFT || direction == Direction.UP
  }

  fun isVertical(): Boolean {
    val direction = getDirection()
    return direction == Direction.UP || direction == Direction.DOWN
  }

  override fun unbind(viewBinding: CarouselBinding) {
    stopAutoScroll()
    pageChangeListener?.let {
      viewBinding.pager.unregisterOnPageChangeCallback(it)
    }
    pagerRef?.clear()
    pagerRef = null
  }

  private var scrollTask: AutoScrollTask? = null

  private var scrollTimer: Timer? = null

  fun stopAutoScroll() {
    scrollTimer?.cancel()
    scrollTimer = null
    scrollTask?.cancel()
    scrollTask = null
  }

  fun startAutoScroll(viewBinding: CarouselBinding) {
    stopAutoScroll()
    val carousel = model.menuModel!!.action as MenuActionModel.CarouselMenu
    // Parsed as ISO-8601 text, so "PT5S" gives a first tick after 5000 ms and then one every 5000
    // ms; text it cannot parse throws.
    val duration = Duration.parse(carousel.duration)
    scrollTimer = Timer().also {
      scrollTask = AutoScrollTask(viewBinding, ::getScrollToPosition).also { s ->
        it.scheduleAtFixedRate(s, duration.toMillis(), duration.toMillis())
      }
    }
  }

  // Next page to show; wraps back to the start once the end has been reached.
  fun getScrollToPosition(position: Int): Int {
    // With 5 pages going forward, 3 gives 4, and 4 (the end) wraps to 0. Reversed, 2 gives 1, and
    // 0 wraps to 4.
    if (position == getEndPosition()) {
      return getStartPosition()
    }
    if (isReversed()) {
      val itemCount = model.menuState!!.itemCount
      return if (position in 1 until itemCount) position - 1 else itemCount
    }
    return position + 1
  }

  /**
   * Holds the binding weakly, so a tick after the view is gone does nothing. The mapper keeps the
   * CarouselItem reachable until cancel clears it.
   */
  internal class AutoScrollTask(binding: CarouselBinding,
      private var positionMapper: ((Int) -> Int)?): TimerTask() {
    private val holderRef: WeakReference<CarouselBinding> = WeakReference(binding)

    private var tickRunnable: Runnable? = Runnable {
          holderRef.get()?.let {
            val current = it.pager.currentItem
            val next = positionMapper?.invoke(current)
            if (!it.pager.isFakeDragging && next != null) {
              it.pager.setCurrentItem(next, true)
            }
          }
        }
    private var handler: Handler? = HandlerCompat.createAsync(Looper.getMainLooper())

    /**
     * Drops every reference and removes a tick that is posted but not yet run, so nothing moves
     * the pager after auto-scroll stops.
     */
    override fun cancel(): Boolean {
      holderRef.clear()
      tickRunnable?.let {
        handler?.removeCallbacks(it)
      }
      tickRunnable = null
      handler = null
      positionMapper = null
      return super.cancel()
    }

    /**
     * Runs on the Timer thread and only posts the tick; the pager is read and moved on the main
     * thread.
     */
    override fun run() {
      holderRef.get()?.let {
        tickRunnable?.let {r -> handler?.post(r) }
      }
    }
  }
}
