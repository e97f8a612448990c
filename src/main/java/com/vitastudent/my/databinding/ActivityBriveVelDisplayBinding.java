/*
 * Holds the views of the activity_brive_vel_display layout. inflate parses the layout with no
 * parent, and the private constructor looks up the toolbar, list and progress bar once, so later
 * reads are plain field accesses.
 */
package com.vitastudent.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.vitastudent.my.R;

/**
 * View binding of res/layout/activity_brive_vel_display.xml, written from that layout (no binding generator runs in this build).
 */
public final class ActivityBriveVelDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progress;

  private ActivityBriveVelDisplayBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.toolbar = rootView.findViewById(R.id.tb_abvd_toolbar);
    this.list = rootView.findViewById(R.id.rv_abvd_list);
    this.progress = rootView.findViewById(R.id.pb_abvd_progress);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBriveVelDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout root gets no layout params here; they come from whatever later
    // attaches the root. The cast throws ClassCastException if the layout root is not a
    // LinearLayout.
    return new ActivityBriveVelDisplayBinding((LinearLayout) inflater.inflate(R.layout.activity_brive_vel_display, null, false));
  }
}
