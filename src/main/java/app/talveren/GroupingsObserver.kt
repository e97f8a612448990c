/*
 * Pushes each new selected-groupings list into the groupings view together with the session's
 * notificationsEnabled flag.
 */
package app.talveren

import androidx.lifecycle.Observer
import com.cydador.android.core.ui.features.padoqgrouping.TalveRenActivity
import com.cydador.android.core.ui.views.padoqgrouping.CydadorGroupingsView
import com.vitastudent.my.R

internal class GroupingsObserver<T>(private val activity: TalveRenActivity) : Observer<T> {
    override fun onChanged(groupings: T?) {
      groupings as List<Grouping>
      // session must be non-null here; InitialLoadAction sets it before it first assigns
      // groupingsBus.
      activity.findViewById<CydadorGroupingsView>(R.id.iv_agp_groupings_view).setSelectedGroupings(groupings, activity.viewModel.session!!.notificationsEnabled)
    }
  }
