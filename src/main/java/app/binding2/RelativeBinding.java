/*
 * Wraps a layout whose only bound view is its RelativeLayout root, which getRoot returns.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import app.viewbinding.BindingHolder;

public final class RelativeBinding implements BindingHolder {

    public final RelativeLayout root;

    public RelativeBinding(RelativeLayout root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
