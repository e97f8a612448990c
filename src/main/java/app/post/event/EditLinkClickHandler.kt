/*
 * On click, configures a g_2.a_2 from the fragment's context with the current link name as
 * pre-fill, the link-edit hint as title, apply and cancel labels and the audience type's color,
 * then calls o().
 */
package app.post.event

import android.view.View
import com.vitastudent.my.R
import d3.g_2

class EditLinkClickHandler(private val screen: PostMediaEventFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        val validator = UrlValidator
        val title = screen.getString(R.string.cydador_create_post_event_link_edit_hint)
        // Null when no event link is set or its name is null.
        val preFill = screen.postDataViewModel.eventLink.d()?.name
        val callback: (String) -> Unit = { text -> screen.postDataViewModel.setLink(text) }

        val builder = g_2.a_2(screen.requireContext())
        builder.z = 1
        builder.s(screen.postDataViewModel.audienceType.colorRes())
        // Because UrlValidator is non-null, this watcher only toggles the positive button; setLink
        // runs through InputConfirmListener.
        builder.g("", preFill, true, InputValidationWatcher(validator, callback))
        builder.V = 1
        builder.n(R.string.apply)
        builder.m(screen.postDataViewModel.audienceType.colorRes())
        builder.k(screen.postDataViewModel.audienceType.colorRes())
        val dialogBuilder = builder.l(R.string.cancel)
        // UrlValidator is an object, so this branch always runs.
        if (validator != null) {
            dialogBuilder.W = true
            dialogBuilder.u = InputConfirmListener(callback)
        }
        if (title != null) {
            dialogBuilder.d(title)
        }
        dialogBuilder.o()
    }
}
