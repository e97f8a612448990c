/*
 * Shows a free-text question with a label and a multi-line input whose end icon shows validity.
 * The init block inflates the layout, finds its three views and attaches a QuestionTextWatcher and
 * a keyboard focus listener. bind must run before any text change, because the watcher reads the
 * lateinit question and style. bind sets the listener, question and style first, then sets the
 * text, which fires the watcher, so validation and a listener callback already happen during bind.
 */
package app.ui.questionnaire

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.calendar.AppHelpers
import app.category.ColorPalette
import app.drawer.DrawerUtils
import app.drawer.applyEditTextTint
import app.item.ValidatedText
import app.ui.bindings.EditableTextBinding
import com.cydador.android.core.ui.edittext.UnfocusableEditText
import com.vitastudent.my.R

internal class QuestionInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: EditableTextBinding

    lateinit var question: ValidatedText
    lateinit var style: ColorPalette
    var listener: QuestionListener<ValidatedText>? = null

    init {
        inflate(context, R.layout.layout_question_input, this)

        // Each lookup throws with the missing view's resource name instead of failing later inside
        // the binding.
        val answer: TextView = findViewById<TextView>(R.id.answer)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.answer))
        val hint: TextView = findViewById<TextView>(R.id.hint)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.hint))
        val input: UnfocusableEditText = findViewById<UnfocusableEditText>(R.id.input)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.input))

        binding = EditableTextBinding(this, answer, hint, input)

        // Together with the next line, this lets the input wrap onto as many lines as the text
        // needs.
        binding.input.setHorizontallyScrolling(false)
        binding.input.maxLines = Int.MAX_VALUE
        binding.input.addTextChangedListener(QuestionTextWatcher(this@QuestionInputView))
        binding.input.onFocusChangeListener = FocusKeyboardListener(context)
    }

    /**
     * Shows the check icon tinted with the palette colour when valid is true.
     */
    private fun setValidationSuccessful(valid: Boolean) =
        DrawerUtils.setEndIconTinted(binding.input, R.drawable.ic_check_theme, style.colorRes(), valid)

    fun bind(style: ColorPalette, target: ValidatedText, listener: QuestionListener<ValidatedText>) {
        this.listener = listener
        this.question = target
        this.style = style

        applyEditTextTint(binding.input, style)
        // Sets the icon from the model's state first; the watcher recomputes it once setText runs.
        setValidationSuccessful(target.isValid)
        binding.label.text = target.key
        // A null answer becomes an empty string, which the watcher treats as invalid because it is
        // blank.
        binding.input.setText(target.text ?: "")
    }

    companion object {
        // Gives the text watcher access to the private binding and validation state
        fun bindingOf(view: QuestionInputView): EditableTextBinding = view.binding

        /**
         * Lets the watcher reach the private validation method.
         */
        fun applyValidation(view: QuestionInputView, valid: Boolean) {
            view.setValidationSuccessful(valid)
        }
    }
}
