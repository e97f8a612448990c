/*
 * Dialog button callback that reloads a post's data through the controller's postRepository. It
 * acts only when the view has both a post and a viewModel, and does nothing otherwise.
 */
package app.posts.actions

import com.cydador.android.ui.posts.PostView

class PostDataLoader(private val view: PostView) : d3.g_2.f_2 {
    override fun a(dialog: d3.g_2, action: com.afollestad.materialdialogs.DialogAction) {
        view.post?.let { post ->
            view.viewModel?.let { controller ->
                val originId = post.origin.originId.orEmpty()
                val loaderError = PostDataLoaderError(view)
                val loaderFailure = PostDataLoaderFailure(view)
                val loaderSuccess = PostDataLoaderSuccess(view)
                // The load takes the origin id (empty when null), the post id and the rating.
                // PostDataErrorHandler receives loaderSuccess and loaderFailure,
                // PostDataSuccessHandler receives loaderError, and the subscription goes to
                // controller.disposables.
                dy.e_2.d(
                    controller.postRepository.loadPostData(originId, post.id, post.rating)
                        .q(ey.a_2.c)
                        .k(ex.a_2.a()),
                    PostDataErrorHandler(controller, loaderSuccess, loaderFailure),
                    PostDataSuccessHandler(loaderError)
                ).let { controller.disposables.b(it) }
            }
        }
    }
}
