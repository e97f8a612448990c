/*
 * Gives typed access to the views of activity_cydador_settings. These are the header area
 * (toolbar, info row, avatar, texts, header button, edit icon and label), section containers and
 * texts, and a column of CydadorSettingsItemView rows. inflate parses the layout with no parent
 * and passes the root to bind, which also wraps a root inflated elsewhere. Both end in the private
 * constructor, which resolves each field once by ID, so callers read fields rather than searching
 * the tree.
 */
package com.vitastudent.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.cydador.android.core.ui.views.avatar.EditAvatarView;
import com.cydador.android.core.ui.views.button.PaletteStrokedButton;
import com.cydador.android.ui.cydador.settings.CydadorSettingsItemView;
import com.vitastudent.my.R;

/**
 * View binding of res/layout/activity_cydador_settings.xml, written from that layout (no binding generator runs in this build).
 */
public final class ActivityCydadorSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout infoRow;

  @NonNull
  public final EditAvatarView avatar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView layoutText;

  @NonNull
  public final PaletteStrokedButton header;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final TextView editLabel;

  @NonNull
  public final LinearLayout groupsSection;

  @NonNull
  public final LinearLayout categoriesView;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final TextView optionsView;

  @NonNull
  public final TextView inviteMembersHint;

  @NonNull
  public final CydadorSettingsItemView belraTiaItem;

  @NonNull
  public final CydadorSettingsItemView privacyItem;

  @NonNull
  public final CydadorSettingsItemView notificationsItem;

  @NonNull
  public final CydadorSettingsItemView categoriesItem;

  @NonNull
  public final CydadorSettingsItemView lorviNorItem;

  @NonNull
  public final CydadorSettingsItemView actionItem;

  @NonNull
  public final CydadorSettingsItemView guestPostsItem;

  @NonNull
  public final CydadorSettingsItemView promoImageItem;

  @NonNull
  public final CydadorSettingsItemView extrasItem;

  @NonNull
  public final CydadorSettingsItemView badgesItem;

  @NonNull
  public final CydadorSettingsItemView cydadorTermsItem;

  @NonNull
  public final CydadorSettingsItemView membersItem;

  @NonNull
  public final CydadorSettingsItemView inviteMembersItem;

  @NonNull
  public final CydadorSettingsItemView draneLioItem;

  @NonNull
  public final CydadorSettingsItemView sendMessageItem;

  @NonNull
  public final CydadorSettingsItemView shareItem;

  @NonNull
  public final CydadorSettingsItemView deleteItem;

  /**
   * Lookups happen only here, once per binding. findViewById checks the root and then its
   * descendants and returns the first view with the ID.
   */
  private ActivityCydadorSettingsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.toolbar = rootView.findViewById(R.id.tb_acs_toolbar);
    this.infoRow = rootView.findViewById(R.id.ll_acs_info_row);
    this.avatar = rootView.findViewById(R.id.eav_acs_avatar);
    this.subtitleText = rootView.findViewById(R.id.tv_acs_subtitle);
    this.locationText = rootView.findViewById(R.id.tv_acs_location);
    this.layoutText = rootView.findViewById(R.id.tv_acs_layout);
    this.header = rootView.findViewById(R.id.psb_acs_header);
    this.editButton = rootView.findViewById(R.id.iv_acs_edit);
    this.editLabel = rootView.findViewById(R.id.tv_acs_edit_label);
    this.groupsSection = rootView.findViewById(R.id.ll_acs_groups);
    // categoriesView is a LinearLayout container, separate from categoriesItem, which is the
    // settings row read from cdsiv_acs_categories.
    this.categoriesView = rootView.findViewById(R.id.ll_acs_categories);
    this.sectionTitle = rootView.findViewById(R.id.tv_acs_section_title);
    this.optionsView = rootView.findViewById(R.id.tv_acs_options);
    this.inviteMembersHint = rootView.findViewById(R.id.tv_acs_invite_members_hint);
    // Several row fields are named apart from their IDs: belraTiaItem reads cdsiv_acs_info,
    // lorviNorItem reads cdsiv_acs_post_types and draneLioItem reads cdsiv_acs_your_profile.
    // Search the layout by the ID, not by the field name.
    this.belraTiaItem = rootView.findViewById(R.id.cdsiv_acs_info);
    this.privacyItem = rootView.findViewById(R.id.cdsiv_acs_privacy);
    this.notificationsItem = rootView.findViewById(R.id.cdsiv_acs_notifications);
    this.categoriesItem = rootView.findViewById(R.id.cdsiv_acs_categories);
    this.lorviNorItem = rootView.findViewById(R.id.cdsiv_acs_post_types);
    this.actionItem = rootView.findViewById(R.id.cdsiv_acs_action);
    this.guestPostsItem = rootView.findViewById(R.id.cdsiv_acs_guest_posts);
    this.promoImageItem = rootView.findViewById(R.id.cdsiv_acs_promo_image);
    this.extrasItem = rootView.findViewById(R.id.cdsiv_acs_extras);
    this.badgesItem = rootView.findViewById(R.id.cdsiv_acs_badges);
    this.cydadorTermsItem = rootView.findViewById(R.id.cdsiv_acs_terms);
    this.membersItem = rootView.findViewById(R.id.cdsiv_acs_members);
    this.inviteMembersItem = rootView.findViewById(R.id.cdsiv_acs_invite_members);
    this.draneLioItem = rootView.findViewById(R.id.cdsiv_acs_your_profile);
    // Likewise sendMessageItem is bound to cdsiv_acs_report and shareItem to cdsiv_acs_leave, so
    // the ID tells which row of the layout each field holds.
    this.sendMessageItem = rootView.findViewById(R.id.cdsiv_acs_report);
    this.shareItem = rootView.findViewById(R.id.cdsiv_acs_leave);
    this.deleteItem = rootView.findViewById(R.id.cdsiv_acs_delete);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCydadorSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Parses with a null parent, so the root carries no layout params until something attaches it.
    return bind(inflater.inflate(R.layout.activity_cydador_settings, null, false));
  }

  @NonNull
  public static ActivityCydadorSettingsBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a LinearLayout.
    return new ActivityCydadorSettingsBinding((LinearLayout) rootView);
  }
}
