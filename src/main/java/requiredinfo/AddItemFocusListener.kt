/*
 * Submits a non-blank entry when the EditText loses focus, then clears the field. In add mode it
 * also swaps the first two viewTypes entries of the adapter and rebinds every row.
 */
package requiredinfo

import android.view.View
import android.widget.EditText

class AddItemFocusListener(
    val adapter: RequiredInfoDetailsAdapter,
    val editText: EditText,
    val onSubmit: (String) -> Unit,
    val addMode: Boolean
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus && !editText.text.isBlank()) {
            onSubmit(editText.text.toString())
            editText.text.clear()
            if (addMode) {
                // Swap views around
                if (adapter.viewTypes.size > 1) {
                    // The row just used leaves first place, so on its next bind its addMode is
                    // false.
                    val second = adapter.viewTypes[1]
                    adapter.viewTypes[1] = adapter.viewTypes[0]
                    adapter.viewTypes[0] = second
                }

                adapter.notifyDataSetChanged()
            }
        }
    }

}
