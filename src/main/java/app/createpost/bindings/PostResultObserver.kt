package app.createpost.bindings

import android.app.Activity
import android.content.Intent
import com.cydador.android.ui.createpost.CreatePostActivity
import com.cydador.android.ui.createpost.PostDataViewModel
import app.intents.withAppPackage
import app.model6.Token
import app.model6.Outcome.ExtendedOutcome
import androidx.lifecycle.Observer

class PostResultObserver<T>(private val activity: CreatePostActivity) : Observer<T> {
    override fun onChanged(t: T) {
        // A null post means nothing has finished yet, and the activity stays open.
        val successItem = (t as PostDataViewModel.ErrorState).post
        if (successItem != null) {
            // Extended launches set no result; they only open the cydador view for the post's
            // customer when selected.
            if (activity.outcome is ExtendedOutcome) {
                // Started from a launch configuration: optionally open the target view
                if ((activity.outcome as? ExtendedOutcome)?.selected == true) {
                    activity.startActivity(Intent("action.launch.padoqview")
                            .withAppPackage(activity)
                            .putExtra("arg.padoqview.configuration",
                                    Token(successItem.origin.author)))
                }
            } else {
                // Otherwise the post goes back to the caller under "POST" with RESULT_OK.
                val intent = Intent()
                intent.putExtra("POST", successItem)
                activity.setResult(Activity.RESULT_OK, intent)
            }
            activity.finish()
        }
    }
}
