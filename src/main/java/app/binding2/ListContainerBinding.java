/*
 * Holds a RecyclerView inside a LinearLayout root, and getRoot and a both return the root. The
 * first and third constructor arguments are both LinearLayout, and only the first one is kept as
 * the root.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import binding.BindingHolder;

public final class ListContainerBinding implements BindingHolder, x1.a_2 {
  public final LinearLayout rootLayout;

  public final RecyclerView listView;

  public ListContainerBinding(LinearLayout root, RecyclerView listContent, LinearLayout listImage) {
    this.rootLayout = root;
    this.listView = listContent;
  }

  @Override
  public View a() {
    return rootLayout;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
}
