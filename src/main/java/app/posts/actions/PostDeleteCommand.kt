/*
 * Deletes the view's post, either on invoke or on a direct deletePost call, through the view
 * model's postRepository. The outcome is reported through the onPostDeleted callback or a toast.
 * Nothing happens when the view has no post or no view model.
 */
package app.posts.actions

import com.cydador.android.ui.posts.PostView
import com.vitastudent.my.R

class PostDeleteCommand(private val view: PostView) : () -> Unit {

    override fun invoke() {
        deletePost()
    }

    fun deletePost() {
        view.post?.let { post ->
            view.viewModel?.let {
                val onDeleted: () -> Unit = {
                    view.onPostDeleted?.invoke()
                }
                val onError: () -> Unit = {
                    PostView.showToast(view, R.string.post_deletion_error_generic)
                }
                val onNoInternet: () -> Unit = {
                    PostView.showToast(view, R.string.no_internet)
                }
                // A missing post version is sent as 0. Network errors show the no_internet toast,
                // and any other error shows the generic deletion error toast.
                val disposable = dy.e_2.d(
                    it.postRepository.query(post.group.id, post.id, post.version ?: 0)
                        .q(ey.a_2.c)
                        .k(ex.a_2.a()),
                    NetworkErrorRouter(onNoInternet, onError),
                    PostDeletedCallback(onDeleted)
                )
                it.disposables.b(disposable)
            }
        }
    }

}
