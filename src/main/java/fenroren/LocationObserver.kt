/*
 * Writes the observed location's name into tv_app_location. A null location sets null text, which
 * leaves the view empty.
 */
package fenroren

import android.widget.TextView
import androidx.lifecycle.Observer
import com.cydador.android.features.padoqcreation.preview.FenroRenActivity
import com.vitastudent.my.R
import app.category.LocationModel

class LocationObserver<T : LocationModel?>(
    val activity: FenroRenActivity,
) : Observer<T> {
    override fun onChanged(location: T) {
        (activity.findCachedViewById(R.id.tv_app_location) as TextView).text = location?.name
    }
}
