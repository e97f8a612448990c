/*
 * Exposes the post editor screen's views, from the app bar and header through the loading and
 * saving progress bars, the text inputs, the hashtag text, the chip and image lists, and the
 * success icon and message, to the preview and post buttons. Only inflate creates it: the layout
 * is inflated without a parent and cast to its LinearLayout root, and the constructor finds each
 * child by id once.
 */
package com.vitastudent.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton;
import com.vitastudent.my.R;

/**
 * View binding of res/layout/activity_synodex.xml, written from that layout (no binding generator runs
 * in this build). The post's text is one field, bound as captionInput and as description.
 */
public final class ActivitySynodexBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final FrameLayout appBar;
  @NonNull public final View header;
  @NonNull public final ProgressBar loadingView;
  @NonNull public final LinearLayout content;
  @NonNull public final EditText captionInput;
  /**
   * Holds the very same EditText object as captionInput, so text, listeners or state set through
   * either field act on one view.
   */
  @NonNull public final EditText description;
  @NonNull public final TextView hashtagsInput;
  @NonNull public final RecyclerView chipsView;
  @NonNull public final TextView imagesMaxLabel;
  @NonNull public final RecyclerView imagesView;
  @NonNull public final ProgressBar savingView;
  @NonNull public final ImageView successIcon;
  @NonNull public final TextView successMessage;
  @NonNull public final PaletteSolidGradientButton actionButton;
  @NonNull public final PaletteSolidGradientButton postButton;

  /**
   * Lookups run once at construction; views added to the tree later are not reflected in these
   * fields.
   */
  private ActivitySynodexBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.appBar = rootView.findViewById(R.id.fl_as_app_bar);
    this.header = rootView.findViewById(R.id.v_as_header);
    this.loadingView = rootView.findViewById(R.id.pb_as_loading);
    this.content = rootView.findViewById(R.id.ll_as_content);
    this.captionInput = rootView.findViewById(R.id.et_as_caption);
    this.description = this.captionInput;
    this.hashtagsInput = rootView.findViewById(R.id.tv_as_hashtags);
    this.chipsView = rootView.findViewById(R.id.rv_as_chips);
    this.imagesMaxLabel = rootView.findViewById(R.id.tv_as_images_max);
    this.imagesView = rootView.findViewById(R.id.rv_as_images);
    this.savingView = rootView.findViewById(R.id.pb_as_saving);
    this.successIcon = rootView.findViewById(R.id.iv_as_success);
    this.successMessage = rootView.findViewById(R.id.tv_as_success);
    // The button bound as actionButton is the view with the preview id.
    this.actionButton = rootView.findViewById(R.id.btn_as_preview);
    this.postButton = rootView.findViewById(R.id.btn_as_post);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySynodexBinding inflate(@NonNull LayoutInflater inflater) {
    // With no bind method, a binding can only come from a fresh inflation here; the cast throws
    // ClassCastException if the layout's root is not a LinearLayout.
    return new ActivitySynodexBinding((LinearLayout) inflater.inflate(R.layout.activity_synodex, null, false));
  }
}
