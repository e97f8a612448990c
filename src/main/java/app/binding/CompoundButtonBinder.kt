/*
 * Two-way binding: button changes reach the LiveData through CheckedChangeRelay, and LiveData
 * changes reach the button through CheckedObserver, tied to lifecycleOwner.
 */
package app.binding

import android.widget.CompoundButton
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

// Bind a CompoundButton's onCheckedListener with a checkedLiveData
object CompoundButtonBinder {
  fun bindCheckedChange(
    button: CompoundButton,
    lifecycleOwner: LifecycleOwner,
    checked: MutableLiveData<Boolean>,
    callback: (Boolean) -> Unit = NoOpBooleanAction
  ) {
    // Replaces any listener already set on the button.
    button.setOnCheckedChangeListener(CheckedChangeRelay(callback, checked))
    checked.observe(lifecycleOwner, CheckedObserver(button))
  }
}
