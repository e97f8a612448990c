package app.menu.ui

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView

/**
 * Waits for the first layout of the home grid that holds the newly submitted tiles, then stops
 * listening and lets the tiles fall into place with the list's layout animation.
 */
internal class LayoutReadyListener(private val list: RecyclerView, observer: TileLayoutObserver) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        list.viewTreeObserver.removeOnGlobalLayoutListener(this)
        list.scheduleLayoutAnimation()
    }
}
