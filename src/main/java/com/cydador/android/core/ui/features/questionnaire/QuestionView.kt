/*
 * Shows one questionnaire item between a primary and a secondary button: init inflates the layout
 * and gathers the required children into a binding, and bindQuestion puts an input view chosen by
 * item type into the frame. The primary button's click handler is swapped as the user works.
 * bindQuestion installs one that forwards only valid items and otherwise shows a toast. An answer
 * from the input view switches it to unconditional forwarding through forwardAnswer, and clearing
 * switches it to UnansweredPromptAction through animateContinue. The secondary button calls
 * onNextRequested only when laterVisible was true at binding time.
 */
package com.cydador.android.core.ui.features.questionnaire

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.category.ColorPalette
import app.item.ListTextItem
import app.item.ParcelableItem
import app.item.SelectionItem
import app.item.ValidatedText
import app.ui.bindings.LottieButtonsBinding
import views.ViewFinder as ViewLookup
import app.ui.questionnaire.PollQuestionView
import app.ui.questionnaire.PollQuestionView2
import app.ui.questionnaire.QuestionInputView
import app.ui.questionnaire.QuestionListener
import app.ui.questionnaire.UnansweredPromptAction
import app.ui2.setVisible
import com.airbnb.lottie.LottieAnimationView
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.core.ui.views.button.PaletteStrokedButton
import com.vitastudent.my.R
import ui.clicks.setDebouncedClickListener

class QuestionView(cx: Context, attrs: AttributeSet): ConstraintLayout(cx, attrs, 0) {
    /**
     * Assigned once in init from the views found there; every later method reaches the buttons and
     * frame through it.
     */
    private val binding: LottieButtonsBinding
    /**
     * Replaced by each bindQuestion; the handler from setQuestionAnswered reads it at click time,
     * so it reaches the listener bound last.
     */
    var answerListener: AnswerListener? = null

    init {
        View.inflate(cx, R.layout.layout_question_view, this)
        // Every child view is required; the first one missing aborts with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        // These lookups only work after the inflate above has added the children to this layout.
        val continueAction = ViewLookup.findChildViewById(this, R.id.continue_action) as PaletteSolidGradientButton?
            ?: missingView(R.id.continue_action)
        val joinLoading = ViewLookup.findChildViewById(this, R.id.join_loading) as LottieAnimationView?
            ?: missingView(R.id.join_loading)
        val later = ViewLookup.findChildViewById(this, R.id.later) as PaletteStrokedButton?
            ?: missingView(R.id.later)
        val laterLoading = ViewLookup.findChildViewById(this, R.id.later_loading) as LottieAnimationView?
            ?: missingView(R.id.later_loading)
        val questionContainer = ViewLookup.findChildViewById(this, R.id.question_container) as FrameLayout?
            ?: missingView(R.id.question_container)
        val scrollContainer = ViewLookup.findChildViewById(this, R.id.scroll_container) as NestedScrollView?
            ?: missingView(R.id.scroll_container)
        binding = LottieButtonsBinding(this, continueAction, joinLoading, later, laterLoading, questionContainer, scrollContainer)
    }

    /**
     * Clicks forward the item without checking isValid, because this handler is installed only
     * after the input view has reported an answer.
     */
    private fun setQuestionAnswered(item: ParcelableItem) {
        binding.primaryButton.setDebouncedClickListener(300) { answerListener?.onAnswerSelected(item) }
    }

    fun bindQuestion(palette:ColorPalette, item: ParcelableItem, laterVisible: Boolean, listener: AnswerListener) {
        answerListener = listener
        // laterVisible is checked inside the handler, so clicks do nothing when the button was
        // bound as hidden.
        binding.secondaryButton.setDebouncedClickListener(null) { if (laterVisible) listener.onNextRequested(item) }
        binding.primaryButton.applyPalette(palette)
        binding.secondaryButton.applyPalette(palette)
        binding.secondaryButton.setVisible(laterVisible)
        // Drops the previous question's input view so that rebinding never stacks two input views
        // in the frame.
        binding.frame.removeAllViews()
        // Validity is checked when the button is clicked, not when it is bound, so an answer
        // entered later is accepted.
        binding.primaryButton.setDebouncedClickListener(null) {
            if (item.isValid) {
                listener.onAnswerSelected(item)
            } else {
                Toast.makeText(context, R.string.core_questionnaire_unanswered_question_prompt, Toast.LENGTH_SHORT).show()
            }
        }
        // There is no else branch, so an item of any other type leaves the frame empty while the
        // buttons stay bound.
        when (item) {
            is ListTextItem -> {
                val v = PollQuestionView2(context)
                // The lambda parameter shadows the outer item, so the instance the input view
                // reports is the one forwarded.
                v.bind(palette, item, object : QuestionListener<ListTextItem> {
                    override fun onAnswered(item: ListTextItem) = forwardAnswer(this@QuestionView, item)
                    override fun onCleared(item: ListTextItem) = animateContinue(this@QuestionView)
                })
                binding.frame.addView(v,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ));
            }
            is SelectionItem -> {
                val v = PollQuestionView(context)
                v.bind(palette, item, object : QuestionListener<SelectionItem> {
                    override fun onAnswered(item: SelectionItem) = forwardAnswer(this@QuestionView, item)
                    override fun onCleared(item: SelectionItem) = animateContinue(this@QuestionView)
                })
                binding.frame.addView(v,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ));
            }
            is ValidatedText -> {
                val v = QuestionInputView(context)
                v.bind(palette, item, object : QuestionListener<ValidatedText> {
                    override fun onAnswered(item: ValidatedText) = forwardAnswer(this@QuestionView, item)
                    override fun onCleared(item: ValidatedText) = animateContinue(this@QuestionView)
                })
                binding.frame.addView(v,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ));
            }
        }
    }

    /**
     * Receives the confirmed answer, or a request to move on without answering from the secondary
     * button.
     */
    interface AnswerListener {
        fun onAnswerSelected(item: ParcelableItem)
        fun onNextRequested(item: ParcelableItem)
    }

    private companion object {
        fun forwardAnswer(view: QuestionView, item: ParcelableItem) {
            view.setQuestionAnswered(item)
        }

        /**
         * After the answer is cleared, clicks no longer forward anything and go to the unanswered
         * prompt built for this view.
         */
        fun animateContinue(view: QuestionView) {
            view.binding.primaryButton.setDebouncedClickListener(300, UnansweredPromptAction(view))
        }
    }
}
