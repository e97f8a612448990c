/*
 * Bundles four separate jobs in one class: drawing a configured circle or rectangle on an Android
 * Canvas, turning a ViewState menu action into an activity launch or view-model Rx flow, showing a
 * red reaction message bar, and sending an invoice's paid or declined status through a
 * ShippingApi. The drawing methods share shapeConfig. drawStoredShape feeds its stored size into
 * drawShape, which then picks drawRectangle or drawRoundedRectangle. handleMenuAction and
 * handleEvent both read launcherContext and viewModel, and the Rx work they start is added to
 * viewModel.disposables. submitPaymentStatus keeps each subscription in compositeDisposable as
 * well as returning it.
 */
package app.billing

import android.content.Context
import android.content.Intent
import com.cydador.android.core.Actions
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.widget.Toast
import api.CollectionApi
import api.RegionApi
import api.ShippingApi
import app.deeplinks.DeepLinkErrorHandler
import app.deeplinks.DeepLinkMapper
import app.deeplinks.InviteLinkErrorHandler
import app.deeplinks.MembershipErrorHandler
import app.deeplinks.MetadataExtractor
import app.deeplinks.NavigateToUrlHandler
import app.deeplinks.PostValueAdapter
import app.deeplinks.ShowLoadingConsumer
import app.deeplinks.TileLauncher
import app.deeplinks.TileMembershipAction
import app.deeplinks.TileCommunityViewModel
import app.deeplinks2.AppInviteSource
import app.maintenance.model.ViewState
import app.model2.Record
import app.model6.Alert
import app.model6.Flag
import app.model6.Option
import app.model6.Span
import user.UserProfile
import app.status2.InvoiceStatus
import app.status2.InvoiceSummary
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionActivity
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionFragment
import com.cydador.android.features.calendar.CydadorCalendarActivity
import com.cydador.android.ui.main.homefeed.notifications.NotificationsActivity
import com.cydador.android.ui.main.me.MeActivity
import com.cydador.android.ui.main.me.account.AccountActivity
import com.cydador.android.ui.main.me.account.faqs.AccountFaqsActivity
import com.cydador.android.ui.main.me.account.membership.MembershipActivity
import com.cydador.android.ui.cydador.filter.filtered.FilteredPostListActivity
import com.cydador.android.ui.padoqprofile.sendmessage.SendMessageActivity
import com.vitastudent.my.R
import app.color.ColorResolver
import disposables.BoundedBuffer
import disposables.Subscription
import drawing.ShapeConfig
import io.reactivex.functions.Action
import functions.Consumer
import logging.Logger
import messages.MessageBar
import app.intents.withPackage
import operators.InviteSingle
import org.threeten.bp.format.DateTimeFormatter
import pathparams.PathParams
import io.reactivex.Scheduler
import schedulers.Schedulers
import shapes.ShapeKind
import rxjava.ext.subscribeObservableBy

/**
 * Each constructor sets only some of the lateinit fields below. Call a method only on an instance
 * whose constructor set every field that method reads; otherwise the first read throws
 * UninitializedPropertyAccessException. For example, drawShape needs the Paint and ShapeConfig
 * constructor, and submitPaymentStatus needs the ShippingApi one.
 */
open class ActionDispatcher {
    /**
     * Draws a circle of innerRadius at the centre for CIRCLE, a rectangle for RECTANGLE, and
     * nothing for any other shape kind. Only the rectangle uses halfWidth and halfHeight, and only
     * the circle uses innerRadius.
     */
    fun drawShape(canvas: Canvas, paint: Paint, centerX: Int, centerY: Int, innerRadius: Float, halfWidth: Int, halfHeight: Int) {
        if (shapeConfig.shape === ShapeKind.CIRCLE) {
            canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), innerRadius, paint)
        } else if (shapeConfig.shape === ShapeKind.RECTANGLE) {
            // A cornerRadius of zero or below selects square corners. A value of 8 instead gives a
            // rounded rectangle with corner radii of 8 on both axes.
            if (shapeConfig.cornerRadius > 0) {
                drawRoundedRectangle(
                    canvas,
                    paint,
                    centerX,
                    centerY,
                    halfWidth,
                    halfHeight,
                    shapeConfig.cornerRadius
                )
            } else {
                drawRectangle(canvas, paint, centerX, centerY, halfWidth, halfHeight)
            }
        }
    }

    fun drawRectangle(canvas: Canvas, paint: Paint, centerX: Int, centerY: Int, halfWidth: Int, halfHeight: Int) {
        // This is integer division, so the rectangle extends halfWidth / 2 on each side of the
        // centre. For example, centerX 50 and halfWidth 7 give width 3 and edges at 47 and 53, a
        // full width of 6.
        val width = halfWidth / 2
        val height = halfHeight / 2
        canvas.drawRect(
            (centerX - width).toFloat(),
            (centerY - height).toFloat(),
            (centerX + width).toFloat(),
            (centerY + height).toFloat(),
            paint
        )
    }

    fun drawRoundedRectangle(canvas: Canvas, paint: Paint, centerX: Int, centerY: Int, halfWidth: Int, halfHeight: Int, cornerRadius: Int) {
        // Uses the same bounds as drawRectangle: centerY 40 and halfHeight 20 give height 10, so
        // the top is at 30 and the bottom at 50.
        val width = halfWidth / 2
        val height = halfHeight / 2
        val rect = RectF(
            (centerX - width).toFloat(),
            (centerY - height).toFloat(),
            (centerX + width).toFloat(),
            (centerY + height).toFloat()
        )
        // The single cornerRadius serves as both the x and y radius, so the corners are circular
        // arcs rather than elliptical ones.
        canvas.drawRoundRect(rect, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)
    }

    fun drawStoredShape(canvas: Canvas, paint: Paint, centerX: Int, centerY: Int) {
        // Passes the radius, width and height stored in shapeConfig, so the result is whatever
        // shape and size the configuration holds at the time of the call.
        drawShape(
            canvas,
            paint,
            centerX,
            centerY,
            shapeConfig.radius,
            shapeConfig.width,
            shapeConfig.height
        )
    }

    /**
     * Maps each ViewState to one navigation. Most cases start an activity through
     * launcherContext.context, some delegate to the TileLauncher v, and the async cases and the
     * message-like group go through viewModel. The when is a statement, so any state not listed
     * reaches the final branch and is only logged.
     */
    fun handleMenuAction(v: TileLauncher, c: ViewState) {
        when (c) {
            ViewState.Empty ->
                v.openHomeFeed(launcherContext, null)

            is ViewState.Text ->
                launcherContext.context.startActivity(
                    CydadorSelectionActivity.newIntent(
                        launcherContext.context, c.value?.let { Span.LabelSpan(it) }
                            ?: Span.EnumSpan(CydadorSelectionFragment.CydadorSelectionMode.VIEW_CYDADOR)
                    )
                )

            ViewState.Idle ->
                launcherContext.context.startActivity(
                    Intent("action.launch.chatslist").withPackage(launcherContext.context)
                )

            ViewState.Loading ->
                launcherContext.context.startActivity(
                    Intent(launcherContext.context, MeActivity::class.java)
                )

            ViewState.Stopped ->
                launcherContext.context.startActivity(
                    Intent(launcherContext.context, AccountActivity::class.java)
                )

            ViewState.Paused ->
                launcherContext.context.startActivity(
                    Intent(launcherContext.context, NotificationsActivity::class.java)
                )

            // Waiting and Blank both open onboarding and differ only in the Boolean passed to
            // openOnboarding.
            ViewState.Waiting ->
                v.openOnboarding(launcherContext, false)

            ViewState.Blank ->
                v.openOnboarding(launcherContext, true)

            ViewState.Hidden ->
                launcherContext.context.startActivity(
                    CydadorCalendarActivity.createIntent(
                        launcherContext.context,
                        CydadorCalendarActivity.CalendarConfiguration.SelfConfiguration
                    )
                )

            ViewState.Muted ->
                launcherContext.context.startActivity(
                    Intent("action.launch.lanrara").withPackage(launcherContext.context)
                )

            ViewState.Offline ->
                launcherContext.context.startActivity(
                    Intent(launcherContext.context, AccountFaqsActivity::class.java)
                )

            ViewState.Locked -> {
                // Locked launches nothing itself; it only calls checkAndRequest on the permission
                // requester reached through launcherContext.analytics.
                launcherContext.analytics.permissionRequester.checkAndRequest()
            }

            ViewState.Unknown -> {
                // If a URL navigation event is already held, it is posted again instead of
                // fetching a new invite link, so repeated taps reuse the earlier result.
                if (viewModel.navigation.value is TileCommunityViewModel.TileCommunityEvent.NavigateToUrl) {
                    viewModel.mutableNavigation.postValue(viewModel.navigation.value)
                } else {
                    // Otherwise the invite link is fetched on the io scheduler and the loading
                    // state is shown on subscribe. A success goes to NavigateToUrlHandler and a
                    // failure to InviteLinkErrorHandler, and the subscription is added to
                    // viewModel.disposables.
                    viewModel.disposables.add(
                        InviteSingle(AppInviteSource(viewModel.deepLinksInteractor))
                            .subscribeOn(Schedulers.io)
                            .doOnSubscribe(ShowLoadingConsumer(viewModel))
                            .subscribeObservableBy(
                                onError = InviteLinkErrorHandler(viewModel),
                                onSingleValue = NavigateToUrlHandler(viewModel)
                            )
                    )
                }
            }
            ViewState.Expired ->
                launcherContext.context.startActivity(
                    SendMessageActivity.createIntent(
                        launcherContext.context,
                        SendMessageActivity.Configuration.FeedbackConfiguration
                    )
                )

            ViewState.Dismissed ->
                launcherContext.context.startActivity(
                    Intent("action.launch.explore")
                        .withPackage(launcherContext.context)
                        .putExtra("arg.explore.configuration", Alert.Muted)
                )

            ViewState.Reset ->
                launcherContext.context.startActivity(
                    Intent("action.launch.termsandconditions")
                        .withPackage(launcherContext.context)
                        .putExtra("arg.termsandconditions.configuration", Option.Unset)
                )

            ViewState.Skipped ->
                launcherContext.context.startActivity(
                    Intent("action.launch.privacypolicy").withPackage(launcherContext.context)
                )

            ViewState.Deferred ->
                launcherContext.context.startActivity(
                    Intent("action.launch.createpadoq")
                        .withPackage(launcherContext.context)
                        .putExtra("arg.createpadoq.configuration", Flag())
                )

            ViewState.Archived ->
                launcherContext.context.startActivity(
                    Intent(launcherContext.context, MembershipActivity::class.java)
                )

            ViewState.Retired -> {
                // Retired has no handler and always throws IllegalStateException, which propagates
                // to whoever called handleMenuAction.
                throw IllegalStateException("Not able to scan a barcode")
            }
            is ViewState.Message2 -> {
                v.launchExplore(launcherContext, c.value)
            }
            is ViewState.Title -> {
                v.launchExplore(launcherContext, warning = c.value)
            }
            is ViewState.Labeled -> {
                // Both primary and secondary of the Labeled state are packed into one
                // Configuration extra under the openpostbyexternalid key.
                launcherContext.context.startActivity(
                    Intent("action.launch.openpostbyexternalid").withPackage(launcherContext.context)
                        .putExtra("arg.openpostbyexternalid.configuration", Actions.OpenPostByExternalId.Configuration(c.primary, c.secondary))
                )
            }
            is ViewState.Notice, is ViewState.Warning, is ViewState.Error, is ViewState.Tagged, is ViewState.Success,
            is ViewState.Info, is ViewState.Tip, is ViewState.Caption, is ViewState.Alert, is ViewState.Note, is ViewState.Prompt ->
                viewModel.handleAction(c)

            is ViewState.Boxed -> {
                // Boxed needs both primary and secondary to be non-null; if either is null, a
                // NullPointerException is thrown before any activity starts.
                launcherContext.context.startActivity(
                    FilteredPostListActivity.createIntent(
                        launcherContext.context,
                        FilteredPostListActivity.Target.Hashtag(
                            FilteredPostListActivity.BelraTia.Id(c.primary!!),
                            c.secondary!!
                        )
                    )
                )
            }
            is ViewState.Captioned -> {
                // A null or blank secondary opens the tile named by primary, which must then be
                // non-null.
                if (c.secondary.isNullOrBlank()) {
                    v.openTile(launcherContext, c.primary!!)
                } else {
                    // A non-blank secondary is handled only when PathParams.matches does not match
                    // it against payerId. In that case the community is loaded on io, mapped to a
                    // new state by DeepLinkMapper and posted to mutableState, with errors going to
                    // DeepLinkErrorHandler.
                    val handled: Boolean =
                        if (c.secondary!!.isNotBlank() && !PathParams.matches(listOf("payerId"), c.secondary!!)) {
                            viewModel.disposables.add(
                                viewModel.communityInteractor.load()
                                    .map(DeepLinkMapper<UserProfile?, TileCommunityViewModel.TileCommunityState>(c))
                                    .subscribeOn(Schedulers.io)
                                    .subscribeObservableBy(
                                        onError = DeepLinkErrorHandler(viewModel),
                                        onSingleValue = PostValueAdapter(viewModel.mutableState)
                                    )
                            )
                            true
                        } else {
                            false
                        }
                    // The unhandled case, where secondary matches payerId, only logs a warning and
                    // starts nothing.
                    if (!handled) {
                        Logger.instance.warn("Unsure how to handle this path param: ${c.secondary}")
                    }
                }
            }
            is ViewState.Heading -> {
                v.openHomeFeed(launcherContext, c.value)
            }
            is ViewState.Badge -> {
                if (c is ViewState.Badge.Plain) {
                    val handled: Boolean =
                        if (c is ViewState.Badge) {
                            // The id from text() goes to MetadataExtractor, and the loaded result
                            // is handed to TileMembershipAction together with the original badge.
                            // Failures go to MembershipErrorHandler.
                            val cydadorId: String = (c as ViewState.Badge).text()
                            viewModel.disposables.add(
                                viewModel.communityInteractor.load()
                                    .map(MetadataExtractor<UserProfile?, String>(cydadorId))
                                    .subscribeOn(Schedulers.io)
                                    .subscribeObservableBy(
                                        onError = MembershipErrorHandler(viewModel),
                                        onSingleValue = TileMembershipAction(viewModel, c)
                                    )
                            )
                            true
                        } else {
                            false
                        }
                    if (!handled) {
                        Logger.instance.debug("Unsure how to handle this menu action: $c")
                    }
                } else if (c is ViewState.Badge.Decorated) {
                    val personalEmail = c.secondary
                    // ACTION_SENDTO with a bare mailto: URI limits the handlers to email apps. The
                    // address goes in EXTRA_EMAIL as a one-element array, as that extra requires.
                    val emailIntent = Intent(Intent.ACTION_SENDTO)
                    emailIntent.data = Uri.parse("mailto:")
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(personalEmail))
                    // resolveActivity is checked first because startActivity throws
                    // ActivityNotFoundException when no app handles the intent; in that case a
                    // short toast is shown instead.
                    if (emailIntent.resolveActivity(launcherContext.context.packageManager) != null) {
                        launcherContext.context.startActivity(emailIntent)
                    } else {
                        Toast.makeText(
                            launcherContext.context,
                            launcherContext.context.resources.getString(R.string.no_app_found_email),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else if (c is ViewState.Badge.Highlighted) {
                    val phoneNumber = c.secondary
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call, so no call permission is needed.
                    val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
                    // Uses the same guard as the email case, with the phone-specific toast
                    // message.
                    if (dialIntent.resolveActivity(launcherContext.context.packageManager) != null) {
                        launcherContext.context.startActivity(dialIntent)
                    } else {
                        Toast.makeText(
                            launcherContext.context,
                            launcherContext.context.resources.getString(R.string.no_app_found_phone),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            else -> {
                Logger.instance.debug("Unsure how to handle this menu action: $c")
            }
        }
    }

    open fun handleEvent(v: TileLauncher, record: Record) {
        val event: ViewState = record.owner!!.toDomain()
        if (event is ViewState.Boxed) {
            launcherContext
        }
        handleMenuAction(v, record.owner!!.toDomain())
    }

    /**
     * Resolves the message text and the reaction_red colour from the given context rather than any
     * stored field, so it works on an instance built by any constructor.
     */
    fun showReactionMessage(context: Context, resMsgId: Int) {
        val msgBuilder = MessageBar.MessageBuilder(context)
        msgBuilder.message = context.getString(resMsgId)
        msgBuilder.color = ColorResolver.resolve(context, R.color.reaction_red)
        msgBuilder.show()
    }

    /**
     * Needs the single-argument ShippingApi constructor, the only one that sets paymentRepository.
     */
    fun submitPaymentStatus(invoice: InvoiceSummary, hasPaid: Boolean, successAction: Action, errorConsumer: Consumer<Throwable>, threadScheduler: Scheduler): Subscription {
        // The status is written onto the caller's invoice before the request, so the object keeps
        // PAID or DECLINED even if addShipping fails.
        invoice.status = if (hasPaid) InvoiceStatus.PAID else InvoiceStatus.DECLINED

        // The request runs on the io scheduler, and successAction or errorConsumer is called on
        // threadScheduler.
        val disposable = paymentRepository.addShipping(invoice)
                .subscribeOn(Schedulers.io)
                .observeOn(threadScheduler)
                .subscribe(successAction, errorConsumer)

        // The subscription is kept in compositeDisposable as well as returned, so the caller can
        // dispose of this one request or leave it to the shared buffer.
        compositeDisposable.add(disposable)

        return disposable
    }

    /**
     * Sets only collectionApi and shippingApi. paymentRepository stays unset, so
     * submitPaymentStatus cannot be used on an instance built this way.
     */
    constructor(collectionApi: CollectionApi, shippingApi: ShippingApi) {
        this.collectionApi = collectionApi
        this.shippingApi = shippingApi
    }

    /**
     * The padoq tile menu's form (MembershipUseCase): it sets the shipping API, the one of the
     * pair that is read; the padoq repository is not kept.
     */
    constructor(@Suppress("UNUSED_PARAMETER") repository: api.CalendarApi2, shippingApi: ShippingApi) {
        this.shippingApi = shippingApi
    }

    /**
     * Builds the formatter for the default locale. The pattern renders, for example, 5 March at
     * 14:30 as "05 Mar 14:30" in an English locale.
     */
    constructor(context: Context) {
        this.context = context
        localeDateFormatter = DateTimeFormatter.ofPattern("dd MMM HH:mm")
    }

    /**
     * Sets the two fields that handleMenuAction and handleEvent read; it is the only constructor
     * that sets either of them.
     */
    constructor(launcherContext: TileLauncher.LauncherContext, viewModel: TileCommunityViewModel) {
        this.launcherContext = launcherContext
        this.viewModel = viewModel
    }

    /**
     * Besides regionRepository, this form also sets compositeDisposable, but it leaves
     * paymentRepository unset.
     */
    constructor(regionRepository: RegionApi) {
        this.regionRepository = regionRepository
        compositeDisposable = BoundedBuffer(0)
    }

    constructor(paymentRepository: ShippingApi) {
        this.paymentRepository = paymentRepository
        compositeDisposable = BoundedBuffer(0)
    }

    /**
     * Only this constructor sets shapeConfig, which drawShape and drawStoredShape read.
     * drawRectangle and drawRoundedRectangle read no fields, so they work on any instance.
     */
    constructor(paint: Paint, shapeConfig: ShapeConfig) {
        this.paint = paint
        this.shapeConfig = shapeConfig
    }

    /**
     * Supplies the Android context for every activity launch in handleMenuAction and is passed to
     * each TileLauncher call.
     */
    lateinit var launcherContext: TileLauncher.LauncherContext
    lateinit var paymentRepository: ShippingApi
    /**
     * Collects each subscription made by submitPaymentStatus. It is set by the RegionApi
     * constructor and by the single ShippingApi constructor.
     */
    lateinit var compositeDisposable: BoundedBuffer
    lateinit var localeDateFormatter: DateTimeFormatter
    lateinit var shapeConfig: ShapeConfig
    lateinit var viewModel: TileCommunityViewModel
    lateinit var regionRepository: RegionApi
    lateinit var collectionApi: CollectionApi
    lateinit var shippingApi: ShippingApi
    lateinit var context: Context
    lateinit var paint: Paint
}
