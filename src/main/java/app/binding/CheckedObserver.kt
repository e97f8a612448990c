/*
 * Pushes LiveData values onto the button, with null treated as unchecked.
 */
package app.binding

import android.widget.CompoundButton
import androidx.lifecycle.Observer

class CheckedObserver internal constructor(
  private val button: CompoundButton
) : Observer<Boolean> {

  override fun onChanged(value: Boolean?) {
    // Skipping equal values avoids setting the button again and firing its listener on every echo
    // of its own change.
    if (button.isChecked != value) {
      button.isChecked = value ?: false
    }
  }
}
