/*
 * Shows each minimum age value pushed to it as text in the minimum age row.
 */
package privacy2

import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.settings.privacy.CydadorPrivacyEditActivity

internal class MinAgeObserver<T>(activity: CydadorPrivacyEditActivity) :
    Observer<T> {

    private val activity: CydadorPrivacyEditActivity = activity

    override fun onChanged(t: T) {
        // Values other than Int or null throw at this cast.
        val minAge = t as Int?
        activity.binding.minAgeRow.value = minAge.toString()
    }
}
