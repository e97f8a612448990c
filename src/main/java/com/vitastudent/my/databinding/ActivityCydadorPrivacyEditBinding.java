/*
 * Gives typed access to the views of activity_cydador_privacy_edit: a toolbar, a scroll view, two
 * option containers, two titled check boxes, two switches, a description text and a loading info
 * row. inflate parses the layout with no parent and delegates to bind, which wraps any root that
 * is already inflated. Both reach the private constructor, which looks up every view once by ID.
 */
package com.vitastudent.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.cydador.android.core.ui.views.checkbox.CheckBoxWithTitleAndSubtitle;
import com.cydador.android.core.ui.views.infoitem.InfoItemLoadingView;
import com.vitastudent.my.R;

/**
 * View binding of res/layout/activity_cydador_privacy_edit.xml, written from that layout (no binding generator runs in this build).
 */
public final class ActivityCydadorPrivacyEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout privacyOptions;

  @NonNull
  public final CheckBoxWithTitleAndSubtitle publicOption;

  @NonNull
  public final CheckBoxWithTitleAndSubtitle secretOption;

  @NonNull
  public final LinearLayout approvalOptions;

  @NonNull
  public final SwitchCompat privacySwitch;

  @NonNull
  public final SwitchCompat approvalSwitch;

  @NonNull
  public final TextView approvalDescription;

  @NonNull
  public final InfoItemLoadingView minAgeRow;

  /**
   * Each field name pairs with its ID name, for example publicOption with cbts_acpe_public and
   * privacySwitch with s_acpe_privacy. Renaming an ID in the layout means changing the matching
   * lookup here.
   */
  private ActivityCydadorPrivacyEditBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.toolbar = rootView.findViewById(R.id.tb_acpe_toolbar);
    this.scrollView = rootView.findViewById(R.id.nsv_acpe_scroll);
    this.privacyOptions = rootView.findViewById(R.id.ll_acpe_privacy_options);
    this.publicOption = rootView.findViewById(R.id.cbts_acpe_public);
    this.secretOption = rootView.findViewById(R.id.cbts_acpe_secret);
    this.approvalOptions = rootView.findViewById(R.id.ll_acpe_approval_options);
    this.privacySwitch = rootView.findViewById(R.id.s_acpe_privacy);
    this.approvalSwitch = rootView.findViewById(R.id.s_acpe_approval);
    this.approvalDescription = rootView.findViewById(R.id.tv_acpe_approval_description);
    this.minAgeRow = rootView.findViewById(R.id.iilv_acpe_min_age);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCydadorPrivacyEditBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_cydador_privacy_edit, null, false));
  }

  @NonNull
  public static ActivityCydadorPrivacyEditBinding bind(@NonNull View rootView) {
    // Throws ClassCastException when the root is not a LinearLayout, for example a root inflated
    // from another layout.
    return new ActivityCydadorPrivacyEditBinding((LinearLayout) rootView);
  }
}
