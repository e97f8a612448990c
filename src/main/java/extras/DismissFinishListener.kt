/*
 * Finishes the hosting activity when the dialog is dismissed, if the fragment is still attached.
 */
package extras

import android.content.DialogInterface

class DismissFinishListener(
	private val observer: ExtrasStateObserver<*>) :

	DialogInterface.OnDismissListener {

	override fun onDismiss(dialog: DialogInterface) {
		observer.fragment.activity?.finish()
	}
}
