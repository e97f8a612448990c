/*
 * Mirrors an ErrorState on screen. The loading bar is visible only while isLoading is set and
 * hidden otherwise. Any state carrying an error also shows a toast.
 */
package app.chat

import android.view.View
import com.vitastudent.my.R
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import app.ui2.ViewUtils

class MessageHideStateObserver<T>(val fragment: ChatDetailFragment) : androidx.lifecycle.Observer<T> {
    override fun onChanged(value: T) {
        val value = value as ChatViewModel.ErrorState
        when {
            value.isLoading -> ViewUtils.show(
                fragment.requireView().findViewById<MaterialProgressBar>(R.id.mpb_hff_cydador_loading)
            )

            else -> fragment.requireView().findViewById<MaterialProgressBar>(R.id.mpb_hff_cydador_loading).visibility = View.GONE
        }
        // This uses the same delete-failure text as DeleteStateObserver, even though this state
        // comes from hiding.
        value.error?.let {
            fragment.showToastRes(R.string.feature_chats_delete_message_failure)
        }
    }
}
