package app.creation.switchmaps

import androidx.lifecycle.Observer
import forms.ChatState

class CheckedStateObserver(
    private val owner: CreateCydadorDetailsFragment
) : Observer<ChatState> {
    override fun onChanged(interestStatus: ChatState?) {
        // Anything but Cleared, including null, means interests. The two boxes are always
        // opposite.
        val useInterests = interestStatus != ChatState.Cleared

        owner.binding.content.interestsCheckBox.isChecked = useInterests
        owner.binding.content.categoriesCheckBox.isChecked = !useInterests
    }
}
