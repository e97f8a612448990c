/*
 * Switches the amount page's price field between editable and locked each time the page settings
 * change. A true resumable flag gives the container the window background, clears the title's
 * click handler and enables the input. Any other value applies the disabled colour, makes a tap on
 * the title show the edit-disabled message, and disables the input.
 */
package app.pricing

import android.widget.LinearLayout
import androidx.lifecycle.Observer
import app.event.PlaybackFlags
import colors.ColorResolver
import com.cydador.android.core.ui.views.textinput.CurrencyInput
import com.vitastudent.my.R
import ui.clicks.setDebouncedClickListener

class PriceEnabledObserver<T>(
    val fragment: PaymentAmountFragment
) : Observer<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(settings: T) {
        if ((settings as PlaybackFlags).resumable == true) {
            (fragment.binding.container as LinearLayout).setBackgroundColor(
                ColorResolver.resolve(fragment.requireContext(), R.color.window_background)
            )

            fragment.binding.title.setOnClickListener(null)
            (fragment.binding.input as CurrencyInput).isEnabled = true
        } else {
            (fragment.binding.container as LinearLayout).setBackgroundColor(
                ColorResolver.resolve(fragment.requireContext(), R.color.post_edit_field_disabled)
            )

            fragment.binding.title.setDebouncedClickListener {
                fragment.showEditDisabledMessage()
            }

            (fragment.binding.input as CurrencyInput).isEnabled = false
        }
    }

}
