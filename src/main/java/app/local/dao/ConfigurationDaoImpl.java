/*
 * Persists one app configuration, a LocalConfiguration with ten top-level columns and twelve
 * optional sub-groups, as a 77-column row in the SQLite table `configuration`, and reads it back.
 * The constructor builds an insertion adapter, an update adapter and a parameterless delete
 * statement for clear. Both adapters bind the same way: booleans as 1 or 0, absent strings and
 * Integers as NULL, and a null sub-group as all of its columns NULL. getConfiguration, and the
 * Callable that observeConfiguration wraps, reverse that layout for the first row the query
 * yields, rebuilding a sub-group unless every one of its columns is NULL. The column names in the
 * SQL, the bind indexes and the names looked up on read must change together, or a write will not
 * round-trip.
 */
package app.local.dao;

import android.database.Cursor;

import k1.EntityDeletionOrUpdateAdapter;
import k1.EntityInsertionAdapter;
import k1.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import k1.SharedSQLiteStatement;
import e.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import strings.StringConverter;

import com.cydador.android.data.local.data.model.configuration.LocalAccountConfiguration;
import com.cydador.android.data.local.data.model.configuration.LocalAvatarsConfiguration;
import com.cydador.android.data.local.data.model.configuration.LocalConfiguration;
import com.cydador.android.data.local.data.model.configuration.LocalCreateCydadorConfiguration;
import com.cydador.android.data.local.data.model.configuration.LocalExploreConfiguration;
import com.cydador.android.data.local.data.model.configuration.LocalFormsConfiguration;
import com.cydador.android.data.local.data.model.configuration.LocalHomefeedConfiguration;
import com.cydador.android.data.local.data.model.configuration.LocalJoinPadoqsConfiguration;
import com.cydador.android.data.local.data.model.configuration.LocalMyPadoqsConfiguration;
import com.cydador.android.data.local.data.model.configuration.LocalMyProfileConfiguration;
import com.cydador.android.data.local.data.model.configuration.LocalOnboardingConfiguration;
import com.cydador.android.data.local.data.model.configuration.LocalPaymentsConfiguration;
import com.cydador.android.data.local.data.model.configuration.LocalPostsConfiguration;

import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Implements the ConfigurationDao operations over the one RoomDatabase given to the constructor.
 * The two adapters and the delete statement are created once per instance and reused by every
 * later insert, update and clear. Each read instead acquires its own query object when it is set
 * up.
 */
@SuppressWarnings("unchecked")
public final class ConfigurationDaoImpl extends ConfigurationDao {
    /**
     * Database that the adapters, the delete statement and both read queries run against. It is
     * fixed at construction and never replaced, so one instance of this class serves exactly one
     * database.
     */
    public final RoomDatabase __db;

    /**
     * Writes new rows for insert. Its SQL text and its j binder together fix which of the 77
     * parameter indexes holds each field. The readers find the same fields by column name, so
     * renaming a column means changing the SQL and both readers.
     */
    public final EntityInsertionAdapter<LocalConfiguration> __insertionAdapterOfLocalConfiguration;

    /**
     * Used by both binders and both readers to move the my padoqs groupings set into column 43 and
     * back out. That Set<String> is the only field in the entity that is not a boolean, string,
     * int or Integer, so it is the only one routed through a converter here.
     */
    public final StringConverter __converters = new StringConverter(7);

    /**
     * Rewrites an existing row for update. Its binder uses the insert's 77 indexes unchanged and
     * adds a 78th for the WHERE clause. A column added to the table must go into both adapters at
     * the same index.
     */
    public final EntityDeletionOrUpdateAdapter<LocalConfiguration> __updateAdapterOfLocalConfiguration;

    /**
     * Holds the DELETE used by clear. The SQL has no parameters, so the statement can be taken and
     * handed back on every clear without rebinding anything.
     */
    public final SharedSQLiteStatement __deleteAllStatement;

    /**
     * Creates all three statement helpers against the given database. The fields are final, so
     * this is the only place they can be set, and insert, update and clear rely on them being
     * assigned here.
     */
    public ConfigurationDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Insert adapter. The 77 columns are laid out in this order: top-level fields 1 to 10,
        // forms 11 to 12, posts 13 to 16, account 17 to 27, avatars 28 to 35, explore 36 to 38,
        // homefeed 39 to 40, my padoqs 41 to 43, payments 44 to 45, join cydador 46 to 48, my
        // profile 49 to 51, onboarding 52 to 62 and create cydador 63 to 77.
        this.__insertionAdapterOfLocalConfiguration = new EntityInsertionAdapter<LocalConfiguration>(__db) {
            // Supplies the INSERT text. The 77 backticked column names fix the parameter order
            // that j below follows, one column per index from 1 to 77.
            @Override
            public String d() {
                // An id of 0 is stored as NULL so that SQLite generates the row id
                return "INSERT OR ABORT INTO `configuration` (`id`,`use_cydador_categories`,`notification_topics_enabled`,`no_content_animations_enabled`,`tile_menu_pull_to_refresh_enabled`,`report_issue_url`,`verified_padoqs_enabled`,`show_create_posts_on_root_tile_menu`,`pinboard_create_note_button_enabled`,`allow_continuous_wifi_check`,`forms_show_opening_page`,`forms_allow_reply_to_alternative_recipient`,`posts_anonymous_likes_enabled`,`posts_anonymous_dislikes_enabled`,`posts_payment_trigger_add_role_min_amount`,`posts_videos_start_with_sound_on`,`account_show_dob`,`account_show_gender`,`account_location_enabled`,`account_postcode_enabled`,`account_email_allow_change`,`account_membership_enabled`,`account_password_allow_change`,`account_username_allow_change`,`account_deletion_request_email`,`account_country_of_residence_enabled`,`account_api_account_deletion_enabled`,`avatars_cydador_avatar_library`,`avatars_account_avatar_library`,`avatars_persona_avatar_library`,`avatars_allow_edit_of_user_avatar`,`avatars_allow_edit_of_persona_avatar`,`avatars_use_user_avatar_on_join_cydador`,`avatars_allow_creation_of_user_avatar`,`avatars_allow_creation_of_persona_avatar`,`explore_ads_enabled`,`explore_groups_enabled`,`explore_groups_ordered_by_member_count`,`homefeed_qr_scanner_enabled`,`homefeed_image_capture_enabled`,`my_padoqs_show_grouped`,`my_padoqs_show_empty_view`,`my_padoqs_show_group_groupings`,`payments_wallets_enabled`,`payments_direct_payments_enabled`,`join_cydador_allow_view_of_information`,`join_cydador_public_allow_guests_requires_payment`,`join_cydador_privileges_upsell_url`,`my_profile_show_posts`,`my_profile_show_calender`,`my_profile_use_username_as_title`,`onboarding_allow_sms`,`onboarding_allow_email`,`onboarding_allow_sign_up`,`onboarding_user_app_menu_personalisation_editable`,`onboarding_sign_up_url`,`onboarding_max_join_padoqs_limit`,`onboarding_forgotten_password_url`,`onboarding_user_app_menu_personalisation_category`,`onboarding_password_min_length`,`onboarding_show_create_group_after_account_creation`,`onboarding_create_group_image_uri`,`create_cydador_privacy_type_enabled`,`create_cydador_required_info_enabled`,`create_cydador_palette_picker_enabled`,`create_cydador_initial_post_creation_forced`,`create_cydador_override_stereotype`,`create_cydador_terms_uri`,`create_cydador_initial_post_creation_role`,`create_cydador_interstitial_post_creation_user_alert_enabled`,`create_cydador_interstitial_post_creation_sub_type`,`create_cydador_interstitial_post_creation_show_in_feed`,`create_cydador_interstitial_post_creation_requires_tag`,`create_cydador_interstitial_post_creation_image_limit`,`create_cydador_interstitial_post_creation_user_alert_image_uri`,`create_cydador_cydador_subcategory_limit`,`create_cydador_age_selection_enabled`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds one entity to the insert statement in column order. On both branches of every
            // group, each index from 1 to 77 gets exactly one bind, whether the group is present
            // or null. The number of values bound therefore never depends on which groups the
            // entity carries.
            @Override
            public void j(SupportSQLiteStatement statement,
                    LocalConfiguration value) {
                // Index 1 pairs with nullif(?, 0) in the SQL. Example: a getId() of 0 binds 0,
                // nullif turns it into NULL and SQLite chooses the id. A getId() of 12 binds 12,
                // and the row is stored with id 12.
                statement.bindLong(1, value.getId());
                final int _tmp;
                // Booleans are written through a temporary int, 1 for true and 0 for false. The
                // readers turn any non-zero value back into true, so true and false round-trip
                // unchanged.
                _tmp = value.getUseCydadorCategories() ? 1 : 0;
                statement.bindLong(2, _tmp);
                final int _tmp_1;
                _tmp_1 = value.getNotificationTopicsEnabled() ? 1 : 0;
                statement.bindLong(3, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.getNoContentAnimationsEnabled() ? 1 : 0;
                statement.bindLong(4, _tmp_2);
                final int _tmp_3;
                _tmp_3 = value.getTileMenuPullToRefreshEnabled() ? 1 : 0;
                statement.bindLong(5, _tmp_3);
                // A null report URL is stored as SQL NULL and a non-null one as text. The readers
                // test isNull on this column before reading it, so a stored NULL comes back as a
                // Java null.
                if (value.getReportIssueUrl() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getReportIssueUrl());
                }
                final int _tmp_4;
                _tmp_4 = value.getVerifiedPadoqsEnabled() ? 1 : 0;
                statement.bindLong(7, _tmp_4);
                final int _tmp_5;
                _tmp_5 = value.getShowCreatePostsOnRootTileMenu() ? 1 : 0;
                statement.bindLong(8, _tmp_5);
                final int _tmp_6;
                _tmp_6 = value.getPinboardCreateNoteButtonEnabled() ? 1 : 0;
                statement.bindLong(9, _tmp_6);
                // Index 10 is the last top-level column. From 11 on, each group's columns are
                // contiguous and appear in the same order as that group's getters are called
                // below.
                final int _tmp_7;
                _tmp_7 = value.getAllowContinuousWifiCheck() ? 1 : 0;
                statement.bindLong(10, _tmp_7);
                final LocalFormsConfiguration _tmpFormsConfiguration;
                // Each group is fetched into a local once, so the null test and all of that
                // group's binds work on the same object.
                _tmpFormsConfiguration = value.getFormsConfiguration();
                // When a forms group is present, both of its columns get 0 or 1 and never NULL,
                // which guarantees that the readers rebuild the group. Example: showOpeningPage
                // true and allowReply false store 1 at 11 and 0 at 12.
                if (_tmpFormsConfiguration != null) {
                    final int _tmp_8;
                    _tmp_8 = _tmpFormsConfiguration.getShowOpeningPage() ? 1 : 0;
                    statement.bindLong(11, _tmp_8);
                    final int _tmp_9;
                    _tmp_9 = _tmpFormsConfiguration.getAllowReplyToAlternativeRecipient() ? 1 : 0;
                    statement.bindLong(12, _tmp_9);
                } else {
                    // A null forms group writes NULL to both columns. That is the one state in
                    // which the readers return a null forms group.
                    statement.bindNull(11);
                    statement.bindNull(12);
                }
                final LocalPostsConfiguration _tmpPostsConfiguration;
                _tmpPostsConfiguration = value.getPostsConfiguration();
                // Posts occupy indexes 13 to 16, in the order likes, dislikes, minimum amount,
                // sound.
                if (_tmpPostsConfiguration != null) {
                    final int _tmp_10;
                    _tmp_10 = _tmpPostsConfiguration.getAnonymousLikesEnabled() ? 1 : 0;
                    statement.bindLong(13, _tmp_10);
                    final int _tmp_11;
                    _tmp_11 = _tmpPostsConfiguration.getAnonymousDislikesEnabled() ? 1 : 0;
                    statement.bindLong(14, _tmp_11);
                    // The minimum amount is a nullable Integer. It is tested before being passed
                    // to bindLong, because passing a null Integer there would unbox null. Example:
                    // 250 stores 250 at 15. A null stores NULL at 15, while 13, 14 and 16 still
                    // store 0 or 1.
                    if (_tmpPostsConfiguration.getPaymentTriggerAddRoleMinAmount() == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindLong(15, _tmpPostsConfiguration.getPaymentTriggerAddRoleMinAmount());
                    }
                    final int _tmp_12;
                    _tmp_12 = _tmpPostsConfiguration.getVideosStartWithSoundOn() ? 1 : 0;
                    statement.bindLong(16, _tmp_12);
                } else {
                    // A null posts group stores four NULLs. This differs from a present group
                    // whose amount is null, which still writes 0 or 1 to 13, 14 and 16. That
                    // difference is how the readers tell the two cases apart.
                    statement.bindNull(13);
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                }
                final LocalAccountConfiguration _tmpAccountConfiguration;
                _tmpAccountConfiguration = value.getAccountConfiguration();
                // Account occupies 17 to 27. While the group exists, only index 25, the deletion
                // request email, can be NULL.
                if (_tmpAccountConfiguration != null) {
                    final int _tmp_13;
                    _tmp_13 = _tmpAccountConfiguration.getShowDob() ? 1 : 0;
                    statement.bindLong(17, _tmp_13);
                    final int _tmp_14;
                    _tmp_14 = _tmpAccountConfiguration.getShowGender() ? 1 : 0;
                    statement.bindLong(18, _tmp_14);
                    final int _tmp_15;
                    _tmp_15 = _tmpAccountConfiguration.getLocationEnabled() ? 1 : 0;
                    statement.bindLong(19, _tmp_15);
                    final int _tmp_16;
                    _tmp_16 = _tmpAccountConfiguration.getPostcodeEnabled() ? 1 : 0;
                    statement.bindLong(20, _tmp_16);
                    final int _tmp_17;
                    _tmp_17 = _tmpAccountConfiguration.getEmailAllowChange() ? 1 : 0;
                    statement.bindLong(21, _tmp_17);
                    final int _tmp_18;
                    _tmp_18 = _tmpAccountConfiguration.getMembershipEnabled() ? 1 : 0;
                    statement.bindLong(22, _tmp_18);
                    final int _tmp_19;
                    _tmp_19 = _tmpAccountConfiguration.getPasswordAllowChange() ? 1 : 0;
                    statement.bindLong(23, _tmp_19);
                    final int _tmp_20;
                    _tmp_20 = _tmpAccountConfiguration.getUsernameAllowChange() ? 1 : 0;
                    statement.bindLong(24, _tmp_20);
                    // A null deletion email writes NULL at 25 but leaves the ten account booleans
                    // bound. The account group therefore still reads back as present, with a null
                    // email.
                    if (_tmpAccountConfiguration.getDeletionRequestEmail() == null) {
                        statement.bindNull(25);
                    } else {
                        statement.bindString(25, _tmpAccountConfiguration.getDeletionRequestEmail());
                    }
                    final int _tmp_21;
                    _tmp_21 = _tmpAccountConfiguration.getCountryOfResidenceEnabled() ? 1 : 0;
                    statement.bindLong(26, _tmp_21);
                    final int _tmp_22;
                    _tmp_22 = _tmpAccountConfiguration.getApiAccountDeletionEnabled() ? 1 : 0;
                    statement.bindLong(27, _tmp_22);
                } else {
                    // Eleven NULLs, one per account column. The readers' isNull chain for this
                    // group tests the same eleven columns. Adding a column to this group needs a
                    // matching NULL here, a bind in the present branch and an isNull test in both
                    // readers.
                    statement.bindNull(17);
                    statement.bindNull(18);
                    statement.bindNull(19);
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                    statement.bindNull(24);
                    statement.bindNull(25);
                    statement.bindNull(26);
                    statement.bindNull(27);
                }
                final LocalAvatarsConfiguration _tmpAvatarsConfiguration;
                _tmpAvatarsConfiguration = value.getAvatarsConfiguration();
                // Avatars occupy 28 to 35 and hold only booleans, so a present avatars group
                // always writes eight non-NULL values.
                if (_tmpAvatarsConfiguration != null) {
                    final int _tmp_23;
                    _tmp_23 = _tmpAvatarsConfiguration.getCydadorAvatarLibrary() ? 1 : 0;
                    statement.bindLong(28, _tmp_23);
                    final int _tmp_24;
                    _tmp_24 = _tmpAvatarsConfiguration.getAccountAvatarLibrary() ? 1 : 0;
                    statement.bindLong(29, _tmp_24);
                    final int _tmp_25;
                    _tmp_25 = _tmpAvatarsConfiguration.getPersonaAvatarLibrary() ? 1 : 0;
                    statement.bindLong(30, _tmp_25);
                    final int _tmp_26;
                    _tmp_26 = _tmpAvatarsConfiguration.getAllowEditOfUserAvatar() ? 1 : 0;
                    statement.bindLong(31, _tmp_26);
                    final int _tmp_27;
                    _tmp_27 = _tmpAvatarsConfiguration.getAllowEditOfPersonaAvatar() ? 1 : 0;
                    statement.bindLong(32, _tmp_27);
                    final int _tmp_28;
                    _tmp_28 = _tmpAvatarsConfiguration.getUseUserAvatarOnJoinCydador() ? 1 : 0;
                    statement.bindLong(33, _tmp_28);
                    final int _tmp_29;
                    _tmp_29 = _tmpAvatarsConfiguration.getAllowCreationOfUserAvatar() ? 1 : 0;
                    statement.bindLong(34, _tmp_29);
                    final int _tmp_30;
                    _tmp_30 = _tmpAvatarsConfiguration.getAllowCreationOfPersonaAvatar() ? 1 : 0;
                    statement.bindLong(35, _tmp_30);
                } else {
                    // All eight avatar columns NULL is what both readers take to mean that the
                    // avatars group is absent.
                    statement.bindNull(28);
                    statement.bindNull(29);
                    statement.bindNull(30);
                    statement.bindNull(31);
                    statement.bindNull(32);
                    statement.bindNull(33);
                    statement.bindNull(34);
                    statement.bindNull(35);
                }
                final LocalExploreConfiguration _tmpExploreConfiguration;
                _tmpExploreConfiguration = value.getExploreConfiguration();
                // Explore occupies 36 to 38, holding the ads, groups and member-count ordering
                // booleans.
                if (_tmpExploreConfiguration != null) {
                    final int _tmp_31;
                    _tmp_31 = _tmpExploreConfiguration.getAdsEnabled() ? 1 : 0;
                    statement.bindLong(36, _tmp_31);
                    final int _tmp_32;
                    _tmp_32 = _tmpExploreConfiguration.getGroupsEnabled() ? 1 : 0;
                    statement.bindLong(37, _tmp_32);
                    final int _tmp_33;
                    _tmp_33 = _tmpExploreConfiguration.getGroupsOrderedByMemberCount() ? 1 : 0;
                    statement.bindLong(38, _tmp_33);
                } else {
                    statement.bindNull(36);
                    statement.bindNull(37);
                    statement.bindNull(38);
                }
                final LocalHomefeedConfiguration _tmpHomefeedConfiguration;
                _tmpHomefeedConfiguration = value.getHomefeedConfiguration();
                // Homefeed occupies 39 and 40, QR scanner first and image capture second.
                if (_tmpHomefeedConfiguration != null) {
                    final int _tmp_34;
                    _tmp_34 = _tmpHomefeedConfiguration.getQrScannerEnabled() ? 1 : 0;
                    statement.bindLong(39, _tmp_34);
                    final int _tmp_35;
                    _tmp_35 = _tmpHomefeedConfiguration.getImageCaptureEnabled() ? 1 : 0;
                    statement.bindLong(40, _tmp_35);
                } else {
                    statement.bindNull(39);
                    statement.bindNull(40);
                }
                final LocalMyPadoqsConfiguration _tmpMyPadoqsConfiguration;
                _tmpMyPadoqsConfiguration = value.getMyPadoqsConfiguration();
                // My padoqs occupies 41 to 43: two booleans, then the converted groupings text.
                if (_tmpMyPadoqsConfiguration != null) {
                    final int _tmp_36;
                    _tmp_36 = _tmpMyPadoqsConfiguration.getShowGrouped() ? 1 : 0;
                    statement.bindLong(41, _tmp_36);
                    final int _tmp_37;
                    _tmp_37 = _tmpMyPadoqsConfiguration.getShowEmptyView() ? 1 : 0;
                    statement.bindLong(42, _tmp_37);
                    final String _tmp_38;
                    // The groupings set is handed to the converter before binding. The converted
                    // string, not the set, decides between NULL and text at 43, and the readers
                    // pass that text back through toStringSet.
                    _tmp_38 = __converters.fromStringSet(_tmpMyPadoqsConfiguration.getShowGroupGroupings());
                    // A null converter result stores NULL at 43 only. Columns 41 and 42 still get
                    // 0 or 1, so the group is still rebuilt on read, and the NULL text is then
                    // passed to toStringSet.
                    if (_tmp_38 == null) {
                        statement.bindNull(43);
                    } else {
                        statement.bindString(43, _tmp_38);
                    }
                } else {
                    statement.bindNull(41);
                    statement.bindNull(42);
                    statement.bindNull(43);
                }
                final LocalPaymentsConfiguration _tmpPaymentsConfiguration;
                _tmpPaymentsConfiguration = value.getPaymentsConfiguration();
                // Payments occupy 44 and 45, wallets first and direct payments second.
                if (_tmpPaymentsConfiguration != null) {
                    final int _tmp_39;
                    _tmp_39 = _tmpPaymentsConfiguration.getWalletsEnabled() ? 1 : 0;
                    statement.bindLong(44, _tmp_39);
                    final int _tmp_40;
                    _tmp_40 = _tmpPaymentsConfiguration.getDirectPaymentsEnabled() ? 1 : 0;
                    statement.bindLong(45, _tmp_40);
                } else {
                    statement.bindNull(44);
                    statement.bindNull(45);
                }
                // The join cydador group fills columns 46 to 48: two booleans and a nullable upsell
                // URL at 48.
                final LocalJoinPadoqsConfiguration _tmpJoinPadoqsConfiguration;
                _tmpJoinPadoqsConfiguration = value.getJoinPadoqsConfiguration();
                if (_tmpJoinPadoqsConfiguration != null) {
                    final int _tmp_41;
                    _tmp_41 = _tmpJoinPadoqsConfiguration.getAllowViewOfInformation() ? 1 : 0;
                    statement.bindLong(46, _tmp_41);
                    final int _tmp_42;
                    _tmp_42 = _tmpJoinPadoqsConfiguration.getPublicAllowGuestsRequiresPayment() ? 1 : 0;
                    statement.bindLong(47, _tmp_42);
                    // The upsell URL is optional inside a present join cydador group. The booleans
                    // at 46 and 47 keep the group non-null on read.
                    if (_tmpJoinPadoqsConfiguration.getPrivilegesUpsellUrl() == null) {
                        statement.bindNull(48);
                    } else {
                        statement.bindString(48, _tmpJoinPadoqsConfiguration.getPrivilegesUpsellUrl());
                    }
                } else {
                    statement.bindNull(46);
                    statement.bindNull(47);
                    statement.bindNull(48);
                }
                final LocalMyProfileConfiguration _tmpMyProfileConfiguration;
                _tmpMyProfileConfiguration = value.getMyProfileConfiguration();
                // My profile occupies 49 to 51: show posts, show calendar, then username as title.
                if (_tmpMyProfileConfiguration != null) {
                    final int _tmp_43;
                    _tmp_43 = _tmpMyProfileConfiguration.getShowPosts() ? 1 : 0;
                    statement.bindLong(49, _tmp_43);
                    final int _tmp_44;
                    _tmp_44 = _tmpMyProfileConfiguration.getShowCalender() ? 1 : 0;
                    statement.bindLong(50, _tmp_44);
                    final int _tmp_45;
                    _tmp_45 = _tmpMyProfileConfiguration.getUseUsernameAsTitle() ? 1 : 0;
                    statement.bindLong(51, _tmp_45);
                } else {
                    statement.bindNull(49);
                    statement.bindNull(50);
                    statement.bindNull(51);
                }
                final LocalOnboardingConfiguration _tmpOnboardingConfiguration;
                _tmpOnboardingConfiguration = value.getOnboardingConfiguration();
                // Onboarding occupies 52 to 62. It holds five booleans (52 to 55 and 61), four
                // nullable strings (56, 58, 59 and 62), a nullable Integer at 57 and the primitive
                // password length at 60.
                if (_tmpOnboardingConfiguration != null) {
                    final int _tmp_46;
                    _tmp_46 = _tmpOnboardingConfiguration.getAllowSms() ? 1 : 0;
                    statement.bindLong(52, _tmp_46);
                    final int _tmp_47;
                    _tmp_47 = _tmpOnboardingConfiguration.getAllowEmail() ? 1 : 0;
                    statement.bindLong(53, _tmp_47);
                    final int _tmp_48;
                    _tmp_48 = _tmpOnboardingConfiguration.getAllowSignUp() ? 1 : 0;
                    statement.bindLong(54, _tmp_48);
                    final int _tmp_49;
                    _tmp_49 = _tmpOnboardingConfiguration.getUserAppMenuPersonalisationEditable() ? 1 : 0;
                    statement.bindLong(55, _tmp_49);
                    if (_tmpOnboardingConfiguration.getSignUpUrl() == null) {
                        statement.bindNull(56);
                    } else {
                        statement.bindString(56, _tmpOnboardingConfiguration.getSignUpUrl());
                    }
                    // The join limit is a nullable Integer. A null stores NULL at 57. A value such
                    // as 10 stores 10, which the readers fetch with getInt only after confirming
                    // the column is not NULL.
                    if (_tmpOnboardingConfiguration.getMaxJoinPadoqsLimit() == null) {
                        statement.bindNull(57);
                    } else {
                        statement.bindLong(57, _tmpOnboardingConfiguration.getMaxJoinPadoqsLimit());
                    }
                    if (_tmpOnboardingConfiguration.getForgottenPasswordUrl() == null) {
                        statement.bindNull(58);
                    } else {
                        statement.bindString(58, _tmpOnboardingConfiguration.getForgottenPasswordUrl());
                    }
                    if (_tmpOnboardingConfiguration.getUserAppMenuPersonalisationCategory() == null) {
                        statement.bindNull(59);
                    } else {
                        statement.bindString(59, _tmpOnboardingConfiguration.getUserAppMenuPersonalisationCategory());
                    }
                    // The password minimum length is a primitive int and is bound with no null
                    // test. Within a present onboarding group, column 60 therefore always holds a
                    // number. Example: 8 is stored as 8 and read back as 8.
                    statement.bindLong(60, _tmpOnboardingConfiguration.getPasswordMinLength());
                    final int _tmp_50;
                    _tmp_50 = _tmpOnboardingConfiguration.getShowCreateGroupAfterAccountCreation() ? 1 : 0;
                    statement.bindLong(61, _tmp_50);
                    if (_tmpOnboardingConfiguration.getCreateGroupImageUri() == null) {
                        statement.bindNull(62);
                    } else {
                        statement.bindString(62, _tmpOnboardingConfiguration.getCreateGroupImageUri());
                    }
                } else {
                    // Eleven NULLs for 52 to 62. This branch is the only way column 60 becomes
                    // NULL, because a present group always binds the password length.
                    statement.bindNull(52);
                    statement.bindNull(53);
                    statement.bindNull(54);
                    statement.bindNull(55);
                    statement.bindNull(56);
                    statement.bindNull(57);
                    statement.bindNull(58);
                    statement.bindNull(59);
                    statement.bindNull(60);
                    statement.bindNull(61);
                    statement.bindNull(62);
                }
                // The create cydador group fills columns 63 to 77. It has fifteen fields: booleans,
                // nullable strings at 67, 68, 69, 71 and 75, and nullable Integers at 74 and 76.
                final LocalCreateCydadorConfiguration _tmpCreateCydadorConfiguration;
                _tmpCreateCydadorConfiguration = value.getCreateCydadorConfiguration();
                // The eight booleans of the create cydador group, at 63 to 66, 70, 72, 73 and 77,
                // are written as 0 or 1 whenever the group exists. That keeps a present group from
                // reading back as null, even when all of its optional values are absent.
                if (_tmpCreateCydadorConfiguration != null) {
                    final int _tmp_51;
                    _tmp_51 = _tmpCreateCydadorConfiguration.getPrivacyTypeEnabled() ? 1 : 0;
                    statement.bindLong(63, _tmp_51);
                    final int _tmp_52;
                    _tmp_52 = _tmpCreateCydadorConfiguration.getRequiredInfoEnabled() ? 1 : 0;
                    statement.bindLong(64, _tmp_52);
                    final int _tmp_53;
                    _tmp_53 = _tmpCreateCydadorConfiguration.getPalettePickerEnabled() ? 1 : 0;
                    statement.bindLong(65, _tmp_53);
                    final int _tmp_54;
                    _tmp_54 = _tmpCreateCydadorConfiguration.getInitialPostCreationForced() ? 1 : 0;
                    statement.bindLong(66, _tmp_54);
                    // Example: a terms URI with a null stereotype and a null role stores text at
                    // 68 and NULL at 67 and 69. Each of the three optional strings is tested on
                    // its own.
                    if (_tmpCreateCydadorConfiguration.getOverrideStereotype() == null) {
                        statement.bindNull(67);
                    } else {
                        statement.bindString(67, _tmpCreateCydadorConfiguration.getOverrideStereotype());
                    }
                    if (_tmpCreateCydadorConfiguration.getTermsUri() == null) {
                        statement.bindNull(68);
                    } else {
                        statement.bindString(68, _tmpCreateCydadorConfiguration.getTermsUri());
                    }
                    if (_tmpCreateCydadorConfiguration.getInitialPostCreationRole() == null) {
                        statement.bindNull(69);
                    } else {
                        statement.bindString(69, _tmpCreateCydadorConfiguration.getInitialPostCreationRole());
                    }
                    // Column 70 is named
                    // create_cydador_interstitial_post_creation_user_alert_enabled but holds
                    // getSynoDexCreationEnabled. Both reads take this field from the same
                    // column name, so writes and reads stay paired.
                    final int _tmp_55;
                    _tmp_55 = _tmpCreateCydadorConfiguration.getSynoDexCreationEnabled() ? 1 : 0;
                    statement.bindLong(70, _tmp_55);
                    if (_tmpCreateCydadorConfiguration.getSynoDexCreationSubType() == null) {
                        statement.bindNull(71);
                    } else {
                        statement.bindString(71, _tmpCreateCydadorConfiguration.getSynoDexCreationSubType());
                    }
                    final int _tmp_56;
                    _tmp_56 = _tmpCreateCydadorConfiguration.getSynoDexCreationShowInFeed() ? 1 : 0;
                    statement.bindLong(72, _tmp_56);
                    final int _tmp_57;
                    _tmp_57 = _tmpCreateCydadorConfiguration.getSynoDexCreationRequiresTag() ? 1 : 0;
                    statement.bindLong(73, _tmp_57);
                    // The image limit is bound with bindLong only after the null test. Example: 4
                    // stores 4 at 74, and null stores NULL.
                    if (_tmpCreateCydadorConfiguration.getSynoDexCreationImageLimit() == null) {
                        statement.bindNull(74);
                    } else {
                        statement.bindLong(74, _tmpCreateCydadorConfiguration.getSynoDexCreationImageLimit());
                    }
                    if (_tmpCreateCydadorConfiguration.getSynoDexCreationUserAlertImageUri() == null) {
                        statement.bindNull(75);
                    } else {
                        statement.bindString(75, _tmpCreateCydadorConfiguration.getSynoDexCreationUserAlertImageUri());
                    }
                    // The subcategory limit at 76 follows the same nullable Integer rule as the
                    // image limit at 74.
                    if (_tmpCreateCydadorConfiguration.getCydadorSubcategoryLimit() == null) {
                        statement.bindNull(76);
                    } else {
                        statement.bindLong(76, _tmpCreateCydadorConfiguration.getCydadorSubcategoryLimit());
                    }
                    final int _tmp_58;
                    // Age selection at 77 is the last insert parameter. The VALUES list holds
                    // exactly 77 placeholders, so no bind may go past this index.
                    _tmp_58 = _tmpCreateCydadorConfiguration.getAgeSelectionEnabled() ? 1 : 0;
                    statement.bindLong(77, _tmp_58);
                } else {
                    // All fifteen create cydador columns, 63 to 77, become NULL. This is the last
                    // group, so the statement has now received all 77 values.
                    statement.bindNull(63);
                    statement.bindNull(64);
                    statement.bindNull(65);
                    statement.bindNull(66);
                    statement.bindNull(67);
                    statement.bindNull(68);
                    statement.bindNull(69);
                    statement.bindNull(70);
                    statement.bindNull(71);
                    statement.bindNull(72);
                    statement.bindNull(73);
                    statement.bindNull(74);
                    statement.bindNull(75);
                    statement.bindNull(76);
                    statement.bindNull(77);
                }
            }
        };
        // Built like the insert adapter, but its SQL is an UPDATE. The update method passes each
        // entity to it.
        this.__updateAdapterOfLocalConfiguration = new EntityDeletionOrUpdateAdapter<LocalConfiguration>(__db) {
            @Override
            public String d() {
                return "UPDATE OR ABORT `configuration` SET `id` = ?,`use_cydador_categories` = ?,`notification_topics_enabled` = ?,`no_content_animations_enabled` = ?,`tile_menu_pull_to_refresh_enabled` = ?,`report_issue_url` = ?,`verified_padoqs_enabled` = ?,`show_create_posts_on_root_tile_menu` = ?,`pinboard_create_note_button_enabled` = ?,`allow_continuous_wifi_check` = ?,`forms_show_opening_page` = ?,`forms_allow_reply_to_alternative_recipient` = ?,`posts_anonymous_likes_enabled` = ?,`posts_anonymous_dislikes_enabled` = ?,`posts_payment_trigger_add_role_min_amount` = ?,`posts_videos_start_with_sound_on` = ?,`account_show_dob` = ?,`account_show_gender` = ?,`account_location_enabled` = ?,`account_postcode_enabled` = ?,`account_email_allow_change` = ?,`account_membership_enabled` = ?,`account_password_allow_change` = ?,`account_username_allow_change` = ?,`account_deletion_request_email` = ?,`account_country_of_residence_enabled` = ?,`account_api_account_deletion_enabled` = ?,`avatars_cydador_avatar_library` = ?,`avatars_account_avatar_library` = ?,`avatars_persona_avatar_library` = ?,`avatars_allow_edit_of_user_avatar` = ?,`avatars_allow_edit_of_persona_avatar` = ?,`avatars_use_user_avatar_on_join_cydador` = ?,`avatars_allow_creation_of_user_avatar` = ?,`avatars_allow_creation_of_persona_avatar` = ?,`explore_ads_enabled` = ?,`explore_groups_enabled` = ?,`explore_groups_ordered_by_member_count` = ?,`homefeed_qr_scanner_enabled` = ?,`homefeed_image_capture_enabled` = ?,`my_padoqs_show_grouped` = ?,`my_padoqs_show_empty_view` = ?,`my_padoqs_show_group_groupings` = ?,`payments_wallets_enabled` = ?,`payments_direct_payments_enabled` = ?,`join_cydador_allow_view_of_information` = ?,`join_cydador_public_allow_guests_requires_payment` = ?,`join_cydador_privileges_upsell_url` = ?,`my_profile_show_posts` = ?,`my_profile_show_calender` = ?,`my_profile_use_username_as_title` = ?,`onboarding_allow_sms` = ?,`onboarding_allow_email` = ?,`onboarding_allow_sign_up` = ?,`onboarding_user_app_menu_personalisation_editable` = ?,`onboarding_sign_up_url` = ?,`onboarding_max_join_padoqs_limit` = ?,`onboarding_forgotten_password_url` = ?,`onboarding_user_app_menu_personalisation_category` = ?,`onboarding_password_min_length` = ?,`onboarding_show_create_group_after_account_creation` = ?,`onboarding_create_group_image_uri` = ?,`create_cydador_privacy_type_enabled` = ?,`create_cydador_required_info_enabled` = ?,`create_cydador_palette_picker_enabled` = ?,`create_cydador_initial_post_creation_forced` = ?,`create_cydador_override_stereotype` = ?,`create_cydador_terms_uri` = ?,`create_cydador_initial_post_creation_role` = ?,`create_cydador_interstitial_post_creation_user_alert_enabled` = ?,`create_cydador_interstitial_post_creation_sub_type` = ?,`create_cydador_interstitial_post_creation_show_in_feed` = ?,`create_cydador_interstitial_post_creation_requires_tag` = ?,`create_cydador_interstitial_post_creation_image_limit` = ?,`create_cydador_interstitial_post_creation_user_alert_image_uri` = ?,`create_cydador_cydador_subcategory_limit` = ?,`create_cydador_age_selection_enabled` = ? WHERE `id` = ?";
            }

            // Binds indexes 1 to 77 exactly as the insert binder does, then binds the id again at
            // 78. The two binders are written out separately, so any change to one column's
            // binding must be copied into both.
            @Override
            public void j(SupportSQLiteStatement statement,
                    LocalConfiguration value) {
                // Index 1 sets the id column to the same id the WHERE clause matches on, so an
                // update never moves a row to a different id. Example: id 3 binds 3 here and 3 at
                // 78.
                statement.bindLong(1, value.getId());
                final int _tmp;
                _tmp = value.getUseCydadorCategories() ? 1 : 0;
                statement.bindLong(2, _tmp);
                final int _tmp_1;
                _tmp_1 = value.getNotificationTopicsEnabled() ? 1 : 0;
                statement.bindLong(3, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.getNoContentAnimationsEnabled() ? 1 : 0;
                statement.bindLong(4, _tmp_2);
                final int _tmp_3;
                _tmp_3 = value.getTileMenuPullToRefreshEnabled() ? 1 : 0;
                statement.bindLong(5, _tmp_3);
                // The report URL follows the same NULL-or-text rule as on insert. Updating with a
                // null URL therefore replaces a previously stored URL with NULL.
                if (value.getReportIssueUrl() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getReportIssueUrl());
                }
                final int _tmp_4;
                _tmp_4 = value.getVerifiedPadoqsEnabled() ? 1 : 0;
                statement.bindLong(7, _tmp_4);
                final int _tmp_5;
                _tmp_5 = value.getShowCreatePostsOnRootTileMenu() ? 1 : 0;
                statement.bindLong(8, _tmp_5);
                final int _tmp_6;
                _tmp_6 = value.getPinboardCreateNoteButtonEnabled() ? 1 : 0;
                statement.bindLong(9, _tmp_6);
                final int _tmp_7;
                _tmp_7 = value.getAllowContinuousWifiCheck() ? 1 : 0;
                statement.bindLong(10, _tmp_7);
                final LocalFormsConfiguration _tmpFormsConfiguration;
                _tmpFormsConfiguration = value.getFormsConfiguration();
                // A null forms group on update turns both forms columns NULL. The next read then
                // returns a null forms group, even if the row held one before.
                if (_tmpFormsConfiguration != null) {
                    final int _tmp_8;
                    _tmp_8 = _tmpFormsConfiguration.getShowOpeningPage() ? 1 : 0;
                    statement.bindLong(11, _tmp_8);
                    final int _tmp_9;
                    _tmp_9 = _tmpFormsConfiguration.getAllowReplyToAlternativeRecipient() ? 1 : 0;
                    statement.bindLong(12, _tmp_9);
                } else {
                    statement.bindNull(11);
                    statement.bindNull(12);
                }
                final LocalPostsConfiguration _tmpPostsConfiguration;
                _tmpPostsConfiguration = value.getPostsConfiguration();
                // Posts use the same 13 to 16 layout on update. A present group with a null amount
                // clears only column 15.
                if (_tmpPostsConfiguration != null) {
                    final int _tmp_10;
                    _tmp_10 = _tmpPostsConfiguration.getAnonymousLikesEnabled() ? 1 : 0;
                    statement.bindLong(13, _tmp_10);
                    final int _tmp_11;
                    _tmp_11 = _tmpPostsConfiguration.getAnonymousDislikesEnabled() ? 1 : 0;
                    statement.bindLong(14, _tmp_11);
                    if (_tmpPostsConfiguration.getPaymentTriggerAddRoleMinAmount() == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindLong(15, _tmpPostsConfiguration.getPaymentTriggerAddRoleMinAmount());
                    }
                    final int _tmp_12;
                    _tmp_12 = _tmpPostsConfiguration.getVideosStartWithSoundOn() ? 1 : 0;
                    statement.bindLong(16, _tmp_12);
                } else {
                    statement.bindNull(13);
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                }
                final LocalAccountConfiguration _tmpAccountConfiguration;
                _tmpAccountConfiguration = value.getAccountConfiguration();
                // The UPDATE sets every column on each call. Example: an account group that
                // differs only in its deletion email still rewrites all eleven account columns.
                if (_tmpAccountConfiguration != null) {
                    final int _tmp_13;
                    _tmp_13 = _tmpAccountConfiguration.getShowDob() ? 1 : 0;
                    statement.bindLong(17, _tmp_13);
                    final int _tmp_14;
                    _tmp_14 = _tmpAccountConfiguration.getShowGender() ? 1 : 0;
                    statement.bindLong(18, _tmp_14);
                    final int _tmp_15;
                    _tmp_15 = _tmpAccountConfiguration.getLocationEnabled() ? 1 : 0;
                    statement.bindLong(19, _tmp_15);
                    final int _tmp_16;
                    _tmp_16 = _tmpAccountConfiguration.getPostcodeEnabled() ? 1 : 0;
                    statement.bindLong(20, _tmp_16);
                    final int _tmp_17;
                    _tmp_17 = _tmpAccountConfiguration.getEmailAllowChange() ? 1 : 0;
                    statement.bindLong(21, _tmp_17);
                    final int _tmp_18;
                    _tmp_18 = _tmpAccountConfiguration.getMembershipEnabled() ? 1 : 0;
                    statement.bindLong(22, _tmp_18);
                    final int _tmp_19;
                    _tmp_19 = _tmpAccountConfiguration.getPasswordAllowChange() ? 1 : 0;
                    statement.bindLong(23, _tmp_19);
                    final int _tmp_20;
                    _tmp_20 = _tmpAccountConfiguration.getUsernameAllowChange() ? 1 : 0;
                    statement.bindLong(24, _tmp_20);
                    if (_tmpAccountConfiguration.getDeletionRequestEmail() == null) {
                        statement.bindNull(25);
                    } else {
                        statement.bindString(25, _tmpAccountConfiguration.getDeletionRequestEmail());
                    }
                    final int _tmp_21;
                    _tmp_21 = _tmpAccountConfiguration.getCountryOfResidenceEnabled() ? 1 : 0;
                    statement.bindLong(26, _tmp_21);
                    final int _tmp_22;
                    _tmp_22 = _tmpAccountConfiguration.getApiAccountDeletionEnabled() ? 1 : 0;
                    statement.bindLong(27, _tmp_22);
                } else {
                    // A null account group on update clears all eleven account columns in one
                    // statement.
                    statement.bindNull(17);
                    statement.bindNull(18);
                    statement.bindNull(19);
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                    statement.bindNull(24);
                    statement.bindNull(25);
                    statement.bindNull(26);
                    statement.bindNull(27);
                }
                final LocalAvatarsConfiguration _tmpAvatarsConfiguration;
                _tmpAvatarsConfiguration = value.getAvatarsConfiguration();
                // Avatars on update are the same eight booleans at 28 to 35, none of them NULL
                // while the group is present.
                if (_tmpAvatarsConfiguration != null) {
                    final int _tmp_23;
                    _tmp_23 = _tmpAvatarsConfiguration.getCydadorAvatarLibrary() ? 1 : 0;
                    statement.bindLong(28, _tmp_23);
                    final int _tmp_24;
                    _tmp_24 = _tmpAvatarsConfiguration.getAccountAvatarLibrary() ? 1 : 0;
                    statement.bindLong(29, _tmp_24);
                    final int _tmp_25;
                    _tmp_25 = _tmpAvatarsConfiguration.getPersonaAvatarLibrary() ? 1 : 0;
                    statement.bindLong(30, _tmp_25);
                    final int _tmp_26;
                    _tmp_26 = _tmpAvatarsConfiguration.getAllowEditOfUserAvatar() ? 1 : 0;
                    statement.bindLong(31, _tmp_26);
                    final int _tmp_27;
                    _tmp_27 = _tmpAvatarsConfiguration.getAllowEditOfPersonaAvatar() ? 1 : 0;
                    statement.bindLong(32, _tmp_27);
                    final int _tmp_28;
                    _tmp_28 = _tmpAvatarsConfiguration.getUseUserAvatarOnJoinCydador() ? 1 : 0;
                    statement.bindLong(33, _tmp_28);
                    final int _tmp_29;
                    _tmp_29 = _tmpAvatarsConfiguration.getAllowCreationOfUserAvatar() ? 1 : 0;
                    statement.bindLong(34, _tmp_29);
                    final int _tmp_30;
                    _tmp_30 = _tmpAvatarsConfiguration.getAllowCreationOfPersonaAvatar() ? 1 : 0;
                    statement.bindLong(35, _tmp_30);
                } else {
                    statement.bindNull(28);
                    statement.bindNull(29);
                    statement.bindNull(30);
                    statement.bindNull(31);
                    statement.bindNull(32);
                    statement.bindNull(33);
                    statement.bindNull(34);
                    statement.bindNull(35);
                }
                final LocalExploreConfiguration _tmpExploreConfiguration;
                _tmpExploreConfiguration = value.getExploreConfiguration();
                // Explore on update binds 36 to 38 in the insert order.
                if (_tmpExploreConfiguration != null) {
                    final int _tmp_31;
                    _tmp_31 = _tmpExploreConfiguration.getAdsEnabled() ? 1 : 0;
                    statement.bindLong(36, _tmp_31);
                    final int _tmp_32;
                    _tmp_32 = _tmpExploreConfiguration.getGroupsEnabled() ? 1 : 0;
                    statement.bindLong(37, _tmp_32);
                    final int _tmp_33;
                    _tmp_33 = _tmpExploreConfiguration.getGroupsOrderedByMemberCount() ? 1 : 0;
                    statement.bindLong(38, _tmp_33);
                } else {
                    statement.bindNull(36);
                    statement.bindNull(37);
                    statement.bindNull(38);
                }
                final LocalHomefeedConfiguration _tmpHomefeedConfiguration;
                _tmpHomefeedConfiguration = value.getHomefeedConfiguration();
                // Homefeed on update binds 39 and 40 in the insert order.
                if (_tmpHomefeedConfiguration != null) {
                    final int _tmp_34;
                    _tmp_34 = _tmpHomefeedConfiguration.getQrScannerEnabled() ? 1 : 0;
                    statement.bindLong(39, _tmp_34);
                    final int _tmp_35;
                    _tmp_35 = _tmpHomefeedConfiguration.getImageCaptureEnabled() ? 1 : 0;
                    statement.bindLong(40, _tmp_35);
                } else {
                    statement.bindNull(39);
                    statement.bindNull(40);
                }
                final LocalMyPadoqsConfiguration _tmpMyPadoqsConfiguration;
                _tmpMyPadoqsConfiguration = value.getMyPadoqsConfiguration();
                if (_tmpMyPadoqsConfiguration != null) {
                    final int _tmp_36;
                    _tmp_36 = _tmpMyPadoqsConfiguration.getShowGrouped() ? 1 : 0;
                    statement.bindLong(41, _tmp_36);
                    final int _tmp_37;
                    _tmp_37 = _tmpMyPadoqsConfiguration.getShowEmptyView() ? 1 : 0;
                    statement.bindLong(42, _tmp_37);
                    final String _tmp_38;
                    // The groupings text on update goes through the same converter call as on
                    // insert, so both write paths store the same text for the same set.
                    _tmp_38 = __converters.fromStringSet(_tmpMyPadoqsConfiguration.getShowGroupGroupings());
                    if (_tmp_38 == null) {
                        statement.bindNull(43);
                    } else {
                        statement.bindString(43, _tmp_38);
                    }
                } else {
                    statement.bindNull(41);
                    statement.bindNull(42);
                    statement.bindNull(43);
                }
                final LocalPaymentsConfiguration _tmpPaymentsConfiguration;
                _tmpPaymentsConfiguration = value.getPaymentsConfiguration();
                // Payments on update binds 44 and 45 in the insert order.
                if (_tmpPaymentsConfiguration != null) {
                    final int _tmp_39;
                    _tmp_39 = _tmpPaymentsConfiguration.getWalletsEnabled() ? 1 : 0;
                    statement.bindLong(44, _tmp_39);
                    final int _tmp_40;
                    _tmp_40 = _tmpPaymentsConfiguration.getDirectPaymentsEnabled() ? 1 : 0;
                    statement.bindLong(45, _tmp_40);
                } else {
                    statement.bindNull(44);
                    statement.bindNull(45);
                }
                // The join cydador group maps to columns 46 to 48, with the nullable URL at 48.
                final LocalJoinPadoqsConfiguration _tmpJoinPadoqsConfiguration;
                _tmpJoinPadoqsConfiguration = value.getJoinPadoqsConfiguration();
                // A present join group on update writes 0 or 1 at 46 and 47 even when only the
                // upsell URL differs from the stored row.
                if (_tmpJoinPadoqsConfiguration != null) {
                    final int _tmp_41;
                    _tmp_41 = _tmpJoinPadoqsConfiguration.getAllowViewOfInformation() ? 1 : 0;
                    statement.bindLong(46, _tmp_41);
                    final int _tmp_42;
                    _tmp_42 = _tmpJoinPadoqsConfiguration.getPublicAllowGuestsRequiresPayment() ? 1 : 0;
                    statement.bindLong(47, _tmp_42);
                    if (_tmpJoinPadoqsConfiguration.getPrivilegesUpsellUrl() == null) {
                        statement.bindNull(48);
                    } else {
                        statement.bindString(48, _tmpJoinPadoqsConfiguration.getPrivilegesUpsellUrl());
                    }
                } else {
                    statement.bindNull(46);
                    statement.bindNull(47);
                    statement.bindNull(48);
                }
                final LocalMyProfileConfiguration _tmpMyProfileConfiguration;
                _tmpMyProfileConfiguration = value.getMyProfileConfiguration();
                // My profile on update binds 49 to 51 in the insert order.
                if (_tmpMyProfileConfiguration != null) {
                    final int _tmp_43;
                    _tmp_43 = _tmpMyProfileConfiguration.getShowPosts() ? 1 : 0;
                    statement.bindLong(49, _tmp_43);
                    final int _tmp_44;
                    _tmp_44 = _tmpMyProfileConfiguration.getShowCalender() ? 1 : 0;
                    statement.bindLong(50, _tmp_44);
                    final int _tmp_45;
                    _tmp_45 = _tmpMyProfileConfiguration.getUseUsernameAsTitle() ? 1 : 0;
                    statement.bindLong(51, _tmp_45);
                } else {
                    statement.bindNull(49);
                    statement.bindNull(50);
                    statement.bindNull(51);
                }
                final LocalOnboardingConfiguration _tmpOnboardingConfiguration;
                _tmpOnboardingConfiguration = value.getOnboardingConfiguration();
                // Onboarding on update binds 52 to 62 in the insert order.
                if (_tmpOnboardingConfiguration != null) {
                    final int _tmp_46;
                    _tmp_46 = _tmpOnboardingConfiguration.getAllowSms() ? 1 : 0;
                    statement.bindLong(52, _tmp_46);
                    final int _tmp_47;
                    _tmp_47 = _tmpOnboardingConfiguration.getAllowEmail() ? 1 : 0;
                    statement.bindLong(53, _tmp_47);
                    final int _tmp_48;
                    _tmp_48 = _tmpOnboardingConfiguration.getAllowSignUp() ? 1 : 0;
                    statement.bindLong(54, _tmp_48);
                    final int _tmp_49;
                    _tmp_49 = _tmpOnboardingConfiguration.getUserAppMenuPersonalisationEditable() ? 1 : 0;
                    statement.bindLong(55, _tmp_49);
                    if (_tmpOnboardingConfiguration.getSignUpUrl() == null) {
                        statement.bindNull(56);
                    } else {
                        statement.bindString(56, _tmpOnboardingConfiguration.getSignUpUrl());
                    }
                    if (_tmpOnboardingConfiguration.getMaxJoinPadoqsLimit() == null) {
                        statement.bindNull(57);
                    } else {
                        statement.bindLong(57, _tmpOnboardingConfiguration.getMaxJoinPadoqsLimit());
                    }
                    if (_tmpOnboardingConfiguration.getForgottenPasswordUrl() == null) {
                        statement.bindNull(58);
                    } else {
                        statement.bindString(58, _tmpOnboardingConfiguration.getForgottenPasswordUrl());
                    }
                    if (_tmpOnboardingConfiguration.getUserAppMenuPersonalisationCategory() == null) {
                        statement.bindNull(59);
                    } else {
                        statement.bindString(59, _tmpOnboardingConfiguration.getUserAppMenuPersonalisationCategory());
                    }
                    // The password length is bound without a null test on update too, so a length
                    // of 0 is stored as 0 and not as NULL.
                    statement.bindLong(60, _tmpOnboardingConfiguration.getPasswordMinLength());
                    final int _tmp_50;
                    _tmp_50 = _tmpOnboardingConfiguration.getShowCreateGroupAfterAccountCreation() ? 1 : 0;
                    statement.bindLong(61, _tmp_50);
                    if (_tmpOnboardingConfiguration.getCreateGroupImageUri() == null) {
                        statement.bindNull(62);
                    } else {
                        statement.bindString(62, _tmpOnboardingConfiguration.getCreateGroupImageUri());
                    }
                } else {
                    // A null onboarding group on update clears 52 to 62, including the password
                    // length at 60.
                    statement.bindNull(52);
                    statement.bindNull(53);
                    statement.bindNull(54);
                    statement.bindNull(55);
                    statement.bindNull(56);
                    statement.bindNull(57);
                    statement.bindNull(58);
                    statement.bindNull(59);
                    statement.bindNull(60);
                    statement.bindNull(61);
                    statement.bindNull(62);
                }
                // The create cydador group maps to columns 63 to 77, in the same order as the
                // insert.
                final LocalCreateCydadorConfiguration _tmpCreateCydadorConfiguration;
                _tmpCreateCydadorConfiguration = value.getCreateCydadorConfiguration();
                // Create cydador on update binds 63 to 77 in the insert order, with the same
                // nullable strings and Integers.
                if (_tmpCreateCydadorConfiguration != null) {
                    final int _tmp_51;
                    _tmp_51 = _tmpCreateCydadorConfiguration.getPrivacyTypeEnabled() ? 1 : 0;
                    statement.bindLong(63, _tmp_51);
                    final int _tmp_52;
                    _tmp_52 = _tmpCreateCydadorConfiguration.getRequiredInfoEnabled() ? 1 : 0;
                    statement.bindLong(64, _tmp_52);
                    final int _tmp_53;
                    _tmp_53 = _tmpCreateCydadorConfiguration.getPalettePickerEnabled() ? 1 : 0;
                    statement.bindLong(65, _tmp_53);
                    final int _tmp_54;
                    _tmp_54 = _tmpCreateCydadorConfiguration.getInitialPostCreationForced() ? 1 : 0;
                    statement.bindLong(66, _tmp_54);
                    if (_tmpCreateCydadorConfiguration.getOverrideStereotype() == null) {
                        statement.bindNull(67);
                    } else {
                        statement.bindString(67, _tmpCreateCydadorConfiguration.getOverrideStereotype());
                    }
                    if (_tmpCreateCydadorConfiguration.getTermsUri() == null) {
                        statement.bindNull(68);
                    } else {
                        statement.bindString(68, _tmpCreateCydadorConfiguration.getTermsUri());
                    }
                    if (_tmpCreateCydadorConfiguration.getInitialPostCreationRole() == null) {
                        statement.bindNull(69);
                    } else {
                        statement.bindString(69, _tmpCreateCydadorConfiguration.getInitialPostCreationRole());
                    }
                    // Column 70 takes getSynoDexCreationEnabled here too, matching the
                    // insert and both reads.
                    final int _tmp_55;
                    _tmp_55 = _tmpCreateCydadorConfiguration.getSynoDexCreationEnabled() ? 1 : 0;
                    statement.bindLong(70, _tmp_55);
                    if (_tmpCreateCydadorConfiguration.getSynoDexCreationSubType() == null) {
                        statement.bindNull(71);
                    } else {
                        statement.bindString(71, _tmpCreateCydadorConfiguration.getSynoDexCreationSubType());
                    }
                    final int _tmp_56;
                    _tmp_56 = _tmpCreateCydadorConfiguration.getSynoDexCreationShowInFeed() ? 1 : 0;
                    statement.bindLong(72, _tmp_56);
                    final int _tmp_57;
                    _tmp_57 = _tmpCreateCydadorConfiguration.getSynoDexCreationRequiresTag() ? 1 : 0;
                    statement.bindLong(73, _tmp_57);
                    if (_tmpCreateCydadorConfiguration.getSynoDexCreationImageLimit() == null) {
                        statement.bindNull(74);
                    } else {
                        statement.bindLong(74, _tmpCreateCydadorConfiguration.getSynoDexCreationImageLimit());
                    }
                    if (_tmpCreateCydadorConfiguration.getSynoDexCreationUserAlertImageUri() == null) {
                        statement.bindNull(75);
                    } else {
                        statement.bindString(75, _tmpCreateCydadorConfiguration.getSynoDexCreationUserAlertImageUri());
                    }
                    // A null subcategory limit on update stores NULL at 76 and leaves the
                    // neighbouring columns as bound.
                    if (_tmpCreateCydadorConfiguration.getCydadorSubcategoryLimit() == null) {
                        statement.bindNull(76);
                    } else {
                        statement.bindLong(76, _tmpCreateCydadorConfiguration.getCydadorSubcategoryLimit());
                    }
                    final int _tmp_58;
                    _tmp_58 = _tmpCreateCydadorConfiguration.getAgeSelectionEnabled() ? 1 : 0;
                    statement.bindLong(77, _tmp_58);
                } else {
                    // All fifteen create cydador columns are cleared when the group is null.
                    statement.bindNull(63);
                    statement.bindNull(64);
                    statement.bindNull(65);
                    statement.bindNull(66);
                    statement.bindNull(67);
                    statement.bindNull(68);
                    statement.bindNull(69);
                    statement.bindNull(70);
                    statement.bindNull(71);
                    statement.bindNull(72);
                    statement.bindNull(73);
                    statement.bindNull(74);
                    statement.bindNull(75);
                    statement.bindNull(76);
                    statement.bindNull(77);
                }
                // The 78th parameter feeds WHERE `id` = ?. Because it comes after the 77 SET
                // values, it must stay one past the column count. Example: with a 78th column it
                // would move to index 79.
                statement.bindLong(78, value.getId());
            }
        };
        // The shared delete statement behind clear.
        this.__deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String d() {
                // There is no WHERE clause, so every row in the table is removed, not only the one
                // the readers return.
                return "DELETE FROM configuration";
            }
        };
    }

    /**
     * Adds one row through the insertion adapter. The adapter call and o sit inside try, and j
     * sits in finally, so j runs whether or not the insert throws.
     */
    @Override
    public void insert(final LocalConfiguration configuration) {
        // insert, clear and update all call c first and d before entering try, so a new write
        // method should keep the same order.
        __db.c();
        __db.d();
        try {
            __insertionAdapterOfLocalConfiguration.l(configuration);
            // o is reached only when the insert returns without throwing. An exception from INSERT
            // OR ABORT skips o and goes straight to finally.
            __db.o();
        } finally {
            // j runs on both the success path and the exception path.
            __db.j();
        }
    }

    /**
     * Removes every configuration row with the shared parameterless DELETE. Unlike insert and
     * update, clear takes its statement from __deleteAllStatement before d, and hands it back
     * after j in finally.
     */
    @Override
    public void clear() {
        __db.c();
        // The statement is taken before try, so finally always has a statement to release. If a
        // itself throws, the try is never entered and nothing is released.
        final SupportSQLiteStatement _stmt = __deleteAllStatement.a();
        __db.d();
        try {
            // executeUpdateDelete returns the number of rows removed, which clear ignores. An
            // empty table therefore deletes zero rows and is not an error.
            _stmt.executeUpdateDelete();
            __db.o();
        } finally {
            // j runs before the statement is released, and both sit in the same finally, so the
            // statement goes back even when the delete throws.
            __db.j();
            __deleteAllStatement.release(_stmt);
        }
    }

    /**
     * Overwrites the row whose id equals the entity's id. An UPDATE that matches no row changes
     * nothing and raises no SQL error, and the adapter's outcome is not returned to the caller.
     */
    @Override
    public void update(final LocalConfiguration configuration) {
        __db.c();
        __db.d();
        try {
            // The row is matched by the id bound at parameter 78 inside the update adapter's
            // binder.
            __updateAdapterOfLocalConfiguration.handle(configuration);
            // o is reached only if the update did not throw. Otherwise control passes straight to
            // the finally block.
            __db.o();
        } finally {
            __db.j();
        }
    }

    /**
     * Reads the configuration synchronously and maps it to a LocalConfiguration, or returns null
     * when the table has no rows. Its mapping is a second copy of the one in observeConfiguration,
     * so a change to a column must be made in both.
     */
    @Override
    public LocalConfiguration getConfiguration() {
        // LIMIT 1 with no ORDER BY: when the table holds several rows, which one comes back is
        // left to SQLite.
        final String _sql = "SELECT * FROM configuration LIMIT 1";
        // The query is acquired with 0 arguments because the SQL has no placeholders. It is
        // released in finally once the row has been mapped.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.c();
        final LocalConfiguration _result;
        // The cursor is opened with the false flag and a null cancellation signal. It is closed in
        // finally, even if mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.g(_cursor, "id");
            final int _cursorIndexOfUseCydadorCategories = CursorUtil.g(_cursor, "use_cydador_categories");
            final int _cursorIndexOfNotificationTopicsEnabled = CursorUtil.g(_cursor, "notification_topics_enabled");
            final int _cursorIndexOfNoContentAnimationsEnabled = CursorUtil.g(_cursor, "no_content_animations_enabled");
            final int _cursorIndexOfTileMenuPullToRefreshEnabled = CursorUtil.g(_cursor, "tile_menu_pull_to_refresh_enabled");
            final int _cursorIndexOfReportIssueUrl = CursorUtil.g(_cursor, "report_issue_url");
            final int _cursorIndexOfVerifiedPadoqsEnabled = CursorUtil.g(_cursor, "verified_padoqs_enabled");
            final int _cursorIndexOfShowCreatePostsOnRootTileMenu = CursorUtil.g(_cursor, "show_create_posts_on_root_tile_menu");
            final int _cursorIndexOfPinboardCreateNoteButtonEnabled = CursorUtil.g(_cursor, "pinboard_create_note_button_enabled");
            final int _cursorIndexOfAllowContinuousWifiCheck = CursorUtil.g(_cursor, "allow_continuous_wifi_check");
            final int _cursorIndexOfShowOpeningPage = CursorUtil.g(_cursor, "forms_show_opening_page");
            final int _cursorIndexOfAllowReplyToAlternativeRecipient = CursorUtil.g(_cursor, "forms_allow_reply_to_alternative_recipient");
            final int _cursorIndexOfAnonymousLikesEnabled = CursorUtil.g(_cursor, "posts_anonymous_likes_enabled");
            final int _cursorIndexOfAnonymousDislikesEnabled = CursorUtil.g(_cursor, "posts_anonymous_dislikes_enabled");
            final int _cursorIndexOfPaymentTriggerAddRoleMinAmount = CursorUtil.g(_cursor, "posts_payment_trigger_add_role_min_amount");
            final int _cursorIndexOfVideosStartWithSoundOn = CursorUtil.g(_cursor, "posts_videos_start_with_sound_on");
            final int _cursorIndexOfShowDob = CursorUtil.g(_cursor, "account_show_dob");
            final int _cursorIndexOfShowGender = CursorUtil.g(_cursor, "account_show_gender");
            final int _cursorIndexOfLocationEnabled = CursorUtil.g(_cursor, "account_location_enabled");
            final int _cursorIndexOfPostcodeEnabled = CursorUtil.g(_cursor, "account_postcode_enabled");
            final int _cursorIndexOfEmailAllowChange = CursorUtil.g(_cursor, "account_email_allow_change");
            final int _cursorIndexOfMembershipEnabled = CursorUtil.g(_cursor, "account_membership_enabled");
            final int _cursorIndexOfPasswordAllowChange = CursorUtil.g(_cursor, "account_password_allow_change");
            final int _cursorIndexOfUsernameAllowChange = CursorUtil.g(_cursor, "account_username_allow_change");
            final int _cursorIndexOfDeletionRequestEmail = CursorUtil.g(_cursor, "account_deletion_request_email");
            final int _cursorIndexOfCountryOfResidenceEnabled = CursorUtil.g(_cursor, "account_country_of_residence_enabled");
            final int _cursorIndexOfApiAccountDeletionEnabled = CursorUtil.g(_cursor, "account_api_account_deletion_enabled");
            final int _cursorIndexOfCydadorAvatarLibrary = CursorUtil.g(_cursor, "avatars_cydador_avatar_library");
            final int _cursorIndexOfAccountAvatarLibrary = CursorUtil.g(_cursor, "avatars_account_avatar_library");
            final int _cursorIndexOfPersonaAvatarLibrary = CursorUtil.g(_cursor, "avatars_persona_avatar_library");
            final int _cursorIndexOfAllowEditOfUserAvatar = CursorUtil.g(_cursor, "avatars_allow_edit_of_user_avatar");
            final int _cursorIndexOfAllowEditOfPersonaAvatar = CursorUtil.g(_cursor, "avatars_allow_edit_of_persona_avatar");
            final int _cursorIndexOfUseUserAvatarOnJoinCydador = CursorUtil.g(_cursor, "avatars_use_user_avatar_on_join_cydador");
            final int _cursorIndexOfAllowCreationOfUserAvatar = CursorUtil.g(_cursor, "avatars_allow_creation_of_user_avatar");
            final int _cursorIndexOfAllowCreationOfPersonaAvatar = CursorUtil.g(_cursor, "avatars_allow_creation_of_persona_avatar");
            final int _cursorIndexOfAdsEnabled = CursorUtil.g(_cursor, "explore_ads_enabled");
            final int _cursorIndexOfGroupsEnabled = CursorUtil.g(_cursor, "explore_groups_enabled");
            final int _cursorIndexOfGroupsOrderedByMemberCount = CursorUtil.g(_cursor, "explore_groups_ordered_by_member_count");
            final int _cursorIndexOfQrScannerEnabled = CursorUtil.g(_cursor, "homefeed_qr_scanner_enabled");
            final int _cursorIndexOfImageCaptureEnabled = CursorUtil.g(_cursor, "homefeed_image_capture_enabled");
            final int _cursorIndexOfShowGrouped = CursorUtil.g(_cursor, "my_padoqs_show_grouped");
            final int _cursorIndexOfShowEmptyView = CursorUtil.g(_cursor, "my_padoqs_show_empty_view");
            final int _cursorIndexOfShowGroupGroupings = CursorUtil.g(_cursor, "my_padoqs_show_group_groupings");
            final int _cursorIndexOfWalletsEnabled = CursorUtil.g(_cursor, "payments_wallets_enabled");
            final int _cursorIndexOfDirectPaymentsEnabled = CursorUtil.g(_cursor, "payments_direct_payments_enabled");
            final int _cursorIndexOfAllowViewOfInformation = CursorUtil.g(_cursor, "join_cydador_allow_view_of_information");
            final int _cursorIndexOfPublicAllowGuestsRequiresPayment = CursorUtil.g(_cursor, "join_cydador_public_allow_guests_requires_payment");
            final int _cursorIndexOfPrivilegesUpsellUrl = CursorUtil.g(_cursor, "join_cydador_privileges_upsell_url");
            final int _cursorIndexOfShowPosts = CursorUtil.g(_cursor, "my_profile_show_posts");
            final int _cursorIndexOfShowCalender = CursorUtil.g(_cursor, "my_profile_show_calender");
            final int _cursorIndexOfUseUsernameAsTitle = CursorUtil.g(_cursor, "my_profile_use_username_as_title");
            final int _cursorIndexOfAllowSms = CursorUtil.g(_cursor, "onboarding_allow_sms");
            final int _cursorIndexOfAllowEmail = CursorUtil.g(_cursor, "onboarding_allow_email");
            final int _cursorIndexOfAllowSignUp = CursorUtil.g(_cursor, "onboarding_allow_sign_up");
            final int _cursorIndexOfUserAppMenuPersonalisationEditable = CursorUtil.g(_cursor, "onboarding_user_app_menu_personalisation_editable");
            final int _cursorIndexOfSignUpUrl = CursorUtil.g(_cursor, "onboarding_sign_up_url");
            final int _cursorIndexOfMaxJoinPadoqsLimit = CursorUtil.g(_cursor, "onboarding_max_join_padoqs_limit");
            final int _cursorIndexOfForgottenPasswordUrl = CursorUtil.g(_cursor, "onboarding_forgotten_password_url");
            final int _cursorIndexOfUserAppMenuPersonalisationCategory = CursorUtil.g(_cursor, "onboarding_user_app_menu_personalisation_category");
            final int _cursorIndexOfPasswordMinLength = CursorUtil.g(_cursor, "onboarding_password_min_length");
            final int _cursorIndexOfShowCreateGroupAfterAccountCreation = CursorUtil.g(_cursor, "onboarding_show_create_group_after_account_creation");
            final int _cursorIndexOfCreateGroupImageUri = CursorUtil.g(_cursor, "onboarding_create_group_image_uri");
            final int _cursorIndexOfPrivacyTypeEnabled = CursorUtil.g(_cursor, "create_cydador_privacy_type_enabled");
            final int _cursorIndexOfRequiredInfoEnabled = CursorUtil.g(_cursor, "create_cydador_required_info_enabled");
            final int _cursorIndexOfPalettePickerEnabled = CursorUtil.g(_cursor, "create_cydador_palette_picker_enabled");
            final int _cursorIndexOfInitialPostCreationForced = CursorUtil.g(_cursor, "create_cydador_initial_post_creation_forced");
            final int _cursorIndexOfOverrideStereotype = CursorUtil.g(_cursor, "create_cydador_override_stereotype");
            final int _cursorIndexOfTermsUri = CursorUtil.g(_cursor, "create_cydador_terms_uri");
            final int _cursorIndexOfInitialPostCreationRole = CursorUtil.g(_cursor, "create_cydador_initial_post_creation_role");
            // The field named SynoDexCreationEnabled is read from the column named
            // ..._user_alert_enabled, the same column both adapters write it to.
            final int _cursorIndexOfSynoDexCreationEnabled = CursorUtil.g(_cursor, "create_cydador_interstitial_post_creation_user_alert_enabled");
            final int _cursorIndexOfSynoDexCreationSubType = CursorUtil.g(_cursor, "create_cydador_interstitial_post_creation_sub_type");
            final int _cursorIndexOfSynoDexCreationShowInFeed = CursorUtil.g(_cursor, "create_cydador_interstitial_post_creation_show_in_feed");
            final int _cursorIndexOfSynoDexCreationRequiresTag = CursorUtil.g(_cursor, "create_cydador_interstitial_post_creation_requires_tag");
            final int _cursorIndexOfSynoDexCreationImageLimit = CursorUtil.g(_cursor, "create_cydador_interstitial_post_creation_image_limit");
            final int _cursorIndexOfSynoDexCreationUserAlertImageUri = CursorUtil.g(_cursor, "create_cydador_interstitial_post_creation_user_alert_image_uri");
            final int _cursorIndexOfCydadorSubcategoryLimit = CursorUtil.g(_cursor, "create_cydador_cydador_subcategory_limit");
            final int _cursorIndexOfAgeSelectionEnabled = CursorUtil.g(_cursor, "create_cydador_age_selection_enabled");
            // moveToFirst returns false only for an empty result, and that is the only path to a
            // null result. A row whose twelve groups are all NULL still yields a non-null
            // LocalConfiguration with null groups.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                // The id is read as an int. After an insert with id 0, this is the id SQLite
                // generated for the row.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final boolean _tmpUseCydadorCategories;
                final int _tmp;
                // Example: a stored 1 gives true and a stored 0 gives false. Any other non-zero
                // integer would also give true, because the test is != 0.
                _tmp = _cursor.getInt(_cursorIndexOfUseCydadorCategories);
                _tmpUseCydadorCategories = _tmp != 0;
                final boolean _tmpNotificationTopicsEnabled;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfNotificationTopicsEnabled);
                _tmpNotificationTopicsEnabled = _tmp_1 != 0;
                final boolean _tmpNoContentAnimationsEnabled;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfNoContentAnimationsEnabled);
                _tmpNoContentAnimationsEnabled = _tmp_2 != 0;
                final boolean _tmpTileMenuPullToRefreshEnabled;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfTileMenuPullToRefreshEnabled);
                _tmpTileMenuPullToRefreshEnabled = _tmp_3 != 0;
                final String _tmpReportIssueUrl;
                // isNull is checked before getString, so a NULL column becomes a Java null instead
                // of depending on what getString returns for NULL.
                if (_cursor.isNull(_cursorIndexOfReportIssueUrl)) {
                    _tmpReportIssueUrl = null;
                } else {
                    _tmpReportIssueUrl = _cursor.getString(_cursorIndexOfReportIssueUrl);
                }
                final boolean _tmpVerifiedPadoqsEnabled;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfVerifiedPadoqsEnabled);
                _tmpVerifiedPadoqsEnabled = _tmp_4 != 0;
                final boolean _tmpShowCreatePostsOnRootTileMenu;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfShowCreatePostsOnRootTileMenu);
                _tmpShowCreatePostsOnRootTileMenu = _tmp_5 != 0;
                final boolean _tmpPinboardCreateNoteButtonEnabled;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfPinboardCreateNoteButtonEnabled);
                _tmpPinboardCreateNoteButtonEnabled = _tmp_6 != 0;
                final boolean _tmpAllowContinuousWifiCheck;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfAllowContinuousWifiCheck);
                _tmpAllowContinuousWifiCheck = _tmp_7 != 0;
                final LocalFormsConfiguration _tmpFormsConfiguration;
                // The forms group is treated as absent only when both of its columns are NULL. If
                // either column holds a value, the group is built from both columns.
                if (_cursor.isNull(_cursorIndexOfShowOpeningPage) && _cursor.isNull(_cursorIndexOfAllowReplyToAlternativeRecipient)) {
                    _tmpFormsConfiguration = null;
                } else {
                    final boolean _tmpShowOpeningPage;
                    final int _tmp_8;
                    _tmp_8 = _cursor.getInt(_cursorIndexOfShowOpeningPage);
                    _tmpShowOpeningPage = _tmp_8 != 0;
                    final boolean _tmpAllowReplyToAlternativeRecipient;
                    final int _tmp_9;
                    _tmp_9 = _cursor.getInt(_cursorIndexOfAllowReplyToAlternativeRecipient);
                    _tmpAllowReplyToAlternativeRecipient = _tmp_9 != 0;
                    // The constructor arguments are passed in column order, showOpeningPage first
                    // and allowReply second.
                    _tmpFormsConfiguration = new LocalFormsConfiguration(_tmpShowOpeningPage,_tmpAllowReplyToAlternativeRecipient);
                }
                final LocalPostsConfiguration _tmpPostsConfiguration;
                // Example: 13=1, 14=0, 15=NULL, 16=0 gives a posts group with likes true, dislikes
                // false, a null amount and sound false. Only all four columns NULL gives a null
                // posts group.
                if (_cursor.isNull(_cursorIndexOfAnonymousLikesEnabled) && _cursor.isNull(_cursorIndexOfAnonymousDislikesEnabled) && _cursor.isNull(_cursorIndexOfPaymentTriggerAddRoleMinAmount) && _cursor.isNull(_cursorIndexOfVideosStartWithSoundOn)) {
                    _tmpPostsConfiguration = null;
                } else {
                    final boolean _tmpAnonymousLikesEnabled;
                    final int _tmp_10;
                    _tmp_10 = _cursor.getInt(_cursorIndexOfAnonymousLikesEnabled);
                    _tmpAnonymousLikesEnabled = _tmp_10 != 0;
                    final boolean _tmpAnonymousDislikesEnabled;
                    final int _tmp_11;
                    _tmp_11 = _cursor.getInt(_cursorIndexOfAnonymousDislikesEnabled);
                    _tmpAnonymousDislikesEnabled = _tmp_11 != 0;
                    final Integer _tmpPaymentTriggerAddRoleMinAmount;
                    if (_cursor.isNull(_cursorIndexOfPaymentTriggerAddRoleMinAmount)) {
                        _tmpPaymentTriggerAddRoleMinAmount = null;
                    } else {
                        // getInt is boxed into the Integer only in the non-NULL branch, so a
                        // stored NULL amount stays null instead of becoming a number.
                        _tmpPaymentTriggerAddRoleMinAmount = _cursor.getInt(_cursorIndexOfPaymentTriggerAddRoleMinAmount);
                    }
                    final boolean _tmpVideosStartWithSoundOn;
                    final int _tmp_12;
                    _tmp_12 = _cursor.getInt(_cursorIndexOfVideosStartWithSoundOn);
                    _tmpVideosStartWithSoundOn = _tmp_12 != 0;
                    _tmpPostsConfiguration = new LocalPostsConfiguration(_tmpAnonymousLikesEnabled,_tmpAnonymousDislikesEnabled,_tmpPaymentTriggerAddRoleMinAmount,_tmpVideosStartWithSoundOn);
                }
                final LocalAccountConfiguration _tmpAccountConfiguration;
                // The account group is null only when all eleven of its columns are NULL, the same
                // eleven that the writers null together.
                if (_cursor.isNull(_cursorIndexOfShowDob) && _cursor.isNull(_cursorIndexOfShowGender) && _cursor.isNull(_cursorIndexOfLocationEnabled) && _cursor.isNull(_cursorIndexOfPostcodeEnabled) && _cursor.isNull(_cursorIndexOfEmailAllowChange) && _cursor.isNull(_cursorIndexOfMembershipEnabled) && _cursor.isNull(_cursorIndexOfPasswordAllowChange) && _cursor.isNull(_cursorIndexOfUsernameAllowChange) && _cursor.isNull(_cursorIndexOfDeletionRequestEmail) && _cursor.isNull(_cursorIndexOfCountryOfResidenceEnabled) && _cursor.isNull(_cursorIndexOfApiAccountDeletionEnabled)) {
                    _tmpAccountConfiguration = null;
                } else {
                    final boolean _tmpShowDob;
                    final int _tmp_13;
                    _tmp_13 = _cursor.getInt(_cursorIndexOfShowDob);
                    _tmpShowDob = _tmp_13 != 0;
                    final boolean _tmpShowGender;
                    final int _tmp_14;
                    _tmp_14 = _cursor.getInt(_cursorIndexOfShowGender);
                    _tmpShowGender = _tmp_14 != 0;
                    final boolean _tmpLocationEnabled;
                    final int _tmp_15;
                    _tmp_15 = _cursor.getInt(_cursorIndexOfLocationEnabled);
                    _tmpLocationEnabled = _tmp_15 != 0;
                    final boolean _tmpPostcodeEnabled;
                    final int _tmp_16;
                    _tmp_16 = _cursor.getInt(_cursorIndexOfPostcodeEnabled);
                    _tmpPostcodeEnabled = _tmp_16 != 0;
                    final boolean _tmpEmailAllowChange;
                    final int _tmp_17;
                    _tmp_17 = _cursor.getInt(_cursorIndexOfEmailAllowChange);
                    _tmpEmailAllowChange = _tmp_17 != 0;
                    final boolean _tmpMembershipEnabled;
                    final int _tmp_18;
                    _tmp_18 = _cursor.getInt(_cursorIndexOfMembershipEnabled);
                    _tmpMembershipEnabled = _tmp_18 != 0;
                    final boolean _tmpPasswordAllowChange;
                    final int _tmp_19;
                    _tmp_19 = _cursor.getInt(_cursorIndexOfPasswordAllowChange);
                    _tmpPasswordAllowChange = _tmp_19 != 0;
                    final boolean _tmpUsernameAllowChange;
                    final int _tmp_20;
                    _tmp_20 = _cursor.getInt(_cursorIndexOfUsernameAllowChange);
                    _tmpUsernameAllowChange = _tmp_20 != 0;
                    final String _tmpDeletionRequestEmail;
                    // A NULL email inside a present account group gives a null deletion email
                    // while the other ten fields are still read.
                    if (_cursor.isNull(_cursorIndexOfDeletionRequestEmail)) {
                        _tmpDeletionRequestEmail = null;
                    } else {
                        _tmpDeletionRequestEmail = _cursor.getString(_cursorIndexOfDeletionRequestEmail);
                    }
                    final boolean _tmpCountryOfResidenceEnabled;
                    final int _tmp_21;
                    _tmp_21 = _cursor.getInt(_cursorIndexOfCountryOfResidenceEnabled);
                    _tmpCountryOfResidenceEnabled = _tmp_21 != 0;
                    final boolean _tmpApiAccountDeletionEnabled;
                    final int _tmp_22;
                    _tmp_22 = _cursor.getInt(_cursorIndexOfApiAccountDeletionEnabled);
                    _tmpApiAccountDeletionEnabled = _tmp_22 != 0;
                    // Arguments are passed in column order, 17 to 27, with the email ninth.
                    _tmpAccountConfiguration = new LocalAccountConfiguration(_tmpShowDob,_tmpShowGender,_tmpLocationEnabled,_tmpPostcodeEnabled,_tmpEmailAllowChange,_tmpMembershipEnabled,_tmpPasswordAllowChange,_tmpUsernameAllowChange,_tmpDeletionRequestEmail,_tmpCountryOfResidenceEnabled,_tmpApiAccountDeletionEnabled);
                }
                final LocalAvatarsConfiguration _tmpAvatarsConfiguration;
                // The avatars group is null only when all eight avatar columns are NULL. Since a
                // present group always writes eight booleans, a written group is always rebuilt.
                if (_cursor.isNull(_cursorIndexOfCydadorAvatarLibrary) && _cursor.isNull(_cursorIndexOfAccountAvatarLibrary) && _cursor.isNull(_cursorIndexOfPersonaAvatarLibrary) && _cursor.isNull(_cursorIndexOfAllowEditOfUserAvatar) && _cursor.isNull(_cursorIndexOfAllowEditOfPersonaAvatar) && _cursor.isNull(_cursorIndexOfUseUserAvatarOnJoinCydador) && _cursor.isNull(_cursorIndexOfAllowCreationOfUserAvatar) && _cursor.isNull(_cursorIndexOfAllowCreationOfPersonaAvatar)) {
                    _tmpAvatarsConfiguration = null;
                } else {
                    final boolean _tmpCydadorAvatarLibrary;
                    final int _tmp_23;
                    _tmp_23 = _cursor.getInt(_cursorIndexOfCydadorAvatarLibrary);
                    _tmpCydadorAvatarLibrary = _tmp_23 != 0;
                    final boolean _tmpAccountAvatarLibrary;
                    final int _tmp_24;
                    _tmp_24 = _cursor.getInt(_cursorIndexOfAccountAvatarLibrary);
                    _tmpAccountAvatarLibrary = _tmp_24 != 0;
                    final boolean _tmpPersonaAvatarLibrary;
                    final int _tmp_25;
                    _tmp_25 = _cursor.getInt(_cursorIndexOfPersonaAvatarLibrary);
                    _tmpPersonaAvatarLibrary = _tmp_25 != 0;
                    final boolean _tmpAllowEditOfUserAvatar;
                    final int _tmp_26;
                    _tmp_26 = _cursor.getInt(_cursorIndexOfAllowEditOfUserAvatar);
                    _tmpAllowEditOfUserAvatar = _tmp_26 != 0;
                    final boolean _tmpAllowEditOfPersonaAvatar;
                    final int _tmp_27;
                    _tmp_27 = _cursor.getInt(_cursorIndexOfAllowEditOfPersonaAvatar);
                    _tmpAllowEditOfPersonaAvatar = _tmp_27 != 0;
                    final boolean _tmpUseUserAvatarOnJoinCydador;
                    final int _tmp_28;
                    _tmp_28 = _cursor.getInt(_cursorIndexOfUseUserAvatarOnJoinCydador);
                    _tmpUseUserAvatarOnJoinCydador = _tmp_28 != 0;
                    final boolean _tmpAllowCreationOfUserAvatar;
                    final int _tmp_29;
                    _tmp_29 = _cursor.getInt(_cursorIndexOfAllowCreationOfUserAvatar);
                    _tmpAllowCreationOfUserAvatar = _tmp_29 != 0;
                    final boolean _tmpAllowCreationOfPersonaAvatar;
                    final int _tmp_30;
                    _tmp_30 = _cursor.getInt(_cursorIndexOfAllowCreationOfPersonaAvatar);
                    _tmpAllowCreationOfPersonaAvatar = _tmp_30 != 0;
                    _tmpAvatarsConfiguration = new LocalAvatarsConfiguration(_tmpCydadorAvatarLibrary,_tmpAccountAvatarLibrary,_tmpPersonaAvatarLibrary,_tmpAllowEditOfUserAvatar,_tmpAllowEditOfPersonaAvatar,_tmpUseUserAvatarOnJoinCydador,_tmpAllowCreationOfUserAvatar,_tmpAllowCreationOfPersonaAvatar);
                }
                final LocalExploreConfiguration _tmpExploreConfiguration;
                // The explore group is null only when all three of its columns are NULL.
                if (_cursor.isNull(_cursorIndexOfAdsEnabled) && _cursor.isNull(_cursorIndexOfGroupsEnabled) && _cursor.isNull(_cursorIndexOfGroupsOrderedByMemberCount)) {
                    _tmpExploreConfiguration = null;
                } else {
                    final boolean _tmpAdsEnabled;
                    final int _tmp_31;
                    _tmp_31 = _cursor.getInt(_cursorIndexOfAdsEnabled);
                    _tmpAdsEnabled = _tmp_31 != 0;
                    final boolean _tmpGroupsEnabled;
                    final int _tmp_32;
                    _tmp_32 = _cursor.getInt(_cursorIndexOfGroupsEnabled);
                    _tmpGroupsEnabled = _tmp_32 != 0;
                    final boolean _tmpGroupsOrderedByMemberCount;
                    final int _tmp_33;
                    _tmp_33 = _cursor.getInt(_cursorIndexOfGroupsOrderedByMemberCount);
                    _tmpGroupsOrderedByMemberCount = _tmp_33 != 0;
                    _tmpExploreConfiguration = new LocalExploreConfiguration(_tmpAdsEnabled,_tmpGroupsEnabled,_tmpGroupsOrderedByMemberCount);
                }
                final LocalHomefeedConfiguration _tmpHomefeedConfiguration;
                // The homefeed group is null only when both of its columns are NULL.
                if (_cursor.isNull(_cursorIndexOfQrScannerEnabled) && _cursor.isNull(_cursorIndexOfImageCaptureEnabled)) {
                    _tmpHomefeedConfiguration = null;
                } else {
                    final boolean _tmpQrScannerEnabled;
                    final int _tmp_34;
                    _tmp_34 = _cursor.getInt(_cursorIndexOfQrScannerEnabled);
                    _tmpQrScannerEnabled = _tmp_34 != 0;
                    final boolean _tmpImageCaptureEnabled;
                    final int _tmp_35;
                    _tmp_35 = _cursor.getInt(_cursorIndexOfImageCaptureEnabled);
                    _tmpImageCaptureEnabled = _tmp_35 != 0;
                    _tmpHomefeedConfiguration = new LocalHomefeedConfiguration(_tmpQrScannerEnabled,_tmpImageCaptureEnabled);
                }
                final LocalMyPadoqsConfiguration _tmpMyPadoqsConfiguration;
                // The my padoqs group is null only when both booleans and the groupings text are
                // NULL. A NULL groupings column alone still builds the group.
                if (_cursor.isNull(_cursorIndexOfShowGrouped) && _cursor.isNull(_cursorIndexOfShowEmptyView) && _cursor.isNull(_cursorIndexOfShowGroupGroupings)) {
                    _tmpMyPadoqsConfiguration = null;
                } else {
                    final boolean _tmpShowGrouped;
                    final int _tmp_36;
                    _tmp_36 = _cursor.getInt(_cursorIndexOfShowGrouped);
                    _tmpShowGrouped = _tmp_36 != 0;
                    final boolean _tmpShowEmptyView;
                    final int _tmp_37;
                    _tmp_37 = _cursor.getInt(_cursorIndexOfShowEmptyView);
                    _tmpShowEmptyView = _tmp_37 != 0;
                    final Set<String> _tmpShowGroupGroupings;
                    final String _tmp_38;
                    if (_cursor.isNull(_cursorIndexOfShowGroupGroupings)) {
                        _tmp_38 = null;
                    } else {
                        _tmp_38 = _cursor.getString(_cursorIndexOfShowGroupGroupings);
                    }
                    // The groupings text, or null when column 43 is NULL, is passed to
                    // toStringSet, and whatever that returns becomes the group's set.
                    _tmpShowGroupGroupings = __converters.toStringSet(_tmp_38);
                    _tmpMyPadoqsConfiguration = new LocalMyPadoqsConfiguration(_tmpShowGrouped,_tmpShowEmptyView,_tmpShowGroupGroupings);
                }
                final LocalPaymentsConfiguration _tmpPaymentsConfiguration;
                // The payments group is null only when both of its columns are NULL.
                if (_cursor.isNull(_cursorIndexOfWalletsEnabled) && _cursor.isNull(_cursorIndexOfDirectPaymentsEnabled)) {
                    _tmpPaymentsConfiguration = null;
                } else {
                    final boolean _tmpWalletsEnabled;
                    final int _tmp_39;
                    _tmp_39 = _cursor.getInt(_cursorIndexOfWalletsEnabled);
                    _tmpWalletsEnabled = _tmp_39 != 0;
                    final boolean _tmpDirectPaymentsEnabled;
                    final int _tmp_40;
                    _tmp_40 = _cursor.getInt(_cursorIndexOfDirectPaymentsEnabled);
                    _tmpDirectPaymentsEnabled = _tmp_40 != 0;
                    _tmpPaymentsConfiguration = new LocalPaymentsConfiguration(_tmpWalletsEnabled,_tmpDirectPaymentsEnabled);
                }
                final LocalJoinPadoqsConfiguration _tmpJoinPadoqsConfiguration;
                // The join cydador group is null only when both booleans and the URL are NULL.
                if (_cursor.isNull(_cursorIndexOfAllowViewOfInformation) && _cursor.isNull(_cursorIndexOfPublicAllowGuestsRequiresPayment) && _cursor.isNull(_cursorIndexOfPrivilegesUpsellUrl)) {
                    _tmpJoinPadoqsConfiguration = null;
                } else {
                    // A present join group gets its booleans from 46 and 47. Its URL stays null
                    // when column 48 is NULL.
                    final boolean _tmpAllowViewOfInformation;
                    final int _tmp_41;
                    _tmp_41 = _cursor.getInt(_cursorIndexOfAllowViewOfInformation);
                    _tmpAllowViewOfInformation = _tmp_41 != 0;
                    final boolean _tmpPublicAllowGuestsRequiresPayment;
                    final int _tmp_42;
                    _tmp_42 = _cursor.getInt(_cursorIndexOfPublicAllowGuestsRequiresPayment);
                    _tmpPublicAllowGuestsRequiresPayment = _tmp_42 != 0;
                    final String _tmpPrivilegesUpsellUrl;
                    if (_cursor.isNull(_cursorIndexOfPrivilegesUpsellUrl)) {
                        _tmpPrivilegesUpsellUrl = null;
                    } else {
                        _tmpPrivilegesUpsellUrl = _cursor.getString(_cursorIndexOfPrivilegesUpsellUrl);
                    }
                    _tmpJoinPadoqsConfiguration = new LocalJoinPadoqsConfiguration(_tmpAllowViewOfInformation,_tmpPublicAllowGuestsRequiresPayment,_tmpPrivilegesUpsellUrl);
                }
                final LocalMyProfileConfiguration _tmpMyProfileConfiguration;
                // The my profile group is null only when all three of its columns are NULL.
                if (_cursor.isNull(_cursorIndexOfShowPosts) && _cursor.isNull(_cursorIndexOfShowCalender) && _cursor.isNull(_cursorIndexOfUseUsernameAsTitle)) {
                    _tmpMyProfileConfiguration = null;
                } else {
                    final boolean _tmpShowPosts;
                    final int _tmp_43;
                    _tmp_43 = _cursor.getInt(_cursorIndexOfShowPosts);
                    _tmpShowPosts = _tmp_43 != 0;
                    final boolean _tmpShowCalender;
                    final int _tmp_44;
                    _tmp_44 = _cursor.getInt(_cursorIndexOfShowCalender);
                    _tmpShowCalender = _tmp_44 != 0;
                    final boolean _tmpUseUsernameAsTitle;
                    final int _tmp_45;
                    _tmp_45 = _cursor.getInt(_cursorIndexOfUseUsernameAsTitle);
                    _tmpUseUsernameAsTitle = _tmp_45 != 0;
                    _tmpMyProfileConfiguration = new LocalMyProfileConfiguration(_tmpShowPosts,_tmpShowCalender,_tmpUseUsernameAsTitle);
                }
                final LocalOnboardingConfiguration _tmpOnboardingConfiguration;
                // The onboarding group is null only when all eleven columns, 52 to 62, are NULL.
                // The writers produce that state only for a null group.
                if (_cursor.isNull(_cursorIndexOfAllowSms) && _cursor.isNull(_cursorIndexOfAllowEmail) && _cursor.isNull(_cursorIndexOfAllowSignUp) && _cursor.isNull(_cursorIndexOfUserAppMenuPersonalisationEditable) && _cursor.isNull(_cursorIndexOfSignUpUrl) && _cursor.isNull(_cursorIndexOfMaxJoinPadoqsLimit) && _cursor.isNull(_cursorIndexOfForgottenPasswordUrl) && _cursor.isNull(_cursorIndexOfUserAppMenuPersonalisationCategory) && _cursor.isNull(_cursorIndexOfPasswordMinLength) && _cursor.isNull(_cursorIndexOfShowCreateGroupAfterAccountCreation) && _cursor.isNull(_cursorIndexOfCreateGroupImageUri)) {
                    _tmpOnboardingConfiguration = null;
                } else {
                    final boolean _tmpAllowSms;
                    final int _tmp_46;
                    _tmp_46 = _cursor.getInt(_cursorIndexOfAllowSms);
                    _tmpAllowSms = _tmp_46 != 0;
                    final boolean _tmpAllowEmail;
                    final int _tmp_47;
                    _tmp_47 = _cursor.getInt(_cursorIndexOfAllowEmail);
                    _tmpAllowEmail = _tmp_47 != 0;
                    final boolean _tmpAllowSignUp;
                    final int _tmp_48;
                    _tmp_48 = _cursor.getInt(_cursorIndexOfAllowSignUp);
                    _tmpAllowSignUp = _tmp_48 != 0;
                    final boolean _tmpUserAppMenuPersonalisationEditable;
                    final int _tmp_49;
                    _tmp_49 = _cursor.getInt(_cursorIndexOfUserAppMenuPersonalisationEditable);
                    _tmpUserAppMenuPersonalisationEditable = _tmp_49 != 0;
                    final String _tmpSignUpUrl;
                    if (_cursor.isNull(_cursorIndexOfSignUpUrl)) {
                        _tmpSignUpUrl = null;
                    } else {
                        _tmpSignUpUrl = _cursor.getString(_cursorIndexOfSignUpUrl);
                    }
                    final Integer _tmpMaxJoinPadoqsLimit;
                    if (_cursor.isNull(_cursorIndexOfMaxJoinPadoqsLimit)) {
                        _tmpMaxJoinPadoqsLimit = null;
                    } else {
                        // The join limit is boxed only for a non-NULL column. Example: 10 gives
                        // Integer 10, and NULL gives null.
                        _tmpMaxJoinPadoqsLimit = _cursor.getInt(_cursorIndexOfMaxJoinPadoqsLimit);
                    }
                    final String _tmpForgottenPasswordUrl;
                    if (_cursor.isNull(_cursorIndexOfForgottenPasswordUrl)) {
                        _tmpForgottenPasswordUrl = null;
                    } else {
                        _tmpForgottenPasswordUrl = _cursor.getString(_cursorIndexOfForgottenPasswordUrl);
                    }
                    final String _tmpUserAppMenuPersonalisationCategory;
                    if (_cursor.isNull(_cursorIndexOfUserAppMenuPersonalisationCategory)) {
                        _tmpUserAppMenuPersonalisationCategory = null;
                    } else {
                        _tmpUserAppMenuPersonalisationCategory = _cursor.getString(_cursorIndexOfUserAppMenuPersonalisationCategory);
                    }
                    final int _tmpPasswordMinLength;
                    // The password length goes into a primitive int with no isNull test. This
                    // matches the writer, which always binds a number here when the group is
                    // present.
                    _tmpPasswordMinLength = _cursor.getInt(_cursorIndexOfPasswordMinLength);
                    final boolean _tmpShowCreateGroupAfterAccountCreation;
                    final int _tmp_50;
                    _tmp_50 = _cursor.getInt(_cursorIndexOfShowCreateGroupAfterAccountCreation);
                    _tmpShowCreateGroupAfterAccountCreation = _tmp_50 != 0;
                    final String _tmpCreateGroupImageUri;
                    if (_cursor.isNull(_cursorIndexOfCreateGroupImageUri)) {
                        _tmpCreateGroupImageUri = null;
                    } else {
                        _tmpCreateGroupImageUri = _cursor.getString(_cursorIndexOfCreateGroupImageUri);
                    }
                    // Arguments are passed in column order, 52 to 62, with the password length
                    // ninth.
                    _tmpOnboardingConfiguration = new LocalOnboardingConfiguration(_tmpAllowSms,_tmpAllowEmail,_tmpAllowSignUp,_tmpUserAppMenuPersonalisationEditable,_tmpSignUpUrl,_tmpMaxJoinPadoqsLimit,_tmpForgottenPasswordUrl,_tmpUserAppMenuPersonalisationCategory,_tmpPasswordMinLength,_tmpShowCreateGroupAfterAccountCreation,_tmpCreateGroupImageUri);
                }
                final LocalCreateCydadorConfiguration _tmpCreateCydadorConfiguration;
                // The create cydador group is null only when all fifteen of its columns are NULL.
                if (_cursor.isNull(_cursorIndexOfPrivacyTypeEnabled) && _cursor.isNull(_cursorIndexOfRequiredInfoEnabled) && _cursor.isNull(_cursorIndexOfPalettePickerEnabled) && _cursor.isNull(_cursorIndexOfInitialPostCreationForced) && _cursor.isNull(_cursorIndexOfOverrideStereotype) && _cursor.isNull(_cursorIndexOfTermsUri) && _cursor.isNull(_cursorIndexOfInitialPostCreationRole) && _cursor.isNull(_cursorIndexOfSynoDexCreationEnabled) && _cursor.isNull(_cursorIndexOfSynoDexCreationSubType) && _cursor.isNull(_cursorIndexOfSynoDexCreationShowInFeed) && _cursor.isNull(_cursorIndexOfSynoDexCreationRequiresTag) && _cursor.isNull(_cursorIndexOfSynoDexCreationImageLimit) && _cursor.isNull(_cursorIndexOfSynoDexCreationUserAlertImageUri) && _cursor.isNull(_cursorIndexOfCydadorSubcategoryLimit) && _cursor.isNull(_cursorIndexOfAgeSelectionEnabled)) {
                    // The create cydador group comes back null when the writer nulled all fifteen
                    // columns for a null group.
                    _tmpCreateCydadorConfiguration = null;
                } else {
                    final boolean _tmpPrivacyTypeEnabled;
                    final int _tmp_51;
                    _tmp_51 = _cursor.getInt(_cursorIndexOfPrivacyTypeEnabled);
                    _tmpPrivacyTypeEnabled = _tmp_51 != 0;
                    final boolean _tmpRequiredInfoEnabled;
                    final int _tmp_52;
                    _tmp_52 = _cursor.getInt(_cursorIndexOfRequiredInfoEnabled);
                    _tmpRequiredInfoEnabled = _tmp_52 != 0;
                    final boolean _tmpPalettePickerEnabled;
                    final int _tmp_53;
                    _tmp_53 = _cursor.getInt(_cursorIndexOfPalettePickerEnabled);
                    _tmpPalettePickerEnabled = _tmp_53 != 0;
                    final boolean _tmpInitialPostCreationForced;
                    final int _tmp_54;
                    _tmp_54 = _cursor.getInt(_cursorIndexOfInitialPostCreationForced);
                    _tmpInitialPostCreationForced = _tmp_54 != 0;
                    final String _tmpOverrideStereotype;
                    if (_cursor.isNull(_cursorIndexOfOverrideStereotype)) {
                        _tmpOverrideStereotype = null;
                    } else {
                        _tmpOverrideStereotype = _cursor.getString(_cursorIndexOfOverrideStereotype);
                    }
                    final String _tmpTermsUri;
                    if (_cursor.isNull(_cursorIndexOfTermsUri)) {
                        _tmpTermsUri = null;
                    } else {
                        _tmpTermsUri = _cursor.getString(_cursorIndexOfTermsUri);
                    }
                    final String _tmpInitialPostCreationRole;
                    if (_cursor.isNull(_cursorIndexOfInitialPostCreationRole)) {
                        _tmpInitialPostCreationRole = null;
                    } else {
                        _tmpInitialPostCreationRole = _cursor.getString(_cursorIndexOfInitialPostCreationRole);
                    }
                    final boolean _tmpSynoDexCreationEnabled;
                    final int _tmp_55;
                    // Reads column 70, the ..._user_alert_enabled column, into the
                    // SynoDexCreationEnabled field, mirroring both write paths.
                    _tmp_55 = _cursor.getInt(_cursorIndexOfSynoDexCreationEnabled);
                    _tmpSynoDexCreationEnabled = _tmp_55 != 0;
                    final String _tmpSynoDexCreationSubType;
                    if (_cursor.isNull(_cursorIndexOfSynoDexCreationSubType)) {
                        _tmpSynoDexCreationSubType = null;
                    } else {
                        _tmpSynoDexCreationSubType = _cursor.getString(_cursorIndexOfSynoDexCreationSubType);
                    }
                    final boolean _tmpSynoDexCreationShowInFeed;
                    final int _tmp_56;
                    _tmp_56 = _cursor.getInt(_cursorIndexOfSynoDexCreationShowInFeed);
                    _tmpSynoDexCreationShowInFeed = _tmp_56 != 0;
                    final boolean _tmpSynoDexCreationRequiresTag;
                    final int _tmp_57;
                    _tmp_57 = _cursor.getInt(_cursorIndexOfSynoDexCreationRequiresTag);
                    _tmpSynoDexCreationRequiresTag = _tmp_57 != 0;
                    final Integer _tmpSynoDexCreationImageLimit;
                    if (_cursor.isNull(_cursorIndexOfSynoDexCreationImageLimit)) {
                        _tmpSynoDexCreationImageLimit = null;
                    } else {
                        // The image limit is boxed only when column 74 is not NULL. Example: 4
                        // gives Integer 4.
                        _tmpSynoDexCreationImageLimit = _cursor.getInt(_cursorIndexOfSynoDexCreationImageLimit);
                    }
                    final String _tmpSynoDexCreationUserAlertImageUri;
                    if (_cursor.isNull(_cursorIndexOfSynoDexCreationUserAlertImageUri)) {
                        _tmpSynoDexCreationUserAlertImageUri = null;
                    } else {
                        _tmpSynoDexCreationUserAlertImageUri = _cursor.getString(_cursorIndexOfSynoDexCreationUserAlertImageUri);
                    }
                    final Integer _tmpCydadorSubcategoryLimit;
                    if (_cursor.isNull(_cursorIndexOfCydadorSubcategoryLimit)) {
                        _tmpCydadorSubcategoryLimit = null;
                    } else {
                        _tmpCydadorSubcategoryLimit = _cursor.getInt(_cursorIndexOfCydadorSubcategoryLimit);
                    }
                    final boolean _tmpAgeSelectionEnabled;
                    final int _tmp_58;
                    _tmp_58 = _cursor.getInt(_cursorIndexOfAgeSelectionEnabled);
                    _tmpAgeSelectionEnabled = _tmp_58 != 0;
                    // The fifteen arguments follow columns 63 to 77 in order, so the value read
                    // from column 70 is the eighth argument.
                    _tmpCreateCydadorConfiguration = new LocalCreateCydadorConfiguration(_tmpPrivacyTypeEnabled,_tmpRequiredInfoEnabled,_tmpPalettePickerEnabled,_tmpInitialPostCreationForced,_tmpOverrideStereotype,_tmpTermsUri,_tmpInitialPostCreationRole,_tmpSynoDexCreationEnabled,_tmpSynoDexCreationSubType,_tmpSynoDexCreationShowInFeed,_tmpSynoDexCreationRequiresTag,_tmpSynoDexCreationImageLimit,_tmpSynoDexCreationUserAlertImageUri,_tmpCydadorSubcategoryLimit,_tmpAgeSelectionEnabled);
                }
                // The constructor arguments follow the same order as the columns: id, nine
                // top-level fields, then the twelve groups from forms to create cydador.
                _result = new LocalConfiguration(_tmpId,_tmpUseCydadorCategories,_tmpNotificationTopicsEnabled,_tmpNoContentAnimationsEnabled,_tmpTileMenuPullToRefreshEnabled,_tmpReportIssueUrl,_tmpVerifiedPadoqsEnabled,_tmpShowCreatePostsOnRootTileMenu,_tmpPinboardCreateNoteButtonEnabled,_tmpAllowContinuousWifiCheck,_tmpFormsConfiguration,_tmpPostsConfiguration,_tmpAccountConfiguration,_tmpAvatarsConfiguration,_tmpExploreConfiguration,_tmpHomefeedConfiguration,_tmpMyPadoqsConfiguration,_tmpPaymentsConfiguration,_tmpJoinPadoqsConfiguration,_tmpMyProfileConfiguration,_tmpOnboardingConfiguration,_tmpCreateCydadorConfiguration);
            } else {
                // With an empty table, the result stays null and no LocalConfiguration is built.
                _result = null;
            }
        } finally {
            // The cursor is closed on every path, including when mapping throws partway through a
            // row.
            _cursor.close();
            // Releasing the query after the cursor is closed returns it for reuse. A fresh one is
            // acquired on the next call.
            _statement.release();
        }
        // Returns either the mapped first row or null for an empty table.
        return _result;
    }

    /**
     * Builds a px.i_2 around a Callable that runs the same query and mapping as getConfiguration,
     * and returns it as cx.k_2. No row is read in this method itself. The query object is acquired
     * here, once, and is shared by every call of that Callable.
     */
    @Override
    public cx.k_2<LocalConfiguration> observeConfiguration() {
        // The SQL is the same as in getConfiguration, so both readers see the same row for the
        // same table contents.
        final String _sql = "SELECT * FROM configuration LIMIT 1";
        // The query is acquired once, outside the Callable. call therefore must not release it,
        // since a later call reuses it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The Callable holds the query and the database through the enclosing method and instance,
        // and it is the only code here that reads rows for observeConfiguration.
        final Callable<LocalConfiguration> _callable = new Callable<LocalConfiguration>() {
            @Override
            public LocalConfiguration call() throws Exception {
                final LocalConfiguration _result;
                // A new cursor is opened on each call over the shared query, so every run reflects
                // the table as it is at that moment.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.g(_cursor, "id");
                    final int _cursorIndexOfUseCydadorCategories = CursorUtil.g(_cursor, "use_cydador_categories");
                    final int _cursorIndexOfNotificationTopicsEnabled = CursorUtil.g(_cursor, "notification_topics_enabled");
                    final int _cursorIndexOfNoContentAnimationsEnabled = CursorUtil.g(_cursor, "no_content_animations_enabled");
                    final int _cursorIndexOfTileMenuPullToRefreshEnabled = CursorUtil.g(_cursor, "tile_menu_pull_to_refresh_enabled");
                    final int _cursorIndexOfReportIssueUrl = CursorUtil.g(_cursor, "report_issue_url");
                    final int _cursorIndexOfVerifiedPadoqsEnabled = CursorUtil.g(_cursor, "verified_padoqs_enabled");
                    final int _cursorIndexOfShowCreatePostsOnRootTileMenu = CursorUtil.g(_cursor, "show_create_posts_on_root_tile_menu");
                    final int _cursorIndexOfPinboardCreateNoteButtonEnabled = CursorUtil.g(_cursor, "pinboard_create_note_button_enabled");
                    final int _cursorIndexOfAllowContinuousWifiCheck = CursorUtil.g(_cursor, "allow_continuous_wifi_check");
                    final int _cursorIndexOfShowOpeningPage = CursorUtil.g(_cursor, "forms_show_opening_page");
                    final int _cursorIndexOfAllowReplyToAlternativeRecipient = CursorUtil.g(_cursor, "forms_allow_reply_to_alternative_recipient");
                    final int _cursorIndexOfAnonymousLikesEnabled = CursorUtil.g(_cursor, "posts_anonymous_likes_enabled");
                    final int _cursorIndexOfAnonymousDislikesEnabled = CursorUtil.g(_cursor, "posts_anonymous_dislikes_enabled");
                    final int _cursorIndexOfPaymentTriggerAddRoleMinAmount = CursorUtil.g(_cursor, "posts_payment_trigger_add_role_min_amount");
                    final int _cursorIndexOfVideosStartWithSoundOn = CursorUtil.g(_cursor, "posts_videos_start_with_sound_on");
                    final int _cursorIndexOfShowDob = CursorUtil.g(_cursor, "account_show_dob");
                    final int _cursorIndexOfShowGender = CursorUtil.g(_cursor, "account_show_gender");
                    final int _cursorIndexOfLocationEnabled = CursorUtil.g(_cursor, "account_location_enabled");
                    final int _cursorIndexOfPostcodeEnabled = CursorUtil.g(_cursor, "account_postcode_enabled");
                    final int _cursorIndexOfEmailAllowChange = CursorUtil.g(_cursor, "account_email_allow_change");
                    final int _cursorIndexOfMembershipEnabled = CursorUtil.g(_cursor, "account_membership_enabled");
                    final int _cursorIndexOfPasswordAllowChange = CursorUtil.g(_cursor, "account_password_allow_change");
                    final int _cursorIndexOfUsernameAllowChange = CursorUtil.g(_cursor, "account_username_allow_change");
                    final int _cursorIndexOfDeletionRequestEmail = CursorUtil.g(_cursor, "account_deletion_request_email");
                    final int _cursorIndexOfCountryOfResidenceEnabled = CursorUtil.g(_cursor, "account_country_of_residence_enabled");
                    final int _cursorIndexOfApiAccountDeletionEnabled = CursorUtil.g(_cursor, "account_api_account_deletion_enabled");
                    final int _cursorIndexOfCydadorAvatarLibrary = CursorUtil.g(_cursor, "avatars_cydador_avatar_library");
                    final int _cursorIndexOfAccountAvatarLibrary = CursorUtil.g(_cursor, "avatars_account_avatar_library");
                    final int _cursorIndexOfPersonaAvatarLibrary = CursorUtil.g(_cursor, "avatars_persona_avatar_library");
                    final int _cursorIndexOfAllowEditOfUserAvatar = CursorUtil.g(_cursor, "avatars_allow_edit_of_user_avatar");
                    final int _cursorIndexOfAllowEditOfPersonaAvatar = CursorUtil.g(_cursor, "avatars_allow_edit_of_persona_avatar");
                    final int _cursorIndexOfUseUserAvatarOnJoinCydador = CursorUtil.g(_cursor, "avatars_use_user_avatar_on_join_cydador");
                    final int _cursorIndexOfAllowCreationOfUserAvatar = CursorUtil.g(_cursor, "avatars_allow_creation_of_user_avatar");
                    final int _cursorIndexOfAllowCreationOfPersonaAvatar = CursorUtil.g(_cursor, "avatars_allow_creation_of_persona_avatar");
                    final int _cursorIndexOfAdsEnabled = CursorUtil.g(_cursor, "explore_ads_enabled");
                    final int _cursorIndexOfGroupsEnabled = CursorUtil.g(_cursor, "explore_groups_enabled");
                    final int _cursorIndexOfGroupsOrderedByMemberCount = CursorUtil.g(_cursor, "explore_groups_ordered_by_member_count");
                    final int _cursorIndexOfQrScannerEnabled = CursorUtil.g(_cursor, "homefeed_qr_scanner_enabled");
                    final int _cursorIndexOfImageCaptureEnabled = CursorUtil.g(_cursor, "homefeed_image_capture_enabled");
                    final int _cursorIndexOfShowGrouped = CursorUtil.g(_cursor, "my_padoqs_show_grouped");
                    final int _cursorIndexOfShowEmptyView = CursorUtil.g(_cursor, "my_padoqs_show_empty_view");
                    final int _cursorIndexOfShowGroupGroupings = CursorUtil.g(_cursor, "my_padoqs_show_group_groupings");
                    final int _cursorIndexOfWalletsEnabled = CursorUtil.g(_cursor, "payments_wallets_enabled");
                    final int _cursorIndexOfDirectPaymentsEnabled = CursorUtil.g(_cursor, "payments_direct_payments_enabled");
                    final int _cursorIndexOfAllowViewOfInformation = CursorUtil.g(_cursor, "join_cydador_allow_view_of_information");
                    final int _cursorIndexOfPublicAllowGuestsRequiresPayment = CursorUtil.g(_cursor, "join_cydador_public_allow_guests_requires_payment");
                    final int _cursorIndexOfPrivilegesUpsellUrl = CursorUtil.g(_cursor, "join_cydador_privileges_upsell_url");
                    final int _cursorIndexOfShowPosts = CursorUtil.g(_cursor, "my_profile_show_posts");
                    final int _cursorIndexOfShowCalender = CursorUtil.g(_cursor, "my_profile_show_calender");
                    final int _cursorIndexOfUseUsernameAsTitle = CursorUtil.g(_cursor, "my_profile_use_username_as_title");
                    final int _cursorIndexOfAllowSms = CursorUtil.g(_cursor, "onboarding_allow_sms");
                    final int _cursorIndexOfAllowEmail = CursorUtil.g(_cursor, "onboarding_allow_email");
                    final int _cursorIndexOfAllowSignUp = CursorUtil.g(_cursor, "onboarding_allow_sign_up");
                    final int _cursorIndexOfUserAppMenuPersonalisationEditable = CursorUtil.g(_cursor, "onboarding_user_app_menu_personalisation_editable");
                    final int _cursorIndexOfSignUpUrl = CursorUtil.g(_cursor, "onboarding_sign_up_url");
                    final int _cursorIndexOfMaxJoinPadoqsLimit = CursorUtil.g(_cursor, "onboarding_max_join_padoqs_limit");
                    final int _cursorIndexOfForgottenPasswordUrl = CursorUtil.g(_cursor, "onboarding_forgotten_password_url");
                    final int _cursorIndexOfUserAppMenuPersonalisationCategory = CursorUtil.g(_cursor, "onboarding_user_app_menu_personalisation_category");
                    final int _cursorIndexOfPasswordMinLength = CursorUtil.g(_cursor, "onboarding_password_min_length");
                    final int _cursorIndexOfShowCreateGroupAfterAccountCreation = CursorUtil.g(_cursor, "onboarding_show_create_group_after_account_creation");
                    final int _cursorIndexOfCreateGroupImageUri = CursorUtil.g(_cursor, "onboarding_create_group_image_uri");
                    final int _cursorIndexOfPrivacyTypeEnabled = CursorUtil.g(_cursor, "create_cydador_privacy_type_enabled");
                    final int _cursorIndexOfRequiredInfoEnabled = CursorUtil.g(_cursor, "create_cydador_required_info_enabled");
                    final int _cursorIndexOfPalettePickerEnabled = CursorUtil.g(_cursor, "create_cydador_palette_picker_enabled");
                    final int _cursorIndexOfInitialPostCreationForced = CursorUtil.g(_cursor, "create_cydador_initial_post_creation_forced");
                    final int _cursorIndexOfOverrideStereotype = CursorUtil.g(_cursor, "create_cydador_override_stereotype");
                    final int _cursorIndexOfTermsUri = CursorUtil.g(_cursor, "create_cydador_terms_uri");
                    final int _cursorIndexOfInitialPostCreationRole = CursorUtil.g(_cursor, "create_cydador_initial_post_creation_role");
                    // As in getConfiguration, this field's position comes from the
                    // ..._user_alert_enabled column, where both binders write
                    // getSynoDexCreationEnabled.
                    final int _cursorIndexOfSynoDexCreationEnabled = CursorUtil.g(_cursor, "create_cydador_interstitial_post_creation_user_alert_enabled");
                    final int _cursorIndexOfSynoDexCreationSubType = CursorUtil.g(_cursor, "create_cydador_interstitial_post_creation_sub_type");
                    final int _cursorIndexOfSynoDexCreationShowInFeed = CursorUtil.g(_cursor, "create_cydador_interstitial_post_creation_show_in_feed");
                    final int _cursorIndexOfSynoDexCreationRequiresTag = CursorUtil.g(_cursor, "create_cydador_interstitial_post_creation_requires_tag");
                    final int _cursorIndexOfSynoDexCreationImageLimit = CursorUtil.g(_cursor, "create_cydador_interstitial_post_creation_image_limit");
                    final int _cursorIndexOfSynoDexCreationUserAlertImageUri = CursorUtil.g(_cursor, "create_cydador_interstitial_post_creation_user_alert_image_uri");
                    final int _cursorIndexOfCydadorSubcategoryLimit = CursorUtil.g(_cursor, "create_cydador_cydador_subcategory_limit");
                    final int _cursorIndexOfAgeSelectionEnabled = CursorUtil.g(_cursor, "create_cydador_age_selection_enabled");
                    // An empty table makes moveToFirst false, which gives a null result for this
                    // call.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final boolean _tmpUseCydadorCategories;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfUseCydadorCategories);
                        _tmpUseCydadorCategories = _tmp != 0;
                        final boolean _tmpNotificationTopicsEnabled;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfNotificationTopicsEnabled);
                        _tmpNotificationTopicsEnabled = _tmp_1 != 0;
                        final boolean _tmpNoContentAnimationsEnabled;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfNoContentAnimationsEnabled);
                        _tmpNoContentAnimationsEnabled = _tmp_2 != 0;
                        final boolean _tmpTileMenuPullToRefreshEnabled;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfTileMenuPullToRefreshEnabled);
                        _tmpTileMenuPullToRefreshEnabled = _tmp_3 != 0;
                        final String _tmpReportIssueUrl;
                        if (_cursor.isNull(_cursorIndexOfReportIssueUrl)) {
                            _tmpReportIssueUrl = null;
                        } else {
                            _tmpReportIssueUrl = _cursor.getString(_cursorIndexOfReportIssueUrl);
                        }
                        final boolean _tmpVerifiedPadoqsEnabled;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfVerifiedPadoqsEnabled);
                        _tmpVerifiedPadoqsEnabled = _tmp_4 != 0;
                        final boolean _tmpShowCreatePostsOnRootTileMenu;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfShowCreatePostsOnRootTileMenu);
                        _tmpShowCreatePostsOnRootTileMenu = _tmp_5 != 0;
                        final boolean _tmpPinboardCreateNoteButtonEnabled;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfPinboardCreateNoteButtonEnabled);
                        _tmpPinboardCreateNoteButtonEnabled = _tmp_6 != 0;
                        final boolean _tmpAllowContinuousWifiCheck;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfAllowContinuousWifiCheck);
                        _tmpAllowContinuousWifiCheck = _tmp_7 != 0;
                        final LocalFormsConfiguration _tmpFormsConfiguration;
                        // The forms group is absent only when both forms columns are NULL, the
                        // same rule as getConfiguration.
                        if (_cursor.isNull(_cursorIndexOfShowOpeningPage) && _cursor.isNull(_cursorIndexOfAllowReplyToAlternativeRecipient)) {
                            _tmpFormsConfiguration = null;
                        } else {
                            final boolean _tmpShowOpeningPage;
                            final int _tmp_8;
                            _tmp_8 = _cursor.getInt(_cursorIndexOfShowOpeningPage);
                            _tmpShowOpeningPage = _tmp_8 != 0;
                            final boolean _tmpAllowReplyToAlternativeRecipient;
                            final int _tmp_9;
                            _tmp_9 = _cursor.getInt(_cursorIndexOfAllowReplyToAlternativeRecipient);
                            _tmpAllowReplyToAlternativeRecipient = _tmp_9 != 0;
                            _tmpFormsConfiguration = new LocalFormsConfiguration(_tmpShowOpeningPage,_tmpAllowReplyToAlternativeRecipient);
                        }
                        final LocalPostsConfiguration _tmpPostsConfiguration;
                        // The posts group is absent only when all four posts columns are NULL. A
                        // lone NULL amount still builds the group.
                        if (_cursor.isNull(_cursorIndexOfAnonymousLikesEnabled) && _cursor.isNull(_cursorIndexOfAnonymousDislikesEnabled) && _cursor.isNull(_cursorIndexOfPaymentTriggerAddRoleMinAmount) && _cursor.isNull(_cursorIndexOfVideosStartWithSoundOn)) {
                            _tmpPostsConfiguration = null;
                        } else {
                            final boolean _tmpAnonymousLikesEnabled;
                            final int _tmp_10;
                            _tmp_10 = _cursor.getInt(_cursorIndexOfAnonymousLikesEnabled);
                            _tmpAnonymousLikesEnabled = _tmp_10 != 0;
                            final boolean _tmpAnonymousDislikesEnabled;
                            final int _tmp_11;
                            _tmp_11 = _cursor.getInt(_cursorIndexOfAnonymousDislikesEnabled);
                            _tmpAnonymousDislikesEnabled = _tmp_11 != 0;
                            final Integer _tmpPaymentTriggerAddRoleMinAmount;
                            if (_cursor.isNull(_cursorIndexOfPaymentTriggerAddRoleMinAmount)) {
                                _tmpPaymentTriggerAddRoleMinAmount = null;
                            } else {
                                _tmpPaymentTriggerAddRoleMinAmount = _cursor.getInt(_cursorIndexOfPaymentTriggerAddRoleMinAmount);
                            }
                            final boolean _tmpVideosStartWithSoundOn;
                            final int _tmp_12;
                            _tmp_12 = _cursor.getInt(_cursorIndexOfVideosStartWithSoundOn);
                            _tmpVideosStartWithSoundOn = _tmp_12 != 0;
                            _tmpPostsConfiguration = new LocalPostsConfiguration(_tmpAnonymousLikesEnabled,_tmpAnonymousDislikesEnabled,_tmpPaymentTriggerAddRoleMinAmount,_tmpVideosStartWithSoundOn);
                        }
                        final LocalAccountConfiguration _tmpAccountConfiguration;
                        // The account group is absent only when all eleven account columns are
                        // NULL.
                        if (_cursor.isNull(_cursorIndexOfShowDob) && _cursor.isNull(_cursorIndexOfShowGender) && _cursor.isNull(_cursorIndexOfLocationEnabled) && _cursor.isNull(_cursorIndexOfPostcodeEnabled) && _cursor.isNull(_cursorIndexOfEmailAllowChange) && _cursor.isNull(_cursorIndexOfMembershipEnabled) && _cursor.isNull(_cursorIndexOfPasswordAllowChange) && _cursor.isNull(_cursorIndexOfUsernameAllowChange) && _cursor.isNull(_cursorIndexOfDeletionRequestEmail) && _cursor.isNull(_cursorIndexOfCountryOfResidenceEnabled) && _cursor.isNull(_cursorIndexOfApiAccountDeletionEnabled)) {
                            _tmpAccountConfiguration = null;
                        } else {
                            final boolean _tmpShowDob;
                            final int _tmp_13;
                            _tmp_13 = _cursor.getInt(_cursorIndexOfShowDob);
                            _tmpShowDob = _tmp_13 != 0;
                            final boolean _tmpShowGender;
                            final int _tmp_14;
                            _tmp_14 = _cursor.getInt(_cursorIndexOfShowGender);
                            _tmpShowGender = _tmp_14 != 0;
                            final boolean _tmpLocationEnabled;
                            final int _tmp_15;
                            _tmp_15 = _cursor.getInt(_cursorIndexOfLocationEnabled);
                            _tmpLocationEnabled = _tmp_15 != 0;
                            final boolean _tmpPostcodeEnabled;
                            final int _tmp_16;
                            _tmp_16 = _cursor.getInt(_cursorIndexOfPostcodeEnabled);
                            _tmpPostcodeEnabled = _tmp_16 != 0;
                            final boolean _tmpEmailAllowChange;
                            final int _tmp_17;
                            _tmp_17 = _cursor.getInt(_cursorIndexOfEmailAllowChange);
                            _tmpEmailAllowChange = _tmp_17 != 0;
                            final boolean _tmpMembershipEnabled;
                            final int _tmp_18;
                            _tmp_18 = _cursor.getInt(_cursorIndexOfMembershipEnabled);
                            _tmpMembershipEnabled = _tmp_18 != 0;
                            final boolean _tmpPasswordAllowChange;
                            final int _tmp_19;
                            _tmp_19 = _cursor.getInt(_cursorIndexOfPasswordAllowChange);
                            _tmpPasswordAllowChange = _tmp_19 != 0;
                            final boolean _tmpUsernameAllowChange;
                            final int _tmp_20;
                            _tmp_20 = _cursor.getInt(_cursorIndexOfUsernameAllowChange);
                            _tmpUsernameAllowChange = _tmp_20 != 0;
                            final String _tmpDeletionRequestEmail;
                            if (_cursor.isNull(_cursorIndexOfDeletionRequestEmail)) {
                                _tmpDeletionRequestEmail = null;
                            } else {
                                _tmpDeletionRequestEmail = _cursor.getString(_cursorIndexOfDeletionRequestEmail);
                            }
                            final boolean _tmpCountryOfResidenceEnabled;
                            final int _tmp_21;
                            _tmp_21 = _cursor.getInt(_cursorIndexOfCountryOfResidenceEnabled);
                            _tmpCountryOfResidenceEnabled = _tmp_21 != 0;
                            final boolean _tmpApiAccountDeletionEnabled;
                            final int _tmp_22;
                            _tmp_22 = _cursor.getInt(_cursorIndexOfApiAccountDeletionEnabled);
                            _tmpApiAccountDeletionEnabled = _tmp_22 != 0;
                            _tmpAccountConfiguration = new LocalAccountConfiguration(_tmpShowDob,_tmpShowGender,_tmpLocationEnabled,_tmpPostcodeEnabled,_tmpEmailAllowChange,_tmpMembershipEnabled,_tmpPasswordAllowChange,_tmpUsernameAllowChange,_tmpDeletionRequestEmail,_tmpCountryOfResidenceEnabled,_tmpApiAccountDeletionEnabled);
                        }
                        final LocalAvatarsConfiguration _tmpAvatarsConfiguration;
                        // The avatars group is absent only when all eight avatar columns are NULL.
                        if (_cursor.isNull(_cursorIndexOfCydadorAvatarLibrary) && _cursor.isNull(_cursorIndexOfAccountAvatarLibrary) && _cursor.isNull(_cursorIndexOfPersonaAvatarLibrary) && _cursor.isNull(_cursorIndexOfAllowEditOfUserAvatar) && _cursor.isNull(_cursorIndexOfAllowEditOfPersonaAvatar) && _cursor.isNull(_cursorIndexOfUseUserAvatarOnJoinCydador) && _cursor.isNull(_cursorIndexOfAllowCreationOfUserAvatar) && _cursor.isNull(_cursorIndexOfAllowCreationOfPersonaAvatar)) {
                            _tmpAvatarsConfiguration = null;
                        } else {
                            final boolean _tmpCydadorAvatarLibrary;
                            final int _tmp_23;
                            _tmp_23 = _cursor.getInt(_cursorIndexOfCydadorAvatarLibrary);
                            _tmpCydadorAvatarLibrary = _tmp_23 != 0;
                            final boolean _tmpAccountAvatarLibrary;
                            final int _tmp_24;
                            _tmp_24 = _cursor.getInt(_cursorIndexOfAccountAvatarLibrary);
                            _tmpAccountAvatarLibrary = _tmp_24 != 0;
                            final boolean _tmpPersonaAvatarLibrary;
                            final int _tmp_25;
                            _tmp_25 = _cursor.getInt(_cursorIndexOfPersonaAvatarLibrary);
                            _tmpPersonaAvatarLibrary = _tmp_25 != 0;
                            final boolean _tmpAllowEditOfUserAvatar;
                            final int _tmp_26;
                            _tmp_26 = _cursor.getInt(_cursorIndexOfAllowEditOfUserAvatar);
                            _tmpAllowEditOfUserAvatar = _tmp_26 != 0;
                            final boolean _tmpAllowEditOfPersonaAvatar;
                            final int _tmp_27;
                            _tmp_27 = _cursor.getInt(_cursorIndexOfAllowEditOfPersonaAvatar);
                            _tmpAllowEditOfPersonaAvatar = _tmp_27 != 0;
                            final boolean _tmpUseUserAvatarOnJoinCydador;
                            final int _tmp_28;
                            _tmp_28 = _cursor.getInt(_cursorIndexOfUseUserAvatarOnJoinCydador);
                            _tmpUseUserAvatarOnJoinCydador = _tmp_28 != 0;
                            final boolean _tmpAllowCreationOfUserAvatar;
                            final int _tmp_29;
                            _tmp_29 = _cursor.getInt(_cursorIndexOfAllowCreationOfUserAvatar);
                            _tmpAllowCreationOfUserAvatar = _tmp_29 != 0;
                            final boolean _tmpAllowCreationOfPersonaAvatar;
                            final int _tmp_30;
                            _tmp_30 = _cursor.getInt(_cursorIndexOfAllowCreationOfPersonaAvatar);
                            _tmpAllowCreationOfPersonaAvatar = _tmp_30 != 0;
                            _tmpAvatarsConfiguration = new LocalAvatarsConfiguration(_tmpCydadorAvatarLibrary,_tmpAccountAvatarLibrary,_tmpPersonaAvatarLibrary,_tmpAllowEditOfUserAvatar,_tmpAllowEditOfPersonaAvatar,_tmpUseUserAvatarOnJoinCydador,_tmpAllowCreationOfUserAvatar,_tmpAllowCreationOfPersonaAvatar);
                        }
                        final LocalExploreConfiguration _tmpExploreConfiguration;
                        // The explore group is absent only when columns 36 to 38 are all NULL.
                        if (_cursor.isNull(_cursorIndexOfAdsEnabled) && _cursor.isNull(_cursorIndexOfGroupsEnabled) && _cursor.isNull(_cursorIndexOfGroupsOrderedByMemberCount)) {
                            _tmpExploreConfiguration = null;
                        } else {
                            final boolean _tmpAdsEnabled;
                            final int _tmp_31;
                            _tmp_31 = _cursor.getInt(_cursorIndexOfAdsEnabled);
                            _tmpAdsEnabled = _tmp_31 != 0;
                            final boolean _tmpGroupsEnabled;
                            final int _tmp_32;
                            _tmp_32 = _cursor.getInt(_cursorIndexOfGroupsEnabled);
                            _tmpGroupsEnabled = _tmp_32 != 0;
                            final boolean _tmpGroupsOrderedByMemberCount;
                            final int _tmp_33;
                            _tmp_33 = _cursor.getInt(_cursorIndexOfGroupsOrderedByMemberCount);
                            _tmpGroupsOrderedByMemberCount = _tmp_33 != 0;
                            _tmpExploreConfiguration = new LocalExploreConfiguration(_tmpAdsEnabled,_tmpGroupsEnabled,_tmpGroupsOrderedByMemberCount);
                        }
                        final LocalHomefeedConfiguration _tmpHomefeedConfiguration;
                        // The homefeed group is absent only when columns 39 and 40 are both NULL.
                        if (_cursor.isNull(_cursorIndexOfQrScannerEnabled) && _cursor.isNull(_cursorIndexOfImageCaptureEnabled)) {
                            _tmpHomefeedConfiguration = null;
                        } else {
                            final boolean _tmpQrScannerEnabled;
                            final int _tmp_34;
                            _tmp_34 = _cursor.getInt(_cursorIndexOfQrScannerEnabled);
                            _tmpQrScannerEnabled = _tmp_34 != 0;
                            final boolean _tmpImageCaptureEnabled;
                            final int _tmp_35;
                            _tmp_35 = _cursor.getInt(_cursorIndexOfImageCaptureEnabled);
                            _tmpImageCaptureEnabled = _tmp_35 != 0;
                            _tmpHomefeedConfiguration = new LocalHomefeedConfiguration(_tmpQrScannerEnabled,_tmpImageCaptureEnabled);
                        }
                        final LocalMyPadoqsConfiguration _tmpMyPadoqsConfiguration;
                        // The my padoqs group is absent only when both booleans and the groupings
                        // text are NULL.
                        if (_cursor.isNull(_cursorIndexOfShowGrouped) && _cursor.isNull(_cursorIndexOfShowEmptyView) && _cursor.isNull(_cursorIndexOfShowGroupGroupings)) {
                            _tmpMyPadoqsConfiguration = null;
                        } else {
                            final boolean _tmpShowGrouped;
                            final int _tmp_36;
                            _tmp_36 = _cursor.getInt(_cursorIndexOfShowGrouped);
                            _tmpShowGrouped = _tmp_36 != 0;
                            final boolean _tmpShowEmptyView;
                            final int _tmp_37;
                            _tmp_37 = _cursor.getInt(_cursorIndexOfShowEmptyView);
                            _tmpShowEmptyView = _tmp_37 != 0;
                            final Set<String> _tmpShowGroupGroupings;
                            final String _tmp_38;
                            if (_cursor.isNull(_cursorIndexOfShowGroupGroupings)) {
                                _tmp_38 = null;
                            } else {
                                _tmp_38 = _cursor.getString(_cursorIndexOfShowGroupGroupings);
                            }
                            // The same toStringSet call as in getConfiguration, given null when
                            // column 43 is NULL.
                            _tmpShowGroupGroupings = __converters.toStringSet(_tmp_38);
                            _tmpMyPadoqsConfiguration = new LocalMyPadoqsConfiguration(_tmpShowGrouped,_tmpShowEmptyView,_tmpShowGroupGroupings);
                        }
                        final LocalPaymentsConfiguration _tmpPaymentsConfiguration;
                        // The payments group is absent only when columns 44 and 45 are both NULL.
                        if (_cursor.isNull(_cursorIndexOfWalletsEnabled) && _cursor.isNull(_cursorIndexOfDirectPaymentsEnabled)) {
                            _tmpPaymentsConfiguration = null;
                        } else {
                            final boolean _tmpWalletsEnabled;
                            final int _tmp_39;
                            _tmp_39 = _cursor.getInt(_cursorIndexOfWalletsEnabled);
                            _tmpWalletsEnabled = _tmp_39 != 0;
                            final boolean _tmpDirectPaymentsEnabled;
                            final int _tmp_40;
                            _tmp_40 = _cursor.getInt(_cursorIndexOfDirectPaymentsEnabled);
                            _tmpDirectPaymentsEnabled = _tmp_40 != 0;
                            _tmpPaymentsConfiguration = new LocalPaymentsConfiguration(_tmpWalletsEnabled,_tmpDirectPaymentsEnabled);
                        }
                        final LocalJoinPadoqsConfiguration _tmpJoinPadoqsConfiguration;
                        // The join cydador group is null only if all three of its columns are NULL.
                        if (_cursor.isNull(_cursorIndexOfAllowViewOfInformation) && _cursor.isNull(_cursorIndexOfPublicAllowGuestsRequiresPayment) && _cursor.isNull(_cursorIndexOfPrivilegesUpsellUrl)) {
                            _tmpJoinPadoqsConfiguration = null;
                        } else {
                            final boolean _tmpAllowViewOfInformation;
                            final int _tmp_41;
                            _tmp_41 = _cursor.getInt(_cursorIndexOfAllowViewOfInformation);
                            _tmpAllowViewOfInformation = _tmp_41 != 0;
                            final boolean _tmpPublicAllowGuestsRequiresPayment;
                            final int _tmp_42;
                            _tmp_42 = _cursor.getInt(_cursorIndexOfPublicAllowGuestsRequiresPayment);
                            _tmpPublicAllowGuestsRequiresPayment = _tmp_42 != 0;
                            final String _tmpPrivilegesUpsellUrl;
                            if (_cursor.isNull(_cursorIndexOfPrivilegesUpsellUrl)) {
                                _tmpPrivilegesUpsellUrl = null;
                            } else {
                                _tmpPrivilegesUpsellUrl = _cursor.getString(_cursorIndexOfPrivilegesUpsellUrl);
                            }
                            _tmpJoinPadoqsConfiguration = new LocalJoinPadoqsConfiguration(_tmpAllowViewOfInformation,_tmpPublicAllowGuestsRequiresPayment,_tmpPrivilegesUpsellUrl);
                        }
                        final LocalMyProfileConfiguration _tmpMyProfileConfiguration;
                        // The my profile group is absent only when columns 49 to 51 are all NULL.
                        if (_cursor.isNull(_cursorIndexOfShowPosts) && _cursor.isNull(_cursorIndexOfShowCalender) && _cursor.isNull(_cursorIndexOfUseUsernameAsTitle)) {
                            _tmpMyProfileConfiguration = null;
                        } else {
                            final boolean _tmpShowPosts;
                            final int _tmp_43;
                            _tmp_43 = _cursor.getInt(_cursorIndexOfShowPosts);
                            _tmpShowPosts = _tmp_43 != 0;
                            final boolean _tmpShowCalender;
                            final int _tmp_44;
                            _tmp_44 = _cursor.getInt(_cursorIndexOfShowCalender);
                            _tmpShowCalender = _tmp_44 != 0;
                            final boolean _tmpUseUsernameAsTitle;
                            final int _tmp_45;
                            _tmp_45 = _cursor.getInt(_cursorIndexOfUseUsernameAsTitle);
                            _tmpUseUsernameAsTitle = _tmp_45 != 0;
                            _tmpMyProfileConfiguration = new LocalMyProfileConfiguration(_tmpShowPosts,_tmpShowCalender,_tmpUseUsernameAsTitle);
                        }
                        final LocalOnboardingConfiguration _tmpOnboardingConfiguration;
                        // The onboarding group is absent only when all eleven of its columns are
                        // NULL.
                        if (_cursor.isNull(_cursorIndexOfAllowSms) && _cursor.isNull(_cursorIndexOfAllowEmail) && _cursor.isNull(_cursorIndexOfAllowSignUp) && _cursor.isNull(_cursorIndexOfUserAppMenuPersonalisationEditable) && _cursor.isNull(_cursorIndexOfSignUpUrl) && _cursor.isNull(_cursorIndexOfMaxJoinPadoqsLimit) && _cursor.isNull(_cursorIndexOfForgottenPasswordUrl) && _cursor.isNull(_cursorIndexOfUserAppMenuPersonalisationCategory) && _cursor.isNull(_cursorIndexOfPasswordMinLength) && _cursor.isNull(_cursorIndexOfShowCreateGroupAfterAccountCreation) && _cursor.isNull(_cursorIndexOfCreateGroupImageUri)) {
                            _tmpOnboardingConfiguration = null;
                        } else {
                            final boolean _tmpAllowSms;
                            final int _tmp_46;
                            _tmp_46 = _cursor.getInt(_cursorIndexOfAllowSms);
                            _tmpAllowSms = _tmp_46 != 0;
                            final boolean _tmpAllowEmail;
                            final int _tmp_47;
                            _tmp_47 = _cursor.getInt(_cursorIndexOfAllowEmail);
                            _tmpAllowEmail = _tmp_47 != 0;
                            final boolean _tmpAllowSignUp;
                            final int _tmp_48;
                            _tmp_48 = _cursor.getInt(_cursorIndexOfAllowSignUp);
                            _tmpAllowSignUp = _tmp_48 != 0;
                            final boolean _tmpUserAppMenuPersonalisationEditable;
                            final int _tmp_49;
                            _tmp_49 = _cursor.getInt(_cursorIndexOfUserAppMenuPersonalisationEditable);
                            _tmpUserAppMenuPersonalisationEditable = _tmp_49 != 0;
                            final String _tmpSignUpUrl;
                            if (_cursor.isNull(_cursorIndexOfSignUpUrl)) {
                                _tmpSignUpUrl = null;
                            } else {
                                _tmpSignUpUrl = _cursor.getString(_cursorIndexOfSignUpUrl);
                            }
                            final Integer _tmpMaxJoinPadoqsLimit;
                            if (_cursor.isNull(_cursorIndexOfMaxJoinPadoqsLimit)) {
                                _tmpMaxJoinPadoqsLimit = null;
                            } else {
                                _tmpMaxJoinPadoqsLimit = _cursor.getInt(_cursorIndexOfMaxJoinPadoqsLimit);
                            }
                            final String _tmpForgottenPasswordUrl;
                            if (_cursor.isNull(_cursorIndexOfForgottenPasswordUrl)) {
                                _tmpForgottenPasswordUrl = null;
                            } else {
                                _tmpForgottenPasswordUrl = _cursor.getString(_cursorIndexOfForgottenPasswordUrl);
                            }
                            final String _tmpUserAppMenuPersonalisationCategory;
                            if (_cursor.isNull(_cursorIndexOfUserAppMenuPersonalisationCategory)) {
                                _tmpUserAppMenuPersonalisationCategory = null;
                            } else {
                                _tmpUserAppMenuPersonalisationCategory = _cursor.getString(_cursorIndexOfUserAppMenuPersonalisationCategory);
                            }
                            final int _tmpPasswordMinLength;
                            // The password length is read without a null test, matching the
                            // writer's unconditional bind at 60.
                            _tmpPasswordMinLength = _cursor.getInt(_cursorIndexOfPasswordMinLength);
                            final boolean _tmpShowCreateGroupAfterAccountCreation;
                            final int _tmp_50;
                            _tmp_50 = _cursor.getInt(_cursorIndexOfShowCreateGroupAfterAccountCreation);
                            _tmpShowCreateGroupAfterAccountCreation = _tmp_50 != 0;
                            final String _tmpCreateGroupImageUri;
                            if (_cursor.isNull(_cursorIndexOfCreateGroupImageUri)) {
                                _tmpCreateGroupImageUri = null;
                            } else {
                                _tmpCreateGroupImageUri = _cursor.getString(_cursorIndexOfCreateGroupImageUri);
                            }
                            _tmpOnboardingConfiguration = new LocalOnboardingConfiguration(_tmpAllowSms,_tmpAllowEmail,_tmpAllowSignUp,_tmpUserAppMenuPersonalisationEditable,_tmpSignUpUrl,_tmpMaxJoinPadoqsLimit,_tmpForgottenPasswordUrl,_tmpUserAppMenuPersonalisationCategory,_tmpPasswordMinLength,_tmpShowCreateGroupAfterAccountCreation,_tmpCreateGroupImageUri);
                        }
                        final LocalCreateCydadorConfiguration _tmpCreateCydadorConfiguration;
                        // The create cydador group is null only if all fifteen of its columns are
                        // NULL.
                        if (_cursor.isNull(_cursorIndexOfPrivacyTypeEnabled) && _cursor.isNull(_cursorIndexOfRequiredInfoEnabled) && _cursor.isNull(_cursorIndexOfPalettePickerEnabled) && _cursor.isNull(_cursorIndexOfInitialPostCreationForced) && _cursor.isNull(_cursorIndexOfOverrideStereotype) && _cursor.isNull(_cursorIndexOfTermsUri) && _cursor.isNull(_cursorIndexOfInitialPostCreationRole) && _cursor.isNull(_cursorIndexOfSynoDexCreationEnabled) && _cursor.isNull(_cursorIndexOfSynoDexCreationSubType) && _cursor.isNull(_cursorIndexOfSynoDexCreationShowInFeed) && _cursor.isNull(_cursorIndexOfSynoDexCreationRequiresTag) && _cursor.isNull(_cursorIndexOfSynoDexCreationImageLimit) && _cursor.isNull(_cursorIndexOfSynoDexCreationUserAlertImageUri) && _cursor.isNull(_cursorIndexOfCydadorSubcategoryLimit) && _cursor.isNull(_cursorIndexOfAgeSelectionEnabled)) {
                            _tmpCreateCydadorConfiguration = null;
                        } else {
                            final boolean _tmpPrivacyTypeEnabled;
                            final int _tmp_51;
                            _tmp_51 = _cursor.getInt(_cursorIndexOfPrivacyTypeEnabled);
                            _tmpPrivacyTypeEnabled = _tmp_51 != 0;
                            final boolean _tmpRequiredInfoEnabled;
                            final int _tmp_52;
                            _tmp_52 = _cursor.getInt(_cursorIndexOfRequiredInfoEnabled);
                            _tmpRequiredInfoEnabled = _tmp_52 != 0;
                            final boolean _tmpPalettePickerEnabled;
                            final int _tmp_53;
                            _tmp_53 = _cursor.getInt(_cursorIndexOfPalettePickerEnabled);
                            _tmpPalettePickerEnabled = _tmp_53 != 0;
                            final boolean _tmpInitialPostCreationForced;
                            final int _tmp_54;
                            _tmp_54 = _cursor.getInt(_cursorIndexOfInitialPostCreationForced);
                            _tmpInitialPostCreationForced = _tmp_54 != 0;
                            final String _tmpOverrideStereotype;
                            if (_cursor.isNull(_cursorIndexOfOverrideStereotype)) {
                                _tmpOverrideStereotype = null;
                            } else {
                                _tmpOverrideStereotype = _cursor.getString(_cursorIndexOfOverrideStereotype);
                            }
                            final String _tmpTermsUri;
                            if (_cursor.isNull(_cursorIndexOfTermsUri)) {
                                _tmpTermsUri = null;
                            } else {
                                _tmpTermsUri = _cursor.getString(_cursorIndexOfTermsUri);
                            }
                            final String _tmpInitialPostCreationRole;
                            if (_cursor.isNull(_cursorIndexOfInitialPostCreationRole)) {
                                _tmpInitialPostCreationRole = null;
                            } else {
                                _tmpInitialPostCreationRole = _cursor.getString(_cursorIndexOfInitialPostCreationRole);
                            }
                            final boolean _tmpSynoDexCreationEnabled;
                            final int _tmp_55;
                            // This reads the same column, ..._user_alert_enabled, into the
                            // SynoDexCreationEnabled field, keeping this reader paired with both
                            // binders and with getConfiguration.
                            _tmp_55 = _cursor.getInt(_cursorIndexOfSynoDexCreationEnabled);
                            _tmpSynoDexCreationEnabled = _tmp_55 != 0;
                            final String _tmpSynoDexCreationSubType;
                            if (_cursor.isNull(_cursorIndexOfSynoDexCreationSubType)) {
                                _tmpSynoDexCreationSubType = null;
                            } else {
                                _tmpSynoDexCreationSubType = _cursor.getString(_cursorIndexOfSynoDexCreationSubType);
                            }
                            final boolean _tmpSynoDexCreationShowInFeed;
                            final int _tmp_56;
                            _tmp_56 = _cursor.getInt(_cursorIndexOfSynoDexCreationShowInFeed);
                            _tmpSynoDexCreationShowInFeed = _tmp_56 != 0;
                            final boolean _tmpSynoDexCreationRequiresTag;
                            final int _tmp_57;
                            _tmp_57 = _cursor.getInt(_cursorIndexOfSynoDexCreationRequiresTag);
                            _tmpSynoDexCreationRequiresTag = _tmp_57 != 0;
                            final Integer _tmpSynoDexCreationImageLimit;
                            if (_cursor.isNull(_cursorIndexOfSynoDexCreationImageLimit)) {
                                _tmpSynoDexCreationImageLimit = null;
                            } else {
                                _tmpSynoDexCreationImageLimit = _cursor.getInt(_cursorIndexOfSynoDexCreationImageLimit);
                            }
                            final String _tmpSynoDexCreationUserAlertImageUri;
                            if (_cursor.isNull(_cursorIndexOfSynoDexCreationUserAlertImageUri)) {
                                _tmpSynoDexCreationUserAlertImageUri = null;
                            } else {
                                _tmpSynoDexCreationUserAlertImageUri = _cursor.getString(_cursorIndexOfSynoDexCreationUserAlertImageUri);
                            }
                            final Integer _tmpCydadorSubcategoryLimit;
                            if (_cursor.isNull(_cursorIndexOfCydadorSubcategoryLimit)) {
                                _tmpCydadorSubcategoryLimit = null;
                            } else {
                                _tmpCydadorSubcategoryLimit = _cursor.getInt(_cursorIndexOfCydadorSubcategoryLimit);
                            }
                            final boolean _tmpAgeSelectionEnabled;
                            final int _tmp_58;
                            _tmp_58 = _cursor.getInt(_cursorIndexOfAgeSelectionEnabled);
                            _tmpAgeSelectionEnabled = _tmp_58 != 0;
                            // Arguments follow columns 63 to 77 in the same order as in
                            // getConfiguration.
                            _tmpCreateCydadorConfiguration = new LocalCreateCydadorConfiguration(_tmpPrivacyTypeEnabled,_tmpRequiredInfoEnabled,_tmpPalettePickerEnabled,_tmpInitialPostCreationForced,_tmpOverrideStereotype,_tmpTermsUri,_tmpInitialPostCreationRole,_tmpSynoDexCreationEnabled,_tmpSynoDexCreationSubType,_tmpSynoDexCreationShowInFeed,_tmpSynoDexCreationRequiresTag,_tmpSynoDexCreationImageLimit,_tmpSynoDexCreationUserAlertImageUri,_tmpCydadorSubcategoryLimit,_tmpAgeSelectionEnabled);
                        }
                        // Assembles the entity in the same argument order as getConfiguration: id,
                        // nine top-level fields, then the twelve groups.
                        _result = new LocalConfiguration(_tmpId,_tmpUseCydadorCategories,_tmpNotificationTopicsEnabled,_tmpNoContentAnimationsEnabled,_tmpTileMenuPullToRefreshEnabled,_tmpReportIssueUrl,_tmpVerifiedPadoqsEnabled,_tmpShowCreatePostsOnRootTileMenu,_tmpPinboardCreateNoteButtonEnabled,_tmpAllowContinuousWifiCheck,_tmpFormsConfiguration,_tmpPostsConfiguration,_tmpAccountConfiguration,_tmpAvatarsConfiguration,_tmpExploreConfiguration,_tmpHomefeedConfiguration,_tmpMyPadoqsConfiguration,_tmpPaymentsConfiguration,_tmpJoinPadoqsConfiguration,_tmpMyProfileConfiguration,_tmpOnboardingConfiguration,_tmpCreateCydadorConfiguration);
                    } else {
                        // An empty table gives null for this call only. A later call can return a
                        // row once one exists.
                        _result = null;
                    }
                    // Returning inside try still runs finally, so the cursor is closed after the
                    // result is built and before call hands it back.
                    return _result;
                } finally {
                    // Only the cursor is closed here. The shared query object stays alive for the
                    // next call.
                    _cursor.close();
                }
            }

            // Releases the query acquired in observeConfiguration. call runs repeatedly and does
            // not release it, so it is released here when the Callable is finalized, which the
            // garbage collector triggers at a time it chooses.
            @Override
            public void finalize() {
                // This is the only release of the query acquired for this Callable.
                _statement.release();
            }
        };
        // The Callable is passed to px.i_2, and the result is returned typed as cx.k_2.
        // observeConfiguration itself reads no rows before returning.
        return new px.i_2<>(_callable);
    }
}
