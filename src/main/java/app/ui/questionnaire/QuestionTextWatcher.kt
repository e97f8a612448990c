/*
 * Reacts to each finished edit of a question input. It checks the text against the question's
 * optional regex and updates the check icon. It then stores the text in the model, notifies the
 * listener, logs the change and re-applies link styling to the input.
 */
package app.ui.questionnaire

import android.text.Editable
import android.text.TextWatcher
import app.logging.Logger
import java.util.regex.Pattern
import linkify.LinkifyUtils

internal class QuestionTextWatcher(private val target: QuestionInputView) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        val pattern = target.question.pattern
        val text = s.toString()

        // The validation rule: text isn't blank AND (no pattern exists OR pattern matches)
        val isValid = !text.isBlank() && (pattern == null || Pattern.compile(pattern).matcher(text).matches())

        // The icon follows this local result, while the listener below follows the model's own
        // isValid, so the two can differ.
        QuestionInputView.applyValidation(target, isValid)

        // Update model data
        target.question.text = text

        // Notify listener based on final validation result
        if (target.question.isValid) {
            target.listener?.onAnswered(target.question)
        } else {
            target.listener?.onCleared(target.question)
        }

        Logger.log("Text changed (${QuestionInputView.bindingOf(target).input.hashCode()}): $text")

        // Linkifying runs after the listener calls, on every change.
        LinkifyUtils.linkifyRes(QuestionInputView.bindingOf(target).input, target.style, null, null)
    }
}
