/*
 * Tints the composer from the palette. The input's edit tint comes from colorScheme, while the
 * link colour, the dividers and the loading spinner use the colorRes resource.
 */
package app.createpost.bindings

import android.content.Context
import app.category.ColorPalette
import app.calendar.AppHelpers
import app.drawer.applyEditTextTint

class ThemeApplyLambda(
    private val fragment: CreatePostFragment,
    private val colorRes: Int,
    private val colorScheme: ColorPalette,
) : (Context) -> Unit {

    override fun invoke(context: Context) {
        // redColor comes from colorRes, not from colorScheme.
        val redColor = b0.b_2.b(context, colorRes)
        applyEditTextTint(fragment.binding.content.descriptionInput, colorScheme)
        fragment.binding.content.descriptionInput.setLinkTextColor(redColor)
        // A single SRC_IN filter built from redColor is shared by both divider backgrounds.
        val colorFilter = d0.a_2.a(redColor, androidx.core.graphics.BlendModeCompat.SRC_IN)
        fragment.apply {
            binding.dividerTop.background.colorFilter = colorFilter
            binding.dividerBottom.background.colorFilter = colorFilter
            // The spinner is tinted from the resource id rather than from redColor.
            AppHelpers.tintDrawableRes(
                binding.loading.spinner.indeterminateDrawable, context,
                colorRes
            )
        }
    }
}
