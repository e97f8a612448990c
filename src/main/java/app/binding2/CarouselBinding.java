/*
 * Holds a FrameLayout root, a ViewPager2 for paging content and an ImageView indicator, each set
 * once in the constructor. getRoot hands back the root frame so it can be attached to the view
 * tree.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import binding.BindingHolder;

public final class CarouselBinding implements BindingHolder {
  public final FrameLayout rootLayout;

  public final ViewPager2 pager;

  public final ImageView indicator;

  public CarouselBinding(FrameLayout root, ViewPager2 content, ImageView indicator,
      FrameLayout layoutNightCircle) {
    this.rootLayout = root;
    this.pager = content;
    this.indicator = indicator;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
}
