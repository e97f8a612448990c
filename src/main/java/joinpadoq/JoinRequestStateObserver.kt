package joinpadoq

import android.app.Activity
import androidx.lifecycle.Observer
import com.cydador.android.ui.padoqprofile.join.JoinCydadorActivity

/** Once she has joined, the screen closes with a success result; the details page shows the other states. */
class JoinRequestStateObserver(private val activity: JoinCydadorActivity) : Observer<JoinCydadorViewModel.JoinRequestState> {
    override fun onChanged(state: JoinCydadorViewModel.JoinRequestState) {
        if (state == JoinCydadorViewModel.JoinRequestState.Joined) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}
