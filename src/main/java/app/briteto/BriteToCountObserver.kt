/*
 * Recounts all current selections on every selection change in the list and writes whether at
 * least one exists to the view model's loadingState.
 */
package app.briteto

import com.mikepenz.fastadapter.ISelectionListener
import com.mikepenz.fastadapter.select.SelectExtension
import com.cydador.android.ui.copy.BriteToActivity

class BriteToCountObserver(val activity: BriteToActivity) :
  ISelectionListener<BriteToItem> {
  override fun onSelectionChanged(
    item: BriteToItem,
    selected: Boolean,
  ) {
    val viewModel = activity.viewModel
    val selectExtension = activity.adapter.fastAdapter
      ?.getExtension<SelectExtension<BriteToItem>>(SelectExtension::class.java)
    // A missing select extension gives -1, hence false.
    val count = if (selectExtension != null) selectExtension.selections.size else -1
    viewModel.loadingState.value = count > 0
  }
}
