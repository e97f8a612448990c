/*
 * Binds the posts list layout. inflate turns the layout resource into a view tree, bind finds each
 * of the seven child views by id, and the private constructor stores them with the root. Each
 * lookup goes through required, so a layout lacking any of the ids fails inside bind, with the
 * resource name in the message, instead of leaving a null field. The one-argument inflate forwards
 * to the three-argument one, which always ends in bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.cydador.android.core.ui.views.animation.AnimatedInformationView;
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton;
import com.vitastudent.my.R;

/**
 * View binding of res/layout/layout_posts_view.xml, written from that layout (no binding generator runs in this build).
 */
public final class LayoutPostsViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AnimatedInformationView aivLpvStateInfo;

  @NonNull
  public final PaletteSolidGradientButton bLpvInfoRequired;

  @NonNull
  public final View groupInfo;

  @NonNull
  public final ProgressBar mpbLpvLoading;

  @NonNull
  public final RecyclerView rvLpvRecycler;

  @NonNull
  public final SwipeRefreshLayout srlLpvRefreshLayout;

  @NonNull
  public final TextView tvLpvNetworkErrorStateLabel;

  private LayoutPostsViewBinding(@NonNull View rootView, @NonNull AnimatedInformationView aivLpvStateInfo, @NonNull PaletteSolidGradientButton bLpvInfoRequired, @NonNull View groupInfo, @NonNull ProgressBar mpbLpvLoading, @NonNull RecyclerView rvLpvRecycler, @NonNull SwipeRefreshLayout srlLpvRefreshLayout, @NonNull TextView tvLpvNetworkErrorStateLabel) {
    this.rootView = rootView;
    this.aivLpvStateInfo = aivLpvStateInfo;
    this.bLpvInfoRequired = bLpvInfoRequired;
    this.groupInfo = groupInfo;
    this.mpbLpvLoading = mpbLpvLoading;
    this.rvLpvRecycler = rvLpvRecycler;
    this.srlLpvRefreshLayout = srlLpvRefreshLayout;
    this.tvLpvNetworkErrorStateLabel = tvLpvNetworkErrorStateLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so no parent layout params are applied and the caller adds the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand below, so the returned view is the
    // layout's own root and not the parent, and bind searches under that root.
    View root = inflater.inflate(R.layout.layout_posts_view, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostsViewBinding bind(@NonNull View rootView) {
    AnimatedInformationView aivLpvStateInfo = required(rootView, R.id.aiv_lpv_state_info);
    PaletteSolidGradientButton bLpvInfoRequired = required(rootView, R.id.b_lpv_info_required);
    View groupInfo = required(rootView, R.id.group_info);
    ProgressBar mpbLpvLoading = required(rootView, R.id.mpb_lpv_loading);
    RecyclerView rvLpvRecycler = required(rootView, R.id.rv_lpv_recycler);
    SwipeRefreshLayout srlLpvRefreshLayout = required(rootView, R.id.srl_lpv_refresh_layout);
    TextView tvLpvNetworkErrorStateLabel = required(rootView, R.id.tv_lpv_network_error_state_label);
    return new LayoutPostsViewBinding(rootView, aivLpvStateInfo, bLpvInfoRequired, groupInfo, mpbLpvLoading, rvLpvRecycler, srlLpvRefreshLayout, tvLpvNetworkErrorStateLabel);
  }

  /**
   * The type parameter lets each call in bind choose its view type by assignment; a view of
   * another class throws ClassCastException at that assignment.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      // getResourceName turns the int id into its readable resource name, so the message names the
      // missing view.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
