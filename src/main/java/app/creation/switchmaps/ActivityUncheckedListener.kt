/*
 * When checked, sets selectedInterests to ChatState.Cleared; it persists state on every call,
 * checked or not.
 */
package app.creation.switchmaps

import forms.ChatState

class ActivityUncheckedListener(val observer: ConfigurationObserver) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        if (checked) {
            observer.owner.detailsViewModel.selectedInterests.value = ChatState.Cleared
        }
        observer.owner.persistStateWithDefaultMode()
    }
}
