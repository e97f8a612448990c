/*
 * Asks for confirmation before deleting an extra, and on yes removes the clicked item and saves
 * the remaining list.
 */
package extras

import android.view.View
import com.vitastudent.my.R

class DeleteExtraListener(val fragment: ManageExtrasFragment) : ExtraItem.ExtraItemViewHolder() {

	/**
	 * The removal and save run only on the positive choice, so cancelling leaves the list and the
	 * stored attributes unchanged.
	 */
	override fun onClick(view: View, position: Int, fastAdapter: zd.b_2<ExtraItem>, item: ExtraItem) {
		fragment.showAlertFragment(
			titleRes = R.string.delete_extra_title,
			messageRes = R.string.delete_extra_message,
			positiveLabelRes = R.string.confirm_yes,
			negativeLabelRes = R.string.cancel,
			onPositive = {
				fragment.adapter.itemAdapter.remove(position)
				fragment.saveExtras()
			},
		)
	}
}
