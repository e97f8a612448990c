/*
 * Click handler that takes the fragment's picker and launches it with the document extensions and
 * the fragment's defaultFilter.
 */
package app.documents

import android.view.View
import app.picker.FilePickerHelper

class FilterSelectedHandler(private val fragment: CydadorDocumentsFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val picker = fragment.getPicker()
        picker.launchPicker(FilePickerHelper.documentExtensions, fragment.defaultFilter)
    }
}
