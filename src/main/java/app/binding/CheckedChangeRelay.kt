/*
 * Passes a button's checked changes first to the callback, then into the LiveData. CheckedObserver
 * then finds the button already in that state and leaves it alone, so the update does not loop.
 */
package app.binding

import android.widget.CompoundButton
import androidx.lifecycle.MutableLiveData

class CheckedChangeRelay internal constructor(
  private val callback: (Boolean) -> Unit,
  private val checkedData: MutableLiveData<Boolean>
) : CompoundButton.OnCheckedChangeListener {

  override fun onCheckedChanged(button: CompoundButton, value: Boolean) {
    callback.invoke(value)
    checkedData.value = value
  }
}
