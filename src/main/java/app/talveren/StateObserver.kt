/*
 * Renders each picker state on the activity. Loading only toggles the progress bar; Loaded fills
 * the groupings view with every grouping, applies the editing configuration and then the current
 * selection; NoInternet and Error show a toast and close the activity.
 */
package app.talveren

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.feedback.showErrorToast
import app.talveren.TalveRenViewModel.PickerState
import app.ui2.ViewUtils
import com.cydador.android.core.ui.features.padoqgrouping.TalveRenActivity
import com.cydador.android.core.ui.views.padoqgrouping.CydadorGroupingsView
import com.vitastudent.my.R
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

internal class StateObserver<T>(private val activity: TalveRenActivity) : Observer<T> {
    override fun onChanged(it: T?) {
      // The cast assumes the observed LiveData carries PickerState values.
      it as PickerState
      // Selectively show a MaterialProgressBar while in the Loading state
      ViewUtils.setVisible(
          activity.findViewById<MaterialProgressBar>(R.id.mpb_agp_loading),
        it == PickerState.Loading
      )
      when (it) {
        is PickerState.Loaded -> {
          activity.findViewById<CydadorGroupingsView>(R.id.iv_agp_groupings_view)
            .setAllGroupings(it.groupings)
          activity.findViewById<CydadorGroupingsView>(R.id.iv_agp_groupings_view).apply {
            // Editing and suggestions are only offered when the configuration allows it
            tagsAdapter.apply {
              // this is the allowEditing Boolean: false gives readOnly true, addAllowed false and
              // removable false, and hides the suggestions list below.
              activity.configuration.allowEditing.apply {
                readOnly = !this
                addAllowed = this
                removable = this
              }
            }

            findViewById<RecyclerView>(R.id.rv_groupings_suggestions).visibility =
              if (activity.configuration.allowEditing) View.VISIBLE else View.GONE
          }
          // Selected groupings are read from groupingsBus, empty if unset, with session!!
          // requiring InitialLoadAction to have run.
          activity.findViewById<CydadorGroupingsView>(R.id.iv_agp_groupings_view).setSelectedGroupings(
              activity.viewModel.groupingsBus.value ?: listOf(),
              activity.viewModel.session!!.notificationsEnabled
          )
        }

        // Both failure states close the picker after the toast, without going through
        // DoneClickListener's OK result.
        PickerState.NoInternet -> {
          activity.showErrorToast(R.string.core_no_internet)
          activity.finish()
        }

        PickerState.Error -> {
          activity.showErrorToast(R.string.core_error_try_again)
          activity.finish()
        }

        else -> {}
      }
    }
  }
