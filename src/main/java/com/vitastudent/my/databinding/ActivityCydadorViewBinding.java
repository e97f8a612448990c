package com.vitastudent.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton;
import com.vitastudent.my.R;

/**
 * View binding of res/layout/activity_cydador_view.xml, written from that layout (no binding generator runs in this build).
 */
public final class ActivityCydadorViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final PaletteSolidGradientButton actionButton;

  @NonNull
  public final FrameLayout actionContainer;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final View contentView;

  @NonNull
  public final View headerLayout;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final View loadingOverlay;

  @NonNull
  public final TextView membersCount;

  @NonNull
  public final View outlineView;

  @NonNull
  public final View secondaryAction;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCydadorViewBinding(@NonNull CoordinatorLayout rootView, @NonNull PaletteSolidGradientButton actionButton, @NonNull FrameLayout actionContainer, @NonNull FrameLayout contentContainer, @NonNull View contentView, @NonNull View headerLayout, @NonNull ProgressBar loadingIndicator, @NonNull View loadingOverlay, @NonNull TextView membersCount, @NonNull View outlineView, @NonNull View secondaryAction, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionContainer = actionContainer;
    this.contentContainer = contentContainer;
    this.contentView = contentView;
    this.headerLayout = headerLayout;
    this.loadingIndicator = loadingIndicator;
    this.loadingOverlay = loadingOverlay;
    this.membersCount = membersCount;
    this.outlineView = outlineView;
    this.secondaryAction = secondaryAction;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCydadorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCydadorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cydador_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCydadorViewBinding bind(@NonNull View rootView) {
    PaletteSolidGradientButton actionButton = required(rootView, R.id.action_button);
    FrameLayout actionContainer = required(rootView, R.id.action_container);
    FrameLayout contentContainer = required(rootView, R.id.content_container);
    View contentView = required(rootView, R.id.content_view);
    View headerLayout = required(rootView, R.id.header_layout);
    ProgressBar loadingIndicator = required(rootView, R.id.loading_indicator);
    View loadingOverlay = required(rootView, R.id.loading_overlay);
    TextView membersCount = required(rootView, R.id.members_count);
    View outlineView = required(rootView, R.id.outline_view);
    View secondaryAction = required(rootView, R.id.secondary_action);
    Toolbar toolbar = required(rootView, R.id.toolbar);
    return new ActivityCydadorViewBinding((CoordinatorLayout) rootView, actionButton, actionContainer, contentContainer, contentView, headerLayout, loadingIndicator, loadingOverlay, membersCount, outlineView, secondaryAction, toolbar);
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
