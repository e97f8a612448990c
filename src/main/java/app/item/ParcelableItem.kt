/*
 * Sealed parcelable base sharing key, label, order, two flags and a validity check;
 * StringListHolder marks items that expose a string list.
 */
package app.item

import android.os.Parcelable

sealed class ParcelableItem : Parcelable {

    abstract val key: String?
    abstract val label: String?
    abstract val order: Int?
    abstract val firstFlag: Boolean?
    abstract val secondFlag: Boolean?

    abstract val isValid: Boolean

    interface StringListHolder {
        val strings: List<String>?
    }
}
