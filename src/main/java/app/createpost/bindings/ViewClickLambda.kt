package app.createpost.bindings

import android.view.View
import com.cydador.android.ui.createpost.CreatePostActivity

class ViewClickLambda(private val root: CreatePostActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // The clicked view is ignored. Every click publishes through the composer on screen.
        root.presenter.submitPost()
    }
}
