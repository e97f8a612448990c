/*
 * Writes each status value into the description field, then re-tints its check icon with the
 * current palette so the icon follows the new text.
 */
package app.edit.maininfo

import androidx.lifecycle.Observer
import com.cydador.android.core.ui.views.edittext.TintableTextInputEditText
import com.vitastudent.my.R

class DescriptionTextObserver(private val fragment: CreationFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        fragment.requireView().findViewById<TintableTextInputEditText>(R.id.et_cpnf_description)
            .setText(value)

        fragment.tintDescriptionField(fragment.viewModel.currentPalette.colorRes())

    }
}
