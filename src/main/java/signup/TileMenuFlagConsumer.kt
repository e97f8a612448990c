/*
 * Forwards each received Boolean unchanged to visibleFlag.d.
 */
package signup

import fy.b_2

class TileMenuFlagConsumer(val visibleFlag: b_2<Boolean>) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        visibleFlag.d(it)
    }
}
