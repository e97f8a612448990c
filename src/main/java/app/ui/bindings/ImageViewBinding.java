package app.ui.bindings;

import android.view.View;
import android.widget.ImageView;

import binding.BindingHolder;

/**
 * The root is the ImageView itself, so getRoot returns that single view.
 */
public final class ImageViewBinding implements BindingHolder {

    public final ImageView root;

    public ImageViewBinding(ImageView root, ImageView image) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
