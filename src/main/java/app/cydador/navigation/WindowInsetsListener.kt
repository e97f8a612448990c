/*
 * Insets callback that sets the toolbar's top margin from insets.f(). Once the toolbar has a
 * nonzero measured size, it places the header below the toolbar by that inset plus the toolbar
 * height.
 */
package app.cydador.navigation

import android.view.View
import android.view.ViewTreeObserver
import app.ui2.setMargins
import com.cydador.android.ui.cydador.view.CydadorViewActivity

class WindowInsetsListener(val activity: CydadorViewActivity) : l0.l_2 {

    override fun a(view: View, insets: l0.a0_2): l0.a0_2 {
        activity.binding.toolbar.setMargins(top = insets.f())
        val toolbar = activity.binding.toolbar
        // Once the toolbar is laid out, push the header below it
        toolbar.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                if (toolbar.measuredWidth > 0 && toolbar.measuredHeight > 0) {
                    // The listener removes itself on the first laid-out pass with a real size, so
                    // it runs only once; passes with zero size are skipped.
                    toolbar.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val height = toolbar.height
                    // For example, an insets.f() of 24 and a toolbar height of 56 give a header
                    // top margin of 80.
                    activity.binding.headerLayout.setMargins(top = insets.f() + height)
                }
            }
        })
        return insets.a()
    }
}
