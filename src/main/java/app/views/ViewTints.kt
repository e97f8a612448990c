/*
 * Static helper for Java callers that sets a view's background tint through ViewCompat.
 */
package app.views

import android.content.res.ColorStateList
import android.view.View
import androidx.core.view.ViewCompat

/** View background tints. */
object ViewTints {
    @JvmStatic
    fun setBackgroundTintList(view: View, tint: ColorStateList?) {
        ViewCompat.setBackgroundTintList(view, tint)
    }
}
