/*
 * Takes a drawable resource id passed as a Number and sets that drawable as the background of the
 * v_psa_header view.
 */
package selection

import android.view.View
import androidx.core.content.ContextCompat
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionFragment
import com.vitastudent.my.R

/**
 * Sets the header view's background to the drawable resource it receives.
 */
internal class HeaderBackgroundHandler(
    private val fragment: CydadorSelectionFragment,
) : (Number) -> Unit {

    override fun invoke(color: Number) {
        val view = fragment.requireView().findViewById<View>(R.id.v_psa_header)
        val context = fragment.requireContext()
        // toInt() narrows the Number to the Int resource id that getDrawable expects.
        view.background = ContextCompat.getDrawable(context, color.toInt())
    }
}
