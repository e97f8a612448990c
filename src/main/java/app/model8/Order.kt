/*
 * Describes an order line with a title, quantity, price, optional labels and an active flag, and
 * parcels it. Its parcel layout is title, quantity, price, label count, three strings per label,
 * then active as an int; OrderCreator reads the same sequence, reusing Label.CREATOR for each
 * label's strings. Equality compares every field, using compareTo for the price.
 */
package app.model8

import android.os.Parcel
import android.os.Parcelable

class Order(
    val title: String?,
    val quantity: Int,
    val price: Double,
    val labels: List<Label>?,
    var active: Boolean,
) : Parcelable {
    /**
     * labels must be non-null when this runs; an empty list writes a count of 0 and no label
     * strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(quantity)
        parcel.writeDouble(price)
        // Count first, then each label's fields
        parcel.writeInt(labels!!.size)
        for (label in labels) {
            parcel.writeString(label.title)
            parcel.writeString(label.subtitle)
            parcel.writeString(label.note)
        }
        parcel.writeInt(if (active) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Order) return false
        // compareTo treats NaN as equal to NaN and 0.0 as unequal to -0.0, which agrees with
        // price.hashCode().
        return title == other.title && quantity == other.quantity && price.compareTo(other.price) == 0 && labels == other.labels && active == other.active
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + quantity
        result = 31 * result + price.hashCode()
        result = 31 * result + (labels?.hashCode() ?: 0)
        result = 31 * result + (if (active) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "\u2588\u2588"
    }

    class OrderCreator : Parcelable.Creator<Order> {
        override fun createFromParcel(`in`: Parcel): Order {
            val title: String? = `in`.readString()
            val quantity: Int = `in`.readInt()
            val price: Double = `in`.readDouble()
            val sizeBox: Int = `in`.readInt()
            val labels = ArrayList<Label>(sizeBox)
            for (i in 0 until sizeBox) {
                labels.add(Label.CREATOR.createFromParcel(`in`))
            }
            // Read last because active is written after all labels; any nonzero int reads as true.
            val active: Boolean = `in`.readInt() != 0
            return Order(title, quantity, price, labels, active)
        }

        override fun newArray(size: Int): Array<Order?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Order> = OrderCreator()
    }
}
