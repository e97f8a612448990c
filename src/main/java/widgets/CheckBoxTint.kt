package widgets

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat

/**
 * Gives the checkbox its checked and unchecked drawables (when set) and tints it with the
 * checked and unchecked colours. A null checkbox is left alone.
 */
fun setCheckBoxTint(checkBox: AppCompatCheckBox?, context: Context, checkedDrawable: Drawable?, uncheckedDrawable: Drawable?,
                    @ColorRes checkedColorRes: Int, @ColorRes uncheckedColorRes: Int) {
    if (checkBox == null) return
    if (checkedDrawable != null && uncheckedDrawable != null) {
        checkBox.buttonDrawable = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_checked), checkedDrawable)
            addState(intArrayOf(), uncheckedDrawable)
        }
    }
    val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
    val colors = intArrayOf(ContextCompat.getColor(context, checkedColorRes), ContextCompat.getColor(context, uncheckedColorRes))
    CompoundButtonCompat.setButtonTintList(checkBox, ColorStateList(states, colors))
}
