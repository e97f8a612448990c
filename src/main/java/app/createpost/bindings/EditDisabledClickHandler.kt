package app.createpost.bindings

import android.view.View
import com.vitastudent.my.R

/** Shows the "this field is disabled" toast when a field is clicked while editing an existing
 *  post where that field is not editable. */
internal class EditDisabledClickHandler(private val fragment: CreatePostFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // Every click shows the same toast; the clicked view is not consulted.
        fragment.showToastRes(R.string.post_edit_field_disabled, R.drawable.ic_edit_white)
    }
}
