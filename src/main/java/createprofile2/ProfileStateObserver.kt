/*
 * Applies a SubmitState to the avatar view. It shows or hides the view, and makes it editable and
 * clickable only when the state allows editing. Every state also enables the save button.
 */
package createprofile2

import androidx.lifecycle.Observer
import ui.clicks.setDebouncedClickListener
import app.ui2.ViewUtils

internal class ProfileStateObserver(private val fragment: CreateCydadorProfileFragment) :
    Observer<CydadorProfileInfoViewModel.SubmitState> {

    override fun onChanged(value: CydadorProfileInfoViewModel.SubmitState) {
        ViewUtils.setVisible(fragment.binding!!.eavCcppAvatar, value.isAvatarVisible)
        if (value.isAvatarEditable) {
            // The listener is attached only when editable; a later non-editable state leaves it
            // attached but turns off clickability below.
            fragment.binding!!.eavCcppAvatar.setDebouncedClickListener(onClick = AvatarPickerAction(fragment))
        }
        fragment.binding!!.eavCcppAvatar.editable = value.isAvatarEditable
        fragment.binding!!.eavCcppAvatar.isClickable = value.isAvatarEditable
        fragment.binding!!.btnCcppSave.isEnabled = true
    }
}
