/*
 * Toggles a chosen result row. Turning it off shows the losing colours and then lets
 * updateSelection clear the background and icon. Turning it on restores the selected tint,
 * including on the percentage value, before onSelect fires.
 */
package app.poll.options

import android.view.View
import app.calendar.AppHelpers
import app.category.ColorPalette
import app.model8.Flag

class SelectClickListener(
        private val holder: ItemAdapter.ItemHolder,
        private val option: Flag,
        private val palette: ColorPalette
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            option.enabled = !option.enabled
            if (!option.enabled) holder.showLosingColors()

            holder.updateSelection(option.enabled, palette, true)
            if (option.enabled) {
                val background = holder.binding.percentageValue.background

                AppHelpers.tintDrawableRes(
                    background, holder.binding.root.context,
                    holder.resolveColor(palette, true)
                )
            }

            holder.onSelect?.invoke()
        }
    }
