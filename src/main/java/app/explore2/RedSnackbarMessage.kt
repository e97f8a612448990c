/*
 * Shows a red snackbar with the given message, built against the Context passed in; unlike the
 * no-internet snackbar, it leaves the duration at the builder's default.
 */
package app.explore2

import android.content.Context
import app.snackbar.AppSnackbar.SnackbarBuilder
import app.color.ColorResolver
import com.vitastudent.my.R

internal class RedSnackbarMessage(private val message: String?) : (Any?) -> Unit {

    public override fun invoke(context: Any?) {
        val ctx = context as Context
        SnackbarBuilder(ctx).apply {
            this.message = this@RedSnackbarMessage.message
            backgroundColor = ColorResolver.resolve(ctx, R.color.reaction_red)
        }.show()
    }
}
