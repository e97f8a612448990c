/*
 * Branches on selectionMode: false calls g.C with he.d_2(selectExtension, false) and then
 * notifyDataSetChanged; true passes he.c_2 with the enabled items of p() as a set. selectionMode
 * itself is left to SelectionListener.
 */
package recipients

import android.view.View
import com.cydador.android.ui.createpost.recipients.CreatePostRecipientsActivity

class SelectAllToggleLambda(private val activity: CreatePostRecipientsActivity) : Function1<View, Unit> {

    override fun invoke(view: View) {
        val viewModel = activity.viewModel
        when (viewModel.selectionMode.value) {
            false -> {
                activity.selectExtension.g.C(he.d_2(activity.selectExtension, false), 0, false)
                activity.selectExtension.g.notifyDataSetChanged()
            }
            true -> activity.selectExtension.run {
                g.C(he.c_2(this, p().filter { it.enabled }.toSet()), 0, false)
            }
            else -> {}
        }
    }
}
