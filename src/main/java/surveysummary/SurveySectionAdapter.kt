/*
 * Shows sections in list order from the mutable sections list, which callers fill and then notify.
 * Each row uses the same section layout that SurveyQuestionAdapter uses for its heading.
 */
package surveysummary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model8.Section
import com.vitastudent.my.R

/** The questions of a survey's summary, one row each; a tap hands the question to onSectionClick. */
class SurveySectionAdapter : RecyclerView.Adapter<SurveySectionAdapter.SectionHolder>() {

    val sections: MutableList<Section> = mutableListOf()

    var onSectionClick: (Section) -> Unit = {}

    override fun getItemCount(): Int = sections.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionHolder =
        SectionHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_survey_summary_section, parent, false))

    override fun onBindViewHolder(holder: SectionHolder, position: Int) {
        val section = sections[position]
        holder.itemView.findViewById<TextView>(R.id.tv_issu_heading).text = section.heading
        // The count shown is the number of answers in that section.
        holder.itemView.findViewById<TextView>(R.id.tv_issu_count).text = section.items.size.toString()
        // The listener is set again on every bind, so a recycled row passes on the section it
        // shows now.
        holder.itemView.setOnClickListener { onSectionClick(section) }
    }

    class SectionHolder(view: View) : RecyclerView.ViewHolder(view)
}
