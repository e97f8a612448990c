/*
 * Holds the views of a toolbar header in one of two layouts, recorded in variant. Most slots are
 * typed as Object because the two constructors store different classes in them. bind builds the
 * AppBarLayout form: it looks up ten child views by id in a fixed order and either returns a
 * variant 0 binding or throws NullPointerException naming the first missing id. getRoot switches
 * on variant to cast the root back to AppBarLayout or ConstraintLayout.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.cydador.android.core.ui.view.NotificationBell;
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton;
import com.cydador.android.core.ui.views.button.PaletteStrokedButton;
import com.vitastudent.my.R;

import views.ViewFinder;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import binding.BindingHolder;

public final class ToolbarScreenBinding implements BindingHolder {
  /** Which of the constructors built this binding. */
  public final int variant;

  public final Object rootLayout;

  /**
   * This is an ImageButton in variant 0 but a Guideline in variant 1, and cameraButton splits the
   * same way between ImageView and Guideline. Check variant before casting either one.
   */
  public final Object backButton;

  public final Object cameraButton;

  public final Object composeButton;

  public final Object logoView;

  public final Object notificationBell;

  /**
   * titleView is a TextView in both constructors, so unlike its neighbours it keeps a concrete
   * type.
   */
  public final TextView titleView;

  /**
   * This is a RecyclerView in variant 0 and a TextView in variant 1. padoqsContainer splits as
   * FrameLayout or TextView, and padoqsProgress as MaterialProgressBar or TextView.
   */
  public final Object padoqsList;

  public final Object padoqsContainer;

  public final Object padoqsProgress;

  public ToolbarScreenBinding(ConstraintLayout root, Guideline guideline, Guideline backButton,
      Guideline cameraButton, PaletteStrokedButton composeButton,
      PaletteSolidGradientButton logoView, PaletteSolidGradientButton notificationBell,
      TextView titleView, TextView padoqsList, TextView padoqsContainer, TextView padoqsProgress,
      View view) {
    // This ConstraintLayout constructor sets variant 1, not 0, and getRoot relies on that pairing
    // to choose the ConstraintLayout cast.
    this.variant = 1;
    this.rootLayout = root;
    this.backButton = backButton;
    this.cameraButton = cameraButton;
    this.composeButton = composeButton;
    this.logoView = logoView;
    this.notificationBell = notificationBell;
    this.titleView = titleView;
    this.padoqsList = padoqsList;
    this.padoqsContainer = padoqsContainer;
    this.padoqsProgress = padoqsProgress;
  }

  public ToolbarScreenBinding(AppBarLayout root, AppBarLayout appBar, ImageButton back,
      ImageView camera, ImageView compose, ImageView logo,
      NotificationBell notifications, RecyclerView padoqs, FrameLayout padoqsContainer,
      MaterialProgressBar padoqsLoading, TextView title, Toolbar toolbar) {
    // The AppBarLayout constructor sets variant 0, the form that bind produces.
    this.variant = 0;
    this.rootLayout = root;
    this.backButton = back;
    this.cameraButton = camera;
    this.composeButton = compose;
    this.logoView = logo;
    this.notificationBell = notifications;
    this.padoqsList = padoqs;
    this.padoqsContainer = padoqsContainer;
    this.padoqsProgress = padoqsLoading;
    this.titleView = title;
  }

  public static ToolbarScreenBinding bind(View root) {
    // The cast comes before any lookup, so a root that is not an AppBarLayout throws
    // ClassCastException rather than the missing-view NullPointerException.
    AppBarLayout appBar = (AppBarLayout) root;
    int id;
    // id is set before each lookup so that, on a break, it holds the id that came back null. For
    // example, if back through notifications are found but padoqs is not, id is R.id.padoqs and
    // the message names that resource. Lookups stop at the first miss, so later ids are never
    // checked.
    missingId: {
      id = R.id.back;
      ImageButton back = ViewFinder.findChildView(root, R.id.back);
      if (back == null) {
        break missingId;
      }
      id = R.id.camera;
      ImageView camera = ViewFinder.findChildView(root, R.id.camera);
      if (camera == null) {
        break missingId;
      }
      id = R.id.compose;
      ImageView compose = ViewFinder.findChildView(root, R.id.compose);
      if (compose == null) {
        break missingId;
      }
      id = R.id.logo;
      ImageView logo = ViewFinder.findChildView(root, R.id.logo);
      if (logo == null) {
        break missingId;
      }
      id = R.id.notifications;
      NotificationBell notifications = ViewFinder.findChildView(root, R.id.notifications);
      if (notifications == null) {
        break missingId;
      }
      id = R.id.padoqs;
      RecyclerView padoqs = ViewFinder.findChildView(root, R.id.padoqs);
      if (padoqs == null) {
        break missingId;
      }
      id = R.id.padoqs_container;
      FrameLayout padoqsContainer = ViewFinder.findChildView(root, R.id.padoqs_container);
      if (padoqsContainer == null) {
        break missingId;
      }
      id = R.id.padoqs_loading;
      MaterialProgressBar padoqsLoading = ViewFinder.findChildView(root, R.id.padoqs_loading);
      if (padoqsLoading == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewFinder.findChildView(root, R.id.title);
      if (title == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewFinder.findChildView(root, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // The same AppBarLayout fills both the root and appBar arguments.
      return new ToolbarScreenBinding(appBar, appBar, back, camera, compose, logo, notifications, padoqs, padoqsContainer, padoqsLoading, title, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    // Variant 0 casts to AppBarLayout. Any other value casts to ConstraintLayout; the only other
    // value the constructors set is 1, whose constructor took a ConstraintLayout root.
    switch (variant) {
      default:
        return (ConstraintLayout) rootLayout;
      case 0:
        return (AppBarLayout) rootLayout;
    }
  }
}
