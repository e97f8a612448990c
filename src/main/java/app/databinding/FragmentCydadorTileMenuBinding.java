/*
 * Bundles the tile menu layout's root FrameLayout with the required-info banner views and the tile
 * list, so callers reach them as fields instead of looking them up again. Every field is final and
 * is fixed by the one constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton;

/**
 * View binding of res/layout/fragment_cydador_tile_menu.xml; the padoq tile menu fragment looks its
 * views up and hands them in (no binding generator runs in this build).
 */
public final class FragmentCydadorTileMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PaletteSolidGradientButton requiredInfoAction;

  @NonNull
  public final LinearLayout requiredInfoContainer;

  @NonNull
  public final ImageView requiredInfoLock;

  @NonNull
  public final TextView requiredInfoText;

  @NonNull
  public final RecyclerView tileMenu;

  public FragmentCydadorTileMenuBinding(@NonNull FrameLayout rootView, @NonNull PaletteSolidGradientButton requiredInfoAction, @NonNull LinearLayout requiredInfoContainer, @NonNull ImageView requiredInfoLock, @NonNull TextView requiredInfoText, @NonNull RecyclerView tileMenu) {
    this.rootView = rootView;
    this.requiredInfoAction = requiredInfoAction;
    this.requiredInfoContainer = requiredInfoContainer;
    this.requiredInfoLock = requiredInfoLock;
    this.requiredInfoText = requiredInfoText;
    this.tileMenu = tileMenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The root is private and is reached only through this method, which the ViewBinding interface
    // requires.
    return rootView;
  }
}
