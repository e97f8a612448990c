/*
 * Holds a single label TextView under a LinearLayout root. Both fields are set once in the
 * constructor, and getRoot and a both return that root.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.BindingHolder;

public final class LinearLabelBinding implements BindingHolder, x1.a_2 {
  public final LinearLayout rootLayout;

  public final TextView labelView;

  public LinearLabelBinding(LinearLayout root, TextView label) {
    this.rootLayout = root;
    this.labelView = label;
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
