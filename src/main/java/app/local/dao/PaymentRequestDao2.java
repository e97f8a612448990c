/*
 * Stores payment requests in the payment_request table and reads them back, either as plain rows
 * or joined with their personas, padoqs, currencies and posts. The constructor builds three
 * adapters: each adapter's j binds a LocalPaymentRequest to the SQL that its d returns. The
 * insert, delete and update methods pass their varargs to one adapter between a fixed sequence of
 * db calls. getPaymentRequestResults gathers relation keys from its rows into four maps of
 * HashSets. It then has loadPersonas, loadPadoqs, loadCurrencies and loadPosts fill those sets,
 * and attaches them to one result per row. Each loader can split its keys into chunks of at most
 * 999 and call itself on each chunk.
 */
package app.local.dao;

import android.database.Cursor;

import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.event.FeatureFlags;
import app.event.MediaItem;
import app.event.Rating;
import app.json.converters.PaymentConfigConverter;
import app.json.converters.QuestionListConverter;
import app.json.converters.StructuredContentConverter;
import app.json.converters.TileListConverter;
import app.model14.Visibility;
import app.questionnaire.question.Question;
import app.status2.InvoiceStatus;
import app.ui3.Swatch;
import com.cydador.android.data.api.responses.models.booking.ApiBookingInfo;
import com.cydador.android.data.api.responses.models.post.ApiNavigationAction;
import com.cydador.android.data.api.responses.models.post.ApiPartnerDetails;
import com.cydador.android.data.api.responses.models.post.ApiReplySummary;
import com.cydador.android.data.api.responses.models.post.ApiStructuredContent;
import com.cydador.android.data.local.data.model.LocalCoordinates;
import com.cydador.android.data.local.data.model.LocalPostActions;
import com.cydador.android.data.local.data.model.cydador.LocalCydador;
import com.cydador.android.data.local.data.model.cydador.menu.LocalCydadorTileMenu;
import com.cydador.android.data.local.data.model.payments.LocalCurrency;
import com.cydador.android.data.local.data.model.payments.LocalPaymentRequest;
import com.cydador.android.data.local.data.model.payments.LocalPaymentRequestsResult;
import com.cydador.android.data.local.data.model.persona.LocalPersona;
import com.cydador.android.data.local.data.model.post.LocalPost;
import com.cydador.android.data.local.data.model.post.LocalPostAction;
import display.DisplayOptionsConverter;
import app.ui2.ScanHelper;
import forms.RecordTag;
import json.JsonConverter;
import ok.Item;
import payment.providers.PaymentProvider;
import actions.PostActionsConverter;
import strings.StringConverter;
import app.codec.PayloadCodec;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Every write method wraps its work around db in the same way: c and d are called first, the work
 * runs inside try, o is called only when that work returns normally, and j runs in finally.
 * syncPaymentRequests is the one write method that skips c. The converter fields below are built
 * once per instance, and every loader call and every rerun of the query callables reuses the same
 * converter objects.
 */
public final class PaymentRequestDao2 extends PaymentRequestDao {
   /**
    * The status column holds the text of the InvoiceStatus constant's name() and is read back with
    * InvoiceStatus.valueOf. At each of those conversions this field is first passed to
    * Objects.requireNonNull, so no conversion runs while it is null.
    */
   public final ScanHelper statusConverter = new ScanHelper(8);
   /**
    * Turns the long read from a date column into a Date through fromEpochMillis. The loaders use
    * it for padoqs lastUpdated and force_required_info_update, for personas details_last_updated
    * and modified, and for posts posted, effective_date and modified_date. Each of these columns
    * is read with getLong and gets no isNull test first.
    */
   public final PayloadCodec dateConverter = new PayloadCodec(9);
   /**
    * Parses the required_info text of both padoqs and personas into a List of Question through
    * parseQuestions, so both loaders share this one instance.
    */
   public final QuestionListConverter questionListConverter = new QuestionListConverter();
   /**
    * Turns stored text into a List of String through toStringList. It handles padoqs interests,
    * categories and permitted_tags, personas roles and permitted_post_types, and posts recipients,
    * mentions and share_uris. Personas keep permitted_post_types as a list, while padoqs read a
    * column of the same name through stringSetConverter into a set.
    */
   public final StringConverter stringListConverter = new StringConverter(10);
   /**
    * Turns stored text into a Set of String through toStringSet. It handles padoqs
    * permitted_post_types, permitted_privileges and display_options, and personas badge_uris.
    */
   public final StringConverter stringSetConverter = new StringConverter(7);
   /**
    * Reads the padoqs palette column into a Swatch through toSwatch.
    */
   public final DisplayOptionsConverter swatchConverter = new DisplayOptionsConverter(4);
   /**
    * Parses the padoqs subcategories column through parseJsonList into a raw List.
    */
   public final PayloadCodec subcategoriesConverter = new PayloadCodec(13);
   /**
    * Reads the padoqs privacy_level text into a Visibility through parseVisibility.
    */
   public final PayloadCodec visibilityConverter = new PayloadCodec(12);
   /**
    * Parses the padoqs documents column through parseJsonList into a raw List.
    */
   public final PayloadCodec documentsConverter = new PayloadCodec(10);
   /**
    * Reads the padoqs permitted_rich_tags column into a List of RecordTag through toRecordTags.
    */
   public final DisplayOptionsConverter richTagsConverter = new DisplayOptionsConverter(6);
   /**
    * Reads the padoqs booking_info column into an ApiBookingInfo through toBookingInfo.
    */
   public final JsonConverter bookingInfoConverter = new JsonConverter(4);
   /**
    * Reads the padoqs payment_provider_config column into a PaymentProvider through parseConfig.
    */
   public final PaymentConfigConverter paymentConfigConverter = new PaymentConfigConverter();
   /**
    * Reads the padoqs promo_image_url column into a MediaItem through toMediaItem.
    */
   public final JsonConverter mediaItemConverter = new JsonConverter(5);
   /**
    * Serves two tables through parseJsonList: the padoqs badges column and the posts attachments
    * column, both of which become raw Lists.
    */
   public final PayloadCodec attachmentListConverter = new PayloadCodec(11);
   /**
    * Reads the padoqs menu_tiles column into a List of Item through parseTiles, used only when a
    * tile menu is built.
    */
   public final TileListConverter tilesConverter = new TileListConverter();
   /**
    * Reads the posts links column into a List of MediaItem through toMediaItems.
    */
   public final ScanHelper linksConverter = new ScanHelper(7);
   /**
    * Passed to Objects.requireNonNull before the posts reaction text goes through Rating.valueOf.
    * The conversion itself does not call this object.
    */
   public final ScanHelper reactionConverter = new ScanHelper(9);
   /**
    * Reads the posts summary column into an ApiReplySummary through toReplySummary.
    */
   public final StringConverter replySummaryConverter = new StringConverter(9);
   /**
    * Reads the posts structuredContent column into an ApiStructuredContent through parseContent.
    */
   public final StructuredContentConverter structuredContentConverter = new StructuredContentConverter();
   /**
    * Reads the posts action_replies column into LocalPostActions through toPostActions.
    */
   public final PostActionsConverter postActionsConverter = new PostActionsConverter();
   /**
    * Reads the posts action column into a single LocalPostAction through toPostAction.
    */
   public final StringConverter postActionConverter = new StringConverter(8);
   /**
    * Reads the posts partner_details column into ApiPartnerDetails through toPartnerDetails.
    */
   public final JsonConverter partnerDetailsConverter = new JsonConverter(6);
   /**
    * Reads the posts display_options column into FeatureFlags. A padoq's display_options column
    * instead becomes a Set of String through stringSetConverter, so the same column name has two
    * shapes.
    */
   public final DisplayOptionsConverter displayOptionsConverter = new DisplayOptionsConverter(5);
   /**
    * Reads the posts navigation_action column into an ApiNavigationAction through
    * toNavigationAction.
    */
   public final JsonConverter navigationActionConverter = new JsonConverter(7);
   /**
    * Database handle from the constructor. Every write method and the joined query call c, d, o or
    * j on it, and each query passes it to m1.b_2.b together with its statement.
    */
   public final k1.f_2 db;
   /**
    * Built from the same database handle; insertPaymentRequests hands it the whole varargs array
    * at once.
    */
   public final k1.c_2<LocalPaymentRequest> insertAdapter;
   /**
    * Used by deletePaymentRequests; its j binds only the post_id used in the WHERE clause.
    */
   public final k1.b_2<LocalPaymentRequest> deleteAdapter;
   /**
    * Used by updatePaymentRequests; its j binds six values, with post_id appearing both in SET and
    * in WHERE.
    */
   public final k1.b_2<LocalPaymentRequest> updateAdapter;

   /**
    * Each adapter receives __db and overrides j, which binds one LocalPaymentRequest, and d, which
    * returns the SQL that j's placeholder numbers refer to. If a column list in d changes, the
    * bind numbers in the matching j must change with it, or values land in the wrong columns.
    */
   public PaymentRequestDao2(k1.f_2 __db) {
      db = __db;
      // Binds post_id, cydador_id, currency, currency_symbol and status to placeholders 1 to 5.
      // Under SQLite's INSERT OR REPLACE, a row that would break a uniqueness constraint of
      // payment_request replaces the row it conflicts with, so re-inserting a stored request
      // overwrites it instead of failing.
      insertAdapter = new k1.c_2(__db) {
         @Override
         public void j(SupportSQLiteStatement statement, Object o) {
            // The element arrives as Object and is cast. Anything other than a LocalPaymentRequest
            // throws ClassCastException before any value is bound.
            LocalPaymentRequest value = (LocalPaymentRequest) o;
            // A null String is never handed to bindString; it is bound with bindNull instead. For
            // example, a request with no currency symbol stores SQL NULL in currency_symbol.
            if (value.getPostId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value.getPostId());
            }

            if (value.getCydadorId() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, value.getCydadorId());
            }

            if (value.getCurrency() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, value.getCurrency());
            }

            if (value.getCurrencySymbol() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, value.getCurrencySymbol());
            }

            // getStatus must not return null: calling name() on null throws NullPointerException
            // here, after placeholders 1 to 4 are bound but before the statement runs. A constant
            // named X is stored as the text X, which is what getPaymentRequests later passes to
            // valueOf.
            final InvoiceStatus status = value.getStatus();
            Objects.requireNonNull(statusConverter);
            final String _tmp = status.name();
            if (_tmp == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, _tmp);
            }
         }

         @Override
         public String d() {
            // The column order here fixes placeholders 1 to 5 in j. The constructors in
            // getPaymentRequests and getPaymentRequestResults read the same five columns back by
            // name.
            return "INSERT OR REPLACE INTO `payment_request` (`post_id`,`cydador_id`,`currency`,`currency_symbol`,`status`) VALUES (?,?,?,?,?)";
         }
      };
      // Binds only post_id, the key in the WHERE clause, so the other fields of the passed request
      // do not affect which row is removed. A null post_id binds NULL, and post_id = NULL is never
      // true in SQL, so such a request deletes no row.
      deleteAdapter = new k1.b_2(__db) {
         @Override
         public void j(SupportSQLiteStatement statement, Object o) {
            LocalPaymentRequest value = (LocalPaymentRequest) o;
            if (value.getPostId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value.getPostId());
            }
         }

         @Override
         public String d() {
            return "DELETE FROM `payment_request` WHERE `post_id` = ?";
         }
      };
      // Binds six placeholders: the five SET values in column order, then post_id again for the
      // WHERE clause. Because both come from getPostId, an update rewrites the row with the same
      // post_id and cannot move a row to a new key. A request whose post_id has no stored row
      // changes nothing. OR ABORT makes a constraint violation abort this statement.
      updateAdapter = new k1.b_2(__db) {
         @Override
         public void j(SupportSQLiteStatement statement, Object o) {
            LocalPaymentRequest value = (LocalPaymentRequest) o;
            if (value.getPostId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value.getPostId());
            }

            if (value.getCydadorId() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, value.getCydadorId());
            }

            if (value.getCurrency() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, value.getCurrency());
            }

            if (value.getCurrencySymbol() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, value.getCurrencySymbol());
            }

            // The same status rule as in the insert adapter applies: a null status throws from
            // name() before the UPDATE runs.
            final InvoiceStatus status = value.getStatus();
            Objects.requireNonNull(statusConverter);
            final String _tmp = status.name();
            if (_tmp == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, _tmp);
            }

            // Placeholder 6 is the WHERE key. A null post_id binds NULL and matches no row, just
            // as in the delete adapter.
            if (value.getPostId() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, value.getPostId());
            }
         }

         @Override
         public String d() {
            return "UPDATE OR ABORT `payment_request` SET `post_id` = ?,`cydador_id` = ?,`currency` = ?,`currency_symbol` = ?,`status` = ? WHERE `post_id` = ?";
         }
      };
   }

   /**
    * Passes the varargs array to deleteAdapter between the db calls. If the adapter throws, o is
    * skipped, j still runs from finally, and the exception reaches the caller. An empty array
    * still makes all four db calls.
    */
   @Override
   public void deletePaymentRequests(LocalPaymentRequest... localPaymentRequest) {
      db.c();
      db.d();

      try {
         deleteAdapter.m(localPaymentRequest);
         db.o();
      } finally {
         db.j();
      }

   }

   /**
    * Reads every payment_request row into a new list without relations. Each subscription to the
    * RxRoom.createSingle result runs call() against the same statement, so the list reflects the
    * table at that moment, and an empty table gives an empty list rather than an error.
    */
   @Override
   public cx.v_2<List<LocalPaymentRequest>> getPaymentRequests() {
      // Zero bound arguments. The statement is made once per getPaymentRequests call and shared by
      // every run of call() made through that result.
      final k1.h_2 _statement = k1.h_2.d("SELECT * FROM payment_request", 0);
      return RxRoom.createSingle(new Callable<List<LocalPaymentRequest>>() {
         @Override
         public List<LocalPaymentRequest> call() throws Exception {
            Cursor _cursor = m1.b_2.b(db, _statement, false, null);

            List<LocalPaymentRequest> result;
            try {
               // Column indexes are looked up by name once per run and used directly in getString,
               // without the -1 test the loaders apply. All five columns are therefore expected in
               // the result of SELECT *.
               int _cursorIndexOfPostId = e.g_2.g(_cursor, "post_id");
               int _cursorIndexOfCydadorId = e.g_2.g(_cursor, "cydador_id");
               int _cursorIndexOfCurrency = e.g_2.g(_cursor, "currency");
               int _cursorIndexOfCurrencySymbol = e.g_2.g(_cursor, "currency_symbol");
               int _cursorIndexOfStatus = e.g_2.g(_cursor, "status");
               // The list is sized to the row count before the loop, so adding every row needs no
               // regrowth.
               result = new ArrayList<LocalPaymentRequest>(_cursor.getCount());

               while (_cursor.moveToNext()) {
                  final LocalPaymentRequest _item;
                  final String _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
                  final String _tmpCydadorId = _cursor.getString(_cursorIndexOfCydadorId);
                  final String _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                  final String _tmpCurrencySymbol = _cursor.getString(_cursorIndexOfCurrencySymbol);
                  final InvoiceStatus _tmpStatus;
                  final String _tmp = _cursor.getString(_cursorIndexOfStatus);
                  Objects.requireNonNull(statusConverter);
                  // The stored text goes through InvoiceStatus.valueOf. A NULL status throws
                  // NullPointerException and a name with no matching constant throws
                  // IllegalArgumentException. Either way the whole list fails, while the finally
                  // block still closes the cursor.
                  _tmpStatus = InvoiceStatus.valueOf(_tmp);
                  _item = new LocalPaymentRequest(_tmpPostId, _tmpCydadorId, _tmpCurrency, _tmpCurrencySymbol, _tmpStatus);
                  result.add(_item);
               }
            } finally {
               _cursor.close();
            }

            return result;
         }

         // The statement is released in finalize rather than after each run, because repeated
         // subscriptions call call() on the same statement. It is released only when this Callable
         // object is collected.
         @Override
         public void finalize() {
            _statement.release();
         }
      });
   }

   /**
    * Uses the same db call sequence as deletePaymentRequests, with insertAdapter. Because its SQL
    * is INSERT OR REPLACE, a conflicting request replaces the stored row rather than making this
    * method throw.
    */
   @Override
   public void insertPaymentRequests(LocalPaymentRequest... localPaymentRequest) {
      db.c();
      db.d();

      try {
         insertAdapter.m(localPaymentRequest);
         db.o();
      } finally {
         db.j();
      }

   }

   /**
    * Returns the payment requests with the given status, each joined with four relation sets.
    * status must not be null: name() is called right here, so a null status throws
    * NullPointerException before any RxRoom object is made.
    */
   @Override
   public cx.g_2<List<LocalPaymentRequestsResult>> getPaymentRequestResults(InvoiceStatus status) {
      // One argument, bound once here. Every later run of call() therefore filters on the status
      // given to this call, and a different status needs a new call to this method.
      final k1.h_2 _statement = k1.h_2.d("SELECT * FROM payment_request where status = ?", 1);
      Objects.requireNonNull(statusConverter);
      final String _tmp = status.name();
      if (_tmp == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, _tmp);
      }

      // RxRoom.createFlowable re-runs call() when one of the listed tables is invalidated. The
      // list names payment_request plus the four tables the loaders read, so a change to a
      // persona, padoq, currency or post also produces fresh joined results. A loader that starts
      // reading another table needs that table added here.
      return RxRoom.createFlowable(db, true, new String[]{"personas","padoqs","currencies","posts","payment_request"}, new Callable<List<LocalPaymentRequestsResult>>() {
         @Override
         public List<LocalPaymentRequestsResult> call() throws Exception {
            // The main query and all four loader queries run after d. o is reached only once the
            // whole result list is built, and j runs in finally whether or not anything threw.
            db.d();

            List<LocalPaymentRequestsResult> _result;
            try {
               final Cursor _cursor = m1.b_2.b(db, _statement, true, null);
               try {
                  final int _cursorIndexOfPostId = e.g_2.g(_cursor, "post_id");
                  final int _cursorIndexOfCydadorId = e.g_2.g(_cursor, "cydador_id");
                  final int _cursorIndexOfCurrency = e.g_2.g(_cursor, "currency");
                  final int _cursorIndexOfCurrencySymbol = e.g_2.g(_cursor, "currency_symbol");
                  final int _cursorIndexOfStatus = e.g_2.g(_cursor, "status");
                  // Each map holds one HashSet per distinct key. The loaders add into these very
                  // sets, and the same set objects are then attached to the results. Two requests
                  // with the cydador_id c1 therefore share one persona set and one padoq set, so
                  // changing one result's set changes the other's as well.
                  final r.a_2<String, HashSet<LocalPersona>> _collectionPersonas = new r.a_2<>();
                  final r.a_2<String, HashSet<LocalCydador>> _collectionPadoqs = new r.a_2<>();
                  final r.a_2<String, HashSet<LocalCurrency>> _collectionCurrencies = new r.a_2<>();
                  final r.a_2<String, HashSet<LocalPost>> _collectionPosts = new r.a_2<>();

                  // Collect the keys of every relation first, then load the relations in bulk.
                  while (_cursor.moveToNext()) {
                     String _tmpKey;
                     // Personas and padoqs are both keyed by the request's cydador_id, so the same
                     // id is registered in two maps. A row with a NULL cydador_id registers nothing,
                     // and later it receives empty sets for both relations.
                     if (!_cursor.isNull(_cursorIndexOfCydadorId)) {
                        // A set is created only when the key is absent, so a repeated key keeps
                        // its first set. For example, ten rows that share one cydador_id put one
                        // key into the persona map and one into the padoq map.
                        _tmpKey = _cursor.getString(_cursorIndexOfCydadorId);
                        if (_collectionPersonas.get(_tmpKey) == null) {
                           _collectionPersonas.put(_tmpKey, new HashSet<>());
                        }
                     }

                     if (!_cursor.isNull(_cursorIndexOfCydadorId)) {
                        _tmpKey = _cursor.getString(_cursorIndexOfCydadorId);
                        if (_collectionPadoqs.get(_tmpKey) == null) {
                           _collectionPadoqs.put(_tmpKey, new HashSet<>());
                        }
                     }

                     // The key is the currency column itself, which loadCurrencies matches against
                     // currencies.code, not against an id column.
                     if (!_cursor.isNull(_cursorIndexOfCurrency)) {
                        _tmpKey = _cursor.getString(_cursorIndexOfCurrency);
                        if (_collectionCurrencies.get(_tmpKey) == null) {
                           _collectionCurrencies.put(_tmpKey, new HashSet<>());
                        }
                     }

                     // post_id keys are matched by loadPosts against posts.id.
                     if (!_cursor.isNull(_cursorIndexOfPostId)) {
                        _tmpKey = _cursor.getString(_cursorIndexOfPostId);
                        if (_collectionPosts.get(_tmpKey) == null) {
                           _collectionPosts.put(_tmpKey, new HashSet<>());
                        }
                     }
                  }

                  // The first pass left the cursor after the last row. Position -1 puts it before
                  // the first row, so the second loop's first moveToNext lands on row one. Without
                  // this step the second loop would see no rows and return an empty list.
                  _cursor.moveToPosition(-1);
                  // The loaders run before the second pass, so every set is filled before it is
                  // attached. Each loader touches only its own map, so their order among
                  // themselves does not change the result.
                  loadPersonas(_collectionPersonas);
                  loadPadoqs(_collectionPadoqs);
                  loadCurrencies(_collectionCurrencies);
                  loadPosts(_collectionPosts);
                  // Sized to the row count, because exactly one result item is added per row,
                  // including rows whose columns are all NULL.
                  _result = new ArrayList<>(_cursor.getCount());

                  while (_cursor.moveToNext()) {
                     final LocalPaymentRequest _tmpLocalPaymentRequest;
                     // A row whose five columns are all NULL gives a null localPaymentRequest, yet
                     // a result item is still built for it and added with empty sets. A row with
                     // at least one non-NULL column builds a LocalPaymentRequest, and its status
                     // then goes through valueOf.
                     if (_cursor.isNull(_cursorIndexOfPostId) && _cursor.isNull(_cursorIndexOfCydadorId) && _cursor.isNull(_cursorIndexOfCurrency) && _cursor.isNull(_cursorIndexOfCurrencySymbol) && _cursor.isNull(_cursorIndexOfStatus)) {
                        _tmpLocalPaymentRequest = null;
                     } else {
                        final String _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
                        final String _tmpCydadorId = _cursor.getString(_cursorIndexOfCydadorId);
                        final String _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                        final String _tmpCurrencySymbol = _cursor.getString(_cursorIndexOfCurrencySymbol);
                        final String _tmpStatusName = _cursor.getString(_cursorIndexOfStatus);
                        Objects.requireNonNull(statusConverter);
                        // In a row where some other column is set, a NULL status or a name with no
                        // matching constant throws from valueOf. The exception leaves call() after
                        // the cursor is closed and j has run, and o is skipped.
                        final InvoiceStatus _tmpStatus = InvoiceStatus.valueOf(_tmpStatusName);
                        _tmpLocalPaymentRequest = new LocalPaymentRequest(_tmpPostId, _tmpCydadorId, _tmpCurrency, _tmpCurrencySymbol, _tmpStatus);
                     }

                     HashSet<LocalPersona> _tmpPersonasCollection;
                     if (!_cursor.isNull(_cursorIndexOfCydadorId)) {
                        _tmpPersonasCollection = _collectionPersonas.get(_cursor.getString(_cursorIndexOfCydadorId));
                     } else {
                        _tmpPersonasCollection = null;
                     }

                     // A NULL key, or a key whose set was never registered, still yields a fresh
                     // empty set. The setters below therefore always receive a set, never null.
                     // The same holds for the cydador, currency and post sets that follow.
                     if (_tmpPersonasCollection == null) {
                        _tmpPersonasCollection = new HashSet<>();
                     }

                     HashSet<LocalCydador> _tmpPadoqsCollection;
                     if (!_cursor.isNull(_cursorIndexOfCydadorId)) {
                        _tmpPadoqsCollection = _collectionPadoqs.get(_cursor.getString(_cursorIndexOfCydadorId));
                     } else {
                        _tmpPadoqsCollection = null;
                     }

                     if (_tmpPadoqsCollection == null) {
                        _tmpPadoqsCollection = new HashSet<>();
                     }

                     HashSet<LocalCurrency> _tmpCurrenciesCollection;
                     if (!_cursor.isNull(_cursorIndexOfCurrency)) {
                        _tmpCurrenciesCollection = _collectionCurrencies.get(_cursor.getString(_cursorIndexOfCurrency));
                     } else {
                        _tmpCurrenciesCollection = null;
                     }

                     if (_tmpCurrenciesCollection == null) {
                        _tmpCurrenciesCollection = new HashSet<>();
                     }

                     HashSet<LocalPost> _tmpPostsCollection;
                     if (!_cursor.isNull(_cursorIndexOfPostId)) {
                        _tmpPostsCollection = _collectionPosts.get(_cursor.getString(_cursorIndexOfPostId));
                     } else {
                        _tmpPostsCollection = null;
                     }

                     if (_tmpPostsCollection == null) {
                        _tmpPostsCollection = new HashSet<>();
                     }

                     // localPaymentRequest is assigned as a field, while the four sets go through
                     // setters. Each setter receives either the shared set from its map or a fresh
                     // empty set.
                     final LocalPaymentRequestsResult _item = new LocalPaymentRequestsResult();
                     _item.localPaymentRequest = _tmpLocalPaymentRequest;
                     _item.setPersonas(_tmpPersonasCollection);
                     _item.setPadoqs(_tmpPadoqsCollection);
                     _item.setCurrencies(_tmpCurrenciesCollection);
                     _item.setPosts(_tmpPostsCollection);
                     _result.add(_item);
                  }

                  // Reached only when every row has been assembled. An exception in a loader or in
                  // valueOf skips this call.
                  db.o();
               } finally {
                  _cursor.close();
               }
            } finally {
               db.j();
            }

            return _result;
         }

         // The statement keeps its bound status across re-runs triggered by table changes, so it
         // is released only when this Callable is collected, not after each run.
         @Override
         public void finalize() {
            _statement.release();
         }
      });
   }

   /**
    * Runs super.syncPaymentRequests between d and j, calling o only after it returns normally, so
    * the superclass's handling of adds, updates and deletes sits between the same pair of calls.
    * Unlike the other write methods it does not call c first. If the superclass throws, o is
    * skipped, j still runs, and the exception propagates.
    */
   @Override
   public void syncPaymentRequests(List<LocalPaymentRequest> adds, List<LocalPaymentRequest> updates, List<LocalPaymentRequest> deletes) {
      db.d();

      try {
         super.syncPaymentRequests(adds, updates, deletes);
         db.o();
      } finally {
         db.j();
      }

   }

   /**
    * Uses the same db call sequence as deletePaymentRequests, with updateAdapter. Rows are matched
    * by post_id, so a request whose post_id has no stored row leaves the table unchanged without
    * an error.
    */
   @Override
   public void updatePaymentRequests(LocalPaymentRequest... localPaymentRequest) {
      db.c();
      db.d();

      try {
         updateAdapter.m(localPaymentRequest);
         db.o();
      } finally {
         db.j();
      }

   }

   /**
    * Fills each set in _map with the currencies whose code equals the set's key. The sets must
    * already be in _map: rows whose code is NULL or not a key are dropped. An empty map returns at
    * once and runs no query.
    */
   public final void loadCurrencies(r.a_2<String, HashSet<LocalCurrency>> _map) {
      final r.g_2.c_2 __mapKeySet = (r.g_2.c_2) _map.keySet();
      if (__mapKeySet.isEmpty()) {
         return;
      } else {
         // When _map.k exceeds 999, the keys are split and this method calls itself on each chunk.
         // Each chunk binds one argument per key, so no statement gets more than 999 arguments.
         // For example, with _limit 2,100, _tmpIndex reaches 999 twice, giving two calls of 999
         // entries, and the final check sends the remaining 102.
         if (_map.k > 999) {
            // Split the keys into chunks of 999 and load each chunk on its own.
            r.a_2<String, HashSet<LocalCurrency>> _tmpInnerMap = new r.a_2<>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();

            // The outer loop body runs once: it ends in return after the last partial chunk.
            while (true) {
               while (_mapIndex < _limit) {
                  _tmpInnerMap.put(_map.h(_mapIndex), _map.l(_mapIndex));
                  ++_mapIndex;
                  ++_tmpIndex;
                  if (_tmpIndex == 999) {
                     loadCurrencies(_tmpInnerMap);
                     // A new inner map is made after each full chunk rather than clearing the old
                     // one, so the map just passed to the recursive call is never touched again.
                     _tmpInnerMap = new r.a_2<>(999);
                     _tmpIndex = 0;
                  }
               }

               // The tail chunk is sent only if it holds at least one entry. When _limit is an
               // exact multiple of 999, such as 1,998, no call is made with an empty map.
               if (_tmpIndex > 0) {
                  loadCurrencies(_tmpInnerMap);
               }

               return;
            }
         } else {
            // The SQL prefix is followed by one placeholder per key from appendPlaceholders, which
            // also adds the closing parenthesis. Its return value is then passed to k1.h_2.d
            // together with the finished SQL.
            final StringBuilder _stringBuilder = android.support.v4.media.b_2.a("SELECT `id`,`code`,`exponent`,`symbol`,`account_id` FROM `currencies` WHERE `code` IN (");
            int _inputSize = dbutil.SqlBuilderUtil.appendPlaceholders(__mapKeySet, _stringBuilder, ")");
            final String _sql = _stringBuilder.toString();
            _inputSize = 0 + _inputSize;
            final k1.h_2 _stmt = k1.h_2.d(_sql, _inputSize);
            int _argIndex = 1;
            Iterator _iterator = __mapKeySet.iterator();

            // Keys are bound from argument 1 upward in key-set iteration order, one argument per
            // key. A null key is bound as NULL, and code IN (NULL) is never true in SQL, so that
            // key matches nothing.
            while (_iterator.hasNext()) {
               String _item = (String)_iterator.next();
               if (_item == null) {
                  _stmt.bindNull(_argIndex);
               } else {
                  _stmt.bindString(_argIndex, _item);
               }

               ++_argIndex;
            }

            final Cursor _cursor = m1.b_2.b(db, _stmt, false, null);

            try {
               // _argIndex is reused here: it now holds the index of code, the column that finds
               // each row's set. If e.g_2.f gives -1 for it, the method returns without filling
               // any set, and the finally block still closes the cursor.
               _argIndex = e.g_2.f(_cursor, "code");
               if (_argIndex == -1) {
                  return;
               }

               // _inputSize is reused as well and now holds the id column index. Every value below
               // falls back to null when its index is -1.
               _inputSize = e.g_2.f(_cursor, "id");
               int _cursorIndexOfCode = e.g_2.f(_cursor, "code");
               int _cursorIndexOfExponent = e.g_2.f(_cursor, "exponent");
               int _cursorIndexOfSymbol = e.g_2.f(_cursor, "symbol");
               int _cursorIndexOfAccountId = e.g_2.f(_cursor, "account_id");

               while (_cursor.moveToNext()) {
                  if (!_cursor.isNull(_argIndex)) {
                     final String _tmpKey = _cursor.getString(_argIndex);
                     // Rows whose code is not a key of _map are skipped. Several rows with the
                     // same code, for example under two account_id values, each produce a
                     // LocalCurrency for the same set. Whether both remain in the set depends on
                     // LocalCurrency's equals and hashCode.
                     final HashSet<LocalCurrency> _tmpRelation = _map.get(_tmpKey);
                     if (_tmpRelation != null) {
                        final Long _tmpId;
                        // id is kept as a nullable Long: an absent column and a NULL value both
                        // give null rather than 0.
                        if (_inputSize == -1) {
                           _tmpId = null;
                        } else if (_cursor.isNull(_inputSize)) {
                           _tmpId = null;
                        } else {
                           _tmpId = _cursor.getLong(_inputSize);
                        }

                        final String _tmpCode;
                        if (_cursorIndexOfCode == -1) {
                           _tmpCode = null;
                        } else {
                           _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        }

                        final String _tmpExponent;
                        if (_cursorIndexOfExponent == -1) {
                           _tmpExponent = null;
                        } else {
                           _tmpExponent = _cursor.getString(_cursorIndexOfExponent);
                        }

                        final String _tmpSymbol;
                        if (_cursorIndexOfSymbol == -1) {
                           _tmpSymbol = null;
                        } else {
                           _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
                        }

                        final String _tmpAccountId;
                        if (_cursorIndexOfAccountId == -1) {
                           _tmpAccountId = null;
                        } else {
                           _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
                        }

                        // The constructor arguments follow the SELECT column order: id, code,
                        // exponent, symbol, account_id.
                        final LocalCurrency _item_1 = new LocalCurrency(_tmpId, _tmpCode, _tmpExponent, _tmpSymbol, _tmpAccountId);
                        _tmpRelation.add(_item_1);
                     }
                  }
               }
            } finally {
               _cursor.close();
            }

         }
      }
   }

   /**
    * Fills each set with the padoqs whose id equals the key; getPaymentRequestResults passes
    * cydador_id values as those keys. Chunking, NULL keys, unmatched rows and an empty map behave
    * as in loadCurrencies.
    */
   public final void loadPadoqs(r.a_2<String, HashSet<LocalCydador>> _map) {
      final r.g_2.c_2 __mapKeySet = (r.g_2.c_2) _map.keySet();
      if (__mapKeySet.isEmpty()) {
         return;
      } else {
         // The chunking is the same as in loadCurrencies, but recurses into loadPadoqs.
         if (_map.k > 999) {
            // Split the keys into chunks of 999 and load each chunk on its own.
            r.a_2<String, HashSet<LocalCydador>> _tmpInnerMap = new r.a_2<>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();

            while (true) {
               while (_mapIndex < _limit) {
                  _tmpInnerMap.put(_map.h(_mapIndex), _map.l(_mapIndex));
                  ++_mapIndex;
                  ++_tmpIndex;
                  if (_tmpIndex == 999) {
                     loadPadoqs(_tmpInnerMap);
                     _tmpInnerMap = new r.a_2<>(999);
                     _tmpIndex = 0;
                  }
               }

               if (_tmpIndex > 0) {
                  loadPadoqs(_tmpInnerMap);
               }

               return;
            }
         } else {
            // The SELECT lists every column read below. If a column were dropped from it, its
            // index would be -1 and the field would take its null or false fallback instead of
            // failing.
            final StringBuilder _stringBuilder = android.support.v4.media.b_2.a("SELECT `id`,`name`,`type`,`palette`,`uri`,`description`,`interests`,`categories`,`subcategories`,`pending`,`location_name`,`avatar`,`sponsored`,`member_count`,`hasNewUpdates`,`lastUpdated`,`visible`,`privacy_level`,`attachments`,`external_links`,`post_tags`,`payments`,`personas_public`,`image_limit`,`admin_image_limit`,`attachment_limit`,`min_age`,`documents`,`force_required_info_update`,`required_info`,`max_recipients`,`hide_member_lists`,`qr_enabled`,`permitted_tags`,`permitted_rich_tags`,`max_attachment_size`,`max_video_attachment_size`,`attributes_json`,`official`,`booking_info`,`permitted_post_types`,`payment_provider_config`,`permitted_privileges`,`display_options`,`auto_alias`,`allow_guests`,`promo_image_url`,`client_attributes_json`,`is_verified`,`badges`,`latitude`,`longitude`,`menu_label`,`menu_width`,`menu_height`,`menu_disabled`,`menu_tiles` FROM `padoqs` WHERE `id` IN (");
            int _inputSize = dbutil.SqlBuilderUtil.appendPlaceholders(__mapKeySet, _stringBuilder, ")");
            final String _sql = _stringBuilder.toString();
            _inputSize = 0 + _inputSize;
            final k1.h_2 _stmt = k1.h_2.d(_sql, _inputSize);
            int _argIndex = 1;
            Iterator _iterator = __mapKeySet.iterator();

            while (_iterator.hasNext()) {
               String _item = (String)_iterator.next();
               if (_item == null) {
                  _stmt.bindNull(_argIndex);
               } else {
                  _stmt.bindString(_argIndex, _item);
               }

               ++_argIndex;
            }

            final Cursor _cursor = m1.b_2.b(db, _stmt, false, null);

            try {
               // _argIndex and _inputSize both end up holding the id column index: the first finds
               // the row's set, the second fills LocalCydador's id.
               _argIndex = e.g_2.f(_cursor, "id");
               if (_argIndex == -1) {
                  return;
               }

               _inputSize = e.g_2.f(_cursor, "id");
               int _cursorIndexOfName = e.g_2.f(_cursor, "name");
               int _cursorIndexOfType = e.g_2.f(_cursor, "type");
               int _cursorIndexOfPalette = e.g_2.f(_cursor, "palette");
               int _cursorIndexOfUri = e.g_2.f(_cursor, "uri");
               int _cursorIndexOfDescription = e.g_2.f(_cursor, "description");
               int _cursorIndexOfInterests = e.g_2.f(_cursor, "interests");
               int _cursorIndexOfCategories = e.g_2.f(_cursor, "categories");
               int _cursorIndexOfSubcategories = e.g_2.f(_cursor, "subcategories");
               int _cursorIndexOfPending = e.g_2.f(_cursor, "pending");
               int _cursorIndexOfLocationName = e.g_2.f(_cursor, "location_name");
               int _cursorIndexOfAvatar = e.g_2.f(_cursor, "avatar");
               int _cursorIndexOfSponsored = e.g_2.f(_cursor, "sponsored");
               int _cursorIndexOfMemberCount = e.g_2.f(_cursor, "member_count");
               int _cursorIndexOfHasNewUpdates = e.g_2.f(_cursor, "hasNewUpdates");
               int _cursorIndexOfLastUpdated = e.g_2.f(_cursor, "lastUpdated");
               int _cursorIndexOfVisible = e.g_2.f(_cursor, "visible");
               int _cursorIndexOfPrivacyLevel = e.g_2.f(_cursor, "privacy_level");
               int _cursorIndexOfAttachments = e.g_2.f(_cursor, "attachments");
               int _cursorIndexOfExternalLinks = e.g_2.f(_cursor, "external_links");
               int _cursorIndexOfPostTags = e.g_2.f(_cursor, "post_tags");
               int _cursorIndexOfPayments = e.g_2.f(_cursor, "payments");
               int _cursorIndexOfPersonasPublic = e.g_2.f(_cursor, "personas_public");
               int _cursorIndexOfImageLimit = e.g_2.f(_cursor, "image_limit");
               int _cursorIndexOfAdminImageLimit = e.g_2.f(_cursor, "admin_image_limit");
               int _cursorIndexOfAttachmentLimit = e.g_2.f(_cursor, "attachment_limit");
               int _cursorIndexOfMinAge = e.g_2.f(_cursor, "min_age");
               int _cursorIndexOfDocuments = e.g_2.f(_cursor, "documents");
               int _cursorIndexOfForceRequiredInfoUpdate = e.g_2.f(_cursor, "force_required_info_update");
               int _cursorIndexOfRequiredInfo = e.g_2.f(_cursor, "required_info");
               int _cursorIndexOfMaxRecipients = e.g_2.f(_cursor, "max_recipients");
               int _cursorIndexOfHideMemberLists = e.g_2.f(_cursor, "hide_member_lists");
               int _cursorIndexOfQrEnabled = e.g_2.f(_cursor, "qr_enabled");
               int _cursorIndexOfPermittedTags = e.g_2.f(_cursor, "permitted_tags");
               int _cursorIndexOfPermittedRichTags = e.g_2.f(_cursor, "permitted_rich_tags");
               int _cursorIndexOfMaxAttachmentSize = e.g_2.f(_cursor, "max_attachment_size");
               int _cursorIndexOfMaxVideoAttachmentSize = e.g_2.f(_cursor, "max_video_attachment_size");
               int _cursorIndexOfAttributes = e.g_2.f(_cursor, "attributes_json");
               int _cursorIndexOfOfficial = e.g_2.f(_cursor, "official");
               int _cursorIndexOfBookingInfo = e.g_2.f(_cursor, "booking_info");
               int _cursorIndexOfPermittedPostTypes = e.g_2.f(_cursor, "permitted_post_types");
               int _cursorIndexOfPaymentProviderConfig = e.g_2.f(_cursor, "payment_provider_config");
               int _cursorIndexOfPermittedPrivileges = e.g_2.f(_cursor, "permitted_privileges");
               int _cursorIndexOfDisplayOptions = e.g_2.f(_cursor, "display_options");
               int _cursorIndexOfAutoAlias = e.g_2.f(_cursor, "auto_alias");
               int _cursorIndexOfAllowGuests = e.g_2.f(_cursor, "allow_guests");
               int _cursorIndexOfPromoImageUrl = e.g_2.f(_cursor, "promo_image_url");
               int _cursorIndexOfClientAttributes = e.g_2.f(_cursor, "client_attributes_json");
               int _cursorIndexOfIsVerified = e.g_2.f(_cursor, "is_verified");
               int _cursorIndexOfBadges = e.g_2.f(_cursor, "badges");
               int _cursorIndexOfLatitude = e.g_2.f(_cursor, "latitude");
               int _cursorIndexOfLongitude = e.g_2.f(_cursor, "longitude");
               int _cursorIndexOfMenuLabel = e.g_2.f(_cursor, "menu_label");
               int _cursorIndexOfMenuWidth = e.g_2.f(_cursor, "menu_width");
               int _cursorIndexOfMenuHeight = e.g_2.f(_cursor, "menu_height");
               int _cursorIndexOfMenuDisabled = e.g_2.f(_cursor, "menu_disabled");
               int _cursorIndexOfMenuTiles = e.g_2.f(_cursor, "menu_tiles");

               while (_cursor.moveToNext()) {
                  if (!_cursor.isNull(_argIndex)) {
                     final String _tmpKey = _cursor.getString(_argIndex);
                     final HashSet<LocalCydador> _tmpRelation = _map.get(_tmpKey);
                     if (_tmpRelation != null) {
                        String _tmpId;
                        if (_inputSize == -1) {
                           _tmpId = null;
                        } else {
                           _tmpId = _cursor.getString(_inputSize);
                        }

                        String _tmpName;
                        if (_cursorIndexOfName == -1) {
                           _tmpName = null;
                        } else {
                           _tmpName = _cursor.getString(_cursorIndexOfName);
                        }

                        String _tmpType;
                        if (_cursorIndexOfType == -1) {
                           _tmpType = null;
                        } else {
                           _tmpType = _cursor.getString(_cursorIndexOfType);
                        }

                        final Swatch _tmpPalette;
                        if (_cursorIndexOfPalette == -1) {
                           _tmpPalette = null;
                        } else {
                           final String _tmp = _cursor.getString(_cursorIndexOfPalette);
                           // Converted columns such as palette get no isNull test before
                           // conversion, so the converter receives whatever getString returns.
                           // This differs from the Integer and Long columns below, which map NULL
                           // to null themselves.
                           _tmpPalette = swatchConverter.toSwatch(_tmp);
                        }

                        String _tmpUri;
                        if (_cursorIndexOfUri == -1) {
                           _tmpUri = null;
                        } else {
                           _tmpUri = _cursor.getString(_cursorIndexOfUri);
                        }

                        String _tmpDescription;
                        if (_cursorIndexOfDescription == -1) {
                           _tmpDescription = null;
                        } else {
                           _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }

                        final List<String> _tmpInterests;
                        if (_cursorIndexOfInterests == -1) {
                           _tmpInterests = null;
                        } else {
                           final String _tmp_1 = _cursor.getString(_cursorIndexOfInterests);
                           _tmpInterests = stringListConverter.toStringList(_tmp_1);
                        }

                        final List<String> _tmpCategories;
                        if (_cursorIndexOfCategories == -1) {
                           _tmpCategories = null;
                        } else {
                           final String _tmp_2 = _cursor.getString(_cursorIndexOfCategories);
                           _tmpCategories = stringListConverter.toStringList(_tmp_2);
                        }

                        final List _tmpSubcategories;
                        if (_cursorIndexOfSubcategories == -1) {
                           _tmpSubcategories = null;
                        } else {
                           final String _tmp_3 = _cursor.getString(_cursorIndexOfSubcategories);
                           _tmpSubcategories = subcategoriesConverter.parseJsonList(_tmp_3);
                        }

                        // Primitive booleans are stored as integers: any non-zero value is true,
                        // so 1 and 2 both read as true, and an absent column gives false. These
                        // columns get no isNull test.
                        final boolean _tmpPending;
                        if (_cursorIndexOfPending == -1) {
                           _tmpPending = false;
                        } else {
                           final int _tmp_4 = _cursor.getInt(_cursorIndexOfPending);
                           _tmpPending = _tmp_4 != 0;
                        }

                        final String _tmpLocationName;
                        if (_cursorIndexOfLocationName == -1) {
                           _tmpLocationName = null;
                        } else {
                           _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
                        }

                        String _tmpAvatar;
                        if (_cursorIndexOfAvatar == -1) {
                           _tmpAvatar = null;
                        } else {
                           _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                        }

                        final boolean _tmpSponsored;
                        if (_cursorIndexOfSponsored == -1) {
                           _tmpSponsored = false;
                        } else {
                           final int _tmp_5 = _cursor.getInt(_cursorIndexOfSponsored);
                           _tmpSponsored = _tmp_5 != 0;
                        }

                        // member_count stays null when the column is absent or NULL, so a missing
                        // count stays distinct from a count of 0.
                        final Integer _tmpMemberCount;
                        if (_cursorIndexOfMemberCount == -1) {
                           _tmpMemberCount = null;
                        } else if (_cursor.isNull(_cursorIndexOfMemberCount)) {
                           _tmpMemberCount = null;
                        } else {
                           _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
                        }

                        final boolean _tmpHasNewUpdates;
                        if (_cursorIndexOfHasNewUpdates == -1) {
                           _tmpHasNewUpdates = false;
                        } else {
                           final int _tmp_6 = _cursor.getInt(_cursorIndexOfHasNewUpdates);
                           _tmpHasNewUpdates = _tmp_6 != 0;
                        }

                        final Date _tmpLastUpdated;
                        if (_cursorIndexOfLastUpdated == -1) {
                           _tmpLastUpdated = null;
                        } else {
                           final long _tmp_7 = _cursor.getLong(_cursorIndexOfLastUpdated);
                           // The long from getLong goes through fromEpochMillis.
                           // force_required_info_update below is read the same way.
                           _tmpLastUpdated = dateConverter.fromEpochMillis(_tmp_7);
                        }

                        final boolean _tmpVisible;
                        if (_cursorIndexOfVisible == -1) {
                           _tmpVisible = false;
                        } else {
                           final int _tmp_8 = _cursor.getInt(_cursorIndexOfVisible);
                           _tmpVisible = _tmp_8 != 0;
                        }

                        final Visibility _tmpPrivacyLevel;
                        if (_cursorIndexOfPrivacyLevel == -1) {
                           _tmpPrivacyLevel = null;
                        } else {
                           final String _tmp_9 = _cursor.getString(_cursorIndexOfPrivacyLevel);
                           _tmpPrivacyLevel = visibilityConverter.parseVisibility(_tmp_9);
                        }

                        // Columns such as attachments keep three states: NULL gives null, 0 gives
                        // false, and any other integer gives true. Only an absent column or a NULL
                        // value produces null. The same holds for external_links, post_tags,
                        // payments, personas_public, hide_member_lists, qr_enabled and auto_alias.
                        final Boolean _tmpAttachments;
                        if (_cursorIndexOfAttachments == -1) {
                           _tmpAttachments = null;
                        } else {
                           final Integer _tmp_10;
                           if (_cursor.isNull(_cursorIndexOfAttachments)) {
                              _tmp_10 = null;
                           } else {
                              _tmp_10 = _cursor.getInt(_cursorIndexOfAttachments);
                           }

                           if (_tmp_10 == null) {
                              _tmpAttachments = null;
                           } else {
                              _tmpAttachments = _tmp_10 != 0;
                           }
                        }

                        final Boolean _tmpExternalLinks;
                        if (_cursorIndexOfExternalLinks == -1) {
                           _tmpExternalLinks = null;
                        } else {
                           final Integer _tmp_11;
                           if (_cursor.isNull(_cursorIndexOfExternalLinks)) {
                              _tmp_11 = null;
                           } else {
                              _tmp_11 = _cursor.getInt(_cursorIndexOfExternalLinks);
                           }

                           if (_tmp_11 == null) {
                              _tmpExternalLinks = null;
                           } else {
                              _tmpExternalLinks = _tmp_11 != 0;
                           }
                        }

                        final Boolean _tmpPostTags;
                        if (_cursorIndexOfPostTags == -1) {
                           _tmpPostTags = null;
                        } else {
                           final Integer _tmp_12;
                           if (_cursor.isNull(_cursorIndexOfPostTags)) {
                              _tmp_12 = null;
                           } else {
                              _tmp_12 = _cursor.getInt(_cursorIndexOfPostTags);
                           }

                           if (_tmp_12 == null) {
                              _tmpPostTags = null;
                           } else {
                              _tmpPostTags = _tmp_12 != 0;
                           }
                        }

                        final Boolean _tmpPayments;
                        if (_cursorIndexOfPayments == -1) {
                           _tmpPayments = null;
                        } else {
                           final Integer _tmp_13;
                           if (_cursor.isNull(_cursorIndexOfPayments)) {
                              _tmp_13 = null;
                           } else {
                              _tmp_13 = _cursor.getInt(_cursorIndexOfPayments);
                           }

                           if (_tmp_13 == null) {
                              _tmpPayments = null;
                           } else {
                              _tmpPayments = _tmp_13 != 0;
                           }
                        }

                        final Boolean _tmpPersonasPublic;
                        if (_cursorIndexOfPersonasPublic == -1) {
                           _tmpPersonasPublic = null;
                        } else {
                           final Integer _tmp_14;
                           if (_cursor.isNull(_cursorIndexOfPersonasPublic)) {
                              _tmp_14 = null;
                           } else {
                              _tmp_14 = _cursor.getInt(_cursorIndexOfPersonasPublic);
                           }

                           if (_tmp_14 == null) {
                              _tmpPersonasPublic = null;
                           } else {
                              _tmpPersonasPublic = _tmp_14 != 0;
                           }
                        }

                        final Integer _tmpImageLimit;
                        if (_cursorIndexOfImageLimit == -1) {
                           _tmpImageLimit = null;
                        } else if (_cursor.isNull(_cursorIndexOfImageLimit)) {
                           _tmpImageLimit = null;
                        } else {
                           _tmpImageLimit = _cursor.getInt(_cursorIndexOfImageLimit);
                        }

                        final Integer _tmpAdminImageLimit;
                        if (_cursorIndexOfAdminImageLimit == -1) {
                           _tmpAdminImageLimit = null;
                        } else if (_cursor.isNull(_cursorIndexOfAdminImageLimit)) {
                           _tmpAdminImageLimit = null;
                        } else {
                           _tmpAdminImageLimit = _cursor.getInt(_cursorIndexOfAdminImageLimit);
                        }

                        final Integer _tmpAttachmentLimit;
                        if (_cursorIndexOfAttachmentLimit == -1) {
                           _tmpAttachmentLimit = null;
                        } else if (_cursor.isNull(_cursorIndexOfAttachmentLimit)) {
                           _tmpAttachmentLimit = null;
                        } else {
                           _tmpAttachmentLimit = _cursor.getInt(_cursorIndexOfAttachmentLimit);
                        }

                        final Integer _tmpMinAge;
                        if (_cursorIndexOfMinAge == -1) {
                           _tmpMinAge = null;
                        } else if (_cursor.isNull(_cursorIndexOfMinAge)) {
                           _tmpMinAge = null;
                        } else {
                           _tmpMinAge = _cursor.getInt(_cursorIndexOfMinAge);
                        }

                        final List _tmpDocuments;
                        if (_cursorIndexOfDocuments == -1) {
                           _tmpDocuments = null;
                        } else {
                           final String _tmp_15 = _cursor.getString(_cursorIndexOfDocuments);
                           _tmpDocuments = documentsConverter.parseJsonList(_tmp_15);
                        }

                        final Date _tmpForceRequiredInfoUpdate;
                        if (_cursorIndexOfForceRequiredInfoUpdate == -1) {
                           _tmpForceRequiredInfoUpdate = null;
                        } else {
                           final long _tmp_16 = _cursor.getLong(_cursorIndexOfForceRequiredInfoUpdate);
                           _tmpForceRequiredInfoUpdate = dateConverter.fromEpochMillis(_tmp_16);
                        }

                        final List<Question> _tmpRequiredInfo;
                        if (_cursorIndexOfRequiredInfo == -1) {
                           _tmpRequiredInfo = null;
                        } else {
                           final String _tmp_17 = _cursor.getString(_cursorIndexOfRequiredInfo);
                           _tmpRequiredInfo = questionListConverter.parseQuestions(_tmp_17);
                        }

                        final Integer _tmpMaxRecipients;
                        if (_cursorIndexOfMaxRecipients == -1) {
                           _tmpMaxRecipients = null;
                        } else if (_cursor.isNull(_cursorIndexOfMaxRecipients)) {
                           _tmpMaxRecipients = null;
                        } else {
                           _tmpMaxRecipients = _cursor.getInt(_cursorIndexOfMaxRecipients);
                        }

                        final Boolean _tmpHideMemberLists;
                        if (_cursorIndexOfHideMemberLists == -1) {
                           _tmpHideMemberLists = null;
                        } else {
                           final Integer _tmp_18;
                           if (_cursor.isNull(_cursorIndexOfHideMemberLists)) {
                              _tmp_18 = null;
                           } else {
                              _tmp_18 = _cursor.getInt(_cursorIndexOfHideMemberLists);
                           }

                           if (_tmp_18 == null) {
                              _tmpHideMemberLists = null;
                           } else {
                              _tmpHideMemberLists = _tmp_18 != 0;
                           }
                        }

                        final Boolean _tmpQrEnabled;
                        if (_cursorIndexOfQrEnabled == -1) {
                           _tmpQrEnabled = null;
                        } else {
                           final Integer _tmp_19;
                           if (_cursor.isNull(_cursorIndexOfQrEnabled)) {
                              _tmp_19 = null;
                           } else {
                              _tmp_19 = _cursor.getInt(_cursorIndexOfQrEnabled);
                           }

                           if (_tmp_19 == null) {
                              _tmpQrEnabled = null;
                           } else {
                              _tmpQrEnabled = _tmp_19 != 0;
                           }
                        }

                        final List<String> _tmpPermittedTags;
                        if (_cursorIndexOfPermittedTags == -1) {
                           _tmpPermittedTags = null;
                        } else {
                           final String _tmp_20 = _cursor.getString(_cursorIndexOfPermittedTags);
                           _tmpPermittedTags = stringListConverter.toStringList(_tmp_20);
                        }

                        final List<RecordTag> _tmpPermittedRichTags;
                        if (_cursorIndexOfPermittedRichTags == -1) {
                           _tmpPermittedRichTags = null;
                        } else {
                           final String _tmp_21 = _cursor.getString(_cursorIndexOfPermittedRichTags);
                           _tmpPermittedRichTags = richTagsConverter.toRecordTags(_tmp_21);
                        }

                        final Long _tmpMaxAttachmentSize;
                        if (_cursorIndexOfMaxAttachmentSize == -1) {
                           _tmpMaxAttachmentSize = null;
                        } else if (_cursor.isNull(_cursorIndexOfMaxAttachmentSize)) {
                           _tmpMaxAttachmentSize = null;
                        } else {
                           _tmpMaxAttachmentSize = _cursor.getLong(_cursorIndexOfMaxAttachmentSize);
                        }

                        final Long _tmpMaxVideoAttachmentSize;
                        if (_cursorIndexOfMaxVideoAttachmentSize == -1) {
                           _tmpMaxVideoAttachmentSize = null;
                        } else if (_cursor.isNull(_cursorIndexOfMaxVideoAttachmentSize)) {
                           _tmpMaxVideoAttachmentSize = null;
                        } else {
                           _tmpMaxVideoAttachmentSize = _cursor.getLong(_cursorIndexOfMaxVideoAttachmentSize);
                        }

                        final String _tmpAttributes;
                        if (_cursorIndexOfAttributes == -1) {
                           _tmpAttributes = null;
                        } else {
                           _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes);
                        }

                        final boolean _tmpOfficial;
                        if (_cursorIndexOfOfficial == -1) {
                           _tmpOfficial = false;
                        } else {
                           final int _tmp_22 = _cursor.getInt(_cursorIndexOfOfficial);
                           _tmpOfficial = _tmp_22 != 0;
                        }

                        final ApiBookingInfo _tmpBookingInfo;
                        if (_cursorIndexOfBookingInfo == -1) {
                           _tmpBookingInfo = null;
                        } else {
                           final String _tmp_23 = _cursor.getString(_cursorIndexOfBookingInfo);
                           _tmpBookingInfo = bookingInfoConverter.toBookingInfo(_tmp_23);
                        }

                        final Set<String> _tmpPermittedPostTypes;
                        if (_cursorIndexOfPermittedPostTypes == -1) {
                           _tmpPermittedPostTypes = null;
                        } else {
                           final String _tmp_24 = _cursor.getString(_cursorIndexOfPermittedPostTypes);
                           _tmpPermittedPostTypes = stringSetConverter.toStringSet(_tmp_24);
                        }

                        final PaymentProvider _tmpPaymentProviderConfig;
                        if (_cursorIndexOfPaymentProviderConfig == -1) {
                           _tmpPaymentProviderConfig = null;
                        } else {
                           final String _tmp_25 = _cursor.getString(_cursorIndexOfPaymentProviderConfig);
                           _tmpPaymentProviderConfig = paymentConfigConverter.parseConfig(_tmp_25);
                        }

                        final Set<String> _tmpPermittedPrivileges;
                        if (_cursorIndexOfPermittedPrivileges == -1) {
                           _tmpPermittedPrivileges = null;
                        } else {
                           final String _tmp_26 = _cursor.getString(_cursorIndexOfPermittedPrivileges);
                           _tmpPermittedPrivileges = stringSetConverter.toStringSet(_tmp_26);
                        }

                        final Set<String> _tmpDisplayOptions;
                        if (_cursorIndexOfDisplayOptions == -1) {
                           _tmpDisplayOptions = null;
                        } else {
                           final String _tmp_27 = _cursor.getString(_cursorIndexOfDisplayOptions);
                           _tmpDisplayOptions = stringSetConverter.toStringSet(_tmp_27);
                        }

                        final Boolean _tmpAutoAlias;
                        if (_cursorIndexOfAutoAlias == -1) {
                           _tmpAutoAlias = null;
                        } else {
                           final Integer _tmp_28;
                           if (_cursor.isNull(_cursorIndexOfAutoAlias)) {
                              _tmp_28 = null;
                           } else {
                              _tmp_28 = _cursor.getInt(_cursorIndexOfAutoAlias);
                           }

                           if (_tmp_28 == null) {
                              _tmpAutoAlias = null;
                           } else {
                              _tmpAutoAlias = _tmp_28 != 0;
                           }
                        }

                        final boolean _tmpAllowGuests;
                        if (_cursorIndexOfAllowGuests == -1) {
                           _tmpAllowGuests = false;
                        } else {
                           final int _tmp_29 = _cursor.getInt(_cursorIndexOfAllowGuests);
                           _tmpAllowGuests = _tmp_29 != 0;
                        }

                        final MediaItem _tmpPromoImageUrl;
                        if (_cursorIndexOfPromoImageUrl == -1) {
                           _tmpPromoImageUrl = null;
                        } else {
                           final String _tmp_30 = _cursor.getString(_cursorIndexOfPromoImageUrl);
                           _tmpPromoImageUrl = mediaItemConverter.toMediaItem(_tmp_30);
                        }

                        String _tmpClientAttributes;
                        if (_cursorIndexOfClientAttributes == -1) {
                           _tmpClientAttributes = null;
                        } else {
                           _tmpClientAttributes = _cursor.getString(_cursorIndexOfClientAttributes);
                        }

                        final boolean _tmpIsVerified;
                        if (_cursorIndexOfIsVerified == -1) {
                           _tmpIsVerified = false;
                        } else {
                           final int _tmp_31 = _cursor.getInt(_cursorIndexOfIsVerified);
                           _tmpIsVerified = _tmp_31 != 0;
                        }

                        final List _tmpBadges;
                        if (_cursorIndexOfBadges == -1) {
                           _tmpBadges = null;
                        } else {
                           final String _tmp_32 = _cursor.getString(_cursorIndexOfBadges);
                           _tmpBadges = attachmentListConverter.parseJsonList(_tmp_32);
                        }

                        LocalCoordinates _tmpGeoLocation;
                        // Coordinates are built when latitude or longitude is present and
                        // non-NULL. A coordinate whose column is absent becomes 0.0; for example,
                        // latitude 51.5 with no longitude column gives (51.5, 0.0). If both are
                        // absent or NULL, the geo location is null.
                        if (_cursorIndexOfLatitude != -1 && !_cursor.isNull(_cursorIndexOfLatitude) || _cursorIndexOfLongitude != -1 && !_cursor.isNull(_cursorIndexOfLongitude)) {
                           final double _tmpLatitude;
                           if (_cursorIndexOfLatitude == -1) {
                              _tmpLatitude = 0.0D;
                           } else {
                              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                           }

                           final double _tmpLongitude;
                           if (_cursorIndexOfLongitude == -1) {
                              _tmpLongitude = 0.0D;
                           } else {
                              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                           }

                           _tmpGeoLocation = new LocalCoordinates(_tmpLatitude, _tmpLongitude);
                        } else {
                           _tmpGeoLocation = null;
                        }

                        LocalCydadorTileMenu _tmpMenu;
                        // The menu is null only when all five menu columns are absent or NULL. One
                        // present value is enough: a row with just menu_label set gives a menu
                        // with that label, null width and height, disabled taken from
                        // menu_disabled, and tiles from parseTiles.
                        if ((_cursorIndexOfMenuLabel != -1 && !_cursor.isNull(_cursorIndexOfMenuLabel) || _cursorIndexOfMenuWidth != -1 && !_cursor.isNull(_cursorIndexOfMenuWidth) || _cursorIndexOfMenuHeight != -1 && !_cursor.isNull(_cursorIndexOfMenuHeight) || _cursorIndexOfMenuDisabled != -1 && !_cursor.isNull(_cursorIndexOfMenuDisabled) || _cursorIndexOfMenuTiles != -1 && !_cursor.isNull(_cursorIndexOfMenuTiles)) == false) {
                           _tmpMenu = null;
                        } else {
                           final String _tmpLabel;
                           if (_cursorIndexOfMenuLabel == -1) {
                              _tmpLabel = null;
                           } else {
                              _tmpLabel = _cursor.getString(_cursorIndexOfMenuLabel);
                           }

                           final Integer _tmpWidth;
                           if (_cursorIndexOfMenuWidth == -1) {
                              _tmpWidth = null;
                           } else if (_cursor.isNull(_cursorIndexOfMenuWidth)) {
                              _tmpWidth = null;
                           } else {
                              _tmpWidth = _cursor.getInt(_cursorIndexOfMenuWidth);
                           }

                           final Integer _tmpHeight;
                           if (_cursorIndexOfMenuHeight == -1) {
                              _tmpHeight = null;
                           } else if (_cursor.isNull(_cursorIndexOfMenuHeight)) {
                              _tmpHeight = null;
                           } else {
                              _tmpHeight = _cursor.getInt(_cursorIndexOfMenuHeight);
                           }

                           final boolean _tmpDisabled;
                           if (_cursorIndexOfMenuDisabled == -1) {
                              _tmpDisabled = false;
                           } else {
                              final int _tmp_33 = _cursor.getInt(_cursorIndexOfMenuDisabled);
                              _tmpDisabled = _tmp_33 != 0;
                           }

                           List<Item> _tmpTiles;
                           if (_cursorIndexOfMenuTiles == -1) {
                              _tmpTiles = null;
                           } else {
                              final String _tmp_34 = _cursor.getString(_cursorIndexOfMenuTiles);
                              _tmpTiles = tilesConverter.parseTiles(_tmp_34);
                           }

                           // disabled is a primitive boolean, so a menu built from other parts
                           // still gets false when the menu_disabled column is absent.
                           _tmpMenu = new LocalCydadorTileMenu(_tmpLabel, _tmpWidth, _tmpHeight, _tmpDisabled, _tmpTiles);
                        }

                        // Arguments must follow LocalCydador's constructor, not the SELECT order.
                        // The geo location comes right after the location name, and the menu comes
                        // after the display options.
                        final LocalCydador _item = new LocalCydador(_tmpId, _tmpName, _tmpType, _tmpPalette, _tmpUri, _tmpDescription, _tmpInterests, _tmpCategories, _tmpSubcategories, _tmpPending, _tmpLocationName, _tmpGeoLocation, _tmpAvatar, _tmpSponsored, _tmpMemberCount, _tmpHasNewUpdates, _tmpLastUpdated, _tmpVisible, _tmpPrivacyLevel, _tmpAttachments, _tmpExternalLinks, _tmpPostTags, _tmpPayments, _tmpPersonasPublic, _tmpImageLimit, _tmpAdminImageLimit, _tmpAttachmentLimit, _tmpMinAge, _tmpDocuments, _tmpForceRequiredInfoUpdate, _tmpRequiredInfo, _tmpMaxRecipients, _tmpHideMemberLists, _tmpQrEnabled, _tmpPermittedTags, _tmpPermittedRichTags, _tmpMaxAttachmentSize, _tmpMaxVideoAttachmentSize, _tmpAttributes, _tmpOfficial, _tmpBookingInfo, _tmpPermittedPostTypes, _tmpPaymentProviderConfig, _tmpPermittedPrivileges, _tmpDisplayOptions, _tmpMenu, _tmpAutoAlias, _tmpAllowGuests, _tmpPromoImageUrl, _tmpClientAttributes, _tmpIsVerified, _tmpBadges);
                        _tmpRelation.add(_item);
                     }
                  }
               }
            } finally {
               _cursor.close();
            }

         }
      }
   }

   /**
    * This fills each set in _map with the personas whose cydador_id equals the key. One cydador can
    * therefore contribute many personas to a single set. Splitting and NULL keys behave as in
    * loadCurrencies.
    */
   public final void loadPersonas(r.a_2<String, HashSet<LocalPersona>> _map) {
      final r.g_2.c_2 __mapKeySet = (r.g_2.c_2) _map.keySet();
      if (__mapKeySet.isEmpty()) {
         return;
      } else {
         // The chunking is the same as in loadCurrencies, but recurses into loadPersonas.
         if (_map.k > 999) {
            // Split the keys into chunks of 999 and load each chunk on its own.
            r.a_2<String, HashSet<LocalPersona>> _tmpInnerMap = new r.a_2<>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();

            while (true) {
               while (_mapIndex < _limit) {
                  _tmpInnerMap.put(_map.h(_mapIndex), _map.l(_mapIndex));
                  ++_mapIndex;
                  ++_tmpIndex;
                  if (_tmpIndex == 999) {
                     loadPersonas(_tmpInnerMap);
                     _tmpInnerMap = new r.a_2<>(999);
                     _tmpIndex = 0;
                  }
               }

               if (_tmpIndex > 0) {
                  loadPersonas(_tmpInnerMap);
               }

               return;
            }
         } else {
            // Matches on personas.cydador_id, so the IN list holds cydador ids, and one key can
            // match many persona rows.
            final StringBuilder _stringBuilder = android.support.v4.media.b_2.a("SELECT `id`,`cydador_id`,`name`,`display_name`,`photo`,`hidden`,`blocked`,`details_last_updated`,`required_info`,`roles`,`permitted_post_types`,`is_current_user`,`modified`,`profile_public`,`badge_uris` FROM `personas` WHERE `cydador_id` IN (");
            int _inputSize = dbutil.SqlBuilderUtil.appendPlaceholders(__mapKeySet, _stringBuilder, ")");
            final String _sql = _stringBuilder.toString();
            _inputSize = 0 + _inputSize;
            final k1.h_2 _stmt = k1.h_2.d(_sql, _inputSize);
            int _argIndex = 1;
            Iterator _iterator = __mapKeySet.iterator();

            while (_iterator.hasNext()) {
               String _item = (String)_iterator.next();
               if (_item == null) {
                  _stmt.bindNull(_argIndex);
               } else {
                  _stmt.bindString(_argIndex, _item);
               }

               ++_argIndex;
            }

            final Cursor _cursor = m1.b_2.b(db, _stmt, false, null);

            try {
               // The matching column here is cydador_id, not id. The persona's own id is read
               // separately through _inputSize.
               _argIndex = e.g_2.f(_cursor, "cydador_id");
               // A missing cydador_id column returns with no sets filled. The finally block still
               // closes the cursor.
               if (_argIndex == -1) {
                  return;
               }

               // _inputSize now holds the persona's own id column. cydador_id is looked up again
               // on the next line so that each LocalPersona also carries the key it was grouped
               // by.
               _inputSize = e.g_2.f(_cursor, "id");
               int _cursorIndexOfCydadorId = e.g_2.f(_cursor, "cydador_id");
               int _cursorIndexOfName = e.g_2.f(_cursor, "name");
               int _cursorIndexOfDisplayName = e.g_2.f(_cursor, "display_name");
               int _cursorIndexOfPhoto = e.g_2.f(_cursor, "photo");
               int _cursorIndexOfHidden = e.g_2.f(_cursor, "hidden");
               int _cursorIndexOfBlocked = e.g_2.f(_cursor, "blocked");
               int _cursorIndexOfDetailsLastUpdated = e.g_2.f(_cursor, "details_last_updated");
               int _cursorIndexOfRequiredInfo = e.g_2.f(_cursor, "required_info");
               int _cursorIndexOfRoles = e.g_2.f(_cursor, "roles");
               int _cursorIndexOfPermittedPostTypes = e.g_2.f(_cursor, "permitted_post_types");
               int _cursorIndexOfIsCurrentUser = e.g_2.f(_cursor, "is_current_user");
               int _cursorIndexOfModified = e.g_2.f(_cursor, "modified");
               int _cursorIndexOfProfilePublic = e.g_2.f(_cursor, "profile_public");
               int _cursorIndexOfBadgeUris = e.g_2.f(_cursor, "badge_uris");

               while (_cursor.moveToNext()) {
                  if (!_cursor.isNull(_argIndex)) {
                     final String _tmpKey = _cursor.getString(_argIndex);
                     final HashSet<LocalPersona> _tmpRelation = _map.get(_tmpKey);
                     // Personas whose cydador_id was not requested are skipped. All personas of one
                     // cydador are added to the same set.
                     if (_tmpRelation != null) {
                        String _tmpId;
                        if (_inputSize == -1) {
                           _tmpId = null;
                        } else {
                           _tmpId = _cursor.getString(_inputSize);
                        }

                        String _tmpCydadorId;
                        if (_cursorIndexOfCydadorId == -1) {
                           _tmpCydadorId = null;
                        } else {
                           _tmpCydadorId = _cursor.getString(_cursorIndexOfCydadorId);
                        }

                        String _tmpName;
                        if (_cursorIndexOfName == -1) {
                           _tmpName = null;
                        } else {
                           _tmpName = _cursor.getString(_cursorIndexOfName);
                        }

                        String _tmpDisplayName;
                        if (_cursorIndexOfDisplayName == -1) {
                           _tmpDisplayName = null;
                        } else {
                           _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                        }

                        String _tmpPhoto;
                        if (_cursorIndexOfPhoto == -1) {
                           _tmpPhoto = null;
                        } else {
                           _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
                        }

                        // hidden, blocked, is_current_user and profile_public are primitive
                        // booleans: any non-zero integer is true, and an absent column gives
                        // false.
                        final boolean _tmpHidden;
                        if (_cursorIndexOfHidden == -1) {
                           _tmpHidden = false;
                        } else {
                           final int _tmp_1 = _cursor.getInt(_cursorIndexOfHidden);
                           _tmpHidden = _tmp_1 != 0;
                        }

                        final boolean _tmpBlocked;
                        if (_cursorIndexOfBlocked == -1) {
                           _tmpBlocked = false;
                        } else {
                           final int _tmp_2 = _cursor.getInt(_cursorIndexOfBlocked);
                           _tmpBlocked = _tmp_2 != 0;
                        }

                        // details_last_updated and modified are read with getLong and converted
                        // through fromEpochMillis, with no isNull test first.
                        final Date _tmpDetailsLastUpdated;
                        if (_cursorIndexOfDetailsLastUpdated == -1) {
                           _tmpDetailsLastUpdated = null;
                        } else {
                           final long _tmp_3 = _cursor.getLong(_cursorIndexOfDetailsLastUpdated);
                           _tmpDetailsLastUpdated = dateConverter.fromEpochMillis(_tmp_3);
                        }

                        final List<Question> _tmpRequiredInfo;
                        if (_cursorIndexOfRequiredInfo == -1) {
                           _tmpRequiredInfo = null;
                        } else {
                           final String _tmp_4 = _cursor.getString(_cursorIndexOfRequiredInfo);
                           _tmpRequiredInfo = questionListConverter.parseQuestions(_tmp_4);
                        }

                        final List<String> _tmpRoles;
                        if (_cursorIndexOfRoles == -1) {
                           _tmpRoles = null;
                        } else {
                           final String _tmp_5 = _cursor.getString(_cursorIndexOfRoles);
                           _tmpRoles = stringListConverter.toStringList(_tmp_5);
                        }

                        final List<String> _tmpPermittedPostTypes;
                        if (_cursorIndexOfPermittedPostTypes == -1) {
                           _tmpPermittedPostTypes = null;
                        } else {
                           final String _tmp_6 = _cursor.getString(_cursorIndexOfPermittedPostTypes);
                           _tmpPermittedPostTypes = stringListConverter.toStringList(_tmp_6);
                        }

                        final boolean _tmpIsCurrentUser;
                        if (_cursorIndexOfIsCurrentUser == -1) {
                           _tmpIsCurrentUser = false;
                        } else {
                           final int _tmp_7 = _cursor.getInt(_cursorIndexOfIsCurrentUser);
                           _tmpIsCurrentUser = _tmp_7 != 0;
                        }

                        final Date _tmpModified;
                        if (_cursorIndexOfModified == -1) {
                           _tmpModified = null;
                        } else {
                           final long _tmp_8 = _cursor.getLong(_cursorIndexOfModified);
                           _tmpModified = dateConverter.fromEpochMillis(_tmp_8);
                        }

                        final boolean _tmpProfilePublic;
                        if (_cursorIndexOfProfilePublic == -1) {
                           _tmpProfilePublic = false;
                        } else {
                           final int _tmp_9 = _cursor.getInt(_cursorIndexOfProfilePublic);
                           _tmpProfilePublic = _tmp_9 != 0;
                        }

                        // badge_uris becomes a Set of String, whereas roles and
                        // permitted_post_types above become Lists.
                        final Set<String> _tmpBadgeUris;
                        if (_cursorIndexOfBadgeUris == -1) {
                           _tmpBadgeUris = null;
                        } else {
                           final String _tmp_10 = _cursor.getString(_cursorIndexOfBadgeUris);
                           _tmpBadgeUris = stringSetConverter.toStringSet(_tmp_10);
                        }

                        final LocalPersona _item = new LocalPersona(_tmpId, _tmpCydadorId, _tmpName, _tmpDisplayName, _tmpPhoto, _tmpHidden, _tmpBlocked, _tmpDetailsLastUpdated, _tmpRequiredInfo, _tmpRoles, _tmpPermittedPostTypes, _tmpIsCurrentUser, _tmpModified, _tmpProfilePublic, _tmpBadgeUris);
                        _tmpRelation.add(_item);
                     }
                  }
               }
            } finally {
               _cursor.close();
            }

         }
      }
   }

   /**
    * Fills each set with the posts whose id equals the key; getPaymentRequestResults passes
    * post_id values as those keys. Chunking, NULL keys, unmatched rows and an empty map behave as
    * in loadCurrencies.
    */
   public final void loadPosts(r.a_2<String, HashSet<LocalPost>> _map) {
      final r.g_2.c_2 __mapKeySet = (r.g_2.c_2) _map.keySet();
      if (__mapKeySet.isEmpty()) {
         return;
      } else {
         // The chunking is the same as in loadCurrencies, but recurses into loadPosts.
         if (_map.k > 999) {
            // Split the keys into chunks of 999 and load each chunk on its own.
            r.a_2<String, HashSet<LocalPost>> _tmpInnerMap = new r.a_2<>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();

            while (true) {
               while (_mapIndex < _limit) {
                  _tmpInnerMap.put(_map.h(_mapIndex), _map.l(_mapIndex));
                  ++_mapIndex;
                  ++_tmpIndex;
                  if (_tmpIndex == 999) {
                     loadPosts(_tmpInnerMap);
                     _tmpInnerMap = new r.a_2<>(999);
                     _tmpIndex = 0;
                  }
               }

               if (_tmpIndex > 0) {
                  loadPosts(_tmpInnerMap);
               }

               return;
            }
         } else {
            // The constructor at the end takes these columns in this same order, from id to
            // show_in_feed.
            final StringBuilder _stringBuilder = android.support.v4.media.b_2.a("SELECT `id`,`cydador_id`,`title`,`text`,`type`,`posted`,`effective_date`,`modified_date`,`uri`,`author_id`,`author_display_name`,`author_avatar_uri`,`recipients`,`editable`,`deletable`,`can_like`,`can_dislike`,`can_comment`,`like_count`,`dislike_count`,`comment_count`,`isNew`,`isContributor`,`isAdmin`,`version`,`links`,`mentions`,`replyLocation`,`attachments`,`reaction`,`action_type`,`status`,`summary`,`structuredContent`,`action_replies`,`score`,`isPinned`,`action`,`status_message_key`,`share_uris`,`partner_details`,`display_options`,`metadata_json`,`formatted_text`,`navigation_action`,`meta_price`,`meta_create_millis`,`external_id`,`sub_type`,`show_in_feed` FROM `posts` WHERE `id` IN (");
            int _inputSize = dbutil.SqlBuilderUtil.appendPlaceholders(__mapKeySet, _stringBuilder, ")");
            final String _sql = _stringBuilder.toString();
            _inputSize = 0 + _inputSize;
            final k1.h_2 _stmt = k1.h_2.d(_sql, _inputSize);
            int _argIndex = 1;
            Iterator _iterator = __mapKeySet.iterator();

            while (_iterator.hasNext()) {
               String _item = (String)_iterator.next();
               if (_item == null) {
                  _stmt.bindNull(_argIndex);
               } else {
                  _stmt.bindString(_argIndex, _item);
               }

               ++_argIndex;
            }

            final Cursor _cursor = m1.b_2.b(db, _stmt, false, null);

            try {
               // As in loadPadoqs, _argIndex and _inputSize both end up holding the id column
               // index, one for the set lookup and one for the post's own id.
               _argIndex = e.g_2.f(_cursor, "id");
               if (_argIndex == -1) {
                  return;
               }

               _inputSize = e.g_2.f(_cursor, "id");
               int _cursorIndexOfCydadorId = e.g_2.f(_cursor, "cydador_id");
               int _cursorIndexOfTitle = e.g_2.f(_cursor, "title");
               int _cursorIndexOfText = e.g_2.f(_cursor, "text");
               int _cursorIndexOfType = e.g_2.f(_cursor, "type");
               int _cursorIndexOfPosted = e.g_2.f(_cursor, "posted");
               int _cursorIndexOfEffectiveDate = e.g_2.f(_cursor, "effective_date");
               int _cursorIndexOfModifiedDate = e.g_2.f(_cursor, "modified_date");
               int _cursorIndexOfUri = e.g_2.f(_cursor, "uri");
               int _cursorIndexOfAuthorId = e.g_2.f(_cursor, "author_id");
               int _cursorIndexOfAuthorDisplayName = e.g_2.f(_cursor, "author_display_name");
               int _cursorIndexOfAuthorAvatarUri = e.g_2.f(_cursor, "author_avatar_uri");
               int _cursorIndexOfRecipients = e.g_2.f(_cursor, "recipients");
               int _cursorIndexOfEditable = e.g_2.f(_cursor, "editable");
               int _cursorIndexOfDeletable = e.g_2.f(_cursor, "deletable");
               int _cursorIndexOfCanLike = e.g_2.f(_cursor, "can_like");
               int _cursorIndexOfCanDislike = e.g_2.f(_cursor, "can_dislike");
               int _cursorIndexOfCanComment = e.g_2.f(_cursor, "can_comment");
               int _cursorIndexOfLikeCount = e.g_2.f(_cursor, "like_count");
               int _cursorIndexOfDislikeCount = e.g_2.f(_cursor, "dislike_count");
               int _cursorIndexOfCommentCount = e.g_2.f(_cursor, "comment_count");
               int _cursorIndexOfIsNew = e.g_2.f(_cursor, "isNew");
               int _cursorIndexOfIsContributor = e.g_2.f(_cursor, "isContributor");
               int _cursorIndexOfIsAdmin = e.g_2.f(_cursor, "isAdmin");
               int _cursorIndexOfVersion = e.g_2.f(_cursor, "version");
               int _cursorIndexOfLinks = e.g_2.f(_cursor, "links");
               int _cursorIndexOfMentions = e.g_2.f(_cursor, "mentions");
               int _cursorIndexOfReplyLocation = e.g_2.f(_cursor, "replyLocation");
               int _cursorIndexOfAttachments = e.g_2.f(_cursor, "attachments");
               int _cursorIndexOfReaction = e.g_2.f(_cursor, "reaction");
               int _cursorIndexOfActionType = e.g_2.f(_cursor, "action_type");
               int _cursorIndexOfStatus = e.g_2.f(_cursor, "status");
               int _cursorIndexOfSummary = e.g_2.f(_cursor, "summary");
               int _cursorIndexOfStructuredContent = e.g_2.f(_cursor, "structuredContent");
               int _cursorIndexOfActionReplies = e.g_2.f(_cursor, "action_replies");
               int _cursorIndexOfScore = e.g_2.f(_cursor, "score");
               int _cursorIndexOfIsPinned = e.g_2.f(_cursor, "isPinned");
               int _cursorIndexOfAction = e.g_2.f(_cursor, "action");
               int _cursorIndexOfStatusMessageKey = e.g_2.f(_cursor, "status_message_key");
               int _cursorIndexOfShareUris = e.g_2.f(_cursor, "share_uris");
               int _cursorIndexOfPartnerDetails = e.g_2.f(_cursor, "partner_details");
               int _cursorIndexOfDisplayOptions = e.g_2.f(_cursor, "display_options");
               int _cursorIndexOfMetadata = e.g_2.f(_cursor, "metadata_json");
               int _cursorIndexOfFormattedText = e.g_2.f(_cursor, "formatted_text");
               int _cursorIndexOfNavigationAction = e.g_2.f(_cursor, "navigation_action");
               int _cursorIndexOfPriceInPennies = e.g_2.f(_cursor, "meta_price");
               int _cursorIndexOfCreateTimeMillis = e.g_2.f(_cursor, "meta_create_millis");
               int _cursorIndexOfExternalId = e.g_2.f(_cursor, "external_id");
               int _cursorIndexOfSubtype = e.g_2.f(_cursor, "sub_type");
               int _cursorIndexOfShowInFeed = e.g_2.f(_cursor, "show_in_feed");

               while (_cursor.moveToNext()) {
                  if (!_cursor.isNull(_argIndex)) {
                     final String _tmpKey = _cursor.getString(_argIndex);
                     final HashSet<LocalPost> _tmpRelation = _map.get(_tmpKey);
                     if (_tmpRelation != null) {
                        final String _tmpId;
                        if (_inputSize == -1) {
                           _tmpId = null;
                        } else {
                           _tmpId = _cursor.getString(_inputSize);
                        }

                        final String _tmpCydadorId;
                        if (_cursorIndexOfCydadorId == -1) {
                           _tmpCydadorId = null;
                        } else {
                           _tmpCydadorId = _cursor.getString(_cursorIndexOfCydadorId);
                        }

                        final String _tmpTitle;
                        if (_cursorIndexOfTitle == -1) {
                           _tmpTitle = null;
                        } else {
                           _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }

                        final String _tmpText;
                        if (_cursorIndexOfText == -1) {
                           _tmpText = null;
                        } else {
                           _tmpText = _cursor.getString(_cursorIndexOfText);
                        }

                        final String _tmpType;
                        if (_cursorIndexOfType == -1) {
                           _tmpType = null;
                        } else {
                           _tmpType = _cursor.getString(_cursorIndexOfType);
                        }

                        final Date _tmpPosted;
                        if (_cursorIndexOfPosted == -1) {
                           _tmpPosted = null;
                        } else {
                           final long _tmp_1 = _cursor.getLong(_cursorIndexOfPosted);
                           _tmpPosted = dateConverter.fromEpochMillis(_tmp_1);
                        }

                        final Date _tmpEffectiveDate;
                        if (_cursorIndexOfEffectiveDate == -1) {
                           _tmpEffectiveDate = null;
                        } else {
                           final long _tmp_2 = _cursor.getLong(_cursorIndexOfEffectiveDate);
                           _tmpEffectiveDate = dateConverter.fromEpochMillis(_tmp_2);
                        }

                        final Date _tmpModifiedDate;
                        if (_cursorIndexOfModifiedDate == -1) {
                           _tmpModifiedDate = null;
                        } else {
                           final long _tmp_3 = _cursor.getLong(_cursorIndexOfModifiedDate);
                           _tmpModifiedDate = dateConverter.fromEpochMillis(_tmp_3);
                        }

                        final String _tmpUri;
                        if (_cursorIndexOfUri == -1) {
                           _tmpUri = null;
                        } else {
                           _tmpUri = _cursor.getString(_cursorIndexOfUri);
                        }

                        final String _tmpAuthorId;
                        if (_cursorIndexOfAuthorId == -1) {
                           _tmpAuthorId = null;
                        } else {
                           _tmpAuthorId = _cursor.getString(_cursorIndexOfAuthorId);
                        }

                        final String _tmpAuthorDisplayName;
                        if (_cursorIndexOfAuthorDisplayName == -1) {
                           _tmpAuthorDisplayName = null;
                        } else {
                           _tmpAuthorDisplayName = _cursor.getString(_cursorIndexOfAuthorDisplayName);
                        }

                        final String _tmpAuthorAvatarUri;
                        if (_cursorIndexOfAuthorAvatarUri == -1) {
                           _tmpAuthorAvatarUri = null;
                        } else {
                           _tmpAuthorAvatarUri = _cursor.getString(_cursorIndexOfAuthorAvatarUri);
                        }

                        final List<String> _tmpRecipients;
                        if (_cursorIndexOfRecipients == -1) {
                           _tmpRecipients = null;
                        } else {
                           final String _tmp_4 = _cursor.getString(_cursorIndexOfRecipients);
                           _tmpRecipients = stringListConverter.toStringList(_tmp_4);
                        }

                        final boolean _tmpEditable;
                        if (_cursorIndexOfEditable == -1) {
                           _tmpEditable = false;
                        } else {
                           final int _tmp_5 = _cursor.getInt(_cursorIndexOfEditable);
                           _tmpEditable = _tmp_5 != 0;
                        }

                        final boolean _tmpDeletable;
                        if (_cursorIndexOfDeletable == -1) {
                           _tmpDeletable = false;
                        } else {
                           final int _tmp_6 = _cursor.getInt(_cursorIndexOfDeletable);
                           _tmpDeletable = _tmp_6 != 0;
                        }

                        final boolean _tmpCanLike;
                        if (_cursorIndexOfCanLike == -1) {
                           _tmpCanLike = false;
                        } else {
                           final int _tmp_7 = _cursor.getInt(_cursorIndexOfCanLike);
                           _tmpCanLike = _tmp_7 != 0;
                        }

                        final boolean _tmpCanDislike;
                        if (_cursorIndexOfCanDislike == -1) {
                           _tmpCanDislike = false;
                        } else {
                           final int _tmp_8 = _cursor.getInt(_cursorIndexOfCanDislike);
                           _tmpCanDislike = _tmp_8 != 0;
                        }

                        final boolean _tmpCanComment;
                        if (_cursorIndexOfCanComment == -1) {
                           _tmpCanComment = false;
                        } else {
                           final int _tmp_9 = _cursor.getInt(_cursorIndexOfCanComment);
                           _tmpCanComment = _tmp_9 != 0;
                        }

                        // Counts are primitive ints: an absent column gives 0, and no isNull test
                        // is made. score and meta_price, by contrast, keep NULL as null.
                        final int _tmpLikesCount;
                        if (_cursorIndexOfLikeCount == -1) {
                           _tmpLikesCount = 0;
                        } else {
                           _tmpLikesCount = _cursor.getInt(_cursorIndexOfLikeCount);
                        }

                        final int _tmpDislikesCount;
                        if (_cursorIndexOfDislikeCount == -1) {
                           _tmpDislikesCount = 0;
                        } else {
                           _tmpDislikesCount = _cursor.getInt(_cursorIndexOfDislikeCount);
                        }

                        final int _tmpCommentCount;
                        if (_cursorIndexOfCommentCount == -1) {
                           _tmpCommentCount = 0;
                        } else {
                           _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
                        }

                        final boolean _tmpNew;
                        if (_cursorIndexOfIsNew == -1) {
                           _tmpNew = false;
                        } else {
                           final int _tmp_10 = _cursor.getInt(_cursorIndexOfIsNew);
                           _tmpNew = _tmp_10 != 0;
                        }

                        final boolean _tmpContributor;
                        if (_cursorIndexOfIsContributor == -1) {
                           _tmpContributor = false;
                        } else {
                           final int _tmp_11 = _cursor.getInt(_cursorIndexOfIsContributor);
                           _tmpContributor = _tmp_11 != 0;
                        }

                        final boolean _tmpIsAdmin;
                        if (_cursorIndexOfIsAdmin == -1) {
                           _tmpIsAdmin = false;
                        } else {
                           final int _tmp_12 = _cursor.getInt(_cursorIndexOfIsAdmin);
                           _tmpIsAdmin = _tmp_12 != 0;
                        }

                        // version is a primitive int as well, so an absent column reads as 0.
                        final int _tmpDataVersion;
                        if (_cursorIndexOfVersion == -1) {
                           _tmpDataVersion = 0;
                        } else {
                           _tmpDataVersion = _cursor.getInt(_cursorIndexOfVersion);
                        }

                        final List<MediaItem> _tmpLinks;
                        if (_cursorIndexOfLinks == -1) {
                           _tmpLinks = null;
                        } else {
                           final String _tmp_13 = _cursor.getString(_cursorIndexOfLinks);
                           _tmpLinks = linksConverter.toMediaItems(_tmp_13);
                        }

                        final List<String> _tmpMentions;
                        if (_cursorIndexOfMentions == -1) {
                           _tmpMentions = null;
                        } else {
                           final String _tmp_14 = _cursor.getString(_cursorIndexOfMentions);
                           _tmpMentions = stringListConverter.toStringList(_tmp_14);
                        }

                        final String _tmpReplyLocation;
                        if (_cursorIndexOfReplyLocation == -1) {
                           _tmpReplyLocation = null;
                        } else {
                           _tmpReplyLocation = _cursor.getString(_cursorIndexOfReplyLocation);
                        }

                        final List _tmpAttachments;
                        if (_cursorIndexOfAttachments == -1) {
                           _tmpAttachments = null;
                        } else {
                           final String _tmp_15 = _cursor.getString(_cursorIndexOfAttachments);
                           _tmpAttachments = attachmentListConverter.parseJsonList(_tmp_15);
                        }

                        final Rating _tmpReaction;
                        if (_cursorIndexOfReaction == -1) {
                           _tmpReaction = null;
                        } else {
                           final String _tmp_16 = _cursor.getString(_cursorIndexOfReaction);
                           Objects.requireNonNull(reactionConverter);
                           // The reaction text goes through Rating.valueOf after a null check on
                           // reactionConverter. A NULL reaction or a name with no matching
                           // constant throws. The exception leaves loadPosts with its cursor
                           // closed by finally and ends the current run of call() in
                           // getPaymentRequestResults.
                           _tmpReaction = Rating.valueOf(_tmp_16);
                        }

                        final String _tmpActionType;
                        if (_cursorIndexOfActionType == -1) {
                           _tmpActionType = null;
                        } else {
                           _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
                        }

                        final String _tmpStatus;
                        if (_cursorIndexOfStatus == -1) {
                           _tmpStatus = null;
                        } else {
                           _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }

                        final ApiReplySummary _tmpReplySummary;
                        if (_cursorIndexOfSummary == -1) {
                           _tmpReplySummary = null;
                        } else {
                           final String _tmp_19 = _cursor.getString(_cursorIndexOfSummary);
                           _tmpReplySummary = replySummaryConverter.toReplySummary(_tmp_19);
                        }

                        final ApiStructuredContent _tmpStructuredContent;
                        if (_cursorIndexOfStructuredContent == -1) {
                           _tmpStructuredContent = null;
                        } else {
                           final String _tmp_20 = _cursor.getString(_cursorIndexOfStructuredContent);
                           _tmpStructuredContent = structuredContentConverter.parseContent(_tmp_20);
                        }

                        final LocalPostActions _tmpActions;
                        if (_cursorIndexOfActionReplies == -1) {
                           _tmpActions = null;
                        } else {
                           final String _tmp_21 = _cursor.getString(_cursorIndexOfActionReplies);
                           _tmpActions = postActionsConverter.toPostActions(_tmp_21);
                        }

                        // score is a nullable Integer: an absent column or a NULL value gives
                        // null, so a missing score stays distinct from 0.
                        final Integer _tmpScore;
                        if (_cursorIndexOfScore == -1) {
                           _tmpScore = null;
                        } else if (_cursor.isNull(_cursorIndexOfScore)) {
                           _tmpScore = null;
                        } else {
                           _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                        }

                        final boolean _tmpPinned;
                        if (_cursorIndexOfIsPinned == -1) {
                           _tmpPinned = false;
                        } else {
                           final int _tmp_22 = _cursor.getInt(_cursorIndexOfIsPinned);
                           _tmpPinned = _tmp_22 != 0;
                        }

                        final LocalPostAction _tmpPostAction;
                        if (_cursorIndexOfAction == -1) {
                           _tmpPostAction = null;
                        } else {
                           final String _tmp_23 = _cursor.getString(_cursorIndexOfAction);
                           _tmpPostAction = postActionConverter.toPostAction(_tmp_23);
                        }

                        final String _tmpStatusMessageKey;
                        if (_cursorIndexOfStatusMessageKey == -1) {
                           _tmpStatusMessageKey = null;
                        } else {
                           _tmpStatusMessageKey = _cursor.getString(_cursorIndexOfStatusMessageKey);
                        }

                        final List<String> _tmpShareUris;
                        if (_cursorIndexOfShareUris == -1) {
                           _tmpShareUris = null;
                        } else {
                           final String _tmp_24 = _cursor.getString(_cursorIndexOfShareUris);
                           _tmpShareUris = stringListConverter.toStringList(_tmp_24);
                        }

                        final ApiPartnerDetails _tmpPartnerDetails;
                        if (_cursorIndexOfPartnerDetails == -1) {
                           _tmpPartnerDetails = null;
                        } else {
                           final String _tmp_25 = _cursor.getString(_cursorIndexOfPartnerDetails);
                           _tmpPartnerDetails = partnerDetailsConverter.toPartnerDetails(_tmp_25);
                        }

                        final FeatureFlags _tmpDisplayOptions;
                        if (_cursorIndexOfDisplayOptions == -1) {
                           _tmpDisplayOptions = null;
                        } else {
                           final String _tmp_26 = _cursor.getString(_cursorIndexOfDisplayOptions);
                           _tmpDisplayOptions = displayOptionsConverter.toFeatureFlags(_tmp_26);
                        }

                        final String _tmpMetadata;
                        if (_cursorIndexOfMetadata == -1) {
                           _tmpMetadata = null;
                        } else {
                           _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
                        }

                        final String _tmpFormattedText;
                        if (_cursorIndexOfFormattedText == -1) {
                           _tmpFormattedText = null;
                        } else {
                           _tmpFormattedText = _cursor.getString(_cursorIndexOfFormattedText);
                        }

                        final ApiNavigationAction _tmpNavigationAction;
                        if (_cursorIndexOfNavigationAction == -1) {
                           _tmpNavigationAction = null;
                        } else {
                           final String _tmp_27 = _cursor.getString(_cursorIndexOfNavigationAction);
                           _tmpNavigationAction = navigationActionConverter.toNavigationAction(_tmp_27);
                        }

                        // meta_price is read into a nullable Integer, so NULL stays null while a
                        // stored 0 stays 0.
                        final Integer _tmpPriceInPennies;
                        if (_cursorIndexOfPriceInPennies == -1) {
                           _tmpPriceInPennies = null;
                        } else if (_cursor.isNull(_cursorIndexOfPriceInPennies)) {
                           _tmpPriceInPennies = null;
                        } else {
                           _tmpPriceInPennies = _cursor.getInt(_cursorIndexOfPriceInPennies);
                        }

                        // meta_create_millis is kept as a nullable Long and is not converted to a
                        // Date, unlike posted and the other date columns.
                        final Long _tmpCreateTimeMillis;
                        if (_cursorIndexOfCreateTimeMillis == -1) {
                           _tmpCreateTimeMillis = null;
                        } else if (_cursor.isNull(_cursorIndexOfCreateTimeMillis)) {
                           _tmpCreateTimeMillis = null;
                        } else {
                           _tmpCreateTimeMillis = _cursor.getLong(_cursorIndexOfCreateTimeMillis);
                        }

                        final String _tmpExternalId;
                        if (_cursorIndexOfExternalId == -1) {
                           _tmpExternalId = null;
                        } else {
                           _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
                        }

                        final String _tmpSubtype;
                        if (_cursorIndexOfSubtype == -1) {
                           _tmpSubtype = null;
                        } else {
                           _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
                        }

                        final boolean _tmpShowInFeed;
                        if (_cursorIndexOfShowInFeed == -1) {
                           _tmpShowInFeed = false;
                        } else {
                           final int _tmp_28 = _cursor.getInt(_cursorIndexOfShowInFeed);
                           _tmpShowInFeed = _tmp_28 != 0;
                        }

                        // The constructor arguments follow the SELECT column order, so adding a
                        // column means adding it at the matching position in both places.
                        final LocalPost _item = new LocalPost(_tmpId, _tmpCydadorId, _tmpTitle, _tmpText, _tmpType, _tmpPosted, _tmpEffectiveDate, _tmpModifiedDate, _tmpUri, _tmpAuthorId, _tmpAuthorDisplayName, _tmpAuthorAvatarUri, _tmpRecipients, _tmpEditable, _tmpDeletable, _tmpCanLike, _tmpCanDislike, _tmpCanComment, _tmpLikesCount, _tmpDislikesCount, _tmpCommentCount, _tmpNew, _tmpContributor, _tmpIsAdmin, _tmpDataVersion, _tmpLinks, _tmpMentions, _tmpReplyLocation, _tmpAttachments, _tmpReaction, _tmpActionType, _tmpStatus, _tmpReplySummary, _tmpStructuredContent, _tmpActions, _tmpScore, _tmpPinned, _tmpPostAction, _tmpStatusMessageKey, _tmpShareUris, _tmpPartnerDetails, _tmpDisplayOptions, _tmpMetadata, _tmpFormattedText, _tmpNavigationAction, _tmpPriceInPennies, _tmpCreateTimeMillis, _tmpExternalId, _tmpSubtype, _tmpShowInFeed);
                        _tmpRelation.add(_item);
                     }
                  }
               }
            } finally {
               _cursor.close();
            }

         }
      }
   }
}
