package postdetails

import app.settings.AppSettings
import com.cydador.android.ui.posts.details.PostDetailsViewModel

/** Each settings value goes to the details' state, which waits for post, persona and settings. */
class AvatarUpdateConsumer(private val viewModel: PostDetailsViewModel) : (AppSettings) -> Unit {
    override fun invoke(settings: AppSettings) {
        viewModel.userSubject.j(settings)
    }
}
