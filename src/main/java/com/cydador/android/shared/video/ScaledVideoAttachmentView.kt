/*
 * A video view that can show either an attachment or a local path, with its player shared through
 * a VideoPlaybackController held in viewState. bindScaled assigns that controller, sets the player
 * view's resize mode, configures the matching source and then sets the thumbnail's scale type;
 * configureLocal and configureAttachment can also be called on their own. After any of these the
 * view subscribes to the controller's debounced requests and current stream. It disposes both on
 * detach and resubscribes on reattach once a controller is set.
 */
package com.cydador.android.shared.video

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import productsummary.ProductSummaryParcel
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.k_2
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.google.android.exoplayer2.upstream.cache.g_2
import com.vitastudent.my.R
import disposables.Subscription
import app.feed.IgnoreScaledError
import app.feed.ScaledCueErrorLogger
import app.feed.ScaledCueUpdater
import app.feed.ScaledPlaybackUpdater
import app.feed.VideoIdentifier
import app.feed.VideoPlaybackController
import app.feed.VideoPreferences
import app.settings.AppSettings
import io.reactivex.rxkotlin.subscribeBy

/**
 * A video view whose resize mode and thumbnail scale type are set in [bindScaled].
 */
class ScaledVideoAttachmentView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet
) : BasicVideoView(context, attrs, 0) {

    private var titleSubscription: Subscription? = null
    private var thumbnailSubscription: Subscription? = null
    lateinit var viewState: VideoPlaybackController

    /**
     * With a recorded PlayerView that differs from playerView, the player moves here and the old
     * view is cleared; with the same view nothing changes; with none, the player is set directly.
     */
    override fun attachPlayer(player: Player?, playerView: PlayerView) {
        viewState.playerView?.let {
            if (it != playerView) {
                playerView.player = player
                it.player = null
            }
        } ?: playerView.setPlayer(player)
    }

    override fun configureLocal(path: String, player: k_2, preferences: VideoPreferences, settings: AppSettings, cache: g_2, onUpdate: (String) -> Unit) {
        super.configureLocal(path, player, preferences, settings, cache, onUpdate)

        subscribeToUpdates()
    }

    override fun configureAttachment(attachment: ProductSummaryParcel, player: k_2, preferences: VideoPreferences, settings: AppSettings, cache: g_2, onUpdate: (ProductSummaryParcel) -> Unit) {
        super.configureAttachment(attachment, player, preferences, settings, cache, onUpdate)

        subscribeToUpdates()
    }

    /**
     * Saves key and playerView on the controller so attachPlayer on any view sharing it can find
     * the current holder.
     */
    override fun onSourceSet(key: String?, playerView: PlayerView) {
        viewState.currentUrl = key
        viewState.playerView = playerView
    }

    /**
     * Durations come from the controller's map; a key with no entry, including null, yields 0.
     */
    override fun getVideoDuration(key: String?): Long {
        return viewState.durations[key] ?: 0L
    }

    override fun play() {
        // Attachments go through the shared current stream keyed by name. Without an
        // attachment name, playback starts directly.
        videoAttachment?.name?.let { viewState.currentSubject.onNext(it) } ?: startPlayback()
    }

    // Resubscribes unless both subscriptions are still active
    private fun subscribeToUpdates() {
        // isDisposed != false is true for a null subscription as well as a disposed one.
        if (titleSubscription?.isDisposed != false || thumbnailSubscription?.isDisposed != false) {
            titleSubscription = viewState.debouncedRequests.subscribeBy(onError = ScaledCueErrorLogger(this), onNext = ScaledCueUpdater(this))
            thumbnailSubscription = viewState.currentStream.subscribeBy(onError = IgnoreScaledError, onNext = ScaledPlaybackUpdater(this))
        }
    }

    fun bindScaled(
            videoKey: VideoIdentifier,
            viewState: VideoPlaybackController,
            resizeMode: Int,
            scaleType: ImageView.ScaleType,
            appSettings: AppSettings,
            updateMethod: (ProductSummaryParcel) -> Unit,
            muteMethod: (String) -> Unit
    ) {
        // Assigned first because the subscribeToUpdates calls below read viewState.
        this.viewState = viewState
        findViewById<SimpleExoPlayerView>(R.id.pv_bvv_video).resizeMode = resizeMode
        if (videoKey is VideoIdentifier.AttachmentIdentifier) {
            // Calls the superclass directly, so this class's configureAttachment override is
            // bypassed and the subscription is made on the next line instead.
            super.configureAttachment(videoKey.attachment, viewState.player, viewState.preferences, appSettings, viewState.cache, updateMethod)
            subscribeToUpdates()
        } else {
            // Any other identifier is treated as a local path; a null key throws here.
            super.configureLocal(videoKey.key!!, viewState.player, viewState.preferences, appSettings, viewState.cache, muteMethod)
            subscribeToUpdates()
        }
        findViewById<ImageView>(R.id.iv_bvv_thumbnail).scaleType = scaleType
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The check avoids reading the lateinit controller before bindScaled or an outside
        // assignment sets it, which would throw.
        if (this::viewState.isInitialized) subscribeToUpdates()
    }

    override fun onDetachedFromWindow() {
        titleSubscription?.dispose()
        thumbnailSubscription?.dispose()
        super.onDetachedFromWindow()
    }

    override fun getPlayIconRes() = R.drawable.ic_video_control_full_screen_enter

}
