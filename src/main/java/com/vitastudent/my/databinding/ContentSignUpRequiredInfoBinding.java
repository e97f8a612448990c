/*
 * Binds the sign-up required-info content layout, a FrameLayout holding one bound FrameLayout
 * named container. It is bound on its own through inflate or bind, or nested through
 * ActivitySignUpRequiredInfoBinding, which passes it the child found by its content id.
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
 * View binding of res/layout/content_sign_up_required_info.xml, written from that layout (no binding generator runs in this build).
 */
public final class ContentSignUpRequiredInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private ContentSignUpRequiredInfoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSignUpRequiredInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSignUpRequiredInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent, so a null parent then fails; with
    // false the root is returned detached.
    View root = inflater.inflate(R.layout.content_sign_up_required_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSignUpRequiredInfoBinding bind(@NonNull View rootView) {
    // The container is checked before the root is cast, so a missing container throws
    // NullPointerException even when the root type is also wrong.
    FrameLayout container = required(rootView, R.id.container);
    return new ContentSignUpRequiredInfoBinding((FrameLayout) rootView, container);
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
