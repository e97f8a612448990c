package app.listing

import android.widget.Button
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import app.drawer.isNetworkError
import app.ui2.hide
import com.airbnb.lottie.LottieAnimationView
import com.cydador.android.features.maintenance.form.FormActivity
import com.vitastudent.my.R

/**
 * Shows the loaded form as pages, with the button that moves to the next page and sends the form
 * from the last one. A failed load, or a post without a form, closes the screen after telling
 * the user.
 */
class FormStateObserver(private val activity: FormActivity) : Observer<PostFormViewModel.FormState> {
    override fun onChanged(value: PostFormViewModel.FormState) {
        activity.findViewById<LottieAnimationView>(R.id.lav_qra_loading).hide()
        val listing = value.listing
        if (listing == null) {
            val error = value.error
            if (error != null && error.isNetworkError()) {
                activity.showNoInternetDialog(true)
            } else {
                activity.showErrorToast(R.string.feature_maintenance_error_try_again)
                // A post without a form is loaded all the same, so the quit question is skipped.
                activity.exitConfirmed = true
                activity.finish()
            }
            return
        }
        val pager = activity.findViewById<ViewPager>(R.id.vp_qra_pager)
        pager.adapter = activity.FormPagerAdapter(activity.supportFragmentManager, listing)
        activity.findViewById<Button>(R.id.btn_fa_submit).setOnClickListener {
            val last = (pager.adapter?.count ?: 0) - 1
            if (pager.currentItem < last) pager.setCurrentItem(pager.currentItem + 1, true) else activity.viewModel.submit()
        }
        activity.viewModel.updateEmptyState()
    }
}
