/*
 * Holds a title and a subtitle TextView under a LinearLayout root, and both getRoot and a return
 * that root. The two text views share a type, so argument order decides which is which.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.BindingHolder;

public final class TitleSubtitleBinding2 implements BindingHolder, x1.a_2 {
  public final LinearLayout rootLayout;

  public final TextView titleView;

  public final TextView subtitleView;

  public TitleSubtitleBinding2(LinearLayout root, TextView title, TextView subtitle) {
    this.rootLayout = root;
    this.titleView = title;
    this.subtitleView = subtitle;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

  @Override
  public View a() {
    return rootLayout;
  }
}
