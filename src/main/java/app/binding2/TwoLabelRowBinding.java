/*
 * Holds a title and a subtitle TextView under a LinearLayout root, and getRoot and a both return
 * that root. Both labels are TextView, so the constructor's argument order alone decides which
 * field each view fills.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.BindingHolder;

public final class TwoLabelRowBinding implements BindingHolder, x1.a_2 {
  public final LinearLayout rootLayout;

  public final TextView titleView;

  public final TextView subtitleView;

  public TwoLabelRowBinding(LinearLayout root, TextView title, TextView subtitle) {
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
