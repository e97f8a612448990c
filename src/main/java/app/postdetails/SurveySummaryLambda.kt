/*
 * Callback that opens the survey summary screen with the loaded booking's origin and the given
 * sections, or shows a toast when there are no sections.
 */
package app.postdetails

import android.content.Intent
import com.cydador.android.ui.posts.details.PostDetailsActivity
import com.cydador.android.ui.posts.details.PostDetailsViewModel
import com.cydador.android.ui.posts.details.survey.SurveySummaryActivity
import com.vitastudent.my.R
import app.model8.SectionList

/**
 * The configuration is captured when the lambda is built, so the origin sent is the one from that
 * moment, not from a later load.
 */
class SurveySummaryLambda(
    private val activity: PostDetailsActivity,
    private val configuration: PostDetailsViewModel.ConfigurationState.Loaded
) : (SectionList?) -> Unit {
    override fun invoke(sections: SectionList?) {
        if (sections != null) {
            val card = configuration.booking.origin
            val intent = Intent(activity, SurveySummaryActivity::class.java)
            intent.putExtra("CYDADOR_MODEL", card)
            intent.putExtra("SURVEY_MODEL", sections)
            activity.startActivity(intent)
        } else {
            activity.showToastRes(R.string.post_poll_survey_summary_not_available)
        }
    }
}
