package cydador.settings.ui

import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.settings.CydadorSettingsActivity

internal class AvatarObserver(private val activity: CydadorSettingsActivity) : Observer<String?> {
    override fun onChanged(t: String?) {
        // Ignores the emitted value and redraws from the current name and cydador title.
        activity.binding.avatar.updateContent(activity.viewModel.nameState.value, activity.viewModel.cydadorState.value?.title)
    }
}
