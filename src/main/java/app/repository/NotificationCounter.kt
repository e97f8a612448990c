package app.repository

import android.content.Context
import io.reactivex.subjects.BehaviorSubject

/**
 * Holds the application context the notification preferences are read through, and the count of
 * notifications reported by the server, which is added on top of the locally stored unread ones.
 */
class NotificationCounter(val context: Context) {

    /** Starts at 0, so combined counts emit before the server has reported any. */
    val countSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)

    fun addCount(count: Int) {
        countSubject.onNext((countSubject.value ?: 0) + count)
    }
}
