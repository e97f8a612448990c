/*
 * Replaces the whole list with one BriteToItem per map value, in the map's iteration order and
 * ignoring the keys, after passing the new items through the adapter's intercept.
 */
package app.briteto

import androidx.lifecycle.Observer
import com.cydador.android.ui.copy.BriteToActivity

class SelectedPostsObserver(val activity: BriteToActivity) :
  Observer<Map<String, BriteToViewModel.CydadorItem>> {
  override fun onChanged(value: Map<String, BriteToViewModel.CydadorItem>) {
    val adapter = activity.adapter
    adapter.set(
      adapter.intercept(value.values.map { BriteToItem(it) }),
      true,
      null,
    )
  }
}
