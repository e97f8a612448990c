package createpost.poll

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.booking2.PollPost
import app.createpost.bindings.BaseCreatePostFragment

/**
 * Base class for the poll fragments that share the poll form view model
 */
abstract class CreatePostTabFragment : BaseCreatePostFragment() {

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    /**
     * Must be assigned before viewModel is first read; reading an unassigned lateinit property
     * throws. PostMediaPollFragment assigns it in inject.
     */
    lateinit var viewModelFactory: PostFormViewModel.ViewModelFactory

    // Scoped to the activity so that every poll fragment works on the same form
    val viewModel: PostFormViewModel by lazy {
        // The provider returns the instance already stored for this activity, so the factory only
        // runs for the first fragment that asks.
        ViewModelProvider(requireActivity(), viewModelFactory).get(PostFormViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any change to any field rebuilds the whole question and overwrites pollData. Unset
        // booleans fall back to fixed defaults, so an untouched form still yields a complete
        // question.
        viewModel.finishEvent.observe(viewLifecycleOwner) {
            val form = viewModel
            postDataViewModel.pollData.value = PollPost.Question(
                form.postType.value,
                form.text.value,
                form.options.value,
                form.multipleAnswers.value ?: false,
                form.anonymousVotes.value ?: true,
                form.notifyFollowers.value ?: true,
                form.allowsComments.value ?: false,
                form.showResults.value ?: true,
                form.requiresApproval.value ?: false,
                form.subtitle.value,
                form.tags.value,
                form.allowsSharing.value ?: true
            )
        }

        applyIndicatorColor()
    }

    /**
     * Hook for subclasses to release references to the destroyed view.
     */
    override fun onViewDestroyed() = Unit

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super, once the framework has finished tearing down the view.
        onViewDestroyed()
    }

    /**
     * Applies the current audience type color to the fragment's indicators
     */
    abstract fun applyIndicatorColor()
}
