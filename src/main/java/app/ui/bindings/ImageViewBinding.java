/*
 * Holds a root ImageView and a second image ImageView, each passed separately; getRoot and the a()
 * override both return root, so callers get the same view either way.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.ImageView;

import binding.BindingHolder;

public final class ImageViewBinding implements BindingHolder, x1.a_2 {

    public final ImageView root;
    public final ImageView image;

    public ImageViewBinding(ImageView root, ImageView image) {
        this.root = root;
        this.image = image;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @Override
    public View a() {
        return root;
    }
}
