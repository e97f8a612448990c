package app.createpost.bindings

import model.parcel.ValueRange

/** Projects a [ValueRange] to its label string. */
internal object ItemValueSelector : (ValueRange) -> String {
    /**
     * As a function object it can be passed straight to map, as done for guest ranges.
     */
    override fun invoke(range: ValueRange): String = range.label.orEmpty()
}
