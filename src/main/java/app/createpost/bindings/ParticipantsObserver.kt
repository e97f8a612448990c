/*
 * Any change to the observed list, null included, reruns PostDataBindings.bindTo with the view
 * model and shared LiveData, and the list itself is unused.
 */
package app.createpost.bindings

import androidx.lifecycle.Observer
import com.cydador.android.ui.createpost.PostDataViewModel

class ParticipantsObserver(
    private val liveData: androidx.lifecycle.r_2<Boolean>,
    private val viewModel: PostDataViewModel
) : Observer<List<Any>?> {
    override fun onChanged(bookings: List<Any>?) {
        PostDataBindings.bindTo(viewModel, liveData)
    }
}
