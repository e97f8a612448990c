/*
 * Plays a video in a full-screen activity. injectComponent builds the VideoViewModel factory from
 * a PersonaRepository, the component's downloader and an AvatarRepository wired with a LinkConfig
 * and a Clock over the component's workManager. onCreate then builds the player, keeps the screen
 * on and observes the view model's configuration through FullscreenObserver. The factory must be
 * set before onCreate first reads viewModel, and player exists from onCreate until onDestroy
 * releases it. createIntent packs the attachment and optional playback state as extras.
 */
package com.cydador.android.shared.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import productsummary.ProductSummaryParcel
import avatar.AvatarRepository
import app.feedback.BaseActivity
import com.google.android.exoplayer2.k_2
import com.vitastudent.my.R
import app.component.AppComponent
import dagger.internal.Preconditions
import app.feed.FullscreenObserver
import app.feed.PlaybackKey
import app.feed.VideoViewModel
import app.links.LinkConfig
import persona.PersonaRepository
import com.google.android.exoplayer2.DefaultLoadControl
import player.DefaultRenderersFactory
import clock.Clock
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import java.util.Objects

class FullScreenVideoActivity : BaseActivity() {

    /**
     * Set only in injectComponent; reading viewModel before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModelFactory: VideoViewModel.VideoViewModelFactory

    lateinit var player: k_2

    /**
     * These are Lazy objects, not delegated properties, so callers read .value; each extra is read
     * from the intent on first access and is null if absent.
     */
    val videoAttachment = lazy {
        intent.getParcelableExtra<ProductSummaryParcel>("videoAttachment")
    }

    val videoState = lazy {
        intent.getParcelableExtra<PlaybackKey>("video_state")
    }

    val videoUri = lazy {
        intent.getStringExtra("video_uri")
    }

    /**
     * Created on first access and scoped to this activity by ViewModelProvider, so the same
     * VideoViewModel survives configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[VideoViewModel::class.java]
    }

    override fun injectComponent(component: AppComponent) {
        Preconditions.checkBuilderRequirement(component, AppComponent::class.java)
        val personaRepository = PersonaRepository()
        val dataSource = component.downloader
        // Throws NullPointerException with this message if the component returns null, rather than
        // passing null into the factory.
        Objects.requireNonNull(dataSource, "Cannot return null from a non-@Nullable component method")
        val mappers = LinkConfig()
        val apiService = component.workManager
        Objects.requireNonNull(apiService, "Cannot return null from a non-@Nullable component method")
        val clock = Clock(apiService)
        val avatarRepository = AvatarRepository(mappers, clock)
        viewModelFactory = VideoViewModel.VideoViewModelFactory(personaRepository, dataSource, avatarRepository)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_screen_video)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        val trackSelector = DefaultTrackSelector()
        val renderersFactory = DefaultRenderersFactory(this@FullScreenVideoActivity)
        val loadControl = DefaultLoadControl()

        // Assigned here because onPause and onDestroy call into player and would throw if onCreate
        // had not run.
        player = k_2(renderersFactory, trackSelector, loadControl)

        viewModel.configuration.observe(this,
                FullscreenObserver(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }

    override fun onPause() {
        super.onPause()
        player.k(false)
    }

    companion object {

        fun createIntent(context: Context, videoAttachment: ProductSummaryParcel?,
                         videoState: PlaybackKey? = null): Intent {
            return Intent(context, FullScreenVideoActivity::class.java)
                    .putExtra("videoAttachment", videoAttachment)
                    .putExtra("video_state", videoState)
        }

    }

}
