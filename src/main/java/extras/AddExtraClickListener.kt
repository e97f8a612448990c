/*
 * Opens the extra-entry dialog with empty text and position -1, which adds a new extra.
 */
package extras

import android.view.View

class AddExtraClickListener(val fragment: ManageExtrasFragment) : View.OnClickListener {

	override fun onClick(v: View) {
		fragment.showExtraDialog("", -1)
	}
}
