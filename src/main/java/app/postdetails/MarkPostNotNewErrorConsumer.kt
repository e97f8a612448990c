/*
 * Casts each accepted value to Throwable, passes it with a fixed message to x00.a_2.a.e, then
 * hands it to the view model's logger.
 */
package app.postdetails

import com.cydador.android.ui.posts.details.PostDetailsViewModel

class MarkPostNotNewErrorConsumer<T>(private val viewModel: PostDetailsViewModel) : ix.f_2<T> {

    override fun accept(throwable: T) {
        x00.a_2.a.e(throwable as Throwable, "Unable to set post to not new")
        viewModel.logger.log(throwable)
    }
}
