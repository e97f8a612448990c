/*
 * Gives typed access to the membership screen's views: a ConstraintLayout root holding an avatar,
 * a card, a code image, title and subtitle text, a footer, a progress bar, and two Group views
 * named for content and error. Callers either inflate the layout, optionally attaching it to a
 * parent, or bind an already inflated tree. Both routes end in bind, which looks up all eleven
 * children through required and only then builds the binding, so a binding never exists with a
 * child missing.
 */
package com.vitastudent.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.vitastudent.my.R;

/**
 * View binding of res/layout/activity_membership.xml, written from that layout (no binding generator runs in this build).
 */
public final class ActivityMembershipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView codeView;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final Group errorGroup;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View footerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private ActivityMembershipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarView, @NonNull CardView cardView, @NonNull ImageView codeView, @NonNull Group contentGroup, @NonNull Group errorGroup, @NonNull TextView errorText, @NonNull TextView footerText, @NonNull View footerView, @NonNull ProgressBar progressBar, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.cardView = cardView;
    this.codeView = codeView;
    this.contentGroup = contentGroup;
    this.errorGroup = errorGroup;
    this.errorText = errorText;
    this.footerText = footerText;
    this.footerView = footerView;
    this.progressBar = progressBar;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent and no attachment leaves the root's layout params unresolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembershipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but
    // attaching is left to the next step; with attachToParent true the parent must not be null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMembershipBinding bind(@NonNull View rootView) {
    // Every lookup happens before the constructor runs; the first missing id throws and stops the
    // rest.
    ImageView avatarView = required(rootView, R.id.avatar_view);
    CardView cardView = required(rootView, R.id.card_view);
    ImageView codeView = required(rootView, R.id.code_view);
    Group contentGroup = required(rootView, R.id.content_group);
    Group errorGroup = required(rootView, R.id.error_group);
    TextView errorText = required(rootView, R.id.error_text);
    TextView footerText = required(rootView, R.id.footer_text);
    View footerView = required(rootView, R.id.footer_view);
    ProgressBar progressBar = required(rootView, R.id.progress_bar);
    TextView subtitleText = required(rootView, R.id.subtitle_text);
    TextView titleText = required(rootView, R.id.title_text);
    return new ActivityMembershipBinding((ConstraintLayout) rootView, avatarView, cardView, codeView, contentGroup, errorGroup, errorText, footerText, footerView, progressBar, subtitleText, titleText);
  }

  /**
   * Finds a view by id anywhere under rootView and fails fast instead of returning null; the
   * message carries the resource's full name, read from the root's Resources, to show which id was
   * missing.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
