/*
 * Sets up the privacy edit screen for each UiState. It fills and shows or hides the privacy and
 * approval sections, attaches listeners that write user changes into the view model, and
 * subscribes observers that keep the views in step with the view model's live data. Listeners
 * write and observers read, so together they form the screen's round trip: a toggle updates the
 * view model, and the matching observer redraws the affected views.
 */
package privacy2

import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.Observer
import app.ui2.ViewUtils
import com.cydador.android.ui.cydador.settings.privacy.CydadorPrivacyEditActivity
import com.vitastudent.my.R
import v1.DrawableCompatUtil

internal class PrivacyEditSetup<T>(activity: CydadorPrivacyEditActivity) :
    Observer<T> {

    private val activity: CydadorPrivacyEditActivity = activity

    override fun onChanged(t: T) {
        val uiState = t as PrivacyEditViewModel.UiState
        setup(activity, uiState)
    }

    companion object {
        private fun setup(
            activity: CydadorPrivacyEditActivity,
            uiState: PrivacyEditViewModel.UiState,
        ) {

            // Drawables, subtitles and click listeners are set only when privacy options show.
            // When they are hidden, the option views keep their earlier settings.
            if (uiState.showPrivacyOptions) {
                // The same two drawable instances are shared by both options.
                val checkedDrawable =
                    DrawableCompatUtil.load(
                        activity.resources,
                        R.drawable.ic_tick_checked_green,
                        null
                    )
                val unCheckedDrawable =
                    DrawableCompatUtil.load(
                        activity.resources,
                        R.drawable.ic_tick_unchecked_grey,
                        null
                    )
                activity.binding.publicOption.checkedDrawable = checkedDrawable
                activity.binding.publicOption.uncheckedDrawable = unCheckedDrawable
                activity.binding.secretOption.checkedDrawable = checkedDrawable
                activity.binding.secretOption.uncheckedDrawable = unCheckedDrawable
                // Each subtitle fills its format string with the singular community noun.
                activity.binding.publicOption.subtitle =
                    activity.getString(
                        R.string.privacy_mode_description_public,
                        activity.getString(R.string.community_noun_singular)
                    )
                activity.binding.secretOption.subtitle =
                    activity.getString(
                        R.string.privacy_mode_description_secret,
                        activity.getString(R.string.community_noun_singular)
                    )
                // Both options call onVisibilityChanged, passing the clicked view.
                activity.binding.publicOption.setOnClickListener { v: View ->
                    activity.onVisibilityChanged(v)
                }
                activity.binding.secretOption.setOnClickListener { v: View ->
                    activity.onVisibilityChanged(
                        v
                    )
                }
            }
            // This runs whether or not the block above ran, so a false flag hides the container.
            ViewUtils.setVisible(activity.binding.privacyOptions, uiState.showPrivacyOptions)

            if (uiState.showApprovalOptions) {
                // The description uses the same community noun as the option subtitles.
                activity.binding.approvalDescription.text =
                    activity.getString(
                        R.string.create_cydador_privacy_approve_description,
                        activity.getString(R.string.community_noun_singular)
                    )
                // The privacy switch listener is attached only when approval options show.
                // ApprovalRevertCallback attaches the same handler again after resetting the
                // switch.
                activity.binding.privacySwitch.setOnCheckedChangeListener { compoundButton: CompoundButton, checkedChanged: Boolean ->
                    activity.onPrivacyLevelChanged(
                        compoundButton,
                        checkedChanged
                    )
                }
            }
            ViewUtils.setVisible(activity.binding.approvalOptions, uiState.showApprovalOptions)
            // From here on, each step runs for every UiState, whatever the two flags are.
            activity.binding.scrollView.overScrollMode = View.OVER_SCROLL_NEVER
            // Approval toggles go straight into the view model through ApprovalSwitchListener.
            activity.binding.approvalSwitch.setOnCheckedChangeListener(
                ApprovalSwitchListener(
                    activity
                )
            )
            activity.binding.minAgeRow.setOnClickListener(MinAgeClickListener(activity))
            // Each observer is bound to the activity's lifecycle, so it gets the current value
            // once the activity is active and is removed when the activity is destroyed.
            activity.viewModel.cydadorLiveData.observe(
                activity,
                PrivacyLevelObserver<Any>(activity)
            )
            activity.viewModel.displayFlagLive.observe(
                activity,
                ToggleObserver<Any>(activity)
            )
            activity.viewModel.privacyLevelLive.observe(
                activity,
                PrivacyVisibilityObserver<Any>(activity)
            )
            activity.viewModel.minAgeLive.observe(
                activity,
                MinAgeObserver<Any>(activity)
            )
            // DialogStateObserver turns each approval state into dialogs and toasts.
            activity.viewModel.approvalEvents.observe(
                activity,
                DialogStateObserver<Any>(activity)
            )
            activity.viewModel.approvalLive.observe(
                activity,
                ApprovalObserver<Any>(activity)
            )
        }
    }
}
