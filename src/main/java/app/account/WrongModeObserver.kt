/*
 * When the observed canSave value is true, shows an error dialog about the wrong mode whose button
 * runs the fragment's cancel callback through RetryDialogListener; false does nothing. fragment is
 * public so that listener can reach it.
 */
package app.account

import androidx.lifecycle.Observer
import com.vitastudent.my.R
import dialog.AlertDialog

class WrongModeObserver<T>(val fragment: CategoriesChooserFragment) : Observer<T> {

    override fun onChanged(t: T) {

        val wrongMode = t as Boolean
        if (wrongMode) {

            AlertDialog.AlertDialogBuilder(fragment.requireContext()).apply {
                title(R.string.core_error)
                message(R.string.core_categories_wrong_mode)
                positiveButton(R.string.core_ok)
                buttonListener = RetryDialogListener(this@WrongModeObserver)
            }.show()
        }
    }
}
