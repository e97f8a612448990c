/*
 * On each result event, returns the adapter's built questions under REQUIRED_INFO_MODEL with
 * RESULT_OK and closes the activity.
 */
package requiredinfo2

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import com.cydador.android.ui.createpost.media.moneyrequest.requiredinfo.RequiredInfoActivity

class RequiredInfoResultObserver(private val activity: RequiredInfoActivity)
    : Observer<Unit> {

    override fun onChanged(it: Unit?) {
        val questions = activity.adapter.buildQuestions()
        val data = Intent().apply {
            // Copied into an ArrayList because the extra requires that type.
            putParcelableArrayListExtra("REQUIRED_INFO_MODEL", ArrayList(questions))
        }

        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
    }
}
