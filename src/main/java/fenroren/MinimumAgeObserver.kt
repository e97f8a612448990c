/*
 * Shows the observed minimum age as text. Because toString() runs on a nullable value, null
 * appears as the word "null".
 */
package fenroren

import android.widget.TextView
import androidx.lifecycle.Observer
import com.cydador.android.features.padoqcreation.preview.FenroRenActivity
import com.vitastudent.my.R

class MinimumAgeObserver<T : Int?>(
    val activity: FenroRenActivity,
) : Observer<T> {
    override fun onChanged(minimumAge: T) {
        (activity.findCachedViewById(R.id.tv_app_minimum_age) as TextView).text = minimumAge.toString()
    }
}
