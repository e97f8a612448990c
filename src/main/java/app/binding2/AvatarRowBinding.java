/*
 * Holds the views of a row: a LinearLayout root, an icon and a label, all handed in already found.
 * getRoot returns the root so callers can attach the whole row.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.viewbinding.BindingHolder;

public final class AvatarRowBinding implements BindingHolder {

    public final LinearLayout root;
    public final ImageView icon;
    public final TextView labelText;

    public AvatarRowBinding(LinearLayout root,
                            ImageView icon,
                            TextView labelText) {
        this.root = root;
        this.icon = icon;
        this.labelText = labelText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
