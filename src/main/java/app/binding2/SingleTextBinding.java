/*
 * Wraps a lone TextView that is also the root, so getRoot returns the text view itself.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import binding.BindingHolder;

public final class SingleTextBinding implements BindingHolder {
  public final TextView textView;

  public SingleTextBinding(TextView root) {
    this.textView = root;
  }

  @Override
  public View getRoot() {
    return textView;
  }
}
