/*
 * Wraps the inflated terms-settings screen, whose root must be a LinearLayout, and exposes its
 * toolbar, terms editor, progress bar and save button as fields. inflate builds the view tree with
 * no parent and hands it to bind, which casts the root and lets the constructor look up each child
 * by id once.
 */
package com.vitastudent.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton;
import com.vitastudent.my.R;

/**
 * View binding of res/layout/activity_edit_cydador_terms_settings.xml, written from that layout (no binding generator runs in this build).
 */
public final class ActivityEditCydadorTermsSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText termsEditor;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final PaletteSolidGradientButton saveButton;

  /**
   * Each child is found by id once, at construction, so these fields keep pointing at the same
   * views for the binding's whole life.
   */
  private ActivityEditCydadorTermsSettingsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.toolbar = rootView.findViewById(R.id.tb_aects_toolbar);
    this.termsEditor = rootView.findViewById(R.id.et_aects_terms);
    this.progress = rootView.findViewById(R.id.pb_aects_progress);
    this.saveButton = rootView.findViewById(R.id.b_aects_save);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditCydadorTermsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_edit_cydador_terms_settings, null, false));
  }

  @NonNull
  public static ActivityEditCydadorTermsSettingsBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the given root is not a LinearLayout.
    return new ActivityEditCydadorTermsSettingsBinding((LinearLayout) rootView);
  }
}
