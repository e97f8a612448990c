/*
 * On any click, clears the view model's parent post by setting it to null.
 */
package app.createpost.bindings

import android.view.View

internal class ClearTextClickListener(private val fragment: CreatePostFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.mutableParentPost.value = null
    }
}
