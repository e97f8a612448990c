/*
 * Binds the onboarding content layout, a ScrollView whose one bound child is the form. bind finds
 * the form's root by id and delegates it to FormOnboardingBinding.bind, so this binding exists
 * only once all four form views are resolved; ActivityOnboardingBinding reaches this class through
 * bind in the same way.
 */
package com.vitastudent.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.vitastudent.my.R;

/**
 * View binding of res/layout/content_onboarding.xml, written from that layout (no binding generator runs in this build).
 */
public final class ContentOnboardingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FormOnboardingBinding form;

  private ContentOnboardingBinding(@NonNull ScrollView rootView, @NonNull FormOnboardingBinding form) {
    this.rootView = rootView;
    this.form = form;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, and only when asked; the
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.content_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentOnboardingBinding bind(@NonNull View rootView) {
    // The form id is checked here and the form's own ids are checked by its binding, each failure
    // naming the id it could not find.
    FormOnboardingBinding form = FormOnboardingBinding.bind(required(rootView, R.id.form));
    return new ContentOnboardingBinding((ScrollView) rootView, form);
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
