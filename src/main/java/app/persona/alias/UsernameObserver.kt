package app.persona.alias

import androidx.lifecycle.Observer
import com.jakewharton.rxbinding3.widget.textChanges
import com.cydador.android.core.ui.views.edittext.TintableTextInputEditText
import com.cydador.android.ui.cydador.settings.yourprofile.editprofile.CydadorDraneLioEditSettingsActivity
import com.vitastudent.my.R
import forms.GroupOption
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

class UsernameObserver(val activity: CydadorDraneLioEditSettingsActivity) : Observer<String?> {
  // The subscription of the last change, ended when the alias changes again
  private var subscription: io.reactivex.disposables.Disposable? = null

  /**
   * Called when the data is changed.
   * @param t  The new data
   */
  override fun onChanged(t: String?) {
    if (activity.configuration!!.draft.badges.contains(GroupOption.PersonaNameDisallowChange)) {
      // Disable input
      activity.findViewById<TintableTextInputEditText>(R.id.et_apypes_username).isEnabled = false
    } else {
      // Submit username changes
      subscription?.dispose()
      val c = activity
            .findViewById<TintableTextInputEditText>(R.id.et_apypes_username)
            .textChanges()
            // debounce output for 500 ms
            .debounce(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .map(NonBlankStringMapper)
            // Skip text equal to the current alias
            .filter(UsernameChangedFilter(this)).subscribeBy(onNext = UsernameChangeAction(this))
        activity.disposables.b(c)
        subscription = c
    }
    activity.findViewById<TintableTextInputEditText>(R.id.et_apypes_username).setText(t)
  }
}
