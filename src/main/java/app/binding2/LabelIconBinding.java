/*
 * Holds a label TextView and an ImageView under a ConstraintLayout root, and getRoot and a both
 * return that root. The constructor takes two ConstraintLayout arguments in a row and only the
 * first becomes rootLayout, so their order matters.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingHolder;

public final class LabelIconBinding implements BindingHolder, x1.a_2 {
  public final ConstraintLayout rootLayout;

  public final TextView labelView;

  public final ImageView iconView;

  public LabelIconBinding(ConstraintLayout root, ConstraintLayout contentArea, TextView label,
      ImageView icon) {
    this.rootLayout = root;
    this.labelView = label;
    this.iconView = icon;
  }

  @Override
  public View a() {
    return rootLayout;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
}
