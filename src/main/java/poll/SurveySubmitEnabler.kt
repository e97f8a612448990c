/*
 * Enables the survey submit button only when every option has a non-blank answer. A null, empty or
 * whitespace-only value anywhere disables it, and an empty option list leaves it enabled.
 */
package poll

import app.model8.Selection
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.ui.posts.media.poll.PostSurveyItemView
import com.vitastudent.my.R.id as ViewIds
import kotlin.jvm.internal.Lambda

class SurveySubmitEnabler(val surveyItemView: PostSurveyItemView, val surveyState: Selection.ListChoice) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val isEnabled: Boolean = !surveyState.options.any { it.value.isNullOrBlank() }
        val submitBtn: PaletteSolidGradientButton = surveyItemView.findViewById(ViewIds.btn_lpis_submit)
        submitBtn.isEnabled = isEnabled
    }
}
