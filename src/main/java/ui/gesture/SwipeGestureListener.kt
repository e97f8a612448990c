package ui.gesture

import android.view.GestureDetector
import android.view.MotionEvent
import app.tortaza.PopupGestureHandler

/**
 * This class is used to detect swipe gestures which will further used to close the popup.
 */
open class SwipeGestureListener : GestureDetector.SimpleOnGestureListener() {
    enum class SwipeDirection {
        up, down, left, right;

        companion object {
            /**
             * Half-open range, so each boundary belongs to one direction: 45 is up, 135 left, 225
             * down, 315 right.
             */
            fun inRange(angle: Double, leftLimit: Float, rightLimit: Float): Boolean {
                return angle >= leftLimit && angle < rightLimit
            }
        }
    }

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        val angle1 = e1.x.toDouble()
        val angleE1 = e2.x - angle1

        val angle2 = e1.y.toDouble()
        // Reversed because screen y grows downward, so an upward swipe gives a positive value.
        val angleE2 = angle2 - e2.y

        // This will calculate the degrees of swipe
        var degrees = Math.atan2(angleE2, angleE1) + Math.PI
        degrees = degrees * 180 / Math.PI
        // Adding π and then 180 degrees cancels out modulo 360: straight up (dx 0, dy 100) gives
        // 90, straight right gives 0.
        degrees = (degrees + 180) % 360

        val direction: SwipeDirection = when {
            SwipeDirection.inRange(degrees, 45f, 135f) -> SwipeDirection.up
            SwipeDirection.inRange(degrees, 0f, 45f) || SwipeDirection.inRange(degrees, 315f, 360f) -> SwipeDirection.right
            SwipeDirection.inRange(degrees, 225f, 315f) -> SwipeDirection.down
            else -> SwipeDirection.left
        }

        // Swipe actions are delivered through the popup handler that extends this listener
        val handler = this as PopupGestureHandler
        // Left and right return false, so the fling is not consumed.
        return when (direction) {
            SwipeDirection.up -> {
                handler.listener.onSwipeUp()
                handler.popup.dismiss()
                true
            }
            SwipeDirection.down -> {
                handler.listener.onSwipeDown()
                handler.popup.dismiss()
                true
            }
            else -> false
        }
    }
}
