/*
 * Wraps a layout whose root is a FrameLayout and returns that root from getRoot, for attaching to
 * a parent or setting as content.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import app.viewbinding.BindingHolder;

public final class FrameBinding implements BindingHolder {

    public final FrameLayout root;

    public FrameBinding(FrameLayout root,
                        FrameLayout targetSecondary) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
