package app.binding2;

import android.view.View;
import androidx.annotation.NonNull;
import com.cydador.android.ui.posts.PostsView;

/**
 * Views that CydadorPostsFragment looks up and hands in.
 */
public final class CydadorPostsBinding {

    @NonNull
    public final PostsView rootView;

    @NonNull
    public final View postsView;

    public CydadorPostsBinding(@NonNull PostsView rootView, @NonNull View postsView) {
        this.rootView = rootView;
        this.postsView = postsView;
    }

    @NonNull
    public PostsView getRoot() {
        return rootView;
    }
}
