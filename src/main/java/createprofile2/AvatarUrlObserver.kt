/*
 * Pushes each observed avatar URL string, which may be null, into the avatar view's content.
 */
package createprofile2

import androidx.lifecycle.Observer

internal class AvatarUrlObserver<T>(private val fragment: CreateCydadorProfileFragment) : Observer<T> {
	override fun onChanged(o: T) {
		fragment.binding!!.eavCcppAvatar.updateContent(o as String?)
	}
}
