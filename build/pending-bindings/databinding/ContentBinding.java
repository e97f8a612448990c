package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import com.vitastudent.my.R;

/**
 * View binding of res/layout/activity_account.xml, written from that layout (no binding generator runs in this build).
 */
public final class ContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View countryOfResidence;

  @NonNull
  public final View dateOfBirth;

  @NonNull
  public final View defaultUsername;

  @NonNull
  public final AppCompatImageButton detailsLabel;

  @NonNull
  public final View email;

  @NonNull
  public final View gender;

  @NonNull
  public final View location;

  @NonNull
  public final View membership;

  @NonNull
  public final View notificationTopics;

  @NonNull
  public final View phone;

  @NonNull
  public final View postCode;

  @NonNull
  public final View resetPassword;

  @NonNull
  public final View userGroup;

  private ContentBinding(@NonNull View rootView, @NonNull View countryOfResidence, @NonNull View dateOfBirth, @NonNull View defaultUsername, @NonNull AppCompatImageButton detailsLabel, @NonNull View email, @NonNull View gender, @NonNull View location, @NonNull View membership, @NonNull View notificationTopics, @NonNull View phone, @NonNull View postCode, @NonNull View resetPassword, @NonNull View userGroup) {
    this.rootView = rootView;
    this.countryOfResidence = countryOfResidence;
    this.dateOfBirth = dateOfBirth;
    this.defaultUsername = defaultUsername;
    this.detailsLabel = detailsLabel;
    this.email = email;
    this.gender = gender;
    this.location = location;
    this.membership = membership;
    this.notificationTopics = notificationTopics;
    this.phone = phone;
    this.postCode = postCode;
    this.resetPassword = resetPassword;
    this.userGroup = userGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBinding bind(@NonNull View rootView) {
    View countryOfResidence = required(rootView, R.id.country_of_residence);
    View dateOfBirth = required(rootView, R.id.date_of_birth);
    View defaultUsername = required(rootView, R.id.default_username);
    AppCompatImageButton detailsLabel = required(rootView, R.id.details_label);
    View email = required(rootView, R.id.email);
    View gender = required(rootView, R.id.gender);
    View location = required(rootView, R.id.location);
    View membership = required(rootView, R.id.membership);
    View notificationTopics = required(rootView, R.id.notification_topics);
    View phone = required(rootView, R.id.phone);
    View postCode = required(rootView, R.id.post_code);
    View resetPassword = required(rootView, R.id.reset_password);
    View userGroup = required(rootView, R.id.user_group);
    return new ContentBinding(rootView, countryOfResidence, dateOfBirth, defaultUsername, detailsLabel, email, gender, location, membership, notificationTopics, phone, postCode, resetPassword, userGroup);
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
