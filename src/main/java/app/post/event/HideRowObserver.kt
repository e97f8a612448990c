package app.post.event

import android.view.View
import androidx.lifecycle.Observer
import com.cydador.android.ui.createpost.PostDataViewModel

/**
 * Any emission hides both binding.r and binding.s, whatever the ConfigurationState is, including
 * null. The cast fails only for a value of another type.
 */
class HideRowObserver<T>(val fragment: PostMediaEventFragment) : Observer<T> {
    override fun onChanged(it: T) {
        val audienceState = it as PostDataViewModel.ConfigurationState?

        fun PostMediaEventFragment.hideAudienceRow() {
            binding.r.visibility = View.GONE
            binding.s.visibility = View.GONE
        }

        fragment.hideAudienceRow()
    }
}
