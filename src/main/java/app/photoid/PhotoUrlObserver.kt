/*
 * Loads the chosen image into the preview with Glide and turns the photo area from a button into a
 * display. The camera and gallery container is hidden, the change-photo link is shown, and
 * Continue is enabled.
 */
package app.photoid

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.core.glide.AppRequestBuilder
import com.vitastudent.my.R
import app.ui2.ViewUtils
import app.model6.GlideHolder

internal class PhotoUrlObserver<T>(val fragment: AddPhotoIdFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // Expects a non-null String path, and any other value makes the cast throw.
        val imagePath = t as String
        val requestBuilder = GlideHolder.with(fragment.requireContext()).newRequest()
        requestBuilder.y(imagePath)
        (requestBuilder as AppRequestBuilder<*>).cloneWithDefaults()
            .N(fragment
                .requireView()
                .findViewById<ImageView>(R.id.iv_fpsapi_photoid)
            )
        val mAction: RelativeLayout
        val mChooseMPContainer: LinearLayout
        val mContinue: PaletteSolidGradientButton
        val mChangePhoto: TextView

        mAction = fragment.requireView().findViewById<RelativeLayout>(R.id.rl_fpsapi_appphotoif_action)
        // The photo area loses its background and stops responding to taps, so from now on the
        // change-photo link reopens the chooser.
        mAction.background = null
        mAction.isEnabled = false

        //SETTING & VISIBILITY
        mChooseMPContainer = fragment.requireView().findViewById<LinearLayout>(R.id.ll_fpsapi_camera_container)
        mChooseMPContainer.visibility = View.GONE

        mChangePhoto =  fragment.requireView().findViewById<TextView>(R.id.tv_fpsapi_changephotoid_action)
        ViewUtils.setVisible(mChangePhoto,true)
        mChangePhoto.setOnClickListener(ChangePhotoClickListener(this))

        mContinue =  fragment.requireView().findViewById<PaletteSolidGradientButton>(R.id.btn_fpsapi_continue)
        // Enabled here once a photo is shown.
        mContinue.isEnabled = true
    }
}
