/*
 * When checked, sets the owner's selectedInterests to ChatState.Unset and persists it; unchecking
 * does nothing.
 */
package app.creation.switchmaps

import forms.ChatState

class ActivityCheckedListener(val observer: ConfigurationObserver) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        if (checked) {
            observer.owner.detailsViewModel.selectedInterests.value = ChatState.Unset
            observer.owner.persistStateWithDefaultMode()
        }
    }
}
