/*
 * Enables the continue button only when the observed value is exactly true; false and null both
 * leave it disabled.
 */
package app.alrimex

import androidx.lifecycle.Observer
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.ui.alrimex.AlriMexActivity
import com.vitastudent.my.R

internal class ContinueButtonObserver(
    private val activity: AlriMexActivity
) : Observer<Boolean?> {
    override fun onChanged(t: Boolean?) {
        activity.findViewById<PaletteSolidGradientButton>(R.id.btn_lps_continue)
            .isEnabled = t == true
    }
}
