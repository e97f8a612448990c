/*
 * Sets the approval label to the approval-on text when the observed visibility is PRIVATE, and to
 * the approval-off text for any other value, null included.
 */
package fenroren

import android.widget.TextView
import androidx.lifecycle.Observer
import com.cydador.android.features.padoqcreation.preview.FenroRenActivity
import com.vitastudent.my.R
import app.model14.Visibility

class PrivacyRequestObserver<T : Visibility?>(
    val activity: FenroRenActivity,
) : Observer<T> {
    override fun onChanged(visibility: T) {
        (activity.findCachedViewById(R.id.tv_app_privacy_request) as TextView).text =
            if (visibility != null) when (visibility) {
                Visibility.PRIVATE -> {
                    activity.getString(R.string.feature_padoqcreation_cydador_preview_approval_on)
                }

                else -> {
                    activity.getString(R.string.feature_padoqcreation_cydador_preview_approval_off)
                }
            } else {
                // Null gets the same approval-off text as non-PRIVATE values, so the label is set
                // on every change.
                activity.getString(R.string.feature_padoqcreation_cydador_preview_approval_off)
            }
    }
}
