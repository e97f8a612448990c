/*
 * Pairs a question with a selected state, compares and hashes by both, and parcels the question's
 * own data followed by the selection as an int, which CREATOR reads back in the same order.
 */
package app.model6

import android.os.Parcel
import android.os.Parcelable
import app.quiz.Question

class Choice2(
    val option: Question?,
    val selected: Boolean,
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else if (other is Choice2) {
            option == other.option &&
                    selected == other.selected
        } else false
    }

    override fun hashCode(): Int {
        var result = option?.hashCode() ?: 0
        // The selection adds 1 or 0, so a null option with selected true hashes to 31*0+1 = 1.
        result = 31 * result + (if (selected) 1 else 0)
        return result
    }

    override fun toString() = "\u2588\u2588"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null option throws here, so a choice can be parceled only when it has a question.
        option!!.writeToParcel(parcel, 0)
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Choice2> {
        override fun createFromParcel(parcel: Parcel): Choice2 {
            return Choice2(Question.CREATOR.createFromParcel(parcel), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Choice2?> {
            return arrayOfNulls(size)
        }
    }
}
