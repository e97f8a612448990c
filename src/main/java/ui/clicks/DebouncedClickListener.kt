/*
 * Forwards a click to the action only when intervalMillis have passed since the last forwarded
 * click, 800 ms by default.
 */
package ui.clicks

import android.os.SystemClock
import android.view.View

open class DebouncedClickListener(
    var intervalMillis: Int = 800,
    val action: (View) -> Unit
) : View.OnClickListener {

    var lastClickTime: Long = 0

    override fun onClick(view: View) {
        // Ignored clicks leave the timer alone: with 800 ms, clicks at 1000, 1500 and 1900 run the
        // action at 1000 and 1900.
        if (SystemClock.elapsedRealtime() - lastClickTime < intervalMillis) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        action(view)
    }
}
