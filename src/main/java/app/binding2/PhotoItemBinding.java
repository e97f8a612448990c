/*
 * Wraps one PostPhotosItemView in a LinearLayout root. getRoot and a both return the root rather
 * than the photo view, so callers reach the photo view through photoView.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import com.cydador.android.ui.posts.media.PostPhotosItemView;

import binding.BindingHolder;

public final class PhotoItemBinding implements BindingHolder, x1.a_2 {
  public final LinearLayout rootLayout;

  public final PostPhotosItemView photoView;

  public PhotoItemBinding(LinearLayout root, PostPhotosItemView view) {
    this.rootLayout = root;
    this.photoView = view;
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
