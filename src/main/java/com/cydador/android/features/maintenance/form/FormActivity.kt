/*
 * Hosts a paged form that is loaded by id and filled in page by page. createIntent puts a
 * PostDestination and an id into the intent, and injectComponent builds the view model factory
 * from the app component. onCreate reads the id, starts the form load through the view model's
 * page fetcher and hands the results to the form handlers. FormPagerAdapter then maps a loaded
 * Listing onto pages: an optional HTML intro, one page per item, an optional tags page and a
 * closing photo page. Closing goes through finish(), which asks for confirmation while a loaded
 * form is still unsent.
 */
package com.cydador.android.features.maintenance.form

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.i0_2
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.categoryselection.ComponentSupport
import app.component.AppComponent
import app.feedback.BaseActivity
import app.feedback.Debouncer
import app.form.ui.PollFormFragment
import app.listing.FormErrorHandler
import app.listing.FormLoadFunction
import app.listing.FormLoadedHandler
import app.listing.FormLoadingObserver
import app.listing.FormStateObserver
import app.listing.HtmlFragment
import app.listing.Listing
import app.listing.PhotoFormFragment
import app.listing.PostDestination
import app.listing.PostFormViewModel
import app.listing.StartButtonEnabledObserver
import app.listing.SubmitDialogListener
import app.color.ColorResolver
import app.links.LinkConfig
import app.post2.PostDetailsLoader
import app.post2.PostDetailsQuery
import app.ui2.SystemBars
import app.ui2.show
import app.ui3.AttachmentUploader
import app.avatar.AvatarRepository
import com.airbnb.lottie.LottieAnimationView
import com.cydador.android.domain.usecase.post.ExtTypeTemplateGenerator
import com.vitastudent.my.R
import common.Checks
import d3.g_2
import dy.e_2
import ey.a_2
import com.airbnb.lottie.SimpleColorFilter
import logging.Logger
import reactive.SourceSelector
import recipient.selection.DordaTorFragment
import clock.Clock
import paging.PageFetcher
import tx.k_2
import userops.ProfileQueryFactory
import java.util.Objects

class FormActivity : BaseActivity() {
    /**
     * Must be set by injectComponent before viewModel is first read; otherwise the lateinit access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: PostFormViewModel.PostFormViewModelFactory
    lateinit var dependency: AttachmentUploader

    /**
     * Built on first access from viewModelFactory, so this also must not be touched before
     * injection.
     */
    val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(PostFormViewModel::class.java)
    }

    /**
     * When true, finish() closes at once and skips the confirmation.
     */
    var exitConfirmed = false

    /**
     * Its callbacks show or hide the progress indicator, and it may only run while the indicator
     * is not already showing.
     */
    val formState = Debouncer(
        onTick = { setProgressVisible(true) },
        onCancel = { setProgressVisible(false) },
        canRun = { !isProgressShowing }
    )

    /**
     * Read from the intent once. It is null if the extra is missing, and onCreate then fails on
     * its non-null assertion.
     */
    val cydadorIdLazy by lazy {
        intent.getStringExtra(KEY_CYDADOR_ID)
    }

    // Builds the view model factory and the uploader from the app component.
    override fun injectComponent(component: AppComponent) {
        Checks.requireInstance(component, AppComponent::class.java)
        val errorHandler = component.getDownloader()
        val schedulers = ComponentSupport.requireRepository(errorHandler, "Cannot return null from a non-@Nullable component method")
        val postRepository = component.getUserRepository()
        Objects.requireNonNull(postRepository, "Cannot return null from a non-@Nullable component method")
        val postDetailsQuery = PostDetailsQuery(postRepository)
        val accountRepository = component.getAccountRepository()
        Objects.requireNonNull(accountRepository, "Cannot return null from a non-@Nullable component method")
        val templateRepository = component.getQuestionRepository()
        Objects.requireNonNull(templateRepository, "Cannot return null from a non-@Nullable component method")
        val generator = ExtTypeTemplateGenerator(ProfileQueryFactory(templateRepository, 0))
        val postDetailsLoader = PostDetailsLoader(accountRepository, postRepository, generator)
        val cydadorDataSource = component.getConnectivityMonitor()
        Objects.requireNonNull(cydadorDataSource, "Cannot return null from a non-@Nullable component method")
        val cydadorFetcher = PageFetcher(cydadorDataSource, 1)
        val storage = component.getDatabase()
        Objects.requireNonNull(storage, "Cannot return null from a non-@Nullable component method")
        val sourceSelector = SourceSelector(storage, 1)
        val uploader = component.getDispatcher()
        Objects.requireNonNull(uploader, "Cannot return null from a non-@Nullable component method")
        val timeSource = component.getWorkManager()
        Objects.requireNonNull(timeSource, "Cannot return null from a non-@Nullable component method")
        val clock = Clock(timeSource)
        val avatarRepository = AvatarRepository(LinkConfig(), clock)
        // Takes the component dependencies fetched and null-checked above, plus a second, separate
        // LinkConfig instance.
        viewModelFactory = PostFormViewModel.PostFormViewModelFactory(
            errorHandler,
            schedulers,
            postDetailsQuery,
            postDetailsLoader,
            cydadorFetcher,
            sourceSelector,
            uploader,
            avatarRepository,
            LinkConfig()
        )
        // dependency gets its own getDispatcher result, null-checked like the rest, instead of
        // reusing uploader.
        val injectedUploader = component.getDispatcher()
        Objects.requireNonNull(injectedUploader, "Cannot return null from a non-@Nullable component method")
        dependency = injectedUploader
    }

    companion object {
        private const val KEY_REDIRECTION_LINK = "redirection_link"
        private const val KEY_CYDADOR_ID = "cydador_id"
        /**
         * Used both as a String argument for HtmlFragment and as a Parcelable argument for
         * PollFormFragment, so each fragment reads its own type under this key.
         */
        private const val KEY_CONTENT = "content"

        /**
         * Either argument may be null, but not both: when cydadorId is null, redirectionLink is
         * asserted non-null and its url must yield an id.
         */
        @JvmStatic
        fun createIntent(context: Context, redirectionLink: PostDestination?, cydadorId: String?): Intent = Intent(context, FormActivity::class.java)
            .apply {
                putExtra(KEY_REDIRECTION_LINK, redirectionLink)
                var id: String? = cydadorId
                if (id == null) {
                    // With no cydadorId given, the id is taken as the second-to-last path segment of
                    // the link title: for "/x/42/form" it is "42". A path with fewer than two
                    // segments throws IndexOutOfBoundsException.
                    val uri = Uri.parse(redirectionLink!!.url)
                    id = uri.pathSegments[uri.pathSegments.size - 2]
                }
                putExtra(KEY_CYDADOR_ID, id)
            }
    }

    override fun finish() {
        // Closes directly if exit was confirmed, no post is in the form state, the submit already
        // happened, or nothing was loaded. Only a loaded, unsubmitted form reaches the
        // confirmation.
        if (exitConfirmed || viewModel.formState.value?.post == null || viewModel.submitState.value?.isSubmitted == true || viewModel.loadedPost == null) {
            super.finish()
        } else {
            // The quit text, the yes and no labels and a SubmitDialogListener for this activity go
            // into the g_2.a_2 builder. super.finish() is not called on this path.
            val builder = g_2.a_2(this)
            builder.b(R.string.feature_maintenance_form_quit_content)
            builder.n(R.string.feature_maintenance_confirm_no)
            val confirmBuilder = builder.l(R.string.feature_maintenance_confirm_yes)
            confirmBuilder.v = SubmitDialogListener(this)
            confirmBuilder.o()
        }
    }

    override fun onBackPressed() {
        // Steps back one page while the pager is past page 0. With no adapter set yet, the count
        // falls back to 0, the check fails and super handles back. Page 0 also falls through to
        // super.
        if (findViewById<ViewPager>(R.id.vp_qra_pager).currentItem > 0 &&
                findViewById<ViewPager>(R.id.vp_qra_pager).currentItem < findViewById<ViewPager>(R.id.vp_qra_pager).adapter?.count ?: 0) {
            findViewById<ViewPager>(R.id.vp_qra_pager).setCurrentItem(findViewById<ViewPager>(R.id.vp_qra_pager).currentItem - 1, true)

        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_form)

        SystemBars.setStatusBarColor2(this, R.color.white)

        SystemBars.setLightStatusIcons(this, -1)
        // The summary text is a format string filled with the plural community noun.
        findViewById<TextView>(R.id.tv_af_description).text = getString(R.string.feature_maintenance_form_summary_description, getString(R.string.feature_maintenance_community_noun_plural))

        findViewById<LottieAnimationView>(R.id.lav_qra_loading).apply {
            colorFilter = SimpleColorFilter(ColorResolver.getColor(this@FormActivity, R.color.palette_red))
            playAnimation()
        }.show()

        findViewById<AppCompatImageButton>(R.id.btn_qra_close).setOnClickListener {
            finish()
        }

        findViewById<AppCompatImageButton>(R.id.btn_fa_close).setOnClickListener {
            finish()
        }

        viewModel.isFormEmpty.observe(this, StartButtonEnabledObserver(this))
        viewModel.formState.observe(this, FormStateObserver(this))
        viewModel.submitState.observe(this, FormLoadingObserver(this))

        // params and draftId are stored on the view model before the load below starts and before
        // FormLoadFunction receives them.
        val redirectionLink = intent.getParcelableExtra<PostDestination>(KEY_REDIRECTION_LINK)
        val cydadorId = cydadorIdLazy
        viewModel.params = redirectionLink
        viewModel.draftId = cydadorId

        // Asserts the id is non-null, so an intent without KEY_CYDADOR_ID throws here.
        val source = viewModel.pageFetcher.load(cydadorId!!)
        val formSource = k_2(source, FormLoadFunction(viewModel, redirectionLink))
        Objects.requireNonNull(viewModel.schedulers)
        // FormErrorHandler and FormLoadedHandler get the outcome of the load. The returned handle
        // goes into viewModel.disposables.
        val disposable = e_2.f(formSource.w(a_2.c), FormErrorHandler(viewModel), FormLoadedHandler(viewModel))
        viewModel.disposables.b(disposable)
    }

    /**
     * Page layout for a Listing. Example: featured, 3 items, tags set gives 6 pages: 0 HTML, 1–3
     * items, 4 tags, 5 photo.
     */
    inner class FormPagerAdapter(manager: FragmentManager, val formData: Listing) : i0_2(manager, 1) {
        override fun getCount(): Int {
            // A featured listing adds one leading page, and non-null tags add one page after the
            // items.
            val hasHeader = if (formData.featured) { 1 } else { 0 }
            val hasTags = if (formData.tags != null) { 1 } else { 0 }
            return formData.items.size + hasHeader + hasTags + 1 // +1 for the closing page
        }

        override fun getItem(position: Int): Fragment {
            val photoOffset = if (formData.featured) { 1 } else { 0 }
            val hasTags = if (formData.tags != null) { 1 } else { 0 }
            Logger.tree.log("Get form item at position: $position")
            // A featured listing uses page 0 for its subtitle shown as HTML.
            if (position == 0 && formData.featured) {
                val content = formData.subtitle
                val itemFragment = HtmlFragment()
                val bundle = Bundle()
                bundle.putString(KEY_CONTENT, content)
                itemFragment.arguments = bundle
                return itemFragment
            } else if (formData.tags != null && position == formData.items.size + photoOffset) {
                return DordaTorFragment().apply {
                    val recConfig = DordaTorFragment.DordaTorConfig(
                        cydadorIdLazy, formData.tags
                    )
                    arguments = Bundle().apply {
                        putParcelable("arg.dordator.config", recConfig)
                    }
                }
            }
            // The last item page is items.size when featured (shifted by one) and lastIndex
            // otherwise. Both equal items.size + photoOffset - 1, so 3 items give 3 or 2.
            val lastWidgetPosition = if (formData.featured) { formData.items.size } else { formData.items.lastIndex }

            return if (photoOffset <= position && lastWidgetPosition >= position) {
                val item = formData.items[position - photoOffset]
                // Reads the same extra as cydadorIdLazy, passed to each item fragment with its
                // item.
                val cydadorId = intent.getStringExtra(KEY_CYDADOR_ID)
                PollFormFragment().apply {
                    val bundle = Bundle()
                    bundle.putParcelable(KEY_CONTENT, item)
                    bundle.putString(KEY_CYDADOR_ID, cydadorId)
                    arguments = bundle
                }
            } else if (position == formData.items.size + photoOffset + hasTags) {
                PhotoFormFragment()
            } else throw RuntimeException("Invalid view position requested $position")
        }
    }
}
