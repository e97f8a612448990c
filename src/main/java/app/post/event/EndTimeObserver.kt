package app.post.event

import androidx.lifecycle.Observer
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

class EndTimeObserver<T>(private val screen: PostMediaEventFragment) : Observer<T> {
    /**
     * Values that are not a LocalTime are ignored; a picked time updates both endTime and
     * displayedEndTime.
     */
    override fun onChanged(initial: T) {
        (initial as? LocalTime)?.run {
            screen.showTimePicker(this, { time ->
                screen.viewModel.apply {
                    endTime = time
                    displayedEndTime.l(time)
                    LocalDateTime.of(endDate, endTime)
                }
            })
        }
    }
}
