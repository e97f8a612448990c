package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import binding.BindingHolder;

/**
 * View binding of res/layout/item_cydador_tile_menu_tile_item.xml (a padoq tile: background, icon,
 * subtitle and title in a CardView), written from that layout.
 */
public final class TileItemBinding implements BindingHolder, x1.a_2 {
  public final CardView itemView;

  public final ImageView backgroundImage;

  public final ImageView icon;

  public final TextView subtitle;

  public final TextView title;

  public TileItemBinding(CardView root, ImageView backgroundImage, ImageView icon,
      TextView subtitle, TextView title) {
    this.itemView = root;
    this.backgroundImage = backgroundImage;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public View a() {
    return itemView;
  }

  @Override
  public View getRoot() {
    return itemView;
  }
}
