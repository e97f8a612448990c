/*
 * Holds a parcelable integer range with optional bounds that toRange turns into a PageSpan.
 */
package model.parcel

import android.os.Parcelable
import app.model14.PageSpan
import kotlinx.parcelize.Parcelize

/**
 * Range between two numbers
 */
@Parcelize
data class ValueRange(
    val label: String?,
    val minValue: Int?,
    val maxValue: Int?,
    val exclusive: Boolean
) : Parcelable {

    /**
     * Null bounds become 0, so min null and max 10 give PageSpan(0, 10, null, null); label and
     * exclusive are dropped.
     */
    fun toRange(): PageSpan {
        return PageSpan(
            minValue ?: 0,
            maxValue ?: 0,
            null,
            null
        )
    }

    override fun toString(): String {
        return "\u2588\u2588"
    }
}
