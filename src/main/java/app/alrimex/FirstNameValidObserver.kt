/*
 * Shows the themed check icon at the end of the first-name field only while the observed flag is
 * exactly true; false and null both hide it.
 */
package app.alrimex

import androidx.lifecycle.Observer
import com.cydador.android.core.ui.views.edittext.TintableTextInputEditText
import com.cydador.android.ui.alrimex.AlriMexActivity
import com.vitastudent.my.R
import drawables.setEndIconTintedOptional

internal class FirstNameValidObserver(
    private val activity: AlriMexActivity
) : Observer<Boolean?> {
    override fun onChanged(t: Boolean?) {
        activity.findViewById<TintableTextInputEditText>(R.id.et_lps_firstname).setEndIconTintedOptional(
            R.drawable.ic_check_theme,
            show = t == true
        )
    }
}
