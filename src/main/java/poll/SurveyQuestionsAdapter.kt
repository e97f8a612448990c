/*
 * Shows survey questions in a RecyclerView, one row per question with its text and an answer
 * field. Binding fills the field from the item and attaches a fresh watcher that writes edits back
 * into that item. The watcher then calls onSubmit, which every holder receives as its
 * answer-changed callback. The previous watcher is kept as a view tag so that a recycled row drops
 * it before being rebound.
 */
package poll

import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.category.ColorPalette
import app.drawer.applyEditTextTint
import app.model8.Pair2
import app.text2.StringTextWatcher
import com.google.android.material.textfield.TextInputEditText
import com.vitastudent.my.R
import com.vitastudent.my.R.id as ViewIds

class SurveyQuestionsAdapter(
    val questions: List<Pair2>,
    val editable: Boolean,
    val onSubmit: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Tint for the answer fields, applied on bind; a change affects only rows bound afterwards.
     */
    var textStyle: ColorPalette = ColorPalette.DEFAULT

    override fun getItemCount() = questions.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val key: Pair2 = questions[position]
        val answerValue: String? = key.value
        holder as SurveyQuestionViewHolder
        val questionText: TextView = holder.itemView.findViewById(ViewIds.tv_lpisq_question)
        questionText.text = key.key
        val answerInput: TextInputEditText = holder.itemView.findViewById(ViewIds.et_lpisq_answer)
        (answerInput.getTag(ViewIds.et_lpisq_answer) as? TextWatcher)?.let { answerInput.removeTextChangedListener(it) }
        // The old watcher is removed before this call and the new one is added after it, so
        // filling in the stored text is never reported as an edit to any item.
        answerInput.setText(answerValue)
        answerInput.isEnabled = editable
        val answerWatcher = StringTextWatcher(SurveyAnswerChangeLambda(holder, key))
        answerInput.addTextChangedListener(answerWatcher)
        answerInput.setTag(ViewIds.et_lpisq_answer, answerWatcher)
        applyEditTextTint(answerInput, textStyle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SurveyQuestionViewHolder(
            com.google.android.material.datepicker.f_2.a(parent, R.layout.item_survey_question, parent, false),
            onSubmit
        )
    }

    class SurveyQuestionViewHolder(view: View, val onAnswerChanged: () -> Unit) : RecyclerView.ViewHolder(view)
}
