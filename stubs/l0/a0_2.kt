// androidx.core's WindowInsetsCompat with the members the code calls under shrunken names; hands on to it.
package l0

import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

class a0_2(insets: WindowInsetsCompat) : WindowInsetsCompat(insets) {
    /** getSystemWindowInsetTop */
    @Suppress("DEPRECATION")
    fun f(): Int = systemWindowInsetTop

    /** consumeSystemWindowInsets */
    @Suppress("DEPRECATION")
    fun a(): a0_2 = a0_2(consumeSystemWindowInsets())

    /** getSystemWindowInsetTop, as views.InsetsCompat's callers name it */
    fun topInset(): Int = f()

    /** consumeSystemWindowInsets, as views.InsetsCompat's callers name it */
    fun consumeInsets(): a0_2 = a()

    /** getInsets(typeMask) */
    fun b(typeMask: Int): Sides = Sides(getInsets(typeMask))

    /** androidx.core's Insets as the code reads it: b is top. */
    class Sides(insets: Insets) {
        @JvmField val b: Int = insets.top
    }
}
