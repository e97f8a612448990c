package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.BindingHolder;

/**
 * The binding of item_form_reply_created_by: the author's answer row, the "on behalf of" heading
 * and the answer row of the persona the author acted for.
 */
public final class CreatedByBinding implements BindingHolder, x1.a_2 {
  public final LinearLayout rootLayout;

  public final AnswerBinding author;

  public final AnswerBinding onBehalf;

  public final TextView onBehalfHeading;

  public CreatedByBinding(LinearLayout root, AnswerBinding author, AnswerBinding onBehalf,
      TextView onBehalfHeading) {
    this.rootLayout = root;
    this.author = author;
    this.onBehalf = onBehalf;
    this.onBehalfHeading = onBehalfHeading;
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
