/*
 * Inflates or binds a product row with name, price, inventory and quantity text and increase and
 * decrease images. inflate builds the tree and passes it to bind, which finds each child by id
 * through required, throwing as soon as one is missing. Only then does it call the private
 * constructor, so an instance always holds all six children; getRoot and a() return the same root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.vitastudent.my.R;

/**
 * View binding of res/layout/product_addition.xml, written from that layout (no binding generator runs in this build).
 */
public final class ProductAdditionBinding implements x1.a_2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inventory;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final ImageView decrease;

  @NonNull
  public final ImageView increase;

  private ProductAdditionBinding(@NonNull LinearLayout rootView, @NonNull TextView inventory,
      @NonNull TextView price, @NonNull TextView productName, @NonNull TextView quantity,
      @NonNull ImageView decrease, @NonNull ImageView increase) {
    this.rootView = rootView;
    this.inventory = inventory;
    this.price = price;
    this.productName = productName;
    this.quantity = quantity;
    this.decrease = decrease;
    this.increase = increase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @Override
  public View a() {
    return rootView;
  }

  @NonNull
  public static ProductAdditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach is false, so the inflated root comes back
    // rather than the parent; it is added by hand when attachToParent is set.
    View root = inflater.inflate(R.layout.product_addition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductAdditionBinding bind(@NonNull View rootView) {
    TextView inventory = required(rootView, R.id.inventory);
    TextView price = required(rootView, R.id.price);
    TextView productName = required(rootView, R.id.product_name);
    TextView quantity = required(rootView, R.id.quantity);
    ImageView decrease = required(rootView, R.id.decrease);
    ImageView increase = required(rootView, R.id.increase);
    // The root is cast to LinearLayout, so bind throws ClassCastException for any other root type,
    // after all six lookups have already succeeded.
    return new ProductAdditionBinding((LinearLayout) rootView, inventory, price, productName, quantity, decrease, increase);
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    // The message names the missing view by the resource name of its id, read from the root's
    // resources.
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
