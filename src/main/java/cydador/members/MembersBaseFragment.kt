package cydador.members

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.category.ColorPalette
import app.feedback.BaseFragment
import app.model6.IntentFactory
import app.model6.PaymentSource
import com.cydador.android.core.model.persona.MemberModel
import com.cydador.android.core.model.persona.id
import app.intents.withPackage
import javax.inject.Inject

abstract class MembersBaseFragment
  : BaseFragment() {
  private var viewCache: HashMap<Int, View>? = null
  // Scoped to the activity, so every members tab fragment shares one MembersListViewModel.
  val viewModel by lazy {
    ViewModelProvider(requireActivity(), viewModelFactory)
      .get(MembersListViewModel::class.java)
  }

  @Inject
  lateinit var viewModelFactory: MembersListViewModel.PersonasViewModelFactory

  fun createMemberItem(persona: MemberModel): MemberItem {
    // Falls back to the default palette while cydadorData has no value yet.
    val theme = viewModel.cydadorData.value?.palette ?: ColorPalette.DEFAULT
    // The message action reads cydadorData and selectedPersonaId with !!, so both must be set before
    // a tap.
    return MemberItem(
      persona,
      theme,
      { profile ->
        viewModel.cydadorData.value?.let {
          // Runs only when cydadorData holds a value; otherwise a profile tap does nothing.
          startActivity(
            IntentFactory.create(
              "action.launch.dranelio", requireContext(),
              "arg.dranelio.padoqid", it.author,
              "arg.dranelio.personaid", profile.id
            )
          )
        }
      },
      { member ->
        startActivity(
          Intent("action.launch.chat").withPackage(requireContext()).putExtra(
            "arg.chat.configuration", PaymentSource.CardSource(
              primary = viewModel.cydadorData.value!!.author,
              secondary = viewModel.selectedPersonaId!!,
              tertiary = member.id
            )
          )
        )
      }, true
    )
  }

  override fun onViewCleared() {
    viewCache?.clear()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The cached views are cleared after the superclass has torn the view down.
    onViewCleared()
  }

  companion object {
    const val DEFAULT_VALUE = 0
  }
}
