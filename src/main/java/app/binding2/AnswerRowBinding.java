/*
 * Groups a row's LinearLayout root with a nested AnswerBinding and a label TextView. getRoot and a
 * both return this row's root, not the nested binding's root, so callers reach the answer views
 * through answerBlock.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.BindingHolder;

public final class AnswerRowBinding implements BindingHolder, x1.a_2 {
  public final LinearLayout rootLayout;

  public final AnswerBinding answerBlock;

  public final TextView labelView;

  public AnswerRowBinding(LinearLayout root, AnswerBinding layoutAnswer, TextView answerText) {
    this.rootLayout = root;
    this.answerBlock = layoutAnswer;
    this.labelView = answerText;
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
