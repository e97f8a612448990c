/*
 * Wraps a layout whose root is a PostsView. rootView stays private and is reached only through
 * getRoot, while postsView is public; the caller may pass the same PostsView for both.
 */
package app.binding2;

import android.view.View;

import com.cydador.android.ui.posts.PostsView;

import binding.BindingHolder;

/**
 * View binding of res/layout/fragment_cydador_posts.xml, whose root is the PostsView itself.
 */
public final class CydadorPostsBinding implements BindingHolder {
  private final PostsView rootView;

  public final PostsView postsView;

  public CydadorPostsBinding(PostsView rootView, PostsView postsView) {
    this.rootView = rootView;
    this.postsView = postsView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
