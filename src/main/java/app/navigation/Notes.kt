package app.navigation

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The notes screen (action.launch.notes), as the calendar opens it for a reminder: the extra
 * arg.notes.configuration names the reminder by its title and sequence.
 */
object Notes {
    @Parcelize
    data class Configuration(val title: String, val sequence: Int) : Parcelable {
        override fun toString() = "\u2588\u2588"
    }
}
