/*
 * Binds the required-info sign-up screen: a FrameLayout root with a header logo, a loading view
 * and a content child whose container is bound by ContentSignUpRequiredInfoBinding. inflate, with
 * or without a parent, always ends in bind. bind resolves every child through required before
 * constructing the binding, so a returned binding has all three children and the nested container.
 */
package com.vitastudent.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.cydador.android.core.ui.views.infoitem.InfoItemLoadingView;
import com.vitastudent.my.R;

/**
 * View binding of res/layout/activity_sign_up_required_info.xml, written from that layout (no binding generator runs in this build).
 */
public final class ActivitySignUpRequiredInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContentSignUpRequiredInfoBinding content;

  @NonNull
  public final ImageView headerLogo;

  @NonNull
  public final InfoItemLoadingView loadingView;

  private ActivitySignUpRequiredInfoBinding(@NonNull FrameLayout rootView, @NonNull ContentSignUpRequiredInfoBinding content, @NonNull ImageView headerLogo, @NonNull InfoItemLoadingView loadingView) {
    this.rootView = rootView;
    this.content = content;
    this.headerLogo = headerLogo;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpRequiredInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpRequiredInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching waits for addView below, which is
    // reached only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sign_up_required_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpRequiredInfoBinding bind(@NonNull View rootView) {
    // The content child is found first and bound as its own layout, so a missing container inside
    // it throws from the nested bind before the logo and loading view are looked up.
    ContentSignUpRequiredInfoBinding content = ContentSignUpRequiredInfoBinding.bind(required(rootView, R.id.content));
    ImageView headerLogo = required(rootView, R.id.header_logo);
    InfoItemLoadingView loadingView = required(rootView, R.id.loading_view);
    return new ActivitySignUpRequiredInfoBinding((FrameLayout) rootView, content, headerLogo, loadingView);
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
