/*
 * Holds a RecyclerView and a label TextView under a LinearLayout root, and getRoot and a both
 * return that root. The fields are final, so one instance stays tied to the views it was
 * constructed with.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.BindingHolder;

public final class ListWithLabelBinding implements BindingHolder, x1.a_2 {
  public final LinearLayout rootLayout;

  public final RecyclerView recyclerView;

  public final TextView labelView;

  public ListWithLabelBinding(LinearLayout root, RecyclerView list, TextView label) {
    this.rootLayout = root;
    this.recyclerView = list;
    this.labelView = label;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

  @Override
  public View a() {
    return rootLayout;
  }
}
