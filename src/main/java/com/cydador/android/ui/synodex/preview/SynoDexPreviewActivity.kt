/*
 * Shows a draft post as a preview screen. The launching intent carries a PreviewConfiguration that
 * pairs a ColorPalette with a MatchData; the activity tints its toolbar from that palette and
 * leaves rendering to an observer of PreviewViewModel state. injectComponent builds the view-model
 * factory from the app component, onCreate inflates the binding and wires the toolbar, insets and
 * state observer, and onDestroy releases the video controller. The factory must be set before
 * viewModel is first read, because the lazy delegate uses it on that first read.
 */
package com.cydador.android.ui.synodex.preview

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.ViewModelProvider
import app.category.ColorPalette
import app.component.AppComponent
import app.avatar.AvatarRepository
import app.feed.VideoPlaybackController
import app.feed.VideoPreferences
import app.feedback.BaseActivity
import app.links.LinkConfig
import app.match.MatchData
import app.persona.PersonaRepository
import app.quaralix.PreviewCloseListener
import app.quaralix.PreviewInsetsHandler
import app.quaralix.PreviewStateObserver
import app.quaralix.PreviewViewModel
import app.ui2.ViewUtils
import clock.Clock
import colors.ColorResolver
import com.vitastudent.my.databinding.ActivitySynodexPreviewBinding

/**
 * The interstitial (synodex) post as members will see it, before it is posted: the draft in a
 * PreviewConfiguration under "arg.quaralix.configuration" (the padoq's palette and the post as a
 * match card), shown with the app's settings once they load.
 */
class SynoDexPreviewActivity : BaseActivity() {

    class PreviewConfiguration(val palette: ColorPalette, val config: MatchData) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(palette.name)
            parcel.writeParcelable(config, flags)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<PreviewConfiguration> {
            /**
             * Reads the fields in the order writeToParcel wrote them. An unknown palette name
             * makes valueOf throw IllegalArgumentException, and a null field throws on the !!
             * assertion.
             */
            override fun createFromParcel(parcel: Parcel) = PreviewConfiguration(
                ColorPalette.valueOf(parcel.readString()!!),
                parcel.readParcelable(MatchData::class.java.classLoader)!!
            )

            override fun newArray(size: Int) = arrayOfNulls<PreviewConfiguration>(size)
        }
    }

    val configuration: PreviewConfiguration by lazy {
        // Read once, on first access; an intent without this extra throws NullPointerException
        // here.
        intent.getParcelableExtra<PreviewConfiguration>("arg.quaralix.configuration")!!
    }

    internal lateinit var viewModelFactory: PreviewViewModel.PreviewViewModelFactory

    /**
     * ViewModelProvider keyed on this activity returns the same instance across configuration
     * changes, so the factory only builds one when none exists yet.
     */
    internal val viewModel: PreviewViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(PreviewViewModel::class.java)
    }

    lateinit var binding: ActivitySynodexPreviewBinding

    /** Plays the post's videos in the card. */
    val payload: VideoPlaybackController by lazy { VideoPlaybackController(this, VideoPreferences(this)) }

    override fun injectComponent(coreComponent: AppComponent) {
        viewModelFactory = PreviewViewModel.PreviewViewModelFactory(
            PersonaRepository(),
            coreComponent.downloader,
            AvatarRepository(LinkConfig(), Clock(coreComponent.workManager))
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySynodexPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setBackgroundColor(ColorResolver.getColor(this, configuration.palette.colorRes()))
        binding.toolbar.setNavigationOnClickListener(PreviewCloseListener(this))
        ViewUtils.doOnApplyWindowInsets(binding.toolbar, PreviewInsetsHandler(this))
        // Observing with the activity as lifecycle owner delivers state only while the activity is
        // at least started, and drops the observer when it is destroyed.
        viewModel.state.observe(this, PreviewStateObserver(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        payload.release()
    }
}
