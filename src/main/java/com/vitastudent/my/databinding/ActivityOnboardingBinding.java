/*
 * Binds the onboarding screen, a FrameLayout whose only bound child is the content layout. bind
 * finds that child by id and hands it to ContentOnboardingBinding.bind, which in turn binds the
 * form inside it, so one call here resolves the whole three-level tree down to the form's inputs
 * and button.
 */
package com.vitastudent.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.vitastudent.my.R;

/**
 * View binding of res/layout/activity_onboarding.xml, written from that layout (no binding generator runs in this build).
 */
public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContentOnboardingBinding content;

  private ActivityOnboardingBinding(@NonNull FrameLayout rootView, @NonNull ContentOnboardingBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false lets the root take layout params from it; addView
    // then attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // A missing content id throws here; a missing id deeper in the tree throws from the nested
    // binding's own check.
    ContentOnboardingBinding content = ContentOnboardingBinding.bind(required(rootView, R.id.content));
    return new ActivityOnboardingBinding((FrameLayout) rootView, content);
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
