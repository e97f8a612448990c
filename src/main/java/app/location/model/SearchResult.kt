/*
 * One page of place-search results, holding paging fields and optional predictions, written to and
 * read from a Parcel by hand. Each nullable number sits behind a presence flag so that null and
 * zero stay distinct. The predictions are written one by one with Prediction's own writeToParcel.
 */
package app.location.model

import android.os.Parcel
import android.os.Parcelable
import app.model6.ParcelWriter
import app.parcel.ListParcelWriter

data class SearchResult(
    val nextPageToken: String?,
    val totalCount: Int?,
    val pageSize: Int?,
    val hasMore: Boolean,
    val predictions: List<Prediction>?
) : Parcelable {

    /** The tile menu's names: the layout's width in columns and its items as tiles. */
    val columns: Int? get() = totalCount
    val tiles: List<Prediction> get() = predictions.orEmpty()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchResult> = SearchResultReader()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.nextPageToken)
        if (this.totalCount != null) {
            // The reader expects a nonzero flag followed by the value, or a single 0 for null. For
            // example, a totalCount of 0 must still read back as 0, not null.
            ParcelWriter.writePair(dest, 1, this.totalCount)
        } else {
            dest.writeInt(0)
        }
        if (this.pageSize != null) {
            ParcelWriter.writePair(dest, 1, this.pageSize)
        } else {
            dest.writeInt(0)
        }
        dest.writeInt(if (this.hasMore) 1 else 0)
        if (this.predictions != null) {
            // The reader expects a flag and the list size before the entries, and the loop then
            // writes each prediction from the returned iterator in list order.
            val iterator = ListParcelWriter.writeList(dest, 1, this.predictions)

            while (iterator.hasNext()) {
                iterator.next().writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
    }

    class SearchResultReader : Parcelable.Creator<SearchResult> {
        override fun newArray(size: Int): Array<SearchResult?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(dest: Parcel): SearchResult {
            val nextPageToken = dest.readString()
            val totalCount = if (dest.readInt() != 0) dest.readInt() else null
            val pageSize = if (dest.readInt() != 0) dest.readInt() else null

            val hasMore: Boolean = dest.readInt() != 0
            var predictions: ArrayList<Prediction>? = null
            if (dest.readInt() != 0) {
                var remaining = dest.readInt()
                predictions = ArrayList<Prediction>(remaining)
                // Counts down from the written size and reads one Prediction per step. A size of 0
                // gives an empty list, which stays distinct from null.
                while (remaining != 0) {
                    predictions.add(Prediction.CREATOR.createFromParcel(dest))
                    remaining--
                }
            }
            return SearchResult(nextPageToken, totalCount, pageSize, hasMore, predictions)
        }
    }

    override fun toString(): String = "██"
}
