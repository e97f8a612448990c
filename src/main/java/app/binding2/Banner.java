package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.vitastudent.my.R;

/**
 * The row of a post's reactions list for the anonymous reactions of one kind (its header names them and their count): layout item_reaction_anonymous.
 */
public final class Banner implements x1.a_2 {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView headerView;

  private Banner(@NonNull View rootView, @NonNull TextView headerView) {
    this.rootView = rootView;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public View a() {
    return rootView;
  }

  @NonNull
  public static Banner inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reaction_anonymous, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new Banner(root, root.findViewById(R.id.tv_ira_header));
  }
}
