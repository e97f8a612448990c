/*
 * Binds the profile creation fragment's nine views: the name edit text and its TextInputLayout,
 * the avatar editor, the fields RecyclerView, the save button, a Lottie animation, a title
 * ProgressBar, and the NestedScrollView and FrameLayout containers. Both inflate overloads end in
 * bind. bind resolves all nine through required before the private constructor stores them, so
 * callers never receive a binding with a missing view.
 */
package databinding;

import com.cydador.android.core.ui.views.edittext.TintableTextInputEditText;
import com.cydador.android.core.ui.views.avatar.EditAvatarView;
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton;
import com.google.android.material.textfield.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.vitastudent.my.R;

/**
 * View binding of res/layout/fragment_create_padoq_profile.xml, written from that layout (no binding generator runs in this build).
 */
public final class FragmentCreatePadoqProfileBinding implements ViewBinding {
  /**
   * rootView is the view that was inflated or passed to bind. rootLayout is found by id inside it;
   * if the layout's root itself carries that id, findViewById returns the root and both fields
   * hold one view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final PaletteSolidGradientButton btnCcppSave;

  /**
   * Looked up separately from its TextInputLayout; neither field is derived from the other, and
   * both only have to exist somewhere under rootView.
   */
  @NonNull
  public final TintableTextInputEditText etCcppName;
  @NonNull
  public final TextInputLayout tilCcppName;
  @NonNull
  public final EditAvatarView eavCcppAvatar;

  @NonNull
  public final LottieAnimationView lavCcppContinueLoading;

  /**
   * Found by id like the rest, so it can be any NestedScrollView under the root, not necessarily
   * the root itself.
   */
  @NonNull
  public final NestedScrollView nsvFcppScrollingRoot;

  @NonNull
  public final ProgressBar pbCcppTitle;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RecyclerView rvCcppFields;

  /**
   * Arguments are stored in the order given. bind passes them in declaration order, which is what
   * keeps each field pointing at its own view.
   */
  private FragmentCreatePadoqProfileBinding(@NonNull View rootView, @NonNull PaletteSolidGradientButton btnCcppSave, @NonNull TintableTextInputEditText etCcppName, @NonNull TextInputLayout tilCcppName, @NonNull EditAvatarView eavCcppAvatar, @NonNull LottieAnimationView lavCcppContinueLoading, @NonNull NestedScrollView nsvFcppScrollingRoot, @NonNull ProgressBar pbCcppTitle, @NonNull FrameLayout rootLayout, @NonNull RecyclerView rvCcppFields) {
    this.rootView = rootView;
    this.btnCcppSave = btnCcppSave;
    this.etCcppName = etCcppName;
    this.tilCcppName = tilCcppName;
    this.eavCcppAvatar = eavCcppAvatar;
    this.lavCcppContinueLoading = lavCcppContinueLoading;
    this.nsvFcppScrollingRoot = nsvFcppScrollingRoot;
    this.pbCcppTitle = pbCcppTitle;
    this.rootLayout = rootLayout;
    this.rvCcppFields = rvCcppFields;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatePadoqProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate, with no parent, so the fragment or caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatePadoqProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the root by hand when asked, so bind always
    // receives the layout's own root; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_create_padoq_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatePadoqProfileBinding bind(@NonNull View rootView) {
    // Lookups run in field order, and the first missing id aborts bind with its resource name in
    // the message; views after it are not checked.
    PaletteSolidGradientButton btnCcppSave = required(rootView, R.id.btn_ccpp_save);
    TintableTextInputEditText etCcppName = required(rootView, R.id.et_ccpp_name);
    TextInputLayout tilCcppName = required(rootView, R.id.til_ccpp_name);
    EditAvatarView eavCcppAvatar = required(rootView, R.id.eav_ccpp_avatar);
    LottieAnimationView lavCcppContinueLoading = required(rootView, R.id.lav_ccpp_continue_loading);
    NestedScrollView nsvFcppScrollingRoot = required(rootView, R.id.nsv_fcpp_scrolling_root);
    ProgressBar pbCcppTitle = required(rootView, R.id.pb_ccpp_title);
    FrameLayout rootLayout = required(rootView, R.id.root_layout);
    RecyclerView rvCcppFields = required(rootView, R.id.rv_ccpp_fields);
    return new FragmentCreatePadoqProfileBinding(rootView, btnCcppSave, etCcppName, tilCcppName, eavCcppAvatar, lavCcppContinueLoading, nsvFcppScrollingRoot, pbCcppTitle, rootLayout, rvCcppFields);
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    // Fails with NullPointerException rather than a checked exception, so a missing view surfaces
    // at bind and not later at first use.
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
