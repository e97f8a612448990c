/*
 * Binds the category selection screen's layout: inflate builds the view tree, bind finds the back
 * button, title and list in it, and the private constructor stores them with the root. Both
 * inflate overloads end in bind. bind stops through required when any of the three ids is absent,
 * so a built binding never holds a missing view.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.vitastudent.my.R;

/**
 * View binding of res/layout/fragment_category_selection.xml, written from that layout (no binding generator runs in this build).
 */
public final class FragmentCategorySelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView recycler;

  private FragmentCategorySelectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView title, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.back = back;
    this.title = title;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategorySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategorySelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root, which bind needs, while parent still
    // supplies layout params. When attachToParent is true the root is added by hand, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_category_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategorySelectionBinding bind(@NonNull View rootView) {
    ImageView back = required(rootView, R.id.back);
    TextView title = required(rootView, R.id.title);
    RecyclerView recycler = required(rootView, R.id.recycler);
    // The cast assumes the layout's root is a LinearLayout; any other root type throws
    // ClassCastException here.
    return new FragmentCategorySelectionBinding((LinearLayout) rootView, back, title, recycler);
  }

  /**
   * Looks the id up under rootView and throws NullPointerException when no view has it; the
   * message carries the id's full resource name from getResourceName.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
