/*
 * Bundles a header item with a list of paid replies so that both can pass through a Parcel, and
 * the creator reads back exactly what writeToParcel wrote.
 */
package app.booking2

import android.os.Parcel
import android.os.Parcelable
import app.item.ParcelableItem
import app.model3.Choice
import app.session.ParcelUtil

data class CheckoutSummary(
    val header: ParcelableItem?,
    val entries: List<Choice.PaidReply>?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(header, flags)
        // The creator expects an int count followed by that many parcelables, so
        // ParcelUtil.writeList and this loop together must produce exactly that.
        for (item in ParcelUtil.writeList(entries, dest)) {
            dest.writeParcelable(item, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckoutSummary> = CheckoutSummaryCreator()
    }

    class CheckoutSummaryCreator : Parcelable.Creator<CheckoutSummary> {
        override fun createFromParcel(source: Parcel): CheckoutSummary {
            val header = source.readParcelable<ParcelableItem>(CheckoutSummary::class.java.classLoader)
            val size = source.readInt()
            val paid = ArrayList<Choice.PaidReply>(size)
            repeat(size) {
                paid.add(source.readParcelable(CheckoutSummary::class.java.classLoader))
            }
            // entries always comes back as a list, never null, and it is empty when the count is
            // 0.
            return CheckoutSummary(header, paid)
        }

        override fun newArray(size: Int): Array<CheckoutSummary?> = arrayOfNulls(size)
    }

    override fun toString() : String = "\u2588\u2588"
}
