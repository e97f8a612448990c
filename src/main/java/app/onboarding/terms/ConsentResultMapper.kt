/*
 * Maps a user profile to a NullableValue source. When the group and its label both exist, it looks
 * up profileRepository.getCalendarName and wraps the result with StringResultWrapper. Otherwise it
 * returns NullableValue(null) without any lookup.
 */
package app.onboarding.terms

import app.model14.UserProfile
import app.ui3.NullableValue

class ConsentResultMapper(
    private val viewModel: TermsAndConditionsViewModel
) : ix.h_2<UserProfile, cx.v_2<NullableValue<String?>>> {

    override fun apply(t: UserProfile): cx.v_2<NullableValue<String?>> {
        val group = t.group
        return if (group != null && group.label != null) {
            viewModel.profileRepository
                .getCalendarName(group.label)
                .n(StringResultWrapper)
        } else {
            tx.q_2(NullableValue(null))
        }
    }
}
