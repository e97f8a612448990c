/*
 * Maps each ViewState from the alias view model onto the activity's username field. Progress
 * visibility and field enablement depend only on whether the state is Idle. The branches then
 * handle one state each. AliasEntered clears the error and sets the check icon. ValidationError
 * and Success set field errors. NetworkError and GenericError show toasts. Empty shows a snackbar
 * whose action retries through SaveUsernameClickListener. Idle and null match no branch, so only
 * the progress handling runs for them.
 */
package app.persona.alias

import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.cydador.android.core.ui.views.edittext.TintableTextInputEditText
import com.cydador.android.ui.cydador.settings.yourprofile.editprofile.CydadorDraneLioEditSettingsActivity
import com.vitastudent.my.R
import app.calendar.AppHelpers
import app.ui2.setVisible
import app.validation2.ValidationResult
import app.persona.alias.PersonaAliasViewModel.ViewState
import app.persona.alias.PersonaAliasViewModel.ViewState.AliasEntered
import app.persona.alias.PersonaAliasViewModel.ViewState.Empty
import app.persona.alias.PersonaAliasViewModel.ViewState.GenericError
import app.persona.alias.PersonaAliasViewModel.ViewState.Idle
import app.persona.alias.PersonaAliasViewModel.ViewState.NetworkError
import app.persona.alias.PersonaAliasViewModel.ViewState.Success
import app.persona.alias.PersonaAliasViewModel.ViewState.ValidationError
import app.feedback.showErrorToast

class UiStateObserver(val activity: CydadorDraneLioEditSettingsActivity) : Observer<ViewState?> {

  override fun onChanged(state: ViewState?) {
    activity.apply {
      // A null state is not Idle, so it hides the progress bar and enables the field.
      val idle = state is Idle

      if (!idle) { // Hide progress
        findViewById<ProgressBar>(R.id.pb_apypes_username).visibility = View.GONE
        findViewById<TintableTextInputEditText>(R.id.et_apypes_username).isEnabled = true
      } else { // Show progress
        findViewById<ProgressBar>(R.id.pb_apypes_username).setVisible()
        findViewById<TintableTextInputEditText>(R.id.et_apypes_username).isEnabled = false
      }

      if (state is AliasEntered) {
        val alias = state.alias

        // Clear error
        findViewById<TextInputLayout>(R.id.til_apypes_username).run {
          error = null
          isErrorEnabled = false
        }
        // Uses the activity palette when personaField holds no palette.
        val color = (viewModel.personaField.value ?: palette).colorRes()

        // This tint shows the check only when aliasData is non-blank and validation holds no
        // error. The second setEndIconTinted call below targets the same field, with a condition
        // on the state's alias alone and a possibly null color.
        AppHelpers.setEndIconTinted(
          findViewById<TintableTextInputEditText>(R.id.et_apypes_username),
          R.drawable.ic_check_theme,
          color,
          !viewModel.aliasData.value.isNullOrBlank() && viewModel.validation.value == null
        )

        findViewById<ProgressBar>(R.id.pb_apypes_username).visibility = View.GONE

        // Update status
        AppHelpers.setEndIconTinted(
          findViewById<TintableTextInputEditText>(R.id.et_apypes_username),
          R.drawable.ic_check_theme,
          viewModel.personaField.value?.colorRes(),
          !alias.isNullOrBlank()
        )
      } else if (state is ValidationError) { // Error state
        // Clears the field's drawables through the activity before the error text is set.
        clearUsernameDrawables()

        // Show error
        val errorMessage = when (state.error) {
          ValidationResult.INVALID -> getString(R.string.cydador_settings_your_profile_edit_alias_length_error)
          ValidationResult.IS_CYDADOR -> getString(R.string.username_cydador_error)
          // The community noun string is substituted into the name-clash message.
          ValidationResult.IS_CYDADOR_NAME -> getString(R.string.username_equals_cydador_error, getString(R.string.community_noun_singular))
          else -> null
        }
        // A null message, from any ValidationResult not listed above, clears the layout's error.
        findViewById<TextInputLayout>(R.id.til_apypes_username).run {
          error = errorMessage
        }
      } else if (state is Empty) {
        // LENGTH_INDEFINITE keeps the snackbar shown until it is dismissed or its action is
        // tapped.
        Snackbar.make(findViewById<ConstraintLayout>(R.id.cl_apypes_container), R.string.no_internet_connection, Snackbar.LENGTH_INDEFINITE).apply {
          setAction(R.string.try_again, SaveUsernameClickListener(activity))
          show()
        }
      } else if (state is NetworkError) {
        clearUsernameDrawables()
        showErrorToast(R.string.no_internet)
      } else if (state is GenericError) {
        clearUsernameDrawables()
        showErrorToast(R.string.cydador_settings_your_profile_edit_alias_generic_error)
      } else if (state is Success) {
        clearUsernameDrawables()
        // Success is rendered as a field error carrying the alias-taken message.
        findViewById<TextInputLayout>(R.id.til_apypes_username).run {
          error = getString(R.string.cydador_settings_your_profile_edit_alias_taken)
        }
      }
    }
  }
}
