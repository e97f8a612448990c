package app.post.event

import androidx.lifecycle.Observer
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

class StartTimeObserver<T>(private val screen: PostMediaEventFragment) : Observer<T> {
    /**
     * Values that are not a LocalTime are ignored; a picked time updates both startTime and
     * displayedStartTime.
     */
    override fun onChanged(it: T) {
        (it as? LocalTime)?.let {
            screen.showTimePicker(it, { time ->
                screen.viewModel.apply {
                    startTime = time
                    displayedStartTime.l(time)
                    LocalDateTime.of(startDate, startTime)
                }
            })
        }
    }
}
