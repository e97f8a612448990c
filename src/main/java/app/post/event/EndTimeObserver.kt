package app.post.event

import androidx.lifecycle.Observer
import m00.LocalDateTime
import m00.LocalTime

class EndTimeObserver<T>(private val screen: PostMediaEventFragment) : Observer<T> {
    /**
     * Values that are not a LocalTime are ignored; a picked time updates both endTime and
     * endTimeLive.
     */
    override fun onChanged(initial: T) {
        (initial as? LocalTime)?.run {
            screen.showTimePicker(this, { time ->
                screen.eventViewModel.apply {
                    endTime = time
                    endTimeLive.l(time)
                    LocalDateTime.of(endDate, endTime)
                }
            })
        }
    }
}
