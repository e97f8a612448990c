/*
 * Holds two UnfocusableEditText fields with no separate container view. getRoot returns the title
 * field, so that field is the view attached as this binding's root.
 */
package app.binding2;

import android.view.View;

import com.cydador.android.core.ui.edittext.UnfocusableEditText;

import binding.BindingHolder;

public final class EditFieldsBinding implements BindingHolder {
  public final UnfocusableEditText titleInput;

  public final UnfocusableEditText bodyInput;

  public EditFieldsBinding(UnfocusableEditText title, UnfocusableEditText body) {
    this.titleInput = title;
    this.bodyInput = body;
  }

  @Override
  public View getRoot() {
    return titleInput;
  }
}
