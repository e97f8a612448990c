/*
 * Holds a root SwitchCompat and a second SwitchCompat passed separately; getRoot and the a()
 * override both return root, so secondSwitch is reached only through its field.
 */
package app.ui.bindings;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import binding.BindingHolder;

public final class TwoSwitchBinding implements BindingHolder, x1.a_2 {

    public final SwitchCompat root;

    public final SwitchCompat secondSwitch;

    public TwoSwitchBinding(SwitchCompat root, SwitchCompat secondSwitch) {
        this.root = root;
        this.secondSwitch = secondSwitch;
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
