/*
 * Applies each new UI state to the activity. Every state first hides the loading view and shows
 * the header, the content and both buttons. The idle state shows a dialog naming the sub type,
 * whose OK button closes the screen. Any loaded state themes the bars, header and buttons from its
 * palette and installs the retry callbacks, the image limit, the tag result listener and caption
 * tracking. An editing state also fills in the caption and tags and enables or disables the
 * inputs. The saving state changes nothing further.
 */
package app.synodex

import android.view.View
import androidx.lifecycle.Observer
import app.mapper.Mappers
import app.text2.EditTextUtils
import app.ui2.SystemBars
import app.ui2.ViewUtils
import com.cydador.android.ui.synodex.SynoDexActivity
import com.vitastudent.my.R
import ui.clicks.setDebouncedClickListener

/**
 * Execute side effects based on the view state
 *
 */
class ViewStateObserver2(
    val activity: SynoDexActivity
) : Observer<SynoDexViewModel.UiState> {
    override fun onChanged(state: SynoDexViewModel.UiState) {
        activity.binding.loadingView.visibility =
            View.GONE
        ViewUtils.show(
            activity.binding.header
        )
        ViewUtils.show(
            activity.binding.content
        )
        ViewUtils.show(
            activity.binding.postButton
        )
        ViewUtils.show(
            activity.binding.actionButton
        )
        when (state) {
            is SynoDexViewModel.UiState.PendingState.IdleState -> {
                d3.g_2.a_2(activity).apply {
                    c(
                        R.string.interstitial_post_sub_type_not_created,
                        activity.args.subType
                    )
                    m(activity.args.account.colorPalette.colorRes())
                    n(R.string.ok)
                    u = DialogRetryListener(activity)
                }.o()
            }

            is SynoDexViewModel.UiState.LoadedState -> {
                // filter is force-unwrapped, so a loaded state without a palette throws here.
                SystemBars.setStatusBarColor2(
                    activity,
                    state.filter!!.colorRes()
                )
                val color: Int = state.filter!!.color(activity)
                SystemBars.setLightStatusIcons(activity, color)
                activity.binding.header.setBackgroundColor(color)
                activity.binding.postButton.applyPalette(state.filter!!)
                activity.binding.actionButton.applyPalette(state.filter!!)
                activity.imagesAdapter.onRetryUpload = RetryUploadAction(
                    this,
                    state
                )
                activity.imagesAdapter.onRetryEdit = RetryEditAction(
                    this,
                    state
                )
                // The images adapter's limit and the max-images label both come from the state's
                // count.
                activity.imagesAdapter.maxItems = state.count
                activity.binding.imagesMaxLabel.text =
                    activity.getString(R.string.interstitial_post_images_max, state.count)
                // Registered under the same request key the tag picker sends its result with, so
                // the picked tags reach SelectedTagsListener.
                activity.supportFragmentManager.setFragmentResultListener(
                    "request.richtagselection.richtags",
                    activity,
                    SelectedTagsListener(activity)
                )
                activity.binding.hashtagsInput.setDebouncedClickListener(listener = OnCloseClick(activity))
                activity.binding.hashtagsInput.hint =
                    activity.getString(R.string.interstitial_post_hashtags_hint)
                // Only editing states prefill from the existing post; a plain loaded state leaves
                // the inputs and the post button text as they are. enabled is the inverse of the
                // config's read-only flag, so a read-only post is shown but every input is
                // disabled.
                if (state is SynoDexViewModel.UiState.LoadedState.EditingState) {
                    activity.binding.captionInput.setText(state.caption)
                    activity.showTags(state.tags)
                    activity.binding.captionInput.setEnabled(state.enabled)
                    activity.binding.imagesView.setEnabled(state.enabled)
                    activity.binding.postButton.setEnabled(state.enabled)
                    activity.binding.actionButton.setEnabled(state.enabled)
                    activity.binding.hashtagsInput.setEnabled(state.enabled)
                    activity.binding.postButton.setText(R.string.interstitial_post_update_action)
                }
                // Every caption edit is written to the view model's caption after passing through
                // nullIfBlank.
                EditTextUtils.afterTextChanged(
                    activity.binding.captionInput
                ) { value ->
                    activity.viewModel.caption = Mappers.nullIfBlank(value)
                }
            }

            is SynoDexViewModel.UiState.PendingState.SavingState -> Unit
        }
    }
}
