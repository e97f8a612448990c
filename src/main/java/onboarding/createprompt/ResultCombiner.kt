package onboarding.createprompt

import app.ui3.NullableValue

/**
 * Combines the result of the enabled flag and the avatar image.
 */
internal object ResultCombiner : ix.c_2<Boolean, NullableValue<String?>, CreateCydadorPromptViewModel.ViewState> {
    /**
     * Unwraps the image into the state's label, so the label may be null.
     */
    override fun a(enabled: Boolean, image: NullableValue<String?>): CreateCydadorPromptViewModel.ViewState {
        // The enabled flag is passed through unchanged from the first source.
        return CreateCydadorPromptViewModel.ViewState(enabled, image.value)
    }
}
