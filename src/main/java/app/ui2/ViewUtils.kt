package app.ui2

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.history.applyPadding

/** Visibility and window-inset helpers for views. */
object ViewUtils {
    /** The palette gradient as the view's background (see View.setGradientBackground). */
    @JvmStatic
    fun setGradientBackground(view: View, colors: IntArray) = view.setGradientBackground(colors)

    /**
     * setGradientBackground as a compiled default-argument call names it: with bit 1 of defaults set
     * (or no orientation) the gradient runs left to right, else along orientation.
     */
    @JvmStatic
    fun setGradientBackground(view: View, colors: IntArray, orientation: GradientDrawable.Orientation?, defaults: Int) {
        if (defaults and 2 != 0 || orientation == null) {
            view.setGradientBackground(colors)
        } else {
            view.background = GradientDrawable(orientation, colors.map { ContextCompat.getColor(view.context, it) }.toIntArray())
        }
    }

    /**
     * Shows the view when visible is true, else hides it (GONE); a null visible hides it.
     * defaults is the mask of a compiled default-argument call: with bit 0 set, visible takes its
     * default, true, whatever value was passed.
     */
    @JvmStatic
    @JvmOverloads
    fun setVisible(view: View, visible: Boolean? = true, defaults: Int = 0) {
        val shown = if (defaults and 1 != 0) true else visible == true
        view.visibility = if (shown) View.VISIBLE else View.GONE
    }

    /**
     * As setVisible, but a view that comes into sight fades in. defaults as in setVisible.
     */
    @JvmStatic
    @JvmOverloads
    fun setVisibleAnimated(view: View, visible: Boolean? = true, defaults: Int = 0) {
        val shown = if (defaults and 1 != 0) true else visible == true
        if (shown && view.visibility != View.VISIBLE) {
            view.alpha = 0f
            view.visibility = View.VISIBLE
            view.animate().alpha(1f).start()
        } else if (!shown) {
            view.visibility = View.GONE
        }
    }

    /** Hides the view (GONE). */
    @JvmStatic
    fun setHidden(view: View) = setVisible(view, false)

    /** Makes the view visible (setVisible with its default). */
    @JvmStatic
    fun show(view: View) = setVisible(view)

    /**
     * Leaves the field unfocusable until it is clicked; the click makes it focusable and focuses
     * it, so editing starts only on a tap.
     */
    @JvmStatic
    fun setInputEnabled(view: TextView) {
        view.isFocusable = false
        view.isFocusableInTouchMode = false
        view.setOnClickListener {
            view.isFocusable = true
            view.isFocusableInTouchMode = true
            view.requestFocus()
        }
    }

    /** Sets the view's top padding (app.history's View.applyPadding). */
    @JvmStatic
    fun applyPadding(view: View, top: Int) = view.applyPadding(top = top)

    /** True when the view is shown. */
    @JvmStatic
    fun isVisible(view: View): Boolean = view.visibility == View.VISIBLE

    /** Enables or disables the view (a disabled one takes its disabled colours). */
    fun setEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
    }

    /** As setVisible, for Java callers. */
    @JvmStatic
    fun setVisibleOrGone(view: View, visible: Boolean, defaults: Int) {
        setVisible(view, visible, defaults)
    }

    /**
     * Calls block with the view, each insets dispatched to it and the padding it had before the
     * first call, and requests the insets at once if the view is attached.
     */
    @JvmStatic
    fun doOnApplyWindowInsets(view: View, block: (View, WindowInsetsCompat, Rect) -> Unit) {
        val initialPadding = Rect(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            block(v, insets, initialPadding)
            insets
        }
        if (ViewCompat.isAttachedToWindow(view)) {
            ViewCompat.requestApplyInsets(view)
        }
    }
}
