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

}
