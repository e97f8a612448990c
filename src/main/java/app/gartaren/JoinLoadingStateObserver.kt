/*
 * Swaps the continue button between its label and a loading animation according to the join
 * request state. On Loading, the label is stored in fragment.alias, the button text is blanked,
 * and the Lottie view is tinted, shown and played. Any other state writes the stored label back,
 * then stops and hides the animation.
 */
package app.gartaren

import android.view.View
import androidx.lifecycle.Observer
import app.ui2.show
import colors.ColorResolver
import com.airbnb.lottie.LottieAnimationView
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.vitastudent.my.R
import com.vitastudent.my.R.id as ViewIds
import com.airbnb.lottie.SimpleColorFilter as ColorTintFilter
import joinpadoq.JoinCydadorViewModel

class JoinLoadingStateObserver(private val fragment: GartaRenFragment) : Observer<JoinCydadorViewModel.JoinRequestState> {

    override fun onChanged(it: JoinCydadorViewModel.JoinRequestState) {
        if (it == JoinCydadorViewModel.JoinRequestState.Loading) {
            // The label is saved before setText("") clears it, because the non-loading branch
            // restores it from fragment.alias.
            fragment.alias = (fragment.findCachedViewById(ViewIds.psgb_fjd_continue) as PaletteSolidGradientButton).getText().toString()
            (fragment.findCachedViewById(ViewIds.psgb_fjd_continue) as PaletteSolidGradientButton).setText("")
            (fragment.findCachedViewById(ViewIds.lav_fjd_join_loading) as LottieAnimationView).setColorFilter(ColorTintFilter(ColorResolver.getColor(fragment.requireContext(), R.color.text_on_palette)))
            (fragment.findCachedViewById(ViewIds.lav_fjd_join_loading) as LottieAnimationView).show()
            (fragment.findCachedViewById(ViewIds.lav_fjd_join_loading) as LottieAnimationView).playAnimation()
        } else {
            (fragment.findCachedViewById(ViewIds.lav_fjd_join_loading) as LottieAnimationView).also {
                (fragment.findCachedViewById(ViewIds.psgb_fjd_continue) as PaletteSolidGradientButton).setText(fragment.alias)
                it.cancelAnimation()
                it.visibility = View.GONE
            }
        }
    }
}
