package app.listing

import androidx.lifecycle.Observer
import app.drawer.isNetworkError
import com.cydador.android.features.maintenance.form.FormActivity
import com.vitastudent.my.R

/** Follows the submission: progress while it runs, the screen closes once the form is sent. */
class FormLoadingObserver(private val activity: FormActivity) : Observer<PostFormViewModel.SubmitState> {
    override fun onChanged(value: PostFormViewModel.SubmitState) {
        activity.setProgressVisible(value.loading)
        val error = value.error
        if (error != null) {
            if (error.isNetworkError()) activity.showNoInternetDialog() else activity.showErrorToast(R.string.feature_maintenance_error_try_again)
        }
        if (value.isSubmitted) activity.finish()
    }
}
