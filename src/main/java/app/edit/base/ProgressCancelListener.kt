/*
 * Closes the editor with RESULT_CANCELED for each value it receives, so no progress goes back.
 */
package app.edit.base

import androidx.appcompat.app.AppCompatActivity

internal class ProgressCancelListener(
    private val activity: ProgressEditActivity
) : ix.f_2<Unit> {
    override fun accept(result: Unit) {
        activity.setResult(AppCompatActivity.RESULT_CANCELED)
        activity.finish()
    }
}
