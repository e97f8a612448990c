/*
 * Writes the observed description into its text view, and shows that view and its label only when
 * the text is non-blank.
 */
package fenroren

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.cydador.android.features.padoqcreation.preview.FenroRenActivity
import com.vitastudent.my.R
import strings.StringUtils

class DescriptionObserver<T : String?>(
    val activity: FenroRenActivity,
) : Observer<T> {
    override fun onChanged(description: T) {
        // Null and blank text, e.g. "  ", both hide the label and the body together. Null is
        // written as an empty string, so older text never lingers.
        val visibility = if (description == null || StringUtils.isBlank(description)) View.GONE else View.VISIBLE
        (activity.findCachedViewById(R.id.tv_app_description_label) as TextView).visibility = visibility
        (activity.findCachedViewById(R.id.tv_app_description) as TextView).visibility = visibility
        (activity.findCachedViewById(R.id.tv_app_description) as TextView).text = description ?: ""
    }
}
