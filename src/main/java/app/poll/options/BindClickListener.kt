/*
 * Toggles a Flag in place when its row is tapped. It then redraws the OptionHolder with animation,
 * using the palette captured at bind time, and calls the holder's onSelect.
 */
package app.poll.options

import android.view.View
import app.category.ColorPalette
import app.model8.Flag

class BindClickListener(
    private val holder: OptionAdapter.OptionHolder,
    private val option: Flag,
    private val palette: ColorPalette
) : View.OnClickListener {
    override fun onClick(v: View?) {
        option.enabled = !option.enabled
        holder.bind(option.enabled, palette, true)

        holder.onSelect?.invoke()
    }
}
