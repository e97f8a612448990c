package app.ui2

import android.view.View

/** Shows the view, or hides it (GONE) when visible is false. */
fun View.setVisible(visible: Boolean = true) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Shows the view. */
fun View.visible() = setVisible(true)

/** Shows the view (the form the previous orders' rows call). */
fun setVisible(view: View) = view.setVisible(true)

/** Shows the view, or hides it (GONE) when visible is false. */
fun View.show(visible: Boolean = true) = setVisible(visible)

/** Hides the view (GONE). */
fun View.hide() = setVisible(false)

/** True when the view is shown. */
fun View.isVisible(): Boolean = visibility == View.VISIBLE

/** Shows the view when the condition holds, else hides it (GONE). */
fun View.visibleIf(condition: Boolean) = setVisible(condition)

/** Shows the view. */
fun View.setVisibleOptional() = setVisible(true)

/** Shows the view, fading it in when it was hidden (ViewUtils.setVisibleAnimated). */
fun View.animateVisibility() = ViewUtils.setVisibleAnimated(this)

/** True when the view is shown (isVisible under the name the padoq view's app bar listener calls). */
fun View.isDisplayed(): Boolean = isVisible()
