/*
 * Inflates one row of a reactions list and keeps its root and the name text view found by id
 * inside it; the private constructor leaves inflate as the only way to build one.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.vitastudent.my.R;

/**
 * The row of a post's reactions list for one member who reacted (her name): layout item_reaction_persona.
 */
public final class Room implements x1.a_2 {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView roomView;

  private Room(@NonNull View rootView, @NonNull TextView roomView) {
    this.rootView = rootView;
    this.roomView = roomView;
  }

  @Override
  @NonNull
  public View a() {
    return rootView;
  }

  @NonNull
  public static Room inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params but attach is false, so the new root is returned and
    // added by hand when asked.
    View root = inflater.inflate(R.layout.item_reaction_persona, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new Room(root, root.findViewById(R.id.tv_irp_name));
  }
}
