/*
 * Shows the themed check icon at the end of the date-of-birth field whenever the observed text is
 * non-null and hides it when null; the text itself is not checked.
 */
package app.alrimex

import android.widget.EditText
import androidx.lifecycle.Observer
import com.cydador.android.ui.alrimex.AlriMexActivity
import com.vitastudent.my.R
import drawables.setEndIconTintedOptional

internal class DateOfBirthValidObserver(
    private val activity: AlriMexActivity
) : Observer<String?> {
    override fun onChanged(t: String?) {
        activity.findViewById<EditText>(R.id.et_lps_dateofbirth).setEndIconTintedOptional(
            R.drawable.ic_check_theme,
            show = t != null
        )
    }
}
