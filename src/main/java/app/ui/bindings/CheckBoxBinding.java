/*
 * Groups a LinearLayout root with its CheckBox and TextView label, all set once in the
 * constructor; getRoot and the a() override from x1.a_2 both return that same root, so either
 * interface yields one view.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.BindingHolder;

public final class CheckBoxBinding implements BindingHolder, x1.a_2 {

    public final LinearLayout root;

    public final CheckBox checkBox;

    public final TextView label;

    public CheckBoxBinding(LinearLayout root, CheckBox checkBox, TextView label) {
        this.root = root;
        this.checkBox = checkBox;
        this.label = label;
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
