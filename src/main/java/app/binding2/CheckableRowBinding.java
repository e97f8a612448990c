/*
 * Holds a CheckBox and a label TextView under a LinearLayout root. The fields are final and set
 * once in the constructor, and both getRoot and a return that root.
 */
package app.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.BindingHolder;

public final class CheckableRowBinding implements BindingHolder, x1.a_2 {
  public final LinearLayout rootLayout;

  public final CheckBox checkBox;

  public final TextView labelView;

  public CheckableRowBinding(LinearLayout root, CheckBox checkBox, TextView label) {
    this.rootLayout = root;
    this.checkBox = checkBox;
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
