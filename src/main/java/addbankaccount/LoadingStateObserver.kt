/*
 * Returns an Observer that switches the add button between its label and a Lottie loading
 * animation. True clears the label and plays the loader, while false or null restores the label,
 * stops the loader and sets it GONE.
 */
package addbankaccount

import android.view.View
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.ui.pay.withdraw.addbankaccount.AddBankAccountActivity
import com.vitastudent.my.R
import app.ui2.ViewUtils.setVisible

@Suppress("FunctionName", "PrivatePropertyName")
internal fun <T> LoadingStateObserver(activity: AddBankAccountActivity) = Observer<T> {
    if (it as Boolean? == true) {
        // The label is emptied so no text shows while the animation plays.
        activity.findViewById<PaletteSolidGradientButton>(R.id.btn_aaba_add_bank_account).text = ""
        setVisible(activity.findViewById<LottieAnimationView>(R.id.ajp_aaba_got_it_loading), false, 1)
        activity.findViewById<LottieAnimationView>(R.id.ajp_aaba_got_it_loading).playAnimation()
    } else {
        val loader = activity.findViewById<LottieAnimationView>(R.id.ajp_aaba_got_it_loading)
        // The label is reloaded from resources on each idle emission because the loading branch
        // cleared the text and did not save it.
        activity.findViewById<PaletteSolidGradientButton>(R.id.btn_aaba_add_bank_account).text =
            activity.getText(R.string.add_bank_account_add_bank_account_action)
        loader.cancelAnimation()
        // GONE is set after cancelAnimation(), so the loader takes no layout space while idle.
        loader.visibility = View.GONE
    }
}
