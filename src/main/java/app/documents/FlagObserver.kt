/*
 * Shows the fragment's progress only for true; false and null hide it.
 */
package app.documents

import androidx.lifecycle.Observer

class FlagObserver(private val fragment: CydadorDocumentsFragment) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        fragment.setProgressVisible(value == true)
    }
}
