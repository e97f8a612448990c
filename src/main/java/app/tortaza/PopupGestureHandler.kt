package app.tortaza

import android.widget.PopupWindow
import ui.gesture.SwipeGestureListener

/**
 * The gesture listener of a popup: an upward or downward swipe tells the listener and closes the
 * popup (SwipeGestureListener.onFling does both).
 */
class PopupGestureHandler(val popup: PopupWindow, val listener: SwipeListener) : SwipeGestureListener() {

    interface SwipeListener {
        fun onSwipeUp()
        fun onSwipeDown()
    }
}
