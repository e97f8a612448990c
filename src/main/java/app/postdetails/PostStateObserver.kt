/*
 * Feeds each post value into PostStateReducer together with the current values of the view model's
 * persona and user subjects.
 */
package app.postdetails

import androidx.lifecycle.Observer
import app.booking2.Booking
import com.cydador.android.ui.posts.details.PostDetailsViewModel

class PostStateObserver(private val reducer: PostStateReducer, private val viewModel: PostDetailsViewModel) : Observer<Booking?> {

    override fun onChanged(value: Booking?) {
        // The persona subject supplies the conversation and the user subject supplies the
        // settings. If either is still empty, the reducer does nothing.
        reducer.reduceState(value, viewModel.personaSubject.value, viewModel.userSubject.value)
    }
}
