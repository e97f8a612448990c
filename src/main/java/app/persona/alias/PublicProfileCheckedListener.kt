package app.persona.alias

import android.widget.CompoundButton

class PublicProfileCheckedListener(private val owner: PublicProfileObserver) : CompoundButton.OnCheckedChangeListener {
  /**
   * Called when the checked state of a compound button has changed.
   *
   * @param buttonView The compound button view whose state has changed.
   * @param isChecked  The new checked state of buttonView.
   */
  override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    val viewModel = owner.activity.viewModel
    if (isChecked != viewModel.personaDetails.active) {
      viewModel.fetchPersona(onlyShowWhenReceiving = isChecked)
    }
  }
}
