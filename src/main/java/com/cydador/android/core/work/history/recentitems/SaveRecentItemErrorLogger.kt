/*
 * Logs a failed recent-item save through Timber at error level, as an RxJava error consumer.
 */
package com.cydador.android.core.work.history.recentitems

import io.reactivex.functions.Consumer
import timber.log.Timber

object SaveRecentItemErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable, "Failed to save recent item")
    }
}
