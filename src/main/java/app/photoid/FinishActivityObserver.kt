/*
 * Finishes the given activity on every emission, whatever the value.
 */
package app.photoid

import androidx.lifecycle.Observer
import com.cydador.android.ui.alrimex.addphotoid.AddPhotoIdActivity

internal class FinishActivityObserver<T>(private val activity: AddPhotoIdActivity) : Observer<T> {
    override fun onChanged(t: T) {
        activity.finish()
    }
}
