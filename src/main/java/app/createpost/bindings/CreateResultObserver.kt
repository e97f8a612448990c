/*
 * Re-runs PostDataBindings.bind with the shared view model and the boolean holder whenever a new
 * question arrives. The question itself is never read.
 */
package app.createpost.bindings

import androidx.lifecycle.Observer
import androidx.lifecycle.r_2
import app.booking2.PollPost
import com.cydador.android.ui.createpost.PostDataViewModel

internal class CreateResultObserver(private val binding: r_2<Boolean>, val model: PostDataViewModel) : Observer<PollPost.Question> {
    override fun onChanged(action: PollPost.Question) {
        PostDataBindings.bind(model, binding)
    }
}
