/*
 * Binds the post preview screen, a LinearLayout with a toolbar and a MatchView. inflate inflates
 * the layout without a parent and passes it to bind, which casts the root and lets the constructor
 * find both children by id once.
 */
package com.vitastudent.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.cydador.android.ui.main.match.MatchView;
import com.vitastudent.my.R;

/**
 * View binding of res/layout/activity_synodex_preview.xml, written from that layout (no binding generator runs in this build).
 */
public final class ActivitySynodexPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MatchView matchView;

  /**
   * Both lookups search the whole subtree under the root, not only its direct children.
   */
  private ActivitySynodexPreviewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.toolbar = rootView.findViewById(R.id.tb_asp_toolbar);
    this.matchView = rootView.findViewById(R.id.mv_asp_match);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySynodexPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_synodex_preview, null, false));
  }

  @NonNull
  public static ActivitySynodexPreviewBinding bind(@NonNull View rootView) {
    // Any root that is not a LinearLayout makes this cast throw ClassCastException.
    return new ActivitySynodexPreviewBinding((LinearLayout) rootView);
  }
}
