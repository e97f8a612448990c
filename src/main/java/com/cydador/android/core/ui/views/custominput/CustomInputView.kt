package com.cydador.android.core.ui.views.custominput

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.vitastudent.my.R
import drawables.setEndIconTintedOptional
import ui.custominput.ClearClickListener
import ui.custominput.FocusChangeListener
import ui.custominput.PasswordToggleListener
import ui.custominput.TextChangeHandler
import styling.Styleables
import app.ui2.isVisible
import app.ui2.visible as setIconVisible
import watchers.setTextWatcher

/**
 * Input field with a floating label, error text, an optional password toggle, a help icon and a
 * spinner mode.
 */
class CustomInputView(context: Context, val attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
	internal var helpIconClickListener: HelpIconClickListener? = null

	var labelRaised = false

	init {
		// Must stay above the findViewById properties, because init blocks and initializers run in
		// declaration order.
		View.inflate(context, R.layout.view_custom_input, this)
	}

	private val placeholderLabel: TextView = findViewById(R.id.label_place_holder)
	val label: TextView = findViewById(R.id.tv_label)
	val editText: EditText = findViewById(R.id.et_input)
	private val errorText: TextView = findViewById(R.id.tv_error)
	internal val visibilityToggle: ImageView = findViewById(R.id.toggleButton)
	private val helpIcon: ImageView = findViewById(R.id.help)

	/**
	 * Recycled at the end of the next init block; every read of it must come before that.
	 */
	private val styledAttributes = context.obtainStyledAttributes(attrs, Styleables.customInputView)

	val labelText: String = styledAttributes.getText(3).toString()
	private val inputTextSize: Float = editText.textSize
	private val floatingLabelTextSize: Float =
		styledAttributes.getDimension(9, editText.textSize)
	private val passwordToggleEnabled: Boolean = styledAttributes.getBoolean(10, false)
	private val showHelpIcon: Boolean = styledAttributes.getBoolean(4, false)
	private val isSpinner: Boolean = styledAttributes.getBoolean(7, false)
	private val defaultTextColor =
		ContextCompat.getColor(
            context,
            styledAttributes.getResourceId(
                5,
                R.color.black
            )
        )
	private val errorColor =
		ContextCompat.getColor(
            context,
            styledAttributes.getResourceId(
                2,
                R.color.error_red
            )
        )
	var valueChanged = false

	init {
		label.setTextColor(
			ContextCompat.getColor(
				context,
				styledAttributes.getResourceId(
					8,
					R.color.black
				)
			)
		)
		label.text = styledAttributes.getText(3)

		editText.setTextColor(
			ContextCompat.getColor(
				context,
				styledAttributes.getResourceId(
					5,
					R.color.black
				)
			)
		)
		editText.background =
			ContextCompat.getDrawable(
                context,
                styledAttributes.getResourceId(
                    1,
                    R.color.white
                )
            )
		editText.inputType = styledAttributes.getInt(0, InputType.TYPE_CLASS_TEXT)
		if (passwordToggleEnabled) {
			visibilityToggle.background = ContextCompat.getDrawable(context, R.drawable.ic_visibility_off_black_24dp)
			visibilityToggle.visibility = View.VISIBLE
			visibilityToggle.setOnClickListener(PasswordToggleListener(this@CustomInputView))
		}
		if (isSpinner) {
			editText.setEndIconTintedOptional(R.drawable.ic_theme_spinner_chevron_down)
			setChevronColor(ContextCompat.getColor(context, R.color.colorAccent))
			// A null key listener stops keyboard editing; spinner input comes through
			// setSpinnerListener clicks.
			editText.keyListener = null
		}
		if (showHelpIcon) {
			helpIcon.setIconVisible()
		}

		styledAttributes.recycle()

		editText.onFocusChangeListener = FocusChangeListener(this@CustomInputView)
		editText.setTextWatcher(afterTextChanged = TextChangeHandler(this@CustomInputView))

		// Checked after setIconVisible, so the click listener is only attached when the icon is
		// shown.
		if (helpIcon.isVisible()) {
			helpIcon.setOnClickListener(ClearClickListener(this@CustomInputView))
		}
	}

	private fun setChevronColor(color: Int) {
		// If the edit text is not measured yet, tinting waits for the first global layout where
		// this view has a size.
		if (editText.measuredHeight <= 0) {
			viewTreeObserver.addOnGlobalLayoutListener(ChevronColorLayoutListener(this, color))
		} else {
			setColor(color)
		}
	}

	class ChevronColorLayoutListener(private val view: View, private val color: Int) : ViewTreeObserver.OnGlobalLayoutListener {
		override fun onGlobalLayout() {
			if (view.measuredWidth > 0 && view.measuredHeight > 0) {
				// Removed on the first pass with a non-zero size, so tinting runs once.
				view.viewTreeObserver.removeOnGlobalLayoutListener(this)
				applyColor(view as CustomInputView, color)
			}
		}
	}

	private fun setColor(color: Int) {
		// Index 2 is the right-hand drawable; mutate keeps the tint off other users of the same
		// drawable.
		editText.compoundDrawables[2]?.mutate()?.colorFilter =
			BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_IN)
	}

	/**
	 * Animates the text size of the label between the specified sizes over a duration.
	 *
	 * @param textView Not used; the label is always the one animated.
	 * @param startTextSize The starting text size in pixels.
	 * @param endTextSize The ending text size in pixels.
	 * @param duration The duration of the animation in milliseconds.
	 */
	fun animateTextSize(textView: TextView, startTextSize: Float, endTextSize: Float, duration: Long) {
		// Initialize a ValueAnimator with a start and end value for text size, converted from pixels by the display density
		val textSizeAnimator = ValueAnimator.ofFloat(
			startTextSize / Resources.getSystem().displayMetrics.density,
			endTextSize / Resources.getSystem().displayMetrics.density
		)
		textSizeAnimator.duration = duration

		// Listener to update the label's text size on each animation frame
		textSizeAnimator.addUpdateListener { animator ->
			val textSize = animator.animatedValue as Float
			// The textSize setter takes sp, and both ends were divided by density, so 48 px at
			// density 3 animates as 16. This matches pixels only at font scale 1.
			label.textSize = textSize // Apply the animated text size to the label
		}

		// Start the animation
		textSizeAnimator.start()
	}

	/**
	 * Sets the error message and color of the error text view.
	 *
	 * @param error The error message to be displayed.
	 */
	fun setError(error: String) {
		errorText.text = error
		errorText.setTextColor(errorColor)
		errorText.visibility = View.VISIBLE
	}

	fun setError(resID: Int) {
		errorText.text = resources.getString(resID)
		errorText.setTextColor(errorColor)
		errorText.visibility = View.VISIBLE
	}

	fun hideError() {
		errorText.setTextColor(defaultTextColor)
		// INVISIBLE rather than GONE keeps the error row's space, so the layout does not shift.
		errorText.visibility = View.INVISIBLE
	}

	fun setHelpIconClickListener(listener: HelpIconClickListener) {
		helpIconClickListener = listener
	}

	fun setSpinnerListener(listener: View.OnClickListener) {
		editText.setOnClickListener(listener)
		label.setOnClickListener(listener)
	}

	interface HelpIconClickListener {
		fun onHelpIconClick()
	}

	companion object {
		/**
		 * Raises the label with an animation effect, moving it upwards.
		 */
		fun raiseLabel(customEditText: CustomInputView) {

			// Update the state variable to indicate the label is currently raised
			customEditText.labelRaised = true

			// Calculate the vertical distance to move the label based on its top and the placeholder's top
			val translationDistance = customEditText.label.top - customEditText.placeholderLabel.top

			// Animate the label's translationY property to move it upwards by the calculated distance
			ObjectAnimator.ofFloat(customEditText.label, "translationY", -translationDistance.toFloat()).apply {
				// Set the duration of the animation to 200 milliseconds and start it
				duration = 200
				// Moves up by the label top minus the placeholder top; for example, tops of 40 and
				// 10 give −30 px.
				start()
			}

			// Moves left by 12 dp using the system density, for example 36 px at density 3.
			ObjectAnimator.ofFloat(customEditText.label, "translationX", -(12 * Resources.getSystem().displayMetrics.density)).apply {
				duration = 200
				start()
			}

			// Animate the text size of the label from the input text size to the floating label size
			customEditText.animateTextSize(
				customEditText.label,
				customEditText.inputTextSize,
				customEditText.floatingLabelTextSize,
				200
			)
		}

		/**
		 * Undoes raiseLabel: the translations return to 0 and the size goes back to the input
		 * size.
		 */
		fun collapseLabel(customEditText: CustomInputView) {
			// Update the state variable to indicate the label is no longer raised
			customEditText.labelRaised = false

			// Animate the label's translationY property to move it back to its original position
			ObjectAnimator.ofFloat(customEditText.label, "translationY", 0f).apply {
				// Set the duration of the animation to 200 milliseconds and start it
				duration = 200
				start()
			}

			ObjectAnimator.ofFloat(customEditText.label, "translationX", 0f).apply {
				duration = 200
				start()
			}

			// Animate the text size of the label back to its normal size
			customEditText.animateTextSize(
				customEditText.label,
				customEditText.floatingLabelTextSize,
				customEditText.inputTextSize,
				200
			)
		}

		/**
		 * Tints the end (chevron) drawable of a custom input view.
		 *
		 * @param colorResId The color value to be applied to the drawable.
		 */
		fun applyColor(customEditText: CustomInputView, colorResId: Int) {
			// Lets the nested layout listener reach the private setColor.
			customEditText.setColor(colorResId)
		}
	}
}
