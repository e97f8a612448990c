/*
 * Updates the persona explanation view and the avatar view from a ProfileState. Each view is shown
 * only when state.enabled is true and is set to GONE otherwise. If the fragment returns null for a
 * view, that view is skipped.
 */
package onboarding2

import android.view.View
import app.ui2.ViewUtils
import androidx.lifecycle.Observer
import com.vitastudent.my.R
import strings.StringUtils
import onboarding2.SignUpViewModel.ProfileState

internal class PersonaObserver<T>(private val fragment: BaseSignUpDetailsFragment) :
  Observer<T> {
  override fun onChanged(value: T) {
    val state = value as ProfileState
    val explanationView = fragment.personaExplanation
    if (explanationView != null) {
      if (state.enabled) {
        val heading = fragment.getString(R.string.feature_onboarding_sign_up_persona_explanation)
        // The explanation is shown only when the heading is non-empty. The heading is a format
        // string that receives the plural community noun.
        if (!StringUtils.isNullOrEmpty(heading)) {
          explanationView.text = String.format(heading, fragment.getString(R.string.feature_onboarding_community_noun_plural))
          ViewUtils.setVisible(explanationView)
        } else {
          explanationView.visibility = View.GONE
        }
      } else {
        explanationView.visibility = View.GONE
      }
    }
    val avatarView = fragment.avatarView
    if (avatarView != null) {
      // The transition name is set even when the avatar ends up hidden.
      avatarView.transitionName = fragment.getString(R.string.feature_onboarding_transition_details_profile)
      if (state.enabled) {
        avatarView.setColorRes(R.color.theme_palette_color)
        // A new click listener is attached on every enabled update.
        avatarView.setOnClickListener(AvatarClickListener(fragment, state))
        ViewUtils.setVisible(avatarView)
      } else {
        avatarView.visibility = View.GONE
      }
    }
  }
}
