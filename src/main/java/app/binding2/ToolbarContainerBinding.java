/*
 * Holds a LinearLayout container with a FrameLayout content area and a Toolbar, plus a variant
 * number the caller supplies. Every variant stores the same three views, and getRoot and
 * getRootLayout return container whatever the variant.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import app.viewbinding.BindingHolder;

public final class ToolbarContainerBinding implements BindingHolder {

    public final int variant;
    public final LinearLayout container;
    public final FrameLayout content;
    public final Toolbar toolbar;

    public ToolbarContainerBinding(LinearLayout container,
                                   FrameLayout content,
                                   Toolbar toolbar, int variant) {
        this.variant = variant;
        // Java requires each final field to be assigned exactly once on every path, so both the
        // early-return branch and the fall-through set all three. A new field needs an assignment
        // in both places.
        if (variant != 1) {
            this.container = container;
            this.content = content;
            this.toolbar = toolbar;
            return;
        }
        this.container = container;
        this.content = content;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        switch (variant) {
            case 0:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    public LinearLayout getRootLayout() {
        switch (variant) {
            case 0:
                return container;
            default:
                return container;
        }
    }
}
