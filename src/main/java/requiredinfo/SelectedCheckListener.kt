/*
 * Stores a builder row's toggle state as its multipleVotes flag and fires onAddClick so the owner
 * can react to the change.
 */
package requiredinfo

import android.widget.CompoundButton

internal class SelectedCheckListener(
    private val adapter: RequiredInfoDetailsAdapter,
    private val item: RequiredInfoDetailsAdapter.Item
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        (item as RequiredInfoDetailsAdapter.QuestionBuilderItem).multipleVotes =
            isChecked
        adapter.onAddClick?.invoke()
    }

}
