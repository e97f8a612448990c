package com.cydador.android.core.ui.views.checkbox

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import checkbox.CheckBoxClickListener
import com.vitastudent.my.R
import styling.Styleables
import widgets.setCheckBoxTint

/**
 * Row with a title, a subtitle and a checkbox; a click anywhere on the row goes to
 * CheckBoxClickListener.
 */
class CheckBoxWithTitleAndSubtitle(context: Context, attrs: AttributeSet?) :
		ConstraintLayout(context, attrs, 0) {
	var title: String? = null
		set(value) {
			(findCachedView(R.id.tv_lrts_title) as TextView).text = value
			// A blank value hides the view; a non-blank value leaves its visibility as it is.
			if (value.isNullOrBlank()) {
				(findCachedView(R.id.tv_lrts_title) as TextView).visibility = View.GONE
			}
			field = value
		}
	var subtitle: String? = null
		set(value) {
			(findCachedView(R.id.tv_lrts_subtitle) as TextView).text = value
			if (value.isNullOrBlank()) {
				(findCachedView(R.id.tv_lrts_subtitle) as TextView).visibility = View.GONE
			}
			field = value
		}
	var checkedDrawable: Drawable? = null
		set(value) {
			field = value
			refreshThumbDrawables()
		}
	var uncheckedDrawable: Drawable? = null
		set(value) {
			field = value
			refreshThumbDrawables()
		}

	var onCheckedChangeListener: ((Boolean) -> Unit)? = null
	var canToggleOffManually = true

	private var viewCache: HashMap<Int, View?>? = null

	/**
	 * There is no backing field, because the state lives in the inner checkbox. It is declared
	 * before init, which sets it.
	 */
	var isChecked: Boolean
		get() = (findCachedView(R.id.cb_lrts_thumb) as AppCompatCheckBox).isChecked
		set(value) {
			(findCachedView(R.id.cb_lrts_thumb) as AppCompatCheckBox).isChecked = value
		}

	init {
		// Inflated first, because every property setter below looks up child views in this layout.
		inflate(context, R.layout.layout_radiobutton_title_subtitle, this)

		val attributes = context.theme.obtainStyledAttributes(intArrayOf(android.R.attr.selectableItemBackground))

		// View foreground can only be set from API 23; older devices get no ripple.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			foreground = attributes.getDrawable(0)
		}
		isClickable = true

		attributes.recycle()

		if (attrs != null) {
			val styledAttrs =
				context.theme.obtainStyledAttributes(attrs, Styleables.checkBoxWithTitleAndSubtitle, 0, 0)
			try {
				title = styledAttrs.getString(3)
				// A missing subtitle becomes empty, which hides the subtitle view.
				subtitle = styledAttrs.getString(2) ?: ""
				isChecked = styledAttrs.getBoolean(0, false)
				checkedDrawable = styledAttrs.getDrawable(1)
				uncheckedDrawable =
					styledAttrs.getDrawable(5)
				canToggleOffManually =
					styledAttrs.getBoolean(4, true)
			}  finally {
				styledAttrs.recycle()
			}
		}
		setOnClickListener(CheckBoxClickListener(this))

		refreshThumbDrawables()
	}

	fun refreshThumbDrawables() {
		setCheckBoxTint(
			findCachedView(R.id.cb_lrts_thumb) as AppCompatCheckBox?, context,
			checkedDrawable, uncheckedDrawable, R.color.tick_checked_green,
			R.color.checkbox_unchecked_color
		)
	}

	fun toggle() {
		this.isChecked = !isChecked
		// The listener fires only from toggle, after the new state is set; assigning isChecked
		// does not notify it.
		onCheckedChangeListener?.invoke(isChecked)
	}


	fun tintThumb(tintColor: Int) {
		(findCachedView(R.id.cb_lrts_thumb) as AppCompatCheckBox).background.mutate()
			.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
				ContextCompat.getColor(context, tintColor),
				BlendModeCompat.SRC_IN
			)
		(findCachedView(R.id.cb_lrts_thumb) as AppCompatCheckBox).invalidate()
	}

	fun findCachedView(id: Int): View?
	{
		if (viewCache == null) {
			viewCache = HashMap()
		}
		var result = viewCache!![id]
		// A null result is stored, but it is looked up again on every call.
		if (result == null) {
			result = findViewById(id)
			viewCache!![id] = result
		}
		return result
	}
}
