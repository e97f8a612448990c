/*
 * Shows one survey answer as two labels, with the Pair2 key as the label and its value as the
 * answer text. v requires the answer and title views and wraps them in a TitleSubtitleBinding2.
 */
package app.brivevel

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.binding2.TitleSubtitleBinding2
import app.model8.Pair2
import app.category.ColorPalette
import com.vitastudent.my.R

class SurveyPollItem(
    colorScheme: ColorPalette,
    val poll: Pair2
): BaseBriveVelItem<x1.a_2>(colorScheme, poll.key) {
    override fun h(): Int = R.id.fastadapter_form_reply_survey

    override fun u(binding: x1.a_2, payloads: List<Any>) = with(binding as TitleSubtitleBinding2) {
        // titleView(binding) returns the binding's subtitleView, while the bare titleView below is
        // the binding's own property. As a result, the key and the value go to separate views.
        titleView(binding).text = label
        titleView.text = poll.value
    }

    override fun v(inflater: LayoutInflater, parent: ViewGroup): x1.a_2 {
        val view = inflater.inflate(R.layout.item_form_reply_survey_poll, parent, false)
        var missingId = R.id.answer
        val answerView = e.l_2.h(view, R.id.answer) as TextView?
        if (answerView != null) {
            missingId = R.id.title
            val labelView = e.l_2.h(view, R.id.title) as TextView?
            if (labelView != null) {
                return TitleSubtitleBinding2(view as LinearLayout, answerView, labelView)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    fun titleView(binding: x1.a_2): TextView = (binding as TitleSubtitleBinding2).subtitleView
}
