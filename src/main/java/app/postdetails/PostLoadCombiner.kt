/*
 * Combines each post emission with the app settings and passes the post through unchanged. As a
 * side effect it may start one poll-voter load. The load runs for poll posts that are sales or
 * paid events. Its result and error go to handlers bound to the view model, and the subscription
 * is added to the view model's disposables.
 */
package app.postdetails

import app.booking2.Booking
import app.model4.Media2
import app.settings.AppSettings
import com.cydador.android.ui.posts.details.PostDetailsViewModel
import rxjava.ext.f

class PostLoadCombiner(private val viewModel: PostDetailsViewModel) : ix.c_2<Booking, AppSettings, Booking> {

    override fun a(post: Booking, settings: AppSettings): Booking {
        // Voters are requested only once, on the first emission that allows it
        if (settings.accountSettings.isEnabled && !viewModel.isPending.getAndSet(true)) {
            // isPending is already true once this line runs, so a post that fails this check still
            // blocks later requests. When account settings are disabled the flag is left alone,
            // and a later emission can still trigger the load.
            if (post.group.media is Media2.Poll && (post.isSale() || post.isEvent() && post.eventDetails!!.isPaid())) {
                val voterIds = viewModel.pollRepository.loadVoters(false, false)
                val disposable = voterIds
                    .w(ey.a_2.c)
                    .f(PollVotersErrorHandler(viewModel), PollVotersHandler(viewModel))
                viewModel.disposables.b(disposable)
            }
        }
        return post
    }
}
