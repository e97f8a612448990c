/*
 * Inflates or binds the notification row layout and exposes its date switcher and two text views.
 * inflate builds the view tree and hands it to bind, which looks up each child by id through
 * required and stops with an exception if one is absent. Only after all three lookups succeed is
 * the private constructor called, so a built instance always has every child.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.cydador.android.shared.ui.views.dateswitcher.AgoDateSwitcher;
import com.vitastudent.my.R;

/**
 * View binding of res/layout/item_notification_non_cydador.xml, written from that layout (no binding generator runs in this build).
 */
public final class ItemNotificationNonCydadorBinding implements x1.a_2 {
  @NonNull
  private final View rootView;

  @NonNull
  public final AgoDateSwitcher created;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private ItemNotificationNonCydadorBinding(@NonNull View rootView, @NonNull AgoDateSwitcher created, @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.created = created;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public View a() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationNonCydadorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent from which to build layout params for the root's
    // layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationNonCydadorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create layout params from it, while attach false makes
    // it return the inflated root rather than the parent; attaching is then done by hand.
    View root = inflater.inflate(R.layout.item_notification_non_cydador, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationNonCydadorBinding bind(@NonNull View rootView) {
    AgoDateSwitcher created = required(rootView, R.id.created);
    TextView text = required(rootView, R.id.text);
    TextView title = required(rootView, R.id.title);
    return new ItemNotificationNonCydadorBinding(rootView, created, text, title);
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
