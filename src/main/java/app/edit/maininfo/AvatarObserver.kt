/*
 * Pushes each new avatar value from the creation model into the avatar editor view on the screen.
 */
package app.edit.maininfo

import androidx.lifecycle.Observer
import com.cydador.android.core.ui.views.avatar.EditAvatarView
import com.vitastudent.my.R

class AvatarObserver(private val fragment: CreationFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        fragment.requireView().findViewById<EditAvatarView>(R.id.eav_ccpn_avatar)
            .updateContent(value)
    }
}
