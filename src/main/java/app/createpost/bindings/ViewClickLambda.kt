package app.createpost.bindings

import android.view.View
import com.cydador.android.ui.createpost.CreatePostActivity

class ViewClickLambda(private val root: CreatePostActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // The clicked view is ignored. Every click triggers a presenter submit.
        root.presenter.submit()
    }
}
