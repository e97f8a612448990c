/*
 * Holds a SwipeRefreshLayout root and its RecyclerView list. getRoot returns the refresh layout,
 * so the list sits inside the pull-to-refresh container.
 */
package app.binding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.viewbinding.BindingHolder;

public final class RefreshListBinding implements BindingHolder {

    public final SwipeRefreshLayout root;
    public final RecyclerView list;

    public RefreshListBinding(SwipeRefreshLayout root,
                              RecyclerView list) {
        this.root = root;
        this.list = list;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
