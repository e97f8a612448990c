/*
 * Renders each copy status on the copy screen. While copying, the action button shows a playing
 * loading animation instead of its label. A success shows an overlay and closes the screen 1500 ms
 * later. Each kind of failure raises an error dialog whose button closes the screen. Dialogs are
 * built with MaterialDialog and handed to showDialog together with the activity's dialog field.
 */
package app.briteto

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.airbnb.lottie.LottieAnimationView
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.ui.copy.BriteToActivity
import com.vitastudent.my.R
import dialogs.showDialog
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import views.show
import java.util.concurrent.TimeUnit

class LoadingStateObserver(val activity: BriteToActivity) :
  Observer<BriteToViewModel.CopyStatus> {

  /**
   * The copying state, success, per-cydador failure and general error are checked independently, so
   * more than one branch can run.
   */
  override fun onChanged(value: BriteToViewModel.CopyStatus) {
    if (value.copying) {
      activity.findViewCached<PaletteSolidGradientButton>(R.id.psgb_acp_action).text = null
      activity.findViewCached<LottieAnimationView>(R.id.lav_acp_loading).show()
      activity.findViewCached<LottieAnimationView>(R.id.lav_acp_loading).playAnimation()
    } else {
      activity.findViewCached<PaletteSolidGradientButton>(R.id.psgb_acp_action).text = activity.getString(R.string.copy_post_action)
      // GONE, so the idle animation also takes no layout space.
      activity.findViewCached<LottieAnimationView>(R.id.lav_acp_loading).visibility = View.GONE
    }
    // Success is acted on only if no cydador failed.
    if (value.succeeded && !value.failed) {
      activity.findViewCached<FrameLayout>(R.id.fl_acp_success).show()
      // The timer runs on the io scheduler and emits once after 1500 ms, after which
      // FinishAfterDelayConsumer finishes the activity.
      activity.finishAfterDelay(
        Observable.timer(
          1500,
          TimeUnit.MILLISECONDS,
          Schedulers.io(),
        ),
      ).subscribe(FinishAfterDelayConsumer(activity))
    }
    if (value.failed) {
      val builder = MaterialDialog.Builder(activity)
      builder.title(R.string.error)
      // The plural community noun fills the placeholder of the per-item error string.
      builder.content(R.string.copy_post_individual_error, activity.getString(R.string.community_noun_plural))
      builder.positiveText(R.string.ok)
      builder.onPositive(FinishOnIndividualErrorListener(activity))
      showDialog(activity.dialog, builder)
    }
    // A general error is checked separately, so a status with both failed and copyError set
    // requests two dialogs.
    if (value.copyError != null) {
      val builder = MaterialDialog.Builder(activity)
      builder.title(R.string.error)
      builder.content(R.string.error_try_again)
      builder.positiveText(R.string.ok)
      builder.onPositive(FinishOnErrorDialogListener(activity))
      showDialog(activity.dialog, builder)
    }
  }
}
