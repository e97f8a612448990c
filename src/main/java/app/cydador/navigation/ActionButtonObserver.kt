/*
 * Reacts to ScreenFlags changes in one of two ways. An inactive screen hides the action container,
 * and that check wins over visibility. An active screen that is not visible wires the action
 * button to EditProfileClickHandler, applies the activity palette and shows the container. An
 * active, visible screen leaves every view as it was. The observed value must be a ScreenFlags, or
 * the cast in onChanged throws.
 */
package app.cydador.navigation

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.ui2.applyMargins
import app.ui2.show
import com.cydador.android.ui.cydador.view.CydadorViewActivity
import com.cydador.android.ui.cydador.view.CydadorViewViewModel
import ui.clicks.setDebouncedClickListener

class ActionButtonObserver<T>(val activity: CydadorViewActivity) : Observer<T> {

    override fun onChanged(value: T) {
        val flags = value as CydadorViewViewModel.ScreenFlags

        when {
            !flags.isActive -> activity.binding.actionContainer.visibility = View.GONE
            !flags.isVisible -> {
                with(activity.binding.actionButton) {
                    setDebouncedClickListener(onClick = EditProfileClickHandler(this@ActionButtonObserver, flags))
                    applyPalette(activity.palette)
                }

                activity.binding.actionContainer.show()

                // Keep left, right and bottom margins, drop the top margin
                with(activity.binding.contentView) {
                    // Each kept side falls back to 0 when the content view's layout params are not
                    // MarginLayoutParams, so that side's margin is reset rather than kept.
                    applyMargins(
                        (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                        0,
                        (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                        (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                    )
                }
            }
        }
    }
}
