/*
 * Ends the badge screen after success. It hides the animation view and shows the content and
 * footer, then waits 1.5 seconds, sets RESULT_OK and closes the activity. Errors from the timer
 * are ignored. The timer belongs to the activity's disposables, so if they are disposed before it
 * fires, the screen stays open.
 */
package app.badges

import android.app.Activity
import android.view.View
import com.cydador.android.ui.cydador.settings.badges.list.BadgeListActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import fx.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import visibility.show

class PlaySuccessAnimationAction(private val activity: BadgeListActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.run {
            animation.visibility = View.GONE
            content.show()
            footer.show()
        }

        // Close the screen once the success animation has had time to play
        Observable.timer(1500L, TimeUnit.MILLISECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = IgnoreErrorAction,
                onComplete = {
                    activity.run {
                        // The result is set before finish so that the screen that launched this
                        // one receives RESULT_OK.
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            ).addTo(activity.disposables)
    }
}
