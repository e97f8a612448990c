/*
 * Ends the picker on the Done click, returning the current selected groupings to the caller as an
 * OK result.
 */
package app.talveren

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.view.View
import com.cydador.android.core.ui.features.padoqgrouping.TalveRenActivity

internal class DoneClickListener(private val activity: TalveRenActivity) : View.OnClickListener {
    override fun onClick(v: View) {
      activity.setResult(
        RESULT_OK,
        Intent().putExtra(
          "arg.interestpickeractivity.result",
          TalveRenActivity.GroupingsState(activity.viewModel.groupings.value ?: listOf())
        )
      )
      activity.finish()
    }
  }
