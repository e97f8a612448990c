/*
 * A labelled value row on ConstraintLayout that inflates its layout and looks up each child view
 * by ID into an InfoItemLoadingBinding. It then applies XML attributes through its own property
 * setters, so children update the same way as they do on runtime assignment. Text, colour and icon
 * properties write straight to the bound views. A Lottie view holds the loading animation, whose
 * file path and colour filter can be set. setLoading switches between a disabled loading state and
 * an enabled idle state.
 */
package com.cydador.android.core.ui.views.infoitem

import android.content.Context
import android.graphics.ColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.res.use
import androidx.core.view.isVisible
import b0.b_2
import app.ui.bindings.InfoItemLoadingBinding
import com.airbnb.lottie.LottieAnimationView
import com.vitastudent.my.R
import app.cydador.creation.AppHelper
import e.l_2
import com.airbnb.lottie.model.KeyPath
import app.model6.ResourceIds
import u3.d_2
import app.ui2.ViewUtils

class InfoItemLoadingView(
  context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

  private val binding: InfoItemLoadingBinding

  var label: String = ""
    set(value) {
      field = value
      binding.label.text = value
    }

  var value: String = ""
    set(value) {
      field = value
      binding.value.text = value
    }

  /**
   * Empty input is ignored: the stored value and the view keep what they held before, so assigning
   * "" never hides an additional value already shown.
   */
  var additionalValue: String = ""
    set(value) {
      if (value.isNotEmpty()) {
        binding.additionalValue.run {
          isVisible = true
          text = value
        }
        field = value
      }
    }

  /**
   * Until assigned, the field reads 0 while the label keeps its colour from the layout; the XML
   * path assigns primaryTextColor when no colour attribute is given.
   */
  @ColorInt
  var labelColor: Int = 0
    set(value) {
      binding.label.setTextColor(value)
      field = value
    }

  var valueIconStart: Drawable? = null
    set(drawable) {
      binding.valueIcon.run {
        // The icon view is hidden when the drawable is null, so clearing the icon also removes it
        // from the row.
        isVisible = drawable != null
        setImageDrawable(drawable)
      }
      field = drawable
    }

  private var loadingAnimationPath = "lottieanimations/circular_dots_loading.json"

  private var loading = false

  /**
   * Storing null only resets the field; no callback is taken off the animation.
   */
  var loadingAnimationColorFilter: d_2<ColorFilter>? = null
    set(filter) {
      field = filter
      filter?.let {
        binding.loading.run {
          // Applies the colour filter to every layer of the animation
          addValueCallback(KeyPath("**"), h3.l_2.C, h3.d_2(this, filter))
        }
      }
    }

  init {
    View.inflate(context, R.layout.layout_info_item_loading_view, this)

    // Each child is looked up by ID, and a missing one fails at once with a NullPointerException
    // naming the resource, so the binding below is only built once all six views exist.
    val additionalValueView = l_2.h(this, R.id.additional_value) as AppCompatTextView?
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.additional_value))
    val centerView = l_2.h(this, R.id.center) as Guideline?
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.center))
    val labelView = l_2.h(this, R.id.label) as TextView?
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.label))
    val loadingView = l_2.h(this, R.id.loading) as LottieAnimationView?
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.loading))
    val valueView = l_2.h(this, R.id.value) as AppCompatTextView?
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.value))
    val valueIconView = l_2.h(this, R.id.value_icon) as ImageView?
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.value_icon))

    binding = InfoItemLoadingBinding(
      this,
      additionalValueView,
      centerView,
      labelView,
      loadingView,
      valueView,
      valueIconView
    )

    // Attributes are read by index into R.styleable.InfoItemLoadingView, so these indices must
    // follow that styleable's order; absent strings fall back to empty, and the animation path
    // keeps its built-in default.
    attrs?.let {
      context.theme.obtainStyledAttributes(
        it,
        R.styleable.InfoItemLoadingView, 0, 0
      ).use { styledAttributes ->
        styledAttributes.run {
          label = getString(2) ?: ""
          value = getString(5) ?: ""
          additionalValue = getString(0) ?: ""
          labelColor = getColor(3, b_2.b(context, R.color.primaryTextColor))
          valueIconStart = AppHelper.loadDrawableWithDefault(styledAttributes, context, 6, 0, 4)
          setLoadingAnimationPath(getString(4) ?: loadingAnimationPath)
        }
      }
    }
  }

  private fun setLoadingAnimationPath(path: String) {
    binding.loading.setAnimation(path)
    loadingAnimationPath = path
  }

  fun setLoading(isLoading: Boolean) {
    // Repeated calls with the same state return early, so isEnabled is not touched while the state
    // is unchanged.
    if (loading == isLoading) return

    if (isLoading) {
      isEnabled = false
      ViewUtils.setVisible(binding.loading, false, 1)
    } else {
      isEnabled = true
      // INVISIBLE rather than GONE keeps the animation's space in the layout.
      binding.loading.visibility = View.INVISIBLE
    }

    loading = isLoading
  }

}
