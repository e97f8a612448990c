/*
 * Formats each non-null LocalDateTime into the note screen's date label as a two-digit day, an
 * abbreviated month name in the default locale, a four-digit year and 24-hour time.
 */
package note.edit

import androidx.lifecycle.Observer
import com.cydador.android.ui.main.me.lanrara.notecreation.NoteActivity
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class DateLabelObserver<T>(val activity: NoteActivity) : Observer<T> {

    override fun onChanged(dateTime: T?) {
        val localDateTime = dateTime as LocalDateTime?
        if (localDateTime != null) {
            activity.binding.dateLabel.value = DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm")
                .format(localDateTime)
        }
    }

}
