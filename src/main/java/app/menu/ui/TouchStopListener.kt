/*
 * Any touch on the view cancels the top bar's timer; returning false lets other handlers still
 * receive the event.
 */
package app.menu.ui

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.cydador.android.ui.tile.menu.display.TopBarAdapter

internal class TouchStopListener(private val menuDisplay: TopBarAdapter, container: ViewGroup): View.OnTouchListener {
  override fun onTouch(v: View?, event: MotionEvent): Boolean {
    menuDisplay.cancelTimer()
    return false
  }
}
