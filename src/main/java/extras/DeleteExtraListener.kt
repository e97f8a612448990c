package extras

import android.view.View
import com.mikepenz.fastadapter.FastAdapter
import com.vitastudent.my.R

class DeleteExtraListener(val fragment: ManageExtrasFragment) : ExtraItem.ExtraItemViewHolder() {

	/**
	 * After confirmation the item at this position is removed and the whole list is saved again.
	 */
	override fun onClick(view: View, position: Int, fastAdapter: FastAdapter<ExtraItem>, item: ExtraItem) {
		fragment.showAlertFragment(
			titleRes = R.string.delete_extra_title,
			messageRes = R.string.delete_extra_message,
			belowMessageRes = R.string.confirm_yes,
			disappointedRes = R.string.cancel,
			onDisappointed = {
				fragment.adapter.itemAdapter.remove(position)
				fragment.saveExtras()
			},
		)
	}
}
