/*
 * Finishes the activity when its delay timer emits and ignores the emitted tick value.
 */
package app.briteto

import com.cydador.android.ui.copy.BriteToActivity
import io.reactivex.functions.Consumer

class FinishAfterDelayConsumer(val activity: BriteToActivity) :
  Consumer<Long> {
  override fun accept(t: Long) {
    activity.finish()
  }
}
