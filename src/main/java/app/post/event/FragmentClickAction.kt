/*
 * A function-typed click handler that ignores the view and only calls the fragment's
 * showDisabledFieldMessage.
 */
package app.post.event

import android.view.View

class FragmentClickAction(val fragment: PostMediaEventFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.showDisabledFieldMessage()
    }
}
