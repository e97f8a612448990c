/*
 * Holds the views of an answer item, either passed straight to the constructor or found by bind
 * under a given root. bind looks up the answer text and the avatar in turn and throws as soon as
 * one is missing, naming that view's resource. getRoot and a both return the same root layout.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vitastudent.my.R;

import de.hdodenhof.circleimageview.CircleImageView;

import views.ViewFinder;

import binding.BindingHolder;

public final class AnswerBinding implements BindingHolder, x1.a_2 {
  public final ConstraintLayout rootLayout;

  public final TextView answerView;

  public final CircleImageView avatarView;

  public final ConstraintLayout container;

  public AnswerBinding(ConstraintLayout root, TextView answerText, CircleImageView userIcon,
      ConstraintLayout layoutAnswer) {
    this.rootLayout = root;
    this.answerView = answerText;
    this.avatarView = userIcon;
    this.container = layoutAnswer;
  }

  public static AnswerBinding bind(View root) {
    int id;
    // id is set before each lookup so that, after a break out of this block, it names the view
    // that came back null. For example, a root with an answer view but no avatar leaves id at
    // R.id.avatar.
    missingId: {
      id = R.id.answer;
      TextView answerText = ViewFinder.findChildView(root, R.id.answer);
      if (answerText == null) {
        break missingId;
      }
      id = R.id.avatar;
      CircleImageView userIcon = ViewFinder.findChildView(root, R.id.avatar);
      if (userIcon == null) {
        break missingId;
      }
      // The cast runs only after both lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException here. The same object then fills both rootLayout and container.
      ConstraintLayout layoutAnswer = (ConstraintLayout) root;
      return new AnswerBinding(layoutAnswer, answerText, userIcon, layoutAnswer);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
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
