/*
 * Shows the posts of one item, given as a Holder parcel under ARG_CONFIG, in a pager whose content
 * and theme follow view-model state. injectComponent must run before the first viewModel read,
 * because it builds the FeedViewModel factory from component values and two repositories. onCreate
 * seeds postState from the parcel's payload, starts both fetches, then binds one observer per
 * state: tabs, offline, loading, load error, retry error and theme. showSnackbar shows an
 * indefinite message whose action colour follows the current palette.
 */
package com.cydador.android.ui.main.me.posts.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.feedback.BaseActivity
import app.cydador.repository.CydadorFetcher as CollectionRepository
import colors.ColorResolver
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.vitastudent.my.R
import app.model6.Holder as Model
import app.component.AppComponent
import java.util.Objects
import app.work2.WorkObserver as PostsRepository
import app.feed2.ActivityThemeObserver
import app.feed2.ConnectionErrorObserver
import app.feed2.FeedViewModel
import app.feed2.LoadErrorObserver
import app.feed2.LoadingVisibilityObserver
import app.feed2.RetryErrorObserver
import app.feed2.TabsObserver
import resources.ResourceProvider
import app.persona.PersonaRepository as SchedulerProvider
import app.category.ColorPalette

/**
 * Intent extra key for the Holder parcel; a caller must use this exact string or configLazy yields
 * null.
 */
private const val ARG_CONFIG = "arg.padoqposts.configuration"

private const val NULL_COMPONENT_METHOD = "Cannot return null from a non-@Nullable component method"

class CydadorPostsViewActivity : BaseActivity()
{
    /**
     * Null until injectComponent assigns it; viewModelLazy unwraps it with !!.
     */
    var viewModelFactory: FeedViewModel.Factory? = null

    // region //////////////////////////////// Dependency Injection ///////////////////////////////

    override fun injectComponent(component: AppComponent) {
        val context = Objects.requireNonNull(component.context, NULL_COMPONENT_METHOD)
        val resourceProvider = ResourceProvider(context, 0)
        // One SchedulerProvider goes to the view-model factory; a second, separate instance goes
        // to the posts repository.
        val schedulerProvider = SchedulerProvider()
        val errorReporter = Objects.requireNonNull(component.downloader, NULL_COMPONENT_METHOD)
        // The context is read again for the posts repository, through the same getter as
        // resourceProvider.
        val repositoryContext = Objects.requireNonNull(component.context, NULL_COMPONENT_METHOD)
        val mediaService = Objects.requireNonNull(component.dispatcher, NULL_COMPONENT_METHOD)
        val postsApi = Objects.requireNonNull(component.userRepository, NULL_COMPONENT_METHOD)
        val repositorySchedulerProvider = SchedulerProvider()
        val postsRepository = PostsRepository(repositoryContext, mediaService, postsApi, repositorySchedulerProvider)
        val collectionApi = Objects.requireNonNull(component.connectivityMonitor, NULL_COMPONENT_METHOD)
        val collectionRepository = CollectionRepository(collectionApi)
        viewModelFactory = FeedViewModel.Factory(
            resourceProvider,
            schedulerProvider,
            errorReporter,
            postsRepository,
            collectionRepository
        )
    }

    // endregion

    // region ///////////////////////////////////// ACTIVITY //////////////////////////////////////

    private val viewModelLazy = lazy {
        // Created on the first viewModel read and kept by ViewModelProvider for this activity
        // across configuration changes.
        ViewModelProvider(this, viewModelFactory!!).get(FeedViewModel::class.java)
    }

    /**
     * Every access goes through the same lazy, so the activity and its observers share one model.
     */
    val viewModel: FeedViewModel
        get() = viewModelLazy.value

    /**
     * Read once and cached; it is null when the extra is absent, and the !! in onCreate then
     * throws.
     */
    private val configLazy = lazy {
        intent.getParcelableExtra<Model>(ARG_CONFIG)
    }
    // endregion

    // region //////////////////////////////////// VIEW ///////////////////////////////////////////

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_cydador_posts_view)
        // configure view model
        viewModel.let { model ->
            model.postState.value = configLazy.value!!.payload
            // The cydador value is assigned before tabs and posts start loading.
            model.fetchPost()
            // The posts fetch is started right after the single fetch, before any observer is
            // bound.
            model.fetchPosts()
        }
        // configure view
        findViewById<Toolbar>(R.id.toolbar_appv).run {
            // Toolbar navigation finishes the activity directly.
            setNavigationOnClickListener { finish() }
        }
        findViewById<ViewPager>(R.id.vp_appv_pager).run {
            // Turns off the pager's overscroll edge effect.
            overScrollMode = View.OVER_SCROLL_NEVER
        }
        // configure view model data bindings
        viewModel.let { model ->
            model.resultState.observe(this, TabsObserver(this))
            // Each observer is bound to this activity as lifecycle owner, so updates stop once the
            // activity is destroyed.
            model.offlineState.observe(this, ConnectionErrorObserver(this))
            model.loadingState.observe(this, LoadingVisibilityObserver(this))
            model.errorState.observe(this, LoadErrorObserver(this))
            model.loadErrorState.observe(this, RetryErrorObserver(this))
            // The theme observer is bound to postState, the same state seeded at the top of
            // onCreate, so theme changes follow later updates of the cydador value.
            model.postState.observe(this, ActivityThemeObserver(this))
        }
    }

    // snack bar
    fun showSnackbar(message: String, action: () -> Unit, messageRes: Int) {
        // cydador is null until onCreate assigns it; the DEFAULT palette then supplies the action
        // colour.
        val cydador = viewModel.postState.value
        val attachments = (cydador?.palette) ?: ColorPalette.DEFAULT
        // For example, before postState is set the colour comes from ColorPalette.DEFAULT;
        // afterwards it comes from the cydador's own palette.
        val color = ColorResolver.resolve(this, attachments.colorRes())
        // The bar anchors to the root CoordinatorLayout and uses LENGTH_INDEFINITE, so it stays
        // shown until dismissed or its action is tapped.
        with(Snackbar.make(findViewById<CoordinatorLayout>(R.id.cl_appv_root), message, Snackbar.LENGTH_INDEFINITE)) {
            setTextColor(-1)
            ((view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(color)
            // The action label is read from the messageRes string resource, and the lambda runs
            // through ActionClickListener when the action is tapped.
            setAction(context.getText(messageRes), ActionClickListener(action))
            show()
        }
    }

    // endregion
}
