/*
 * Lets a padoq's admin write, preview and post its interstitial post. The Config is read lazily
 * from the intent and handed to SynoDexViewModel through the factory built in injectComponent. The
 * view model then drives the screen through the three LiveData observed in onCreate. The companion
 * functions are entry points that those observers and listeners call back into. injectComponent
 * must run before anything reads viewModel, because the factory is lateinit.
 */
package com.cydador.android.ui.synodex

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.ViewModelProvider
import app.cards.draft.CardDraft
import app.component.AppComponent
import app.feedback.BaseActivity
import app.feedback.Debouncer
import app.persona.PersonaRepository
import app.post2.PostCatalog
import app.post2.PostQueryFactory
import app.synodex.DelayedDismissAction
import app.synodex.OnPostClickListener
import app.synodex.OnPreviewClickListener
import app.synodex.RichTagSelectionFragment
import app.synodex.SuggestionsObserver
import app.synodex.SynoDexViewModel
import app.synodex.ViewStateObserver
import app.synodex.ViewStateObserver2
import app.ui2.ViewUtils
import com.cydador.android.ui.createpost.VideoProcessor
import com.vitastudent.my.R
import com.vitastudent.my.databinding.ActivitySynodexBinding
import kotlinx.parcelize.Parcelize
import ui.clicks.setDebouncedClickListener

/**
 * A padoq's interstitial post: its admin writes it (text and rich tags), previews it and posts it.
 * Started with a Config under "arg.synodex.configuration": Draft for a new post of the padoq, Existing
 * for the padoq's post of that sub type.
 */
class SynoDexActivity : BaseActivity() {

    /**
     * Both variants expose the padoq as account and the sub type; draft() and caption() only alias
     * them.
     */
    sealed class Config : Parcelable {
        abstract val account: CardDraft
        abstract val subType: String?
        fun draft(): CardDraft = account
        fun caption(): String? = subType

        @Parcelize
        class Draft(val draft: CardDraft?, val caption: String?) : Config() {
            /**
             * A Draft built with a null draft throws whenever account, draft() or anything derived
             * from them is read.
             */
            override val account: CardDraft get() = draft!!
            override val subType: String? get() = caption
        }

        @Parcelize
        class Existing(override val account: CardDraft, override val subType: String?, val readOnly: Boolean) : Config()
    }

    /** The padoq as the screen's helpers read it: screenConfig().config().communityId, theme, flair. */
    /** The padoq view's names: the configuration of an existing padoq (its subtype, read-only). */
    object Args {
        /**
         * Builds only the Existing variant.
         */
        fun Configuration(account: CardDraft, subType: String?, readOnly: Boolean): Config = Config.Existing(account, subType, readOnly)
    }

    class ScreenConfig(private val args: Config) {
        fun config() = this
        /**
         * The padoq id is the account's author field; this and the other getters read the account
         * on each access rather than storing values.
         */
        val communityId: String get() = args.account.author
        val theme get() = args.account.palette
        val flair: String? get() = args.account.summary
        val videoConfig = Long.MAX_VALUE
    }

    /** The images of the post; no file of this screen picks them, so it holds only what the state sets. */
    class ImagesAdapter {
        /**
         * No-op defaults until something replaces them; maxItems changes only through retry.
         */
        var onRetryUpload: () -> Unit = {}
        var onRetryEdit: () -> Unit = {}
        var maxItems = 0
    }

    /**
     * Throws if the intent lacks the configuration; injectComponent is the first reader.
     */
    val args: Config by lazy { intent.getParcelableExtra<Config>("arg.synodex.configuration")!! }

    lateinit var viewModelFactory: SynoDexViewModel.ViewModelFactory

    val viewModel: SynoDexViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(SynoDexViewModel::class.java)
    }

    fun viewModel() = viewModel

    /**
     * Creates the view model as a side effect if nothing has read it yet.
     */
    fun screenConfig() = viewModel.screenConfig

    lateinit var binding: ActivitySynodexBinding

    val imagesAdapter = ImagesAdapter()

    val chipAdapter = ChipAdapter()

    /**
     * The lambdas touch binding only when they run, so the debouncer can exist before onCreate
     * sets binding; onPostSubmitted cancels it, which hides the saving view.
     */
    val progress = Debouncer(
        onTick = { ViewUtils.show(binding.savingView) },
        onCancel = { binding.savingView.visibility = android.view.View.GONE }
    )

    override fun injectComponent(coreComponent: AppComponent) {
        // The two PostCatalog instances share the repository and differ only in their second
        // argument.
        viewModelFactory = SynoDexViewModel.ViewModelFactory(
            args,
            PersonaRepository(),
            coreComponent.downloader,
            app.clock.Clock(coreComponent.workManager),
            PostQueryFactory(coreComponent.userRepository, 0),
            PostCatalog(coreComponent.userRepository, 0),
            PostCatalog(coreComponent.userRepository, 1),
            VideoProcessor(this),
            coreComponent.dispatcher
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySynodexBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.chipsView.adapter = chipAdapter
        binding.postButton.setDebouncedClickListener(listener = OnPostClickListener(this))
        binding.actionButton.setDebouncedClickListener(listener = OnPreviewClickListener(this))
        viewModel.uiState.observe(this, ViewStateObserver2(this))
        viewModel.screenAction.observe(this, ViewStateObserver(this))
        viewModel.viewState.observe(this, SuggestionsObserver(this))
    }

    fun showTags(tags: Set<String>?) {
        // A null set shows an empty field. Otherwise each tag goes through HashPrefixMapper and
        // the results are joined by single spaces, so a set of two tags gives the first mapped
        // tag, one space, then the second.
        binding.hashtagsInput.text = tags.orEmpty().joinToString(" ") { app.synodex.HashPrefixMapper(it) }
    }

    /**
     * The view model survives recreation through ViewModelProvider, and the same intent is read
     * again.
     */
    fun refresh() = recreate()

    fun closeScreen() = finish()

    companion object {
        @JvmStatic
        fun showEmptyDescriptionError(activity: SynoDexActivity) {
            activity.showErrorToast(R.string.interstitial_post_description_missing)
        }

        /**
         * The hashtags field's click: the rich tag sheet over this screen, with the padoq's categories
         * to pick from; its result comes back to SelectedTagsListener.
         */
        @JvmStatic
        fun closeScreen(activity: SynoDexActivity) {
            // Category ids come from the padoq's reminders, with null ids dropped and duplicates
            // merged by toSet.
            val state = RichTagSelectionFragment.SelectionState(
                activity.args.draft().reminders.mapNotNull { it.categoryId }.toSet(),
                activity.viewModel.selectedTagsSnapshot,
                activity.args.draft().palette
            )
            RichTagSelectionFragment().apply {
                arguments = Bundle().apply { putParcelable("arg.richtagselection.configuration", state) }
            }.show(activity.supportFragmentManager, "richtagselection")
        }

        @JvmStatic
        fun retry(activity: SynoDexActivity, count: Int) {
            // Only the images adapter's limit changes; nothing is redrawn or retried here.
            activity.imagesAdapter.maxItems = count
        }

        @JvmStatic
        fun refreshTags(activity: SynoDexActivity, tags: Set<String>) = activity.showTags(tags)

        @JvmStatic
        fun onPostSubmitted(activity: SynoDexActivity) {
            // The saving view is hidden before the delayed dismissal starts.
            activity.progress.cancel()
            DelayedDismissAction(activity).invoke()
        }
    }
}
