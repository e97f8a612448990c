/*
 * Holds a FrameLayout root, an ImageView and a second FrameLayout, overlayFrame. The root is
 * stored as frameView, and a and getRoot both return it. The two FrameLayout arguments share a
 * type, so their order decides which one becomes the root.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import binding.BindingHolder;

public final class ImageFrameBinding implements BindingHolder, x1.a_2 {
  public final FrameLayout frameView;

  public final ImageView imageView;

  public final FrameLayout overlayFrame;

  public ImageFrameBinding(FrameLayout root, ImageView image, FrameLayout pollEndedFrame) {
    this.frameView = root;
    this.imageView = image;
    this.overlayFrame = pollEndedFrame;
  }

  @Override
  public View a() {
    return frameView;
  }

  @Override
  public View getRoot() {
    return frameView;
  }
}
