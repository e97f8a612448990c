package config

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * What the notes screen (action.launch.notes) creates, as the notes list passes it in the extra
 * arg.notes.configuration: a plain note or a reminder with a date and time.
 */
sealed class NotesConfiguration : Parcelable {
    @Parcelize
    class Note : NotesConfiguration()

    @Parcelize
    class Reminder : NotesConfiguration()
}
