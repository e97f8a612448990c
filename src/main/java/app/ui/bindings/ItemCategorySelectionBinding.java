/*
 * Binds one row of the category selection list: a name, a checkbox and a nested list of
 * subcategories. Both inflate overloads lead to bind, which stops through required on any missing
 * id. The class also implements x1.a_2, whose a() returns the same root as getRoot.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.vitastudent.my.R;

/**
 * View binding of res/layout/item_category_selection.xml, written from that layout (no binding generator runs in this build).
 */
public final class ItemCategorySelectionBinding implements ViewBinding, x1.a_2 {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RecyclerView subcategories;

  private ItemCategorySelectionBinding(@NonNull View rootView, @NonNull TextView name,
      @NonNull CheckBox checkbox, @NonNull RecyclerView subcategories) {
    this.rootView = rootView;
    this.name = name;
    this.checkbox = checkbox;
    this.subcategories = subcategories;
  }

  @Override
  @NonNull
  public View a() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategorySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategorySelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the row's own root. With attachToParent true,
    // parent is used directly, so it must then be non-null.
    View root = inflater.inflate(R.layout.item_category_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategorySelectionBinding bind(@NonNull View rootView) {
    // The root is kept as a plain View with no cast, so the row's layout may use any root type;
    // only the three children are checked.
    return new ItemCategorySelectionBinding(rootView, required(rootView, R.id.name),
        required(rootView, R.id.checkbox), required(rootView, R.id.subcategories));
  }

  /**
   * Throws NullPointerException carrying getResourceName's full name for the id when rootView
   * holds no view with it.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
