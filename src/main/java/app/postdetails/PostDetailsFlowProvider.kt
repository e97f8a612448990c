/*
 * Supplies the post details loader by calling the view model's loader factory with the view
 * model's disposables, and returns whatever the factory builds.
 */
package app.postdetails

import com.cydador.android.ui.posts.details.PostDetailsViewModel

class PostDetailsFlowProvider(private val viewModel: PostDetailsViewModel) : () -> Any? {

    override fun invoke(): Any? {
        return viewModel.loaderFactory.create(viewModel.disposables)
    }
}
