/*
 * Holds a LinearLayout list screen with a search ImageButton, a RecyclerView and a title TextView,
 * all set once in the constructor; getRoot returns the LinearLayout so hosts can attach it, and
 * the child views are reached through the final fields.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.BindingHolder;

public final class SearchListBinding implements BindingHolder {

    public final LinearLayout root;

    public final ImageButton searchButton;

    public final RecyclerView recyclerView;

    public final TextView titleView;

    public SearchListBinding(LinearLayout root, ImageButton searchButton, RecyclerView recyclerView, TextView titleView) {
        this.root = root;
        this.searchButton = searchButton;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
