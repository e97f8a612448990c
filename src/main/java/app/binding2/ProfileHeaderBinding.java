/*
 * Holds a name TextView and a CircleImageView avatar under a ConstraintLayout root. a and getRoot
 * both return the root, and the three views are fixed once the constructor has run.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import binding.BindingHolder;

public final class ProfileHeaderBinding implements BindingHolder, x1.a_2 {
  public final ConstraintLayout rootLayout;

  public final TextView nameLabel;

  public final CircleImageView avatarView;

  public ProfileHeaderBinding(ConstraintLayout root, TextView name, CircleImageView avatarImage) {
    this.rootLayout = root;
    this.nameLabel = name;
    this.avatarView = avatarImage;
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
