/*
 * Switches the Continue button between its label and a Lottie loading animation, depending on the
 * loading value.
 */
package app.photoid

import android.view.View
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.vitastudent.my.R
import app.ui2.ViewUtils

internal class LoadingStateObserver<T>(private val fragment: AddPhotoIdFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // Only a value equal to true shows the spinner, so false and null both restore the label.
        if (t == true) {
            // btn
            val continueButton = fragment.requireView().findViewById<PaletteSolidGradientButton>(R.id.btn_fpsapi_continue)
            // The label is cleared so that the animation shows in its place.
            continueButton.text = ""
            ViewUtils.setVisible(fragment.requireView().findViewById<LottieAnimationView>(R.id.ajp_fpsapi_continue_loading), true)
            fragment.requireView().findViewById<LottieAnimationView>(R.id.ajp_fpsapi_continue_loading).playAnimation()
        } else {
            // btn
            val continueButton = fragment.requireView().findViewById<PaletteSolidGradientButton>(R.id.btn_fpsapi_continue)
            val loadingIndicator = fragment.requireView().findViewById<LottieAnimationView>(R.id.ajp_fpsapi_continue_loading)
            // Restores the upload label and hides the animation, stopping it first.
            continueButton.text = fragment.getText(R.string.payment_setup_add_photo_id_upload_id_action)
            loadingIndicator.cancelAnimation()
            loadingIndicator.visibility = View.GONE
        }
    }
}
