/*
 * Refills the interests adapter in place with the observed list and redraws all rows.
 */
package fenroren

import androidx.lifecycle.Observer
import com.cydador.android.features.padoqcreation.preview.FenroRenActivity

class PreviewAdapterListObserver<T : List<*>?>(
    val activity: FenroRenActivity,
) : Observer<T> {
    override fun onChanged(items: T) {
        val adapter = activity.interestsAdapter
        (adapter.items as MutableList<Any?>).let { itemList ->
            itemList.clear()
            // Expects a non-null list; unlike NullableListObserver, there is no empty-list
            // fallback.
            itemList.addAll(items as List<Any?>)
        }
        adapter.notifyDataSetChanged()
    }
}
