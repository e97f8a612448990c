/*
 * Dialog button callback that asks the controller's post-counters service to refresh a post's
 * data, only when the view has both a post and a viewModel.
 */
package app.posts.actions

import com.cydador.android.ui.posts.PostView

class PostDataRefreshListener(private val view: PostView) : d3.g_2.f_2 {
    override fun a(dialog: d3.g_2, action: com.afollestad.materialdialogs.DialogAction) {
        view.post?.let { post ->
            view.viewModel?.let { controller ->
                val onError = ShareErrorHandler(view)
                val onComplete = ShareCompleteAction(view)
                // The origin id is passed as is, possibly null, together with the post id and
                // post.optionIds passed through qy.n_2.a0.
                val refresh = controller.postCountersRepository.service.refreshPostData(
                    post.origin.originId,
                    post.id,
                    qy.n_2.a0(post.optionIds)
                )
                // RefreshFailureHandler is given the controller and ShareErrorHandler,
                // RefreshSuccessHandler is given ShareCompleteAction, and the subscription goes to
                // controller.disposables.
                dy.e_2.d(
                    refresh.q(ey.a_2.c).k(ex.a_2.a()),
                    RefreshFailureHandler(controller, onError),
                    RefreshSuccessHandler(onComplete)
                ).let { controller.disposables.b(it) }
            }
        }
    }

}
