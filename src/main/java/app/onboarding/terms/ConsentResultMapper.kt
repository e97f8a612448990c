package app.onboarding.terms

import app.model14.UserProfile
import app.ui3.NullableValue

class ConsentResultMapper(
    private val viewModel: TermsAndConditionsViewModel
) : ix.h_2<UserProfile, Any> {

    /**
     * The group name is looked up only when both the group and its label are present; otherwise
     * the result is NullableValue(null).
     */
    override fun apply(t: UserProfile): Any {
        val group = t.group
        return if (group != null && group.label != null) {
            viewModel.profileRepository
                .getGroupName(group.label)
                .n(StringResultWrapper)
        } else {
            tx.q_2(NullableValue(null))
        }
    }
}
