/*
 * Writes each observed name into the name field, then refreshes the save button's state.
 */
package createprofile2

import androidx.lifecycle.Observer

internal class NameTextObserver<T>(private val fragment: CreateCydadorProfileFragment) : Observer<T> {
	override fun onChanged(o: T) {
		val s = o as String?
		fragment.binding!!.etCcppName.setText(s)
		fragment.updateSaveButton()
	}
}
