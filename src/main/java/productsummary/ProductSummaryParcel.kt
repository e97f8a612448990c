/*
 * Carries one product summary through a Parcel as eight nullable strings, a flag and two counts.
 * writeToParcel and the private parcel constructor must handle the fields in the same order, and
 * CREATOR is what Android uses to rebuild an instance from that stream. equals and hashCode cover
 * the same ten fields, so two instances with identical values compare equal and hash alike.
 */
package productsummary

import android.os.Parcel
import android.os.Parcelable

class ProductSummaryParcel : Parcelable {

    /**
     * Reads in the order writeToParcel writes: five strings, the flag stored as an int, quantity,
     * maxQuantity, priceText, then sku. Any nonzero flag int reads back as true.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    // A post's video as the interstitial post screen reads it: its label and tag, and its thumbnail.
    val tagId get() = priceText
    val tagName get() = sku
    val thumbnail get() = thumbnailUrl

    /**
     * Identity returns true first. Otherwise all ten fields must match, and two nulls count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductSummaryParcel) return false

        if (name != other.name) return false
        if (description != other.description) return false
        if (imageUrl != other.imageUrl) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        if (currencyCode != other.currencyCode) return false
        if (variable != other.variable) return false
        if (quantity != other.quantity) return false
        if (maxQuantity != other.maxQuantity) return false
        if (priceText != other.priceText) return false
        if (sku != other.sku) return false

        return true
    }

    /**
     * Folds the same ten fields as equals, multiplying by 31 at each step, with nulls as 0 and the
     * flag as 1 or 0. For all-null strings, variable false, quantity 2 and maxQuantity 5, the
     * result stays 0 until quantity makes it 2, then 67, 2077 and 64387; larger values wrap around
     * in Int arithmetic.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (thumbnailUrl?.hashCode() ?: 0)
        result = 31 * result + (currencyCode?.hashCode() ?: 0)
        result = 31 * result + (if (variable) 1 else 0)
        result = 31 * result + quantity
        result = 31 * result + maxQuantity
        result = 31 * result + (priceText?.hashCode() ?: 0)
        result = 31 * result + (sku?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "██"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(currencyCode)
        // Written as 1 or 0, matching the constructor's != 0 read.
        parcel.writeInt(if (variable) 1 else 0)
        parcel.writeInt(quantity)
        parcel.writeInt(maxQuantity)
        parcel.writeString(priceText)
        parcel.writeString(sku)
    }

    /**
     * newArray returns an array of nulls for the framework to fill.
     */
    class ProductSummaryCreator : Parcelable.Creator<ProductSummaryParcel> {
        override fun createFromParcel(parcel: Parcel) = ProductSummaryParcel(parcel)

        override fun newArray(size: Int) = arrayOfNulls<ProductSummaryParcel>(size)
    }

    companion object {

        public @JvmField val CREATOR: Parcelable.Creator<ProductSummaryParcel> = ProductSummaryCreator()
    }

    val name: String?
    val description: String?
    val imageUrl: String?
    val thumbnailUrl: String?
    val currencyCode: String?
    val variable: Boolean
    val quantity: Int
    val maxQuantity: Int
    val priceText: String?
    val sku: String?

    constructor(name: String?, description: String?, imageUrl: String?, thumbnailUrl: String?, currencyCode: String?, variable: Boolean, quantity: Int, maxQuantity: Int, priceText: String?, sku: String?) {
        this.name = name
        this.description = description
        this.imageUrl = imageUrl
        this.thumbnailUrl = thumbnailUrl
        this.currencyCode = currencyCode
        this.variable = variable
        this.quantity = quantity
        this.maxQuantity = maxQuantity
        this.priceText = priceText
        this.sku = sku
    }
}
