/*
 * Builds the home feed layout's binding from an inflated root. bind finds the toolbar and the
 * posts view, wraps the toolbar in its own binding and returns the three together, or throws when
 * either is absent.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.cydador.android.ui.posts.PostsView;
import com.vitastudent.my.R;

import binding.BindingHolder;
import views.ViewFinder;

/**
 * Binding of fragment_home_feed: the tab toolbar (app_bar) above the home feed's posts view.
 */
public final class FragmentHomeFeedBinding implements BindingHolder {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ToolbarScreenBinding toolbar;

    @NonNull
    public final PostsView pvHffPosts;

    public FragmentHomeFeedBinding(@NonNull LinearLayout rootView, @NonNull ToolbarScreenBinding toolbar, @NonNull PostsView pvHffPosts) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.pvHffPosts = pvHffPosts;
    }

    @NonNull
    public static FragmentHomeFeedBinding bind(@NonNull View root) {
        // id is reused for each lookup so that the exception below names the one that failed. For
        // example, with app_bar present but pv_hff_posts absent, id holds pv_hff_posts when the
        // throw is reached.
        int id = R.id.app_bar;
        View appBar = ViewFinder.findChildViewById(root, id);
        if (appBar != null) {
            id = R.id.pv_hff_posts;
            PostsView posts = ViewFinder.findChildView(root, id);
            if (posts != null) {
                // The root is cast to LinearLayout, so bind needs the layout's root to be one; any
                // other root type fails here with a ClassCastException.
                return new FragmentHomeFeedBinding((LinearLayout) root, ToolbarScreenBinding.bind(appBar), posts);
            }
        }
        // Reached only when one of the two lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
