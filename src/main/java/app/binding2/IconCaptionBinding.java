/*
 * Holds an ImageView and a caption TextView inside a ConstraintLayout root, and getRoot returns
 * that root. The constructor takes a Guideline third, between the icon and the text, so callers
 * must pass the arguments in that order.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import binding.BindingHolder;

public final class IconCaptionBinding implements BindingHolder {
  public final ConstraintLayout rootLayout;

  public final ImageView iconView;

  public final TextView captionView;

  public IconCaptionBinding(ConstraintLayout root, ImageView icon, Guideline lineX,
      TextView text) {
    this.rootLayout = root;
    this.iconView = icon;
    this.captionView = text;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
}
