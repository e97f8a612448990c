/*
 * Keeps each poll form field in its own nullable LiveData so that several fragments in one
 * activity can edit the same form. finishEvent merges all twelve fields: a change to any one of
 * them makes it emit Unit. CreatePostTabFragment observes finishEvent and rebuilds
 * PollPost.Question from the current field values, using a default for each unset flag.
 * ViewModelFactory builds instances around a LinkHost so that ViewModelProvider can create or
 * reuse the activity-scoped copy.
 */
package createpost.poll

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.booking2.PollPost
import app.data.RxViewModel
import app.links.LinkHost

/**
 * Holds the poll form fields shared by the poll fragments
 */
class PostFormViewModel constructor(audienceAdapter: LinkHost) : RxViewModel(audienceAdapter) {

    class ViewModelFactory(
        val audienceAdapter: LinkHost,
    ) : ViewModelProvider.Factory {
        /**
         * Builds a PostFormViewModel for any requested modelClass and casts it to T.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T =
            PostFormViewModel(audienceAdapter) as T
    }

    val postType = MutableLiveData<PollPost.Question.Mode?>()
    val options = MutableLiveData<List<String>?>()
    val multipleAnswers = MutableLiveData<Boolean?>()
    val anonymousVotes = MutableLiveData<Boolean?>()
    val notifyFollowers = MutableLiveData<Boolean?>()

    val text = MutableLiveData<String?>()
    val allowsComments = MutableLiveData<Boolean?>()
    val showResults = MutableLiveData<Boolean?>()
    val requiresApproval = MutableLiveData<Boolean?>()

    val subtitle = MutableLiveData<String?>()
    val tags: MutableLiveData<List<String>?> = MutableLiveData()
    val allowsSharing: MutableLiveData<Boolean?> = MutableLiveData()

    /**
     * Emits whenever any of the form fields changes
     */
    val finishEvent: MutableLiveData<Unit> = MediatorLiveData<Unit>().apply {
        // A MediatorLiveData listens to its sources only while finishEvent has an active observer.
        // When that observer becomes active, each source that already holds a value delivers it,
        // so finishEvent emits again and the form is rebuilt after the view starts.
        addSource(postType) {
            setValue(Unit)
        }
        addSource(text) {
            setValue(Unit)
        }
        addSource(options) {
            setValue(Unit)
        }
        addSource(multipleAnswers) {
            setValue(Unit)
        }
        addSource(anonymousVotes) {
            setValue(Unit)
        }
        addSource(notifyFollowers) {
            setValue(Unit)
        }

        addSource(subtitle) {
            setValue(Unit)
        }
        addSource(tags) {
            setValue(Unit)
        }

        addSource(allowsSharing) {
            setValue(Unit)
        }

        addSource(allowsComments) {
            setValue(Unit)
        }
        addSource(showResults) {
            setValue(Unit)
        }
        addSource(requiresApproval) {
            setValue(Unit)
        }
    }
}
