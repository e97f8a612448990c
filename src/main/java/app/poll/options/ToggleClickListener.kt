/*
 * Flips the flag, redraws the row with animation through updateSelection, then notifies onSelect.
 * bindNoResults attaches this listener to tappable rows.
 */
package app.poll.options

import android.view.View
import app.category.ColorPalette
import app.model8.Flag

class ToggleClickListener(
        private val holder: ItemAdapter.ItemHolder,
        private val option: Flag,
        private val palette: ColorPalette
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            option.enabled = !option.enabled
            holder.updateSelection(option.enabled, palette, true)

            holder.onSelect?.invoke()
        }
    }
