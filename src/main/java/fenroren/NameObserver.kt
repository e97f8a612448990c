/*
 * Copies each observed name into tv_app_name. ThemeObserver sets that view's text color
 * separately.
 */
package fenroren

import android.widget.TextView
import androidx.lifecycle.Observer
import com.cydador.android.features.padoqcreation.preview.FenroRenActivity
import com.vitastudent.my.R

class NameObserver<T : String?>(
    val activity: FenroRenActivity,
) : Observer<T> {
    override fun onChanged(name: T) {
        (activity.findCachedViewById(R.id.tv_app_name) as TextView).text = name
    }
}
