package app.ui.bindings;

import android.view.View;
import android.widget.TextView;

import binding.BindingHolder;

/**
 * The whole layout is one TextView, which serves as the root.
 */
public final class TextBinding implements BindingHolder {

    public final TextView root;

    public TextBinding(TextView root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
