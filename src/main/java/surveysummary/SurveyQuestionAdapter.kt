/*
 * Binds a heading row followed by one row per answer. Callers fill items and heading, set
 * onItemClick, and then notify the adapter themselves; SurveyQuestionObserver, for example, clears
 * items, adds all of them and calls notifyDataSetChanged. Position 0 is always the heading, so
 * every answer row sits one place after its index in items.
 */
package surveysummary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model8.Item
import app.model8.Label
import com.cydador.android.core.glide.AppRequestBuilder
import com.vitastudent.my.R
import images.GlideHolder

/**
 * One survey question's answers: the question heading first, then a row per answer with the
 * respondent (detail: title = name, subtitle = persona id, note = avatar once fetched) and the answer
 * (label). A tap on a row hands its respondent to onItemClick.
 */
class SurveyQuestionAdapter : RecyclerView.Adapter<SurveyQuestionAdapter.AnswerHolder>() {

    var heading: String? = null

    val items: MutableList<Item> = mutableListOf()

    var onItemClick: (Label) -> Unit = {}

    /**
     * There is one row more than there are answers, for the heading, so an empty items list still
     * shows the heading with a count of 0.
     */
    override fun getItemCount(): Int = items.size + 1

    /**
     * The view type depends only on position: with 3 items, positions 0 to 3 exist, 0 is HEADING
     * and 1 to 3 are ANSWER.
     */
    override fun getItemViewType(position: Int): Int = if (position == 0) HEADING else ANSWER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerHolder {
        val layout = if (viewType == HEADING) R.layout.item_survey_summary_section else R.layout.item_survey_summary_answer
        return AnswerHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: AnswerHolder, position: Int) {
        val view = holder.itemView
        if (position == 0) {
            view.findViewById<TextView>(R.id.tv_issu_heading).text = heading
            // The count is the number of answers, which is one less than getItemCount.
            view.findViewById<TextView>(R.id.tv_issu_count).text = items.size.toString()
            return
        }
        // The heading offset means position 1 reads items[0].
        val item = items[position - 1]
        view.findViewById<TextView>(R.id.tv_issa_name).text = item.detail.title
        view.findViewById<TextView>(R.id.tv_issa_answer).text = item.label
        val request = GlideHolder.with(view.context).newRequest()
        // The note holds no avatar until SurveyAnswerClickHandler copies one in, so a row can bind
        // before its avatar is known.
        request.load(item.detail.note)
        (request as AppRequestBuilder<*>)
            .placeholder(R.drawable.ic_profile_placeholder)
            .into(view.findViewById<ImageView>(R.id.iv_issa_avatar))
        // The listener is set again on every bind, so a recycled row reports the respondent it
        // shows now.
        view.setOnClickListener { onItemClick(item.detail) }
    }

    class AnswerHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        const val HEADING = 0
        const val ANSWER = 1
    }
}
