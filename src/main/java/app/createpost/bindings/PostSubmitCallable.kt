package app.createpost.bindings

import app.booking2.Answer
import app.booking2.PollPost
import app.calendar.ModelConverters
import app.event.Contact
import app.event.Event
import app.event.FeatureFlags
import app.event.ItemFilter
import app.event.MediaItem
import app.model4.Subscription
import app.model9.ClassRecord
import app.model9.CodeRecord
import app.model9.ProfileRecord
import app.event.VideoItem
import model.parcel.ValueRange
import app.settings.AppSettings
import com.cydador.android.ui.createpost.PostDataViewModel
import java.util.concurrent.Callable

/** Checks the payment minimum, builds the request for the edited post from its current data and
 *  returns the repository call that submits it. */
internal class PostSubmitCallable(
    private val holder: SendPostMapper,
    private val draft: AppSettings,
) : Callable<VideoItem> {
    /**
     * This requires mutableConfiguration to be EditSuccessState. Otherwise the cast at the Event
     * build throws, or the !! throws when a minimum amount is set.
     */
    override fun call(): VideoItem {
        val viewModel = holder.viewModel
        val postData = PostDataViewModel.buildPostModel(viewModel, holder.selectedRoles)
        // The minimum check runs only when the settings define a minimum amount.
        val minimumAmount = draft.searchSettings.count
        if (minimumAmount != null) {
            // The minimum is in minor units and is converted before comparing. For a two-decimal
            // currency, 500 becomes 5.
            val minimum = minimumAmount.toInt()
            val editState = viewModel.mutableConfiguration.d()
                as? PostDataViewModel.ConfigurationState.ConfigSuccessState.EditSuccessState
            val shippingInfo = editState!!.existingPost.price?.shippingInfo
            // The minimum applies only when the existing post's shipping info is a text answer.
            if (shippingInfo is Answer.TextAnswer && postData.reward!!.amount!! <
                ModelConverters.currencyMinorToMajor(
                    minimum,
                    viewModel.mutablePaymentRequest.d()!!.currency!!.currencyCode,
                )
            ) {
                // This throws out of call(), so the submission fails before any request is built.
                throw PostDataViewModel.PaymentTriggerMinimumAmountNotMetException(minimum)
            }
        }

        val bookingItem =
            (viewModel.mutableConfiguration.d() as PostDataViewModel.ConfigurationState.ConfigSuccessState.EditSuccessState).existingPost
        // The stored video's url is sent (to be removed) only when the post has a video and its
        // preview was cleared.
        val atomicBoolean = bookingItem.image != null && viewModel.mutableLinkPreview.d() == null

        val excludedIds = viewModel.mutableExcludedIds.d()
        // Only the first picked video is uploaded. A null or empty set gives no video.
        val firstExcludedId = excludedIds?.firstOrNull()
        val videoPathForUpload = firstExcludedId?.let {
            viewModel.videoProcessor.resolveVideo(it, editState().readPostData().maxVideoSize ?: Long.MAX_VALUE)
        }

        val catalog = viewModel.mediaRepository
        val accountId = editState().readRequest().author
        // Null guests stay null rather than becoming an empty list.
        val guestsList = bookingItem.guests?.asSequence()?.filterIsInstance<ValueRange>()?.map(ItemValueSelector)?.toList()
        val images = postData.images
        val bankInfo = bookingItem.paymentMethod?.contentUri
        val location = postData.location

        // The post as stored, which the edit is compared with so that only what changed is sent.
        val event = catalog.repository.getPost(bookingItem.reference!!).blockingGet()
        // The edited text and media come from postData, not from the existing post.
        val postContent = ModelConverters.toPoll(postData)
        val insuranceUrl = if (atomicBoolean) bookingItem.image?.currencyCode else null
        // Without mentions, both the tags and the members are null.
        val mentionTags = viewModel.mutableMentions.d()?.personas?.map { persona ->
            ItemFilter.Tag(persona.id, persona.name)
        }
        val mentionMembers = viewModel.mutableMentions.d()?.members?.toSet()

        val filter = ItemFilter(
            guestsList,
            images,
            bankInfo,
            location,
            videoPathForUpload,
            insuranceUrl,
            event.tags,
            event.attendees,
            mentionTags,
            mentionMembers,
            event,
            postContent,
            holder.request,
        )
        // The update runs here, on the caller's (io) thread, and its post is the result.
        return catalog.repository.updatePost(accountId, filter).blockingGet()
    }

    private fun editState() = holder.viewModel.configuration.d()
        as PostDataViewModel.ConfigurationState.ConfigSuccessState.EditSuccessState
}
