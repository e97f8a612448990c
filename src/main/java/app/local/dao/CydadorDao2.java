/*
 * Bridges the cydador entities and two SQLite tables. The constructor builds adapters that pair
 * each SQL string with code filling its positional arguments, and the public methods either run
 * one adapter or reusable statement under a transaction or return a deferred query. Converter
 * fields are shared by the bind code and the readers and turn lists, sets, dates and nested
 * objects into column values and back, so changing a converter's format changes stored data in
 * both directions. Readers bind their arguments at call time and map rows in a Callable, which the
 * observe methods re-run through RxRoom whenever padoqs changes. Column order, bind indexes and
 * reader column names are kept in step by hand.
 */
package app.local.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;
import com.cydador.android.data.api.responses.models.booking.ApiBookingInfo;
import com.cydador.android.data.local.data.model.LocalCoordinates;
import com.cydador.android.data.local.data.model.LocalCreateCydadorProgress;
import com.cydador.android.data.local.data.model.cydador.LocalCydador;
import com.cydador.android.data.local.data.model.cydador.menu.LocalCydadorTileMenu;

import app.json.converters.PaymentConfigConverter;
import app.json.converters.QuestionListConverter;
import app.json.converters.TileListConverter;
import app.codec.PayloadCodec;
import app.event.MediaItem;
import app.model14.Visibility;
import app.questionnaire.question.Question;
import app.ui3.Swatch;
import forms.ChatState;
import forms.RecordTag;
import ok.Item;
import payment.providers.PaymentProvider;
import json.JsonConverter;
import display.DisplayOptionsConverter;
import app.util.ObjectUtils;
import strings.StringConverter;
import app.db.RoomDatabase;
import app.db.EntityInsertionAdapter;
import app.db.EntityDeletionOrUpdateAdapter;
import app.db.EntityDeletionOrUpdateAdapter2;
import app.db.RoomSqlQuery;
import app.db.util.DBUtil;
import app.db.util.PlaceholderUtil;
import app.db.cursor.CursorUtil;
import strings.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Maps LocalCydador to the padoqs table and LocalCreateCydadorProgress to create_cydador_progress. Each
 * write runs in its own transaction. Readers find columns by name and rebuild the entities,
 * turning NULL back into null for nullable fields.
 */
public final class CydadorDao2 extends CydadorDao {
    /**
     * Every adapter built in the constructor keeps this instance, and every reader opens its
     * cursor through it. Each write method begins and ends its transaction on it. All write
     * methods except applyChanges also call its thread check before doing any work.
     */
    public final RoomDatabase database;
    public final JsonConverter stereotypeConverter;
    /**
     * Converts the palette of both entity types. fromSwatch is called in both insert adapters and
     * the update adapter, and toSwatch in all eight readers. Because the same converter is used
     * for both tables, a palette has one stored text format wherever it appears. Whatever string
     * fromSwatch returns is stored, and a null result becomes NULL.
     */
    public final DisplayOptionsConverter paletteConverter;
    /**
     * Handles the ordered string lists: interests and categories in both tables, and
     * permitted_tags in padoqs. Writers store whatever fromStringList returns and bind NULL when
     * it returns null. Readers pass the raw column text, NULL included, straight to toStringList,
     * so that method decides what a NULL column turns into.
     */
    public final StringConverter stringListConverter;
    /**
     * Subcategories go through toJson on write and parseJsonList on read. Unlike most converted
     * columns, both writers pass toJson's result to bindString with no null branch, for the
     * progress draft and for the cydador alike. Changing the JSON layout here changes how existing
     * rows are parsed on the next read.
     */
    public final PayloadCodec subcategoriesConverter;
    /**
     * Stores the privacy level with uriToString and reads it back with parseVisibility, in both
     * tables. A null string from uriToString is bound as NULL, and parseVisibility then receives
     * that null on the way back.
     */
    public final PayloadCodec privacyLevelConverter;
    /**
     * Used for required_info in both tables. When binding, toJson is called and a null result is
     * stored as NULL. When reading, parseQuestions produces the List<Question> that is passed
     * positionally to the entity constructors.
     */
    public final QuestionListConverter requiredInfoConverter;
    /**
     * Turns the lastUpdated and forceRequiredInfoUpdate dates into the long that bindLong takes,
     * and fromEpochMillis turns it back. Neither side has a NULL branch for these two columns: the
     * writers always bind a long and the readers always call getLong, so every stored cydador
     * carries both values.
     */
    public final PayloadCodec dateConverter;
    /**
     * Serialises the document list with toJson and parses it with parseJsonList. Like
     * subcategories and badges, its write result goes to bindString without a null check, so the
     * converter's output is stored as-is at position 28.
     */
    public final PayloadCodec documentsConverter;
    /**
     * No write path in this class uses it. The readers parse permitted_rich_tags with
     * toRecordTags, while both cydador writers build that column with a default Gson. This
     * converter therefore has to accept the JSON that Gson produces for a List<RecordTag>, and any
     * custom Gson settings added on the write side would have to be matched here.
     */
    public final DisplayOptionsConverter richTagsConverter;
    /**
     * Also used only for reading. toBookingInfo parses booking_info, which both cydador writers
     * fill by calling Gson directly on the ApiBookingInfo, so the two sides must agree on the JSON
     * shape of that class.
     */
    public final JsonConverter bookingInfoConverter;
    /**
     * Handles the three set-valued columns: permitted_post_types, permitted_privileges and
     * display_options. A null string from fromStringSet becomes NULL, and toStringSet receives the
     * raw column text, NULL included, so both directions go through this one converter.
     */
    public final StringConverter stringSetConverter;
    /**
     * Serialises the payment provider configuration into payment_provider_config with toJson and
     * rebuilds a PaymentProvider with parseConfig. A null toJson result is stored as NULL, and the
     * reader hands that null to parseConfig.
     */
    public final PaymentConfigConverter paymentProviderConfigConverter;
    /**
     * Only the readers use it, calling toMediaItem on promo_image_url. The writers store a
     * MediaItem serialised by a default Gson, so this converter has to read that format. The
     * column name says url, but it holds the whole serialised MediaItem.
     */
    public final JsonConverter promoImageConverter;
    /**
     * Badges follow the same pattern as documents: the toJson output is bound with bindString and
     * has no NULL path, and parseJsonList reads the badges column back.
     */
    public final PayloadCodec badgesConverter;
    /**
     * Writes the menu_tiles column from the tile menu's tile list with toJson, and parseTiles
     * rebuilds a List<Item>. Writers call it only when the cydador has a menu. A null toJson
     * result binds NULL, and readers call parseTiles only when the menu group has at least one
     * non-null column.
     */
    public final TileListConverter tileMenuTilesConverter;
    /**
     * Both insert adapters use INSERT OR REPLACE. The cydador delete and update adapters match rows
     * by id.
     */
    public final EntityInsertionAdapter<LocalCreateCydadorProgress> createCydadorProgressInsertionAdapter;
    public final EntityInsertionAdapter<LocalCydador> cydadorInsertionAdapter;
    public final EntityDeletionOrUpdateAdapter<LocalCydador> cydadorDeletionAdapter;
    public final EntityDeletionOrUpdateAdapter<LocalCydador> cydadorUpdateAdapter;
    /**
     * Holds the statement that empties create_cydador_progress. Each of these four holders
     * supplies only a SQL string. Its caller acquires a statement, binds whatever the SQL needs,
     * runs it and releases it in a finally block.
     */
    public final EntityDeletionOrUpdateAdapter2 clearCreateCydadorProgressStatement;
    /**
     * The SQL has two placeholders, the new avatar value first and the row id second, and
     * updateCydadorText binds them in that order. Swapping the order in the SQL without swapping
     * the binds would write the id into the avatar column.
     */
    public final EntityDeletionOrUpdateAdapter2 updateAvatarStatement;
    /**
     * Binds pending as 1 or 0 at position 1 and the id at position 2. Used by updateFlag to change
     * the flag without rebuilding the whole cydador.
     */
    public final EntityDeletionOrUpdateAdapter2 updatePendingStatement;
    /**
     * Has the same effect as the deletion adapter, but its caller supplies a bare id string
     * instead of an entity. Used by deleteById.
     */
    public final EntityDeletionOrUpdateAdapter2 deleteCydadorByIdStatement;

    /**
     * Assigns all converters before any adapter is created. The anonymous adapters and readers
     * reach those converters through the outer instance each time they bind or map, not when they
     * are constructed. The integer arguments are passed to the converter constructors as they
     * stand. The database reference is stored before the adapters, and each adapter is also handed
     * the same instance through its own constructor.
     */
    public CydadorDao2(RoomDatabase database) {
        this.stereotypeConverter = new JsonConverter(8);
        this.paletteConverter = new DisplayOptionsConverter(4);
        this.stringListConverter = new StringConverter(10);
        this.subcategoriesConverter = new PayloadCodec(13);
        this.privacyLevelConverter = new PayloadCodec(12);
        this.requiredInfoConverter = new QuestionListConverter();
        this.dateConverter = new PayloadCodec(9);
        this.documentsConverter = new PayloadCodec(10);
        this.richTagsConverter = new DisplayOptionsConverter(6);
        this.bookingInfoConverter = new JsonConverter(4);
        this.stringSetConverter = new StringConverter(7);
        this.paymentProviderConfigConverter = new PaymentConfigConverter();
        this.promoImageConverter = new JsonConverter(5);
        this.badgesConverter = new PayloadCodec(11);
        this.tileMenuTilesConverter = new TileListConverter();
        this.database = database;
        new AtomicBoolean(false);
        // Writes the creation draft and is used only by insertCreateProgress. Because the SQL is
        // INSERT OR REPLACE, a draft that conflicts with an existing row on a unique column
        // replaces that row instead of raising a constraint error.
        this.createCydadorProgressInsertionAdapter = new EntityInsertionAdapter<LocalCreateCydadorProgress>(database) {
            @Override
            public String createQuery() {
                // Nineteen columns, bound at positions 1 to 19 in exactly the order listed. A new
                // column has to be added to this list and given the next position in bind, and
                // getCreateProgress must look it up by the same name.
                return "INSERT OR REPLACE INTO `create_cydador_progress` (`id`,`name`,`description`,`cydadorId`,`pictureUri`,`background_image_uri`,`stereotype`,`palette`,`interests`,`categories`,`subcategories`,`minAge`,`visible`,`privacyLevel`,`makeInfoPublic`,`location_name`,`latitude`,`longitude`,`required_info`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Gives each of the 19 positions either bindNull or a typed value, so every column is
            // set on every write. Nullable object fields are checked for null first, and the one
            // primitive boolean, makeInfoPublic, is bound directly as 1 or 0.
            @Override
            public void bind(SupportSQLiteStatement statement, LocalCreateCydadorProgress progress) {
                // The draft id is a Long, so it is bound with bindLong rather than as text. A
                // draft without an id is written with NULL in the id column, and the row id that
                // insertCreateProgress returns is whatever the adapter reports for the written
                // row.
                if (progress.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, progress.getId().longValue());
                }
                if (progress.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, progress.getName());
                }
                if (progress.getDescription() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, progress.getDescription());
                }
                if (progress.getCydadorId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, progress.getCydadorId());
                }
                if (progress.getPictureUri() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, progress.getPictureUri());
                }
                if (progress.getBackgroundImageUri() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, progress.getBackgroundImageUri());
                }
                // Known stereotypes are stored by a fixed name, custom ones by their own name.
                ChatState stereotype = progress.getStereotype();
                // Round-trip rules: a Custom named CLASSIC or BROADCAST is stored as that word and
                // reads back as the matching built-in instance, not as a Custom. A Custom whose
                // name StringUtils.isBlank accepts is stored but reads back as null. Any ChatState
                // outside the three handled kinds is written as NULL and also reads back as null.
                String stereotypeName;
                if (stereotype == null) {
                    stereotypeName = null;
                } else if (ObjectUtils.isEqual(stereotype, ChatState.Classic.INSTANCE)) {
                    stereotypeName = "CLASSIC";
                } else if (ObjectUtils.isEqual(stereotype, ChatState.Broadcast.INSTANCE)) {
                    stereotypeName = "BROADCAST";
                } else if (stereotype instanceof ChatState.Custom) {
                    stereotypeName = ((ChatState.Custom) stereotype).name;
                } else {
                    stereotypeName = null;
                }
                if (stereotypeName == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, stereotypeName);
                }
                // Whatever fromSwatch returns for the draft's palette is stored at position 8, and
                // a null result becomes NULL. This is the same call that the cydador adapters make
                // at position 4.
                String palette = paletteConverter.fromSwatch(progress.getPalette());
                if (palette == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, palette);
                }
                // Interests and categories go through the same list converter and follow the same
                // NULL rule: a null string result is bound as NULL at position 9 or 10.
                String interests = stringListConverter.fromStringList(progress.getInterests());
                if (interests == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, interests);
                }
                String categories = stringListConverter.fromStringList(progress.getCategories());
                if (categories == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, categories);
                }
                // No null branch here. The toJson result for getSubcategoriesWithParent goes
                // straight to bindString at position 11, unlike the neighbouring converted
                // columns, which check for null first.
                statement.bindString(11, subcategoriesConverter.toJson(progress.getSubcategoriesWithParent()));
                // minAge is an Integer widened to long for bindLong. A null value stays NULL, so a
                // draft with no age limit reads back with a null minAge rather than 0.
                if (progress.getMinAge() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, (long) progress.getMinAge().intValue());
                }
                // visible has three states. null binds NULL, true binds 1 and false binds 0, and
                // getCreateProgress maps NULL back to null and any non-zero value to true. In the
                // padoqs table the same field is a primitive and is always 1 or 0.
                Boolean visible = progress.getVisible();
                Integer visibleValue;
                if (visible == null) {
                    visibleValue = null;
                } else {
                    visibleValue = Integer.valueOf(visible.booleanValue() ? 1 : 0);
                }
                if (visibleValue == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, (long) visibleValue.intValue());
                }
                // The privacy level goes through uriToString. A null string is stored as NULL at
                // position 14 and is later passed to parseVisibility as null.
                String privacyLevel = privacyLevelConverter.uriToString(progress.getPrivacyLevel());
                if (privacyLevel == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, privacyLevel);
                }
                // makeInfoPublic is a primitive boolean here, so the column always receives 1 or
                // 0. The reader decodes it with getInt != 0, so a stored 2 would also come back as
                // true.
                statement.bindLong(15, progress.getMakeInfoPublic() ? 1 : 0);
                if (progress.getLocationName() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, progress.getLocationName());
                }
                // Latitude and longitude are bound separately from nullable Doubles, so a draft
                // can store one coordinate while the other is NULL. The padoqs writers instead
                // bind both from a single LocalCoordinates object.
                if (progress.getLatitude() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindDouble(17, progress.getLatitude().doubleValue());
                }
                if (progress.getLongitude() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindDouble(18, progress.getLongitude().doubleValue());
                }
                // required_info text comes from requiredInfoConverter.toJson. A null result is
                // stored as NULL at position 19, the last one in this statement.
                String requiredInfo = requiredInfoConverter.toJson(progress.getRequiredInfo());
                if (requiredInfo == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, requiredInfo);
                }
            }
        };
        // Used by insert(LocalCydador...). INSERT OR REPLACE means that a padoq conflicting with
        // an existing row on a unique column takes that row's place instead of raising a
        // constraint error. The whole row is written again, so the stored columns always reflect
        // the passed entity.
        this.cydadorInsertionAdapter = new EntityInsertionAdapter<LocalCydador>(database) {
            @Override
            public String createQuery() {
                // The 57 columns listed here line up one-for-one with bind positions 1 to 57
                // below, and with the first 57 SET targets of the update adapter. Reordering or
                // adding a column means making the same change in all three places and in the
                // readers' name lookups.
                return "INSERT OR REPLACE INTO `padoqs` (`id`,`name`,`type`,`palette`,`uri`,`description`,`interests`,`categories`,`subcategories`,`pending`,`location_name`,`avatar`,`sponsored`,`member_count`,`hasNewUpdates`,`lastUpdated`,`visible`,`privacy_level`,`attachments`,`external_links`,`post_tags`,`payments`,`personas_public`,`image_limit`,`admin_image_limit`,`attachment_limit`,`min_age`,`documents`,`force_required_info_update`,`required_info`,`max_recipients`,`hide_member_lists`,`qr_enabled`,`permitted_tags`,`permitted_rich_tags`,`max_attachment_size`,`max_video_attachment_size`,`attributes_json`,`official`,`booking_info`,`permitted_post_types`,`payment_provider_config`,`permitted_privileges`,`display_options`,`auto_alias`,`allow_guests`,`promo_image_url`,`client_attributes_json`,`is_verified`,`badges`,`latitude`,`longitude`,`menu_label`,`menu_width`,`menu_height`,`menu_disabled`,`menu_tiles`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Turns one LocalCydador into 57 positional values, each following a fixed rule. Plain
            // nullable values bind NULL or the value. Primitive booleans bind 1 or 0. Nullable
            // Booleans pass through an Integer so that null stays NULL. Converted fields bind the
            // converter's string or NULL. The location and the tile menu are flattened into fixed
            // groups of columns.
            @Override
            public void bind(SupportSQLiteStatement statement, LocalCydador cydador) {
                // These Integer locals hold the 1, 0 or null encoding of each nullable Boolean
                // before it is bound. Each is assigned in an if/else below before its only use.
                Integer attachments;
                Integer externalLinks;
                Integer postTags;
                Integer payments;
                Integer personasPublic;
                Integer hideMemberListsValue;
                Integer qrEnabledValue;
                Integer autoAliasValue;
                // The padoq id is a String, unlike the draft's Long id. It sits at position 1 and
                // is also the only value the deletion adapter binds.
                if (cydador.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, cydador.getId());
                }
                if (cydador.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, cydador.getName());
                }
                if (cydador.getType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, cydador.getType());
                }
                // The palette is converted with the same fromSwatch call that the progress adapter
                // uses, so a draft's palette and a cydador's palette are stored in one shared text
                // format.
                String palette = paletteConverter.fromSwatch(cydador.getPalette());
                if (palette == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, palette);
                }
                if (cydador.getUri() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, cydador.getUri());
                }
                if (cydador.getDescription() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, cydador.getDescription());
                }
                // Interests and categories reuse the list converter. A null result from
                // fromStringList binds NULL at position 7 or 8.
                String interests = stringListConverter.fromStringList(cydador.getInterests());
                if (interests == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, interests);
                }
                String categories = stringListConverter.fromStringList(cydador.getCategories());
                if (categories == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, categories);
                }
                // Bound with no null check; fromList must return non-null for every cydador, or the
                // bind throws.
                statement.bindString(9, subcategoriesConverter.toJson(cydador.getSubcategories()));
                // pending, sponsored, hasNewUpdates, visible, official, allowGuests and isVerified
                // are primitive booleans here. Each always binds 1 or 0, and the readers restore
                // it with getInt != 0, so any non-zero value written by other code would also read
                // back as true.
                statement.bindLong(10, cydador.getPending() ? 1 : 0);
                if (cydador.getLocationName() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, cydador.getLocationName());
                }
                if (cydador.getAvatarUrl() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, cydador.getAvatarUrl());
                }
                statement.bindLong(13, cydador.getSponsored() ? 1 : 0);
                // memberCount is nullable, and NULL is kept distinct from 0, so the readers can
                // return null for an unknown count instead of reporting zero members.
                if (cydador.getMemberCount() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, (long) cydador.getMemberCount().intValue());
                }
                statement.bindLong(15, cydador.getHasNewUpdates() ? 1 : 0);
                // lastUpdated passes through dateConverter.toEpochMillis into bindLong with no
                // NULL branch. The readers always call getLong and then fromEpochMillis on this
                // column.
                statement.bindLong(16, dateConverter.toEpochMillis(cydador.getLastUpdated()));
                statement.bindLong(17, cydador.getVisible() ? 1 : 0);
                // The privacy level goes to privacy_level through uriToString. Every reader calls
                // parseVisibility on the same text, so the two methods must stay inverse to each
                // other.
                String privacyLevel = privacyLevelConverter.uriToString(cydador.getPrivacyLevel());
                if (privacyLevel == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, privacyLevel);
                }
                // The five permission flags bound at positions 19 to 23 share one encoding: null
                // becomes NULL, true becomes 1 and false becomes 0. Readers reverse it with an
                // isNull check, so a permission that was never set reads back as null rather than
                // false.
                Boolean allowAttachments = cydador.getAllowAttachments();
                if (allowAttachments == null) {
                    attachments = null;
                } else {
                    attachments = Integer.valueOf(allowAttachments.booleanValue() ? 1 : 0);
                }
                if (attachments == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, (long) attachments.intValue());
                }
                Boolean allowExternalLinks = cydador.getAllowExternalLinks();
                if (allowExternalLinks == null) {
                    externalLinks = null;
                } else {
                    externalLinks = Integer.valueOf(allowExternalLinks.booleanValue() ? 1 : 0);
                }
                if (externalLinks == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, (long) externalLinks.intValue());
                }
                Boolean allowPostTags = cydador.getAllowPostTags();
                if (allowPostTags == null) {
                    postTags = null;
                } else {
                    postTags = Integer.valueOf(allowPostTags.booleanValue() ? 1 : 0);
                }
                if (postTags == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, (long) postTags.intValue());
                }
                Boolean allowPayments = cydador.getAllowPayments();
                if (allowPayments == null) {
                    payments = null;
                } else {
                    payments = Integer.valueOf(allowPayments.booleanValue() ? 1 : 0);
                }
                if (payments == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindLong(22, (long) payments.intValue());
                }
                Boolean personaProfilesPublic = cydador.getPersonaProfilesPublic();
                if (personaProfilesPublic == null) {
                    personasPublic = null;
                } else {
                    personasPublic = Integer.valueOf(personaProfilesPublic.booleanValue() ? 1 : 0);
                }
                if (personasPublic == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindLong(23, (long) personasPublic.intValue());
                }
                // The image limits, the attachment limit and the minimum age are nullable Integers
                // widened to long. NULL marks an unset value, and readers return it as null rather
                // than 0.
                if (cydador.getImageLimit() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindLong(24, (long) cydador.getImageLimit().intValue());
                }
                if (cydador.getAdminImageLimit() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, (long) cydador.getAdminImageLimit().intValue());
                }
                if (cydador.getAttachmentLimit() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindLong(26, (long) cydador.getAttachmentLimit().intValue());
                }
                if (cydador.getMinimumAge() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindLong(27, (long) cydador.getMinimumAge().intValue());
                }
                // documents and badges are bound with bindString and no null branch, as
                // subcategories is at position 9, so these three columns always receive the
                // converter's output directly.
                statement.bindString(28, documentsConverter.toJson(cydador.getDocuments()));
                // force_required_info_update is a date stored as a long and follows the same
                // no-NULL rule as lastUpdated at position 16.
                statement.bindLong(29, dateConverter.toEpochMillis(cydador.getForceRequiredInfoUpdate()));
                // required_info is shared in format with the draft table because both use
                // requiredInfoConverter. A null result from toJson binds NULL at position 30.
                String requiredInfo = requiredInfoConverter.toJson(cydador.getRequiredInfo());
                if (requiredInfo == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, requiredInfo);
                }
                // maxRecipients is nullable, and NULL means no value was given. The reader checks
                // isNull before getInt so that the null survives the round trip.
                if (cydador.getMaxRecipients() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindLong(31, (long) cydador.getMaxRecipients().intValue());
                }
                // hideMemberLists and qrEnabled use the same three-state encoding as the
                // permission flags, at positions 32 and 33.
                Boolean hideMemberLists = cydador.getHideMemberLists();
                if (hideMemberLists == null) {
                    hideMemberListsValue = null;
                } else {
                    hideMemberListsValue = Integer.valueOf(hideMemberLists.booleanValue() ? 1 : 0);
                }
                if (hideMemberListsValue == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindLong(32, (long) hideMemberListsValue.intValue());
                }
                Boolean qrEnabled = cydador.getQrEnabled();
                if (qrEnabled == null) {
                    qrEnabledValue = null;
                } else {
                    qrEnabledValue = Integer.valueOf(qrEnabled.booleanValue() ? 1 : 0);
                }
                if (qrEnabledValue == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindLong(33, (long) qrEnabledValue.intValue());
                }
                // permitted_tags is an ordered list stored through fromStringList. Unlike the rich
                // tags that follow, it goes through a field converter on both write and read.
                String permittedTags = stringListConverter.fromStringList(cydador.getPermittedTags());
                if (permittedTags == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, permittedTags);
                }
                // Rich tags are serialised here with a fresh default Gson rather than a field
                // converter, and a null list skips Gson and binds NULL. The readers parse this
                // column with richTagsConverter.toRecordTags, which therefore has to accept Gson's
                // output.
                List<RecordTag> permittedRichTags = cydador.getPermittedRichTags();
                String permittedRichTagsJson;
                if (permittedRichTags == null) {
                    permittedRichTagsJson = null;
                } else {
                    permittedRichTagsJson = new Gson().toJson(permittedRichTags);
                }
                if (permittedRichTagsJson == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, permittedRichTagsJson);
                }
                // The attachment size limits are Longs bound without narrowing, unlike the Integer
                // limits above. NULL again means the limit is unset.
                if (cydador.getMaxAttachmentSize() == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindLong(36, cydador.getMaxAttachmentSize().longValue());
                }
                if (cydador.getMaxVideoAttachmentSize() == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindLong(37, cydador.getMaxVideoAttachmentSize().longValue());
                }
                // attributes_json and client_attributes_json are stored as the raw strings held by
                // the entity. This class neither parses nor checks them, and reads them back with
                // getString unchanged.
                if (cydador.getAttributesJson() == null) {
                    statement.bindNull(38);
                } else {
                    statement.bindString(38, cydador.getAttributesJson());
                }
                // official is a primitive and is always stored as 1 or 0.
                statement.bindLong(39, cydador.getOfficial() ? 1 : 0);
                // Booking info is serialised with a default Gson, and a null value binds NULL. The
                // readers use bookingInfoConverter.toBookingInfo on the same column, so the JSON
                // shape on both sides must match.
                ApiBookingInfo bookingInfo = cydador.getBookingInfo();
                String bookingInfoJson;
                if (bookingInfo == null) {
                    bookingInfoJson = null;
                } else {
                    bookingInfoJson = new Gson().toJson(bookingInfo);
                }
                if (bookingInfoJson == null) {
                    statement.bindNull(40);
                } else {
                    statement.bindString(40, bookingInfoJson);
                }
                // The three string sets go through fromStringSet, and each null result binds NULL.
                // Readers turn the text back into a Set with toStringSet.
                String permittedPostTypes = stringSetConverter.fromStringSet(cydador.getPermittedPostTypes());
                if (permittedPostTypes == null) {
                    statement.bindNull(41);
                } else {
                    statement.bindString(41, permittedPostTypes);
                }
                // The payment provider config goes through its own converter in both directions,
                // unlike booking info, which is written with Gson and read through a converter.
                String paymentProviderConfig = paymentProviderConfigConverter.toJson(cydador.getPaymentProviderConfig());
                if (paymentProviderConfig == null) {
                    statement.bindNull(42);
                } else {
                    statement.bindString(42, paymentProviderConfig);
                }
                String permittedPrivileges = stringSetConverter.fromStringSet(cydador.getPermittedPrivileges());
                if (permittedPrivileges == null) {
                    statement.bindNull(43);
                } else {
                    statement.bindString(43, permittedPrivileges);
                }
                String displayOptions = stringSetConverter.fromStringSet(cydador.getDisplayOptions());
                if (displayOptions == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindString(44, displayOptions);
                }
                // autoAlias uses the three-state encoding at position 45, so an unset value reads
                // back as null.
                Boolean autoAlias = cydador.getAutoAlias();
                if (autoAlias == null) {
                    autoAliasValue = null;
                } else {
                    autoAliasValue = Integer.valueOf(autoAlias.booleanValue() ? 1 : 0);
                }
                if (autoAliasValue == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindLong(45, (long) autoAliasValue.intValue());
                }
                // allowGuests is a primitive flag at position 46 and always receives 1 or 0.
                statement.bindLong(46, cydador.getAllowGuests() ? 1 : 0);
                // The promo image is written as Gson JSON of the MediaItem into promo_image_url,
                // and a null image binds NULL. promoImageConverter.toMediaItem reads it back.
                MediaItem promoImage = cydador.getPromoImage();
                String promoImageJson;
                if (promoImage == null) {
                    promoImageJson = null;
                } else {
                    promoImageJson = new Gson().toJson(promoImage);
                }
                if (promoImageJson == null) {
                    statement.bindNull(47);
                } else {
                    statement.bindString(47, promoImageJson);
                }
                if (cydador.getClientAttributesJson() == null) {
                    statement.bindNull(48);
                } else {
                    statement.bindString(48, cydador.getClientAttributesJson());
                }
                // isVerified is a primitive and is stored as 1 or 0 at position 49. The readers
                // look it up under the column name is_verified.
                statement.bindLong(49, cydador.isVerified() ? 1 : 0);
                // Badges are bound with bindString and no null branch, the same as documents at
                // position 28.
                statement.bindString(50, badgesConverter.toJson(cydador.getBadges()));
                // The location is flattened into latitude and longitude at positions 51 and 52:
                // both values when a LocalCoordinates is present, both NULL otherwise. Readers
                // rebuild a location unless both columns are NULL, so rows written here come back
                // with the same presence or absence.
                LocalCoordinates location = cydador.getLocation();
                if (location != null) {
                    statement.bindDouble(51, location.getLatitude());
                    statement.bindDouble(52, location.getLongitude());
                } else {
                    statement.bindNull(51);
                    statement.bindNull(52);
                }
                // The tile menu occupies positions 53 to 57. With a menu, the label, width and
                // height may each be NULL, but menu_disabled always receives 1 or 0. Without a
                // menu all five columns are NULL, and that difference is what lets the readers
                // tell a present menu from an absent one.
                LocalCydadorTileMenu tileMenu = cydador.getTileMenu();
                if (tileMenu != null) {
                    if (tileMenu.getLabel() == null) {
                        statement.bindNull(53);
                    } else {
                        statement.bindString(53, tileMenu.getLabel());
                    }
                    if (tileMenu.getWidth() == null) {
                        statement.bindNull(54);
                    } else {
                        statement.bindLong(54, (long) tileMenu.getWidth().intValue());
                    }
                    if (tileMenu.getHeight() == null) {
                        statement.bindNull(55);
                    } else {
                        statement.bindLong(55, (long) tileMenu.getHeight().intValue());
                    }
                    statement.bindLong(56, tileMenu.getDisabled() ? 1 : 0);
                    String tiles = tileMenuTilesConverter.toJson(tileMenu.getTiles());
                    if (tiles == null) {
                        // Both early returns end bind after the last position, because nothing
                        // follows the menu group in the insert statement.
                        statement.bindNull(57);
                        return;
                    } else {
                        statement.bindString(57, tiles);
                        return;
                    }
                } else {
                    // With no menu, all five menu columns get NULL, and every reader then rebuilds
                    // this cydador with a null tileMenu.
                    statement.bindNull(53);
                    statement.bindNull(54);
                    statement.bindNull(55);
                    statement.bindNull(56);
                    statement.bindNull(57);
                }
            }
        };
        // Only the id is bound; the other fields of the passed cydador play no part in the delete.
        this.cydadorDeletionAdapter = new EntityDeletionOrUpdateAdapter<LocalCydador>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `padoqs` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LocalCydador cydador) {
                // A LocalCydador whose id is null binds NULL. In SQLite, id = NULL is never true,
                // so nothing is deleted for that entity and no error is raised.
                if (cydador.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, cydador.getId());
                }
            }
        };
        // Used by update and updateAll. UPDATE OR ABORT rewrites every column of the row whose id
        // equals the entity's id. If the new values break a constraint, the statement is aborted.
        // If no row has that id, nothing changes and no row is inserted.
        this.cydadorUpdateAdapter = new EntityDeletionOrUpdateAdapter<LocalCydador>(database) {
            @Override
            public String createQuery() {
                // 58 placeholders: 57 in the SET list, in the same order as the insert adapter's
                // columns, plus one for the WHERE id.
                return "UPDATE OR ABORT `padoqs` SET `id` = ?,`name` = ?,`type` = ?,`palette` = ?,`uri` = ?,`description` = ?,`interests` = ?,`categories` = ?,`subcategories` = ?,`pending` = ?,`location_name` = ?,`avatar` = ?,`sponsored` = ?,`member_count` = ?,`hasNewUpdates` = ?,`lastUpdated` = ?,`visible` = ?,`privacy_level` = ?,`attachments` = ?,`external_links` = ?,`post_tags` = ?,`payments` = ?,`personas_public` = ?,`image_limit` = ?,`admin_image_limit` = ?,`attachment_limit` = ?,`min_age` = ?,`documents` = ?,`force_required_info_update` = ?,`required_info` = ?,`max_recipients` = ?,`hide_member_lists` = ?,`qr_enabled` = ?,`permitted_tags` = ?,`permitted_rich_tags` = ?,`max_attachment_size` = ?,`max_video_attachment_size` = ?,`attributes_json` = ?,`official` = ?,`booking_info` = ?,`permitted_post_types` = ?,`payment_provider_config` = ?,`permitted_privileges` = ?,`display_options` = ?,`auto_alias` = ?,`allow_guests` = ?,`promo_image_url` = ?,`client_attributes_json` = ?,`is_verified` = ?,`badges` = ?,`latitude` = ?,`longitude` = ?,`menu_label` = ?,`menu_width` = ?,`menu_height` = ?,`menu_disabled` = ?,`menu_tiles` = ? WHERE `id` = ?";
            }

            // Positions 1 to 57 repeat the insertion adapter's binding value for value, and only
            // position 58 is added. A change to how a field is stored has to be made in both bind
            // methods, or an update would write a different format from an insert.
            @Override
            public void bind(SupportSQLiteStatement statement, LocalCydador cydador) {
                Integer attachments;
                Integer externalLinks;
                Integer postTags;
                Integer payments;
                Integer personasPublic;
                Integer hideMemberListsValue;
                Integer qrEnabledValue;
                Integer autoAliasValue;
                // id is bound twice, here as the SET value and at position 58 as the key. Both
                // come from the same getter, so the row keeps its id: for an id of "p1", both
                // positions receive "p1".
                if (cydador.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, cydador.getId());
                }
                if (cydador.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, cydador.getName());
                }
                if (cydador.getType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, cydador.getType());
                }
                String palette = paletteConverter.fromSwatch(cydador.getPalette());
                if (palette == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, palette);
                }
                if (cydador.getUri() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, cydador.getUri());
                }
                if (cydador.getDescription() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, cydador.getDescription());
                }
                String interests = stringListConverter.fromStringList(cydador.getInterests());
                if (interests == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, interests);
                }
                String categories = stringListConverter.fromStringList(cydador.getCategories());
                if (categories == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, categories);
                }
                // Subcategories again go to bindString without a null branch, as in the insert
                // adapter, so both writers store the same text for the same list.
                statement.bindString(9, subcategoriesConverter.toJson(cydador.getSubcategories()));
                statement.bindLong(10, cydador.getPending() ? 1 : 0);
                if (cydador.getLocationName() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, cydador.getLocationName());
                }
                if (cydador.getAvatarUrl() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, cydador.getAvatarUrl());
                }
                statement.bindLong(13, cydador.getSponsored() ? 1 : 0);
                if (cydador.getMemberCount() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, (long) cydador.getMemberCount().intValue());
                }
                statement.bindLong(15, cydador.getHasNewUpdates() ? 1 : 0);
                // Dates must use the same encoding as the insert adapter, because the readers
                // cannot tell whether a row was first inserted or later updated.
                statement.bindLong(16, dateConverter.toEpochMillis(cydador.getLastUpdated()));
                statement.bindLong(17, cydador.getVisible() ? 1 : 0);
                String privacyLevel = privacyLevelConverter.uriToString(cydador.getPrivacyLevel());
                if (privacyLevel == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, privacyLevel);
                }
                Boolean allowAttachments = cydador.getAllowAttachments();
                if (allowAttachments == null) {
                    attachments = null;
                } else {
                    attachments = Integer.valueOf(allowAttachments.booleanValue() ? 1 : 0);
                }
                if (attachments == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, (long) attachments.intValue());
                }
                Boolean allowExternalLinks = cydador.getAllowExternalLinks();
                if (allowExternalLinks == null) {
                    externalLinks = null;
                } else {
                    externalLinks = Integer.valueOf(allowExternalLinks.booleanValue() ? 1 : 0);
                }
                if (externalLinks == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, (long) externalLinks.intValue());
                }
                Boolean allowPostTags = cydador.getAllowPostTags();
                if (allowPostTags == null) {
                    postTags = null;
                } else {
                    postTags = Integer.valueOf(allowPostTags.booleanValue() ? 1 : 0);
                }
                if (postTags == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, (long) postTags.intValue());
                }
                Boolean allowPayments = cydador.getAllowPayments();
                if (allowPayments == null) {
                    payments = null;
                } else {
                    payments = Integer.valueOf(allowPayments.booleanValue() ? 1 : 0);
                }
                if (payments == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindLong(22, (long) payments.intValue());
                }
                Boolean personaProfilesPublic = cydador.getPersonaProfilesPublic();
                if (personaProfilesPublic == null) {
                    personasPublic = null;
                } else {
                    personasPublic = Integer.valueOf(personaProfilesPublic.booleanValue() ? 1 : 0);
                }
                if (personasPublic == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindLong(23, (long) personasPublic.intValue());
                }
                if (cydador.getImageLimit() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindLong(24, (long) cydador.getImageLimit().intValue());
                }
                if (cydador.getAdminImageLimit() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, (long) cydador.getAdminImageLimit().intValue());
                }
                if (cydador.getAttachmentLimit() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindLong(26, (long) cydador.getAttachmentLimit().intValue());
                }
                if (cydador.getMinimumAge() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindLong(27, (long) cydador.getMinimumAge().intValue());
                }
                // documents at position 28 follows the same no-null rule as in the insert adapter.
                statement.bindString(28, documentsConverter.toJson(cydador.getDocuments()));
                statement.bindLong(29, dateConverter.toEpochMillis(cydador.getForceRequiredInfoUpdate()));
                String requiredInfo = requiredInfoConverter.toJson(cydador.getRequiredInfo());
                if (requiredInfo == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, requiredInfo);
                }
                if (cydador.getMaxRecipients() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindLong(31, (long) cydador.getMaxRecipients().intValue());
                }
                Boolean hideMemberLists = cydador.getHideMemberLists();
                if (hideMemberLists == null) {
                    hideMemberListsValue = null;
                } else {
                    hideMemberListsValue = Integer.valueOf(hideMemberLists.booleanValue() ? 1 : 0);
                }
                if (hideMemberListsValue == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindLong(32, (long) hideMemberListsValue.intValue());
                }
                Boolean qrEnabled = cydador.getQrEnabled();
                if (qrEnabled == null) {
                    qrEnabledValue = null;
                } else {
                    qrEnabledValue = Integer.valueOf(qrEnabled.booleanValue() ? 1 : 0);
                }
                if (qrEnabledValue == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindLong(33, (long) qrEnabledValue.intValue());
                }
                String permittedTags = stringListConverter.fromStringList(cydador.getPermittedTags());
                if (permittedTags == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, permittedTags);
                }
                // The Gson output for rich tags, booking info and the promo image must stay
                // identical to the insert adapter's, because the readers parse both kinds of row
                // through the same field converters.
                List<RecordTag> permittedRichTags = cydador.getPermittedRichTags();
                String permittedRichTagsJson;
                if (permittedRichTags == null) {
                    permittedRichTagsJson = null;
                } else {
                    permittedRichTagsJson = new Gson().toJson(permittedRichTags);
                }
                if (permittedRichTagsJson == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, permittedRichTagsJson);
                }
                if (cydador.getMaxAttachmentSize() == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindLong(36, cydador.getMaxAttachmentSize().longValue());
                }
                if (cydador.getMaxVideoAttachmentSize() == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindLong(37, cydador.getMaxVideoAttachmentSize().longValue());
                }
                if (cydador.getAttributesJson() == null) {
                    statement.bindNull(38);
                } else {
                    statement.bindString(38, cydador.getAttributesJson());
                }
                statement.bindLong(39, cydador.getOfficial() ? 1 : 0);
                ApiBookingInfo bookingInfo = cydador.getBookingInfo();
                String bookingInfoJson;
                if (bookingInfo == null) {
                    bookingInfoJson = null;
                } else {
                    bookingInfoJson = new Gson().toJson(bookingInfo);
                }
                if (bookingInfoJson == null) {
                    statement.bindNull(40);
                } else {
                    statement.bindString(40, bookingInfoJson);
                }
                String permittedPostTypes = stringSetConverter.fromStringSet(cydador.getPermittedPostTypes());
                if (permittedPostTypes == null) {
                    statement.bindNull(41);
                } else {
                    statement.bindString(41, permittedPostTypes);
                }
                String paymentProviderConfig = paymentProviderConfigConverter.toJson(cydador.getPaymentProviderConfig());
                if (paymentProviderConfig == null) {
                    statement.bindNull(42);
                } else {
                    statement.bindString(42, paymentProviderConfig);
                }
                String permittedPrivileges = stringSetConverter.fromStringSet(cydador.getPermittedPrivileges());
                if (permittedPrivileges == null) {
                    statement.bindNull(43);
                } else {
                    statement.bindString(43, permittedPrivileges);
                }
                String displayOptions = stringSetConverter.fromStringSet(cydador.getDisplayOptions());
                if (displayOptions == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindString(44, displayOptions);
                }
                Boolean autoAlias = cydador.getAutoAlias();
                if (autoAlias == null) {
                    autoAliasValue = null;
                } else {
                    autoAliasValue = Integer.valueOf(autoAlias.booleanValue() ? 1 : 0);
                }
                if (autoAliasValue == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindLong(45, (long) autoAliasValue.intValue());
                }
                statement.bindLong(46, cydador.getAllowGuests() ? 1 : 0);
                MediaItem promoImage = cydador.getPromoImage();
                String promoImageJson;
                if (promoImage == null) {
                    promoImageJson = null;
                } else {
                    promoImageJson = new Gson().toJson(promoImage);
                }
                if (promoImageJson == null) {
                    statement.bindNull(47);
                } else {
                    statement.bindString(47, promoImageJson);
                }
                if (cydador.getClientAttributesJson() == null) {
                    statement.bindNull(48);
                } else {
                    statement.bindString(48, cydador.getClientAttributesJson());
                }
                statement.bindLong(49, cydador.isVerified() ? 1 : 0);
                // badges at position 50 keeps the no-null binding of the insert adapter.
                statement.bindString(50, badgesConverter.toJson(cydador.getBadges()));
                // The coordinates are bound as a pair, exactly as the insert adapter does. The
                // readers' both-NULL test depends on that.
                LocalCoordinates location = cydador.getLocation();
                if (location != null) {
                    statement.bindDouble(51, location.getLatitude());
                    statement.bindDouble(52, location.getLongitude());
                } else {
                    statement.bindNull(51);
                    statement.bindNull(52);
                }
                // This is the same menu group at positions 53 to 57, with the same all-NULL rule
                // for a missing menu. Unlike the insert adapter, this branch falls through without
                // returning, because position 58 still has to be bound.
                LocalCydadorTileMenu tileMenu = cydador.getTileMenu();
                if (tileMenu != null) {
                    if (tileMenu.getLabel() == null) {
                        statement.bindNull(53);
                    } else {
                        statement.bindString(53, tileMenu.getLabel());
                    }
                    if (tileMenu.getWidth() == null) {
                        statement.bindNull(54);
                    } else {
                        statement.bindLong(54, (long) tileMenu.getWidth().intValue());
                    }
                    if (tileMenu.getHeight() == null) {
                        statement.bindNull(55);
                    } else {
                        statement.bindLong(55, (long) tileMenu.getHeight().intValue());
                    }
                    statement.bindLong(56, tileMenu.getDisabled() ? 1 : 0);
                    String tiles = tileMenuTilesConverter.toJson(tileMenu.getTiles());
                    if (tiles == null) {
                        statement.bindNull(57);
                    } else {
                        statement.bindString(57, tiles);
                    }
                } else {
                    statement.bindNull(53);
                    statement.bindNull(54);
                    statement.bindNull(55);
                    statement.bindNull(56);
                    statement.bindNull(57);
                }
                // This is the WHERE key. A null id binds NULL, and id = NULL is never true in
                // SQLite, so such an update matches no row.
                if (cydador.getId() == null) {
                    statement.bindNull(58);
                } else {
                    statement.bindString(58, cydador.getId());
                }
            }
        };
        new AtomicBoolean(false);
        // DELETE with no WHERE clause removes every draft row, and the statement has no arguments
        // to bind. deleteAll is its only user.
        this.clearCreateCydadorProgressStatement = new EntityDeletionOrUpdateAdapter2(database) {
            @Override
            public String createQuery() {
                return "DELETE from create_cydador_progress";
            }
        };
        // Used by updateCydadorText. It changes only the avatar column and leaves the other 56
        // columns of the matched row untouched.
        this.updateAvatarStatement = new EntityDeletionOrUpdateAdapter2(database) {
            @Override
            public String createQuery() {
                return "UPDATE padoqs SET avatar = ? WHERE id = ?";
            }
        };
        // Used by updateFlag to set pending for one row without rewriting the rest of the cydador.
        this.updatePendingStatement = new EntityDeletionOrUpdateAdapter2(database) {
            @Override
            public String createQuery() {
                return "UPDATE padoqs SET pending = ? WHERE id = ?";
            }
        };
        // A by-id delete that needs no entity. deleteById binds the id at position 1.
        this.deleteCydadorByIdStatement = new EntityDeletionOrUpdateAdapter2(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM padoqs WHERE id = ?";
            }
        };
    }

    /**
     * Acquires the reusable delete statement, binds the id and runs it inside a transaction. A
     * null id is bound as NULL and matches nothing. An id with no row also deletes nothing, and no
     * error is raised in either case.
     */
    @Override
    public void deleteById(String id) {
        // The thread check runs before the statement is acquired, so if it throws there is nothing
        // to release.
        this.database.assertNotMainThread();
        SupportSQLiteStatement statement = this.deleteCydadorByIdStatement.acquire();
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        // Binding happens before the transaction starts, and only the execution runs inside it.
        // setTransactionSuccessful is reached only when executeUpdateDelete returns normally.
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            // The finally block ends the transaction and hands the statement back on both success
            // and failure, so the next call can acquire it again.
            this.database.endTransaction();
            this.deleteCydadorByIdStatement.release(statement);
        }
    }

    /**
     * Clears every row of create_cydador_progress; the padoqs table is not touched.
     */
    @Override
    public void deleteAll() {
        // Follows the same check, acquire, run and release sequence as deleteById, but with
        // nothing to bind.
        this.database.assertNotMainThread();
        SupportSQLiteStatement statement = this.clearCreateCydadorProgressStatement.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.clearCreateCydadorProgressStatement.release(statement);
        }
    }

    /**
     * Deletes each cydador by id inside one transaction, so on failure none of them are removed.
     * Entries with a null id match no row, and an empty list changes nothing.
     */
    @Override
    public void delete(List<LocalCydador> list) {
        // Checks the thread first, then opens the transaction that encloses every delete in the
        // list.
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // The deletion adapter binds only each element's id. Entities with stale or partial
            // fields therefore still remove the matching rows, and entities whose id has no row
            // remove nothing.
            this.cydadorDeletionAdapter.handleMultiple(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Binds the id now, while this method runs, and returns an object built around a Callable that
     * runs the query later. The callable maps at most the first matching row and returns null when
     * no row matches. A null id binds NULL, which matches no row, so the callable returns null for
     * it.
     */
    @Override
    public cx.k_2<LocalCydador> findById(String id) {
        // The SQL has one placeholder, so the query is acquired with an argument count of 1.
        final RoomSqlQuery query = RoomSqlQuery.acquire("SELECT * from padoqs WHERE id = ?", 1);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        return new px.i_2<>(new Callable<LocalCydador>() {
            // Mapping in this callable is the same as in the other cydador readers. Only the row
            // handling differs: moveToFirst, then a single entity or null.
            @Override
            public LocalCydador call() throws Exception {
                LocalCydador cydador;
                // Each invocation opens a new cursor on the already-bound query. The finally block
                // below closes it even when a converter throws during mapping.
                Cursor cursor = DBUtil.query(CydadorDao2.this.database, query, false, null);
                try {
                    // All 57 column indexes are resolved by name once, before the cursor moves, so
                    // the mapping does not depend on the column order that SELECT * returns.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int paletteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "palette");
                    int uriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uri");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int interestsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "interests");
                    int categoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
                    int subcategoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subcategories");
                    int pendingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pending");
                    int locationNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location_name");
                    int avatarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
                    int sponsoredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sponsored");
                    int memberCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "member_count");
                    int hasNewUpdatesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasNewUpdates");
                    int lastUpdatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdated");
                    int visibleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "visible");
                    int privacyLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "privacy_level");
                    int attachmentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachments");
                    int externalLinksIndex = CursorUtil.getColumnIndexOrThrow(cursor, "external_links");
                    int postTagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "post_tags");
                    int paymentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "payments");
                    int personasPublicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "personas_public");
                    int imageLimitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_limit");
                    int adminImageLimitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "admin_image_limit");
                    int attachmentLimitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_limit");
                    int minAgeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "min_age");
                    int documentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "documents");
                    int forceRequiredInfoUpdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "force_required_info_update");
                    int requiredInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "required_info");
                    int maxRecipientsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "max_recipients");
                    int hideMemberListsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hide_member_lists");
                    int qrEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qr_enabled");
                    int permittedTagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permitted_tags");
                    int permittedRichTagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permitted_rich_tags");
                    int maxAttachmentSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "max_attachment_size");
                    int maxVideoAttachmentSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "max_video_attachment_size");
                    int attributesJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributes_json");
                    int officialIndex = CursorUtil.getColumnIndexOrThrow(cursor, "official");
                    int bookingInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "booking_info");
                    int permittedPostTypesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permitted_post_types");
                    int paymentProviderConfigIndex = CursorUtil.getColumnIndexOrThrow(cursor, "payment_provider_config");
                    int permittedPrivilegesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permitted_privileges");
                    int displayOptionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "display_options");
                    int autoAliasIndex = CursorUtil.getColumnIndexOrThrow(cursor, "auto_alias");
                    int allowGuestsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allow_guests");
                    int promoImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promo_image_url");
                    int clientAttributesJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "client_attributes_json");
                    int isVerifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_verified");
                    int badgesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "badges");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    int menuLabelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "menu_label");
                    int menuWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "menu_width");
                    int menuHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "menu_height");
                    int menuDisabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "menu_disabled");
                    int menuTilesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "menu_tiles");
                    // moveToFirst takes the first returned row. A lookup by id expects at most one
                    // row, and any further rows are ignored.
                    if (cursor.moveToFirst()) {
                        String id = cursor.getString(idIndex);
                        String name = cursor.getString(nameIndex);
                        String type = cursor.getString(typeIndex);
                        // The palette column text goes to toSwatch, the inverse of the fromSwatch
                        // call in the adapters.
                        Swatch palette = CydadorDao2.this.paletteConverter.toSwatch(cursor.getString(paletteIndex));
                        String uri = cursor.getString(uriIndex);
                        String description = cursor.getString(descriptionIndex);
                        List<String> interests = CydadorDao2.this.stringListConverter.toStringList(cursor.getString(interestsIndex));
                        List<String> categories = CydadorDao2.this.stringListConverter.toStringList(cursor.getString(categoriesIndex));
                        // parseJsonList returns a raw List that is passed on to the entity
                        // constructor without a type check here.
                        List subcategories = CydadorDao2.this.subcategoriesConverter.parseJsonList(cursor.getString(subcategoriesIndex));
                        // Primitive flags are read back as getInt != 0: a stored 1 gives true and
                        // a stored 0 gives false.
                        boolean pending = cursor.getInt(pendingIndex) != 0;
                        String locationName = cursor.getString(locationNameIndex);
                        String avatarUrl = cursor.getString(avatarIndex);
                        boolean sponsored = cursor.getInt(sponsoredIndex) != 0;
                        // isNull is checked first, so a NULL member_count becomes null and no
                        // result from getInt on a NULL column is relied on.
                        Integer memberCount = cursor.isNull(memberCountIndex) ? null : Integer.valueOf(cursor.getInt(memberCountIndex));
                        boolean hasNewUpdates = cursor.getInt(hasNewUpdatesIndex) != 0;
                        // lastUpdated is read with getLong and no isNull test, matching the
                        // writers, which always bind a long here.
                        Date lastUpdated = CydadorDao2.this.dateConverter.fromEpochMillis(cursor.getLong(lastUpdatedIndex));
                        boolean visible = cursor.getInt(visibleIndex) != 0;
                        Visibility privacyLevel = CydadorDao2.this.privacyLevelConverter.parseVisibility(cursor.getString(privacyLevelIndex));
                        // Nullable flags are decoded in two steps: NULL becomes a null Integer,
                        // and then the Integer becomes a Boolean by comparing it with 0. For
                        // example, NULL gives null, 0 gives false and 1 gives true.
                        Integer attachmentsValue = cursor.isNull(attachmentsIndex) ? null : Integer.valueOf(cursor.getInt(attachmentsIndex));
                        // personaProfilesPublic starts as null and is set only when
                        // personas_public holds a value. The result is the same as the ternary
                        // form used for the other flags.
                        Boolean personaProfilesPublic = null;
                        Boolean allowAttachments = attachmentsValue == null ? null : Boolean.valueOf(attachmentsValue.intValue() != 0);
                        Integer externalLinksValue = cursor.isNull(externalLinksIndex) ? null : Integer.valueOf(cursor.getInt(externalLinksIndex));
                        Boolean allowExternalLinks = externalLinksValue == null ? null : Boolean.valueOf(externalLinksValue.intValue() != 0);
                        Integer postTagsValue = cursor.isNull(postTagsIndex) ? null : Integer.valueOf(cursor.getInt(postTagsIndex));
                        Boolean allowPostTags = postTagsValue == null ? null : Boolean.valueOf(postTagsValue.intValue() != 0);
                        Integer paymentsValue = cursor.isNull(paymentsIndex) ? null : Integer.valueOf(cursor.getInt(paymentsIndex));
                        Boolean allowPayments = paymentsValue == null ? null : Boolean.valueOf(paymentsValue.intValue() != 0);
                        Integer personasPublicValue = cursor.isNull(personasPublicIndex) ? null : Integer.valueOf(cursor.getInt(personasPublicIndex));
                        if (personasPublicValue != null) {
                            personaProfilesPublic = Boolean.valueOf(personasPublicValue.intValue() != 0);
                        }
                        Integer imageLimit = cursor.isNull(imageLimitIndex) ? null : Integer.valueOf(cursor.getInt(imageLimitIndex));
                        Integer adminImageLimit = cursor.isNull(adminImageLimitIndex) ? null : Integer.valueOf(cursor.getInt(adminImageLimitIndex));
                        Integer attachmentLimit = cursor.isNull(attachmentLimitIndex) ? null : Integer.valueOf(cursor.getInt(attachmentLimitIndex));
                        Integer minimumAge = cursor.isNull(minAgeIndex) ? null : Integer.valueOf(cursor.getInt(minAgeIndex));
                        // documents is parsed with parseJsonList. Its writers always bind text, so
                        // no isNull check is made before conversion.
                        List documents = CydadorDao2.this.documentsConverter.parseJsonList(cursor.getString(documentsIndex));
                        // force_required_info_update uses the same long-to-date path as
                        // lastUpdated.
                        Date forceRequiredInfoUpdate = CydadorDao2.this.dateConverter.fromEpochMillis(cursor.getLong(forceRequiredInfoUpdateIndex));
                        List<Question> requiredInfo = CydadorDao2.this.requiredInfoConverter.parseQuestions(cursor.getString(requiredInfoIndex));
                        Integer maxRecipients = cursor.isNull(maxRecipientsIndex) ? null : Integer.valueOf(cursor.getInt(maxRecipientsIndex));
                        Integer hideMemberListsValue = cursor.isNull(hideMemberListsIndex) ? null : Integer.valueOf(cursor.getInt(hideMemberListsIndex));
                        Boolean hideMemberLists = hideMemberListsValue == null ? null : Boolean.valueOf(hideMemberListsValue.intValue() != 0);
                        Integer qrEnabledValue = cursor.isNull(qrEnabledIndex) ? null : Integer.valueOf(cursor.getInt(qrEnabledIndex));
                        Boolean qrEnabled = qrEnabledValue == null ? null : Boolean.valueOf(qrEnabledValue.intValue() != 0);
                        List<String> permittedTags = CydadorDao2.this.stringListConverter.toStringList(cursor.getString(permittedTagsIndex));
                        // Parses the Gson-written JSON for rich tags through richTagsConverter. A
                        // NULL column is passed on as a null string.
                        List<RecordTag> permittedRichTags = CydadorDao2.this.richTagsConverter.toRecordTags(cursor.getString(permittedRichTagsIndex));
                        Long maxAttachmentSize = cursor.isNull(maxAttachmentSizeIndex) ? null : Long.valueOf(cursor.getLong(maxAttachmentSizeIndex));
                        Long maxVideoAttachmentSize = cursor.isNull(maxVideoAttachmentSizeIndex) ? null : Long.valueOf(cursor.getLong(maxVideoAttachmentSizeIndex));
                        String attributesJson = cursor.getString(attributesJsonIndex);
                        boolean official = cursor.getInt(officialIndex) != 0;
                        // booking_info was written by Gson. A NULL column reaches toBookingInfo as
                        // null.
                        ApiBookingInfo bookingInfo = CydadorDao2.this.bookingInfoConverter.toBookingInfo(cursor.getString(bookingInfoIndex));
                        Set<String> permittedPostTypes = CydadorDao2.this.stringSetConverter.toStringSet(cursor.getString(permittedPostTypesIndex));
                        PaymentProvider paymentProviderConfig = CydadorDao2.this.paymentProviderConfigConverter.parseConfig(cursor.getString(paymentProviderConfigIndex));
                        // The privileges text is held in a local before conversion. The result is
                        // the same as converting it inline, as is done for the other two sets.
                        String permittedPrivilegesJson = cursor.getString(permittedPrivilegesIndex);
                        Set<String> permittedPrivileges = CydadorDao2.this.stringSetConverter.toStringSet(permittedPrivilegesJson);
                        Set<String> displayOptions = CydadorDao2.this.stringSetConverter.toStringSet(cursor.getString(displayOptionsIndex));
                        Integer autoAliasValue = cursor.isNull(autoAliasIndex) ? null : Integer.valueOf(cursor.getInt(autoAliasIndex));
                        Boolean autoAlias = autoAliasValue == null ? null : Boolean.valueOf(autoAliasValue.intValue() != 0);
                        boolean allowGuests = cursor.getInt(allowGuestsIndex) != 0;
                        MediaItem promoImage = CydadorDao2.this.promoImageConverter.toMediaItem(cursor.getString(promoImageIndex));
                        String clientAttributesJson = cursor.getString(clientAttributesJsonIndex);
                        boolean verified = cursor.getInt(isVerifiedIndex) != 0;
                        List badges = CydadorDao2.this.badgesConverter.parseJsonList(cursor.getString(badgesIndex));
                        LocalCoordinates location;
                        // A location is built unless both coordinates are NULL. Both writers bind
                        // the pair together, so rows they produce have either both or neither.
                        if (cursor.isNull(latitudeIndex) && cursor.isNull(longitudeIndex)) {
                            location = null;
                        } else {
                            location = new LocalCoordinates(cursor.getDouble(latitudeIndex), cursor.getDouble(longitudeIndex));
                        }
                        LocalCydadorTileMenu tileMenu = null;
                        // A menu is rebuilt when any of its five columns is non-null. Both cydador
                        // writers bind menu_disabled as 0 or 1 whenever a menu exists, so a stored
                        // menu always comes back, even with no label, size or tiles. A cydador
                        // written without a menu has all five columns NULL and reads back with a
                        // null menu.
                        if (!cursor.isNull(menuLabelIndex) || !cursor.isNull(menuWidthIndex) || !cursor.isNull(menuHeightIndex) || !cursor.isNull(menuDisabledIndex) || !cursor.isNull(menuTilesIndex)) {
                            String menuLabel = cursor.getString(menuLabelIndex);
                            Integer menuWidth = cursor.isNull(menuWidthIndex) ? null : Integer.valueOf(cursor.getInt(menuWidthIndex));
                            Integer menuHeight = cursor.isNull(menuHeightIndex) ? null : Integer.valueOf(cursor.getInt(menuHeightIndex));
                            boolean menuDisabled = cursor.getInt(menuDisabledIndex) != 0;
                            List<Item> menuTiles = CydadorDao2.this.tileMenuTilesConverter.parseTiles(cursor.getString(menuTilesIndex));
                            tileMenu = new LocalCydadorTileMenu(menuLabel, menuWidth, menuHeight, menuDisabled, menuTiles);
                        }
                        // Arguments are positional and follow LocalCydador's parameter order, not
                        // column order: location comes right after locationName, and tileMenu
                        // after displayOptions.
                        cydador = new LocalCydador(id, name, type, palette, uri, description, interests, categories, subcategories, pending, locationName, location, avatarUrl, sponsored, memberCount, hasNewUpdates, lastUpdated, visible, privacyLevel, allowAttachments, allowExternalLinks, allowPostTags, allowPayments, personaProfilesPublic, imageLimit, adminImageLimit, attachmentLimit, minimumAge, documents, forceRequiredInfoUpdate, requiredInfo, maxRecipients, hideMemberLists, qrEnabled, permittedTags, permittedRichTags, maxAttachmentSize, maxVideoAttachmentSize, attributesJson, official, bookingInfo, permittedPostTypes, paymentProviderConfig, permittedPrivileges, displayOptions, tileMenu, autoAlias, allowGuests, promoImage, clientAttributesJson, verified, badges);
                    } else {
                        // When no row is found, the callable yields null rather than throwing.
                        // This differs from getCreateProgress, which throws on an empty result.
                        cydador = null;
                    }
                    return cydador;
                } finally {
                    // The cursor is closed here on every path, including exceptions thrown by a
                    // converter during mapping.
                    cursor.close();
                }
            }

            // finalize releases the bound query when the garbage collector finalizes this
            // callable. Until then the query is reused by every run of call(), and nothing
            // releases it after a single run.
            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    /**
     * Reads the saved creation draft once through RxRoom.createSingle. The callable maps at most
     * one row and throws EmptyResultSetException when the table is empty, so subscribers receive
     * an error rather than a null when no draft exists.
     */
    @Override
    public cx.v_2<LocalCreateCydadorProgress> getCreateProgress() {
        // LIMIT 1 is used without ORDER BY, so if several drafts exist, SQLite decides which one
        // comes back. The query has no arguments, so nothing is bound.
        final RoomSqlQuery query = RoomSqlQuery.acquire("SELECT * from create_cydador_progress LIMIT 1", 0);
        return RxRoom.createSingle(new Callable<LocalCreateCydadorProgress>() {
            @Override
            public LocalCreateCydadorProgress call() throws Exception {
                LocalCreateCydadorProgress progress;
                Long id;
                Cursor cursor = DBUtil.query(CydadorDao2.this.database, query, false, null);
                try {
                    // The 19 column names looked up here must match the names in the progress
                    // insert adapter's column list exactly, including the mixed camelCase and
                    // snake_case spellings.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int cydadorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cydadorId");
                    int pictureUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pictureUri");
                    int backgroundImageUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "background_image_uri");
                    int stereotypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stereotype");
                    int paletteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "palette");
                    int interestsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "interests");
                    int categoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
                    int subcategoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subcategories");
                    int minAgeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "minAge");
                    int visibleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "visible");
                    int privacyLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "privacyLevel");
                    int makeInfoPublicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "makeInfoPublic");
                    int locationNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location_name");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    int requiredInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "required_info");
                    if (cursor.moveToFirst()) {
                        // The draft id is a nullable Long, and isNull is checked so that a NULL id
                        // stays null.
                        if (cursor.isNull(idIndex)) {
                            id = null;
                        } else {
                            id = Long.valueOf(cursor.getLong(idIndex));
                        }
                        String name = cursor.getString(nameIndex);
                        String description = cursor.getString(descriptionIndex);
                        String cydadorId = cursor.getString(cydadorIdIndex);
                        String pictureUri = cursor.getString(pictureUriIndex);
                        String backgroundImageUri = cursor.getString(backgroundImageUriIndex);
                        // Known stereotype names map to their instances; any other non-blank name is a custom stereotype.
                        String stereotypeName = cursor.getString(stereotypeIndex);
                        ChatState stereotype;
                        if (stereotypeName == null) {
                            stereotype = null;
                        } else if (ObjectUtils.isEqual(stereotypeName, "CLASSIC")) {
                            stereotype = ChatState.Classic.INSTANCE;
                        } else if (ObjectUtils.isEqual(stereotypeName, "BROADCAST")) {
                            stereotype = ChatState.Broadcast.INSTANCE;
                        } else if (!StringUtils.isBlank(stereotypeName)) {
                            stereotype = new ChatState.Custom(stereotypeName);
                        } else {
                            stereotype = null;
                        }
                        // The palette, list and subcategory columns use the same converters as
                        // padoqs, so the draft and the cydador share one stored format for these
                        // fields.
                        Swatch palette = CydadorDao2.this.paletteConverter.toSwatch(cursor.getString(paletteIndex));
                        List<String> interests = CydadorDao2.this.stringListConverter.toStringList(cursor.getString(interestsIndex));
                        List<String> categories = CydadorDao2.this.stringListConverter.toStringList(cursor.getString(categoriesIndex));
                        List subcategories = CydadorDao2.this.subcategoriesConverter.parseJsonList(cursor.getString(subcategoriesIndex));
                        // minAge keeps NULL as null, matching the writer, which binds NULL for a
                        // missing age.
                        Integer minAge = cursor.isNull(minAgeIndex) ? null : Integer.valueOf(cursor.getInt(minAgeIndex));
                        // visible has three states in the draft table: NULL gives null, 0 gives
                        // false and any other value gives true.
                        Integer visibleValue = cursor.isNull(visibleIndex) ? null : Integer.valueOf(cursor.getInt(visibleIndex));
                        Boolean visible = null;
                        if (visibleValue != null) {
                            visible = Boolean.valueOf(visibleValue.intValue() != 0);
                        }
                        // The privacy level is parsed from the same text format that uriToString
                        // wrote.
                        Visibility privacyLevel = CydadorDao2.this.privacyLevelConverter.parseVisibility(cursor.getString(privacyLevelIndex));
                        // Unlike LocalCydador, latitude and longitude stay separate nullable Doubles
                        // here, each NULL on its own.
                        progress = new LocalCreateCydadorProgress(id, name, description, cydadorId, pictureUri, backgroundImageUri, stereotype, palette, interests, categories, subcategories, minAge, visible, privacyLevel, cursor.getInt(makeInfoPublicIndex) != 0, cursor.getString(locationNameIndex), cursor.isNull(latitudeIndex) ? null : Double.valueOf(cursor.getDouble(latitudeIndex)), cursor.isNull(longitudeIndex) ? null : Double.valueOf(cursor.getDouble(longitudeIndex)), CydadorDao2.this.requiredInfoConverter.parseQuestions(cursor.getString(requiredInfoIndex)));
                    } else {
                        progress = null;
                    }
                    // Only a null progress reaches the throw. The message includes the query's SQL
                    // text, which shows which read found no row.
                    if (progress != null) {
                        return progress;
                    }
                    throw new EmptyResultSetException("Query returned empty result set: " + query.sql);
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Releases the bound query only when this callable is finalized, so every
                // subscription to the returned Single reuses it until then.
                query.release();
            }
        });
    }

    /**
     * Reads every cydador once, with the same column mapping as findById.
     */
    @Override
    public cx.v_2<List<LocalCydador>> getAll() {
        // Reads every padoqs row once, in whatever order SQLite returns them, since no ORDER BY is
        // given. An empty table produces an empty list, never null.
        final RoomSqlQuery query = RoomSqlQuery.acquire("SELECT * from padoqs", 0);
        return RxRoom.createSingle(new Callable<List<LocalCydador>>() {
            @Override
            public List<LocalCydador> call() throws Exception {
                // Each subscription opens and closes its own cursor on the shared query object.
                Cursor cursor = DBUtil.query(CydadorDao2.this.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int paletteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "palette");
                    int uriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uri");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int interestsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "interests");
                    int categoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
                    int subcategoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subcategories");
                    int pendingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pending");
                    int locationNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location_name");
                    int avatarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
                    int sponsoredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sponsored");
                    int memberCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "member_count");
                    int hasNewUpdatesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasNewUpdates");
                    int lastUpdatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdated");
                    int visibleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "visible");
                    int privacyLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "privacy_level");
                    int attachmentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachments");
                    int externalLinksIndex = CursorUtil.getColumnIndexOrThrow(cursor, "external_links");
                    int postTagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "post_tags");
                    int paymentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "payments");
                    int personasPublicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "personas_public");
                    int imageLimitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_limit");
                    int adminImageLimitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "admin_image_limit");
                    int attachmentLimitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_limit");
                    int minAgeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "min_age");
                    int documentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "documents");
                    int forceRequiredInfoUpdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "force_required_info_update");
                    int requiredInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "required_info");
                    int maxRecipientsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "max_recipients");
                    int hideMemberListsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hide_member_lists");
                    int qrEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qr_enabled");
                    int permittedTagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permitted_tags");
                    int permittedRichTagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permitted_rich_tags");
                    int maxAttachmentSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "max_attachment_size");
                    int maxVideoAttachmentSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "max_video_attachment_size");
                    int attributesJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributes_json");
                    int officialIndex = CursorUtil.getColumnIndexOrThrow(cursor, "official");
                    int bookingInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "booking_info");
                    int permittedPostTypesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permitted_post_types");
                    int paymentProviderConfigIndex = CursorUtil.getColumnIndexOrThrow(cursor, "payment_provider_config");
                    int permittedPrivilegesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permitted_privileges");
                    int displayOptionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "display_options");
                    int autoAliasIndex = CursorUtil.getColumnIndexOrThrow(cursor, "auto_alias");
                    int allowGuestsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allow_guests");
                    int promoImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promo_image_url");
                    int clientAttributesJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "client_attributes_json");
                    int isVerifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_verified");
                    int badgesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "badges");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    int menuLabelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "menu_label");
                    int menuWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "menu_width");
                    int menuHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "menu_height");
                    int menuDisabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "menu_disabled");
                    int menuTilesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "menu_tiles");
                    // The list is sized to the row count up front, so adding every row never needs
                    // to grow it.
                    ArrayList<LocalCydador> result = new ArrayList<>(cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits every row
                    // exactly once, including the first.
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        String name = cursor.getString(nameIndex);
                        String type = cursor.getString(typeIndex);
                        Swatch palette = CydadorDao2.this.paletteConverter.toSwatch(cursor.getString(paletteIndex));
                        String uri = cursor.getString(uriIndex);
                        String description = cursor.getString(descriptionIndex);
                        List<String> interests = CydadorDao2.this.stringListConverter.toStringList(cursor.getString(interestsIndex));
                        List<String> categories = CydadorDao2.this.stringListConverter.toStringList(cursor.getString(categoriesIndex));
                        List subcategories = CydadorDao2.this.subcategoriesConverter.parseJsonList(cursor.getString(subcategoriesIndex));
                        boolean pending = cursor.getInt(pendingIndex) != 0;
                        String locationName = cursor.getString(locationNameIndex);
                        String avatarUrl = cursor.getString(avatarIndex);
                        boolean sponsored = cursor.getInt(sponsoredIndex) != 0;
                        Integer memberCount = cursor.isNull(memberCountIndex) ? null : Integer.valueOf(cursor.getInt(memberCountIndex));
                        boolean hasNewUpdates = cursor.getInt(hasNewUpdatesIndex) != 0;
                        Date lastUpdated = CydadorDao2.this.dateConverter.fromEpochMillis(cursor.getLong(lastUpdatedIndex));
                        boolean visible = cursor.getInt(visibleIndex) != 0;
                        Visibility privacyLevel = CydadorDao2.this.privacyLevelConverter.parseVisibility(cursor.getString(privacyLevelIndex));
                        Integer attachmentsValue = cursor.isNull(attachmentsIndex) ? null : Integer.valueOf(cursor.getInt(attachmentsIndex));
                        Boolean personaProfilesPublic = null;
                        Boolean allowAttachments = attachmentsValue == null ? null : Boolean.valueOf(attachmentsValue.intValue() != 0);
                        Integer externalLinksValue = cursor.isNull(externalLinksIndex) ? null : Integer.valueOf(cursor.getInt(externalLinksIndex));
                        Boolean allowExternalLinks = externalLinksValue == null ? null : Boolean.valueOf(externalLinksValue.intValue() != 0);
                        Integer postTagsValue = cursor.isNull(postTagsIndex) ? null : Integer.valueOf(cursor.getInt(postTagsIndex));
                        Boolean allowPostTags = postTagsValue == null ? null : Boolean.valueOf(postTagsValue.intValue() != 0);
                        Integer paymentsValue = cursor.isNull(paymentsIndex) ? null : Integer.valueOf(cursor.getInt(paymentsIndex));
                        Boolean allowPayments = paymentsValue == null ? null : Boolean.valueOf(paymentsValue.intValue() != 0);
                        Integer personasPublicValue = cursor.isNull(personasPublicIndex) ? null : Integer.valueOf(cursor.getInt(personasPublicIndex));
                        if (personasPublicValue != null) {
                            personaProfilesPublic = Boolean.valueOf(personasPublicValue.intValue() != 0);
                        }
                        Integer imageLimit = cursor.isNull(imageLimitIndex) ? null : Integer.valueOf(cursor.getInt(imageLimitIndex));
                        Integer adminImageLimit = cursor.isNull(adminImageLimitIndex) ? null : Integer.valueOf(cursor.getInt(adminImageLimitIndex));
                        Integer attachmentLimit = cursor.isNull(attachmentLimitIndex) ? null : Integer.valueOf(cursor.getInt(attachmentLimitIndex));
                        Integer minimumAge = cursor.isNull(minAgeIndex) ? null : Integer.valueOf(cursor.getInt(minAgeIndex));
                        List documents = CydadorDao2.this.documentsConverter.parseJsonList(cursor.getString(documentsIndex));
                        Date forceRequiredInfoUpdate = CydadorDao2.this.dateConverter.fromEpochMillis(cursor.getLong(forceRequiredInfoUpdateIndex));
                        List<Question> requiredInfo = CydadorDao2.this.requiredInfoConverter.parseQuestions(cursor.getString(requiredInfoIndex));
                        Integer maxRecipients = cursor.isNull(maxRecipientsIndex) ? null : Integer.valueOf(cursor.getInt(maxRecipientsIndex));
                        Integer hideMemberListsValue = cursor.isNull(hideMemberListsIndex) ? null : Integer.valueOf(cursor.getInt(hideMemberListsIndex));
                        Boolean hideMemberLists = hideMemberListsValue == null ? null : Boolean.valueOf(hideMemberListsValue.intValue() != 0);
                        Integer qrEnabledValue = cursor.isNull(qrEnabledIndex) ? null : Integer.valueOf(cursor.getInt(qrEnabledIndex));
                        Boolean qrEnabled = qrEnabledValue == null ? null : Boolean.valueOf(qrEnabledValue.intValue() != 0);
                        List<String> permittedTags = CydadorDao2.this.stringListConverter.toStringList(cursor.getString(permittedTagsIndex));
                        List<RecordTag> permittedRichTags = CydadorDao2.this.richTagsConverter.toRecordTags(cursor.getString(permittedRichTagsIndex));
                        Long maxAttachmentSize = cursor.isNull(maxAttachmentSizeIndex) ? null : Long.valueOf(cursor.getLong(maxAttachmentSizeIndex));
                        Long maxVideoAttachmentSize = cursor.isNull(maxVideoAttachmentSizeIndex) ? null : Long.valueOf(cursor.getLong(maxVideoAttachmentSizeIndex));
                        String attributesJson = cursor.getString(attributesJsonIndex);
                        boolean official = cursor.getInt(officialIndex) != 0;
                        ApiBookingInfo bookingInfo = CydadorDao2.this.bookingInfoConverter.toBookingInfo(cursor.getString(bookingInfoIndex));
                        Set<String> permittedPostTypes = CydadorDao2.this.stringSetConverter.toStringSet(cursor.getString(permittedPostTypesIndex));
                        PaymentProvider paymentProviderConfig = CydadorDao2.this.paymentProviderConfigConverter.parseConfig(cursor.getString(paymentProviderConfigIndex));
                        String permittedPrivilegesJson = cursor.getString(permittedPrivilegesIndex);
                        Set<String> permittedPrivileges = CydadorDao2.this.stringSetConverter.toStringSet(permittedPrivilegesJson);
                        Set<String> displayOptions = CydadorDao2.this.stringSetConverter.toStringSet(cursor.getString(displayOptionsIndex));
                        Integer autoAliasValue = cursor.isNull(autoAliasIndex) ? null : Integer.valueOf(cursor.getInt(autoAliasIndex));
                        Boolean autoAlias = autoAliasValue == null ? null : Boolean.valueOf(autoAliasValue.intValue() != 0);
                        boolean allowGuests = cursor.getInt(allowGuestsIndex) != 0;
                        MediaItem promoImage = CydadorDao2.this.promoImageConverter.toMediaItem(cursor.getString(promoImageIndex));
                        String clientAttributesJson = cursor.getString(clientAttributesJsonIndex);
                        boolean verified = cursor.getInt(isVerifiedIndex) != 0;
                        List badges = CydadorDao2.this.badgesConverter.parseJsonList(cursor.getString(badgesIndex));
                        // Coordinates are rebuilt only when at least one of the two columns holds
                        // a value.
                        LocalCoordinates location;
                        if (cursor.isNull(latitudeIndex) && cursor.isNull(longitudeIndex)) {
                            location = null;
                        } else {
                            location = new LocalCoordinates(cursor.getDouble(latitudeIndex), cursor.getDouble(longitudeIndex));
                        }
                        LocalCydadorTileMenu tileMenu = null;
                        // The menu test is the same as in findById: any non-null menu column means
                        // a menu is rebuilt.
                        if (!cursor.isNull(menuLabelIndex) || !cursor.isNull(menuWidthIndex) || !cursor.isNull(menuHeightIndex) || !cursor.isNull(menuDisabledIndex) || !cursor.isNull(menuTilesIndex)) {
                            String menuLabel = cursor.getString(menuLabelIndex);
                            Integer menuWidth = cursor.isNull(menuWidthIndex) ? null : Integer.valueOf(cursor.getInt(menuWidthIndex));
                            Integer menuHeight = cursor.isNull(menuHeightIndex) ? null : Integer.valueOf(cursor.getInt(menuHeightIndex));
                            boolean menuDisabled = cursor.getInt(menuDisabledIndex) != 0;
                            List<Item> menuTiles = CydadorDao2.this.tileMenuTilesConverter.parseTiles(cursor.getString(menuTilesIndex));
                            tileMenu = new LocalCydadorTileMenu(menuLabel, menuWidth, menuHeight, menuDisabled, menuTiles);
                        }
                        result.add(new LocalCydador(id, name, type, palette, uri, description, interests, categories, subcategories, pending, locationName, location, avatarUrl, sponsored, memberCount, hasNewUpdates, lastUpdated, visible, privacyLevel, allowAttachments, allowExternalLinks, allowPostTags, allowPayments, personaProfilesPublic, imageLimit, adminImageLimit, attachmentLimit, minimumAge, documents, forceRequiredInfoUpdate, requiredInfo, maxRecipients, hideMemberLists, qrEnabled, permittedTags, permittedRichTags, maxAttachmentSize, maxVideoAttachmentSize, attributesJson, official, bookingInfo, permittedPostTypes, paymentProviderConfig, permittedPrivileges, displayOptions, tileMenu, autoAlias, allowGuests, promoImage, clientAttributesJson, verified, badges));
                    }
                    // The list holds one entity per row, in cursor order.
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    /**
     * Builds an IN query with one bound argument per id, binds them now and then reads the matches
     * once. Result order follows SQLite, not the order of the ids. Ids with no row are absent, and
     * a repeated id still yields its row only once. For example, ids ["a","a","x"] with only "a"
     * stored give a one-element list.
     */
    @Override
    public cx.v_2<List<LocalCydador>> getAllByIds(List<String> ids) {
        // The SQL text depends on the size of the list, so it is built on each call instead of
        // being a constant.
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT ");
        builder.append("*");
        builder.append(" FROM padoqs WHERE id IN (");
        int size = ids.size();
        // appendPlaceholders writes the placeholder list. The binding loop below fills positions 1
        // to size, so the text must hold exactly size placeholders.
        PlaceholderUtil.appendPlaceholders(builder, size);
        builder.append(")");
        String sql = builder.toString();
        // The argument count equals the number of ids. For three ids, the query is acquired with 3
        // and bound at positions 1, 2 and 3.
        int argCount = size + 0;
        final RoomSqlQuery query = RoomSqlQuery.acquire(sql, argCount);
        int argIndex = 1;
        // Binds the ids in list order. A null element binds NULL, which IN never matches, so null
        // entries add nothing to the result.
        for (String id : ids) {
            if (id == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, id);
            }
            argIndex++;
        }
        // The ids are bound before the callable exists, so later changes to the passed list do not
        // affect this query.
        return RxRoom.createSingle(new Callable<List<LocalCydador>>() {
            @Override
            public List<LocalCydador> call() throws Exception {
                Cursor cursor = DBUtil.query(CydadorDao2.this.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int paletteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "palette");
                    int uriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uri");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int interestsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "interests");
                    int categoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
                    int subcategoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subcategories");
                    int pendingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pending");
                    int locationNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location_name");
                    int avatarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
                    int sponsoredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sponsored");
                    int memberCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "member_count");
                    int hasNewUpdatesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasNewUpdates");
                    int lastUpdatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdated");
                    int visibleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "visible");
                    int privacyLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "privacy_level");
                    int attachmentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachments");
                    int externalLinksIndex = CursorUtil.getColumnIndexOrThrow(cursor, "external_links");
                    int postTagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "post_tags");
                    int paymentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "payments");
                    int personasPublicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "personas_public");
                    int imageLimitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_limit");
                    int adminImageLimitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "admin_image_limit");
                    int attachmentLimitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_limit");
                    int minAgeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "min_age");
                    int documentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "documents");
                    int forceRequiredInfoUpdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "force_required_info_update");
                    int requiredInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "required_info");
                    int maxRecipientsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "max_recipients");
                    int hideMemberListsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hide_member_lists");
                    int qrEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qr_enabled");
                    int permittedTagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permitted_tags");
                    int permittedRichTagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permitted_rich_tags");
                    int maxAttachmentSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "max_attachment_size");
                    int maxVideoAttachmentSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "max_video_attachment_size");
                    int attributesJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributes_json");
                    int officialIndex = CursorUtil.getColumnIndexOrThrow(cursor, "official");
                    int bookingInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "booking_info");
                    int permittedPostTypesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permitted_post_types");
                    int paymentProviderConfigIndex = CursorUtil.getColumnIndexOrThrow(cursor, "payment_provider_config");
                    int permittedPrivilegesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permitted_privileges");
                    int displayOptionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "display_options");
                    int autoAliasIndex = CursorUtil.getColumnIndexOrThrow(cursor, "auto_alias");
                    int allowGuestsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allow_guests");
                    int promoImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promo_image_url");
                    int clientAttributesJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "client_attributes_json");
                    int isVerifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_verified");
                    int badgesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "badges");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    int menuLabelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "menu_label");
                    int menuWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "menu_width");
                    int menuHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "menu_height");
                    int menuDisabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "menu_disabled");
                    int menuTilesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "menu_tiles");
                    // The capacity comes from the cursor's row count, which may be smaller than
                    // the number of ids passed.
                    ArrayList<LocalCydador> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        String name = cursor.getString(nameIndex);
                        String type = cursor.getString(typeIndex);
                        Swatch palette = CydadorDao2.this.paletteConverter.toSwatch(cursor.getString(paletteIndex));
                        String uri = cursor.getString(uriIndex);
                        String description = cursor.getString(descriptionIndex);
                        List<String> interests = CydadorDao2.this.stringListConverter.toStringList(cursor.getString(interestsIndex));
                        List<String> categories = CydadorDao2.this.stringListConverter.toStringList(cursor.getString(categoriesIndex));
                        List subcategories = CydadorDao2.this.subcategoriesConverter.parseJsonList(cursor.getString(subcategoriesIndex));
                        boolean pending = cursor.getInt(pendingIndex) != 0;
                        String locationName = cursor.getString(locationNameIndex);
                        String avatarUrl = cursor.getString(avatarIndex);
                        boolean sponsored = cursor.getInt(sponsoredIndex) != 0;
                        Integer memberCount = cursor.isNull(memberCountIndex) ? null : Integer.valueOf(cursor.getInt(memberCountIndex));
                        boolean hasNewUpdates = cursor.getInt(hasNewUpdatesIndex) != 0;
                        Date lastUpdated = CydadorDao2.this.dateConverter.fromEpochMillis(cursor.getLong(lastUpdatedIndex));
                        boolean visible = cursor.getInt(visibleIndex) != 0;
                        Visibility privacyLevel = CydadorDao2.this.privacyLevelConverter.parseVisibility(cursor.getString(privacyLevelIndex));
                        Integer attachmentsValue = cursor.isNull(attachmentsIndex) ? null : Integer.valueOf(cursor.getInt(attachmentsIndex));
                        Boolean personaProfilesPublic = null;
                        Boolean allowAttachments = attachmentsValue == null ? null : Boolean.valueOf(attachmentsValue.intValue() != 0);
                        Integer externalLinksValue = cursor.isNull(externalLinksIndex) ? null : Integer.valueOf(cursor.getInt(externalLinksIndex));
                        Boolean allowExternalLinks = externalLinksValue == null ? null : Boolean.valueOf(externalLinksValue.intValue() != 0);
                        Integer postTagsValue = cursor.isNull(postTagsIndex) ? null : Integer.valueOf(cursor.getInt(postTagsIndex));
                        Boolean allowPostTags = postTagsValue == null ? null : Boolean.valueOf(postTagsValue.intValue() != 0);
                        Integer paymentsValue = cursor.isNull(paymentsIndex) ? null : Integer.valueOf(cursor.getInt(paymentsIndex));
                        Boolean allowPayments = paymentsValue == null ? null : Boolean.valueOf(paymentsValue.intValue() != 0);
                        Integer personasPublicValue = cursor.isNull(personasPublicIndex) ? null : Integer.valueOf(cursor.getInt(personasPublicIndex));
                        if (personasPublicValue != null) {
                            personaProfilesPublic = Boolean.valueOf(personasPublicValue.intValue() != 0);
                        }
                        Integer imageLimit = cursor.isNull(imageLimitIndex) ? null : Integer.valueOf(cursor.getInt(imageLimitIndex));
                        Integer adminImageLimit = cursor.isNull(adminImageLimitIndex) ? null : Integer.valueOf(cursor.getInt(adminImageLimitIndex));
                        Integer attachmentLimit = cursor.isNull(attachmentLimitIndex) ? null : Integer.valueOf(cursor.getInt(attachmentLimitIndex));
                        Integer minimumAge = cursor.isNull(minAgeIndex) ? null : Integer.valueOf(cursor.getInt(minAgeIndex));
                        List documents = CydadorDao2.this.documentsConverter.parseJsonList(cursor.getString(documentsIndex));
                        Date forceRequiredInfoUpdate = CydadorDao2.this.dateConverter.fromEpochMillis(cursor.getLong(forceRequiredInfoUpdateIndex));
                        List<Question> requiredInfo = CydadorDao2.this.requiredInfoConverter.parseQuestions(cursor.getString(requiredInfoIndex));
                        Integer maxRecipients = cursor.isNull(maxRecipientsIndex) ? null : Integer.valueOf(cursor.getInt(maxRecipientsIndex));
                        Integer hideMemberListsValue = cursor.isNull(hideMemberListsIndex) ? null : Integer.valueOf(cursor.getInt(hideMemberListsIndex));
                        Boolean hideMemberLists = hideMemberListsValue == null ? null : Boolean.valueOf(hideMemberListsValue.intValue() != 0);
                        Integer qrEnabledValue = cursor.isNull(qrEnabledIndex) ? null : Integer.valueOf(cursor.getInt(qrEnabledIndex));
                        Boolean qrEnabled = qrEnabledValue == null ? null : Boolean.valueOf(qrEnabledValue.intValue() != 0);
                        List<String> permittedTags = CydadorDao2.this.stringListConverter.toStringList(cursor.getString(permittedTagsIndex));
                        List<RecordTag> permittedRichTags = CydadorDao2.this.richTagsConverter.toRecordTags(cursor.getString(permittedRichTagsIndex));
                        Long maxAttachmentSize = cursor.isNull(maxAttachmentSizeIndex) ? null : Long.valueOf(cursor.getLong(maxAttachmentSizeIndex));
                        Long maxVideoAttachmentSize = cursor.isNull(maxVideoAttachmentSizeIndex) ? null : Long.valueOf(cursor.getLong(maxVideoAttachmentSizeIndex));
                        String attributesJson = cursor.getString(attributesJsonIndex);
                        boolean official = cursor.getInt(officialIndex) != 0;
                        ApiBookingInfo bookingInfo = CydadorDao2.this.bookingInfoConverter.toBookingInfo(cursor.getString(bookingInfoIndex));
                        Set<String> permittedPostTypes = CydadorDao2.this.stringSetConverter.toStringSet(cursor.getString(permittedPostTypesIndex));
                        PaymentProvider paymentProviderConfig = CydadorDao2.this.paymentProviderConfigConverter.parseConfig(cursor.getString(paymentProviderConfigIndex));
                        String permittedPrivilegesJson = cursor.getString(permittedPrivilegesIndex);
                        Set<String> permittedPrivileges = CydadorDao2.this.stringSetConverter.toStringSet(permittedPrivilegesJson);
                        Set<String> displayOptions = CydadorDao2.this.stringSetConverter.toStringSet(cursor.getString(displayOptionsIndex));
                        Integer autoAliasValue = cursor.isNull(autoAliasIndex) ? null : Integer.valueOf(cursor.getInt(autoAliasIndex));
                        Boolean autoAlias = autoAliasValue == null ? null : Boolean.valueOf(autoAliasValue.intValue() != 0);
                        boolean allowGuests = cursor.getInt(allowGuestsIndex) != 0;
                        MediaItem promoImage = CydadorDao2.this.promoImageConverter.toMediaItem(cursor.getString(promoImageIndex));
                        String clientAttributesJson = cursor.getString(clientAttributesJsonIndex);
                        boolean verified = cursor.getInt(isVerifiedIndex) != 0;
                        List badges = CydadorDao2.this.badgesConverter.parseJsonList(cursor.getString(badgesIndex));
                        LocalCoordinates location;
                        if (cursor.isNull(latitudeIndex) && cursor.isNull(longitudeIndex)) {
                            location = null;
                        } else {
                            location = new LocalCoordinates(cursor.getDouble(latitudeIndex), cursor.getDouble(longitudeIndex));
                        }
                        LocalCydadorTileMenu tileMenu = null;
                        if (!cursor.isNull(menuLabelIndex) || !cursor.isNull(menuWidthIndex) || !cursor.isNull(menuHeightIndex) || !cursor.isNull(menuDisabledIndex) || !cursor.isNull(menuTilesIndex)) {
                            String menuLabel = cursor.getString(menuLabelIndex);
                            Integer menuWidth = cursor.isNull(menuWidthIndex) ? null : Integer.valueOf(cursor.getInt(menuWidthIndex));
                            Integer menuHeight = cursor.isNull(menuHeightIndex) ? null : Integer.valueOf(cursor.getInt(menuHeightIndex));
                            boolean menuDisabled = cursor.getInt(menuDisabledIndex) != 0;
                            List<Item> menuTiles = CydadorDao2.this.tileMenuTilesConverter.parseTiles(cursor.getString(menuTilesIndex));
                            tileMenu = new LocalCydadorTileMenu(menuLabel, menuWidth, menuHeight, menuDisabled, menuTiles);
                        }
                        result.add(new LocalCydador(id, name, type, palette, uri, description, interests, categories, subcategories, pending, locationName, location, avatarUrl, sponsored, memberCount, hasNewUpdates, lastUpdated, visible, privacyLevel, allowAttachments, allowExternalLinks, allowPostTags, allowPayments, personaProfilesPublic, imageLimit, adminImageLimit, attachmentLimit, minimumAge, documents, forceRequiredInfoUpdate, requiredInfo, maxRecipients, hideMemberLists, qrEnabled, permittedTags, permittedRichTags, maxAttachmentSize, maxVideoAttachmentSize, attributesJson, official, bookingInfo, permittedPostTypes, paymentProviderConfig, permittedPrivileges, displayOptions, tileMenu, autoAlias, allowGuests, promoImage, clientAttributesJson, verified, badges));
                    }
                    // Returns the matched rows as a list that is never null and may be empty.
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    /**
     * Writes through the UPDATE adapter: the row with the same id gets the new values, and no row
     * is deleted, so its personas (which the database deletes with their padoq) stay.
     */
    @Override
    public void update(LocalCydador cydador) {
        // Changes only rows whose id equals the entity's id. If no row has it, the transaction
        // still commits and nothing changes, because UPDATE never inserts.
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // The update adapter binds all 58 positions from the passed entity, so every column of
            // the matched row is overwritten, not only the fields that changed.
            this.cydadorUpdateAdapter.handle(cydador);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Runs the update adapter over the list inside one transaction. If one update throws,
     * setTransactionSuccessful is skipped for the whole batch. Entities whose id has no row change
     * nothing, and an empty list commits an empty transaction.
     */
    @Override
    public void updateAll(List<LocalCydador> list) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.cydadorUpdateAdapter.handleMultiple(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Unlike getAll, the returned stream keeps running. RxRoom.createFlowable runs the callable on
     * subscription and again whenever Room reports a write to padoqs, and each run emits a new
     * list.
     */
    @Override
    public cx.g_2<List<LocalCydador>> observeAll() {
        final RoomSqlQuery query = RoomSqlQuery.acquire("SELECT * from padoqs", 0);
        // The false argument tells RxRoom not to wrap each run in a transaction. The tables array
        // names padoqs as the only table whose changes trigger a re-run.
        return RxRoom.createFlowable(this.database, false, new String[]{"padoqs"}, new Callable<List<LocalCydador>>() {
            @Override
            public List<LocalCydador> call() throws Exception {
                // Each re-run opens a new cursor on the same bound query, so each emission
                // reflects the table as it is at that moment.
                Cursor cursor = DBUtil.query(CydadorDao2.this.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int paletteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "palette");
                    int uriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uri");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int interestsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "interests");
                    int categoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
                    int subcategoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subcategories");
                    int pendingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pending");
                    int locationNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location_name");
                    int avatarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
                    int sponsoredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sponsored");
                    int memberCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "member_count");
                    int hasNewUpdatesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasNewUpdates");
                    int lastUpdatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdated");
                    int visibleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "visible");
                    int privacyLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "privacy_level");
                    int attachmentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachments");
                    int externalLinksIndex = CursorUtil.getColumnIndexOrThrow(cursor, "external_links");
                    int postTagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "post_tags");
                    int paymentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "payments");
                    int personasPublicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "personas_public");
                    int imageLimitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_limit");
                    int adminImageLimitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "admin_image_limit");
                    int attachmentLimitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_limit");
                    int minAgeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "min_age");
                    int documentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "documents");
                    int forceRequiredInfoUpdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "force_required_info_update");
                    int requiredInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "required_info");
                    int maxRecipientsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "max_recipients");
                    int hideMemberListsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hide_member_lists");
                    int qrEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qr_enabled");
                    int permittedTagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permitted_tags");
                    int permittedRichTagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permitted_rich_tags");
                    int maxAttachmentSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "max_attachment_size");
                    int maxVideoAttachmentSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "max_video_attachment_size");
                    int attributesJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributes_json");
                    int officialIndex = CursorUtil.getColumnIndexOrThrow(cursor, "official");
                    int bookingInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "booking_info");
                    int permittedPostTypesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permitted_post_types");
                    int paymentProviderConfigIndex = CursorUtil.getColumnIndexOrThrow(cursor, "payment_provider_config");
                    int permittedPrivilegesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permitted_privileges");
                    int displayOptionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "display_options");
                    int autoAliasIndex = CursorUtil.getColumnIndexOrThrow(cursor, "auto_alias");
                    int allowGuestsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allow_guests");
                    int promoImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promo_image_url");
                    int clientAttributesJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "client_attributes_json");
                    int isVerifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_verified");
                    int badgesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "badges");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    int menuLabelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "menu_label");
                    int menuWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "menu_width");
                    int menuHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "menu_height");
                    int menuDisabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "menu_disabled");
                    int menuTilesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "menu_tiles");
                    // Each emission builds a new list, so consumers never see a list that was
                    // changed after it was emitted.
                    ArrayList<LocalCydador> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        String name = cursor.getString(nameIndex);
                        String type = cursor.getString(typeIndex);
                        Swatch palette = CydadorDao2.this.paletteConverter.toSwatch(cursor.getString(paletteIndex));
                        String uri = cursor.getString(uriIndex);
                        String description = cursor.getString(descriptionIndex);
                        List<String> interests = CydadorDao2.this.stringListConverter.toStringList(cursor.getString(interestsIndex));
                        List<String> categories = CydadorDao2.this.stringListConverter.toStringList(cursor.getString(categoriesIndex));
                        List subcategories = CydadorDao2.this.subcategoriesConverter.parseJsonList(cursor.getString(subcategoriesIndex));
                        boolean pending = cursor.getInt(pendingIndex) != 0;
                        String locationName = cursor.getString(locationNameIndex);
                        String avatarUrl = cursor.getString(avatarIndex);
                        boolean sponsored = cursor.getInt(sponsoredIndex) != 0;
                        Integer memberCount = cursor.isNull(memberCountIndex) ? null : Integer.valueOf(cursor.getInt(memberCountIndex));
                        boolean hasNewUpdates = cursor.getInt(hasNewUpdatesIndex) != 0;
                        Date lastUpdated = CydadorDao2.this.dateConverter.fromEpochMillis(cursor.getLong(lastUpdatedIndex));
                        boolean visible = cursor.getInt(visibleIndex) != 0;
                        Visibility privacyLevel = CydadorDao2.this.privacyLevelConverter.parseVisibility(cursor.getString(privacyLevelIndex));
                        Integer attachmentsValue = cursor.isNull(attachmentsIndex) ? null : Integer.valueOf(cursor.getInt(attachmentsIndex));
                        Boolean personaProfilesPublic = null;
                        Boolean allowAttachments = attachmentsValue == null ? null : Boolean.valueOf(attachmentsValue.intValue() != 0);
                        Integer externalLinksValue = cursor.isNull(externalLinksIndex) ? null : Integer.valueOf(cursor.getInt(externalLinksIndex));
                        Boolean allowExternalLinks = externalLinksValue == null ? null : Boolean.valueOf(externalLinksValue.intValue() != 0);
                        Integer postTagsValue = cursor.isNull(postTagsIndex) ? null : Integer.valueOf(cursor.getInt(postTagsIndex));
                        Boolean allowPostTags = postTagsValue == null ? null : Boolean.valueOf(postTagsValue.intValue() != 0);
                        Integer paymentsValue = cursor.isNull(paymentsIndex) ? null : Integer.valueOf(cursor.getInt(paymentsIndex));
                        Boolean allowPayments = paymentsValue == null ? null : Boolean.valueOf(paymentsValue.intValue() != 0);
                        Integer personasPublicValue = cursor.isNull(personasPublicIndex) ? null : Integer.valueOf(cursor.getInt(personasPublicIndex));
                        if (personasPublicValue != null) {
                            personaProfilesPublic = Boolean.valueOf(personasPublicValue.intValue() != 0);
                        }
                        Integer imageLimit = cursor.isNull(imageLimitIndex) ? null : Integer.valueOf(cursor.getInt(imageLimitIndex));
                        Integer adminImageLimit = cursor.isNull(adminImageLimitIndex) ? null : Integer.valueOf(cursor.getInt(adminImageLimitIndex));
                        Integer attachmentLimit = cursor.isNull(attachmentLimitIndex) ? null : Integer.valueOf(cursor.getInt(attachmentLimitIndex));
                        Integer minimumAge = cursor.isNull(minAgeIndex) ? null : Integer.valueOf(cursor.getInt(minAgeIndex));
                        List documents = CydadorDao2.this.documentsConverter.parseJsonList(cursor.getString(documentsIndex));
                        Date forceRequiredInfoUpdate = CydadorDao2.this.dateConverter.fromEpochMillis(cursor.getLong(forceRequiredInfoUpdateIndex));
                        List<Question> requiredInfo = CydadorDao2.this.requiredInfoConverter.parseQuestions(cursor.getString(requiredInfoIndex));
                        Integer maxRecipients = cursor.isNull(maxRecipientsIndex) ? null : Integer.valueOf(cursor.getInt(maxRecipientsIndex));
                        Integer hideMemberListsValue = cursor.isNull(hideMemberListsIndex) ? null : Integer.valueOf(cursor.getInt(hideMemberListsIndex));
                        Boolean hideMemberLists = hideMemberListsValue == null ? null : Boolean.valueOf(hideMemberListsValue.intValue() != 0);
                        Integer qrEnabledValue = cursor.isNull(qrEnabledIndex) ? null : Integer.valueOf(cursor.getInt(qrEnabledIndex));
                        Boolean qrEnabled = qrEnabledValue == null ? null : Boolean.valueOf(qrEnabledValue.intValue() != 0);
                        List<String> permittedTags = CydadorDao2.this.stringListConverter.toStringList(cursor.getString(permittedTagsIndex));
                        List<RecordTag> permittedRichTags = CydadorDao2.this.richTagsConverter.toRecordTags(cursor.getString(permittedRichTagsIndex));
                        Long maxAttachmentSize = cursor.isNull(maxAttachmentSizeIndex) ? null : Long.valueOf(cursor.getLong(maxAttachmentSizeIndex));
                        Long maxVideoAttachmentSize = cursor.isNull(maxVideoAttachmentSizeIndex) ? null : Long.valueOf(cursor.getLong(maxVideoAttachmentSizeIndex));
                        String attributesJson = cursor.getString(attributesJsonIndex);
                        boolean official = cursor.getInt(officialIndex) != 0;
                        ApiBookingInfo bookingInfo = CydadorDao2.this.bookingInfoConverter.toBookingInfo(cursor.getString(bookingInfoIndex));
                        Set<String> permittedPostTypes = CydadorDao2.this.stringSetConverter.toStringSet(cursor.getString(permittedPostTypesIndex));
                        PaymentProvider paymentProviderConfig = CydadorDao2.this.paymentProviderConfigConverter.parseConfig(cursor.getString(paymentProviderConfigIndex));
                        String permittedPrivilegesJson = cursor.getString(permittedPrivilegesIndex);
                        Set<String> permittedPrivileges = CydadorDao2.this.stringSetConverter.toStringSet(permittedPrivilegesJson);
                        Set<String> displayOptions = CydadorDao2.this.stringSetConverter.toStringSet(cursor.getString(displayOptionsIndex));
                        Integer autoAliasValue = cursor.isNull(autoAliasIndex) ? null : Integer.valueOf(cursor.getInt(autoAliasIndex));
                        Boolean autoAlias = autoAliasValue == null ? null : Boolean.valueOf(autoAliasValue.intValue() != 0);
                        boolean allowGuests = cursor.getInt(allowGuestsIndex) != 0;
                        MediaItem promoImage = CydadorDao2.this.promoImageConverter.toMediaItem(cursor.getString(promoImageIndex));
                        String clientAttributesJson = cursor.getString(clientAttributesJsonIndex);
                        boolean verified = cursor.getInt(isVerifiedIndex) != 0;
                        List badges = CydadorDao2.this.badgesConverter.parseJsonList(cursor.getString(badgesIndex));
                        LocalCoordinates location;
                        if (cursor.isNull(latitudeIndex) && cursor.isNull(longitudeIndex)) {
                            location = null;
                        } else {
                            location = new LocalCoordinates(cursor.getDouble(latitudeIndex), cursor.getDouble(longitudeIndex));
                        }
                        LocalCydadorTileMenu tileMenu = null;
                        if (!cursor.isNull(menuLabelIndex) || !cursor.isNull(menuWidthIndex) || !cursor.isNull(menuHeightIndex) || !cursor.isNull(menuDisabledIndex) || !cursor.isNull(menuTilesIndex)) {
                            String menuLabel = cursor.getString(menuLabelIndex);
                            Integer menuWidth = cursor.isNull(menuWidthIndex) ? null : Integer.valueOf(cursor.getInt(menuWidthIndex));
                            Integer menuHeight = cursor.isNull(menuHeightIndex) ? null : Integer.valueOf(cursor.getInt(menuHeightIndex));
                            boolean menuDisabled = cursor.getInt(menuDisabledIndex) != 0;
                            List<Item> menuTiles = CydadorDao2.this.tileMenuTilesConverter.parseTiles(cursor.getString(menuTilesIndex));
                            tileMenu = new LocalCydadorTileMenu(menuLabel, menuWidth, menuHeight, menuDisabled, menuTiles);
                        }
                        result.add(new LocalCydador(id, name, type, palette, uri, description, interests, categories, subcategories, pending, locationName, location, avatarUrl, sponsored, memberCount, hasNewUpdates, lastUpdated, visible, privacyLevel, allowAttachments, allowExternalLinks, allowPostTags, allowPayments, personaProfilesPublic, imageLimit, adminImageLimit, attachmentLimit, minimumAge, documents, forceRequiredInfoUpdate, requiredInfo, maxRecipients, hideMemberLists, qrEnabled, permittedTags, permittedRichTags, maxAttachmentSize, maxVideoAttachmentSize, attributesJson, official, bookingInfo, permittedPostTypes, paymentProviderConfig, permittedPrivileges, displayOptions, tileMenu, autoAlias, allowGuests, promoImage, clientAttributesJson, verified, badges));
                    }
                    // Returns the full table on every emission. An empty table emits an empty list
                    // rather than skipping the emission.
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    /**
     * Emits the cydador with the given id and emits again after every padoqs write, even writes to
     * other rows, because Room reports invalidation per table. The id is bound with bindString and
     * has no null branch, unlike observeByUid, so callers pass a non-null id.
     */
    @Override
    public cx.g_2<LocalCydador> observeById(String id) {
        final RoomSqlQuery query = RoomSqlQuery.acquire("SELECT * from padoqs WHERE id = ?", 1);
        query.bindString(1, id);
        // The same createFlowable settings as observeAll: no transaction per run, and re-runs are
        // triggered by padoqs only.
        return RxRoom.createFlowable(this.database, false, new String[]{"padoqs"}, new Callable<LocalCydador>() {
            @Override
            public LocalCydador call() throws Exception {
                Cursor cursor = DBUtil.query(CydadorDao2.this.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int paletteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "palette");
                    int uriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uri");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int interestsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "interests");
                    int categoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
                    int subcategoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subcategories");
                    int pendingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pending");
                    int locationNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location_name");
                    int avatarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
                    int sponsoredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sponsored");
                    int memberCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "member_count");
                    int hasNewUpdatesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasNewUpdates");
                    int lastUpdatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdated");
                    int visibleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "visible");
                    int privacyLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "privacy_level");
                    int attachmentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachments");
                    int externalLinksIndex = CursorUtil.getColumnIndexOrThrow(cursor, "external_links");
                    int postTagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "post_tags");
                    int paymentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "payments");
                    int personasPublicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "personas_public");
                    int imageLimitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_limit");
                    int adminImageLimitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "admin_image_limit");
                    int attachmentLimitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_limit");
                    int minAgeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "min_age");
                    int documentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "documents");
                    int forceRequiredInfoUpdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "force_required_info_update");
                    int requiredInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "required_info");
                    int maxRecipientsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "max_recipients");
                    int hideMemberListsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hide_member_lists");
                    int qrEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qr_enabled");
                    int permittedTagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permitted_tags");
                    int permittedRichTagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permitted_rich_tags");
                    int maxAttachmentSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "max_attachment_size");
                    int maxVideoAttachmentSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "max_video_attachment_size");
                    int attributesJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributes_json");
                    int officialIndex = CursorUtil.getColumnIndexOrThrow(cursor, "official");
                    int bookingInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "booking_info");
                    int permittedPostTypesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permitted_post_types");
                    int paymentProviderConfigIndex = CursorUtil.getColumnIndexOrThrow(cursor, "payment_provider_config");
                    int permittedPrivilegesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permitted_privileges");
                    int displayOptionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "display_options");
                    int autoAliasIndex = CursorUtil.getColumnIndexOrThrow(cursor, "auto_alias");
                    int allowGuestsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allow_guests");
                    int promoImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promo_image_url");
                    int clientAttributesJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "client_attributes_json");
                    int isVerifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_verified");
                    int badgesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "badges");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    int menuLabelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "menu_label");
                    int menuWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "menu_width");
                    int menuHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "menu_height");
                    int menuDisabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "menu_disabled");
                    int menuTilesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "menu_tiles");
                    // Only the first matching row is mapped. Any other rows with the same id are
                    // ignored.
                    if (cursor.moveToFirst()) {
                        String id = cursor.getString(idIndex);
                        String name = cursor.getString(nameIndex);
                        String type = cursor.getString(typeIndex);
                        Swatch palette = CydadorDao2.this.paletteConverter.toSwatch(cursor.getString(paletteIndex));
                        String uri = cursor.getString(uriIndex);
                        String description = cursor.getString(descriptionIndex);
                        List<String> interests = CydadorDao2.this.stringListConverter.toStringList(cursor.getString(interestsIndex));
                        List<String> categories = CydadorDao2.this.stringListConverter.toStringList(cursor.getString(categoriesIndex));
                        List subcategories = CydadorDao2.this.subcategoriesConverter.parseJsonList(cursor.getString(subcategoriesIndex));
                        boolean pending = cursor.getInt(pendingIndex) != 0;
                        String locationName = cursor.getString(locationNameIndex);
                        String avatarUrl = cursor.getString(avatarIndex);
                        boolean sponsored = cursor.getInt(sponsoredIndex) != 0;
                        Integer memberCount = cursor.isNull(memberCountIndex) ? null : Integer.valueOf(cursor.getInt(memberCountIndex));
                        boolean hasNewUpdates = cursor.getInt(hasNewUpdatesIndex) != 0;
                        Date lastUpdated = CydadorDao2.this.dateConverter.fromEpochMillis(cursor.getLong(lastUpdatedIndex));
                        boolean visible = cursor.getInt(visibleIndex) != 0;
                        Visibility privacyLevel = CydadorDao2.this.privacyLevelConverter.parseVisibility(cursor.getString(privacyLevelIndex));
                        Integer attachmentsValue = cursor.isNull(attachmentsIndex) ? null : Integer.valueOf(cursor.getInt(attachmentsIndex));
                        Boolean personaProfilesPublic = null;
                        Boolean allowAttachments = attachmentsValue == null ? null : Boolean.valueOf(attachmentsValue.intValue() != 0);
                        Integer externalLinksValue = cursor.isNull(externalLinksIndex) ? null : Integer.valueOf(cursor.getInt(externalLinksIndex));
                        Boolean allowExternalLinks = externalLinksValue == null ? null : Boolean.valueOf(externalLinksValue.intValue() != 0);
                        Integer postTagsValue = cursor.isNull(postTagsIndex) ? null : Integer.valueOf(cursor.getInt(postTagsIndex));
                        Boolean allowPostTags = postTagsValue == null ? null : Boolean.valueOf(postTagsValue.intValue() != 0);
                        Integer paymentsValue = cursor.isNull(paymentsIndex) ? null : Integer.valueOf(cursor.getInt(paymentsIndex));
                        Boolean allowPayments = paymentsValue == null ? null : Boolean.valueOf(paymentsValue.intValue() != 0);
                        Integer personasPublicValue = cursor.isNull(personasPublicIndex) ? null : Integer.valueOf(cursor.getInt(personasPublicIndex));
                        if (personasPublicValue != null) {
                            personaProfilesPublic = Boolean.valueOf(personasPublicValue.intValue() != 0);
                        }
                        Integer imageLimit = cursor.isNull(imageLimitIndex) ? null : Integer.valueOf(cursor.getInt(imageLimitIndex));
                        Integer adminImageLimit = cursor.isNull(adminImageLimitIndex) ? null : Integer.valueOf(cursor.getInt(adminImageLimitIndex));
                        Integer attachmentLimit = cursor.isNull(attachmentLimitIndex) ? null : Integer.valueOf(cursor.getInt(attachmentLimitIndex));
                        Integer minimumAge = cursor.isNull(minAgeIndex) ? null : Integer.valueOf(cursor.getInt(minAgeIndex));
                        List documents = CydadorDao2.this.documentsConverter.parseJsonList(cursor.getString(documentsIndex));
                        Date forceRequiredInfoUpdate = CydadorDao2.this.dateConverter.fromEpochMillis(cursor.getLong(forceRequiredInfoUpdateIndex));
                        List<Question> requiredInfo = CydadorDao2.this.requiredInfoConverter.parseQuestions(cursor.getString(requiredInfoIndex));
                        Integer maxRecipients = cursor.isNull(maxRecipientsIndex) ? null : Integer.valueOf(cursor.getInt(maxRecipientsIndex));
                        Integer hideMemberListsValue = cursor.isNull(hideMemberListsIndex) ? null : Integer.valueOf(cursor.getInt(hideMemberListsIndex));
                        Boolean hideMemberLists = hideMemberListsValue == null ? null : Boolean.valueOf(hideMemberListsValue.intValue() != 0);
                        Integer qrEnabledValue = cursor.isNull(qrEnabledIndex) ? null : Integer.valueOf(cursor.getInt(qrEnabledIndex));
                        Boolean qrEnabled = qrEnabledValue == null ? null : Boolean.valueOf(qrEnabledValue.intValue() != 0);
                        List<String> permittedTags = CydadorDao2.this.stringListConverter.toStringList(cursor.getString(permittedTagsIndex));
                        List<RecordTag> permittedRichTags = CydadorDao2.this.richTagsConverter.toRecordTags(cursor.getString(permittedRichTagsIndex));
                        Long maxAttachmentSize = cursor.isNull(maxAttachmentSizeIndex) ? null : Long.valueOf(cursor.getLong(maxAttachmentSizeIndex));
                        Long maxVideoAttachmentSize = cursor.isNull(maxVideoAttachmentSizeIndex) ? null : Long.valueOf(cursor.getLong(maxVideoAttachmentSizeIndex));
                        String attributesJson = cursor.getString(attributesJsonIndex);
                        boolean official = cursor.getInt(officialIndex) != 0;
                        ApiBookingInfo bookingInfo = CydadorDao2.this.bookingInfoConverter.toBookingInfo(cursor.getString(bookingInfoIndex));
                        Set<String> permittedPostTypes = CydadorDao2.this.stringSetConverter.toStringSet(cursor.getString(permittedPostTypesIndex));
                        PaymentProvider paymentProviderConfig = CydadorDao2.this.paymentProviderConfigConverter.parseConfig(cursor.getString(paymentProviderConfigIndex));
                        String permittedPrivilegesJson = cursor.getString(permittedPrivilegesIndex);
                        Set<String> permittedPrivileges = CydadorDao2.this.stringSetConverter.toStringSet(permittedPrivilegesJson);
                        Set<String> displayOptions = CydadorDao2.this.stringSetConverter.toStringSet(cursor.getString(displayOptionsIndex));
                        Integer autoAliasValue = cursor.isNull(autoAliasIndex) ? null : Integer.valueOf(cursor.getInt(autoAliasIndex));
                        Boolean autoAlias = autoAliasValue == null ? null : Boolean.valueOf(autoAliasValue.intValue() != 0);
                        boolean allowGuests = cursor.getInt(allowGuestsIndex) != 0;
                        MediaItem promoImage = CydadorDao2.this.promoImageConverter.toMediaItem(cursor.getString(promoImageIndex));
                        String clientAttributesJson = cursor.getString(clientAttributesJsonIndex);
                        boolean verified = cursor.getInt(isVerifiedIndex) != 0;
                        List badges = CydadorDao2.this.badgesConverter.parseJsonList(cursor.getString(badgesIndex));
                        LocalCoordinates location;
                        if (cursor.isNull(latitudeIndex) && cursor.isNull(longitudeIndex)) {
                            location = null;
                        } else {
                            location = new LocalCoordinates(cursor.getDouble(latitudeIndex), cursor.getDouble(longitudeIndex));
                        }
                        LocalCydadorTileMenu tileMenu = null;
                        if (!cursor.isNull(menuLabelIndex) || !cursor.isNull(menuWidthIndex) || !cursor.isNull(menuHeightIndex) || !cursor.isNull(menuDisabledIndex) || !cursor.isNull(menuTilesIndex)) {
                            String menuLabel = cursor.getString(menuLabelIndex);
                            Integer menuWidth = cursor.isNull(menuWidthIndex) ? null : Integer.valueOf(cursor.getInt(menuWidthIndex));
                            Integer menuHeight = cursor.isNull(menuHeightIndex) ? null : Integer.valueOf(cursor.getInt(menuHeightIndex));
                            boolean menuDisabled = cursor.getInt(menuDisabledIndex) != 0;
                            List<Item> menuTiles = CydadorDao2.this.tileMenuTilesConverter.parseTiles(cursor.getString(menuTilesIndex));
                            tileMenu = new LocalCydadorTileMenu(menuLabel, menuWidth, menuHeight, menuDisabled, menuTiles);
                        }
                        // Returns directly from inside the try, so the finally block closes the
                        // cursor after the entity is built.
                        return new LocalCydador(id, name, type, palette, uri, description, interests, categories, subcategories, pending, locationName, location, avatarUrl, sponsored, memberCount, hasNewUpdates, lastUpdated, visible, privacyLevel, allowAttachments, allowExternalLinks, allowPostTags, allowPayments, personaProfilesPublic, imageLimit, adminImageLimit, attachmentLimit, minimumAge, documents, forceRequiredInfoUpdate, requiredInfo, maxRecipients, hideMemberLists, qrEnabled, permittedTags, permittedRichTags, maxAttachmentSize, maxVideoAttachmentSize, attributesJson, official, bookingInfo, permittedPostTypes, paymentProviderConfig, permittedPrivileges, displayOptions, tileMenu, autoAlias, allowGuests, promoImage, clientAttributesJson, verified, badges);
                    }
                    // Returning null means no emission. RxRoom wraps the callable in a Maybe, so
                    // while the row is missing, subscribers see nothing rather than a null or an
                    // error.
                    return null;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    /**
     * The observing form of getAllByIds. It uses the same per-id binding, but the list is read
     * again on every padoqs change. The IN list is fixed at call time, so ids added later need a
     * new call.
     */
    @Override
    public cx.g_2<List<LocalCydador>> observeAllByIds(List<String> ids) {
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT ");
        builder.append("*");
        // The SQL text differs from getAllByIds only in letter case and spacing, and SQLite treats
        // both forms the same.
        builder.append(" from padoqs WHERE id IN(");
        int size = ids.size();
        PlaceholderUtil.appendPlaceholders(builder, size);
        builder.append(")");
        String sql = builder.toString();
        int argCount = size + 0;
        // The argument count equals the number of ids, and the loop below fills positions 1 to
        // that count.
        final RoomSqlQuery query = RoomSqlQuery.acquire(sql, argCount);
        int argIndex = 1;
        for (String id : ids) {
            if (id == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, id);
            }
            argIndex++;
        }
        // Re-runs whenever padoqs changes, including changes to rows outside the requested ids,
        // and each run emits a new list of the current matches.
        return RxRoom.createFlowable(this.database, false, new String[]{"padoqs"}, new Callable<List<LocalCydador>>() {
            @Override
            public List<LocalCydador> call() throws Exception {
                Cursor cursor = DBUtil.query(CydadorDao2.this.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int paletteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "palette");
                    int uriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uri");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int interestsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "interests");
                    int categoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
                    int subcategoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subcategories");
                    int pendingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pending");
                    int locationNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location_name");
                    int avatarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
                    int sponsoredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sponsored");
                    int memberCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "member_count");
                    int hasNewUpdatesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasNewUpdates");
                    int lastUpdatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdated");
                    int visibleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "visible");
                    int privacyLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "privacy_level");
                    int attachmentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachments");
                    int externalLinksIndex = CursorUtil.getColumnIndexOrThrow(cursor, "external_links");
                    int postTagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "post_tags");
                    int paymentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "payments");
                    int personasPublicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "personas_public");
                    int imageLimitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_limit");
                    int adminImageLimitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "admin_image_limit");
                    int attachmentLimitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_limit");
                    int minAgeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "min_age");
                    int documentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "documents");
                    int forceRequiredInfoUpdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "force_required_info_update");
                    int requiredInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "required_info");
                    int maxRecipientsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "max_recipients");
                    int hideMemberListsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hide_member_lists");
                    int qrEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qr_enabled");
                    int permittedTagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permitted_tags");
                    int permittedRichTagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permitted_rich_tags");
                    int maxAttachmentSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "max_attachment_size");
                    int maxVideoAttachmentSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "max_video_attachment_size");
                    int attributesJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributes_json");
                    int officialIndex = CursorUtil.getColumnIndexOrThrow(cursor, "official");
                    int bookingInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "booking_info");
                    int permittedPostTypesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permitted_post_types");
                    int paymentProviderConfigIndex = CursorUtil.getColumnIndexOrThrow(cursor, "payment_provider_config");
                    int permittedPrivilegesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permitted_privileges");
                    int displayOptionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "display_options");
                    int autoAliasIndex = CursorUtil.getColumnIndexOrThrow(cursor, "auto_alias");
                    int allowGuestsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allow_guests");
                    int promoImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promo_image_url");
                    int clientAttributesJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "client_attributes_json");
                    int isVerifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_verified");
                    int badgesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "badges");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    int menuLabelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "menu_label");
                    int menuWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "menu_width");
                    int menuHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "menu_height");
                    int menuDisabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "menu_disabled");
                    int menuTilesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "menu_tiles");
                    // The capacity is the number of matching rows, which can be fewer than the ids
                    // requested.
                    ArrayList<LocalCydador> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        String name = cursor.getString(nameIndex);
                        String type = cursor.getString(typeIndex);
                        Swatch palette = CydadorDao2.this.paletteConverter.toSwatch(cursor.getString(paletteIndex));
                        String uri = cursor.getString(uriIndex);
                        String description = cursor.getString(descriptionIndex);
                        List<String> interests = CydadorDao2.this.stringListConverter.toStringList(cursor.getString(interestsIndex));
                        List<String> categories = CydadorDao2.this.stringListConverter.toStringList(cursor.getString(categoriesIndex));
                        List subcategories = CydadorDao2.this.subcategoriesConverter.parseJsonList(cursor.getString(subcategoriesIndex));
                        boolean pending = cursor.getInt(pendingIndex) != 0;
                        String locationName = cursor.getString(locationNameIndex);
                        String avatarUrl = cursor.getString(avatarIndex);
                        boolean sponsored = cursor.getInt(sponsoredIndex) != 0;
                        Integer memberCount = cursor.isNull(memberCountIndex) ? null : Integer.valueOf(cursor.getInt(memberCountIndex));
                        boolean hasNewUpdates = cursor.getInt(hasNewUpdatesIndex) != 0;
                        Date lastUpdated = CydadorDao2.this.dateConverter.fromEpochMillis(cursor.getLong(lastUpdatedIndex));
                        boolean visible = cursor.getInt(visibleIndex) != 0;
                        Visibility privacyLevel = CydadorDao2.this.privacyLevelConverter.parseVisibility(cursor.getString(privacyLevelIndex));
                        Integer attachmentsValue = cursor.isNull(attachmentsIndex) ? null : Integer.valueOf(cursor.getInt(attachmentsIndex));
                        Boolean personaProfilesPublic = null;
                        Boolean allowAttachments = attachmentsValue == null ? null : Boolean.valueOf(attachmentsValue.intValue() != 0);
                        Integer externalLinksValue = cursor.isNull(externalLinksIndex) ? null : Integer.valueOf(cursor.getInt(externalLinksIndex));
                        Boolean allowExternalLinks = externalLinksValue == null ? null : Boolean.valueOf(externalLinksValue.intValue() != 0);
                        Integer postTagsValue = cursor.isNull(postTagsIndex) ? null : Integer.valueOf(cursor.getInt(postTagsIndex));
                        Boolean allowPostTags = postTagsValue == null ? null : Boolean.valueOf(postTagsValue.intValue() != 0);
                        Integer paymentsValue = cursor.isNull(paymentsIndex) ? null : Integer.valueOf(cursor.getInt(paymentsIndex));
                        Boolean allowPayments = paymentsValue == null ? null : Boolean.valueOf(paymentsValue.intValue() != 0);
                        Integer personasPublicValue = cursor.isNull(personasPublicIndex) ? null : Integer.valueOf(cursor.getInt(personasPublicIndex));
                        if (personasPublicValue != null) {
                            personaProfilesPublic = Boolean.valueOf(personasPublicValue.intValue() != 0);
                        }
                        Integer imageLimit = cursor.isNull(imageLimitIndex) ? null : Integer.valueOf(cursor.getInt(imageLimitIndex));
                        Integer adminImageLimit = cursor.isNull(adminImageLimitIndex) ? null : Integer.valueOf(cursor.getInt(adminImageLimitIndex));
                        Integer attachmentLimit = cursor.isNull(attachmentLimitIndex) ? null : Integer.valueOf(cursor.getInt(attachmentLimitIndex));
                        Integer minimumAge = cursor.isNull(minAgeIndex) ? null : Integer.valueOf(cursor.getInt(minAgeIndex));
                        List documents = CydadorDao2.this.documentsConverter.parseJsonList(cursor.getString(documentsIndex));
                        Date forceRequiredInfoUpdate = CydadorDao2.this.dateConverter.fromEpochMillis(cursor.getLong(forceRequiredInfoUpdateIndex));
                        List<Question> requiredInfo = CydadorDao2.this.requiredInfoConverter.parseQuestions(cursor.getString(requiredInfoIndex));
                        Integer maxRecipients = cursor.isNull(maxRecipientsIndex) ? null : Integer.valueOf(cursor.getInt(maxRecipientsIndex));
                        Integer hideMemberListsValue = cursor.isNull(hideMemberListsIndex) ? null : Integer.valueOf(cursor.getInt(hideMemberListsIndex));
                        Boolean hideMemberLists = hideMemberListsValue == null ? null : Boolean.valueOf(hideMemberListsValue.intValue() != 0);
                        Integer qrEnabledValue = cursor.isNull(qrEnabledIndex) ? null : Integer.valueOf(cursor.getInt(qrEnabledIndex));
                        Boolean qrEnabled = qrEnabledValue == null ? null : Boolean.valueOf(qrEnabledValue.intValue() != 0);
                        List<String> permittedTags = CydadorDao2.this.stringListConverter.toStringList(cursor.getString(permittedTagsIndex));
                        List<RecordTag> permittedRichTags = CydadorDao2.this.richTagsConverter.toRecordTags(cursor.getString(permittedRichTagsIndex));
                        Long maxAttachmentSize = cursor.isNull(maxAttachmentSizeIndex) ? null : Long.valueOf(cursor.getLong(maxAttachmentSizeIndex));
                        Long maxVideoAttachmentSize = cursor.isNull(maxVideoAttachmentSizeIndex) ? null : Long.valueOf(cursor.getLong(maxVideoAttachmentSizeIndex));
                        String attributesJson = cursor.getString(attributesJsonIndex);
                        boolean official = cursor.getInt(officialIndex) != 0;
                        ApiBookingInfo bookingInfo = CydadorDao2.this.bookingInfoConverter.toBookingInfo(cursor.getString(bookingInfoIndex));
                        Set<String> permittedPostTypes = CydadorDao2.this.stringSetConverter.toStringSet(cursor.getString(permittedPostTypesIndex));
                        PaymentProvider paymentProviderConfig = CydadorDao2.this.paymentProviderConfigConverter.parseConfig(cursor.getString(paymentProviderConfigIndex));
                        String permittedPrivilegesJson = cursor.getString(permittedPrivilegesIndex);
                        Set<String> permittedPrivileges = CydadorDao2.this.stringSetConverter.toStringSet(permittedPrivilegesJson);
                        Set<String> displayOptions = CydadorDao2.this.stringSetConverter.toStringSet(cursor.getString(displayOptionsIndex));
                        Integer autoAliasValue = cursor.isNull(autoAliasIndex) ? null : Integer.valueOf(cursor.getInt(autoAliasIndex));
                        Boolean autoAlias = autoAliasValue == null ? null : Boolean.valueOf(autoAliasValue.intValue() != 0);
                        boolean allowGuests = cursor.getInt(allowGuestsIndex) != 0;
                        MediaItem promoImage = CydadorDao2.this.promoImageConverter.toMediaItem(cursor.getString(promoImageIndex));
                        String clientAttributesJson = cursor.getString(clientAttributesJsonIndex);
                        boolean verified = cursor.getInt(isVerifiedIndex) != 0;
                        List badges = CydadorDao2.this.badgesConverter.parseJsonList(cursor.getString(badgesIndex));
                        LocalCoordinates location;
                        if (cursor.isNull(latitudeIndex) && cursor.isNull(longitudeIndex)) {
                            location = null;
                        } else {
                            location = new LocalCoordinates(cursor.getDouble(latitudeIndex), cursor.getDouble(longitudeIndex));
                        }
                        LocalCydadorTileMenu tileMenu = null;
                        if (!cursor.isNull(menuLabelIndex) || !cursor.isNull(menuWidthIndex) || !cursor.isNull(menuHeightIndex) || !cursor.isNull(menuDisabledIndex) || !cursor.isNull(menuTilesIndex)) {
                            String menuLabel = cursor.getString(menuLabelIndex);
                            Integer menuWidth = cursor.isNull(menuWidthIndex) ? null : Integer.valueOf(cursor.getInt(menuWidthIndex));
                            Integer menuHeight = cursor.isNull(menuHeightIndex) ? null : Integer.valueOf(cursor.getInt(menuHeightIndex));
                            boolean menuDisabled = cursor.getInt(menuDisabledIndex) != 0;
                            List<Item> menuTiles = CydadorDao2.this.tileMenuTilesConverter.parseTiles(cursor.getString(menuTilesIndex));
                            tileMenu = new LocalCydadorTileMenu(menuLabel, menuWidth, menuHeight, menuDisabled, menuTiles);
                        }
                        result.add(new LocalCydador(id, name, type, palette, uri, description, interests, categories, subcategories, pending, locationName, location, avatarUrl, sponsored, memberCount, hasNewUpdates, lastUpdated, visible, privacyLevel, allowAttachments, allowExternalLinks, allowPostTags, allowPayments, personaProfilesPublic, imageLimit, adminImageLimit, attachmentLimit, minimumAge, documents, forceRequiredInfoUpdate, requiredInfo, maxRecipients, hideMemberLists, qrEnabled, permittedTags, permittedRichTags, maxAttachmentSize, maxVideoAttachmentSize, attributesJson, official, bookingInfo, permittedPostTypes, paymentProviderConfig, permittedPrivileges, displayOptions, tileMenu, autoAlias, allowGuests, promoImage, clientAttributesJson, verified, badges));
                    }
                    // The emitted list can be empty when none of the ids exist. Because an empty
                    // list is not null, it is still emitted.
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    /**
     * Runs the same query as observeById, but a null id is bound as NULL. Since id = NULL never
     * matches, the callable then always returns null and the stream emits nothing.
     */
    @Override
    public cx.g_2<LocalCydador> observeByUid(String id) {
        final RoomSqlQuery query = RoomSqlQuery.acquire("SELECT * from padoqs where id = ?", 1);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        // Like the other observers, it re-runs on any padoqs write and maps at most the first
        // matching row.
        return RxRoom.createFlowable(this.database, false, new String[]{"padoqs"}, new Callable<LocalCydador>() {
            @Override
            public LocalCydador call() throws Exception {
                Cursor cursor = DBUtil.query(CydadorDao2.this.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int paletteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "palette");
                    int uriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uri");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int interestsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "interests");
                    int categoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
                    int subcategoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subcategories");
                    int pendingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pending");
                    int locationNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location_name");
                    int avatarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
                    int sponsoredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sponsored");
                    int memberCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "member_count");
                    int hasNewUpdatesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasNewUpdates");
                    int lastUpdatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdated");
                    int visibleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "visible");
                    int privacyLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "privacy_level");
                    int attachmentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachments");
                    int externalLinksIndex = CursorUtil.getColumnIndexOrThrow(cursor, "external_links");
                    int postTagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "post_tags");
                    int paymentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "payments");
                    int personasPublicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "personas_public");
                    int imageLimitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_limit");
                    int adminImageLimitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "admin_image_limit");
                    int attachmentLimitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_limit");
                    int minAgeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "min_age");
                    int documentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "documents");
                    int forceRequiredInfoUpdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "force_required_info_update");
                    int requiredInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "required_info");
                    int maxRecipientsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "max_recipients");
                    int hideMemberListsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hide_member_lists");
                    int qrEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qr_enabled");
                    int permittedTagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permitted_tags");
                    int permittedRichTagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permitted_rich_tags");
                    int maxAttachmentSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "max_attachment_size");
                    int maxVideoAttachmentSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "max_video_attachment_size");
                    int attributesJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributes_json");
                    int officialIndex = CursorUtil.getColumnIndexOrThrow(cursor, "official");
                    int bookingInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "booking_info");
                    int permittedPostTypesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permitted_post_types");
                    int paymentProviderConfigIndex = CursorUtil.getColumnIndexOrThrow(cursor, "payment_provider_config");
                    int permittedPrivilegesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permitted_privileges");
                    int displayOptionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "display_options");
                    int autoAliasIndex = CursorUtil.getColumnIndexOrThrow(cursor, "auto_alias");
                    int allowGuestsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allow_guests");
                    int promoImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promo_image_url");
                    int clientAttributesJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "client_attributes_json");
                    int isVerifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_verified");
                    int badgesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "badges");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    int menuLabelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "menu_label");
                    int menuWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "menu_width");
                    int menuHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "menu_height");
                    int menuDisabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "menu_disabled");
                    int menuTilesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "menu_tiles");
                    if (cursor.moveToFirst()) {
                        String id = cursor.getString(idIndex);
                        String name = cursor.getString(nameIndex);
                        String type = cursor.getString(typeIndex);
                        Swatch palette = CydadorDao2.this.paletteConverter.toSwatch(cursor.getString(paletteIndex));
                        String uri = cursor.getString(uriIndex);
                        String description = cursor.getString(descriptionIndex);
                        List<String> interests = CydadorDao2.this.stringListConverter.toStringList(cursor.getString(interestsIndex));
                        List<String> categories = CydadorDao2.this.stringListConverter.toStringList(cursor.getString(categoriesIndex));
                        List subcategories = CydadorDao2.this.subcategoriesConverter.parseJsonList(cursor.getString(subcategoriesIndex));
                        boolean pending = cursor.getInt(pendingIndex) != 0;
                        String locationName = cursor.getString(locationNameIndex);
                        String avatarUrl = cursor.getString(avatarIndex);
                        boolean sponsored = cursor.getInt(sponsoredIndex) != 0;
                        Integer memberCount = cursor.isNull(memberCountIndex) ? null : Integer.valueOf(cursor.getInt(memberCountIndex));
                        boolean hasNewUpdates = cursor.getInt(hasNewUpdatesIndex) != 0;
                        Date lastUpdated = CydadorDao2.this.dateConverter.fromEpochMillis(cursor.getLong(lastUpdatedIndex));
                        boolean visible = cursor.getInt(visibleIndex) != 0;
                        Visibility privacyLevel = CydadorDao2.this.privacyLevelConverter.parseVisibility(cursor.getString(privacyLevelIndex));
                        Integer attachmentsValue = cursor.isNull(attachmentsIndex) ? null : Integer.valueOf(cursor.getInt(attachmentsIndex));
                        Boolean personaProfilesPublic = null;
                        Boolean allowAttachments = attachmentsValue == null ? null : Boolean.valueOf(attachmentsValue.intValue() != 0);
                        Integer externalLinksValue = cursor.isNull(externalLinksIndex) ? null : Integer.valueOf(cursor.getInt(externalLinksIndex));
                        Boolean allowExternalLinks = externalLinksValue == null ? null : Boolean.valueOf(externalLinksValue.intValue() != 0);
                        Integer postTagsValue = cursor.isNull(postTagsIndex) ? null : Integer.valueOf(cursor.getInt(postTagsIndex));
                        Boolean allowPostTags = postTagsValue == null ? null : Boolean.valueOf(postTagsValue.intValue() != 0);
                        Integer paymentsValue = cursor.isNull(paymentsIndex) ? null : Integer.valueOf(cursor.getInt(paymentsIndex));
                        Boolean allowPayments = paymentsValue == null ? null : Boolean.valueOf(paymentsValue.intValue() != 0);
                        Integer personasPublicValue = cursor.isNull(personasPublicIndex) ? null : Integer.valueOf(cursor.getInt(personasPublicIndex));
                        if (personasPublicValue != null) {
                            personaProfilesPublic = Boolean.valueOf(personasPublicValue.intValue() != 0);
                        }
                        Integer imageLimit = cursor.isNull(imageLimitIndex) ? null : Integer.valueOf(cursor.getInt(imageLimitIndex));
                        Integer adminImageLimit = cursor.isNull(adminImageLimitIndex) ? null : Integer.valueOf(cursor.getInt(adminImageLimitIndex));
                        Integer attachmentLimit = cursor.isNull(attachmentLimitIndex) ? null : Integer.valueOf(cursor.getInt(attachmentLimitIndex));
                        Integer minimumAge = cursor.isNull(minAgeIndex) ? null : Integer.valueOf(cursor.getInt(minAgeIndex));
                        List documents = CydadorDao2.this.documentsConverter.parseJsonList(cursor.getString(documentsIndex));
                        Date forceRequiredInfoUpdate = CydadorDao2.this.dateConverter.fromEpochMillis(cursor.getLong(forceRequiredInfoUpdateIndex));
                        List<Question> requiredInfo = CydadorDao2.this.requiredInfoConverter.parseQuestions(cursor.getString(requiredInfoIndex));
                        Integer maxRecipients = cursor.isNull(maxRecipientsIndex) ? null : Integer.valueOf(cursor.getInt(maxRecipientsIndex));
                        Integer hideMemberListsValue = cursor.isNull(hideMemberListsIndex) ? null : Integer.valueOf(cursor.getInt(hideMemberListsIndex));
                        Boolean hideMemberLists = hideMemberListsValue == null ? null : Boolean.valueOf(hideMemberListsValue.intValue() != 0);
                        Integer qrEnabledValue = cursor.isNull(qrEnabledIndex) ? null : Integer.valueOf(cursor.getInt(qrEnabledIndex));
                        Boolean qrEnabled = qrEnabledValue == null ? null : Boolean.valueOf(qrEnabledValue.intValue() != 0);
                        List<String> permittedTags = CydadorDao2.this.stringListConverter.toStringList(cursor.getString(permittedTagsIndex));
                        List<RecordTag> permittedRichTags = CydadorDao2.this.richTagsConverter.toRecordTags(cursor.getString(permittedRichTagsIndex));
                        Long maxAttachmentSize = cursor.isNull(maxAttachmentSizeIndex) ? null : Long.valueOf(cursor.getLong(maxAttachmentSizeIndex));
                        Long maxVideoAttachmentSize = cursor.isNull(maxVideoAttachmentSizeIndex) ? null : Long.valueOf(cursor.getLong(maxVideoAttachmentSizeIndex));
                        String attributesJson = cursor.getString(attributesJsonIndex);
                        boolean official = cursor.getInt(officialIndex) != 0;
                        ApiBookingInfo bookingInfo = CydadorDao2.this.bookingInfoConverter.toBookingInfo(cursor.getString(bookingInfoIndex));
                        Set<String> permittedPostTypes = CydadorDao2.this.stringSetConverter.toStringSet(cursor.getString(permittedPostTypesIndex));
                        PaymentProvider paymentProviderConfig = CydadorDao2.this.paymentProviderConfigConverter.parseConfig(cursor.getString(paymentProviderConfigIndex));
                        String permittedPrivilegesJson = cursor.getString(permittedPrivilegesIndex);
                        Set<String> permittedPrivileges = CydadorDao2.this.stringSetConverter.toStringSet(permittedPrivilegesJson);
                        Set<String> displayOptions = CydadorDao2.this.stringSetConverter.toStringSet(cursor.getString(displayOptionsIndex));
                        Integer autoAliasValue = cursor.isNull(autoAliasIndex) ? null : Integer.valueOf(cursor.getInt(autoAliasIndex));
                        Boolean autoAlias = autoAliasValue == null ? null : Boolean.valueOf(autoAliasValue.intValue() != 0);
                        boolean allowGuests = cursor.getInt(allowGuestsIndex) != 0;
                        MediaItem promoImage = CydadorDao2.this.promoImageConverter.toMediaItem(cursor.getString(promoImageIndex));
                        String clientAttributesJson = cursor.getString(clientAttributesJsonIndex);
                        boolean verified = cursor.getInt(isVerifiedIndex) != 0;
                        List badges = CydadorDao2.this.badgesConverter.parseJsonList(cursor.getString(badgesIndex));
                        LocalCoordinates location;
                        if (cursor.isNull(latitudeIndex) && cursor.isNull(longitudeIndex)) {
                            location = null;
                        } else {
                            location = new LocalCoordinates(cursor.getDouble(latitudeIndex), cursor.getDouble(longitudeIndex));
                        }
                        LocalCydadorTileMenu tileMenu = null;
                        if (!cursor.isNull(menuLabelIndex) || !cursor.isNull(menuWidthIndex) || !cursor.isNull(menuHeightIndex) || !cursor.isNull(menuDisabledIndex) || !cursor.isNull(menuTilesIndex)) {
                            String menuLabel = cursor.getString(menuLabelIndex);
                            Integer menuWidth = cursor.isNull(menuWidthIndex) ? null : Integer.valueOf(cursor.getInt(menuWidthIndex));
                            Integer menuHeight = cursor.isNull(menuHeightIndex) ? null : Integer.valueOf(cursor.getInt(menuHeightIndex));
                            boolean menuDisabled = cursor.getInt(menuDisabledIndex) != 0;
                            List<Item> menuTiles = CydadorDao2.this.tileMenuTilesConverter.parseTiles(cursor.getString(menuTilesIndex));
                            tileMenu = new LocalCydadorTileMenu(menuLabel, menuWidth, menuHeight, menuDisabled, menuTiles);
                        }
                        return new LocalCydador(id, name, type, palette, uri, description, interests, categories, subcategories, pending, locationName, location, avatarUrl, sponsored, memberCount, hasNewUpdates, lastUpdated, visible, privacyLevel, allowAttachments, allowExternalLinks, allowPostTags, allowPayments, personaProfilesPublic, imageLimit, adminImageLimit, attachmentLimit, minimumAge, documents, forceRequiredInfoUpdate, requiredInfo, maxRecipients, hideMemberLists, qrEnabled, permittedTags, permittedRichTags, maxAttachmentSize, maxVideoAttachmentSize, attributesJson, official, bookingInfo, permittedPostTypes, paymentProviderConfig, permittedPrivileges, displayOptions, tileMenu, autoAlias, allowGuests, promoImage, clientAttributesJson, verified, badges);
                    }
                    // A missing row yields null, which RxRoom's Maybe wrapping turns into no
                    // emission for that run.
                    return null;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    /**
     * Writes or replaces the draft in its own transaction and returns the row id that the adapter
     * reports. Because of INSERT OR REPLACE, saving a draft again does not fail on a conflict on a
     * unique column.
     */
    @Override
    public long insertCreateProgress(LocalCreateCydadorProgress progress) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // The row id is captured before the transaction is marked successful. The return
            // inside try still lets finally end the transaction before the caller receives the
            // value.
            long rowId = this.createCydadorProgressInsertionAdapter.insertAndReturnId(progress);
            this.database.setTransactionSuccessful();
            return rowId;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Wraps the parent's applyChanges in one transaction and passes the three lists through
     * unchanged. If the parent throws, setTransactionSuccessful is skipped and endTransaction
     * still runs in finally.
     */
    @Override
    public void applyChanges(List<LocalCydador> list, List<LocalCydador> list2, List<LocalCydador> list3) {
        this.database.beginTransaction();
        try {
            super.applyChanges(list, list2, list3);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Goes through the INSERT OR REPLACE adapter, as its callers add padoqs that have no row yet.
     */
    @Override
    public void insert(LocalCydador... padoqs) {
        // Takes any number of padoqs. With none, the transaction is begun and committed with no
        // rows written.
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // The whole array goes to the adapter in one call inside one transaction, so a failure
            // on a later element also leaves setTransactionSuccessful unreached for the earlier
            // ones.
            this.cydadorInsertionAdapter.insert(padoqs);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Writes avatarUrl into the avatar column of the row with this id and touches nothing else. A
     * null avatarUrl clears the column to NULL, and a null id binds NULL and matches no row.
     */
    @Override
    public void updateCydadorText(String id, String avatarUrl) {
        this.database.assertNotMainThread();
        // The binding order follows the SQL, with the new value at position 1 and the id at
        // position 2. Both are bound before the transaction starts.
        SupportSQLiteStatement statement = this.updateAvatarStatement.acquire();
        if (avatarUrl == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, avatarUrl);
        }
        if (id == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, id);
        }
        // Only the execution runs inside the transaction. The finally block ends it and hands the
        // statement back whether or not the update succeeded.
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateAvatarStatement.release(statement);
        }
    }

    /**
     * Sets pending to 1 or 0 for one id, with true stored as 1. Readers turn any non-zero pending
     * back into true, and observers of padoqs are triggered by this write like any other.
     */
    @Override
    public void updateFlag(String id, boolean pending) {
        this.database.assertNotMainThread();
        SupportSQLiteStatement statement = this.updatePendingStatement.acquire();
        // pending is always bound as a number, never NULL, which matches how both cydador writers
        // store it.
        statement.bindLong(1, pending ? 1 : 0);
        if (id == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, id);
        }
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updatePendingStatement.release(statement);
        }
    }
}
