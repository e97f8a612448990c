/*
 * Gives typed access to the views of activity_cydador_view under a CoordinatorLayout root. bind
 * checks every view through required, which throws NullPointerException naming the resource name
 * of the missing ID, and only then builds the binding through the private constructor. Three
 * fields are extra names: memberCount and collapsingHeader point at the same views as membersCount
 * and collapsingToolbar, and the constructor looks up emptyView itself. Both inflate overloads
 * parse the layout and end in bind, so every way of getting an instance runs the same checks.
 */
package com.vitastudent.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.cydador.android.core.ui.views.avatar.EditAvatarView;
import com.cydador.android.core.ui.views.searchwidget.SearchWidget;
import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton;
import com.vitastudent.my.R;

/**
 * View binding of res/layout/activity_cydador_view.xml, written from that layout (no binding generator runs in this build).
 */
public final class ActivityCydadorViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final PaletteSolidGradientButton actionButton;

  @NonNull
  public final FrameLayout actionContainer;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final View contentView;

  @NonNull
  public final View headerLayout;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final View loadingOverlay;

  @NonNull
  public final TextView membersCount;

  @NonNull
  public final View outlineView;

  @NonNull
  public final View secondaryAction;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditAvatarView avatarView;

  @NonNull
  public final Button bookingButton;

  @NonNull
  public final View bookingDivider;

  @NonNull
  public final FrameLayout carouselContainer;

  @NonNull
  public final RecyclerView categoryCarousel;

  @NonNull
  public final FrameLayout collapsingToolbar;

  @NonNull
  public final View headerBackground;

  @NonNull
  public final LinearLayout headerContent;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final TabLayout postTabs;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final PaletteSolidGradientButton themedHeader;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View actionCenterButton;

  @NonNull
  public final View createPostButton;

  @NonNull
  public final View loadingView;

  @NonNull
  public final RecyclerView postsList;

  @NonNull
  public final SearchWidget searchInput;

  /** The member count under the name the padoq view's state observer hides it by. */
  @NonNull
  public final TextView memberCount;

  /** The collapsing header (the frame that holds the avatar) under the name the app bar's offset listener reads. */
  @NonNull
  public final FrameLayout collapsingHeader;

  /** The empty state the carousel's click handler hides. */
  @NonNull
  public final View emptyView;

  /**
   * Takes each view already checked by bind, in the order bind passes them. Swapping two arguments
   * of one type, for example two FrameLayouts, would still compile but bind the wrong views.
   */
  private ActivityCydadorViewBinding(@NonNull CoordinatorLayout rootView, @NonNull PaletteSolidGradientButton actionButton, @NonNull FrameLayout actionContainer, @NonNull FrameLayout contentContainer, @NonNull View contentView, @NonNull View headerLayout, @NonNull ProgressBar loadingIndicator, @NonNull View loadingOverlay, @NonNull TextView membersCount, @NonNull View outlineView, @NonNull View secondaryAction, @NonNull Toolbar toolbar, @NonNull EditAvatarView avatarView, @NonNull Button bookingButton, @NonNull View bookingDivider, @NonNull FrameLayout carouselContainer, @NonNull RecyclerView categoryCarousel, @NonNull FrameLayout collapsingToolbar, @NonNull View headerBackground, @NonNull LinearLayout headerContent, @NonNull ImageView headerImage, @NonNull LinearLayout menuContainer, @NonNull TabLayout postTabs, @NonNull ProgressBar progressBar, @NonNull ImageView searchButton, @NonNull FrameLayout tabContainer, @NonNull PaletteSolidGradientButton themedHeader, @NonNull TextView titleText, @NonNull View actionCenterButton, @NonNull View createPostButton, @NonNull View loadingView, @NonNull RecyclerView postsList, @NonNull SearchWidget searchInput) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionContainer = actionContainer;
    this.contentContainer = contentContainer;
    this.contentView = contentView;
    this.headerLayout = headerLayout;
    this.loadingIndicator = loadingIndicator;
    this.loadingOverlay = loadingOverlay;
    this.membersCount = membersCount;
    this.outlineView = outlineView;
    this.secondaryAction = secondaryAction;
    this.toolbar = toolbar;
    this.avatarView = avatarView;
    this.bookingButton = bookingButton;
    this.bookingDivider = bookingDivider;
    this.carouselContainer = carouselContainer;
    this.categoryCarousel = categoryCarousel;
    this.collapsingToolbar = collapsingToolbar;
    this.headerBackground = headerBackground;
    this.headerContent = headerContent;
    this.headerImage = headerImage;
    this.menuContainer = menuContainer;
    this.postTabs = postTabs;
    this.progressBar = progressBar;
    this.searchButton = searchButton;
    this.tabContainer = tabContainer;
    this.themedHeader = themedHeader;
    this.titleText = titleText;
    // memberCount is the same TextView object as membersCount, so hiding either one hides that
    // single view.
    this.memberCount = membersCount;
    this.actionCenterButton = actionCenterButton;
    this.createPostButton = createPostButton;
    this.loadingView = loadingView;
    this.postsList = postsList;
    this.searchInput = searchInput;
    // collapsingHeader is the same FrameLayout as collapsingToolbar, not a second view.
    this.collapsingHeader = collapsingToolbar;
    // Looked up here rather than in bind, yet still through required, so a layout without
    // empty_view makes the constructor throw NullPointerException.
    this.emptyView = required(rootView, R.id.empty_view);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCydadorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach; the root then has no layout params until
    // something attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCydadorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root. With true it would return parent, and
    // bind would then cast and search the wrong view. The parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_cydador_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCydadorViewBinding bind(@NonNull View rootView) {
    // Every view is checked before the root cast below, so a missing ID surfaces as
    // NullPointerException naming the ID even when the root type is also wrong.
    PaletteSolidGradientButton actionButton = required(rootView, R.id.action_button);
    FrameLayout actionContainer = required(rootView, R.id.action_container);
    FrameLayout contentContainer = required(rootView, R.id.content_container);
    View contentView = required(rootView, R.id.content_view);
    View headerLayout = required(rootView, R.id.header_layout);
    ProgressBar loadingIndicator = required(rootView, R.id.loading_indicator);
    View loadingOverlay = required(rootView, R.id.loading_overlay);
    TextView membersCount = required(rootView, R.id.members_count);
    View outlineView = required(rootView, R.id.outline_view);
    View secondaryAction = required(rootView, R.id.secondary_action);
    Toolbar toolbar = required(rootView, R.id.toolbar);
    EditAvatarView avatarView = required(rootView, R.id.avatar_view);
    Button bookingButton = required(rootView, R.id.booking_button);
    View bookingDivider = required(rootView, R.id.booking_divider);
    FrameLayout carouselContainer = required(rootView, R.id.carousel_container);
    RecyclerView categoryCarousel = required(rootView, R.id.category_carousel);
    FrameLayout collapsingToolbar = required(rootView, R.id.collapsing_toolbar);
    View headerBackground = required(rootView, R.id.header_background);
    LinearLayout headerContent = required(rootView, R.id.header_content);
    ImageView headerImage = required(rootView, R.id.header_image);
    LinearLayout menuContainer = required(rootView, R.id.menu_container);
    TabLayout postTabs = required(rootView, R.id.post_tabs);
    ProgressBar progressBar = required(rootView, R.id.progress_bar);
    ImageView searchButton = required(rootView, R.id.search_button);
    FrameLayout tabContainer = required(rootView, R.id.tab_container);
    PaletteSolidGradientButton themedHeader = required(rootView, R.id.themed_header);
    TextView titleText = required(rootView, R.id.title_text);
    View actionCenterButton = required(rootView, R.id.action_center_button);
    View createPostButton = required(rootView, R.id.create_post_button);
    View loadingView = required(rootView, R.id.loading_view);
    RecyclerView postsList = required(rootView, R.id.posts_list);
    SearchWidget searchInput = required(rootView, R.id.search_input);
    // The cast throws ClassCastException when the layout root is not a CoordinatorLayout. The
    // arguments follow the constructor's order exactly.
    return new ActivityCydadorViewBinding((CoordinatorLayout) rootView, actionButton, actionContainer, contentContainer, contentView, headerLayout, loadingIndicator, loadingOverlay, membersCount, outlineView, secondaryAction, toolbar, avatarView, bookingButton, bookingDivider, carouselContainer, categoryCarousel, collapsingToolbar, headerBackground, headerContent, headerImage, menuContainer, postTabs, progressBar, searchButton, tabContainer, themedHeader, titleText, actionCenterButton, createPostButton, loadingView, postsList, searchInput);
  }

  /**
   * T is inferred from the assignment target, so the cast is unchecked. A view of another class
   * under the ID throws ClassCastException at that assignment in bind, not here.
   */
  private static <T extends View> T required(View rootView, int id) {
    // findViewById searches rootView and its descendants and returns null when no view has the ID.
    T view = rootView.findViewById(id);
    if (view == null) {
      // getResourceName turns the numeric ID into its package:type/entry form, for example a name
      // ending in id/posts_list, so the message points at the layout entry.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
