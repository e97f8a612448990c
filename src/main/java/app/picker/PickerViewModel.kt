package app.picker

import app.form.model.FormField

class PickerViewModel(
    val repository: FormField
) {

    sealed class PickerEvent {
        object OpenPicker : PickerEvent()
        object ClosePicker : PickerEvent()
        /**
         * Row and column of the picked cell.
         */
        data class PickedPosition(val row: Int, val column: Int) : PickerEvent()
    }

    /**
     * How this launch relates to the last one: the first launch opens the picker, a lower stored
     * version code is an upgrade, the same or a higher one is unchanged.
     */
    sealed class LaunchState {
        object OpenPicker : LaunchState()
        data class Upgraded(val from: Int, val to: Int) : LaunchState()
        object Unchanged : LaunchState()
    }

}
