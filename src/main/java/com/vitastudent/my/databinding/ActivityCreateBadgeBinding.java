/*
 * Gives typed access to the views of activity_create_badge: a toolbar, a badge image, a name input
 * and its layout, a create button and a Lottie loading animation. inflate parses the layout
 * without a parent and passes the root to bind, which also wraps a view that is already inflated.
 * Both paths end in the one constructor, which looks each view up by ID.
 */
package com.vitastudent.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.vitastudent.my.R;

/**
 * View binding of res/layout/activity_create_badge.xml, written from that layout (no binding generator runs in this build).
 */
public final class ActivityCreateBadgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final PaletteSolidGradientButton createButton;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  /**
   * Each lookup runs once. findViewById searches the root and its descendants and keeps the first
   * match when an ID repeats.
   */
  private ActivityCreateBadgeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.toolbar = rootView.findViewById(R.id.tb_acb_toolbar);
    this.badgeImage = rootView.findViewById(R.id.iv_acb_badge_image);
    this.nameInputLayout = rootView.findViewById(R.id.til_acb_name);
    this.nameInput = rootView.findViewById(R.id.tiet_acb_name);
    this.createButton = rootView.findViewById(R.id.psgb_acb_create);
    this.loadingAnimation = rootView.findViewById(R.id.lav_acb_loading);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_create_badge, null, false));
  }

  @NonNull
  public static ActivityCreateBadgeBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException when the given root is not a LinearLayout.
    return new ActivityCreateBadgeBinding((LinearLayout) rootView);
  }
}
