/*
 * Reports whether the soft keyboard looks open by comparing the window's root height with the
 * content view's height on every global layout pass. When a is called, it finds the content view
 * and attaches a GlobalLayoutListener that pushes OPEN or CLOSED into the emitter. It also wraps a
 * LayoutListenerSubscription, whose cancel detaches that same listener, and passes it to jx.c_2.m
 * along with the emitter.
 */
package app.ui

import android.view.View
import android.view.ViewTreeObserver
import app.calendar.dpToPxSystem
import com.cydador.android.shared.ui.OpenState
import com.vitastudent.my.R
import cx.q_2
import cx.r_2
import io.reactivex.functions.Cancellable

class KeyboardVisibilityObserver<T>(val host: ActivityHolder) : r_2<OpenState> {
    override fun a(emitter: q_2<OpenState>) {
        val rootView = host.activity.findViewById<View>(R.id.content)
        val layoutListener = GlobalLayoutListener(rootView, emitter)
        rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        val subscription = LayoutListenerSubscription(rootView, layoutListener)
        jx.c_2.m(emitter as rx.c_2.a_2<OpenState>, jx.a_2(subscription))
    }

    class GlobalLayoutListener(private val rootView: View, private val emitter: q_2<OpenState>) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The content view shrinks while the window root keeps its size, so the difference is
            // the covered height; for example, a 2000 px root over a 1200 px content view gives
            // 800 px.
            val heightDiff = rootView.rootView.height - rootView.height
            // The threshold is 200 dp converted to pixels, and a difference exactly equal to it
            // counts as CLOSED. Every layout pass emits, so the same state can arrive several
            // times in a row.
            if (heightDiff > dpToPxSystem(200)) { // if more than 200 dp, it's probably a keyboard...
                (emitter as rx.c_2.a_2<OpenState>).d(OpenState.OPEN)
            } else {
                (emitter as rx.c_2.a_2<OpenState>).d(OpenState.CLOSED)
            }
        }
    }

    class LayoutListenerSubscription(private val rootView: View, private val listener: ViewTreeObserver.OnGlobalLayoutListener) : Cancellable {
        override fun cancel() {
            // Removes the exact listener instance that a registered, so no other layout listeners
            // on the tree are touched.
            rootView.viewTreeObserver.removeOnGlobalLayoutListener(this.listener)
        }
    }
}
