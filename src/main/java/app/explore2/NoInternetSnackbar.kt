/*
 * Shows a long red snackbar that says there is no internet; the single argument must be a Context,
 * or the cast throws.
 */
package app.explore2

import android.content.Context
import app.snackbar.AppSnackbar.SnackbarBuilder
import app.color.ColorResolver
import com.cydador.android.ui.main.explore.ExploreFragment
import com.google.android.material.snackbar.Snackbar
import com.vitastudent.my.R

internal class NoInternetSnackbar(private val fragment: ExploreFragment) : (Any?) -> Unit {

    public override fun invoke(context: Any?) {
        val ctx = context as Context
        SnackbarBuilder(ctx).apply {
            // The text comes from the fragment's resources, while the color is resolved against
            // the passed context.
            message = fragment.getString(R.string.no_internet)
            duration = Snackbar.LENGTH_LONG
            backgroundColor = ColorResolver.resolve(ctx, R.color.reaction_red)
        }.show()
    }

}
