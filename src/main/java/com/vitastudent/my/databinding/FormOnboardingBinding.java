/*
 * Binds the onboarding form: a LinearLayout with email, password and phone EditTexts and a submit
 * Button. Both inflate overloads end in bind, which resolves the four views through required and
 * only then builds the binding. ContentOnboardingBinding also calls bind, with the form root it
 * found.
 */
package com.vitastudent.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.vitastudent.my.R;

/**
 * View binding of res/layout/form_onboarding.xml, written from that layout (no binding generator runs in this build).
 */
public final class FormOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final Button submitButton;

  private FormOnboardingBinding(@NonNull LinearLayout rootView, @NonNull EditText emailInput, @NonNull EditText passwordInput, @NonNull EditText phoneInput, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.phoneInput = phoneInput;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params without the inflater attaching it; addView
    // attaches it only when attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.form_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormOnboardingBinding bind(@NonNull View rootView) {
    // The views are resolved in the order email, password, phone, submit; the first missing one
    // throws and the rest are not looked up.
    EditText emailInput = required(rootView, R.id.email_input);
    EditText passwordInput = required(rootView, R.id.password_input);
    EditText phoneInput = required(rootView, R.id.phone_input);
    Button submitButton = required(rootView, R.id.submit_button);
    return new FormOnboardingBinding((LinearLayout) rootView, emailInput, passwordInput, phoneInput, submitButton);
  }

  /**
   * Throws NullPointerException naming the full resource name of a missing id instead of ever
   * returning null.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
