// Static helpers merged under one shrunken name: RxBinding's view clicks, handed on to it, and a
// null check that throws with the given message.
package kd

import android.view.View
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

object c_2 {
    /** checkNotNull(reference, message) */
    @JvmStatic
    fun <T> a(reference: T?, message: String): T = reference ?: throw NullPointerException(message)

    /** RxView.clicks */
    @JvmStatic
    fun d(view: View): Observable<Unit> = view.clicks()
}
