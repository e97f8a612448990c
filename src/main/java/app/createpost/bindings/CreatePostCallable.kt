package app.createpost.bindings

import app.booking2.PollPost
import app.calendar.ModelConverters
import app.event.Event.MemberRole
import app.membership2.Role
import com.cydador.android.ui.createpost.PostDataViewModel
import com.cydador.android.ui.createpost.VideoProcessor
import app.downloads.StringPair
import app.event.Attachment as Video
import app.event.VideoItem
import java.io.IOException
import java.util.Currency
import java.util.concurrent.Callable

class CreatePostCallable(
    private val viewModel: PostDataViewModel,
    private val mentions: Set<StringPair>,
    private val role: MemberRole?
) : Callable<VideoItem> {
    @Throws(
        PostDataViewModel.MissingCurrencyException::class,
        VideoProcessor.FailedToGetVideoInformationException::class,
        VideoProcessor.VideoTooLargeException::class,
        VideoProcessor.WrongMimeTypeException::class,
        IOException::class
    )
    override fun call(): VideoItem {
        var resolvedVideo: Video? = null
        val attachments = viewModel.mutableExcludedIds.value
        // Only the first picked video is sent; null or empty picks mean no video.
        val videoId = if (attachments != null) attachments.firstOrNull() else null
        if (videoId != null) {
            // Needs a loaded configuration, whose largest video size goes along with the
            // attachment (none set: no limit).
            resolvedVideo = viewModel.videoProcessor.resolveVideo(videoId,
                (viewModel.configuration.value as PostDataViewModel.ConfigurationState.ConfigSuccessState).readPostData().maxVideoSize ?: Long.MAX_VALUE)
        }
        x00.a_2.a.a("Video processed with width(" + (if (resolvedVideo == null) null else resolvedVideo.width) + ") height(" + (if (resolvedVideo == null) null else resolvedVideo.height) + ")")

        val post: PollPost = PostDataViewModel.buildPostModel(viewModel, mentions)
        val prize = post.reward
        val voting = post.voting
        // A reward's currency wins; a ranked vote's currency is used only when there is no reward.
        val currency: Currency? = if (prize != null) prize.currency else if (voting != null && voting.ranked) voting.currency else null
        // Assumes currencies are loaded, since the cast fails for any other state; an unknown
        // currency aborts with its code.
        if (currency != null && !(viewModel.currencyConfiguration.value as PostDataViewModel.CurrencyConfigurationState.CurrencyLoadedState).currencies.contains(currency)) {
            x00.a_2.a.a("Prompt user to create a wallet in the desired currency")
            throw PostDataViewModel.MissingCurrencyException(currency.currencyCode)
        }

        x00.a_2.a.a("Create post with processed videoAttachment: $resolvedVideo")
        // The picked images are copied to a list, and a missing file passes a null source URL.
        // The call runs here, on the caller's (io) thread, and its post is the result.
        return viewModel.profileRepository.listPosts(
            (viewModel.configuration.value as PostDataViewModel.ConfigurationState.ConfigSuccessState).readRequest().author,
            viewModel.mutableMentionIds.value?.toList(),
            resolvedVideo,
            viewModel.mutableParentPost.value?.sourceUrl,
            ModelConverters.toPoll(post),
            role
        ).blockingGet()
    }
}
