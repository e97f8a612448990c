/*
 * Replaces the whole adapter list with one item per string each time the extras list changes.
 */
package extras

import androidx.lifecycle.Observer

class ExtrasListObserver<T>(val fragment: ManageExtrasFragment) : Observer<List<String>> {

	override fun onChanged(newList: List<String>) {
		fragment.adapter.itemAdapter.set(
			 newList.map { ExtraItem(it) }
		)
	}
}
