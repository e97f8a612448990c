/*
 * Swaps the withdraw button's label for a loading animation while loading is true, and restores
 * the label and hides the animation otherwise.
 */
package app.withdraw

import android.view.View
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.ui.pay.withdraw.WithdrawActivity
import com.vitastudent.my.R
import app.ui2.ViewUtils

class WithdrawLoadingObserver(val activity: WithdrawActivity) : Observer<Boolean> {

    override fun onChanged(isLoading: Boolean?) {
        if (isLoading == true) {
            activity.findViewById<PaletteSolidGradientButton>(R.id.btn_wa_withdraw).setText("")
            ViewUtils.setVisible(activity.findViewById<LottieAnimationView>(R.id.ajp_wa_withdraw_loading))
            activity.findViewById<LottieAnimationView>(R.id.ajp_wa_withdraw_loading).playAnimation()
        } else {
            // False and null both take this branch: the button gets the withdraw string back, and
            // the animation is cancelled before it is hidden with GONE.
            activity.findViewById<LottieAnimationView>(R.id.ajp_wa_withdraw_loading).run {
                activity.findViewById<PaletteSolidGradientButton>(R.id.btn_wa_withdraw)
                    .setText(activity.getText(R.string.withdraw))
                cancelAnimation()
                setVisibility(View.GONE)
            }
        }
    }
}
