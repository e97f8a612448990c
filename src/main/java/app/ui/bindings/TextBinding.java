/*
 * Wraps a single TextView: the constructor stores it as both root and text, and getRoot and a()
 * both return it.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.TextView;

import binding.BindingHolder;

public final class TextBinding implements BindingHolder, x1.a_2 {

    public final TextView root;
    public final TextView text;

    public TextBinding(TextView root) {
        this.root = root;
        this.text = root;
    }

    @Override
    public View a() {
        return root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
