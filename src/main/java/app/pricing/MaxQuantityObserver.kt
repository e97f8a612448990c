/*
 * Copies the maximum quantity from LiveData into the products fragment's text field. The
 * fragment's quantityWatcher is detached for that write, so the change isn't sent back to the view
 * model.
 */
package app.pricing

import android.widget.EditText
import androidx.lifecycle.Observer

class MaxQuantityObserver<T>(
    val fragment: PaymentProductsFragment
) : Observer<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(installments: T) {
        val quantity = installments as Int?
        val enteredQuantity = (fragment.binding.input as EditText).text.toString()
        val desiredQuantity = quantity?.toString()
        // A null value gives a null desired string, which never equals the field's text, so the
        // field is cleared. Text "3" against value 3 skips the rewrite.
        if (enteredQuantity != desiredQuantity) {
            (fragment.binding.input as EditText).removeTextChangedListener(fragment.quantityWatcher)
            (fragment.binding.input as EditText).setText(quantity?.toString())
            (fragment.binding.input as EditText).addTextChangedListener(fragment.quantityWatcher)
        }
    }

}
