/*
 * One menu row: icon and title resource IDs plus a click callback; toString returns a fixed
 * string, not the fields.
 */
package welrorel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class MenuAction(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    val onClick: () -> Unit
) {
    override fun toString(): String = "\u2588\u2588"
}
