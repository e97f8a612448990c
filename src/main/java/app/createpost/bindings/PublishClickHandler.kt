/*
 * Gates opening the post settings on the configuration flags and on the post in Edit mode. The
 * configuration must be a success state, or the cast throws before any check.
 */
package app.createpost.bindings

import android.view.View
import app.event.PlaybackFlags
import app.feedback.showErrorToast
import com.cydador.android.ui.createpost.CreatePostActivity
import com.cydador.android.ui.createpost.PostDataViewModel
import com.vitastudent.my.R

/** Opens the post settings when the configuration allows it for the post being edited, otherwise
 *  tells the user that the field cannot be changed. */
internal class PublishClickHandler(
    private val observer: PostConfigObserver,
    private val config: PlaybackFlags,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val activity = observer.activity
        val request =
            (activity.viewModel.configuration.d() as PostDataViewModel.ConfigurationState.ConfigSuccessState).readRequest()
        // Settings open when live is set and the edited post has tags, or when premium and ready
        // are both true and it has attendees. Outside Edit mode both lists count as empty, so the
        // result is false.
        val isFieldValid = when {
            config.live &&
                !(activity.postMode as? CreatePostActivity.Mode.Edit)?.post?.tags.isNullOrEmpty() -> true

            config.premium == true && request.ready == true &&
                !(activity.postMode as? CreatePostActivity.Mode.Edit)?.post?.attendees.isNullOrEmpty() -> true

            else -> false
        }
        if (!isFieldValid) {
            activity.showErrorToast(R.string.post_edit_field_disabled)
            return
        }
        activity.openPostSettings(request.palette, request.author, config.live, config.premium, request.ready)
    }
}
