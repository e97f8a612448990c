/*
 * Holds a ConstraintLayout panel's views, a Button, a FrameLayout, a RecyclerView and a title
 * TextView, all set once in the constructor as final fields; getRoot returns the ConstraintLayout
 * so a host can attach the panel.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingHolder;

public final class PanelRecyclerBinding implements BindingHolder {

    public final ConstraintLayout root;

    public final Button button;

    public final FrameLayout frame;

    public final RecyclerView recyclerView;

    public final TextView titleView;

    public PanelRecyclerBinding(ConstraintLayout root, Button button, FrameLayout frame, RecyclerView recyclerView, TextView titleView) {
        this.root = root;
        this.button = button;
        this.frame = frame;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
