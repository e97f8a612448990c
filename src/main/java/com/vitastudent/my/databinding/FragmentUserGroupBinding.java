/*
 * Binds the user group fragment's layout: an action view, a progress bar, the group list and a
 * Lottie loading animation. inflate, with or without a parent, leads to bind, which resolves all
 * four children through required and then builds the binding. required throws instead of returning
 * null, so a returned binding has no missing child.
 */
package com.vitastudent.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.vitastudent.my.R;

/**
 * View binding of res/layout/fragment_user_group.xml, written from that layout (no binding generator runs in this build).
 */
public final class FragmentUserGroupBinding implements ViewBinding {
  /**
   * The root is kept as a plain View, so bind wraps any root type without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View action;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView userGroupList;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  private FragmentUserGroupBinding(@NonNull View rootView, @NonNull View action, @NonNull ProgressBar progress,
      @NonNull RecyclerView userGroupList, @NonNull LottieAnimationView loadingAnimation) {
    this.rootView = rootView;
    this.action = action;
    this.progress = progress;
    this.userGroupList = userGroupList;
    this.loadingAnimation = loadingAnimation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, reached only when attachToParent is true and then needing a
    // non-null parent; the parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_user_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserGroupBinding bind(@NonNull View rootView) {
    // The action child is typed as View, so any widget type with this id is accepted.
    View action = required(rootView, R.id.action);
    ProgressBar progress = required(rootView, R.id.progress);
    RecyclerView userGroupList = required(rootView, R.id.user_group_list);
    LottieAnimationView loadingAnimation = required(rootView, R.id.loading_animation);
    return new FragmentUserGroupBinding(rootView, action, progress, userGroupList, loadingAnimation);
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
