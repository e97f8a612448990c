package com.cydador.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cydador.android.ui.main.match.MatchView;

/**
 * View binding of res/layout/item_match_item.xml, written from that layout (no binding generator
 * runs in this build): a match card, whose root MatchView holds the card's own views.
 */
public final class ItemMatchItemBinding implements ViewBinding {
  @NonNull
  private final MatchView rootView;

  private ItemMatchItemBinding(@NonNull MatchView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MatchView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemMatchItemBinding((MatchView) rootView);
  }
}
