/*
 * On each emission, with the emitted value ignored, sets the enabled state of one button in the
 * primary layout and one in the secondary layout from activity.viewModel.canPurchase().
 */
package app.postdetails

import androidx.lifecycle.Observer
import app.binding2.MultiLayoutBinding
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.ui.posts.details.PostDetailsActivity

class ButtonsEnabledObserver2<T>(private val activity: PostDetailsActivity): Observer<T> {

    /**
     * canPurchase() is called separately for each button. A layout or view of another type makes
     * the casts throw ClassCastException.
     */
    override fun onChanged(config: T) {
        ((activity.binding.primaryLayout as MultiLayoutBinding).fourth as PaletteSolidGradientButton)
            .setEnabled(activity.viewModel.canPurchase())
        ((activity.binding.secondaryLayout as MultiLayoutBinding).second as PaletteSolidGradientButton)
            .setEnabled(activity.viewModel.canPurchase())
    }
}
