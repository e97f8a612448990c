package app.createpost.bindings

import androidx.lifecycle.ViewModelProvider
import app.feedback.BaseFragment
import com.cydador.android.ui.createpost.PostDataViewModel

/**
 * Base class for fragments that share the post creation view model with the host activity.
 */
abstract class BaseCreatePostFragment : BaseFragment() {

    /**
     * Scoped to the activity, so its fragments share one instance. The factory must be set before
     * the first access to postDataViewModel.
     */
    private val viewModelLazy = lazy { ViewModelProvider(requireActivity(), factory)[PostDataViewModel::class.java] }

    /**
     * The shared view model. The event and poll fragments keep their own view model under the name
     * viewModel, so the base hands this one out as postDataViewModel (and getPostDataViewModel()).
     */
    @get:JvmName("postDataViewModelValue")
    val postDataViewModel: PostDataViewModel get() = viewModelLazy.value

    fun getPostDataViewModel(): PostDataViewModel = viewModelLazy.value

    /**
     * Factory for the view model shared with the host activity.
     */
    lateinit var factory: PostDataViewModel.ViewModelFactory

    /**
     * Called when the fragment's view is destroyed
     */
    open fun onViewDestroyed() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs the subclass hook after the base teardown.
        onViewDestroyed()
    }
}
