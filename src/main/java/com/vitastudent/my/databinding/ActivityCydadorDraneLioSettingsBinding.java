/*
 * Gives typed access to the views of activity_cydador_dranelio_settings, looked up by ID once in
 * the private constructor. Only inflate creates an instance, parsing the layout with no parent.
 * There is no bind method, so a view inflated elsewhere cannot be wrapped.
 */
package com.vitastudent.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.vitastudent.my.R;

/**
 * View binding of res/layout/activity_cydador_dranelio_settings.xml, written from that layout (no binding generator runs in this build).
 */
public final class ActivityCydadorDraneLioSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button editButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView tabs;

  @NonNull
  public final com.cydador.android.core.ui.views.avatar.EditAvatarView avatarView;

  private ActivityCydadorDraneLioSettingsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.toolbar = rootView.findViewById(R.id.tb_acdls_toolbar);
    this.name = rootView.findViewById(R.id.tv_acdls_name);
    this.editButton = rootView.findViewById(R.id.b_acdls_edit);
    this.tabs = rootView.findViewById(R.id.rv_acdls_tabs);
    this.avatarView = rootView.findViewById(R.id.eav_acdls_avatar);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCydadorDraneLioSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root must be a LinearLayout, or the cast throws ClassCastException. With no parent, the
    // root's layout params come from whatever later attaches it.
    return new ActivityCydadorDraneLioSettingsBinding((LinearLayout) inflater.inflate(R.layout.activity_cydador_dranelio_settings, null, false));
  }
}
