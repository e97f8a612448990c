/*
 * Re-runs PostDataBindings.bind with the shared view model and the boolean holder on every reward
 * change. The changed value, even null, is not read.
 */
package app.createpost.bindings

import androidx.lifecycle.Observer
import androidx.lifecycle.r_2
import app.booking2.PollPost
import com.cydador.android.ui.createpost.PostDataViewModel

class PollUpdateObserver(private val root: r_2<Boolean>, private val model: PostDataViewModel) : Observer<PollPost.Reward> {
    override fun onChanged(changes: PollPost.Reward?) {

                PostDataBindings.bind(model, root)
    }
}
