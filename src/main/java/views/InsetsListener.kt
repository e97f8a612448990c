package views

import android.view.View

/** l0.l_2 (androidx's OnApplyWindowInsetsListener) with its method as onApplyInsets. */
interface InsetsListener : l0.l_2 {
    fun onApplyInsets(view: View, insets: InsetsCompat): InsetsCompat

    override fun a(view: View, insets: l0.a0_2): l0.a0_2 = onApplyInsets(view, insets)
}
