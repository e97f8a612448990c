/*
 * On any Throwable, passes a fixed message to a_2.a.c and false to visibleFlag.d.
 */
package signup

import fy.b_2
import x00.a_2

class TileMenuErrorHandler(val visibleFlag: b_2<Boolean>) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
            a_2.a.c("Failed to see if tile menu")
            visibleFlag.d(false)
    }
}
