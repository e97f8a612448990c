/*
 * Applies display options to the screen. enabled sets the description input layout's visibility,
 * and visible sets the visibility of the group holding the background image controls.
 */
package app.edit.maininfo

import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import app.settings.DisplayOptions
import app.ui2.setVisible
import com.google.android.material.textfield.TextInputLayout
import com.vitastudent.my.R

class DescriptionLayoutObserver(private val fragment: CreationFragment) :
    Observer<DisplayOptions> {
    override fun onChanged(value: DisplayOptions) {
        fragment.requireView().findViewById<TextInputLayout>(R.id.til_cpnf_description)
            .setVisible(value.enabled)

        fragment.requireView()
            .findViewById<Group>(R.id.add_background_image_group)
            .setVisible(value.visible)
    }
}
