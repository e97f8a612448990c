/*
 * Carries the poll questions in a fragment's arguments as a Parcelable.
 */
package app.form.ui

import android.os.Parcelable
import app.poll.PollModel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PollContent(val questions: List<PollModel>) : Parcelable {
    override fun toString(): String = "\u2588\u2588"
}
