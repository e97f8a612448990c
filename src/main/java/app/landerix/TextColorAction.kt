/*
 * Callable that colors the subtitle and link text with the palette's color resource, resolved
 * against the given context. MembersStateObserver invokes it only when the fragment has a context.
 */
package app.landerix

import android.content.Context
import androidx.core.content.ContextCompat
import app.category.ColorPalette

internal class TextColorAction constructor(private val fragment: CreateCydadorLandeRixFragment, private val model: ColorPalette) : (Context) -> Unit {

    override fun invoke(context: Context) {
        fragment.binding!!.content.subtitleText.setTextColor(ContextCompat.getColor(context, model.colorRes()))
        fragment.binding!!.content.linkText.setTextColor(ContextCompat.getColor(context, model.colorRes()))
    }
}
