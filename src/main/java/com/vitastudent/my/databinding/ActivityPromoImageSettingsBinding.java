/*
 * Holds the views of the promo image settings screen: a toolbar, the image, a remove button, a
 * save button with its update progress bar, and a delete button with its delete progress bar.
 * inflate builds the tree with no parent and passes it to bind, which casts the LinearLayout root
 * and lets the constructor look up every child by id once.
 */
package com.vitastudent.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton;
import com.vitastudent.my.R;

/**
 * View binding of res/layout/activity_promo_image_settings.xml, written from that layout (no binding generator runs in this build).
 */
public final class ActivityPromoImageSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView promoImage;

  @NonNull
  public final Button removeButton;

  @NonNull
  public final PaletteSolidGradientButton primaryButton;

  @NonNull
  public final ProgressBar updateProgress;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ProgressBar deleteProgress;

  private ActivityPromoImageSettingsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.toolbar = rootView.findViewById(R.id.tb_apis_toolbar);
    this.promoImage = rootView.findViewById(R.id.iv_apis_promo_image);
    this.removeButton = rootView.findViewById(R.id.b_apis_remove);
    // The view with the save id is exposed as primaryButton, and two lines down the one with the
    // delete id as secondaryButton; each button's progress bar is bound right after it.
    this.primaryButton = rootView.findViewById(R.id.psgb_apis_save);
    this.updateProgress = rootView.findViewById(R.id.pb_apis_update);
    this.secondaryButton = rootView.findViewById(R.id.b_apis_delete);
    this.deleteProgress = rootView.findViewById(R.id.pb_apis_delete);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromoImageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_promo_image_settings, null, false));
  }

  @NonNull
  public static ActivityPromoImageSettingsBinding bind(@NonNull View rootView) {
    // Throws ClassCastException when the root is not a LinearLayout.
    return new ActivityPromoImageSettingsBinding((LinearLayout) rootView);
  }
}
