/*
 * Holds the views of a profile edit screen, built from a long positional argument list. Each kept
 * argument lands in the final field of the same name, and getRoot returns the root
 * ConstraintLayout. The fields are set once and never reassigned, so a binding stays tied to the
 * views it was given. Callers reach each settings row, header label, the avatar editor, the scroll
 * container, the toolbar and the save button directly through public fields.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;

import com.cydador.android.core.ui.views.avatar.EditAvatarView;
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton;
import com.cydador.android.ui.cydador.settings.CydadorSettingsItemView;

import binding.BindingHolder;

/**
 * The profile edit screen: avatar editor, header labels, a run of CydadorSettingsItemView rows and a
 * save button, all under one ConstraintLayout root.
 */
public final class ProfileEditBinding implements BindingHolder {
  /**
   * This is the view getRoot returns; it comes from root, the first constructor argument.
   */
  public final ConstraintLayout rootLayout;

  public final CydadorSettingsItemView nameItem;

  public final CydadorSettingsItemView emailItem;

  public final TextView bioLabel;

  public final EditAvatarView avatarEditor;

  public final TextView nameHeader;

  public final TextView emailHeader;

  public final TextView phoneHeader;

  /**
   * This shares the ConstraintLayout type with the root and settingsLayout arguments, so among
   * those three only position tells them apart.
   */
  public final ConstraintLayout contactsLayout;

  public final TextView headerLabel;

  public final CydadorSettingsItemView locationItem;

  /**
   * This is the NestedScrollView argument, the only scrolling container this binding keeps.
   */
  public final NestedScrollView scrollContainer;

  public final CydadorSettingsItemView privacyItem;

  public final CydadorSettingsItemView securityItem;

  public final CydadorSettingsItemView notificationsItem;

  public final CydadorSettingsItemView languageItem;

  public final CydadorSettingsItemView themeItem;

  public final CydadorSettingsItemView aboutItem;

  public final CydadorSettingsItemView helpItem;

  public final CydadorSettingsItemView termsItem;

  public final CydadorSettingsItemView privacyPolicyItem;

  public final CydadorSettingsItemView logoutItem;

  public final CydadorSettingsItemView deleteItem;

  public final CydadorSettingsItemView supportItem;

  public final CydadorSettingsItemView feedbackItem;

  public final CydadorSettingsItemView versionItem;

  /**
   * versionItem is a settings row while versionLabel is a TextView, so unlike the neighbouring
   * rows these two cannot be swapped at a call site without a compile error.
   */
  public final TextView versionLabel;

  public final CydadorSettingsItemView dangerItem;

  /**
   * Toolbar is a unique type in the argument list, so this argument cannot be confused with
   * another at a call site.
   */
  public final Toolbar toolbar;

  public final TextView footerLabel;

  /**
   * This is the last argument and the only PaletteSolidGradientButton.
   */
  public final PaletteSolidGradientButton saveButton;

  /**
   * Arguments bind by position. Eighteen of them are CydadorSettingsItemView and eight are TextView,
   * so reordering rows at a call site compiles without complaint yet wires the wrong row or label.
   */
  public ProfileEditBinding(ConstraintLayout root, Barrier barrier, Space space,
      CydadorSettingsItemView nameItem, View divider, CydadorSettingsItemView emailItem,
      TextView bioLabel, EditAvatarView avatarEditor, TextView nameHeader, TextView emailHeader,
      TextView phoneHeader, ConstraintLayout contactsLayout, TextView headerLabel,
      TextView extraLabel, CydadorSettingsItemView locationItem, NestedScrollView scrollContainer,
      CydadorSettingsItemView privacyItem, ConstraintLayout settingsLayout,
      CydadorSettingsItemView securityItem, CydadorSettingsItemView notificationsItem,
      CydadorSettingsItemView languageItem, CydadorSettingsItemView themeItem,
      CydadorSettingsItemView aboutItem, CydadorSettingsItemView helpItem,
      CydadorSettingsItemView termsItem, CydadorSettingsItemView privacyPolicyItem,
      CydadorSettingsItemView logoutItem, CydadorSettingsItemView deleteItem,
      CydadorSettingsItemView supportItem, CydadorSettingsItemView feedbackItem,
      CydadorSettingsItemView versionItem, TextView versionLabel, CydadorSettingsItemView dangerItem,
      Toolbar toolbar, TextView footerLabel, PaletteSolidGradientButton saveButton) {
    // Arguments are copied straight into fields with no null checks. A null passed for any view is
    // stored as is and only surfaces when a caller uses that field.
    this.rootLayout = root;
    this.nameItem = nameItem;
    this.emailItem = emailItem;
    this.bioLabel = bioLabel;
    this.avatarEditor = avatarEditor;
    this.nameHeader = nameHeader;
    this.emailHeader = emailHeader;
    this.phoneHeader = phoneHeader;
    this.contactsLayout = contactsLayout;
    this.headerLabel = headerLabel;
    this.locationItem = locationItem;
    this.scrollContainer = scrollContainer;
    this.privacyItem = privacyItem;
    this.securityItem = securityItem;
    this.notificationsItem = notificationsItem;
    this.languageItem = languageItem;
    this.themeItem = themeItem;
    this.aboutItem = aboutItem;
    this.helpItem = helpItem;
    this.termsItem = termsItem;
    this.privacyPolicyItem = privacyPolicyItem;
    this.logoutItem = logoutItem;
    this.deleteItem = deleteItem;
    this.supportItem = supportItem;
    this.feedbackItem = feedbackItem;
    this.versionItem = versionItem;
    this.versionLabel = versionLabel;
    this.dangerItem = dangerItem;
    this.toolbar = toolbar;
    this.footerLabel = footerLabel;
    this.saveButton = saveButton;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
}
