/*
 * Casts each emitted value to String and passes it to activity.onTitleChanged.
 */
package app.deeplinks

import androidx.lifecycle.Observer

class TitleObserver<T>(val activity: BaseDrawerActivity<*, *>) : Observer<T> {
    override fun onChanged(v: T) {
        val state = v as String

        activity.onTitleChanged(state)
    }
}
