package createprofile2

import androidx.lifecycle.Observer
import com.cydador.android.core.ui.views.avatar.EditAvatarView

internal class AvatarUrlObserver<T>(private val fragment: CreateCydadorProfileFragment) : Observer<T> {
	override fun onChanged(o: T) {
		// The value is passed to the avatar view as is, including null.
		EditAvatarView.updateName(fragment.binding.avatarView, o as String?)
	}
}
