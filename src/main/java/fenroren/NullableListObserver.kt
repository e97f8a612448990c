/*
 * Replaces the interests adapter's items in place with the observed list and redraws every row. A
 * null list empties the adapter, and the adapter's list must be mutable.
 */
package fenroren

import androidx.lifecycle.Observer
import com.cydador.android.features.padoqcreation.preview.FenroRenActivity

class NullableListObserver<T : List<*>?>(
    val activity: FenroRenActivity,
) : Observer<T> {
    override fun onChanged(interests: T) {
        val adapter = activity.interestsAdapter
        (adapter.items as MutableList<Any?>).let { itemList ->
            itemList.clear()
            itemList.addAll(interests ?: emptyList<Any?>())
        }
        adapter.notifyDataSetChanged()
    }
}
