/*
 * Takes the same steps as ToggleClickListener but is used by bindResults for unchosen rows: it
 * flips the flag, animates the redraw and notifies onSelect.
 */
package app.poll.options

import android.view.View
import app.category.ColorPalette
import app.model8.Flag

class ToggleListener(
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
