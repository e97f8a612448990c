/*
 * Dismisses any shown snackbar and then runs the name check again.
 */
package app.edit.maininfo

import android.view.View

class RetryClickListener(private val fragment: CreationFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.snackbar?.dismiss()
        fragment.creationViewModel.checkName()
    }
}
