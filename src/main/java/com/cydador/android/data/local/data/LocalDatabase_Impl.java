/*
 * Backs the abstract LocalDatabase with a Room database of 30 SQLite tables. createOpenHelper
 * supplies a RoomOpenHelper delegate that creates or drops every table, checks after migrations
 * that each table's columns, foreign keys and indices match the expected layout, and on every open
 * turns on foreign keys and starts the invalidation tracker. The same 30 table names appear in
 * clearAllTables, createInvalidationTracker, createAllTables, dropAllTables and onValidateSchema,
 * so a schema change has to reach every one of those lists. Each DAO accessor builds its instance
 * once, lazily, under this object's monitor, and caches it in a volatile field.
 */
package com.cydador.android.data.local.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.local.dao.ActivityDao;
import app.local.dao.ActivityDaoImpl;
import app.local.dao.BankAccountDao;
import app.local.dao.BankAccountDao2;
import app.local.dao.ChatDao;
import app.local.dao.ChatDaoImpl;
import app.local.dao.ChatPersonaDao;
import app.local.dao.ChatPersonaDaoImpl;
import app.local.dao.ConfigurationDao;
import app.local.dao.ConfigurationDaoImpl;
import app.local.dao.CurrencyCardDao;
import app.local.dao.ExploreDao;
import app.local.dao.ExploreDaoImpl;
import app.local.dao.HomefeedDao;
import app.local.dao.HomefeedDaoImpl;
import app.local.dao.MenuDao;
import app.local.dao.MenuRoomDao;
import app.local.dao.NoteDao;
import app.local.dao.NoteDao2;
import app.local.dao.NotificationDao;
import app.local.dao.NotificationDao2;
import app.local.dao.CydadorDao;
import app.local.dao.CydadorDao2;
import app.local.dao.CydadorPostsControlDao;
import app.local.dao.PaymentAccountDao;
import app.local.dao.PaymentAccountDaoImpl;
import app.local.dao.PaymentDao;
import app.local.dao.PaymentRequestDao;
import app.local.dao.PaymentRequestDao2;
import app.local.dao.PersonaDao;
import dao.PersonaDaoImpl;
import app.local.dao.PostDao;
import app.local.dao.PostDaoImpl;
import app.local.dao.PostsControlDao;
import app.local.dao.RichTagDao;
import app.local.dao.RichTagDao2;
import app.local.dao.TransactionDao;
import app.local.dao.TransactionDaoImpl;
import app.local.dao.UserDao;
import app.local.dao.UserDaoImpl;
import app.local.dao.WalletDao;
import app.local.dao.WalletDao2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import util.Lineup;

/**
 * Final subclass of LocalDatabase that supplies the RoomDatabase hooks (clearAllTables,
 * createInvalidationTracker, createOpenHelper) and one concrete DAO for each abstract accessor. It
 * reads and writes inherited RoomDatabase state directly, namely mCallbacks and mDatabase, and
 * relies on the inherited transaction methods and main-thread check. Any DAO it hands out is
 * constructed with this database object, so all of them run their work through the same open
 * helper, connection and transactions.
 */
public final class LocalDatabase_Impl extends LocalDatabase {
    /**
     * Lazily filled cache for activityDao(). Like every DAO field below, it stays null until its
     * accessor first runs and then keeps that single instance for the life of this database
     * object. volatile lets the accessor's unlocked read see an instance another thread fully
     * built and stored inside the synchronized block; without it the fast path could see a stale
     * null and lock needlessly, or see a reference published before construction finished.
     */
    public volatile ActivityDao _activityDao;
    public volatile BankAccountDao _bankAccountDao;
    public volatile ChatDao _chatDao;
    public volatile ChatPersonaDao _chatPersonaDao;
    public volatile ConfigurationDao _configurationDao;
    public volatile ExploreDao _exploreDao;
    public volatile HomefeedDao _homefeedDao;
    /**
     * Holds the MenuRoomDao that menuDao() creates. The field is typed by the MenuDao interface,
     * so callers only see that interface.
     */
    public volatile MenuDao _menuDao;
    public volatile NoteDao _noteDao;
    public volatile NotificationDao _notificationDao;
    public volatile CydadorDao _cydadorDao;
    /**
     * Filled by cydadorPostsControlDao() with a PostsControlDao, stored under the
     * CydadorPostsControlDao type.
     */
    public volatile CydadorPostsControlDao _cydadorPostsControlDao;
    public volatile PaymentAccountDao _paymentAccountDao;
    /**
     * paymentDao() stores a CurrencyCardDao here. The field's type is PaymentDao, the interface
     * that class is assigned to.
     */
    public volatile PaymentDao _paymentDao;
    public volatile PaymentRequestDao _paymentRequestDao;
    /**
     * personaDao() fills this with a PersonaDaoImpl. It is the only DAO class imported from the
     * dao package rather than from app.local.dao.
     */
    public volatile PersonaDao _personaDao;
    public volatile PostDao _postDao;
    public volatile RichTagDao _richTagDao;
    public volatile TransactionDao _transactionDao;
    public volatile UserDao _userDao;
    public volatile WalletDao _walletDao;

    /**
     * Deletes every row of all 30 tables and keeps the tables, indices and the schema identity
     * row. It then shrinks the file. The deletes run inside one transaction, so they either all
     * commit or all roll back. The checkpoint and VACUUM in the finally block run outside that
     * transaction, and they run whether the deletes succeeded or not.
     */
    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // assertNotMainThread is inherited from RoomDatabase. It throws when called on the main
        // thread, unless the builder allowed main-thread queries. Thirty deletes followed by a
        // VACUUM can take long enough to stall the UI.
        assertNotMainThread();
        // The handle is fetched once, before the transaction, and used again in the finally block.
        // This way the checkpoint and VACUUM act on the same connection that ran the deletes.
        SupportSQLiteDatabase __db = getOpenHelper().getWritableDatabase();
        try {
            // The inherited RoomDatabase.beginTransaction is used rather than
            // __db.beginTransaction, so Room's own bookkeeping around transactions applies. Its
            // partner is the endTransaction call in finally. The two must stay paired, or the
            // connection is left inside an open transaction.
            beginTransaction();
            __db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // onOpen switches foreign keys on, so deleting a parent that has ON DELETE CASCADE
            // children also empties those children. For example, this delete order removes
            // notifications first, which already clears message_parameters and
            // notification_personas before their own DELETE statements run. Those statements then
            // remove zero rows, which is not an error.
            __db.execSQL("DELETE FROM `cydador_types`");
            __db.execSQL("DELETE FROM `users`");
            __db.execSQL("DELETE FROM `notifications`");
            __db.execSQL("DELETE FROM `activities`");
            __db.execSQL("DELETE FROM `message_parameters`");
            __db.execSQL("DELETE FROM `notification_personas`");
            __db.execSQL("DELETE FROM `create_cydador_progress`");
            __db.execSQL("DELETE FROM `padoqs`");
            __db.execSQL("DELETE FROM `explore_padoqs`");
            __db.execSQL("DELETE FROM `explore_subgroups`");
            __db.execSQL("DELETE FROM `personas`");
            __db.execSQL("DELETE FROM `posts`");
            __db.execSQL("DELETE FROM `homefeed`");
            __db.execSQL("DELETE FROM `cydador_posts_control`");
            __db.execSQL("DELETE FROM `payment_accounts`");
            __db.execSQL("DELETE FROM `currencies`");
            __db.execSQL("DELETE FROM `payment_cards`");
            __db.execSQL("DELETE FROM `wallets`");
            __db.execSQL("DELETE FROM `bank_account`");
            __db.execSQL("DELETE FROM `payment_request`");
            __db.execSQL("DELETE FROM `transactions`");
            __db.execSQL("DELETE FROM `chats`");
            __db.execSQL("DELETE FROM `chat_persona`");
            __db.execSQL("DELETE FROM `notification_prefs`");
            __db.execSQL("DELETE FROM `notes`");
            __db.execSQL("DELETE FROM `menu`");
            __db.execSQL("DELETE FROM `post_tags`");
            __db.execSQL("DELETE FROM `client_settings_rich_tag`");
            __db.execSQL("DELETE FROM `post_recipient_roles`");
            __db.execSQL("DELETE FROM `configuration`");
            // Reached only after all 30 DELETE statements succeeded. If any of them throws, this
            // line is skipped and endTransaction rolls the whole batch back. The exception then
            // propagates after the finally block, so no half-cleared state is ever committed.
            setTransactionSuccessful();
        } finally {
            // Commits or rolls back, depending on whether setTransactionSuccessful ran. It has to
            // come before the checkpoint and VACUUM below, because both only do their work outside
            // a transaction.
            endTransaction();
            __db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction. Suppose clearAllTables is called while
            // an outer transaction is open. Then endTransaction only closed the inner level,
            // inTransaction() stays true, and the VACUUM is skipped rather than attempted. The
            // rows are still gone; only the file is not rebuilt.
            if (!__db.inTransaction()) {
                // VACUUM rewrites the database file without its free pages. After a full clear,
                // the file shrinks back toward the size of the empty schema.
                __db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Tells Room which tables to watch, so observable queries run again after writes to those
     * tables. A table left out of the list would not notify its observers when written.
     */
    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // Room's shadow-table map, used for FTS tables. No table here has a shadow table, so the
        // map stays empty with capacity 0.
        HashMap<String, String> hashMap = new HashMap<>(0);
        // Maps each database view to the tables it reads. No views are declared, so this map is
        // empty as well.
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        // The 30 names appear in the same order as in clearAllTables and dropAllTables, and each
        // name becomes one tracked table. For example, observers of a query over posts are told
        // about the change when clearAllTables empties posts inside its transaction.
        return new InvalidationTracker(this, hashMap, hashMap2, "cydador_types", "users", "notifications", "activities", "message_parameters", "notification_personas", "create_cydador_progress", "padoqs", "explore_padoqs", "explore_subgroups", "personas", "posts", "homefeed", "cydador_posts_control", "payment_accounts", "currencies", "payment_cards", "wallets", "bank_account", "payment_request", "transactions", "chats", "chat_persona", "notification_prefs", "notes", "menu", "post_tags", "client_settings_rich_tag", "post_recipient_roles", "configuration");
    }

    /**
     * Builds the SupportSQLiteOpenHelper for the configured database. Every schema step sits in
     * the anonymous RoomOpenHelper.Delegate below, and RoomOpenHelper decides when to call each
     * one: table creation for a new file, pre-migration, validation and post-migration hooks on a
     * version change, and onOpen on every open.
     */
    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 92 is passed as the Delegate's version. The two strings after the delegate, at the close
        // of this constructor call, are the identity hashes RoomOpenHelper checks. The first is
        // the same literal that createAllTables writes into room_master_table, so the two must
        // change together.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(92) {
            // Creates the full schema in an empty file. IF NOT EXISTS makes each statement a no-op
            // when its table or index already exists, so a second run adds nothing. In every
            // group, each CREATE INDEX comes after the CREATE TABLE it indexes, because SQLite
            // rejects an index on a table that does not exist yet. Every table named in a
            // REFERENCES clause is also created by an earlier statement.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase db) {
                // users is keyed on the pair (email, phone), so one email can appear in several
                // rows with different phones, and the reverse. onValidateSchema expects the unique
                // index on the same pair, by name, alongside the key, so the CREATE UNIQUE INDEX
                // has to stay. notifications has no foreign keys and is the parent of the next two
                // tables.
                Lineup.executeStatements(db, "CREATE TABLE IF NOT EXISTS `cydador_types` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))", "CREATE TABLE IF NOT EXISTS `users` (`email` TEXT NOT NULL, `phone` TEXT NOT NULL, `gender` TEXT, `user_name` TEXT NOT NULL, `family_name` TEXT, `given_name` TEXT, `terms_accepted` INTEGER NOT NULL, `dob` INTEGER NOT NULL, `interest_groups` TEXT, `locality` TEXT, `avatar_uri` TEXT, `cydador_order` TEXT NOT NULL, `compliance_level` INTEGER NOT NULL, `privileges` TEXT, `payer_id` TEXT, `primary_app_menu_id` TEXT, `attributes_json` TEXT, `client_attributes_json` TEXT, `registration_timestamp` INTEGER, `latitude` REAL, `longitude` REAL, PRIMARY KEY(`email`, `phone`))", "CREATE UNIQUE INDEX IF NOT EXISTS `index_users_email_phone` ON `users` (`email`, `phone`)", "CREATE TABLE IF NOT EXISTS `notifications` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `at` INTEGER NOT NULL, `new` INTEGER NOT NULL, `modified` INTEGER, PRIMARY KEY(`id`))");
                // activities stands alone, with no keys to other tables. message_parameters and
                // notification_personas both cascade from notifications. message_parameters uses
                // notification_id as its key, so a notification has at most one parameter row.
                // notification_personas instead gets an autoincrement id, so it can hold many rows
                // per notification, found through its notification_id index.
                Lineup.executeStatements(db, "CREATE TABLE IF NOT EXISTS `activities` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `at` INTEGER NOT NULL, `modified` INTEGER, `member_name` TEXT, `cydador_id` TEXT, `cydador_name` TEXT, `post_id` TEXT, `post_uri` TEXT, `post_type` TEXT NOT NULL, `amount` INTEGER, `title` TEXT, `currency` TEXT, `description` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `message_parameters` (`notification_id` TEXT NOT NULL, `cydador_id` TEXT, `cydador_name` TEXT, `post_id` TEXT, `post_uri` TEXT, `parent_post_id` TEXT, `parent_post_uri` TEXT, `actor_Id` TEXT, `post_type` TEXT NOT NULL, `amount` INTEGER, `currency` TEXT, `title` TEXT, `event_name` TEXT, `poll_name` TEXT, `award_name` TEXT, `description` TEXT, `text` TEXT, `uri` TEXT, `xid` TEXT, PRIMARY KEY(`notification_id`), FOREIGN KEY(`notification_id`) REFERENCES `notifications`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS `notification_personas` (`notification_id` TEXT NOT NULL, `persona_name` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, FOREIGN KEY(`notification_id`) REFERENCES `notifications`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_notification_personas_notification_id` ON `notification_personas` (`notification_id`)");
                // create_cydador_progress has no foreign key, so its cydadorId is not tied to any
                // padoqs row. explore_subgroups is keyed on (cydador_grouping, explore_cydador) only:
                // the same cydador cannot sit twice in one grouping, even under a different
                // explore_group.
                Lineup.executeStatements(db, "CREATE TABLE IF NOT EXISTS `create_cydador_progress` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `description` TEXT, `cydadorId` TEXT, `pictureUri` TEXT, `background_image_uri` TEXT, `stereotype` TEXT, `palette` TEXT, `interests` TEXT, `categories` TEXT NOT NULL, `subcategories` TEXT NOT NULL, `minAge` INTEGER, `visible` INTEGER, `privacyLevel` TEXT, `makeInfoPublic` INTEGER NOT NULL, `location_name` TEXT, `latitude` REAL, `longitude` REAL, `required_info` TEXT NOT NULL)", "CREATE TABLE IF NOT EXISTS `padoqs` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT, `palette` TEXT NOT NULL, `uri` TEXT NOT NULL, `description` TEXT, `interests` TEXT NOT NULL, `categories` TEXT NOT NULL, `subcategories` TEXT NOT NULL, `pending` INTEGER NOT NULL, `location_name` TEXT, `avatar` TEXT, `sponsored` INTEGER NOT NULL, `member_count` INTEGER, `hasNewUpdates` INTEGER NOT NULL, `lastUpdated` INTEGER, `visible` INTEGER NOT NULL, `privacy_level` TEXT, `attachments` INTEGER, `external_links` INTEGER, `post_tags` INTEGER, `payments` INTEGER, `personas_public` INTEGER, `image_limit` INTEGER, `admin_image_limit` INTEGER, `attachment_limit` INTEGER, `min_age` INTEGER, `documents` TEXT NOT NULL, `force_required_info_update` INTEGER, `required_info` TEXT NOT NULL, `max_recipients` INTEGER, `hide_member_lists` INTEGER, `qr_enabled` INTEGER, `permitted_tags` TEXT, `permitted_rich_tags` TEXT, `max_attachment_size` INTEGER, `max_video_attachment_size` INTEGER, `attributes_json` TEXT, `official` INTEGER NOT NULL, `booking_info` TEXT, `permitted_post_types` TEXT NOT NULL, `payment_provider_config` TEXT, `permitted_privileges` TEXT, `display_options` TEXT, `auto_alias` INTEGER, `allow_guests` INTEGER NOT NULL, `promo_image_url` TEXT, `client_attributes_json` TEXT, `is_verified` INTEGER NOT NULL, `badges` TEXT NOT NULL, `latitude` REAL, `longitude` REAL, `menu_label` TEXT, `menu_width` INTEGER, `menu_height` INTEGER, `menu_disabled` INTEGER NOT NULL, `menu_tiles` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `explore_padoqs` (`id` TEXT NOT NULL, `uri` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT, `palette` TEXT NOT NULL, `description` TEXT, `interests` TEXT NOT NULL, `location_name` TEXT, `avatar` TEXT, `sponsored` INTEGER NOT NULL, `pending` INTEGER NOT NULL, `member_count` INTEGER, `is_verified` INTEGER NOT NULL, `categories` TEXT NOT NULL, `subcategories` TEXT NOT NULL, `latitude` REAL, `longitude` REAL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `explore_subgroups` (`explore_group` TEXT NOT NULL, `cydador_grouping` TEXT NOT NULL, `explore_cydador` TEXT NOT NULL, PRIMARY KEY(`cydador_grouping`, `explore_cydador`), FOREIGN KEY(`explore_cydador`) REFERENCES `explore_padoqs`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // personas points at padoqs with ON DELETE CASCADE and is itself the parent of
                // chat_persona and notification_prefs. So deleting one padoqs row clears a chain:
                // its personas, then those personas' chat links and notification preferences. The
                // cydador_id index lets SQLite find the child rows during such a delete without
                // scanning all personas.
                Lineup.executeStatements(db, "CREATE INDEX IF NOT EXISTS `index_explore_subgroups_explore_cydador` ON `explore_subgroups` (`explore_cydador`)", "CREATE INDEX IF NOT EXISTS `index_explore_subgroups_cydador_grouping` ON `explore_subgroups` (`cydador_grouping`)", "CREATE TABLE IF NOT EXISTS `personas` (`id` TEXT NOT NULL, `cydador_id` TEXT NOT NULL, `name` TEXT NOT NULL, `display_name` TEXT, `photo` TEXT, `hidden` INTEGER NOT NULL, `blocked` INTEGER NOT NULL, `details_last_updated` INTEGER, `required_info` TEXT, `roles` TEXT NOT NULL, `permitted_post_types` TEXT NOT NULL, `is_current_user` INTEGER NOT NULL, `modified` INTEGER, `profile_public` INTEGER NOT NULL, `badge_uris` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`cydador_id`) REFERENCES `padoqs`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_personas_cydador_id` ON `personas` (`cydador_id`)");
                // posts has no foreign key, so its cydador_id need not exist in padoqs. homefeed
                // is keyed on (feed_type, post): a post appears at most once per feed type but may
                // sit in several feeds. Deleting a post removes its homefeed rows, and also its
                // post_tags and post_recipient_roles rows, whose tables are created later.
                Lineup.executeStatements(db, "CREATE TABLE IF NOT EXISTS `posts` (`id` TEXT NOT NULL, `cydador_id` TEXT NOT NULL, `title` TEXT, `text` TEXT NOT NULL, `type` TEXT NOT NULL, `posted` INTEGER NOT NULL, `effective_date` INTEGER NOT NULL, `modified_date` INTEGER NOT NULL, `uri` TEXT NOT NULL, `author_id` TEXT, `author_display_name` TEXT, `author_avatar_uri` TEXT, `recipients` TEXT, `editable` INTEGER NOT NULL, `deletable` INTEGER NOT NULL, `can_like` INTEGER NOT NULL, `can_dislike` INTEGER NOT NULL, `can_comment` INTEGER NOT NULL, `like_count` INTEGER NOT NULL, `dislike_count` INTEGER NOT NULL, `comment_count` INTEGER NOT NULL, `isNew` INTEGER NOT NULL, `isContributor` INTEGER NOT NULL, `isAdmin` INTEGER NOT NULL, `version` INTEGER NOT NULL, `links` TEXT NOT NULL, `mentions` TEXT NOT NULL, `replyLocation` TEXT NOT NULL, `attachments` TEXT NOT NULL, `reaction` TEXT NOT NULL, `action_type` TEXT, `status` TEXT, `summary` TEXT, `structuredContent` TEXT, `action_replies` TEXT NOT NULL, `score` INTEGER, `isPinned` INTEGER NOT NULL, `action` TEXT, `status_message_key` TEXT, `share_uris` TEXT NOT NULL, `partner_details` TEXT, `display_options` TEXT, `metadata_json` TEXT, `formatted_text` TEXT, `navigation_action` TEXT, `meta_price` INTEGER, `meta_create_millis` INTEGER, `external_id` TEXT, `sub_type` TEXT, `show_in_feed` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE UNIQUE INDEX IF NOT EXISTS `index_posts_id` ON `posts` (`id`)", "CREATE TABLE IF NOT EXISTS `homefeed` (`feed_type` TEXT NOT NULL, `post` TEXT NOT NULL, PRIMARY KEY(`feed_type`, `post`), FOREIGN KEY(`post`) REFERENCES `posts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_homefeed_post` ON `homefeed` (`post`)");
                // cydador_posts_control.cydador_name holds padoqs.id values, per its foreign key, not
                // cydador names. Deleting a payment account removes its currencies.
                Lineup.executeStatements(db, "CREATE TABLE IF NOT EXISTS `cydador_posts_control` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `cydador_name` TEXT NOT NULL, `last_success` INTEGER NOT NULL, `tag_filter` TEXT, `role` TEXT, `type` TEXT, `subtype` TEXT, `status` TEXT, FOREIGN KEY(`cydador_name`) REFERENCES `padoqs`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_cydador_posts_control_cydador_name` ON `cydador_posts_control` (`cydador_name`)", "CREATE TABLE IF NOT EXISTS `payment_accounts` (`id` TEXT NOT NULL, `active` INTEGER NOT NULL, `provider` TEXT NOT NULL, `kyc` TEXT NOT NULL, `kycMessage` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `currencies` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `code` TEXT NOT NULL, `exponent` TEXT NOT NULL, `symbol` TEXT NOT NULL, `account_id` TEXT NOT NULL, FOREIGN KEY(`account_id`) REFERENCES `payment_accounts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // The index on currencies.account_id is created here, after its table was created
                // in the previous group. payment_cards, wallets and bank_account are independent
                // tables keyed by text ids, with no foreign keys and no further indices.
                Lineup.executeStatements(db, "CREATE INDEX IF NOT EXISTS `index_currencies_account_id` ON `currencies` (`account_id`)", "CREATE TABLE IF NOT EXISTS `payment_cards` (`id` TEXT NOT NULL, `alias` TEXT NOT NULL, `is_active` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `wallets` (`id` TEXT NOT NULL, `provider` TEXT NOT NULL, `description` TEXT NOT NULL, `currency` TEXT NOT NULL, `currency_symbol` TEXT NOT NULL, `balance` INTEGER NOT NULL, `is_active` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `bank_account` (`id` TEXT NOT NULL, `account_name` TEXT NOT NULL, `is_active` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // payment_request is keyed by post_id yet references only padoqs, not posts.
                // Deleting a post therefore leaves its payment request, while deleting the padoqs
                // row removes it. transactions and chats declare no foreign keys, so their cydador
                // and persona id columns are not checked against any table. chats stores its
                // latest message in the flat last_message_* columns.
                Lineup.executeStatements(db, "CREATE TABLE IF NOT EXISTS `payment_request` (`post_id` TEXT NOT NULL, `cydador_id` TEXT NOT NULL, `currency` TEXT NOT NULL, `currency_symbol` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`post_id`), FOREIGN KEY(`cydador_id`) REFERENCES `padoqs`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_payment_request_cydador_id` ON `payment_request` (`cydador_id`)", "CREATE TABLE IF NOT EXISTS `transactions` (`id` TEXT NOT NULL, `debit_entity_id` TEXT NOT NULL, `debit_cydador_id` TEXT, `debit_cydador_name` TEXT, `debit_persona_id` TEXT, `debit_persona_alias` TEXT, `credit_entity_id` TEXT, `credit_cydador_id` TEXT, `credit_cydador_name` TEXT, `credit_persona_id` TEXT, `credit_persona_alias` TEXT, `created_timestamp` INTEGER NOT NULL, `modified_timestamp` INTEGER NOT NULL, `currency` TEXT NOT NULL, `currency_symbol` TEXT NOT NULL, `amount` INTEGER NOT NULL, `type` TEXT NOT NULL, `description` TEXT NOT NULL, `status` TEXT NOT NULL, `message` TEXT, `modified` INTEGER, `reference` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `chats` (`id` TEXT NOT NULL, `current_persona_id` TEXT NOT NULL, `cydador_id` TEXT NOT NULL, `title` TEXT, `inactive` INTEGER NOT NULL, `last_message_chat_id` TEXT, `last_message_message_id` TEXT, `last_message_sender` TEXT, `last_message_text` TEXT, `last_message_image` TEXT, `last_message_timestamp` INTEGER, `last_message_hidden` TEXT, `last_message_status` TEXT, `last_message_membersViewed` TEXT, PRIMARY KEY(`id`))");
                // chat_persona joins chats and personas with two cascading keys, so removing
                // either the chat or the persona removes the link row. Each key column has its own
                // index. notification_prefs is keyed by persona_id, which gives each persona at
                // most one preference row, and that row is deleted with the persona.
                Lineup.executeStatements(db, "CREATE TABLE IF NOT EXISTS `chat_persona` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `chat_id` TEXT NOT NULL, `persona_id` TEXT NOT NULL, `blocked` INTEGER NOT NULL, `inactive` INTEGER NOT NULL, FOREIGN KEY(`persona_id`) REFERENCES `personas`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`chat_id`) REFERENCES `chats`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_chat_persona_persona_id` ON `chat_persona` (`persona_id`)", "CREATE INDEX IF NOT EXISTS `index_chat_persona_chat_id` ON `chat_persona` (`chat_id`)", "CREATE TABLE IF NOT EXISTS `notification_prefs` (`persona_id` TEXT NOT NULL, `enable_push` INTEGER NOT NULL, `enable_posts_from_admin` INTEGER NOT NULL, `enable_payment_request` INTEGER NOT NULL, `enable_messages` INTEGER NOT NULL, `enable_post` INTEGER NOT NULL, `enable_event_invite` INTEGER NOT NULL, `enable_received_payment` INTEGER NOT NULL, `enable_join_request` INTEGER NOT NULL, `enable_advert_request` INTEGER NOT NULL, PRIMARY KEY(`persona_id`), FOREIGN KEY(`persona_id`) REFERENCES `personas`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // notes.cydador_id is nullable. SQLite does not check a foreign key whose column is
                // NULL, so notes with no cydador are allowed and are untouched by cydador deletes.
                Lineup.executeStatements(db, "CREATE TABLE IF NOT EXISTS `notes` (`id` TEXT NOT NULL, `version` INTEGER NOT NULL, `created` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `title` TEXT, `text` TEXT NOT NULL, `type` TEXT NOT NULL, `cydador_id` TEXT, `expiry` INTEGER, `tags` TEXT NOT NULL, `link_uri` TEXT, `link_postId` TEXT, `link_title` TEXT, `link_displayText` TEXT, `link_imageUri` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`cydador_id`) REFERENCES `padoqs`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE UNIQUE INDEX IF NOT EXISTS `index_notes_id` ON `notes` (`id`)", "CREATE TABLE IF NOT EXISTS `menu` (`id` TEXT NOT NULL, `disabled` INTEGER NOT NULL, `version` INTEGER NOT NULL, `label` TEXT NOT NULL, `height` INTEGER NOT NULL, `width` INTEGER NOT NULL, `items` TEXT NOT NULL, `top_bar` TEXT, `category` TEXT, `item_corner_radius` INTEGER NOT NULL, `item_padding` INTEGER, PRIMARY KEY(`id`))", "CREATE UNIQUE INDEX IF NOT EXISTS `index_menu_id` ON `menu` (`id`)");
                // post_tags and post_recipient_roles are keyed on (post_id, tag) and (post_id,
                // role), so a tag or role is stored once per post, and both cascade from posts.
                // client_settings_rich_tag and configuration declare their AUTOINCREMENT id NOT
                // NULL. The autoincrement ids of create_cydador_progress, cydador_posts_control,
                // currencies, chat_persona and notification_personas do not, and onValidateSchema
                // expects that difference column by column.
                Lineup.executeStatements(db, "CREATE TABLE IF NOT EXISTS `post_tags` (`post_id` TEXT NOT NULL, `tag` TEXT NOT NULL, PRIMARY KEY(`post_id`, `tag`), FOREIGN KEY(`post_id`) REFERENCES `posts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS `client_settings_rich_tag` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `category` TEXT, `description` TEXT, `imageUri` TEXT, `linkUri` TEXT, `backgroundColour` TEXT, `textColour` TEXT)", "CREATE TABLE IF NOT EXISTS `post_recipient_roles` (`post_id` TEXT NOT NULL, `role` TEXT NOT NULL, PRIMARY KEY(`post_id`, `role`), FOREIGN KEY(`post_id`) REFERENCES `posts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS `configuration` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `use_cydador_categories` INTEGER NOT NULL, `notification_topics_enabled` INTEGER NOT NULL, `no_content_animations_enabled` INTEGER NOT NULL, `tile_menu_pull_to_refresh_enabled` INTEGER NOT NULL, `report_issue_url` TEXT, `verified_padoqs_enabled` INTEGER NOT NULL, `show_create_posts_on_root_tile_menu` INTEGER NOT NULL, `pinboard_create_note_button_enabled` INTEGER NOT NULL, `allow_continuous_wifi_check` INTEGER NOT NULL, `forms_show_opening_page` INTEGER NOT NULL, `forms_allow_reply_to_alternative_recipient` INTEGER NOT NULL, `posts_anonymous_likes_enabled` INTEGER NOT NULL, `posts_anonymous_dislikes_enabled` INTEGER NOT NULL, `posts_payment_trigger_add_role_min_amount` INTEGER, `posts_videos_start_with_sound_on` INTEGER NOT NULL, `account_show_dob` INTEGER NOT NULL, `account_show_gender` INTEGER NOT NULL, `account_location_enabled` INTEGER NOT NULL, `account_postcode_enabled` INTEGER NOT NULL, `account_email_allow_change` INTEGER NOT NULL, `account_membership_enabled` INTEGER NOT NULL, `account_password_allow_change` INTEGER NOT NULL, `account_username_allow_change` INTEGER NOT NULL, `account_deletion_request_email` TEXT, `account_country_of_residence_enabled` INTEGER NOT NULL, `account_api_account_deletion_enabled` INTEGER NOT NULL, `avatars_cydador_avatar_library` INTEGER NOT NULL, `avatars_account_avatar_library` INTEGER NOT NULL, `avatars_persona_avatar_library` INTEGER NOT NULL, `avatars_allow_edit_of_user_avatar` INTEGER NOT NULL, `avatars_allow_edit_of_persona_avatar` INTEGER NOT NULL, `avatars_use_user_avatar_on_join_cydador` INTEGER NOT NULL, `avatars_allow_creation_of_user_avatar` INTEGER NOT NULL, `avatars_allow_creation_of_persona_avatar` INTEGER NOT NULL, `explore_ads_enabled` INTEGER NOT NULL, `explore_groups_enabled` INTEGER NOT NULL, `explore_groups_ordered_by_member_count` INTEGER NOT NULL, `homefeed_qr_scanner_enabled` INTEGER NOT NULL, `homefeed_image_capture_enabled` INTEGER NOT NULL, `my_padoqs_show_grouped` INTEGER NOT NULL, `my_padoqs_show_empty_view` INTEGER NOT NULL, `my_padoqs_show_group_groupings` TEXT, `payments_wallets_enabled` INTEGER NOT NULL, `payments_direct_payments_enabled` INTEGER NOT NULL, `join_cydador_allow_view_of_information` INTEGER NOT NULL, `join_cydador_public_allow_guests_requires_payment` INTEGER NOT NULL, `join_cydador_privileges_upsell_url` TEXT, `my_profile_show_posts` INTEGER NOT NULL, `my_profile_show_calender` INTEGER NOT NULL, `my_profile_use_username_as_title` INTEGER NOT NULL, `onboarding_allow_sms` INTEGER NOT NULL, `onboarding_allow_email` INTEGER NOT NULL, `onboarding_allow_sign_up` INTEGER NOT NULL, `onboarding_user_app_menu_personalisation_editable` INTEGER NOT NULL, `onboarding_sign_up_url` TEXT, `onboarding_max_join_padoqs_limit` INTEGER, `onboarding_forgotten_password_url` TEXT, `onboarding_user_app_menu_personalisation_category` TEXT, `onboarding_password_min_length` INTEGER NOT NULL, `onboarding_show_create_group_after_account_creation` INTEGER NOT NULL, `onboarding_create_group_image_uri` TEXT, `create_cydador_privacy_type_enabled` INTEGER NOT NULL, `create_cydador_required_info_enabled` INTEGER NOT NULL, `create_cydador_palette_picker_enabled` INTEGER NOT NULL, `create_cydador_initial_post_creation_forced` INTEGER NOT NULL, `create_cydador_override_stereotype` TEXT, `create_cydador_terms_uri` TEXT, `create_cydador_initial_post_creation_role` TEXT, `create_cydador_interstitial_post_creation_user_alert_enabled` INTEGER NOT NULL, `create_cydador_interstitial_post_creation_sub_type` TEXT, `create_cydador_interstitial_post_creation_show_in_feed` INTEGER NOT NULL, `create_cydador_interstitial_post_creation_requires_tag` INTEGER NOT NULL, `create_cydador_interstitial_post_creation_image_limit` INTEGER, `create_cydador_interstitial_post_creation_user_alert_image_uri` TEXT, `create_cydador_cydador_subcategory_limit` INTEGER, `create_cydador_age_selection_enabled` INTEGER NOT NULL)");
                // room_master_table is outside the 30 app tables: clearAllTables does not empty
                // it, dropAllTables does not drop it, and the invalidation tracker does not watch
                // it. It holds the schema identity row.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 means repeated runs leave exactly one row.
                // The identity text stored here is the first hash passed to RoomOpenHelper, and
                // the helper compares the two on later opens. So this literal and that constructor
                // argument have to stay identical.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c514a6a6cddea1167d23cf25c9e9d409')");
            }

            // Drops all 30 tables. RoomOpenHelper calls this when it rebuilds the schema instead
            // of migrating it, and createAllTables then recreates the tables.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                // IF EXISTS lets each DROP succeed even if its table is already gone, so a partly
                // built file can still be reset. The groups of four go in the same order as
                // clearAllTables.
                Lineup.executeStatements(db, "DROP TABLE IF EXISTS `cydador_types`", "DROP TABLE IF EXISTS `users`", "DROP TABLE IF EXISTS `notifications`", "DROP TABLE IF EXISTS `activities`");
                Lineup.executeStatements(db, "DROP TABLE IF EXISTS `message_parameters`", "DROP TABLE IF EXISTS `notification_personas`", "DROP TABLE IF EXISTS `create_cydador_progress`", "DROP TABLE IF EXISTS `padoqs`");
                Lineup.executeStatements(db, "DROP TABLE IF EXISTS `explore_padoqs`", "DROP TABLE IF EXISTS `explore_subgroups`", "DROP TABLE IF EXISTS `personas`", "DROP TABLE IF EXISTS `posts`");
                Lineup.executeStatements(db, "DROP TABLE IF EXISTS `homefeed`", "DROP TABLE IF EXISTS `cydador_posts_control`", "DROP TABLE IF EXISTS `payment_accounts`", "DROP TABLE IF EXISTS `currencies`");
                Lineup.executeStatements(db, "DROP TABLE IF EXISTS `payment_cards`", "DROP TABLE IF EXISTS `wallets`", "DROP TABLE IF EXISTS `bank_account`", "DROP TABLE IF EXISTS `payment_request`");
                Lineup.executeStatements(db, "DROP TABLE IF EXISTS `transactions`", "DROP TABLE IF EXISTS `chats`", "DROP TABLE IF EXISTS `chat_persona`", "DROP TABLE IF EXISTS `notification_prefs`");
                Lineup.executeStatements(db, "DROP TABLE IF EXISTS `notes`", "DROP TABLE IF EXISTS `menu`", "DROP TABLE IF EXISTS `post_tags`", "DROP TABLE IF EXISTS `client_settings_rich_tag`");
                db.execSQL("DROP TABLE IF EXISTS `post_recipient_roles`");
                db.execSQL("DROP TABLE IF EXISTS `configuration`");
                // mCallbacks is the inherited list of RoomDatabase.Callback objects. It can be
                // null, and then the whole loop is skipped.
                List<? extends RoomDatabase.Callback> list = LocalDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    // The size is read once, before the loop, and each entry is fetched again from
                    // the field by index. So the loop runs over the list as it stood when the size
                    // was read.
                    int _size = list.size();
                    // Each registered callback must be non-null
                    for (int _i = 0; _i < _size; _i++) {
                        // Objects.requireNonNull throws NullPointerException for a null entry. The
                        // tables are already dropped by then, so the exception surfaces after that
                        // work is done.
                        Objects.requireNonNull(LocalDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            // Runs once, after createAllTables built a new database. It performs the same null
            // check over the registered callbacks as dropAllTables, so a null entry shows up as a
            // NullPointerException during first creation.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> list = LocalDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int _size = list.size();
                    // Each registered callback must be non-null
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(LocalDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            // Runs each time a connection is opened, after the schema is in place. The order of
            // steps matters. The connection is recorded, foreign keys are enabled, and the
            // invalidation tracker is prepared. Only then are the registered callbacks invoked, so
            // they work against a fully configured connection.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is the inherited field through which RoomDatabase refers to the open
                // connection. It is set first, so the tracker setup and the callbacks below run
                // against the connection it names.
                LocalDatabase_Impl.this.mDatabase = db;
                // SQLite starts each new connection with foreign key enforcement off, so this has
                // to run on every open, not only at creation. Without it, no ON DELETE CASCADE
                // clause fires, and rows pointing at absent parents are accepted. An example is a
                // personas row whose cydador_id matches no padoqs row.
                db.execSQL("PRAGMA foreign_keys = ON");
                // Prepares the invalidation tracker on this connection before any callback runs.
                LocalDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> list = LocalDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int _size = list.size();
                    for (int _i = 0; _i < _size; _i++) {
                        // Each callback's onOpen receives the connection, in list order. A null
                        // entry throws NullPointerException here, because the element is called
                        // directly.
                        LocalDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            // Runs before the migration steps. DBUtil.dropFtsSyncTriggers removes the triggers
            // Room keeps for syncing FTS content. None of the tables created above is declared as
            // an FTS table.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Checks each of the 30 tables against its expected layout, one at a time. For each
            // table it builds the expected TableInfo, reads the live one with TableInfo.read and
            // compares them with equals. It returns a failed result at the first difference, so
            // the tables after a mismatch are not examined. RoomOpenHelper runs this after
            // migrations, so a migration that leaves out a column fails when the database opens,
            // not at a later query.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The map's initial capacity equals the table's column count, here 1. Each later
                // table does the same, for example 57 for padoqs and 77 for configuration. The
                // number only sizes the map; the entries put below define the columns.
                HashMap<String, TableInfo.Column> _columnsCydadorTypes = new HashMap<>(1);
                // Column arguments are name, declared type, NOT NULL flag, position in the primary
                // key, default value, and a trailing 1 passed to every column. Key positions count
                // from 1 in PRIMARY KEY order, and 0 means the column is not in the key. Here name
                // is the whole key of cydador_types, so it gets position 1, and true because the
                // DDL declares it NOT NULL.
                _columnsCydadorTypes.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
                // Empty sets are compared, not skipped. A foreign key or index added to
                // cydador_types on disk would make the comparison fail.
                HashSet<TableInfo.ForeignKey> _foreignKeysCydadorTypes = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesCydadorTypes = new HashSet<>(0);
                TableInfo _infoCydadorTypes = new TableInfo("cydador_types", _columnsCydadorTypes, _foreignKeysCydadorTypes, _indicesCydadorTypes);
                // TableInfo.read asks SQLite for the live table's columns, foreign keys and
                // indices. For a table that does not exist, it yields a description without
                // columns, which then fails the comparison.
                TableInfo _existingCydadorTypes = TableInfo.read(db, "cydador_types");
                // equals compares the table name, the column map, the foreign key set and the
                // index set. So a column whose type or nullability changed, a renamed index or a
                // dropped foreign key each count as a mismatch.
                if (!_infoCydadorTypes.equals(_existingCydadorTypes)) {
                    // The message joins the table name, the entity class it maps to, and the
                    // expected and found descriptions. That gives the full expected and actual
                    // layout of the first table that failed.
                    return new RoomOpenHelper.ValidationResult(false, "cydador_types(com.cydador.android.data.local.data.model.LocalCydadorType).\n Expected:\n" + _infoCydadorTypes + "\n Found:\n" + _existingCydadorTypes);
                }
                // 21 entries, matching the 21 columns of the users CREATE TABLE.
                HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<>(21);
                // email and phone hold key positions 1 and 2, following PRIMARY KEY(`email`,
                // `phone`). Declaring the key as (phone, email) would swap these numbers and fail
                // validation, even with identical columns.
                _columnsUsers.put("email", new TableInfo.Column("email", "TEXT", true, 1, null, 1));
                _columnsUsers.put("phone", new TableInfo.Column("phone", "TEXT", true, 2, null, 1));
                // gender is nullable with position 0, the pattern every optional column below
                // follows. Flipping NOT NULL on only one side, the DDL or this map, breaks the
                // match.
                _columnsUsers.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
                _columnsUsers.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 0, null, 1));
                _columnsUsers.put("family_name", new TableInfo.Column("family_name", "TEXT", false, 0, null, 1));
                _columnsUsers.put("given_name", new TableInfo.Column("given_name", "TEXT", false, 0, null, 1));
                // terms_accepted and dob are INTEGER NOT NULL, so the expected flag is true and no
                // users row can leave them out.
                _columnsUsers.put("terms_accepted", new TableInfo.Column("terms_accepted", "INTEGER", true, 0, null, 1));
                _columnsUsers.put("dob", new TableInfo.Column("dob", "INTEGER", true, 0, null, 1));
                _columnsUsers.put("interest_groups", new TableInfo.Column("interest_groups", "TEXT", false, 0, null, 1));
                _columnsUsers.put("locality", new TableInfo.Column("locality", "TEXT", false, 0, null, 1));
                _columnsUsers.put("avatar_uri", new TableInfo.Column("avatar_uri", "TEXT", false, 0, null, 1));
                _columnsUsers.put("cydador_order", new TableInfo.Column("cydador_order", "TEXT", true, 0, null, 1));
                _columnsUsers.put("compliance_level", new TableInfo.Column("compliance_level", "INTEGER", true, 0, null, 1));
                _columnsUsers.put("privileges", new TableInfo.Column("privileges", "TEXT", false, 0, null, 1));
                _columnsUsers.put("payer_id", new TableInfo.Column("payer_id", "TEXT", false, 0, null, 1));
                _columnsUsers.put("primary_app_menu_id", new TableInfo.Column("primary_app_menu_id", "TEXT", false, 0, null, 1));
                _columnsUsers.put("attributes_json", new TableInfo.Column("attributes_json", "TEXT", false, 0, null, 1));
                _columnsUsers.put("client_attributes_json", new TableInfo.Column("client_attributes_json", "TEXT", false, 0, null, 1));
                _columnsUsers.put("registration_timestamp", new TableInfo.Column("registration_timestamp", "INTEGER", false, 0, null, 1));
                // latitude and longitude use REAL and are nullable, as they are in
                // create_cydador_progress, padoqs and explore_padoqs.
                _columnsUsers.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
                _columnsUsers.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesUsers = new HashSet<>(1);
                // Index arguments are name, unique flag and the ordered column list. The index has
                // to exist under exactly this name, unique, over (email, phone), in addition to
                // the primary key.
                _indicesUsers.add(new TableInfo.Index("index_users_email_phone", true, Arrays.asList("email", "phone")));
                TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
                TableInfo _existingUsers = TableInfo.read(db, "users");
                if (!_infoUsers.equals(_existingUsers)) {
                    return new RoomOpenHelper.ValidationResult(false, "users(com.cydador.android.data.local.data.model.LocalUser).\n Expected:\n" + _infoUsers + "\n Found:\n" + _existingUsers);
                }
                // notifications has five columns and no foreign keys or indices of its own,
                // although message_parameters and notification_personas point at its id.
                HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<>(5);
                _columnsNotifications.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsNotifications.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                // at is INTEGER NOT NULL, required on every row like id, type and new. Only
                // modified may be null.
                _columnsNotifications.put("at", new TableInfo.Column("at", "INTEGER", true, 0, null, 1));
                _columnsNotifications.put("new", new TableInfo.Column("new", "INTEGER", true, 0, null, 1));
                _columnsNotifications.put("modified", new TableInfo.Column("modified", "INTEGER", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesNotifications = new HashSet<>(0);
                TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
                TableInfo _existingNotifications = TableInfo.read(db, "notifications");
                if (!_infoNotifications.equals(_existingNotifications)) {
                    return new RoomOpenHelper.ValidationResult(false, "notifications(com.cydador.android.data.local.data.model.notification.LocalNotification).\n Expected:\n" + _infoNotifications + "\n Found:\n" + _existingNotifications);
                }
                // Of the 14 activities columns, only id, type, at and post_type are required.
                // Every cydador, post and payment field may be null.
                HashMap<String, TableInfo.Column> _columnsActivities = new HashMap<>(14);
                _columnsActivities.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsActivities.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsActivities.put("at", new TableInfo.Column("at", "INTEGER", true, 0, null, 1));
                _columnsActivities.put("modified", new TableInfo.Column("modified", "INTEGER", false, 0, null, 1));
                _columnsActivities.put("member_name", new TableInfo.Column("member_name", "TEXT", false, 0, null, 1));
                _columnsActivities.put("cydador_id", new TableInfo.Column("cydador_id", "TEXT", false, 0, null, 1));
                _columnsActivities.put("cydador_name", new TableInfo.Column("cydador_name", "TEXT", false, 0, null, 1));
                _columnsActivities.put("post_id", new TableInfo.Column("post_id", "TEXT", false, 0, null, 1));
                _columnsActivities.put("post_uri", new TableInfo.Column("post_uri", "TEXT", false, 0, null, 1));
                _columnsActivities.put("post_type", new TableInfo.Column("post_type", "TEXT", true, 0, null, 1));
                _columnsActivities.put("amount", new TableInfo.Column("amount", "INTEGER", false, 0, null, 1));
                _columnsActivities.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsActivities.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, 1));
                _columnsActivities.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysActivities = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesActivities = new HashSet<>(0);
                TableInfo _infoActivities = new TableInfo("activities", _columnsActivities, _foreignKeysActivities, _indicesActivities);
                TableInfo _existingActivities = TableInfo.read(db, "activities");
                if (!_infoActivities.equals(_existingActivities)) {
                    return new RoomOpenHelper.ValidationResult(false, "activities(com.cydador.android.data.local.data.model.LocalActivity).\n Expected:\n" + _infoActivities + "\n Found:\n" + _existingActivities);
                }
                // message_parameters has 19 columns. notification_id is both key position 1 and
                // the foreign key column, so each notification maps to at most one parameter row.
                HashMap<String, TableInfo.Column> _columnsMessageParameters = new HashMap<>(19);
                _columnsMessageParameters.put("notification_id", new TableInfo.Column("notification_id", "TEXT", true, 1, null, 1));
                _columnsMessageParameters.put("cydador_id", new TableInfo.Column("cydador_id", "TEXT", false, 0, null, 1));
                _columnsMessageParameters.put("cydador_name", new TableInfo.Column("cydador_name", "TEXT", false, 0, null, 1));
                _columnsMessageParameters.put("post_id", new TableInfo.Column("post_id", "TEXT", false, 0, null, 1));
                _columnsMessageParameters.put("post_uri", new TableInfo.Column("post_uri", "TEXT", false, 0, null, 1));
                _columnsMessageParameters.put("parent_post_id", new TableInfo.Column("parent_post_id", "TEXT", false, 0, null, 1));
                _columnsMessageParameters.put("parent_post_uri", new TableInfo.Column("parent_post_uri", "TEXT", false, 0, null, 1));
                _columnsMessageParameters.put("actor_Id", new TableInfo.Column("actor_Id", "TEXT", false, 0, null, 1));
                // post_type is the only required column besides the key. The remaining columns,
                // from cydador_id to xid, are optional.
                _columnsMessageParameters.put("post_type", new TableInfo.Column("post_type", "TEXT", true, 0, null, 1));
                _columnsMessageParameters.put("amount", new TableInfo.Column("amount", "INTEGER", false, 0, null, 1));
                _columnsMessageParameters.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, 1));
                _columnsMessageParameters.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsMessageParameters.put("event_name", new TableInfo.Column("event_name", "TEXT", false, 0, null, 1));
                _columnsMessageParameters.put("poll_name", new TableInfo.Column("poll_name", "TEXT", false, 0, null, 1));
                _columnsMessageParameters.put("award_name", new TableInfo.Column("award_name", "TEXT", false, 0, null, 1));
                _columnsMessageParameters.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsMessageParameters.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
                _columnsMessageParameters.put("uri", new TableInfo.Column("uri", "TEXT", false, 0, null, 1));
                _columnsMessageParameters.put("xid", new TableInfo.Column("xid", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysMessageParameters = new HashSet<>(1);
                // ForeignKey arguments are parent table, ON DELETE action, ON UPDATE action, child
                // columns and parent columns, in that order, although the DDL writes ON UPDATE
                // first. This one says CASCADE on delete and NO ACTION on update, from
                // notification_id to notifications.id.
                _foreignKeysMessageParameters.add(new TableInfo.ForeignKey("notifications", "CASCADE", "NO ACTION", Arrays.asList("notification_id"), Arrays.asList("id")));
                // No index is expected, since notification_id is already the key.
                HashSet<TableInfo.Index> _indicesMessageParameters = new HashSet<>(0);
                TableInfo _infoMessageParameters = new TableInfo("message_parameters", _columnsMessageParameters, _foreignKeysMessageParameters, _indicesMessageParameters);
                TableInfo _existingMessageParameters = TableInfo.read(db, "message_parameters");
                if (!_infoMessageParameters.equals(_existingMessageParameters)) {
                    return new RoomOpenHelper.ValidationResult(false, "message_parameters(com.cydador.android.data.local.data.model.notification.LocalMessageParameters).\n Expected:\n" + _infoMessageParameters + "\n Found:\n" + _existingMessageParameters);
                }
                HashMap<String, TableInfo.Column> _columnsNotificationPersonas = new HashMap<>(3);
                // notification_id is required but not part of the key (position 0), so several
                // rows can share one notification.
                _columnsNotificationPersonas.put("notification_id", new TableInfo.Column("notification_id", "TEXT", true, 0, null, 1));
                _columnsNotificationPersonas.put("persona_name", new TableInfo.Column("persona_name", "TEXT", false, 0, null, 1));
                // id is key position 1 with notNull false, because the DDL declares INTEGER
                // PRIMARY KEY AUTOINCREMENT without NOT NULL. client_settings_rich_tag and
                // configuration do declare NOT NULL on their ids, so they are expected with true.
                _columnsNotificationPersonas.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysNotificationPersonas = new HashSet<>(1);
                _foreignKeysNotificationPersonas.add(new TableInfo.ForeignKey("notifications", "CASCADE", "NO ACTION", Arrays.asList("notification_id"), Arrays.asList("id")));
                HashSet<TableInfo.Index> _indicesNotificationPersonas = new HashSet<>(1);
                // The index is non-unique, so duplicate notification_id values are allowed, as the
                // many-rows-per-notification layout requires.
                _indicesNotificationPersonas.add(new TableInfo.Index("index_notification_personas_notification_id", false, Arrays.asList("notification_id")));
                TableInfo _infoNotificationPersonas = new TableInfo("notification_personas", _columnsNotificationPersonas, _foreignKeysNotificationPersonas, _indicesNotificationPersonas);
                TableInfo _existingNotificationPersonas = TableInfo.read(db, "notification_personas");
                if (!_infoNotificationPersonas.equals(_existingNotificationPersonas)) {
                    return new RoomOpenHelper.ValidationResult(false, "notification_personas(com.cydador.android.data.local.data.model.notification.LocalNotificationPersonas).\n Expected:\n" + _infoNotificationPersonas + "\n Found:\n" + _existingNotificationPersonas);
                }
                // create_cydador_progress has 19 columns, no foreign keys and no indices. Its
                // cydadorId is checked against no other table.
                HashMap<String, TableInfo.Column> _columnsCreateCydadorProgress = new HashMap<>(19);
                // id follows the same AUTOINCREMENT pattern as notification_personas: position 1,
                // notNull false.
                _columnsCreateCydadorProgress.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsCreateCydadorProgress.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsCreateCydadorProgress.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsCreateCydadorProgress.put("cydadorId", new TableInfo.Column("cydadorId", "TEXT", false, 0, null, 1));
                _columnsCreateCydadorProgress.put("pictureUri", new TableInfo.Column("pictureUri", "TEXT", false, 0, null, 1));
                _columnsCreateCydadorProgress.put("background_image_uri", new TableInfo.Column("background_image_uri", "TEXT", false, 0, null, 1));
                _columnsCreateCydadorProgress.put("stereotype", new TableInfo.Column("stereotype", "TEXT", false, 0, null, 1));
                _columnsCreateCydadorProgress.put("palette", new TableInfo.Column("palette", "TEXT", false, 0, null, 1));
                _columnsCreateCydadorProgress.put("interests", new TableInfo.Column("interests", "TEXT", false, 0, null, 1));
                // categories, subcategories, makeInfoPublic and required_info are the only
                // required columns in this table. Every other column, including cydadorId, may be
                // null.
                _columnsCreateCydadorProgress.put("categories", new TableInfo.Column("categories", "TEXT", true, 0, null, 1));
                _columnsCreateCydadorProgress.put("subcategories", new TableInfo.Column("subcategories", "TEXT", true, 0, null, 1));
                _columnsCreateCydadorProgress.put("minAge", new TableInfo.Column("minAge", "INTEGER", false, 0, null, 1));
                _columnsCreateCydadorProgress.put("visible", new TableInfo.Column("visible", "INTEGER", false, 0, null, 1));
                _columnsCreateCydadorProgress.put("privacyLevel", new TableInfo.Column("privacyLevel", "TEXT", false, 0, null, 1));
                _columnsCreateCydadorProgress.put("makeInfoPublic", new TableInfo.Column("makeInfoPublic", "INTEGER", true, 0, null, 1));
                _columnsCreateCydadorProgress.put("location_name", new TableInfo.Column("location_name", "TEXT", false, 0, null, 1));
                _columnsCreateCydadorProgress.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
                _columnsCreateCydadorProgress.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
                _columnsCreateCydadorProgress.put("required_info", new TableInfo.Column("required_info", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysCreateCydadorProgress = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesCreateCydadorProgress = new HashSet<>(0);
                TableInfo _infoCreateCydadorProgress = new TableInfo("create_cydador_progress", _columnsCreateCydadorProgress, _foreignKeysCreateCydadorProgress, _indicesCreateCydadorProgress);
                TableInfo _existingCreateCydadorProgress = TableInfo.read(db, "create_cydador_progress");
                if (!_infoCreateCydadorProgress.equals(_existingCreateCydadorProgress)) {
                    return new RoomOpenHelper.ValidationResult(false, "create_cydador_progress(com.cydador.android.data.local.data.model.LocalCreateCydadorProgress).\n Expected:\n" + _infoCreateCydadorProgress + "\n Found:\n" + _existingCreateCydadorProgress);
                }
                // padoqs has 57 columns, the widest table after configuration.
                HashMap<String, TableInfo.Column> _columnsPadoqs = new HashMap<>(57);
                // id is the sole key column. personas, cydador_posts_control, payment_request and
                // notes all reference it.
                _columnsPadoqs.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsPadoqs.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsPadoqs.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                _columnsPadoqs.put("palette", new TableInfo.Column("palette", "TEXT", true, 0, null, 1));
                _columnsPadoqs.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, 1));
                _columnsPadoqs.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsPadoqs.put("interests", new TableInfo.Column("interests", "TEXT", true, 0, null, 1));
                _columnsPadoqs.put("categories", new TableInfo.Column("categories", "TEXT", true, 0, null, 1));
                _columnsPadoqs.put("subcategories", new TableInfo.Column("subcategories", "TEXT", true, 0, null, 1));
                _columnsPadoqs.put("pending", new TableInfo.Column("pending", "INTEGER", true, 0, null, 1));
                _columnsPadoqs.put("location_name", new TableInfo.Column("location_name", "TEXT", false, 0, null, 1));
                _columnsPadoqs.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, 1));
                _columnsPadoqs.put("sponsored", new TableInfo.Column("sponsored", "INTEGER", true, 0, null, 1));
                _columnsPadoqs.put("member_count", new TableInfo.Column("member_count", "INTEGER", false, 0, null, 1));
                _columnsPadoqs.put("hasNewUpdates", new TableInfo.Column("hasNewUpdates", "INTEGER", true, 0, null, 1));
                _columnsPadoqs.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", false, 0, null, 1));
                _columnsPadoqs.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, null, 1));
                _columnsPadoqs.put("privacy_level", new TableInfo.Column("privacy_level", "TEXT", false, 0, null, 1));
                _columnsPadoqs.put("attachments", new TableInfo.Column("attachments", "INTEGER", false, 0, null, 1));
                _columnsPadoqs.put("external_links", new TableInfo.Column("external_links", "INTEGER", false, 0, null, 1));
                _columnsPadoqs.put("post_tags", new TableInfo.Column("post_tags", "INTEGER", false, 0, null, 1));
                _columnsPadoqs.put("payments", new TableInfo.Column("payments", "INTEGER", false, 0, null, 1));
                _columnsPadoqs.put("personas_public", new TableInfo.Column("personas_public", "INTEGER", false, 0, null, 1));
                _columnsPadoqs.put("image_limit", new TableInfo.Column("image_limit", "INTEGER", false, 0, null, 1));
                _columnsPadoqs.put("admin_image_limit", new TableInfo.Column("admin_image_limit", "INTEGER", false, 0, null, 1));
                _columnsPadoqs.put("attachment_limit", new TableInfo.Column("attachment_limit", "INTEGER", false, 0, null, 1));
                _columnsPadoqs.put("min_age", new TableInfo.Column("min_age", "INTEGER", false, 0, null, 1));
                // documents and required_info are TEXT NOT NULL, so every padoqs row must carry a
                // value for both.
                _columnsPadoqs.put("documents", new TableInfo.Column("documents", "TEXT", true, 0, null, 1));
                _columnsPadoqs.put("force_required_info_update", new TableInfo.Column("force_required_info_update", "INTEGER", false, 0, null, 1));
                _columnsPadoqs.put("required_info", new TableInfo.Column("required_info", "TEXT", true, 0, null, 1));
                _columnsPadoqs.put("max_recipients", new TableInfo.Column("max_recipients", "INTEGER", false, 0, null, 1));
                _columnsPadoqs.put("hide_member_lists", new TableInfo.Column("hide_member_lists", "INTEGER", false, 0, null, 1));
                _columnsPadoqs.put("qr_enabled", new TableInfo.Column("qr_enabled", "INTEGER", false, 0, null, 1));
                _columnsPadoqs.put("permitted_tags", new TableInfo.Column("permitted_tags", "TEXT", false, 0, null, 1));
                _columnsPadoqs.put("permitted_rich_tags", new TableInfo.Column("permitted_rich_tags", "TEXT", false, 0, null, 1));
                _columnsPadoqs.put("max_attachment_size", new TableInfo.Column("max_attachment_size", "INTEGER", false, 0, null, 1));
                _columnsPadoqs.put("max_video_attachment_size", new TableInfo.Column("max_video_attachment_size", "INTEGER", false, 0, null, 1));
                _columnsPadoqs.put("attributes_json", new TableInfo.Column("attributes_json", "TEXT", false, 0, null, 1));
                _columnsPadoqs.put("official", new TableInfo.Column("official", "INTEGER", true, 0, null, 1));
                _columnsPadoqs.put("booking_info", new TableInfo.Column("booking_info", "TEXT", false, 0, null, 1));
                _columnsPadoqs.put("permitted_post_types", new TableInfo.Column("permitted_post_types", "TEXT", true, 0, null, 1));
                _columnsPadoqs.put("payment_provider_config", new TableInfo.Column("payment_provider_config", "TEXT", false, 0, null, 1));
                _columnsPadoqs.put("permitted_privileges", new TableInfo.Column("permitted_privileges", "TEXT", false, 0, null, 1));
                _columnsPadoqs.put("display_options", new TableInfo.Column("display_options", "TEXT", false, 0, null, 1));
                _columnsPadoqs.put("auto_alias", new TableInfo.Column("auto_alias", "INTEGER", false, 0, null, 1));
                _columnsPadoqs.put("allow_guests", new TableInfo.Column("allow_guests", "INTEGER", true, 0, null, 1));
                _columnsPadoqs.put("promo_image_url", new TableInfo.Column("promo_image_url", "TEXT", false, 0, null, 1));
                _columnsPadoqs.put("client_attributes_json", new TableInfo.Column("client_attributes_json", "TEXT", false, 0, null, 1));
                _columnsPadoqs.put("is_verified", new TableInfo.Column("is_verified", "INTEGER", true, 0, null, 1));
                _columnsPadoqs.put("badges", new TableInfo.Column("badges", "TEXT", true, 0, null, 1));
                _columnsPadoqs.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
                _columnsPadoqs.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
                // Of the five menu_* columns, only menu_disabled is required. Label, width, height
                // and tiles may all be null.
                _columnsPadoqs.put("menu_label", new TableInfo.Column("menu_label", "TEXT", false, 0, null, 1));
                _columnsPadoqs.put("menu_width", new TableInfo.Column("menu_width", "INTEGER", false, 0, null, 1));
                _columnsPadoqs.put("menu_height", new TableInfo.Column("menu_height", "INTEGER", false, 0, null, 1));
                _columnsPadoqs.put("menu_disabled", new TableInfo.Column("menu_disabled", "INTEGER", true, 0, null, 1));
                _columnsPadoqs.put("menu_tiles", new TableInfo.Column("menu_tiles", "TEXT", false, 0, null, 1));
                // padoqs declares no foreign keys or indices of its own, but as a parent it
                // matters. With foreign keys on, deleting one padoqs row cascades to its personas,
                // cydador_posts_control, payment_request and notes rows, and through personas on
                // to chat_persona and notification_prefs.
                HashSet<TableInfo.ForeignKey> _foreignKeysPadoqs = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesPadoqs = new HashSet<>(0);
                TableInfo _infoPadoqs = new TableInfo("padoqs", _columnsPadoqs, _foreignKeysPadoqs, _indicesPadoqs);
                TableInfo _existingPadoqs = TableInfo.read(db, "padoqs");
                if (!_infoPadoqs.equals(_existingPadoqs)) {
                    return new RoomOpenHelper.ValidationResult(false, "padoqs(com.cydador.android.data.local.data.model.cydador.LocalCydador).\n Expected:\n" + _infoPadoqs + "\n Found:\n" + _existingPadoqs);
                }
                // explore_padoqs has 17 columns, all named as in padoqs, and no foreign keys. It
                // is a separate table, so its rows are not linked to padoqs rows.
                HashMap<String, TableInfo.Column> _columnsExplorePadoqs = new HashMap<>(17);
                _columnsExplorePadoqs.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsExplorePadoqs.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, 1));
                _columnsExplorePadoqs.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsExplorePadoqs.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                _columnsExplorePadoqs.put("palette", new TableInfo.Column("palette", "TEXT", true, 0, null, 1));
                _columnsExplorePadoqs.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsExplorePadoqs.put("interests", new TableInfo.Column("interests", "TEXT", true, 0, null, 1));
                _columnsExplorePadoqs.put("location_name", new TableInfo.Column("location_name", "TEXT", false, 0, null, 1));
                _columnsExplorePadoqs.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, 1));
                _columnsExplorePadoqs.put("sponsored", new TableInfo.Column("sponsored", "INTEGER", true, 0, null, 1));
                _columnsExplorePadoqs.put("pending", new TableInfo.Column("pending", "INTEGER", true, 0, null, 1));
                _columnsExplorePadoqs.put("member_count", new TableInfo.Column("member_count", "INTEGER", false, 0, null, 1));
                _columnsExplorePadoqs.put("is_verified", new TableInfo.Column("is_verified", "INTEGER", true, 0, null, 1));
                _columnsExplorePadoqs.put("categories", new TableInfo.Column("categories", "TEXT", true, 0, null, 1));
                _columnsExplorePadoqs.put("subcategories", new TableInfo.Column("subcategories", "TEXT", true, 0, null, 1));
                _columnsExplorePadoqs.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
                _columnsExplorePadoqs.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysExplorePadoqs = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesExplorePadoqs = new HashSet<>(0);
                TableInfo _infoExplorePadoqs = new TableInfo("explore_padoqs", _columnsExplorePadoqs, _foreignKeysExplorePadoqs, _indicesExplorePadoqs);
                TableInfo _existingExplorePadoqs = TableInfo.read(db, "explore_padoqs");
                if (!_infoExplorePadoqs.equals(_existingExplorePadoqs)) {
                    return new RoomOpenHelper.ValidationResult(false, "explore_padoqs(com.cydador.android.data.local.data.model.LocalExploreCydador).\n Expected:\n" + _infoExplorePadoqs + "\n Found:\n" + _existingExplorePadoqs);
                }
                HashMap<String, TableInfo.Column> _columnsExploreSubgroups = new HashMap<>(3);
                _columnsExploreSubgroups.put("explore_group", new TableInfo.Column("explore_group", "TEXT", true, 0, null, 1));
                // cydador_grouping is position 1 and explore_cydador position 2, while explore_group
                // is 0. The key order follows PRIMARY KEY(`cydador_grouping`, `explore_cydador`), not
                // the column order.
                _columnsExploreSubgroups.put("cydador_grouping", new TableInfo.Column("cydador_grouping", "TEXT", true, 1, null, 1));
                _columnsExploreSubgroups.put("explore_cydador", new TableInfo.Column("explore_cydador", "TEXT", true, 2, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysExploreSubgroups = new HashSet<>(1);
                // Deleting an explore_padoqs row removes every explore_subgroups row whose
                // explore_cydador equals that row's id.
                _foreignKeysExploreSubgroups.add(new TableInfo.ForeignKey("explore_padoqs", "CASCADE", "NO ACTION", Arrays.asList("explore_cydador"), Arrays.asList("id")));
                HashSet<TableInfo.Index> _indicesExploreSubgroups = new HashSet<>(2);
                // Both indices are non-unique. The explore_cydador index serves the cascade from
                // explore_padoqs, because explore_cydador is the second key column and the key
                // cannot be used to look it up alone.
                _indicesExploreSubgroups.add(new TableInfo.Index("index_explore_subgroups_explore_cydador", false, Arrays.asList("explore_cydador")));
                _indicesExploreSubgroups.add(new TableInfo.Index("index_explore_subgroups_cydador_grouping", false, Arrays.asList("cydador_grouping")));
                TableInfo _infoExploreSubgroups = new TableInfo("explore_subgroups", _columnsExploreSubgroups, _foreignKeysExploreSubgroups, _indicesExploreSubgroups);
                TableInfo _existingExploreSubgroups = TableInfo.read(db, "explore_subgroups");
                if (!_infoExploreSubgroups.equals(_existingExploreSubgroups)) {
                    return new RoomOpenHelper.ValidationResult(false, "explore_subgroups(com.cydador.android.data.local.data.model.LocalExploreSubGroup).\n Expected:\n" + _infoExploreSubgroups + "\n Found:\n" + _existingExploreSubgroups);
                }
                // personas has 15 columns, keyed on id, with a required cydador_id linked to
                // padoqs.
                HashMap<String, TableInfo.Column> _columnsPersonas = new HashMap<>(15);
                _columnsPersonas.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsPersonas.put("cydador_id", new TableInfo.Column("cydador_id", "TEXT", true, 0, null, 1));
                _columnsPersonas.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsPersonas.put("display_name", new TableInfo.Column("display_name", "TEXT", false, 0, null, 1));
                _columnsPersonas.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, 1));
                _columnsPersonas.put("hidden", new TableInfo.Column("hidden", "INTEGER", true, 0, null, 1));
                _columnsPersonas.put("blocked", new TableInfo.Column("blocked", "INTEGER", true, 0, null, 1));
                _columnsPersonas.put("details_last_updated", new TableInfo.Column("details_last_updated", "INTEGER", false, 0, null, 1));
                _columnsPersonas.put("required_info", new TableInfo.Column("required_info", "TEXT", false, 0, null, 1));
                _columnsPersonas.put("roles", new TableInfo.Column("roles", "TEXT", true, 0, null, 1));
                _columnsPersonas.put("permitted_post_types", new TableInfo.Column("permitted_post_types", "TEXT", true, 0, null, 1));
                // is_current_user is a required flag on every persona row. hidden, blocked and
                // profile_public are required flags too.
                _columnsPersonas.put("is_current_user", new TableInfo.Column("is_current_user", "INTEGER", true, 0, null, 1));
                _columnsPersonas.put("modified", new TableInfo.Column("modified", "INTEGER", false, 0, null, 1));
                _columnsPersonas.put("profile_public", new TableInfo.Column("profile_public", "INTEGER", true, 0, null, 1));
                _columnsPersonas.put("badge_uris", new TableInfo.Column("badge_uris", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysPersonas = new HashSet<>(1);
                // Deleting the padoqs row named by cydador_id deletes the persona, which in turn
                // cascades to chat_persona and notification_prefs.
                _foreignKeysPersonas.add(new TableInfo.ForeignKey("padoqs", "CASCADE", "NO ACTION", Arrays.asList("cydador_id"), Arrays.asList("id")));
                HashSet<TableInfo.Index> _indicesPersonas = new HashSet<>(1);
                // A non-unique index on cydador_id, matching the CREATE INDEX in createAllTables.
                // Many personas can belong to one padoqs row.
                _indicesPersonas.add(new TableInfo.Index("index_personas_cydador_id", false, Arrays.asList("cydador_id")));
                TableInfo _infoPersonas = new TableInfo("personas", _columnsPersonas, _foreignKeysPersonas, _indicesPersonas);
                TableInfo _existingPersonas = TableInfo.read(db, "personas");
                if (!_infoPersonas.equals(_existingPersonas)) {
                    return new RoomOpenHelper.ValidationResult(false, "personas(com.cydador.android.data.local.data.model.persona.LocalPersona).\n Expected:\n" + _infoPersonas + "\n Found:\n" + _existingPersonas);
                }
                // posts has 50 columns, no foreign keys and one unique index on its key column.
                HashMap<String, TableInfo.Column> _columnsPosts = new HashMap<>(50);
                _columnsPosts.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsPosts.put("cydador_id", new TableInfo.Column("cydador_id", "TEXT", true, 0, null, 1));
                _columnsPosts.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsPosts.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
                _columnsPosts.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsPosts.put("posted", new TableInfo.Column("posted", "INTEGER", true, 0, null, 1));
                _columnsPosts.put("effective_date", new TableInfo.Column("effective_date", "INTEGER", true, 0, null, 1));
                _columnsPosts.put("modified_date", new TableInfo.Column("modified_date", "INTEGER", true, 0, null, 1));
                _columnsPosts.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, 1));
                _columnsPosts.put("author_id", new TableInfo.Column("author_id", "TEXT", false, 0, null, 1));
                _columnsPosts.put("author_display_name", new TableInfo.Column("author_display_name", "TEXT", false, 0, null, 1));
                _columnsPosts.put("author_avatar_uri", new TableInfo.Column("author_avatar_uri", "TEXT", false, 0, null, 1));
                _columnsPosts.put("recipients", new TableInfo.Column("recipients", "TEXT", false, 0, null, 1));
                _columnsPosts.put("editable", new TableInfo.Column("editable", "INTEGER", true, 0, null, 1));
                _columnsPosts.put("deletable", new TableInfo.Column("deletable", "INTEGER", true, 0, null, 1));
                _columnsPosts.put("can_like", new TableInfo.Column("can_like", "INTEGER", true, 0, null, 1));
                _columnsPosts.put("can_dislike", new TableInfo.Column("can_dislike", "INTEGER", true, 0, null, 1));
                _columnsPosts.put("can_comment", new TableInfo.Column("can_comment", "INTEGER", true, 0, null, 1));
                _columnsPosts.put("like_count", new TableInfo.Column("like_count", "INTEGER", true, 0, null, 1));
                _columnsPosts.put("dislike_count", new TableInfo.Column("dislike_count", "INTEGER", true, 0, null, 1));
                _columnsPosts.put("comment_count", new TableInfo.Column("comment_count", "INTEGER", true, 0, null, 1));
                // isNew, isContributor and isAdmin keep their camel-case names; the spelling here
                // follows the DDL.
                _columnsPosts.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, 1));
                _columnsPosts.put("isContributor", new TableInfo.Column("isContributor", "INTEGER", true, 0, null, 1));
                _columnsPosts.put("isAdmin", new TableInfo.Column("isAdmin", "INTEGER", true, 0, null, 1));
                _columnsPosts.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
                // links, mentions, replyLocation, attachments and reaction are TEXT NOT NULL, so
                // every post stores a value for each of them.
                _columnsPosts.put("links", new TableInfo.Column("links", "TEXT", true, 0, null, 1));
                _columnsPosts.put("mentions", new TableInfo.Column("mentions", "TEXT", true, 0, null, 1));
                _columnsPosts.put("replyLocation", new TableInfo.Column("replyLocation", "TEXT", true, 0, null, 1));
                _columnsPosts.put("attachments", new TableInfo.Column("attachments", "TEXT", true, 0, null, 1));
                _columnsPosts.put("reaction", new TableInfo.Column("reaction", "TEXT", true, 0, null, 1));
                _columnsPosts.put("action_type", new TableInfo.Column("action_type", "TEXT", false, 0, null, 1));
                _columnsPosts.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
                _columnsPosts.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, 1));
                _columnsPosts.put("structuredContent", new TableInfo.Column("structuredContent", "TEXT", false, 0, null, 1));
                _columnsPosts.put("action_replies", new TableInfo.Column("action_replies", "TEXT", true, 0, null, 1));
                _columnsPosts.put("score", new TableInfo.Column("score", "INTEGER", false, 0, null, 1));
                _columnsPosts.put("isPinned", new TableInfo.Column("isPinned", "INTEGER", true, 0, null, 1));
                _columnsPosts.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, 1));
                _columnsPosts.put("status_message_key", new TableInfo.Column("status_message_key", "TEXT", false, 0, null, 1));
                _columnsPosts.put("share_uris", new TableInfo.Column("share_uris", "TEXT", true, 0, null, 1));
                _columnsPosts.put("partner_details", new TableInfo.Column("partner_details", "TEXT", false, 0, null, 1));
                _columnsPosts.put("display_options", new TableInfo.Column("display_options", "TEXT", false, 0, null, 1));
                _columnsPosts.put("metadata_json", new TableInfo.Column("metadata_json", "TEXT", false, 0, null, 1));
                _columnsPosts.put("formatted_text", new TableInfo.Column("formatted_text", "TEXT", false, 0, null, 1));
                _columnsPosts.put("navigation_action", new TableInfo.Column("navigation_action", "TEXT", false, 0, null, 1));
                _columnsPosts.put("meta_price", new TableInfo.Column("meta_price", "INTEGER", false, 0, null, 1));
                _columnsPosts.put("meta_create_millis", new TableInfo.Column("meta_create_millis", "INTEGER", false, 0, null, 1));
                _columnsPosts.put("external_id", new TableInfo.Column("external_id", "TEXT", false, 0, null, 1));
                _columnsPosts.put("sub_type", new TableInfo.Column("sub_type", "TEXT", false, 0, null, 1));
                // show_in_feed is required, like the other boolean-style INTEGER columns of posts.
                _columnsPosts.put("show_in_feed", new TableInfo.Column("show_in_feed", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysPosts = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesPosts = new HashSet<>(1);
                // The unique index index_posts_id over id is expected in addition to the primary
                // key, just as the DDL creates it. notes and menu follow the same pattern with
                // their own indices.
                _indicesPosts.add(new TableInfo.Index("index_posts_id", true, Arrays.asList("id")));
                TableInfo _infoPosts = new TableInfo("posts", _columnsPosts, _foreignKeysPosts, _indicesPosts);
                TableInfo _existingPosts = TableInfo.read(db, "posts");
                if (!_infoPosts.equals(_existingPosts)) {
                    return new RoomOpenHelper.ValidationResult(false, "posts(com.cydador.android.data.local.data.model.post.LocalPost).\n Expected:\n" + _infoPosts + "\n Found:\n" + _existingPosts);
                }
                // homefeed has two columns, both part of the key.
                HashMap<String, TableInfo.Column> _columnsHomefeed = new HashMap<>(2);
                // feed_type is key position 1 and post is position 2, matching PRIMARY
                // KEY(`feed_type`, `post`).
                _columnsHomefeed.put("feed_type", new TableInfo.Column("feed_type", "TEXT", true, 1, null, 1));
                _columnsHomefeed.put("post", new TableInfo.Column("post", "TEXT", true, 2, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysHomefeed = new HashSet<>(1);
                // The child column is named post, not post_id, and it points at posts.id.
                _foreignKeysHomefeed.add(new TableInfo.ForeignKey("posts", "CASCADE", "NO ACTION", Arrays.asList("post"), Arrays.asList("id")));
                HashSet<TableInfo.Index> _indicesHomefeed = new HashSet<>(1);
                // The separate index on post serves the cascade from posts. post is the second key
                // column, so the key cannot look it up on its own.
                _indicesHomefeed.add(new TableInfo.Index("index_homefeed_post", false, Arrays.asList("post")));
                TableInfo _infoHomefeed = new TableInfo("homefeed", _columnsHomefeed, _foreignKeysHomefeed, _indicesHomefeed);
                TableInfo _existingHomefeed = TableInfo.read(db, "homefeed");
                if (!_infoHomefeed.equals(_existingHomefeed)) {
                    return new RoomOpenHelper.ValidationResult(false, "homefeed(com.cydador.android.data.local.data.model.post.LocalHomefeed).\n Expected:\n" + _infoHomefeed + "\n Found:\n" + _existingHomefeed);
                }
                // cydador_posts_control has 8 columns, keyed on an autoincrement id.
                HashMap<String, TableInfo.Column> _columnsCydadorPostsControl = new HashMap<>(8);
                // id is expected nullable at position 1, like the other AUTOINCREMENT ids declared
                // without NOT NULL.
                _columnsCydadorPostsControl.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsCydadorPostsControl.put("cydador_name", new TableInfo.Column("cydador_name", "TEXT", true, 0, null, 1));
                // last_success is a required INTEGER. tag_filter, role, type, subtype and status
                // may be null.
                _columnsCydadorPostsControl.put("last_success", new TableInfo.Column("last_success", "INTEGER", true, 0, null, 1));
                _columnsCydadorPostsControl.put("tag_filter", new TableInfo.Column("tag_filter", "TEXT", false, 0, null, 1));
                _columnsCydadorPostsControl.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, 1));
                _columnsCydadorPostsControl.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                _columnsCydadorPostsControl.put("subtype", new TableInfo.Column("subtype", "TEXT", false, 0, null, 1));
                _columnsCydadorPostsControl.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysCydadorPostsControl = new HashSet<>(1);
                // cydador_name references padoqs.id. It must hold cydador ids, or inserts fail while
                // foreign keys are enforced.
                _foreignKeysCydadorPostsControl.add(new TableInfo.ForeignKey("padoqs", "CASCADE", "NO ACTION", Arrays.asList("cydador_name"), Arrays.asList("id")));
                HashSet<TableInfo.Index> _indicesCydadorPostsControl = new HashSet<>(1);
                // The index is non-unique, so several control rows may exist for one padoqs row,
                // and the cascade finds them through this index.
                _indicesCydadorPostsControl.add(new TableInfo.Index("index_cydador_posts_control_cydador_name", false, Arrays.asList("cydador_name")));
                TableInfo _infoCydadorPostsControl = new TableInfo("cydador_posts_control", _columnsCydadorPostsControl, _foreignKeysCydadorPostsControl, _indicesCydadorPostsControl);
                TableInfo _existingCydadorPostsControl = TableInfo.read(db, "cydador_posts_control");
                if (!_infoCydadorPostsControl.equals(_existingCydadorPostsControl)) {
                    return new RoomOpenHelper.ValidationResult(false, "cydador_posts_control(com.cydador.android.data.local.data.model.LocalCydadorPostsControl).\n Expected:\n" + _infoCydadorPostsControl + "\n Found:\n" + _existingCydadorPostsControl);
                }
                // payment_accounts has 5 columns and no foreign keys. It is the parent of
                // currencies.
                HashMap<String, TableInfo.Column> _columnsPaymentAccounts = new HashMap<>(5);
                _columnsPaymentAccounts.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsPaymentAccounts.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, 1));
                _columnsPaymentAccounts.put("provider", new TableInfo.Column("provider", "TEXT", true, 0, null, 1));
                // kyc is required text; kycMessage is optional.
                _columnsPaymentAccounts.put("kyc", new TableInfo.Column("kyc", "TEXT", true, 0, null, 1));
                _columnsPaymentAccounts.put("kycMessage", new TableInfo.Column("kycMessage", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysPaymentAccounts = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesPaymentAccounts = new HashSet<>(0);
                TableInfo _infoPaymentAccounts = new TableInfo("payment_accounts", _columnsPaymentAccounts, _foreignKeysPaymentAccounts, _indicesPaymentAccounts);
                TableInfo _existingPaymentAccounts = TableInfo.read(db, "payment_accounts");
                if (!_infoPaymentAccounts.equals(_existingPaymentAccounts)) {
                    return new RoomOpenHelper.ValidationResult(false, "payment_accounts(com.cydador.android.data.local.data.model.payments.LocalPaymentAccount).\n Expected:\n" + _infoPaymentAccounts + "\n Found:\n" + _existingPaymentAccounts);
                }
                // currencies has 5 columns, an autoincrement key and a required account_id.
                HashMap<String, TableInfo.Column> _columnsCurrencies = new HashMap<>(5);
                _columnsCurrencies.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsCurrencies.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, 1));
                // exponent is declared TEXT, not INTEGER, so TEXT is expected here. Changing its
                // storage type means changing both the DDL and this line.
                _columnsCurrencies.put("exponent", new TableInfo.Column("exponent", "TEXT", true, 0, null, 1));
                _columnsCurrencies.put("symbol", new TableInfo.Column("symbol", "TEXT", true, 0, null, 1));
                _columnsCurrencies.put("account_id", new TableInfo.Column("account_id", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysCurrencies = new HashSet<>(1);
                // The cascade runs from account_id to payment_accounts.id. Among the payment
                // tables, the only other foreign key is payment_request's key to padoqs.
                _foreignKeysCurrencies.add(new TableInfo.ForeignKey("payment_accounts", "CASCADE", "NO ACTION", Arrays.asList("account_id"), Arrays.asList("id")));
                HashSet<TableInfo.Index> _indicesCurrencies = new HashSet<>(1);
                // The index is non-unique, so one account can own several currency rows.
                _indicesCurrencies.add(new TableInfo.Index("index_currencies_account_id", false, Arrays.asList("account_id")));
                TableInfo _infoCurrencies = new TableInfo("currencies", _columnsCurrencies, _foreignKeysCurrencies, _indicesCurrencies);
                TableInfo _existingCurrencies = TableInfo.read(db, "currencies");
                if (!_infoCurrencies.equals(_existingCurrencies)) {
                    return new RoomOpenHelper.ValidationResult(false, "currencies(com.cydador.android.data.local.data.model.payments.LocalCurrency).\n Expected:\n" + _infoCurrencies + "\n Found:\n" + _existingCurrencies);
                }
                // payment_cards has three required columns and a text key, with no links to other
                // tables.
                HashMap<String, TableInfo.Column> _columnsPaymentCards = new HashMap<>(3);
                _columnsPaymentCards.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsPaymentCards.put("alias", new TableInfo.Column("alias", "TEXT", true, 0, null, 1));
                _columnsPaymentCards.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysPaymentCards = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesPaymentCards = new HashSet<>(0);
                TableInfo _infoPaymentCards = new TableInfo("payment_cards", _columnsPaymentCards, _foreignKeysPaymentCards, _indicesPaymentCards);
                TableInfo _existingPaymentCards = TableInfo.read(db, "payment_cards");
                if (!_infoPaymentCards.equals(_existingPaymentCards)) {
                    return new RoomOpenHelper.ValidationResult(false, "payment_cards(com.cydador.android.data.local.data.model.payments.LocalPaymentCard).\n Expected:\n" + _infoPaymentCards + "\n Found:\n" + _existingPaymentCards);
                }
                // wallets has seven columns, all required. balance is an INTEGER.
                HashMap<String, TableInfo.Column> _columnsWallets = new HashMap<>(7);
                _columnsWallets.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsWallets.put("provider", new TableInfo.Column("provider", "TEXT", true, 0, null, 1));
                _columnsWallets.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                _columnsWallets.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, 1));
                _columnsWallets.put("currency_symbol", new TableInfo.Column("currency_symbol", "TEXT", true, 0, null, 1));
                _columnsWallets.put("balance", new TableInfo.Column("balance", "INTEGER", true, 0, null, 1));
                _columnsWallets.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysWallets = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesWallets = new HashSet<>(0);
                TableInfo _infoWallets = new TableInfo("wallets", _columnsWallets, _foreignKeysWallets, _indicesWallets);
                TableInfo _existingWallets = TableInfo.read(db, "wallets");
                if (!_infoWallets.equals(_existingWallets)) {
                    return new RoomOpenHelper.ValidationResult(false, "wallets(com.cydador.android.data.local.data.model.payments.LocalWallet).\n Expected:\n" + _infoWallets + "\n Found:\n" + _existingWallets);
                }
                // bank_account has three required columns and a text key, with no links to other
                // tables.
                HashMap<String, TableInfo.Column> _columnsBankAccount = new HashMap<>(3);
                _columnsBankAccount.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsBankAccount.put("account_name", new TableInfo.Column("account_name", "TEXT", true, 0, null, 1));
                _columnsBankAccount.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysBankAccount = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesBankAccount = new HashSet<>(0);
                TableInfo _infoBankAccount = new TableInfo("bank_account", _columnsBankAccount, _foreignKeysBankAccount, _indicesBankAccount);
                TableInfo _existingBankAccount = TableInfo.read(db, "bank_account");
                if (!_infoBankAccount.equals(_existingBankAccount)) {
                    return new RoomOpenHelper.ValidationResult(false, "bank_account(com.cydador.android.data.local.data.model.payments.LocalBankAccount).\n Expected:\n" + _infoBankAccount + "\n Found:\n" + _existingBankAccount);
                }
                // payment_request has five columns, all required, keyed on post_id.
                HashMap<String, TableInfo.Column> _columnsPaymentRequest = new HashMap<>(5);
                // post_id is the key but has no foreign key to posts. Only the padoqs key below
                // ties these rows to another table.
                _columnsPaymentRequest.put("post_id", new TableInfo.Column("post_id", "TEXT", true, 1, null, 1));
                _columnsPaymentRequest.put("cydador_id", new TableInfo.Column("cydador_id", "TEXT", true, 0, null, 1));
                _columnsPaymentRequest.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, 1));
                _columnsPaymentRequest.put("currency_symbol", new TableInfo.Column("currency_symbol", "TEXT", true, 0, null, 1));
                _columnsPaymentRequest.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysPaymentRequest = new HashSet<>(1);
                _foreignKeysPaymentRequest.add(new TableInfo.ForeignKey("padoqs", "CASCADE", "NO ACTION", Arrays.asList("cydador_id"), Arrays.asList("id")));
                HashSet<TableInfo.Index> _indicesPaymentRequest = new HashSet<>(1);
                // A non-unique index on cydador_id that serves the cascade from padoqs.
                _indicesPaymentRequest.add(new TableInfo.Index("index_payment_request_cydador_id", false, Arrays.asList("cydador_id")));
                TableInfo _infoPaymentRequest = new TableInfo("payment_request", _columnsPaymentRequest, _foreignKeysPaymentRequest, _indicesPaymentRequest);
                TableInfo _existingPaymentRequest = TableInfo.read(db, "payment_request");
                if (!_infoPaymentRequest.equals(_existingPaymentRequest)) {
                    return new RoomOpenHelper.ValidationResult(false, "payment_request(com.cydador.android.data.local.data.model.payments.LocalPaymentRequest).\n Expected:\n" + _infoPaymentRequest + "\n Found:\n" + _existingPaymentRequest);
                }
                // transactions has 22 columns and no foreign keys or indices.
                HashMap<String, TableInfo.Column> _columnsTransactions = new HashMap<>(22);
                _columnsTransactions.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                // debit_entity_id is required, but credit_entity_id below is nullable, so a row
                // can have a debit side without a credit side.
                _columnsTransactions.put("debit_entity_id", new TableInfo.Column("debit_entity_id", "TEXT", true, 0, null, 1));
                _columnsTransactions.put("debit_cydador_id", new TableInfo.Column("debit_cydador_id", "TEXT", false, 0, null, 1));
                _columnsTransactions.put("debit_cydador_name", new TableInfo.Column("debit_cydador_name", "TEXT", false, 0, null, 1));
                _columnsTransactions.put("debit_persona_id", new TableInfo.Column("debit_persona_id", "TEXT", false, 0, null, 1));
                _columnsTransactions.put("debit_persona_alias", new TableInfo.Column("debit_persona_alias", "TEXT", false, 0, null, 1));
                _columnsTransactions.put("credit_entity_id", new TableInfo.Column("credit_entity_id", "TEXT", false, 0, null, 1));
                _columnsTransactions.put("credit_cydador_id", new TableInfo.Column("credit_cydador_id", "TEXT", false, 0, null, 1));
                _columnsTransactions.put("credit_cydador_name", new TableInfo.Column("credit_cydador_name", "TEXT", false, 0, null, 1));
                _columnsTransactions.put("credit_persona_id", new TableInfo.Column("credit_persona_id", "TEXT", false, 0, null, 1));
                _columnsTransactions.put("credit_persona_alias", new TableInfo.Column("credit_persona_alias", "TEXT", false, 0, null, 1));
                _columnsTransactions.put("created_timestamp", new TableInfo.Column("created_timestamp", "INTEGER", true, 0, null, 1));
                _columnsTransactions.put("modified_timestamp", new TableInfo.Column("modified_timestamp", "INTEGER", true, 0, null, 1));
                _columnsTransactions.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, 1));
                _columnsTransactions.put("currency_symbol", new TableInfo.Column("currency_symbol", "TEXT", true, 0, null, 1));
                // amount is a required INTEGER, together with the required currency and
                // currency_symbol.
                _columnsTransactions.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, 1));
                _columnsTransactions.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsTransactions.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                _columnsTransactions.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                _columnsTransactions.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
                _columnsTransactions.put("modified", new TableInfo.Column("modified", "INTEGER", false, 0, null, 1));
                _columnsTransactions.put("reference", new TableInfo.Column("reference", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysTransactions = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesTransactions = new HashSet<>(0);
                TableInfo _infoTransactions = new TableInfo("transactions", _columnsTransactions, _foreignKeysTransactions, _indicesTransactions);
                TableInfo _existingTransactions = TableInfo.read(db, "transactions");
                if (!_infoTransactions.equals(_existingTransactions)) {
                    return new RoomOpenHelper.ValidationResult(false, "transactions(com.cydador.android.data.local.data.model.LocalTransaction).\n Expected:\n" + _infoTransactions + "\n Found:\n" + _existingTransactions);
                }
                // chats has 14 columns, keyed on id, with no foreign keys of its own, although
                // chat_persona points at it.
                HashMap<String, TableInfo.Column> _columnsChats = new HashMap<>(14);
                _columnsChats.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsChats.put("current_persona_id", new TableInfo.Column("current_persona_id", "TEXT", true, 0, null, 1));
                _columnsChats.put("cydador_id", new TableInfo.Column("cydador_id", "TEXT", true, 0, null, 1));
                _columnsChats.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsChats.put("inactive", new TableInfo.Column("inactive", "INTEGER", true, 0, null, 1));
                // The nine last_message_* columns are all nullable, so a chat with no message yet
                // fits the same row layout.
                _columnsChats.put("last_message_chat_id", new TableInfo.Column("last_message_chat_id", "TEXT", false, 0, null, 1));
                _columnsChats.put("last_message_message_id", new TableInfo.Column("last_message_message_id", "TEXT", false, 0, null, 1));
                _columnsChats.put("last_message_sender", new TableInfo.Column("last_message_sender", "TEXT", false, 0, null, 1));
                _columnsChats.put("last_message_text", new TableInfo.Column("last_message_text", "TEXT", false, 0, null, 1));
                _columnsChats.put("last_message_image", new TableInfo.Column("last_message_image", "TEXT", false, 0, null, 1));
                _columnsChats.put("last_message_timestamp", new TableInfo.Column("last_message_timestamp", "INTEGER", false, 0, null, 1));
                _columnsChats.put("last_message_hidden", new TableInfo.Column("last_message_hidden", "TEXT", false, 0, null, 1));
                _columnsChats.put("last_message_status", new TableInfo.Column("last_message_status", "TEXT", false, 0, null, 1));
                _columnsChats.put("last_message_membersViewed", new TableInfo.Column("last_message_membersViewed", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysChats = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesChats = new HashSet<>(0);
                TableInfo _infoChats = new TableInfo("chats", _columnsChats, _foreignKeysChats, _indicesChats);
                TableInfo _existingChats = TableInfo.read(db, "chats");
                if (!_infoChats.equals(_existingChats)) {
                    return new RoomOpenHelper.ValidationResult(false, "chats(com.cydador.android.data.local.data.model.firebase.LocalChat).\n Expected:\n" + _infoChats + "\n Found:\n" + _existingChats);
                }
                // chat_persona has 5 columns: an autoincrement key, the two required link columns,
                // and the required blocked and inactive flags.
                HashMap<String, TableInfo.Column> _columnsChatPersona = new HashMap<>(5);
                _columnsChatPersona.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsChatPersona.put("chat_id", new TableInfo.Column("chat_id", "TEXT", true, 0, null, 1));
                _columnsChatPersona.put("persona_id", new TableInfo.Column("persona_id", "TEXT", true, 0, null, 1));
                _columnsChatPersona.put("blocked", new TableInfo.Column("blocked", "INTEGER", true, 0, null, 1));
                _columnsChatPersona.put("inactive", new TableInfo.Column("inactive", "INTEGER", true, 0, null, 1));
                // The two foreign keys go into a set, so the order in which they are added does
                // not affect the comparison.
                HashSet<TableInfo.ForeignKey> _foreignKeysChatPersona = new HashSet<>(2);
                _foreignKeysChatPersona.add(new TableInfo.ForeignKey("personas", "CASCADE", "NO ACTION", Arrays.asList("persona_id"), Arrays.asList("id")));
                _foreignKeysChatPersona.add(new TableInfo.ForeignKey("chats", "CASCADE", "NO ACTION", Arrays.asList("chat_id"), Arrays.asList("id")));
                HashSet<TableInfo.Index> _indicesChatPersona = new HashSet<>(2);
                _indicesChatPersona.add(new TableInfo.Index("index_chat_persona_persona_id", false, Arrays.asList("persona_id")));
                _indicesChatPersona.add(new TableInfo.Index("index_chat_persona_chat_id", false, Arrays.asList("chat_id")));
                TableInfo _infoChatPersona = new TableInfo("chat_persona", _columnsChatPersona, _foreignKeysChatPersona, _indicesChatPersona);
                TableInfo _existingChatPersona = TableInfo.read(db, "chat_persona");
                if (!_infoChatPersona.equals(_existingChatPersona)) {
                    return new RoomOpenHelper.ValidationResult(false, "chat_persona(com.cydador.android.data.local.data.model.firebase.LocalChatPersona).\n Expected:\n" + _infoChatPersona + "\n Found:\n" + _existingChatPersona);
                }
                // notification_prefs holds the persona_id key plus nine required INTEGER flags.
                HashMap<String, TableInfo.Column> _columnsNotificationPrefs = new HashMap<>(10);
                _columnsNotificationPrefs.put("persona_id", new TableInfo.Column("persona_id", "TEXT", true, 1, null, 1));
                _columnsNotificationPrefs.put("enable_push", new TableInfo.Column("enable_push", "INTEGER", true, 0, null, 1));
                _columnsNotificationPrefs.put("enable_posts_from_admin", new TableInfo.Column("enable_posts_from_admin", "INTEGER", true, 0, null, 1));
                _columnsNotificationPrefs.put("enable_payment_request", new TableInfo.Column("enable_payment_request", "INTEGER", true, 0, null, 1));
                _columnsNotificationPrefs.put("enable_messages", new TableInfo.Column("enable_messages", "INTEGER", true, 0, null, 1));
                _columnsNotificationPrefs.put("enable_post", new TableInfo.Column("enable_post", "INTEGER", true, 0, null, 1));
                _columnsNotificationPrefs.put("enable_event_invite", new TableInfo.Column("enable_event_invite", "INTEGER", true, 0, null, 1));
                _columnsNotificationPrefs.put("enable_received_payment", new TableInfo.Column("enable_received_payment", "INTEGER", true, 0, null, 1));
                _columnsNotificationPrefs.put("enable_join_request", new TableInfo.Column("enable_join_request", "INTEGER", true, 0, null, 1));
                _columnsNotificationPrefs.put("enable_advert_request", new TableInfo.Column("enable_advert_request", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysNotificationPrefs = new HashSet<>(1);
                // Cascades from personas, so a persona's preferences are deleted with it.
                _foreignKeysNotificationPrefs.add(new TableInfo.ForeignKey("personas", "CASCADE", "NO ACTION", Arrays.asList("persona_id"), Arrays.asList("id")));
                // No index is expected, since persona_id is already the key.
                HashSet<TableInfo.Index> _indicesNotificationPrefs = new HashSet<>(0);
                TableInfo _infoNotificationPrefs = new TableInfo("notification_prefs", _columnsNotificationPrefs, _foreignKeysNotificationPrefs, _indicesNotificationPrefs);
                TableInfo _existingNotificationPrefs = TableInfo.read(db, "notification_prefs");
                if (!_infoNotificationPrefs.equals(_existingNotificationPrefs)) {
                    return new RoomOpenHelper.ValidationResult(false, "notification_prefs(com.cydador.android.data.local.data.model.persona.LocalNotificationPreferences).\n Expected:\n" + _infoNotificationPrefs + "\n Found:\n" + _existingNotificationPrefs);
                }
                // notes has 15 columns, keyed on id.
                HashMap<String, TableInfo.Column> _columnsNotes = new HashMap<>(15);
                _columnsNotes.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsNotes.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
                _columnsNotes.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, 1));
                _columnsNotes.put("modified", new TableInfo.Column("modified", "INTEGER", true, 0, null, 1));
                _columnsNotes.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsNotes.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
                _columnsNotes.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                // notNull false here has to stay in step with the DDL, which leaves cydador_id
                // without NOT NULL even though the foreign key below names padoqs.
                _columnsNotes.put("cydador_id", new TableInfo.Column("cydador_id", "TEXT", false, 0, null, 1));
                _columnsNotes.put("expiry", new TableInfo.Column("expiry", "INTEGER", false, 0, null, 1));
                _columnsNotes.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, 1));
                // The five link_* columns are all optional.
                _columnsNotes.put("link_uri", new TableInfo.Column("link_uri", "TEXT", false, 0, null, 1));
                _columnsNotes.put("link_postId", new TableInfo.Column("link_postId", "TEXT", false, 0, null, 1));
                _columnsNotes.put("link_title", new TableInfo.Column("link_title", "TEXT", false, 0, null, 1));
                _columnsNotes.put("link_displayText", new TableInfo.Column("link_displayText", "TEXT", false, 0, null, 1));
                _columnsNotes.put("link_imageUri", new TableInfo.Column("link_imageUri", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysNotes = new HashSet<>(1);
                _foreignKeysNotes.add(new TableInfo.ForeignKey("padoqs", "CASCADE", "NO ACTION", Arrays.asList("cydador_id"), Arrays.asList("id")));
                HashSet<TableInfo.Index> _indicesNotes = new HashSet<>(1);
                // A unique index over the key column, expected by name, as for posts and menu.
                _indicesNotes.add(new TableInfo.Index("index_notes_id", true, Arrays.asList("id")));
                TableInfo _infoNotes = new TableInfo("notes", _columnsNotes, _foreignKeysNotes, _indicesNotes);
                TableInfo _existingNotes = TableInfo.read(db, "notes");
                if (!_infoNotes.equals(_existingNotes)) {
                    return new RoomOpenHelper.ValidationResult(false, "notes(com.cydador.android.data.local.data.model.notes.LocalNote).\n Expected:\n" + _infoNotes + "\n Found:\n" + _existingNotes);
                }
                // menu has 11 columns, keyed on id, with no foreign keys.
                HashMap<String, TableInfo.Column> _columnsMenu = new HashMap<>(11);
                _columnsMenu.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsMenu.put("disabled", new TableInfo.Column("disabled", "INTEGER", true, 0, null, 1));
                _columnsMenu.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
                _columnsMenu.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
                _columnsMenu.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
                _columnsMenu.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
                _columnsMenu.put("items", new TableInfo.Column("items", "TEXT", true, 0, null, 1));
                _columnsMenu.put("top_bar", new TableInfo.Column("top_bar", "TEXT", false, 0, null, 1));
                _columnsMenu.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
                // item_corner_radius is required; item_padding is optional.
                _columnsMenu.put("item_corner_radius", new TableInfo.Column("item_corner_radius", "INTEGER", true, 0, null, 1));
                _columnsMenu.put("item_padding", new TableInfo.Column("item_padding", "INTEGER", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysMenu = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesMenu = new HashSet<>(1);
                _indicesMenu.add(new TableInfo.Index("index_menu_id", true, Arrays.asList("id")));
                TableInfo _infoMenu = new TableInfo("menu", _columnsMenu, _foreignKeysMenu, _indicesMenu);
                TableInfo _existingMenu = TableInfo.read(db, "menu");
                if (!_infoMenu.equals(_existingMenu)) {
                    return new RoomOpenHelper.ValidationResult(false, "menu(com.cydador.android.data.local.data.model.menu.LocalMenu).\n Expected:\n" + _infoMenu + "\n Found:\n" + _existingMenu);
                }
                // post_tags has two columns, both part of the key.
                HashMap<String, TableInfo.Column> _columnsPostTags = new HashMap<>(2);
                // post_id is key position 1 and tag is position 2.
                _columnsPostTags.put("post_id", new TableInfo.Column("post_id", "TEXT", true, 1, null, 1));
                _columnsPostTags.put("tag", new TableInfo.Column("tag", "TEXT", true, 2, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysPostTags = new HashSet<>(1);
                _foreignKeysPostTags.add(new TableInfo.ForeignKey("posts", "CASCADE", "NO ACTION", Arrays.asList("post_id"), Arrays.asList("id")));
                // No separate index is expected. post_id leads the key, so the cascade from posts
                // can search by it.
                HashSet<TableInfo.Index> _indicesPostTags = new HashSet<>(0);
                TableInfo _infoPostTags = new TableInfo("post_tags", _columnsPostTags, _foreignKeysPostTags, _indicesPostTags);
                TableInfo _existingPostTags = TableInfo.read(db, "post_tags");
                if (!_infoPostTags.equals(_existingPostTags)) {
                    return new RoomOpenHelper.ValidationResult(false, "post_tags(com.cydador.android.data.local.data.model.post.LocalPostTag).\n Expected:\n" + _infoPostTags + "\n Found:\n" + _existingPostTags);
                }
                // client_settings_rich_tag has 8 columns, keyed on an autoincrement id, and no
                // links to other tables.
                HashMap<String, TableInfo.Column> _columnsClientSettingsRichTag = new HashMap<>(8);
                // id is expected with notNull true, because this table's DDL declares it NOT NULL.
                _columnsClientSettingsRichTag.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsClientSettingsRichTag.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsClientSettingsRichTag.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
                _columnsClientSettingsRichTag.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsClientSettingsRichTag.put("imageUri", new TableInfo.Column("imageUri", "TEXT", false, 0, null, 1));
                _columnsClientSettingsRichTag.put("linkUri", new TableInfo.Column("linkUri", "TEXT", false, 0, null, 1));
                _columnsClientSettingsRichTag.put("backgroundColour", new TableInfo.Column("backgroundColour", "TEXT", false, 0, null, 1));
                _columnsClientSettingsRichTag.put("textColour", new TableInfo.Column("textColour", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysClientSettingsRichTag = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesClientSettingsRichTag = new HashSet<>(0);
                TableInfo _infoClientSettingsRichTag = new TableInfo("client_settings_rich_tag", _columnsClientSettingsRichTag, _foreignKeysClientSettingsRichTag, _indicesClientSettingsRichTag);
                TableInfo _existingClientSettingsRichTag = TableInfo.read(db, "client_settings_rich_tag");
                if (!_infoClientSettingsRichTag.equals(_existingClientSettingsRichTag)) {
                    return new RoomOpenHelper.ValidationResult(false, "client_settings_rich_tag(com.cydador.android.data.local.data.model.LocalClientSettingsRichTag).\n Expected:\n" + _infoClientSettingsRichTag + "\n Found:\n" + _existingClientSettingsRichTag);
                }
                // post_recipient_roles has the same shape as post_tags, with role in place of tag.
                HashMap<String, TableInfo.Column> _columnsPostRecipientRoles = new HashMap<>(2);
                _columnsPostRecipientRoles.put("post_id", new TableInfo.Column("post_id", "TEXT", true, 1, null, 1));
                _columnsPostRecipientRoles.put("role", new TableInfo.Column("role", "TEXT", true, 2, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysPostRecipientRoles = new HashSet<>(1);
                _foreignKeysPostRecipientRoles.add(new TableInfo.ForeignKey("posts", "CASCADE", "NO ACTION", Arrays.asList("post_id"), Arrays.asList("id")));
                HashSet<TableInfo.Index> _indicesPostRecipientRoles = new HashSet<>(0);
                TableInfo _infoPostRecipientRoles = new TableInfo("post_recipient_roles", _columnsPostRecipientRoles, _foreignKeysPostRecipientRoles, _indicesPostRecipientRoles);
                TableInfo _existingPostRecipientRoles = TableInfo.read(db, "post_recipient_roles");
                if (!_infoPostRecipientRoles.equals(_existingPostRecipientRoles)) {
                    return new RoomOpenHelper.ValidationResult(false, "post_recipient_roles(com.cydador.android.data.local.data.model.post.LocalPostRecipientRole).\n Expected:\n" + _infoPostRecipientRoles + "\n Found:\n" + _existingPostRecipientRoles);
                }
                // configuration has 77 columns and no foreign keys or indices. Flags are required
                // INTEGER columns, while URLs, some limits and several text settings are nullable.
                HashMap<String, TableInfo.Column> _columnsConfiguration = new HashMap<>(77);
                // id is the NOT NULL autoincrement key, so it is expected with notNull true.
                _columnsConfiguration.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsConfiguration.put("use_cydador_categories", new TableInfo.Column("use_cydador_categories", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("notification_topics_enabled", new TableInfo.Column("notification_topics_enabled", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("no_content_animations_enabled", new TableInfo.Column("no_content_animations_enabled", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("tile_menu_pull_to_refresh_enabled", new TableInfo.Column("tile_menu_pull_to_refresh_enabled", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("report_issue_url", new TableInfo.Column("report_issue_url", "TEXT", false, 0, null, 1));
                _columnsConfiguration.put("verified_padoqs_enabled", new TableInfo.Column("verified_padoqs_enabled", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("show_create_posts_on_root_tile_menu", new TableInfo.Column("show_create_posts_on_root_tile_menu", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("pinboard_create_note_button_enabled", new TableInfo.Column("pinboard_create_note_button_enabled", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("allow_continuous_wifi_check", new TableInfo.Column("allow_continuous_wifi_check", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("forms_show_opening_page", new TableInfo.Column("forms_show_opening_page", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("forms_allow_reply_to_alternative_recipient", new TableInfo.Column("forms_allow_reply_to_alternative_recipient", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("posts_anonymous_likes_enabled", new TableInfo.Column("posts_anonymous_likes_enabled", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("posts_anonymous_dislikes_enabled", new TableInfo.Column("posts_anonymous_dislikes_enabled", "INTEGER", true, 0, null, 1));
                // One of only four nullable INTEGER columns here. The others are
                // onboarding_max_join_padoqs_limit,
                // create_cydador_interstitial_post_creation_image_limit and
                // create_cydador_cydador_subcategory_limit.
                _columnsConfiguration.put("posts_payment_trigger_add_role_min_amount", new TableInfo.Column("posts_payment_trigger_add_role_min_amount", "INTEGER", false, 0, null, 1));
                _columnsConfiguration.put("posts_videos_start_with_sound_on", new TableInfo.Column("posts_videos_start_with_sound_on", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("account_show_dob", new TableInfo.Column("account_show_dob", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("account_show_gender", new TableInfo.Column("account_show_gender", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("account_location_enabled", new TableInfo.Column("account_location_enabled", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("account_postcode_enabled", new TableInfo.Column("account_postcode_enabled", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("account_email_allow_change", new TableInfo.Column("account_email_allow_change", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("account_membership_enabled", new TableInfo.Column("account_membership_enabled", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("account_password_allow_change", new TableInfo.Column("account_password_allow_change", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("account_username_allow_change", new TableInfo.Column("account_username_allow_change", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("account_deletion_request_email", new TableInfo.Column("account_deletion_request_email", "TEXT", false, 0, null, 1));
                _columnsConfiguration.put("account_country_of_residence_enabled", new TableInfo.Column("account_country_of_residence_enabled", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("account_api_account_deletion_enabled", new TableInfo.Column("account_api_account_deletion_enabled", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("avatars_cydador_avatar_library", new TableInfo.Column("avatars_cydador_avatar_library", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("avatars_account_avatar_library", new TableInfo.Column("avatars_account_avatar_library", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("avatars_persona_avatar_library", new TableInfo.Column("avatars_persona_avatar_library", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("avatars_allow_edit_of_user_avatar", new TableInfo.Column("avatars_allow_edit_of_user_avatar", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("avatars_allow_edit_of_persona_avatar", new TableInfo.Column("avatars_allow_edit_of_persona_avatar", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("avatars_use_user_avatar_on_join_cydador", new TableInfo.Column("avatars_use_user_avatar_on_join_cydador", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("avatars_allow_creation_of_user_avatar", new TableInfo.Column("avatars_allow_creation_of_user_avatar", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("avatars_allow_creation_of_persona_avatar", new TableInfo.Column("avatars_allow_creation_of_persona_avatar", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("explore_ads_enabled", new TableInfo.Column("explore_ads_enabled", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("explore_groups_enabled", new TableInfo.Column("explore_groups_enabled", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("explore_groups_ordered_by_member_count", new TableInfo.Column("explore_groups_ordered_by_member_count", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("homefeed_qr_scanner_enabled", new TableInfo.Column("homefeed_qr_scanner_enabled", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("homefeed_image_capture_enabled", new TableInfo.Column("homefeed_image_capture_enabled", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("my_padoqs_show_grouped", new TableInfo.Column("my_padoqs_show_grouped", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("my_padoqs_show_empty_view", new TableInfo.Column("my_padoqs_show_empty_view", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("my_padoqs_show_group_groupings", new TableInfo.Column("my_padoqs_show_group_groupings", "TEXT", false, 0, null, 1));
                _columnsConfiguration.put("payments_wallets_enabled", new TableInfo.Column("payments_wallets_enabled", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("payments_direct_payments_enabled", new TableInfo.Column("payments_direct_payments_enabled", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("join_cydador_allow_view_of_information", new TableInfo.Column("join_cydador_allow_view_of_information", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("join_cydador_public_allow_guests_requires_payment", new TableInfo.Column("join_cydador_public_allow_guests_requires_payment", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("join_cydador_privileges_upsell_url", new TableInfo.Column("join_cydador_privileges_upsell_url", "TEXT", false, 0, null, 1));
                _columnsConfiguration.put("my_profile_show_posts", new TableInfo.Column("my_profile_show_posts", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("my_profile_show_calender", new TableInfo.Column("my_profile_show_calender", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("my_profile_use_username_as_title", new TableInfo.Column("my_profile_use_username_as_title", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("onboarding_allow_sms", new TableInfo.Column("onboarding_allow_sms", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("onboarding_allow_email", new TableInfo.Column("onboarding_allow_email", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("onboarding_allow_sign_up", new TableInfo.Column("onboarding_allow_sign_up", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("onboarding_user_app_menu_personalisation_editable", new TableInfo.Column("onboarding_user_app_menu_personalisation_editable", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("onboarding_sign_up_url", new TableInfo.Column("onboarding_sign_up_url", "TEXT", false, 0, null, 1));
                _columnsConfiguration.put("onboarding_max_join_padoqs_limit", new TableInfo.Column("onboarding_max_join_padoqs_limit", "INTEGER", false, 0, null, 1));
                _columnsConfiguration.put("onboarding_forgotten_password_url", new TableInfo.Column("onboarding_forgotten_password_url", "TEXT", false, 0, null, 1));
                _columnsConfiguration.put("onboarding_user_app_menu_personalisation_category", new TableInfo.Column("onboarding_user_app_menu_personalisation_category", "TEXT", false, 0, null, 1));
                // onboarding_password_min_length is a required INTEGER, unlike the nullable limit
                // columns.
                _columnsConfiguration.put("onboarding_password_min_length", new TableInfo.Column("onboarding_password_min_length", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("onboarding_show_create_group_after_account_creation", new TableInfo.Column("onboarding_show_create_group_after_account_creation", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("onboarding_create_group_image_uri", new TableInfo.Column("onboarding_create_group_image_uri", "TEXT", false, 0, null, 1));
                _columnsConfiguration.put("create_cydador_privacy_type_enabled", new TableInfo.Column("create_cydador_privacy_type_enabled", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("create_cydador_required_info_enabled", new TableInfo.Column("create_cydador_required_info_enabled", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("create_cydador_palette_picker_enabled", new TableInfo.Column("create_cydador_palette_picker_enabled", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("create_cydador_initial_post_creation_forced", new TableInfo.Column("create_cydador_initial_post_creation_forced", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("create_cydador_override_stereotype", new TableInfo.Column("create_cydador_override_stereotype", "TEXT", false, 0, null, 1));
                _columnsConfiguration.put("create_cydador_terms_uri", new TableInfo.Column("create_cydador_terms_uri", "TEXT", false, 0, null, 1));
                _columnsConfiguration.put("create_cydador_initial_post_creation_role", new TableInfo.Column("create_cydador_initial_post_creation_role", "TEXT", false, 0, null, 1));
                _columnsConfiguration.put("create_cydador_interstitial_post_creation_user_alert_enabled", new TableInfo.Column("create_cydador_interstitial_post_creation_user_alert_enabled", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("create_cydador_interstitial_post_creation_sub_type", new TableInfo.Column("create_cydador_interstitial_post_creation_sub_type", "TEXT", false, 0, null, 1));
                _columnsConfiguration.put("create_cydador_interstitial_post_creation_show_in_feed", new TableInfo.Column("create_cydador_interstitial_post_creation_show_in_feed", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("create_cydador_interstitial_post_creation_requires_tag", new TableInfo.Column("create_cydador_interstitial_post_creation_requires_tag", "INTEGER", true, 0, null, 1));
                _columnsConfiguration.put("create_cydador_interstitial_post_creation_image_limit", new TableInfo.Column("create_cydador_interstitial_post_creation_image_limit", "INTEGER", false, 0, null, 1));
                _columnsConfiguration.put("create_cydador_interstitial_post_creation_user_alert_image_uri", new TableInfo.Column("create_cydador_interstitial_post_creation_user_alert_image_uri", "TEXT", false, 0, null, 1));
                _columnsConfiguration.put("create_cydador_cydador_subcategory_limit", new TableInfo.Column("create_cydador_cydador_subcategory_limit", "INTEGER", false, 0, null, 1));
                _columnsConfiguration.put("create_cydador_age_selection_enabled", new TableInfo.Column("create_cydador_age_selection_enabled", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysConfiguration = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesConfiguration = new HashSet<>(0);
                TableInfo _infoConfiguration = new TableInfo("configuration", _columnsConfiguration, _foreignKeysConfiguration, _indicesConfiguration);
                TableInfo _existingConfiguration = TableInfo.read(db, "configuration");
                if (!_infoConfiguration.equals(_existingConfiguration)) {
                    return new RoomOpenHelper.ValidationResult(false, "configuration(com.cydador.android.data.local.data.model.configuration.LocalConfiguration).\n Expected:\n" + _infoConfiguration + "\n Found:\n" + _existingConfiguration);
                }
                // Reached only when all 30 comparisons matched. A valid result carries no message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            // Nothing runs after migrations; the schema check has already been done in
            // onValidateSchema.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }
        }, "c514a6a6cddea1167d23cf25c9e9d409", "cdad8b2430bce6108ea824de2551b89f");
        // The SQLite configuration reuses the context and database name from Room's configuration
        // and installs the RoomOpenHelper as its callback. That is how create, upgrade and open
        // events reach the delegate above.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        // The factory from Room's configuration decides which SQLite implementation backs the
        // helper. The database file is opened later, when a readable or writable database is first
        // requested.
        SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Returns the single UserDaoImpl for this database, creating it on first use with
     * double-checked locking. The other 20 accessors below follow the same steps, each with its
     * own field and class.
     */
    @Override // com.cydador.android.data.local.data.LocalDatabase
    public UserDao userDao() {
        UserDao userDao;
        // Fast path without locking: once the volatile field is set, it is returned directly.
        if (this._userDao != null) {
            return this._userDao;
        }
        // Locks on this database object. A second thread that also saw null waits here until the
        // first one has finished.
        synchronized (this) {
            // Checked again under the lock, because another thread may have created the DAO
            // between the first check and acquiring the lock. Without this second check, two
            // UserDaoImpl instances could be built.
            if (this._userDao == null) {
                // Construction happens while holding the lock, so at most one UserDaoImpl is
                // stored for this database.
                this._userDao = new UserDaoImpl(this);
            }
            // The field is copied to a local inside the lock, so the return does not read the
            // field again.
            userDao = this._userDao;
        }
        return userDao;
    }

    /**
     * Same double-checked pattern as userDao(). It builds a PersonaDaoImpl from the dao package
     * and caches it in _personaDao.
     */
    @Override // com.cydador.android.data.local.data.LocalDatabase
    public PersonaDao personaDao() {
        PersonaDao personaDao;
        if (this._personaDao != null) {
            return this._personaDao;
        }
        synchronized (this) {
            if (this._personaDao == null) {
                this._personaDao = new PersonaDaoImpl(this);
            }
            personaDao = this._personaDao;
        }
        return personaDao;
    }

    /**
     * Returns the cached PostDaoImpl, building it on the first call. Like every DAO here, it is
     * given this database and runs its work through it.
     */
    @Override // com.cydador.android.data.local.data.LocalDatabase
    public PostDao postDao() {
        PostDao postDao;
        if (this._postDao != null) {
            return this._postDao;
        }
        synchronized (this) {
            if (this._postDao == null) {
                this._postDao = new PostDaoImpl(this);
            }
            postDao = this._postDao;
        }
        return postDao;
    }

    /**
     * The instance behind CydadorPostsControlDao is a PostsControlDao, created lazily once as in
     * userDao().
     */
    @Override // com.cydador.android.data.local.data.LocalDatabase
    public CydadorPostsControlDao cydadorPostsControlDao() {
        CydadorPostsControlDao cydadorPostsControlDao;
        if (this._cydadorPostsControlDao != null) {
            return this._cydadorPostsControlDao;
        }
        synchronized (this) {
            if (this._cydadorPostsControlDao == null) {
                this._cydadorPostsControlDao = new PostsControlDao(this);
            }
            cydadorPostsControlDao = this._cydadorPostsControlDao;
        }
        return cydadorPostsControlDao;
    }

    /**
     * Creates a PaymentAccountDaoImpl on first use. The synchronized block uses this database as
     * its monitor, the same one every accessor uses. So two threads building different DAOs for
     * the first time wait on each other briefly.
     */
    @Override // com.cydador.android.data.local.data.LocalDatabase
    public PaymentAccountDao paymentAccountDao() {
        PaymentAccountDao paymentAccountDao;
        if (this._paymentAccountDao != null) {
            return this._paymentAccountDao;
        }
        synchronized (this) {
            if (this._paymentAccountDao == null) {
                this._paymentAccountDao = new PaymentAccountDaoImpl(this);
            }
            paymentAccountDao = this._paymentAccountDao;
        }
        return paymentAccountDao;
    }

    /**
     * Builds a ChatDaoImpl once. After the first call, the volatile read returns it without
     * locking.
     */
    @Override // com.cydador.android.data.local.data.LocalDatabase
    public ChatDao chatDao() {
        ChatDao chatDao;
        if (this._chatDao != null) {
            return this._chatDao;
        }
        synchronized (this) {
            if (this._chatDao == null) {
                this._chatDao = new ChatDaoImpl(this);
            }
            chatDao = this._chatDao;
        }
        return chatDao;
    }

    /**
     * The NoteDao here is a NoteDao2, created once under the lock and cached in _noteDao.
     */
    @Override // com.cydador.android.data.local.data.LocalDatabase
    public NoteDao noteDao() {
        NoteDao noteDao;
        if (this._noteDao != null) {
            return this._noteDao;
        }
        synchronized (this) {
            if (this._noteDao == null) {
                this._noteDao = new NoteDao2(this);
            }
            noteDao = this._noteDao;
        }
        return noteDao;
    }

    /**
     * cydadorDao() hands out a CydadorDao2, cached in _cydadorDao after the first call.
     */
    @Override // com.cydador.android.data.local.data.LocalDatabase
    public CydadorDao cydadorDao() {
        CydadorDao cydadorDao;
        if (this._cydadorDao != null) {
            return this._cydadorDao;
        }
        synchronized (this) {
            if (this._cydadorDao == null) {
                this._cydadorDao = new CydadorDao2(this);
            }
            cydadorDao = this._cydadorDao;
        }
        return cydadorDao;
    }

    /**
     * HomefeedDaoImpl is built on first demand. Threads that call this at the same time get the
     * same instance, thanks to the second null check inside the lock.
     */
    @Override // com.cydador.android.data.local.data.LocalDatabase
    public HomefeedDao homefeedDao() {
        HomefeedDao homefeedDao;
        if (this._homefeedDao != null) {
            return this._homefeedDao;
        }
        synchronized (this) {
            if (this._homefeedDao == null) {
                this._homefeedDao = new HomefeedDaoImpl(this);
            }
            homefeedDao = this._homefeedDao;
        }
        return homefeedDao;
    }

    /**
     * Creates the ExploreDaoImpl at most once. If the constructor throws, _exploreDao stays null,
     * so the next call tries again.
     */
    @Override // com.cydador.android.data.local.data.LocalDatabase
    public ExploreDao exploreDao() {
        ExploreDao exploreDao;
        if (this._exploreDao != null) {
            return this._exploreDao;
        }
        synchronized (this) {
            if (this._exploreDao == null) {
                this._exploreDao = new ExploreDaoImpl(this);
            }
            exploreDao = this._exploreDao;
        }
        return exploreDao;
    }

    /**
     * Same pattern for ChatPersonaDaoImpl, cached in _chatPersonaDao.
     */
    @Override // com.cydador.android.data.local.data.LocalDatabase
    public ChatPersonaDao chatPersonaDao() {
        ChatPersonaDao chatPersonaDao;
        if (this._chatPersonaDao != null) {
            return this._chatPersonaDao;
        }
        synchronized (this) {
            if (this._chatPersonaDao == null) {
                this._chatPersonaDao = new ChatPersonaDaoImpl(this);
            }
            chatPersonaDao = this._chatPersonaDao;
        }
        return chatPersonaDao;
    }

    /**
     * The MenuDao instance is a MenuRoomDao, created once and then returned straight from the
     * volatile field.
     */
    @Override // com.cydador.android.data.local.data.LocalDatabase
    public MenuDao menuDao() {
        MenuDao menuDao;
        if (this._menuDao != null) {
            return this._menuDao;
        }
        synchronized (this) {
            if (this._menuDao == null) {
                this._menuDao = new MenuRoomDao(this);
            }
            menuDao = this._menuDao;
        }
        return menuDao;
    }

    /**
     * Returns a NotificationDao2, created lazily under this database's monitor.
     */
    @Override // com.cydador.android.data.local.data.LocalDatabase
    public NotificationDao notificationDao() {
        NotificationDao notificationDao;
        if (this._notificationDao != null) {
            return this._notificationDao;
        }
        synchronized (this) {
            if (this._notificationDao == null) {
                this._notificationDao = new NotificationDao2(this);
            }
            notificationDao = this._notificationDao;
        }
        return notificationDao;
    }

    /**
     * RichTagDao2 backs richTagDao(). It is built on the first call and reused after that.
     */
    @Override // com.cydador.android.data.local.data.LocalDatabase
    public RichTagDao richTagDao() {
        RichTagDao richTagDao;
        if (this._richTagDao != null) {
            return this._richTagDao;
        }
        synchronized (this) {
            if (this._richTagDao == null) {
                this._richTagDao = new RichTagDao2(this);
            }
            richTagDao = this._richTagDao;
        }
        return richTagDao;
    }

    /**
     * ConfigurationDaoImpl is created lazily, and callers on any thread receive the same instance.
     */
    @Override // com.cydador.android.data.local.data.LocalDatabase
    public ConfigurationDao configurationDao() {
        ConfigurationDao configurationDao;
        if (this._configurationDao != null) {
            return this._configurationDao;
        }
        synchronized (this) {
            if (this._configurationDao == null) {
                this._configurationDao = new ConfigurationDaoImpl(this);
            }
            configurationDao = this._configurationDao;
        }
        return configurationDao;
    }

    /**
     * ActivityDaoImpl follows the same create-once pattern, stored in the _activityDao field
     * declared first above.
     */
    @Override // com.cydador.android.data.local.data.LocalDatabase
    public ActivityDao activityDao() {
        ActivityDao activityDao;
        if (this._activityDao != null) {
            return this._activityDao;
        }
        synchronized (this) {
            if (this._activityDao == null) {
                this._activityDao = new ActivityDaoImpl(this);
            }
            activityDao = this._activityDao;
        }
        return activityDao;
    }

    /**
     * walletDao() creates a WalletDao2 once and caches it in _walletDao.
     */
    @Override // com.cydador.android.data.local.data.LocalDatabase
    public WalletDao walletDao() {
        WalletDao walletDao;
        if (this._walletDao != null) {
            return this._walletDao;
        }
        synchronized (this) {
            if (this._walletDao == null) {
                this._walletDao = new WalletDao2(this);
            }
            walletDao = this._walletDao;
        }
        return walletDao;
    }

    /**
     * Builds a BankAccountDao2 on first use. _bankAccountDao is written only inside the
     * synchronized block.
     */
    @Override // com.cydador.android.data.local.data.LocalDatabase
    public BankAccountDao bankAccountDao() {
        BankAccountDao bankAccountDao;
        if (this._bankAccountDao != null) {
            return this._bankAccountDao;
        }
        synchronized (this) {
            if (this._bankAccountDao == null) {
                this._bankAccountDao = new BankAccountDao2(this);
            }
            bankAccountDao = this._bankAccountDao;
        }
        return bankAccountDao;
    }

    /**
     * PaymentRequestDao2 is the class behind paymentRequestDao(), built once.
     */
    @Override // com.cydador.android.data.local.data.LocalDatabase
    public PaymentRequestDao paymentRequestDao() {
        PaymentRequestDao paymentRequestDao;
        if (this._paymentRequestDao != null) {
            return this._paymentRequestDao;
        }
        synchronized (this) {
            if (this._paymentRequestDao == null) {
                this._paymentRequestDao = new PaymentRequestDao2(this);
            }
            paymentRequestDao = this._paymentRequestDao;
        }
        return paymentRequestDao;
    }

    /**
     * paymentDao() returns a CurrencyCardDao, typed as PaymentDao and created on the first call.
     */
    @Override // com.cydador.android.data.local.data.LocalDatabase
    public PaymentDao paymentDao() {
        PaymentDao paymentDao;
        if (this._paymentDao != null) {
            return this._paymentDao;
        }
        synchronized (this) {
            if (this._paymentDao == null) {
                this._paymentDao = new CurrencyCardDao(this);
            }
            paymentDao = this._paymentDao;
        }
        return paymentDao;
    }

    /**
     * The last accessor: TransactionDaoImpl, null until first requested and then reused.
     */
    @Override // com.cydador.android.data.local.data.LocalDatabase
    public TransactionDao transactionDao() {
        TransactionDao transactionDao;
        if (this._transactionDao != null) {
            return this._transactionDao;
        }
        synchronized (this) {
            if (this._transactionDao == null) {
                this._transactionDao = new TransactionDaoImpl(this);
            }
            transactionDao = this._transactionDao;
        }
        // Returns the local copy taken inside the lock rather than reading the volatile field
        // again.
        return transactionDao;
    }
}
