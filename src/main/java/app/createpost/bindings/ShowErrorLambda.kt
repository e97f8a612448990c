/*
 * Shows a generic try-again toast on the create post screen.
 */
package app.createpost.bindings

import com.vitastudent.my.R

class ShowErrorLambda(private val root: CreatePostFragment) : () -> Unit {
    override fun invoke() {

        root.showToastRes(R.string.error_try_again)
    }
}
