/*
 * Sets the privacy level label to the public string for true and the secret string for false.
 */
package fenroren

import android.widget.TextView
import androidx.lifecycle.Observer
import com.cydador.android.features.padoqcreation.preview.FenroRenActivity
import com.vitastudent.my.R

class PrivacyLevelObserver<T : Boolean?>(
    val activity: FenroRenActivity,
) : Observer<T> {
    /**
     * A null value falls to the else branch and throws NoWhenBranchMatchedException, so the
     * observed LiveData must hold true or false.
     */
    override fun onChanged(isPublic: T) {
        (activity.findCachedViewById(R.id.tv_app_privacy_level) as TextView).text =
            when (isPublic) {
                true -> {
                    activity.getString(R.string.feature_padoqcreation_cydador_preview_privacy_level_public)
                }

                false -> {
                    activity.getString(R.string.feature_padoqcreation_cydador_preview_privacy_level_secret)
                }

                else -> throw NoWhenBranchMatchedException()
            }
    }
}
