/*
 * A list item video view whose player state lives in a VideoPlaybackController shared through
 * viewState. Configuring an attachment subscribes the view to the controller's debounced requests
 * and current stream; detaching disposes both and reattaching resubscribes. viewState must be
 * assigned before configureAttachment, attachPlayer or play, since they read it.
 */
package com.cydador.android.shared.video

import android.content.Context
import android.util.AttributeSet
import productsummary.ProductSummaryParcel
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.k_2
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.cache.g_2
import com.vitastudent.my.R
import disposables.Subscription
import app.feed.CueErrorLogger
import app.feed.CueStateUpdater
import app.feed.IgnoreErrorAction
import app.feed.ListPlaybackStateHandler
import app.feed.SizedVideoView
import app.feed.VideoPlaybackController
import app.feed.VideoPreferences
import app.settings.AppSettings
import io.reactivex.rxkotlin.subscribeBy

class ListVideoAttachmentView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet
) : SizedVideoView(context, attrs, 0) {

    private var thumbnailSubscription: Subscription? = null
    lateinit var viewState: VideoPlaybackController
    private var titleSubscription: Subscription? = null

    /**
     * Moves the shared player to this view: if the controller recorded another PlayerView, the
     * player is set here and cleared there; if it recorded this one, nothing changes; if none, the
     * player is simply set.
     */
    override fun attachPlayer(player: Player?, playerView: PlayerView) {
        viewState.playerView?.let {
            if (it != playerView) {
                playerView.player = player
                it.player = null
            }
        } ?: playerView.setPlayer(player)
    }

    override fun configureAttachment(attachment: ProductSummaryParcel, player: k_2, preferences: VideoPreferences, settings: AppSettings, cache: g_2, onUpdate: (ProductSummaryParcel) -> Unit) {
        super.configureAttachment(attachment, player, preferences, settings, cache, onUpdate)

        subscribeToViewState()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only resubscribe if an attachment was configured before.
        if (titleSubscription != null) subscribeToViewState()
    }

    override fun onDetachedFromWindow() {
        // Disposing leaves the fields non-null, which is how onAttachedToWindow tells that an
        // attachment was configured.
        titleSubscription?.dispose()
        thumbnailSubscription?.dispose()
        super.onDetachedFromWindow()
    }

    private fun subscribeToViewState() {
        // Resubscribe unless both subscriptions are still active
        if (titleSubscription?.isDisposed != false || thumbnailSubscription?.isDisposed != false) {
            // A null subscription counts as inactive just like a disposed one, so if either is
            // inactive, both are replaced.
            titleSubscription = viewState.debouncedRequests.subscribeBy(onError = CueErrorLogger(this), onNext = CueStateUpdater(this))
            thumbnailSubscription = viewState.currentStream.subscribeBy(onError = IgnoreErrorAction, onNext = ListPlaybackStateHandler(this))
        }
    }

    override fun onSourceSet(key: String?, playerView: PlayerView) {
        // Records which key and PlayerView hold the player, so a later attachPlayer on another
        // view can take it over.
        viewState.currentUrl = key
        viewState.playerView = playerView
    }

    override fun getVideoDuration(key: String?): Long {
        return viewState.durations[key] ?: 0L
    }

    override fun play() {
        // Emits the attachment's name, or an empty string when the name is null, on the shared
        // subject; throws if no attachment was configured.
        viewState.currentSubject.onNext(videoAttachment!!.name.orEmpty())
    }

    override fun getPlayIconRes() = R.drawable.ic_video_control_full_screen_enter

}
