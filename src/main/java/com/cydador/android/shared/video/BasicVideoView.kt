/*
 * Plays one video inside a reusable frame with a small settings panel. configure, configureLocal
 * or configureAttachment bind a player, preferences, settings and cache, reset the progress, play
 * and error indicators, and load a thumbnail; a tap on the play button or thumbnail then runs
 * startPlayback. startPlayback streams the attachment's sku as HLS through a cache-backed data
 * source, or, when no attachment is set, opens the local path as a file or content URI. Once the
 * error panel is shown it stays up until the next configure, and taps only replay its animation.
 * Sound starts from the saved sound preference, falling back to settings.searchSettings.strict.
 */
package com.cydador.android.shared.video

import android.content.ContentResolver
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.SwitchCompat
import app.settings.AppSettings
import com.bumptech.glide.load.engine.GlideException
import com.google.android.exoplayer2.h_2
import com.google.android.exoplayer2.k_2
import com.google.android.exoplayer2.upstream.ContentDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.g_2
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.cydador.android.core.glide.AppRequestBuilder
import com.vitastudent.my.R
import app.calendar.AppHelpers
import app.model6.GlideHolder
import kotlinx.android.synthetic.main.layout_basic_video_view.view.*
import logging.Logger
import productsummary.ProductSummaryParcel
import app.feed.DataSourceFactoryProvider
import app.feed.VideoLoadErrorListener
import app.feed.VideoPreferences
import app.ui2.isVisible
import app.ui2.setVisible

/**
 * Basic video player view with a compact settings interface, meant to be embedded in list items.
 * Subclasses attach the player to its view and provide the full screen button icon.
 */
abstract class BasicVideoView : FrameLayout {
    /**
     * Chosen over localVideo in startPlayback whenever non-null; configureLocal sets it back to
     * null so the local branch runs.
     */
    var videoAttachment: ProductSummaryParcel? = null
    /**
     * Read by startPlayback only when videoAttachment is null.
     */
    var localVideo: String? = null
    /**
     * Stays null until configure runs; startPlayback throws IllegalStateException if it is still
     * null.
     */
    private var player: k_2? = null

    /**
     * Like preferences and cacheDataSourceFactory, set only in configure, so reading it before
     * configure throws UninitializedPropertyAccessException.
     */
    private lateinit var settings: AppSettings

    private lateinit var preferences: VideoPreferences
    private lateinit var cacheDataSourceFactory: CacheDataSourceFactory
    /**
     * Handed to the player in startPlayback; on playback state 3 it hides the thumbnail container
     * through setReady(false), and every other state is ignored.
     */
    val thumbPlayerStateListener: h_2.a_2 = object : h_2.a_2 {
        override fun j(playWhenReady: Boolean, playbackState: Int) {
            when(playbackState) {
                3       -> setReady(false)
            }
        }
    }

    /**
     * Uses the package name as the user agent; configure wraps it in a cache-backed factory, which
     * is the one HLS playback reads through.
     */
    private val dataSourceFactory: DefaultDataSourceFactory = DefaultDataSourceFactory(context, context.packageName, com.google.android.exoplayer2.upstream.DefaultBandwidthMeter())
    val thumbnailContainer: FrameLayout
    val errorContainer: FrameLayout

    /**
     * Looked up inside the player view rather than in this frame, and its click handler is
     * replaced on each setupSound call.
     */
    private val soundButton: AppCompatImageButton
    private val fullScreenButton: AppCompatImageButton

    /**
     * Writes the autoplay switch state straight into the preferences under the
     * "video.preferences.autoplay" key.
     */
    class AutoplayCheckListener(private val videoPreferences: VideoPreferences) : CompoundButton.OnCheckedChangeListener
    {
        override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean)
        {
            videoPreferences.preferences.edit().putBoolean("video.preferences.autoplay", isChecked).apply()
        }
    }

    /**
     * Stores the sound switch state under "video.preferences.soundon"; the sound button on the
     * player does not go through this listener.
     */
    class SoundCheckListener(private val videoPreferences: VideoPreferences, appSettings: AppSettings) : CompoundButton.OnCheckedChangeListener
    {
        override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean)
        {
            val soundOnPreference: Boolean? = isChecked

            val editor =
                if (soundOnPreference == null)
                {
                    videoPreferences.preferences.edit().remove("video.preferences.soundon")
                }
                else
                {
                    videoPreferences.preferences.edit().putBoolean("video.preferences.soundon", soundOnPreference)
                }

            editor.apply()
        }
    }

    /**
     * Passes DEFAULT_FLAG (0) as defStyleAttr, so no default style attribute is applied.
     */
    constructor(context: Context, set: AttributeSet?) : this(context, set, DEFAULT_FLAG)
    {
    }

    /**
     * Inflates into itself and registers listeners that capture this during construction, before a
     * subclass's own properties are initialised.
     */
    @Suppress("LeakingThis")
    constructor(context: Context, set: AttributeSet?, defStyleAttr: Int) : super(context, set, defStyleAttr)
    {
        // Must come first: the lookups below and the synthetic view properties only resolve once
        // the layout has been inflated into this frame.
        View.inflate(context, R.layout.layout_basic_video_view, this)

        thumbnailContainer = findViewById(R.id.fl_bvv_thumb_container)
        errorContainer = findViewById(R.id.fl_bvv_error_container)

        // The sound and settings buttons live inside the player view, so they are looked up there;
        // the full-screen button is looked up across the whole frame.
        val playerButtons = pv_bvv_video

        soundButton = playerButtons.findViewById(R.id.ib_lvc_sound)

        val settingsButton = playerButtons.findViewById<AppCompatImageButton>(R.id.iv_lvc_settings)
        fullScreenButton = findViewById<AppCompatImageButton>(R.id.ib_lvc_full_screen)

        // Toggles the settings panel between visible and GONE on each tap.
        settingsButton.setOnClickListener {
            if (lvs_bvv_settings.isVisible())
                lvs_bvv_settings.visibility = View.GONE
            else
                lvs_bvv_settings.setVisible()
        }

        // Inline play button and thumbnail view
        iv_bvv_play.setOnClickListener { play() }
        // The play button and the thumbnail both start playback, so a tap anywhere on the idle
        // preview begins the video.
        iv_bvv_thumbnail.setOnClickListener { play() }

        // Hide settings screen on UI hide
        pv_bvv_video.setControllerVisibilityListener(
            object : com.google.android.exoplayer2.ui.a_2.d_2
            {
                // When the controller is hidden, an open settings panel is closed too, so the
                // panel does not stay up on its own.
                override fun a(controllerVisibility: Int)
                {
                    if (controllerVisibility == View.GONE && lvs_bvv_settings.isVisible())
                    {
                        lvs_bvv_settings.visibility = View.GONE
                    }
                }
            }
        )

        // Keeps the controller from appearing by itself while playback state changes.
        pv_bvv_video.setControllerAutoShow(false)

        AppHelpers.tintDrawableRes(mpb_bvv_progress.indeterminateDrawable, context, R.color.white)
    }

    /**
     * Sets up sound interface based on saved preferences or app settings if not set.
     */
    private fun setupSound(player: k_2)
    {
        // The saved preference wins; only when it is null is searchSettings.strict used, inverted.
        // With no preference and strict true, soundMuted is false and 1.0 is passed; with a saved
        // false, 0 is passed.
        val soundMuted =
            if (preferences.getSoundOnPreference() != null)
            {
                !preferences.getSoundOnPreference()!!
            }
            else
            {
                !settings.searchSettings.strict
            }

        player.F(if (soundMuted) 0f else 1.0f)

        // Computed from the same rule as soundMuted, but not inverted, so the icon matches the
        // chosen level: sound-on for 1.0, sound-off for 0.
        val soundState =
            if (preferences.getSoundOnPreference() != null)
            {
                preferences.getSoundOnPreference()!!
            }
            else
            {
                settings.searchSettings.strict
            }

        if (soundState)
        {
            soundButton.setImageResource(R.drawable.ic_video_control_sound_on)
        }
        else
        {
            soundButton.setImageResource(R.drawable.ic_video_control_sound_off)
        }

        // Toggles by comparing m with exactly 1: at 1 it switches to 0, and any other value
        // switches to 1. The saved preference is not changed, so the next setupSound restores it.
        soundButton.setOnClickListener {
            if (player.m == 1f)
            {
                soundButton.setImageResource(R.drawable.ic_video_control_sound_off)
                player.F(0f)
            }
            else
            {
                soundButton.setImageResource(R.drawable.ic_video_control_sound_on)
                player.F(1f)
            }
        }
    }

    /**
     * Icon shown on the full screen button
     */
    @DrawableRes
    abstract fun getPlayIconRes(): Int

    /**
     * Called with the player and its view before playback starts
     */
    abstract fun attachPlayer(player: com.google.android.exoplayer2.Player?, view: com.google.android.exoplayer2.ui.PlayerView)

    /**
     * Position to start playback from; zero or less starts from the beginning
     */
    abstract fun getVideoDuration(source: String?): Long

    /**
     * Called before the attachment's video source is prepared
     */
    open fun onSourceSet(source: String?, view: com.google.android.exoplayer2.ui.PlayerView)
    {
    }

    /**
     * Must run before startPlayback, because it sets the player and the lateinit fields that
     * playback reads. It also resets the progress, play and error indicators so a reused view
     * starts from the idle state.
     */
    fun configure(prefs: k_2, appPreferences: VideoPreferences,
                  appSettings: AppSettings, cache: g_2, onClick: () -> Unit)
    {
        player = prefs
        preferences = appPreferences
        settings = appSettings

        // Wraps the plain network factory so HLS segments are read through the given cache.
        cacheDataSourceFactory = CacheDataSourceFactory(cache, dataSourceFactory)

        // Replaced on every call, so the full-screen button reports the item bound by the latest
        // configure.
        fullScreenButton.setOnClickListener(ClickInvokeListener(onClick))
        fullScreenButton.setImageResource(getPlayIconRes())

        mpb_bvv_progress.visibility = View.GONE
        iv_bvv_play.setVisible()

        errorContainer.visibility = View.GONE

        // The listener is cleared before isChecked is set, so this programmatic change does not
        // write back into the preferences; the real listener is attached only afterwards.
        lvs_bvv_settings.findViewById<SwitchCompat>(R.id.s_lvs_autoplay).also {
            it.setOnCheckedChangeListener(null)
            it.isChecked = appPreferences.isAutoplayEnabled
            it.setOnCheckedChangeListener(AutoplayCheckListener(appPreferences))
        }

        lvs_bvv_settings.findViewById<SwitchCompat>(R.id.s_lvs_sound).also {
            it.setOnCheckedChangeListener(null)
            // Uses the same fallback as setupSound, a null preference showing
            // searchSettings.strict, so the switch and the initial sound level agree.
            it.isChecked = appPreferences.getSoundOnPreference() ?: appSettings.searchSettings.strict
            it.setOnCheckedChangeListener(SoundCheckListener(appPreferences, appSettings))
        }
    }

    /**
     * Clearing videoAttachment makes startPlayback take the local-file branch for this view.
     */
    open fun configureLocal(localVideo: String, prefs: k_2, appPreferences: VideoPreferences,
                            appSettings: AppSettings, cache: g_2, callback: (String) -> Unit)
    {
        this.localVideo = localVideo
        this.videoAttachment = null
        configure(prefs, appPreferences, appSettings, cache, LocalVideoCallback(callback, localVideo))

        // Get thumbnail
        val thumbnailRequest = GlideHolder.with(this).f() as AppRequestBuilder<Drawable>

        // Sets the local video as the request's model
        thumbnailRequest.load(localVideo)

        // The override that receives the Drawable shows the thumbnail; both overrides return false
        // and leave the load to finish normally. Unlike the attachment path, a failed load here
        // does not hide the thumbnail.
        thumbnailRequest.W(object : v4.e_2<Drawable>
            {
                override fun c(e: GlideException?, model: Any?, target: com.bumptech.glide.request.target.Target<Drawable>?, isFirstResource: Boolean) = false

                override fun f(resource: Drawable?, model: Any?, target: com.bumptech.glide.request.target.Target<Drawable>?, dataSource: com.bumptech.glide.load.DataSource?, isFirstResource: Boolean): Boolean
                {
                    iv_bvv_thumbnail.setVisible()

                    return false
                }
            }).N(iv_bvv_thumbnail)
    }

    /**
     * Sets videoAttachment but leaves localVideo alone; this has no effect on playback, because
     * startPlayback prefers the attachment.
     */
    open fun configureAttachment(attachment: ProductSummaryParcel, prefs: k_2, appPreferences: VideoPreferences,
                                 appSettings: AppSettings, cache: g_2, callback: (ProductSummaryParcel) -> Unit)
    {
        Logger.debug("Configuring view (${this.hashCode()}) with video: $attachment")

        this@BasicVideoView.videoAttachment = attachment

        configure(prefs, appPreferences, appSettings, cache, VideoAttachmentCallback(callback, attachment))

        // Without an sku there is nothing to stream. A non-variable attachment shows the
        // processing animation and a variable one shows the generic error, and no thumbnail is
        // loaded. The visible error panel then makes later taps only replay the animation.
        if(attachment.sku == null)
        {
            if(!attachment.variable)
            {
                showError("lottieanimations/video_processing.json", R.string.video_error_processing, R.color.video_processing)
            }
            else
            {
                showUnknownError()
            }

            return
        }

        // Get thumbnail
        GlideHolder.with(this).y(attachment.priceText).W(object : v4.e_2<Drawable>
        {
            override fun c(e: GlideException?, model: Any?, target: com.bumptech.glide.request.target.Target<Drawable>?, isFirstResource: Boolean): Boolean
            {
                iv_bvv_thumbnail.visibility = View.GONE

                return false
            }

            override fun f(resource: Drawable?, model: Any?, target: com.bumptech.glide.request.target.Target<Drawable>?, dataSource: com.bumptech.glide.load.DataSource?, isFirstResource: Boolean): Boolean
            {
                iv_bvv_thumbnail.setVisible()

                return false
            }
        }).N(iv_bvv_thumbnail)
    }

    open fun play()
    {
        startPlayback()
    }

    fun startPlayback()
    {
        // Error state takes precedence: while the error panel is up, a tap only replays its
        // animation and never reaches the player.
        if(errorContainer.isVisible())
        {
            Logger.debug("(${this.hashCode()})${"Error container is visible: Resuming"}")

            playErrorAnimation()

            return
        }

        // The local copy is non-null, so the lambdas below use it without further checks.
        val player = player ?: throw IllegalStateException("Cannot play videoAttachment without valid exoplayer")

        player.b.g(thumbPlayerStateListener)

        setupSound(player)

        // If the attachment has no sku, return@also still yields the non-null attachment, so the
        // elvis branch is skipped and nothing plays.
        videoAttachment?.also {
            if (it.sku == null)
                return@also

            attachPlayer(player, pv_bvv_video)

            // Shows the loading spinner in place of the play button; thumbPlayerStateListener
            // later hides the thumbnail container.
            mpb_bvv_progress.setVisible()
            iv_bvv_play.visibility = View.GONE

            onSourceSet(it.name, pv_bvv_video)

            Logger.debug("Playing video in view (${this.hashCode()}) : $it")

            // Start position from the subclass, per its contract; values of zero or less mean
            // start from the beginning.
            val duration = getVideoDuration(it.name)
            // Builds an HLS source from the sku URI that reads through the cache.
            // DefaultLoadErrorHandlingPolicy(3) sets the minimum number of retries for failed
            // loads, and load errors are reported to VideoLoadErrorListener with this view and
            // attachment.
            val hlsMediaSource =
                com.google.android.exoplayer2.source.hls.e_2(
                    Uri.parse(it.sku), com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory(cacheDataSourceFactory),
                    a7.d_2.a, com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy(3),
                    3, Handler(), VideoLoadErrorListener(this, it),
                    com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser(), false, null
                )

            // Example: a duration of 5000 passes false here and then calls i(5000); a duration of
            // 0 passes true and skips the i call.
            player.b.c(hlsMediaSource, duration <= 0, true)

            if (duration > 0)
                player.b.i(duration)

            player.b.k(true)
        } ?: localVideo.let { video ->
            attachPlayer(player, pv_bvv_video)

            mpb_bvv_progress.setVisible()
            iv_bvv_play.visibility = View.GONE

            val uri = Uri.parse(video)
            // Starts at offset 0 with length -1, which in ExoPlayer means the length is not set,
            // so the whole resource is read.
            val dataSpec = com.google.android.exoplayer2.upstream.DataSpec(uri, 0, -1, null, 0)

            val dataSource: com.google.android.exoplayer2.upstream.c_2? = 
                if(uri.scheme != ContentResolver.SCHEME_CONTENT)
                {
                    val fileDataSource = FileDataSource()

                    try
                    {
                        fileDataSource.open(dataSpec)

                        com.google.android.exoplayer2.upstream.c_2.of(fileDataSource)
                    }
                    catch (e: FileDataSource.FileDataSourceException)
                    {
                        Logger.error(e, "Failed to open file")

                        null
                    }
                }
                else
                {
                    val contentDataSource = ContentDataSource(context)

                    try
                    {
                        contentDataSource.open(dataSpec)

                        com.google.android.exoplayer2.upstream.c_2.of(contentDataSource)
                    }
                    catch (e: ContentDataSource.ContentDataSourceException)
                    {
                        Logger.error(e, "Failed to open content")

                        null
                    }
                }
                
            // An open failure has already been logged; the error panel is shown instead of
            // playing, and later taps only replay its animation.
            if(dataSource == null)
            {
                showUnknownError()
            }
            else
            {
                // DefaultExtractorsFactory picks the extractor from the opened data rather than
                // from the file extension.
                val mediaSource = com.google.android.exoplayer2.source.d_2(dataSource.b(), DataSourceFactoryProvider(dataSource), com.google.android.exoplayer2.extractor.DefaultExtractorsFactory(), -1, null, null, null, 1048576, null)
                
                // Unlike the attachment branch, the second argument is always true and i is never
                // called, so getVideoDuration is not consulted for local videos.
                player.b.c(mediaSource, true, true)
                player.b.k(true)
            }
        }
    }

    fun playErrorAnimation()
    {
        // Replays the animation that is already set, without changing its text or colour.
        lav_bvv_error.playAnimation()
    }

    /**
     * Sets the Lottie animation from an asset path, along with the message and the background
     * colour, then shows the container. The container stays visible until the next configure hides
     * it, which is what startPlayback's check relies on.
     */
    fun showError(animationPath: String, textRes: Int, colorRes: Int)
    {
        lav_bvv_error.setAnimation(animationPath)
        tv_bvv_error_text.text = context.getString(textRes)
        lav_bvv_error.setBackgroundColor(b0.b_2.b(context, colorRes))
        lav_bvv_error.playAnimation()
        fl_bvv_error_container.setVisible()
    }

    /**
     * With true it restores the idle preview: the spinner is hidden and the play button and
     * thumbnail are shown. With false it only hides the thumbnail container, leaving the spinner
     * state as it is.
     */
    fun setReady(ready: Boolean = true)
    {
        if (ready)
        {
            mpb_bvv_progress.visibility = View.GONE
            iv_bvv_play.setVisible()
            fl_bvv_thumb_container.setVisible()
        }
        else
        {
            fl_bvv_thumb_container.visibility = View.GONE
        }
    }

    fun showUnknownError()
    {
        showError("lottieanimations/video_error.json", R.string.video_error_unknown, R.color.video_error)
    }

    /**
     * The child view with the given id; subclasses may keep the lookups.
     */
    open fun findViewCached(id: Int): View? = findViewById(id)

    companion object
    {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Gives empty bodies to these four methods, so a subclass can override just the ones it uses.
     */
    abstract class MediaEventAdapter : com.google.android.exoplayer2.source.g_2
    {
        override fun a(trackType: Int, trackFormat: com.google.android.exoplayer2.Format?, trackSelectionReason: Int, trackSelectionData: Any?, startTimeUs: Long)
        {
        }

        override fun d(dataSpec: com.google.android.exoplayer2.upstream.DataSpec?, dataType: Int, trackType: Int, trackFormat: com.google.android.exoplayer2.Format?, trackSelectionReason: Int, trackSelectionData: Any?, mediaStartTimeUs: Long, mediaEndTimeUs: Long, elapsedRealtimeMs: Long, loadDurationMs: Long, bytesLoaded: Long)
        {
        }

        override fun b(dataSpec: com.google.android.exoplayer2.upstream.DataSpec?, dataType: Int, trackType: Int, trackFormat: com.google.android.exoplayer2.Format?, trackSelectionReason: Int, trackSelectionData: Any?, mediaStartTimeUs: Long, mediaEndTimeUs: Long, elapsedRealtimeMs: Long, loadDurationMs: Long, bytesLoaded: Long)
        {
        }

        override fun e(dataSpec: com.google.android.exoplayer2.upstream.DataSpec?, dataType: Int, trackType: Int, trackFormat: com.google.android.exoplayer2.Format?, trackSelectionReason: Int, trackSelectionData: Any?, mediaStartTimeUs: Long, mediaEndTimeUs: Long, elapsedRealtimeMs: Long)
        {
        }
    }

    /**
     * Binds the path when configure runs, so the zero-argument full-screen click can pass it to
     * the caller's callback.
     */
    class LocalVideoCallback(private val callback: (String) -> Unit, private val localVideo: String) : () -> Unit
    {
        override fun invoke()
        { callback(localVideo) }
    }

    /**
     * Binds the attachment when configure runs, so the zero-argument click can report which item
     * it belongs to.
     */
    class VideoAttachmentCallback(private val callback: (ProductSummaryParcel) -> Unit, private val attachment: ProductSummaryParcel) : () -> Unit
    {
        override fun invoke()
        { callback(attachment) }
    }

    /**
     * Adapts a plain function to a click listener; the clicked view is ignored.
     */
    class ClickInvokeListener(private val callback: () -> Unit) : View.OnClickListener
    {
        override fun onClick(view: View)
        { callback() }
    }
}
