package createprofile2

import androidx.lifecycle.Observer
import clicklisteners.onSafeClick
import viewext.setVisibleIf

class ProfileStateObserver(private val fragment: CreateCydadorProfileFragment) :
    Observer<CydadorProfileInfoViewModel.AvatarState> {

    override fun onChanged(value: CydadorProfileInfoViewModel.AvatarState) {
        setVisibleIf(fragment.binding!!.eavCcppAvatar, value.visible)
        // The picker is attached only for an editable avatar. isClickable also follows the flag,
        // so a non-editable avatar ignores taps.
        if (value.editable) {
            onSafeClick(fragment.binding!!.eavCcppAvatar, action = AvatarPickerAction(fragment))
        }
        fragment.binding!!.eavCcppAvatar.editable = value.editable
        fragment.binding!!.eavCcppAvatar.isClickable = value.editable
        fragment.binding!!.btnCcppSave.isEnabled = true
    }
}
