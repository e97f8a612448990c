package model.parcel

import android.os.Parcelable
import app.event.MediaItem
import kotlinx.parcelize.Parcelize

/**
 * Basic Filter structure
 *
 * [toDescriptor] converts it, with its optional [ValueRange], into a [MediaItem].
 */
@Parcelize
data class SearchFilter(
    val key: String?,
    val label: String?,
    val type: String?,
    var value: String?,
    var unit: String?,
    var range: ValueRange?
) : Parcelable {

    /**
     * A null range passes null as the last argument; otherwise toRange turns missing bounds into
     * 0.
     */
    fun toDescriptor(): MediaItem {
        return MediaItem(
            key,
            label,
            type,
            value,
            unit,
            range?.toRange()
        )
    }

    override fun toString(): String {
        // A fixed string, so no field value appears in toString output.
        return "\u2588\u2588"
    }
}
