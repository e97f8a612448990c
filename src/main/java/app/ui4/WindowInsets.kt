/*
 * View and Context helpers. One pads a view by the system window insets on chosen sides, two
 * resolve a theme attribute to a color, and one runs a block over styled attributes and then
 * recycles them. The insets helper snapshots the view's padding once, so every inset pass is
 * computed from that snapshot.
 */
package app.ui4

import android.content.Context
import android.content.res.TypedArray
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import c0.e_2
import com.vitastudent.my.R

// Adds the system window insets of the given gravity sides to the view's initial padding
internal fun View.applyWindowInsetsPadding(vararg values: Int) {
    // The padding is captured before the listener is set, so each inset dispatch adds to this base
    // instead of to already inset padding. For example, an initial top of 16 and an inset top of
    // 24 give 40 on every pass, not 64 on the second.
    val initialPadding = Padding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    val listener =
        View.OnApplyWindowInsetsListener { view, windowInsets ->
            values.forEach { value ->
                when (value) {
                    // Gravity values other than the listed sides match no branch and change
                    // nothing. Each matched side keeps the other three paddings at their current
                    // values.
                    Gravity.START, Gravity.LEFT -> {
                        view.setPadding(
                            initialPadding.left + windowInsets.systemWindowInsetLeft,
                            view.paddingTop,
                            view.paddingRight,
                            view.paddingBottom,
                        )
                    }

                    Gravity.TOP -> {
                        view.setPadding(
                            view.paddingLeft,
                            initialPadding.top + windowInsets.systemWindowInsetTop,
                            view.paddingRight,
                            view.paddingBottom,
                        )
                    }

                    Gravity.END, Gravity.RIGHT -> {
                        view.setPadding(
                            view.paddingLeft,
                            view.paddingTop,
                            initialPadding.right + windowInsets.systemWindowInsetRight,
                            view.paddingBottom,
                        )
                    }

                    Gravity.BOTTOM -> {
                        view.setPadding(
                            view.paddingLeft,
                            view.paddingTop,
                            view.paddingRight,
                            initialPadding.bottom + windowInsets.systemWindowInsetBottom,
                        )
                    }
                }
            }
            // The same insets object is returned unchanged.
            windowInsets
        }
    setOnApplyWindowInsetsListener(listener)

    if (isAttachedToWindow) {
        requestApplyInsets()
    } else {
        addOnAttachStateChangeListener(ApplyInsetsOnAttachListener())
    }
}

internal fun Context.resolveThemeColor(@AttrRes attrRes: Int): Int {
    val typedValue = TypedValue()
    val found = theme.resolveAttribute(attrRes, typedValue, true)
    // A non-zero resourceId is loaded through b0.b_2.b, and an inline color comes from data. An
    // unresolved attribute gives 0, which as a color is fully transparent black.
    return if (found) {
        if (typedValue.resourceId != 0) {
            b0.b_2.b(this, typedValue.resourceId)
        } else {
            typedValue.data
        }
    } else {
        0
    }
}

internal fun Context.resolveThemeColorOrDefault(
    @AttrRes attrRes: Int,
    @ColorInt def: Int,
): Int {
    val typedValue = TypedValue()
    val found = theme.resolveAttribute(attrRes, typedValue, true)
    return if (found) {
        if (typedValue.resourceId != 0) {
            e_2.a(resources, typedValue.resourceId, theme)
        } else {
            typedValue.data
        }
    } else {
        // This is the same lookup as resolveThemeColor, except that a missing attribute yields def
        // and resource colors go through e_2.a with this theme.
        def
    }
}

internal fun <T : Any?> Context.withStyledAttributes(
    attrs: IntArray = ud.g_2.a,
    @AttrRes defStyleAttr: Int = R.attr.aboutLibrariesStyle,
    @StyleRes defStyleRes: Int = R.style.AboutLibrariesStyle,
    block: TypedArray.() -> T,
): T {
    val typedArray = obtainStyledAttributes(null, attrs, defStyleAttr, defStyleRes)
    // also calls recycle after block returns, so the array is released and the block's result is
    // still returned.
    return block(typedArray).also { typedArray.recycle() }
}
