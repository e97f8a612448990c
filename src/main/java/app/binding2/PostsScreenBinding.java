/*
 * Holds one of two screen layouts under a ConstraintLayout root, and each constructor stamps its
 * own number into variant. header, content, scrollView and searchBox are typed as Object because
 * the two layouts put different classes in them. The root, title and toolbar keep their types in
 * both layouts. getRoot delegates to getRootLayout, which returns the same root whatever the
 * variant.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton;
import com.cydador.android.core.ui.views.searchwidget.SearchWidget;
import com.cydador.android.ui.posts.PostsView;
import com.cydador.android.utils.ui.scrollview.ListenableScrollView;

import binding.BindingHolder;

public final class PostsScreenBinding implements BindingHolder {
  /** Which of the constructors built this binding. */
  public final int variant;

  public final ConstraintLayout rootLayout;

  /**
   * This is an AppBarLayout in variant 0 and a plain View in variant 1.
   */
  public final Object header;

  /**
   * This is a ConstraintLayout in variant 0 and a PaletteSolidGradientButton in variant 1.
   */
  public final Object content;

  /**
   * This is a PostsView in variant 0 and a ListenableScrollView in variant 1.
   */
  public final Object scrollView;

  /**
   * This is a SearchWidget in variant 0 and a TextView in variant 1, so cast it according to
   * variant before use.
   */
  public final Object searchBox;

  public final TextView titleView;

  public final Toolbar toolbar;

  public PostsScreenBinding(ConstraintLayout root, AppBarLayout header, ConstraintLayout content,
      PostsView scrollView, SearchWidget searchBox, TextView titleView, Toolbar toolbar) {
    this.variant = 0;
    this.rootLayout = root;
    this.header = header;
    this.content = content;
    this.scrollView = scrollView;
    this.searchBox = searchBox;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  /**
   * This constructor takes content before header, unlike the variant 0 constructor, so the two
   * argument lists are not interchangeable.
   */
  public PostsScreenBinding(ConstraintLayout root, PaletteSolidGradientButton content,
      View header, TextView titleView, ListenableScrollView scrollView, TextView searchBox,
      Toolbar toolbar) {
    this.variant = 1;
    this.rootLayout = root;
    this.content = content;
    this.header = header;
    this.titleView = titleView;
    this.scrollView = scrollView;
    this.searchBox = searchBox;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    switch (variant) {
      default:
        return getRootLayout();
      case 0:
        return getRootLayout();
    }
  }

  public ConstraintLayout getRootLayout() {
    switch (variant) {
      default:
        return rootLayout;
      case 0:
        return rootLayout;
    }
  }
}
