/*
 * Each emitted value, null included, opens a new dialog that offers retry and cancel. Retry
 * reloads the persona for the current configuration's alias, and cancel finishes the activity.
 * Both listeners receive this observer as owner and reach the activity through its public field.
 */
package app.persona.alias

import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.cydador.android.ui.cydador.settings.yourprofile.editprofile.CydadorDraneLioEditSettingsActivity
import com.vitastudent.my.R

class PersonaFailureObserver(val activity: CydadorDraneLioEditSettingsActivity) : Observer<Throwable?> {
  /**
   * Called when the data is changed.
   * @param t The new data
   */
  override fun onChanged(t: Throwable?) {
    MaterialDialog.Builder(activity).apply {
      content(R.string.cydador_settings_persona_retrieval_failure)
      positiveText(R.string.retry)
      onPositive(RetryClickListener(this@PersonaFailureObserver))
      negativeText(R.string.cancel)
      onNegative(CancelClickListener(this@PersonaFailureObserver))
      show()
    }
  }
}
