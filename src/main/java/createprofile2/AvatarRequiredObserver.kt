/*
 * Handles the avatar-required event from the save flow by ending the loading state and showing an
 * error toast that asks for an avatar.
 */
package createprofile2

import androidx.lifecycle.Observer
import com.vitastudent.my.R

class AvatarRequiredObserver(private val fragment: CreateCydadorProfileFragment) : Observer<Unit> {

    override fun onChanged(value: Unit?) {
        fragment.resetLoading()
        fragment.showToastRes(R.string.create_cydador_profile_avatar_required, android.R.drawable.stat_notify_error)
    }
}
