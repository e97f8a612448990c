/*
 * Mirrors a LoadState on screen. The loading bar is visible only while isActive is set and hidden
 * for every other state. Any state carrying a failure also shows the delete-failure toast.
 */
package app.chat

import android.view.View
import com.vitastudent.my.R
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import app.ui2.ViewUtils

class DeleteStateObserver<T>(val fragment: ChatDetailFragment) : androidx.lifecycle.Observer<T> {
    override fun onChanged(value: T) {
        val value = value as ChatViewModel.LoadState
        when {
            value.isActive -> ViewUtils.show(
                fragment.requireView().findViewById(R.id.mpb_hff_cydador_loading)
            )

            else -> fragment.requireView().findViewById<MaterialProgressBar>(R.id.mpb_hff_cydador_loading).visibility = View.GONE
        }
        // The toast check runs after the visibility update, so a state with both isActive and
        // failure shows the bar and the toast.
        value.failure?.let {
            fragment.showToastRes(R.string.feature_chats_delete_message_failure)
        }
    }

}
