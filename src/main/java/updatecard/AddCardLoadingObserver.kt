/*
 * Looks up the save button and the Lottie loading view on each change and switches between them.
 * True shows the animation, and any other value, null included, restores the label.
 */
package updatecard

import android.view.View
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.cydador.android.ui.pay.wallets.createwallet.updatecard.UpdateCreditCardActivity
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.vitastudent.my.R

/**
 * While the card is saved the button's label gives way to the loading animation; null counts as
 * not saving.
 */
class AddCardLoadingObserver(private val activity: UpdateCreditCardActivity) : Observer<Boolean> {
    override fun onChanged(updating: Boolean?) {
        val button = activity.findViewById<PaletteSolidGradientButton>(R.id.btn_aucc_update_card)
        val loading = activity.findViewById<LottieAnimationView>(R.id.ajp_aucc_update_card_loading)
        if (updating == true) {
            // The button stays in place with empty text, so only its label gives way to the
            // animation.
            button.text = ""
            loading.visibility = View.VISIBLE
            loading.playAnimation()
        } else {
            // The label is always reset from the string resource, so any text set elsewhere is
            // replaced.
            button.text = activity.getText(R.string.update_credit_card_update_card_action)
            // The animation is cancelled as well as hidden, so it does not keep playing while
            // gone.
            loading.cancelAnimation()
            loading.visibility = View.GONE
        }
    }
}
