package app.explore2

import androidx.lifecycle.Observer
import app.model14.Measure
import com.cydador.android.core.ui.edittext.UnfocusableEditText
import com.cydador.android.ui.main.explore.ExploreFragment
import com.vitastudent.my.R

/**
 * Invoke this to update to the UI layer to update the location text.
 */
internal class LocationTextObserver(private val fragment: ExploreFragment) : Observer<Measure?> {
    /**
     * A null position, or one without a unit, sets null text, which empties the field.
     */
    override fun onChanged(position: Measure?) {
        fragment.requireView().findViewById<UnfocusableEditText>(R.id.uet_ef_location).setText(position?.unit)
    }
}
