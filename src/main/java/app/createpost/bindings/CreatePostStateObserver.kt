/*
 * Turns the configuration state into the create-post screen. On success it themes the screen from
 * the draft's palette, hides the progress bar, reveals the container and shows a composer
 * fragment; ConfigIdleState shows a failure message instead. A create success wires the submit
 * button and opens the fragment with the draft, an optional image and a mode taken from the
 * activity's outcome. An edit success relabels the action button and opens the fragment with the
 * existing post in Pending mode. Other states change nothing.
 */
package app.createpost.bindings

import androidx.lifecycle.Observer
import android.view.View
import app.category.ColorPalette
import ui.clicks.setDebouncedClickListener
import app.calendar.AppHelpers
import app.model6.Outcome
import app.model6.Outcome.ExtendedOutcome
import app.model6.Outcome2
import app.model7.UserProfile
import app.ui2.setGradientBackground
import app.ui2.setStatusBarColor2
import app.ui2.setVisibleOptional
import com.cydador.android.ui.createpost.CreatePostActivity
import com.cydador.android.ui.createpost.PostDataViewModel
import com.vitastudent.my.R

class CreatePostStateObserver<T>(private val activity: CreatePostActivity) : Observer<T> {
    override fun onChanged(t: T) {
        when (t) {
            is PostDataViewModel.ConfigurationState.ConfigSuccessState -> {
                activity.apply {
                    val cardDraft = t.readRequest()
                    // A request without a palette, or no request at all, falls back to
                    // ColorPalette.DEFAULT.
                    val colorPalette = cardDraft?.palette ?: ColorPalette.DEFAULT
                    // The close icon is tinted white whatever the palette is.
                    AppHelpers.tintDrawableRes(binding.closeButton
                            .drawable, this, R.color.white)
                    binding.background.setGradientBackground(colorPalette.gradient())
                    this.setStatusBarColor2(colorPalette.colorRes())
                    binding.progressBar.visibility = View.GONE
                    binding.container.setVisibleOptional()
                    if (t is PostDataViewModel.ConfigurationState.ConfigSuccessState
                            .CreateSuccessState) {
                        // Only the create path sets a submit click handler, and it carries the
                        // same cardDraft the fragment gets.
                        binding.submitButton.setDebouncedClickListener(onClick = SubmitActionLambda(this,
                                cardDraft))
                        // The image comes from the ExtendedOutcome's note. The post mode is that
                        // outcome's config when present; otherwise it is CancelledState for a
                        // PlainOutcome and DoneState for any other launch.
                        val extendedOutcome = outcome as? ExtendedOutcome
                        // A chat's request to pay (PlainOutcome) opens as a payment request to the chat's member: its item holds his persona's id and alias.
                        (outcome as? Outcome.PlainOutcome)?.items?.map { UserProfile(it.title, it.subtitle, null, null, permissions = emptyList(), tags = emptySet()) }
                                ?.let { viewModel.mutableMentions.value = PostDataViewModel.MentionsState(it, null) }
                        // Its note is the picture taken with the home's camera (a TextSpan of its uri).
                        showFragment(CreatePostFragment.FACTORY.create(cardDraft, imageToPost = extendedOutcome?.note,
                                postMode = extendedOutcome?.config ?: if (outcome is Outcome.PlainOutcome) Outcome2.Finished.CancelledState else Outcome2.Finished.DoneState))
                    } else {
                        // Any success state that is not CreateSuccessState is taken to be an
                        // EditSuccessState.
                        val postData = (t as PostDataViewModel.ConfigurationState.ConfigSuccessState
                        .EditSuccessState).existingPost
                        binding.actionButton.setText(R.string.cydador_create_post_action_update)
                        showFragment(CreatePostFragment.FACTORY.createWithArgs(postModel = postData,
                                postMode = Outcome2.Pending))
                    }
                }
            }
            // Only the idle state is handled here; the when has no branch for other values.
            PostDataViewModel.ConfigurationState.ConfigIdleState -> activity.showErrorMessage(
                    R.string.cydador_create_post_configuration_failure)
        }
    }
}
