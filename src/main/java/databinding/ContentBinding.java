/*
 * Binds the account screen's thirteen views: twelve InfoItemArrowedView rows and one
 * AppCompatImageButton. They come from the account layout, either by inflating it or by wrapping a
 * root the caller already has. Both inflate overloads end in bind, which looks up every view
 * through required before the private constructor runs. A ContentBinding therefore exists only
 * when all thirteen were found, and its fields are never null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import com.cydador.android.core.ui.view.InfoItemArrowedView;
import com.vitastudent.my.R;

/**
 * View binding of the account screen's rows in res/layout/activity_account.xml, written from that
 * layout (no binding generator runs in this build).
 */
public final class ContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final InfoItemArrowedView countryOfResidence;

  @NonNull
  public final InfoItemArrowedView dateOfBirth;

  @NonNull
  public final InfoItemArrowedView defaultUsername;

  /**
   * Typed as an image button, unlike every other row here, so none of InfoItemArrowedView's
   * members are available on it.
   */
  @NonNull
  public final AppCompatImageButton detailsLabel;

  @NonNull
  public final InfoItemArrowedView email;

  @NonNull
  public final InfoItemArrowedView gender;

  @NonNull
  public final InfoItemArrowedView location;

  @NonNull
  public final InfoItemArrowedView membership;

  @NonNull
  public final InfoItemArrowedView notificationTopics;

  @NonNull
  public final InfoItemArrowedView phone;

  @NonNull
  public final InfoItemArrowedView postCode;

  @NonNull
  public final InfoItemArrowedView resetPassword;

  @NonNull
  public final InfoItemArrowedView userGroup;

  /**
   * Parameters follow the fields' alphabetical order, and bind passes them in that order. Twelve
   * of them share one type, so swapping two would still compile but would wire the wrong row.
   */
  private ContentBinding(@NonNull View rootView, @NonNull InfoItemArrowedView countryOfResidence, @NonNull InfoItemArrowedView dateOfBirth, @NonNull InfoItemArrowedView defaultUsername, @NonNull AppCompatImageButton detailsLabel, @NonNull InfoItemArrowedView email, @NonNull InfoItemArrowedView gender, @NonNull InfoItemArrowedView location, @NonNull InfoItemArrowedView membership, @NonNull InfoItemArrowedView notificationTopics, @NonNull InfoItemArrowedView phone, @NonNull InfoItemArrowedView postCode, @NonNull InfoItemArrowedView resetPassword, @NonNull InfoItemArrowedView userGroup) {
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
    // Detached inflate: the root has no parent, and the XML layout parameters of the root element
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is set, the root is added by hand, so
    // the returned binding wraps the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView is called on
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBinding bind(@NonNull View rootView) {
    // The lookup order decides which missing view is reported. The first absent id in this
    // sequence throws, and later ids are not checked on that call.
    InfoItemArrowedView countryOfResidence = required(rootView, R.id.country_of_residence);
    InfoItemArrowedView dateOfBirth = required(rootView, R.id.date_of_birth);
    InfoItemArrowedView defaultUsername = required(rootView, R.id.default_username);
    AppCompatImageButton detailsLabel = required(rootView, R.id.details_label);
    InfoItemArrowedView email = required(rootView, R.id.email);
    InfoItemArrowedView gender = required(rootView, R.id.gender);
    InfoItemArrowedView location = required(rootView, R.id.location);
    InfoItemArrowedView membership = required(rootView, R.id.membership);
    InfoItemArrowedView notificationTopics = required(rootView, R.id.notification_topics);
    InfoItemArrowedView phone = required(rootView, R.id.phone);
    InfoItemArrowedView postCode = required(rootView, R.id.post_code);
    InfoItemArrowedView resetPassword = required(rootView, R.id.reset_password);
    InfoItemArrowedView userGroup = required(rootView, R.id.user_group);
    return new ContentBinding(rootView, countryOfResidence, dateOfBirth, defaultUsername, detailsLabel, email, gender, location, membership, notificationTopics, phone, postCode, resetPassword, userGroup);
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    // The message carries getResourceName's full package:id/name form. This is only reached when
    // findViewById found nothing under rootView.
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
