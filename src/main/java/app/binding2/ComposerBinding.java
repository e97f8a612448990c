package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.bindings.MultiLayoutBinding;

import com.cydador.android.ui.createpost.views.ActionToggleView;
import com.cydador.android.ui.createpost.views.AddPostMediaActionView;

import binding.BindingHolder;

/**
 * The post composer: three media actions, three toggles, two image buttons, nested
 * MultiLayoutBinding and MainScreenBinding, and several plain Views.
 */
public final class ComposerBinding implements BindingHolder {
  public final ConstraintLayout rootLayout;

  public final AddPostMediaActionView photoAction;

  public final AddPostMediaActionView videoAction;

  public final AddPostMediaActionView pollAction;

  public final ActionToggleView anonymousToggle;

  public final ActionToggleView publicToggle;

  public final ActionToggleView draftToggle;

  public final AppCompatImageButton cameraButton;

  public final AppCompatImageButton galleryButton;

  public final FrameLayout bannerFrame;

  public final MultiLayoutBinding adContainer;

  public final MainScreenBinding bottomSheet;

  public final View dividerTop;

  public final View dividerBottom;

  public final View overlayView;

  /**
   * Fields take arguments by position, not by name: bannerFrame gets verticalDivider, adContainer
   * gets layoutDownloadUpdate and bottomSheet gets barrier. The three AddPostMediaActionView and
   * three ActionToggleView arguments share types, so swaps compile without complaint.
   */
  public ComposerBinding(ConstraintLayout root, LinearLayout actions, AddPostMediaActionView addImage,
      AddPostMediaActionView addVideo, AddPostMediaActionView addPoll,
      ActionToggleView makeAnonymous, ActionToggleView availableForVoting,
      ActionToggleView addLength, Barrier whiteBackground, AppCompatImageButton cameraButton,
      AppCompatImageButton galleryButton, ConstraintLayout sheet, FrameLayout verticalDivider,
      MultiLayoutBinding layoutDownloadUpdate, LinearLayout bottomSheetFrame,
      MainScreenBinding barrier, View pastedImagesRecyclerView, View horizontalDividerTop,
      View actionsDivider, View actionsBackground) {
    this.rootLayout = root;
    this.photoAction = addImage;
    this.videoAction = addVideo;
    this.pollAction = addPoll;
    this.anonymousToggle = makeAnonymous;
    this.publicToggle = availableForVoting;
    this.draftToggle = addLength;
    this.cameraButton = cameraButton;
    this.galleryButton = galleryButton;
    this.bannerFrame = verticalDivider;
    this.adContainer = layoutDownloadUpdate;
    this.bottomSheet = barrier;
    this.dividerTop = horizontalDividerTop;
    this.dividerBottom = actionsDivider;
    this.overlayView = actionsBackground;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

  // The names the composer's observers read these views by.

  /** The message container (text, link preview, photos, file and video previews). */
  public MainScreenBinding getContent() {
    return bottomSheet;
  }

  public MainScreenBinding getContentLayout() {
    return bottomSheet;
  }

  public MainScreenBinding getInputs() {
    return bottomSheet;
  }

  public MainScreenBinding getContentInput() {
    return bottomSheet;
  }

  public MainScreenBinding getAttachmentSection() {
    return bottomSheet;
  }

  /** The loading layout. */
  public MultiLayoutBinding getLoadingState() {
    return adContainer;
  }

  public MultiLayoutBinding getLoading() {
    return adContainer;
  }

  /** The request-money action, which starts a payment request. */
  public AddPostMediaActionView getPaymentRequest() {
    return pollAction;
  }

  // The three toggles, built from the like, dislike and comment toggles in that order
  // (draftToggle, publicToggle, anonymousToggle), under the names their observers use: the edit
  // permissions enable them as titleInput (canLike), bodyInput (canDislike) and tertiaryToggle
  // (canComment); the allow-comments, allow-shares and allow-reactions values check them as
  // reactionsToggle, shareCheckbox and toggleSwitch; the comment toggle shows the comment or chat
  // icon as actionToggle.

  public ActionToggleView getTitleInput() {
    return draftToggle;
  }

  public ActionToggleView getBodyInput() {
    return publicToggle;
  }

  public ActionToggleView getTertiaryToggle() {
    return anonymousToggle;
  }

  public ActionToggleView getReactionsToggle() {
    return draftToggle;
  }

  public ActionToggleView getShareCheckbox() {
    return publicToggle;
  }

  public ActionToggleView getToggleSwitch() {
    return anonymousToggle;
  }

  public ActionToggleView getActionToggle() {
    return anonymousToggle;
  }

  /** The overlay shown while the post is being published. */
  public View getProgressView() {
    return overlayView;
  }
}
