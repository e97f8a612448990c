/*
 * Writes each observed string, null included, into the date-of-birth EditText so the field shows
 * the latest value.
 */
package app.alrimex

import android.widget.EditText
import androidx.lifecycle.Observer
import com.cydador.android.ui.alrimex.AlriMexActivity
import com.vitastudent.my.R

internal class DateOfBirthObserver(
    private val activity: AlriMexActivity
) : Observer<String?> {
    override fun onChanged(t: String?) {
        activity.findViewById<EditText>(R.id.et_lps_dateofbirth).setText(t)
    }
}
