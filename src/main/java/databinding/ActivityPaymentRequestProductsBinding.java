/*
 * Inflates the payment request products layout, or wraps a root the caller already has, and checks
 * that its product list, save button and toolbar are present. Both inflate overloads end in bind.
 * bind fetches each view through required, which fails at once with the missing id's resource
 * name. The private constructor therefore only runs once all three views were found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.Button;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.vitastudent.my.R;

/**
 * View binding of res/layout/activity_payment_request_products.xml, written from that layout (no binding generator runs in this build).
 */
public final class ActivityPaymentRequestProductsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView products;

  @NonNull
  public final Button save;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPaymentRequestProductsBinding(@NonNull View rootView, @NonNull RecyclerView products, @NonNull Button save, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.products = products;
    this.save = save;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentRequestProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the returned root has no parent and its XML layout parameters are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentRequestProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout parameters. Attaching is
    // done by hand below, so that bind receives the inflated root; inflating with attachToRoot
    // true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_payment_request_products, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentRequestProductsBinding bind(@NonNull View rootView) {
    RecyclerView products = required(rootView, R.id.products);
    Button save = required(rootView, R.id.save);
    Toolbar toolbar = required(rootView, R.id.toolbar);
    return new ActivityPaymentRequestProductsBinding(rootView, products, save, toolbar);
  }

  private static <T extends View> T required(View rootView, int id) {
    // findViewById searches rootView and its descendants. The generic return lets each caller
    // assign the result to its own view type; a view of the wrong type fails with
    // ClassCastException at that assignment.
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
