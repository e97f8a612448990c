/*
 * Observes the view model's retrieval state and applies each change to the activity's views in one
 * pass. On Success the work runs in a fixed order: the activity palette is settled first because
 * the header, avatar, progress bar and tabs all read it. Next, flags from cydador.roles and
 * viewModel.getMembers() decide the menu, search, booking and avatar, and one content fragment is
 * added. Last, either post tabs or a carousel are set up. State kept between calls lives in
 * tabSelectionListener here and in activity.categoryAdapter, so repeated Success values update
 * listeners and adapters rather than adding new ones.
 */
package app.cydador.navigation

import android.graphics.Color.WHITE
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.children
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL
import ui.clicks.setDebouncedClickListener
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import com.cydador.android.ui.cydador.view.CydadorViewActivity
import com.cydador.android.ui.cydador.view.CydadorViewViewModel
import com.cydador.android.ui.cydador.view.CydadorViewViewModel.CydadorRetrievalState.Empty
import com.cydador.android.ui.cydador.view.CydadorViewViewModel.CydadorRetrievalState.Loading
import com.cydador.android.ui.cydador.view.CydadorViewViewModel.CydadorRetrievalState.Offline
import com.cydador.android.ui.cydador.view.CydadorViewViewModel.CydadorRetrievalState.Success
import com.vitastudent.my.R
import app.recycler.SpacingDecoration
import drawables.tint
import app.model6.GlideHolder
import listing.arrangeItems
import forms.GroupOption
import app.posts3.CydadorPostsFragment
import tags.extractCategory
import theme.Palette
import app.cydador.tilemenu.CydadorTileMenuFragment
import app.ui2.setGradientBackground
import app.ui2.setMargins
import app.ui2.setVisible
import app.ui2.show

/**
 * Redraws the cydador screen for each retrieval state. Success repaints the header, menu, content
 * fragment and tabs or carousel. Empty and Offline show a message, and Loading only toggles the
 * indicator.
 */
class CydadorViewStateObserver(
    private val activity: CydadorViewActivity
) : Observer<CydadorViewViewModel.CydadorRetrievalState> {

    /**
     * The listener attached by the last tab rebuild, kept so the next rebuild can detach it before
     * adding its own; null until tabs are first built, and unchanged when the titles match the
     * current tabs.
     */
    private var tabSelectionListener: TabSelectionListener? = null

    override fun onChanged(value: CydadorViewViewModel.CydadorRetrievalState) {
        // Set before the branch so every state hides the indicator except Loading; Loading and any
        // state not matched below change nothing else.
        activity.binding.loadingIndicator.setVisible(value == Loading)
        when (value) {
            is Success -> {
                val cydador = value.cydador
                // Header title; the toolbar title is set separately by the menu branches below.
                activity.binding.titleText.text = cydador.title
                // A cydador without its own palette keeps the activity's current palette, so the
                // colours below always have a value.
                activity.palette = cydador.palette ?: activity.palette
                activity.binding.collapsingToolbar.setGradientBackground(activity.palette.gradient())
                // All four avatar colours and the spinner below use the same palette colour
                // resource, read after the fallback above.
                activity.binding.avatarView.setLoadingProgressBarColorRes(activity.palette.colorRes())
                activity.binding.avatarView.setNameAbbreviationColorRes(activity.palette.colorRes())
                activity.binding.avatarView.setIconTintColorRes(activity.palette.colorRes())
                activity.binding.avatarView.setIconBorderColorRes(activity.palette.colorRes())
                // SRC_IN keeps the shape of the indeterminate drawable but replaces its colour
                // with the palette colour.
                activity.binding.progressBar
                    .indeterminateDrawable
                    .setColorFilter(
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            ContextCompat.getColor(activity, activity.palette.colorRes()),
                            BlendModeCompat.SRC_IN
                        )
                    )
                // Only the RED palette changes the header background; for other palettes it is
                // left as it was.
                if (activity.palette == Palette.RED)
                    activity.binding.headerBackground.background.tint(WHITE)
                // This passes the cydador's own palette, which may be null, not the fallback chosen
                // above.
                activity.binding.themedHeader.applyPalette(cydador.palette)
                activity.binding.headerContent.show()
                // Loads the avatar URL into the header image; the URL is null when the cydador has
                // no avatar.
                GlideHolder.with(activity.binding.headerImage)
                    .load(cydador.avatar?.url)
                    .i0(o4.c_2.c())
                    .into(activity.binding.headerImage)
                // isNullOrEmpty covers both a missing avatar and an empty URL: either way the tab
                // strip has no background, otherwise it gets the tab background drawable.
                if (cydador.avatar?.url.isNullOrEmpty()) {
                    activity.binding.tabContainer.background = null
                } else {
                    activity.binding.tabContainer.setBackgroundResource(R.drawable.cydador_view_cydador_tab_background)
                }

                // HideMenu is read from cydador.roles, while ShowPostTabs, HideSearch,
                // HideMemberCount and HideAvatar are read from viewModel.getMembers(). With
                // HideMenu and post tabs, the menu's children are hidden but the container itself
                // stays and gets bottom padding; without post tabs the whole container goes and
                // its top margin is handed to the views below.
                if (cydador.roles.contains(GroupOption.HideMenu)) {
                    if (activity.viewModel.getMembers().contains(GroupOption.ShowPostTabs)) {
                        activity.binding.menuContainer.children.forEach { it.visibility = View.GONE }
                        // resolveAttribute returns false when the theme has no actionBarSize, and
                        // then the padding is left alone. When it resolves, the complex value
                        // becomes pixels: for example 56dp at density 3.0 gives 168, set as bottom
                        // padding while the other three sides become 0.
                        TypedValue().let { value ->
                            if (activity.applicationContext.theme.resolveAttribute(android.R.attr.actionBarSize, value, true)) {
                                val actionBarSize = TypedValue.complexToDimensionPixelSize(value.data, activity.resources.displayMetrics)
                                activity.binding.menuContainer.setPadding(0, 0, 0, actionBarSize)
                            }
                        }
                    } else {
                        activity.binding.menuContainer.visibility = View.GONE
                        // Content keeps its own left, right and bottom margins but takes its top
                        // margin from the hidden menu container; a side whose layout params are
                        // not MarginLayoutParams counts as 0. Example: menu top margin 16 and
                        // content margins 8, 120, 8, 0 give 8, 16, 8, 0.
                        activity.binding.contentContainer.setMargins(
                            left = activity.binding.contentContainer.layoutParams.let { layout ->
                                if (layout is ViewGroup.MarginLayoutParams)
                                    layout.leftMargin
                                else
                                    0
                            },
                            top = activity.binding.menuContainer.layoutParams.let { layout ->
                                if (layout is ViewGroup.MarginLayoutParams)
                                    layout.topMargin
                                else
                                    0
                            },
                            right = activity.binding.contentContainer.layoutParams.let { layout ->
                                if (layout is ViewGroup.MarginLayoutParams)
                                    layout.rightMargin
                                else
                                    0
                            },
                            bottom = activity.binding.contentContainer.layoutParams.let { layout ->
                                if (layout is ViewGroup.MarginLayoutParams)
                                    layout.bottomMargin
                                else
                                    0
                            }
                        )
                        // Same rule for the carousel container: only its top margin is replaced by
                        // the menu container's.
                        activity.binding.carouselContainer.setMargins(
                            left = activity.binding.carouselContainer.layoutParams.let { layout ->
                                if (layout is ViewGroup.MarginLayoutParams)
                                    layout.leftMargin
                                else
                                    0
                            },
                            top = activity.binding.menuContainer.layoutParams.let { layout ->
                                if (layout is ViewGroup.MarginLayoutParams)
                                    layout.topMargin
                                else
                                    0
                            },
                            right = activity.binding.carouselContainer.layoutParams.let { layout ->
                                if (layout is ViewGroup.MarginLayoutParams)
                                    layout.rightMargin
                                else
                                    0
                            },
                            bottom = activity.binding.carouselContainer.layoutParams.let { layout ->
                                if (layout is ViewGroup.MarginLayoutParams)
                                    layout.bottomMargin
                                else
                                    0
                            }
                        )
                    }
                    // In both post-tab cases, HideMenu hides search and moves the cydador title
                    // into the toolbar.
                    activity.binding.searchButton.visibility = View.GONE
                    activity.binding.toolbar.title = cydador.title
                } else if (activity.viewModel.getMembers().contains(GroupOption.HideSearch)) {
                    // HideSearch only hides the search button; the menu container, toolbar title
                    // and booking button keep whatever an earlier call left.
                    activity.binding.searchButton.visibility = View.GONE
                } else {
                    // Default layout: the header menu and search are shown and the toolbar title
                    // is cleared.
                    activity.binding.menuContainer.show()
                    activity.binding.searchButton.show()
                    activity.binding.toolbar.title = null
                    if (activity.viewModel.getMembers().contains(GroupOption.HideMemberCount)) {
                        // This branch only hides the member count; it has no path that shows it.
                        activity.binding.memberCount.visibility = View.GONE
                    }
                    // Booking shows only for an unrestricted user who is a member of a cydador with
                    // booking on; a null isMember counts as not a member. user.value must already
                    // be set, or the !! throws.
                    if (activity.viewModel.user.value!!.restriction == null && cydador.booking && cydador.isMember == true) {
                        // Clicks go through a debounced listener to BookingClickHandler; the
                        // drawable is set as the left compound icon at its intrinsic size.
                        activity.binding.bookingButton.setDebouncedClickListener(onClick = BookingClickHandler(activity))
                        activity.binding.bookingButton.setText(R.string.room_booking_action)
                        activity.binding.bookingButton.setCompoundDrawablesWithIntrinsicBounds(
                            ResourcesCompat.getDrawable(
                                activity.resources,
                                R.drawable.ic_cydador_view_booking,
                                null
                            ), null, null, null
                        )
                        // The button and its divider are only shown here; when the booking
                        // condition fails they are not touched.
                        activity.binding.bookingButton.show()
                        activity.binding.bookingDivider.show()
                    }
                }

                // HideAvatar removes the avatar. Otherwise the avatar is loaded and shown only
                // when summary is non-null, with the verified mark taken from ready; a null
                // summary leaves the avatar view as it was.
                if (activity.viewModel.getMembers().contains(GroupOption.HideAvatar)) {
                    activity.binding.avatarView.visibility = View.GONE
                } else cydador.summary?.let {
                    activity.binding.avatarView.loadAvatar(it, cydador.title)
                    activity.binding.avatarView.show()
                    activity.binding.avatarView.setVerified(cydador.ready)
                }

                // showPosts picks the content fragment: the posts list, or the tile menu. Both are
                // added to content_container with their class simple name as tag, and commitNow
                // runs the transaction at once, so the next Success finds the fragment by tag
                // instead of adding another.
                if (cydador.settings.showPosts) {
                    val fragmentManager = activity.fragmentHost.fragmentManager
                    val fragment = fragmentManager.findFragmentByTag(CydadorPostsFragment::class.simpleName)
                    // The tag lookup stops repeated Success states from stacking posts fragments.
                    // A fragment that exists is kept, whether or not it is visible yet.
                    if (fragment == null) {
                        // The posts fragment gets the cydador's own palette, possibly null, and
                        // hasCustomHeader is true exactly when style.header is non-null; the
                        // configuration travels as a Parcelable in the fragment's arguments.
                        val configuration = CydadorPostsFragment.Configuration(
                            owner = cydador.author,
                            palette = cydador.palette,
                            hasCustomHeader = cydador.style.header != null
                        )
                        val bundle = Bundle()
                        bundle.putParcelable("arg.padoqpostsfragment.configuration", configuration)
                        val postsFragment = CydadorPostsFragment()
                        postsFragment.arguments = bundle
                        fragmentManager.beginTransaction()
                            .add(R.id.content_container, postsFragment, CydadorPostsFragment::class.simpleName)
                            .commitNow()
                    }
                } else {
                    // The tile menu path also hides search, whatever the menu branches above
                    // chose.
                    activity.binding.searchButton.visibility = View.GONE
                    val fragmentManager = activity.fragmentHost.fragmentManager
                    val fragment = fragmentManager.findFragmentByTag(CydadorTileMenuFragment::class.simpleName)
                    if (fragment == null) {
                        val configuration = CydadorTileMenuFragment.Configuration(
                            owner = cydador.author
                        )
                        val bundle = Bundle()
                        bundle.putParcelable("arg.padoqtilemenu.configuration", configuration)
                        val tileMenuFragment = CydadorTileMenuFragment()
                        tileMenuFragment.arguments = bundle
                        fragmentManager.beginTransaction()
                            .add(R.id.content_container, tileMenuFragment, CydadorTileMenuFragment::class.simpleName)
                            .commitNow()
                    }
                }

                // Set up tabs for supported roles
                if (activity.viewModel.getMembers().contains(GroupOption.ShowPostTabs)) {
                    // Current tab texts are read back from the TabLayout; a missing tab or text
                    // becomes the string "null". Example: tabs A, B against titles A, B means no
                    // rebuild; titles A, C means a rebuild.
                    val tabItems = activity.viewModel.getPostTabTitles()
                    val currentTabs = Array(activity.binding.postTabs.tabCount) { i ->
                        activity.binding.postTabs.getTabAt(i)?.text.toString()
                    }

                    // Check if we need to update tabs
                    val tabsChanged = !tabItems.contentEquals(currentTabs)

                    // An empty title list never rebuilds, so the old tabs stay. The old listener
                    // is removed first, so it is not called while the tabs are cleared and
                    // re-added.
                    if (tabsChanged && tabItems.isNotEmpty()) {
                        // Clear existing tabs
                        tabSelectionListener?.let { activity.binding.postTabs.removeOnTabSelectedListener(it) }
                        activity.binding.postTabs.removeAllTabs()

                        // Add new tabs
                        tabItems.forEach { tabTitle ->
                            val newTab = activity.binding.postTabs.newTab()
                            newTab.setText(tabTitle)
                            activity.binding.postTabs.addTab(newTab)
                        }

                        // Show tabs
                        activity.binding.postTabs.show()

                        // This reads the activity palette, which falls back when the cydador has
                        // no palette of its own.
                        val accentColor = ContextCompat.getColor(
                            activity.binding.postTabs.context,
                            activity.palette.colorRes()
                        )
                        // The selected tab's indicator and text take the accent; the other colour
                        // passed on is the current default text colour, which is null when
                        // tabTextColors is unset.
                        activity.binding.postTabs.setSelectedTabIndicatorColor(accentColor)
                        activity.binding.postTabs.applyTabTextColors(
                            activity.binding.postTabs.tabTextColors?.defaultColor,
                            accentColor
                        )

                        // The first title is sent as a ShowMessage navigation event here because
                        // the new listener is only attached below; tabItems is non-empty by the
                        // check above, so index 0 exists.
                        activity.viewModel.mutableNavigation.value = CydadorViewViewModel.NavigationEvent.ShowMessage(tabItems[0])

                        // Attach the listener for this load, replacing the earlier one
                        tabSelectionListener = TabSelectionListener(activity, cydador)
                            .also { activity.binding.postTabs.addOnTabSelectedListener(it) }
                    }
                } else if (cydador.roles.contains(GroupOption.ShowCategoryCarouselView) || cydador.roles.contains(GroupOption.ShowTagCarouselView)) {
                    // Carousels are only set up when getMembers() lacks ShowPostTabs. Category
                    // titles pass through extractCategory, titles giving null are dropped, and the
                    // HashSet removes duplicates and loses the original order, which arrangeItems
                    // replaces with CategoryCarouselOrder below.
                    val categories = cydador.categories
                        .map { it.title }
                        .mapNotNull { it.extractCategory() }
                        .toHashSet()
                    // The category carousel needs at least one extracted category, while the tag
                    // carousel only needs any category at all. Example: categories whose titles
                    // all extract to null give no category carousel but can still give a tag
                    // carousel.
                    val showCategoryCarousel = cydador.roles.contains(GroupOption.ShowCategoryCarouselView) && categories.isNotEmpty()
                    val showTagCarousel = cydador.roles.contains(GroupOption.ShowTagCarouselView) && cydador.categories.isNotEmpty()
                    if (showCategoryCarousel) {
                        // The adapter is built and wired to the RecyclerView only the first time,
                        // then kept in activity.categoryAdapter; this keeps the layout manager and
                        // spacing decoration from being added again on each Success.
                        val adapter = activity.categoryAdapter ?: FastItemAdapter<CategoryCarouselItem>()
                            .apply {
                                onClickListener = Tile(
                                    activity = activity,
                                    adapter = this,
                                    showTags = showTagCarousel
                                )
                                val extension = getSelectExtension()
                                extension.e = true
                                extension.b = false
                                extension.selectionListener = SelectionListener(
                                    activity = activity,
                                    cydador = cydador,
                                    showTagCarousel = showTagCarousel,
                                    showCategoryCarousel = showCategoryCarousel
                                )
                                setHasStableIds(true)
                                activity.binding.categoryCarousel.layoutManager = LinearLayoutManager(
                                    activity.applicationContext,
                                    HORIZONTAL,
                                    false
                                )
                                activity.binding.categoryCarousel.addItemDecoration(
                                    SpacingDecoration(
                                        space = R.dimen.post_carousel_category_item_spacing
                                    )
                                )
                                activity.binding.categoryCarousel.adapter = this
                                activity.categoryAdapter = this
                            }
                        // Listeners are set again on every call, for a reused or new adapter, so
                        // clicks and selection use the current cydador and flags.
                        adapter.onClickListener = Tile(
                            activity = activity,
                            adapter = adapter,
                            showTags = showTagCarousel
                        )
                        adapter.getSelectExtension().selectionListener = SelectionListener(
                            activity = activity,
                            cydador = cydador,
                            showTagCarousel = showTagCarousel,
                            showCategoryCarousel = showCategoryCarousel
                        )
                        // Items are ordered by arrangeItems with CategoryCarouselOrder, then
                        // replace the adapter's current list.
                        val items = arrangeItems(
                            categories
                                .map { categoryTitle ->
                                    CategoryCarouselItem(itemTitle = categoryTitle)
                                },
                            CategoryCarouselOrder
                        )
                        adapter.itemAdapter.set(adapter.itemAdapter.intercept(items), true, null)
                    } else if (showTagCarousel) {
                        // Without a category carousel, the tag carousel is fed the raw categories
                        // after selecting tab 0.
                        activity.selectTab(0)
                        activity.updateTags(false, cydador.categories)
                    }
                    // The category carousel is visible only in its own case; the container shows
                    // for either carousel. Neither visibility changes when no carousel role is
                    // present.
                    activity.binding.categoryCarousel.setVisible(showCategoryCarousel)
                    activity.binding.carouselContainer.setVisible(showCategoryCarousel || showTagCarousel)
                }
                // Rebuilds the options menu for the newly loaded cydador.
                activity.invalidateOptionsMenu()
            }
            // Both Empty and Offline show a message with a CydadorItem for the activity.
            Empty -> {
                // Empty and Offline differ only in the message string; the header and content
                // fragment are not changed here.
                activity.showMessage(
                    R.string.error_try_again,
                    CydadorItem(activity)
                )
            }
            Offline -> {
                activity.showMessage(
                    R.string.no_internet,
                    CydadorItem(activity)
                )
            }
            else -> {
            }
        }
    }
}
