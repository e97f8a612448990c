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
import app.pricing.toInfoItems
import app.settings.AppSettings
import com.cydador.android.ui.createpost.PostDataViewModel
import java.util.concurrent.Callable

/** Checks the payment minimum, builds the request for the edited post from its current data and
 *  returns the repository call that submits it. */
internal class PostSubmitCallable(
    private val holder: SendPostMapper,
    private val draft: AppSettings,
) : Callable<Any?> {
    /**
     * This requires mutableConfiguration to be EditSuccessState. Otherwise the cast at the Event
     * build throws, or the !! throws when a minimum amount is set.
     */
    override fun call(): Any? {
        val viewModel = holder.viewModel
        val postData = PostDataViewModel.buildPostModel(viewModel, holder.selectedRoles)
        // The minimum check runs only when the settings define a minimum amount.
        val minimumAmount = draft.searchSettings.minimumAmount
        if (minimumAmount != null) {
            // The minimum is in minor units and is converted before comparing. For a two-decimal
            // currency, 500 becomes 5.
            val minimum = minimumAmount.toInt()
            val editState = viewModel.mutableConfiguration.d()
                as? PostDataViewModel.ConfigurationState.ConfigSuccessState.EditSuccessState
            val shippingInfo = editState!!.existingPost.price?.shippingInfo
            // The minimum applies only when the existing post's shipping info is a text answer.
            if (shippingInfo is Answer.TextAnswer && postData.reward.amount <
                ModelConverters.currencyMinorToMajor(
                    minimum,
                    viewModel.mutablePaymentRequest.d().currency.currencyCode,
                )
            ) {
                // This throws out of call(), so the submission fails before any request is built.
                throw PostDataViewModel.PaymentTriggerMinimumAmountNotMetException(minimum)
            }
        }

        val bookingItem =
            (viewModel.mutableConfiguration.d() as PostDataViewModel.ConfigurationState.ConfigSuccessState.EditSuccessState).existingPost
        // The insurance URL is sent only when the post has insurance and no link preview is set.
        val atomicBoolean = bookingItem.insurance != null && viewModel.mutableLinkPreview.d() == null

        val excludedIds = viewModel.mutableExcludedIds.d()
        // Only the first excluded id is uploaded. A null or empty set gives a null video path.
        val firstExcludedId = excludedIds?.firstOrNull()
        val videoPathForUpload = firstExcludedId?.let {
            viewModel.videoProcessor.getVideoPathForUpload(it, viewModel.configuration.d().readContext().route)
        }

        val catalog = viewModel.mediaRepository
        val accountId = viewModel.configuration.d().readContext().customerId
        // Null guests stay null rather than becoming an empty list.
        val guestsList = bookingItem.guests?.asSequence()?.map(ItemValueSelector)?.toList()
        val images = postData.images
        val bankInfo = bookingItem.paymentMethod?.sourceUrl
        val location = postData.location

        val itemType = ModelConverters.toPollType(viewModel.postTypeOf(bookingItem))

        // Segments come first, then extras. Every extra is sent as image/gif.
        val mediaItems = mutableListOf<MediaItem>()
        bookingItem.segments?.let { segments ->
            mediaItems.addAll(segments.map { it.toModel() })
        }
        bookingItem.extras?.let { extras ->
            mediaItems.addAll(extras.map { item ->
                MediaItem(item.label, mimeType = "image/gif", imageSize = item.toImageSize())
            })
        }

        // The event is rebuilt from the existing post, not from the edited data. Null ticket lists
        // become empty, while other null fields stay null. The check-in price goes back to minor
        // units, e.g. 12.50 becomes 1250 for a two-decimal currency.
        val event = Event(
            id = bookingItem.id,
            hotelId = bookingItem.hotelId,
            customerId = bookingItem.customerId,
            itemType = itemType,
            breakfastIncluded = bookingItem.breakfastIncluded,
            petsAllowed = bookingItem.petsAllowed,
            accessible = bookingItem.accessible,
            tags = bookingItem.recipientIds?.let { ArrayList(it) },
            services = bookingItem.recipientGroups,
            mediaItems = mediaItems,
            price = bookingItem.price?.let { price ->
                PollPost.Reward(
                    price.status,
                    price.amount,
                    price.currency,
                    price.lineItems,
                    price.contacts,
                    price.discount,
                ).toModel()
            },
            cancellationPolicy = bookingItem.cancellationPolicy?.toModel(),
            checkInInfo = bookingItem.details?.let { details ->
                Subscription.Summary(
                    ModelConverters.majorToMinor(
                        details.price,
                        details.currency.currencyCode,
                    ),
                    details.currency,
                    details.items?.toInfoItems(),
                    details.isPublic,
                    details.startDate,
                    details.endDate,
                    details.notes,
                    details.capacity,
                    details.isRefundable,
                    details.quantity,
                    details.discount,
                )
            },
            rewardInfo = bookingItem.loyaltyInfo?.let { loyalty ->
                ClassRecord(
                    loyalty.title,
                    loyalty.tags,
                    loyalty.rank,
                    loyalty.summary,
                    loyalty.url,
                    loyalty.publishedAt,
                    loyalty.author,
                    loyalty.thumbnail,
                    loyalty.caption,
                    loyalty.source,
                    loyalty.width,
                    loyalty.height,
                    loyalty.category,
                    loyalty.slug,
                    loyalty.cover?.let { cover ->
                        CodeRecord(
                            cover.count,
                            cover.level,
                            cover.label,
                        )
                    },
                    loyalty.summaryInfo?.let { info ->
                        ProfileRecord(
                            info.text,
                            info.ids,
                            info.first,
                            info.second,
                            info.timestamp,
                            info.flagOne,
                            info.flagTwo,
                            info.note,
                            info.extra,
                        )
                    },
                    loyalty.updatedAt,
                )
            },
            surcharges = bookingItem.surcharges?.map { surcharge -> surcharge.toModel() },
            checkIn = bookingItem.checkIn,
            checkOut = bookingItem.checkOut,
            confirmationCode = bookingItem.confirmationCode,
            voucherCode = bookingItem.voucherCode,
            notes = bookingItem.notes,
            paid = bookingItem.paid,
            reserved = bookingItem.reserved,
            adults = bookingItem.adults,
            children = bookingItem.children,
            reviewed = bookingItem.reviewed,
            smoking = bookingItem.smoking,
            nights = bookingItem.nights,
            rating = bookingItem.rating,
            ticketNumbers = bookingItem.tickets?.map { ticket -> ticket.first }.orEmpty(),
            tickets = bookingItem.ticketNumbers,
            origin = bookingItem.origin.toModel(),
            upgraded = bookingItem.upgraded,
            route = bookingItem.route?.toModel(),
            ancillaries = bookingItem.ancillaries,
            features = bookingItem.address?.let { address ->
                FeatureFlags(
                    address.isCardEnabled,
                    address.isBankEnabled,
                    address.isCashEnabled,
                    address.isOnlineEnabled,
                )
            },
            slips = bookingItem.note,
            carrier = bookingItem.source,
            legs = bookingItem.legs?.map { leg ->
                Contact(
                    leg.itemId,
                    leg.title,
                    leg.author,
                    leg.mimeType,
                    leg.sizeBytes,
                )
            },
            fareRules = bookingItem.fareRules?.toDomain(),
            groupBookingInfo = bookingItem.channel,
            subscribed11 = bookingItem.createdAt,
            published2 = bookingItem.active,
        )
        // The edited text and media come from postData, not from the existing post.
        val postContent = ModelConverters.toPostContent(postData)
        val insuranceUrl = if (atomicBoolean) bookingItem.insurance?.url else null
        // Without mentions, both the tags and the members are null.
        val mentionTags = viewModel.mutableMentions.d()?.personas?.map { persona ->
            ItemFilter.Tag(persona.id, persona.name)
        }
        val mentionMembers = viewModel.mutableMentions.d()?.members

        val filter = ItemFilter(
            guestsList,
            images,
            bankInfo,
            location,
            videoPathForUpload,
            insuranceUrl,
            bookingItem.recipientIds,
            bookingItem.recipientGroups,
            mentionTags,
            mentionMembers,
            event,
            postContent,
            holder.postKind,
        )
        // The result of createPost is returned unchanged for the caller to run or subscribe to.
        val created = catalog.repository.createPost(accountId, filter)
        return created
    }
}
