package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.vitastudent.my.R;

/**
 * View binding of res/layout/manage_extras.xml, written from that layout (no binding generator runs in this build).
 */
public final class ManageExtrasBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View addExtras;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final RecyclerView rvExtras;

  private ManageExtrasBinding(@NonNull View rootView, @NonNull View addExtras, @NonNull LottieAnimationView loadingAnimation, @NonNull RecyclerView rvExtras) {
    this.rootView = rootView;
    this.addExtras = addExtras;
    this.loadingAnimation = loadingAnimation;
    this.rvExtras = rvExtras;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageExtrasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageExtrasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.manage_extras, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageExtrasBinding bind(@NonNull View rootView) {
    View addExtras = required(rootView, R.id.add_extras);
    LottieAnimationView loadingAnimation = required(rootView, R.id.loading_animation);
    RecyclerView rvExtras = required(rootView, R.id.rv_extras);
    return new ManageExtrasBinding(rootView, addExtras, loadingAnimation, rvExtras);
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
