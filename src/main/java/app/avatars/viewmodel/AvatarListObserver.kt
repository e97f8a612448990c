/*
 * Takes each avatar id list emitted by the view model's LiveData, casts it to List<Int>, sets it
 * on the activity's avatarAdapter and makes the adapter redraw every item.
 */
package app.avatars.viewmodel

import androidx.lifecycle.Observer
import com.cydador.android.avatars.AvatarSelectionActivity

class AvatarListObserver<T>(private val activity: AvatarSelectionActivity) : Observer<T> {

    override fun onChanged(t: T) {
        val avatarIds = t as List<Int>
        val adapter = activity.avatarAdapter
        adapter.avatarIds = avatarIds
        adapter.notifyDataSetChanged()
    }
}
