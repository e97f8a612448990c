/*
 * Holds the views of a settings screen under one ConstraintLayout root: two switches, two titled
 * checkboxes and two ConstraintLayout Groups, plus an info row, a toolbar, summary text and a
 * scroll container. getRoot returns the root. Every field is final and set once in the
 * constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.cydador.android.core.ui.view.InfoItemArrowedView;
import com.cydador.android.core.ui.views.checkbox.CheckBoxWithTitleAndSubtitle;

import binding.BindingHolder;

public final class SettingsScreenBinding implements BindingHolder {
  public final ConstraintLayout rootLayout;

  public final SwitchCompat notificationSwitch;

  public final InfoItemArrowedView infoItem;

  public final Group detailsGroup;

  public final CheckBoxWithTitleAndSubtitle firstCheckBox;

  public final NestedScrollView scrollContainer;

  public final CheckBoxWithTitleAndSubtitle secondCheckBox;

  public final Toolbar toolbar;

  public final SwitchCompat secondSwitch;

  public final TextView summaryText;

  public final Group secondGroup;

  /**
   * Same-typed arguments come in pairs: two SwitchCompat, two CheckBoxWithTitleAndSubtitle, two
   * Group and two TextView. Swapped positions still compile but wire the wrong view. The first
   * switch goes to notificationSwitch and the first group to detailsGroup.
   */
  public SettingsScreenBinding(ConstraintLayout root, SwitchCompat firstSwitch,
      InfoItemArrowedView infoItem, Group firstCheckBoxGroup,
      TextView distanceChangeHeaderTextView, CheckBoxWithTitleAndSubtitle firstCheckBox,
      NestedScrollView scrollContainer, CheckBoxWithTitleAndSubtitle secondCheckBox, Toolbar toolbar,
      View dividerView, Space divider, SwitchCompat secondSwitch,
      TextView timeChangeHeaderTextView, Group secondCheckBoxGroup) {
    this.rootLayout = root;
    this.notificationSwitch = firstSwitch;
    this.infoItem = infoItem;
    this.detailsGroup = firstCheckBoxGroup;
    this.firstCheckBox = firstCheckBox;
    this.scrollContainer = scrollContainer;
    this.secondCheckBox = secondCheckBox;
    this.toolbar = toolbar;
    this.secondSwitch = secondSwitch;
    // Of the two TextView arguments, only the later one, timeChangeHeaderTextView, is stored, here
    // as summaryText.
    this.summaryText = timeChangeHeaderTextView;
    this.secondGroup = secondCheckBoxGroup;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
}
