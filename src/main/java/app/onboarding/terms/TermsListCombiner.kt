/*
 * Builds ConfigLoaded from the terms text and the group name and drops whichever is null; for
 * example, null terms with group "G" give the list ["G"].
 */
package app.onboarding.terms

import app.ui3.NullableValue

object TermsListCombiner :
    ix.c_2<String?, NullableValue<String?>, TermsAndConditionsViewModel.TermsConfigurationState.ConfigLoaded> {

    override fun a(terms: String?, groupName: NullableValue<String?>):
            TermsAndConditionsViewModel.TermsConfigurationState.ConfigLoaded {
        return TermsAndConditionsViewModel.TermsConfigurationState.ConfigLoaded(
            listOfNotNull(terms, groupName.value)
        )
    }
}
