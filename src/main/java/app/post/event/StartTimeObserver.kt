package app.post.event

import androidx.lifecycle.Observer
import m00.LocalDateTime
import m00.LocalTime

class StartTimeObserver<T>(private val screen: PostMediaEventFragment) : Observer<T> {
    /**
     * Values that are not a LocalTime are ignored; a picked time updates both startTime and
     * startTimeLive.
     */
    override fun onChanged(it: T) {
        (it as? LocalTime)?.let {
            screen.showTimePicker(it, { time ->
                screen.eventViewModel.apply {
                    startTime = time
                    startTimeLive.l(time)
                    LocalDateTime.of(startDate, startTime)
                }
            })
        }
    }
}
