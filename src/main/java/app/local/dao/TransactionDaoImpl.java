/*
 * Stores and reads rows of the SQLite `transactions` table through a Room database, and builds
 * LocalTransactionResult objects that carry related rows from six other tables. Writes go through
 * two adapters built in the constructor, which bind the same 22 entity fields in one fixed column
 * order, with Date fields turned into longs by the shared dateConverter. The two result queries
 * read the matching transactions once to collect key values into one ArrayMap per relation, call
 * one loadX helper per map, then rewind the cursor and read it again to attach the filled sets.
 * The loadX helpers split key sets larger than the bind parameter limit into batches and recurse
 * on each batch.
 */
package app.local.dao;

import android.database.Cursor;

import k1.EntityDeletionOrUpdateAdapter;
import k1.EntityInsertionAdapter;
import k1.RoomDatabase;
import k1.RoomSQLiteQuery;
import androidx.room.RxRoom;
import e.CursorUtil;
import m1.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cydador.android.data.local.data.model.LocalTransaction;
import com.cydador.android.data.local.data.model.payments.LocalBankAccount;
import com.cydador.android.data.local.data.model.payments.LocalCurrency;
import com.cydador.android.data.local.data.model.payments.LocalPaymentCard;
import com.cydador.android.data.local.data.model.payments.LocalTransactionCydador;
import com.cydador.android.data.local.data.model.payments.LocalTransactionPersona;
import com.cydador.android.data.local.data.model.payments.LocalTransactionPost;
import com.cydador.android.data.local.data.model.payments.LocalTransactionResult;

import app.codec.PayloadCodec;
import display.DisplayOptionsConverter;
import app.ui3.Swatch;

import androidx.collection.ArrayMap;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Implements the abstract TransactionDao. Every query and both adapters use the single database
 * passed to the constructor. syncTransactions runs the superclass body inside the same d(), o(),
 * j() call sequence that the write methods use around their adapter calls.
 */
public final class TransactionDaoImpl extends TransactionDao {
    /**
     * Database used by every method here. The constructor hands the same instance to both
     * adapters, so reads, inserts and updates all go to one database object.
     */
    public final RoomDatabase database;

    /**
     * Writes whole LocalTransaction rows with INSERT OR REPLACE and is used only by
     * insertTransactions. Its SQL text and its binding code are defined in the constructor.
     */
    public final EntityInsertionAdapter<LocalTransaction> insertionAdapter;

    /**
     * Converter for the three Date columns created_timestamp, modified_timestamp and modified. The
     * adapters write them with toEpochMillis, and every reader turns the stored long back into a
     * Date with fromEpochMillis, so both directions of the conversion go through this one
     * instance.
     */
    public final PayloadCodec dateConverter = new PayloadCodec(9);

    /**
     * Rewrites existing rows, matched by id, with UPDATE OR ABORT, and is used only by
     * updateTransactions. Its SQL text and binding are defined in the constructor.
     */
    public final EntityDeletionOrUpdateAdapter<LocalTransaction> updateAdapter;

    /**
     * Used only by loadPadoqs, where it turns the stored `palette` text into the Swatch held by
     * each LocalTransactionCydador.
     */
    public final DisplayOptionsConverter paletteConverter = new DisplayOptionsConverter(4);

    /**
     * Builds both adapters against the given database. The anonymous adapters call this object's
     * dateConverter when they bind a row. Field initializers run before the constructor body, so
     * dateConverter and paletteConverter are already set when the adapters are created.
     */
    public TransactionDaoImpl(RoomDatabase database) {
        this.database = database;
        // The anonymous adapter's d() returns the INSERT statement, and its j() fills the 22
        // placeholders from one LocalTransaction. Placeholder n has to match the n-th name in the
        // column list: id is 1, the five debit fields are 2 to 6, the five credit fields are 7 to
        // 11, the two timestamps are 12 and 13, currency and symbol are 14 and 15, amount is 16,
        // and the rest run to reference at 22.
        this.insertionAdapter = new EntityInsertionAdapter<LocalTransaction>(database) {
            @Override
            public String d() {
                // With INSERT OR REPLACE, SQLite does not fail when a new row conflicts with an
                // existing row on a uniqueness constraint. It deletes the existing row and inserts
                // the new one, so inserting a transaction whose key is already stored overwrites
                // that row. The column order in this string is the binding order that j() follows.
                return "INSERT OR REPLACE INTO `transactions` (`id`,`debit_entity_id`,`debit_cydador_id`,`debit_cydador_name`,`debit_persona_id`,`debit_persona_alias`,`credit_entity_id`,`credit_cydador_id`,`credit_cydador_name`,`credit_persona_id`,`credit_persona_alias`,`created_timestamp`,`modified_timestamp`,`currency`,`currency_symbol`,`amount`,`type`,`description`,`status`,`message`,`modified`,`reference`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Each nullable String field is checked first. A null value goes to bindNull, so it is
            // stored as SQL NULL, and any other value goes to bindString at the same position. The
            // three Date fields and amount have no null branch and are always bound as longs.
            @Override
            public void j(SupportSQLiteStatement statement, LocalTransaction value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getDebitEntityId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getDebitEntityId());
                }
                if (value.getDebitCydadorId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getDebitCydadorId());
                }
                if (value.getDebitCydadorName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getDebitCydadorName());
                }
                if (value.getDebitPersonaId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getDebitPersonaId());
                }
                if (value.getDebitPersonaAlias() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getDebitPersonaAlias());
                }
                if (value.getCreditEntityId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getCreditEntityId());
                }
                if (value.getCreditCydadorId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getCreditCydadorId());
                }
                if (value.getCreditCydadorName() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getCreditCydadorName());
                }
                if (value.getCreditPersonaId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getCreditPersonaId());
                }
                if (value.getCreditPersonaAlias() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getCreditPersonaAlias());
                }
                // Positions 12 and 13 take the created and modified timestamps as the long
                // returned by dateConverter.toEpochMillis, and the readers read them back with
                // getLong. There is no bindNull path here, so what a null Date becomes is decided
                // only by toEpochMillis.
                statement.bindLong(12, dateConverter.toEpochMillis(value.getCreatedTimestamp()));
                statement.bindLong(13, dateConverter.toEpochMillis(value.getModifiedTimestamp()));
                if (value.getCurrency() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getCurrency());
                }
                if (value.getCurrencySymbol() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getCurrencySymbol());
                }
                // Position 16 receives amount as a long. Every reader in this class reads the
                // column back with getInt into an int, the type that LocalTransaction's
                // constructor takes at that position.
                statement.bindLong(16, value.getAmount());
                if (value.getType() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getType());
                }
                if (value.getDescription() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, value.getDescription());
                }
                if (value.getStatus() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.getStatus());
                }
                if (value.getMessage() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, value.getMessage());
                }
                // Position 21 is the `modified` column, which is separate from
                // `modified_timestamp` at 13. getTransactionDate takes MAX over this column, not
                // over modified_timestamp.
                statement.bindLong(21, dateConverter.toEpochMillis(value.getModified()));
                // reference is the last column, at position 22. The two result queries use the
                // same column as the key for looking up rows in `posts`.
                if (value.getReference() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, value.getReference());
                }
            }
        };
        // The anonymous adapter for updates: d() returns the UPDATE statement and j() binds 23
        // values. These are the same 22 values as the insert adapter, in the same order, plus the
        // id a second time for the WHERE clause.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<LocalTransaction>(database) {
            @Override
            public String d() {
                // UPDATE OR ABORT sets all 22 columns of the row whose id equals parameter 23.
                // Parameters 1 and 23 are both getId(), so id is written back to its own value: a
                // value with id t1 rewrites only the row keyed t1, and that row stays keyed t1. A
                // value whose id matches no row changes nothing. If a constraint is violated, the
                // statement is aborted instead of replacing another row.
                return "UPDATE OR ABORT `transactions` SET `id` = ?,`debit_entity_id` = ?,`debit_cydador_id` = ?,`debit_cydador_name` = ?,`debit_persona_id` = ?,`debit_persona_alias` = ?,`credit_entity_id` = ?,`credit_cydador_id` = ?,`credit_cydador_name` = ?,`credit_persona_id` = ?,`credit_persona_alias` = ?,`created_timestamp` = ?,`modified_timestamp` = ?,`currency` = ?,`currency_symbol` = ?,`amount` = ?,`type` = ?,`description` = ?,`status` = ?,`message` = ?,`modified` = ?,`reference` = ? WHERE `id` = ?";
            }

            // Positions 1 to 22 follow the SET list exactly as the insert adapter follows its
            // column list. Adding a column to the SQL needs a new position here and moves the
            // WHERE parameter up by one.
            @Override
            public void j(SupportSQLiteStatement statement, LocalTransaction value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getDebitEntityId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getDebitEntityId());
                }
                if (value.getDebitCydadorId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getDebitCydadorId());
                }
                if (value.getDebitCydadorName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getDebitCydadorName());
                }
                if (value.getDebitPersonaId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getDebitPersonaId());
                }
                if (value.getDebitPersonaAlias() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getDebitPersonaAlias());
                }
                if (value.getCreditEntityId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getCreditEntityId());
                }
                if (value.getCreditCydadorId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getCreditCydadorId());
                }
                if (value.getCreditCydadorName() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getCreditCydadorName());
                }
                if (value.getCreditPersonaId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getCreditPersonaId());
                }
                if (value.getCreditPersonaAlias() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getCreditPersonaAlias());
                }
                statement.bindLong(12, dateConverter.toEpochMillis(value.getCreatedTimestamp()));
                statement.bindLong(13, dateConverter.toEpochMillis(value.getModifiedTimestamp()));
                if (value.getCurrency() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getCurrency());
                }
                if (value.getCurrencySymbol() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getCurrencySymbol());
                }
                statement.bindLong(16, value.getAmount());
                if (value.getType() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getType());
                }
                if (value.getDescription() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, value.getDescription());
                }
                if (value.getStatus() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.getStatus());
                }
                if (value.getMessage() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, value.getMessage());
                }
                statement.bindLong(21, dateConverter.toEpochMillis(value.getModified()));
                if (value.getReference() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, value.getReference());
                }
                // Parameter 23 feeds WHERE `id` = ?. A null id binds NULL, and `id` = NULL is
                // never true in SQL, so a value with a null id updates no row.
                if (value.getId() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, value.getId());
                }
            }
        };
    }

    /**
     * Returns the latest `modified` value among the transactions in which the given id is the
     * credit or the debit entity, converted back to a Date. Returns null when there is no such
     * transaction.
     */
    @Override
    public Date getTransactionDate(String id) {
        // The same id is bound to both placeholders so that it is tested against both entity
        // columns. Example: with rows (credit A, modified 100) and (debit A, modified 250),
        // passing A gives MAX 250, which fromEpochMillis turns into the result.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.d("SELECT MAX(modified) FROM transactions WHERE credit_entity_id=? OR debit_entity_id=?", 2);
        int _argIndex = 1;
        // A null id binds NULL to both placeholders. Both equality tests then evaluate to NULL, no
        // row matches, and the method returns null through the path described in the comment
        // inside try.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        _argIndex = 2;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        database.c();
        Date result = null;
        final Cursor _cursor = DBUtil.b(database, _statement, false, null);
        try {
            // MAX over zero matching rows still returns one row, holding NULL. That NULL keeps
            // the null default, as does a cursor with no row at all.
            if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                final long _tmp;
                _tmp = _cursor.getLong(0);
                result = dateConverter.fromEpochMillis(_tmp);
            }
        } finally {
            // The cursor is closed and the statement released in finally, so both are freed even
            // when getLong or the conversion throws.
            _cursor.close();
            _statement.release();
        }
        return result;
    }

    /**
     * Reads every row of `transactions` into plain LocalTransaction objects, with no related rows
     * attached. The query has no ORDER BY, so the list comes back in whatever order SQLite returns
     * the rows.
     */
    @Override
    public List<LocalTransaction> getTransactions() {
        // The query has no placeholders, so its argument count is 0 and nothing is bound before it
        // runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.d("SELECT * FROM transactions ", 0);
        database.c();
        final Cursor _cursor = DBUtil.b(database, _statement, false, null);
        try {
            // Each column index is looked up by name once, before the row loop, so the loop does
            // no name lookups. The constructor call further down passes the 22 values in this same
            // order.
            final int _cursorIndexOfId = CursorUtil.g(_cursor, "id");
            final int _cursorIndexOfDebitEntityId = CursorUtil.g(_cursor, "debit_entity_id");
            final int _cursorIndexOfDebitCydadorId = CursorUtil.g(_cursor, "debit_cydador_id");
            final int _cursorIndexOfDebitCydadorName = CursorUtil.g(_cursor, "debit_cydador_name");
            final int _cursorIndexOfDebitPersonaId = CursorUtil.g(_cursor, "debit_persona_id");
            final int _cursorIndexOfDebitPersonaAlias = CursorUtil.g(_cursor, "debit_persona_alias");
            final int _cursorIndexOfCreditEntityId = CursorUtil.g(_cursor, "credit_entity_id");
            final int _cursorIndexOfCreditCydadorId = CursorUtil.g(_cursor, "credit_cydador_id");
            final int _cursorIndexOfCreditCydadorName = CursorUtil.g(_cursor, "credit_cydador_name");
            final int _cursorIndexOfCreditPersonaId = CursorUtil.g(_cursor, "credit_persona_id");
            final int _cursorIndexOfCreditPersonaAlias = CursorUtil.g(_cursor, "credit_persona_alias");
            final int _cursorIndexOfCreatedTimestamp = CursorUtil.g(_cursor, "created_timestamp");
            final int _cursorIndexOfModifiedTimestamp = CursorUtil.g(_cursor, "modified_timestamp");
            final int _cursorIndexOfCurrency = CursorUtil.g(_cursor, "currency");
            final int _cursorIndexOfCurrencySymbol = CursorUtil.g(_cursor, "currency_symbol");
            final int _cursorIndexOfAmount = CursorUtil.g(_cursor, "amount");
            final int _cursorIndexOfType = CursorUtil.g(_cursor, "type");
            final int _cursorIndexOfDescription = CursorUtil.g(_cursor, "description");
            final int _cursorIndexOfStatus = CursorUtil.g(_cursor, "status");
            final int _cursorIndexOfMessage = CursorUtil.g(_cursor, "message");
            final int _cursorIndexOfModified = CursorUtil.g(_cursor, "modified");
            final int _cursorIndexOfReference = CursorUtil.g(_cursor, "reference");
            // The list is sized to the row count. With an empty table the loop never runs and an
            // empty list is returned, never null.
            final List<LocalTransaction> _result = new ArrayList<LocalTransaction>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LocalTransaction _item;
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpDebitEntityId;
                _tmpDebitEntityId = _cursor.getString(_cursorIndexOfDebitEntityId);
                final String _tmpDebitCydadorId;
                _tmpDebitCydadorId = _cursor.getString(_cursorIndexOfDebitCydadorId);
                final String _tmpDebitCydadorName;
                _tmpDebitCydadorName = _cursor.getString(_cursorIndexOfDebitCydadorName);
                final String _tmpDebitPersonaId;
                _tmpDebitPersonaId = _cursor.getString(_cursorIndexOfDebitPersonaId);
                final String _tmpDebitPersonaAlias;
                _tmpDebitPersonaAlias = _cursor.getString(_cursorIndexOfDebitPersonaAlias);
                final String _tmpCreditEntityId;
                _tmpCreditEntityId = _cursor.getString(_cursorIndexOfCreditEntityId);
                final String _tmpCreditCydadorId;
                _tmpCreditCydadorId = _cursor.getString(_cursorIndexOfCreditCydadorId);
                final String _tmpCreditCydadorName;
                _tmpCreditCydadorName = _cursor.getString(_cursorIndexOfCreditCydadorName);
                final String _tmpCreditPersonaId;
                _tmpCreditPersonaId = _cursor.getString(_cursorIndexOfCreditPersonaId);
                final String _tmpCreditPersonaAlias;
                _tmpCreditPersonaAlias = _cursor.getString(_cursorIndexOfCreditPersonaAlias);
                final Date _tmpCreatedTimestamp;
                // Each timestamp is read as a raw long and passed to
                // dateConverter.fromEpochMillis. This reverses the adapters' toEpochMillis, so a
                // Date written by insertTransactions comes back through the same converter.
                final long _tmp;
                _tmp = _cursor.getLong(_cursorIndexOfCreatedTimestamp);
                _tmpCreatedTimestamp = dateConverter.fromEpochMillis(_tmp);
                final Date _tmpModifiedTimestamp;
                final long _tmp_1;
                _tmp_1 = _cursor.getLong(_cursorIndexOfModifiedTimestamp);
                _tmpModifiedTimestamp = dateConverter.fromEpochMillis(_tmp_1);
                final String _tmpCurrency;
                _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                final String _tmpCurrencySymbol;
                _tmpCurrencySymbol = _cursor.getString(_cursorIndexOfCurrencySymbol);
                final int _tmpAmount;
                // amount is read with getInt into an int, which is the type LocalTransaction's
                // constructor takes for that argument.
                _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpStatus;
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                final String _tmpMessage;
                _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                final Date _tmpModified;
                final long _tmp_2;
                _tmp_2 = _cursor.getLong(_cursorIndexOfModified);
                _tmpModified = dateConverter.fromEpochMillis(_tmp_2);
                final String _tmpReference;
                _tmpReference = _cursor.getString(_cursorIndexOfReference);
                _item = new LocalTransaction(_tmpId,_tmpDebitEntityId,_tmpDebitCydadorId,_tmpDebitCydadorName,_tmpDebitPersonaId,_tmpDebitPersonaAlias,_tmpCreditEntityId,_tmpCreditCydadorId,_tmpCreditCydadorName,_tmpCreditPersonaId,_tmpCreditPersonaAlias,_tmpCreatedTimestamp,_tmpModifiedTimestamp,_tmpCurrency,_tmpCurrencySymbol,_tmpAmount,_tmpType,_tmpDescription,_tmpStatus,_tmpMessage,_tmpModified,_tmpReference);
                _result.add(_item);
            }
            // Returning from inside try still runs the finally block, so the cursor is closed and
            // the statement released after the list has been fully built.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Inserts or replaces every transaction in the list through insertionAdapter. The adapter call
     * sits between database.d() and the finally call to database.j(). database.o() is reached only
     * when k() returns without throwing; if k() throws, o() is skipped and j() still runs.
     */
    @Override
    public void insertTransactions(List<LocalTransaction> transactions) {
        // c() comes before d() here, the same order updateTransactions uses.
        database.c();
        database.d();
        try {
            insertionAdapter.k(transactions);
            database.o();
        } finally {
            database.j();
        }
    }

    /**
     * Builds LocalTransactionResult objects for the transactions that match both the cydador name
     * condition and the entity id condition. The query runs inside the Callable passed to RxRoom.a
     * together with seven table names.
     */
    @Override
    public cx.g_2<List<LocalTransactionResult>> getTransactionResults(String credit, String debit) {
        // The parentheses keep the two OR groups apart; without them AND would bind tighter than
        // OR and change which rows match. Example: with credit N and debit E, a row with
        // debit_cydador_name N and credit_entity_id E matches, while a row with name N and entity
        // ids X and Y does not.
        final String _sql = "SELECT * FROM transactions WHERE (debit_cydador_name=? OR credit_cydador_name=?) AND (credit_entity_id=? OR debit_entity_id=?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.d(_sql, 4);
        int _argIndex = 1;
        // The `credit` argument is compared with both cydador name columns (parameters 1 and 2), not
        // with the entity id columns. A null argument makes both comparisons NULL, so no row
        // matches.
        if (credit == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, credit);
        }
        _argIndex = 2;
        if (credit == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, credit);
        }
        _argIndex = 3;
        // The `debit` argument is compared with both entity id columns (parameters 3 and 4). A row
        // matches only if one of its cydador names equals `credit` and one of its entity ids equals
        // `debit`.
        if (debit == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, debit);
        }
        _argIndex = 4;
        if (debit == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, debit);
        }
        // The array names `transactions` and each table that a loader reads for this result:
        // personas, padoqs, posts, currencies, payment_cards and bank_account.
        return RxRoom.a(database, true, new  String[] {"personas", "padoqs", "posts", "currencies", "payment_cards", "bank_account", "transactions"},new Callable<List<com.cydador.android.data.local.data.model.payments.LocalTransactionResult>>() {
            @Override
            public List<com.cydador.android.data.local.data.model.payments.LocalTransactionResult> call() throws Exception {
                // The whole two-pass read, including every loader query, runs after database.d().
                // o() is reached only when all rows have been converted, and j() runs in the outer
                // finally even when a loader throws.
                database.d();
                try {
                    // The cursor is closed in the inner finally, before j() runs in the outer
                    // finally.
                    final Cursor _cursor = DBUtil.b(database, _statement, true, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.g(_cursor, "id");
                        final int _cursorIndexOfDebitEntityId = CursorUtil.g(_cursor, "debit_entity_id");
                        final int _cursorIndexOfDebitCydadorId = CursorUtil.g(_cursor, "debit_cydador_id");
                        final int _cursorIndexOfDebitCydadorName = CursorUtil.g(_cursor, "debit_cydador_name");
                        final int _cursorIndexOfDebitPersonaId = CursorUtil.g(_cursor, "debit_persona_id");
                        final int _cursorIndexOfDebitPersonaAlias = CursorUtil.g(_cursor, "debit_persona_alias");
                        final int _cursorIndexOfCreditEntityId = CursorUtil.g(_cursor, "credit_entity_id");
                        final int _cursorIndexOfCreditCydadorId = CursorUtil.g(_cursor, "credit_cydador_id");
                        final int _cursorIndexOfCreditCydadorName = CursorUtil.g(_cursor, "credit_cydador_name");
                        final int _cursorIndexOfCreditPersonaId = CursorUtil.g(_cursor, "credit_persona_id");
                        final int _cursorIndexOfCreditPersonaAlias = CursorUtil.g(_cursor, "credit_persona_alias");
                        final int _cursorIndexOfCreatedTimestamp = CursorUtil.g(_cursor, "created_timestamp");
                        final int _cursorIndexOfModifiedTimestamp = CursorUtil.g(_cursor, "modified_timestamp");
                        final int _cursorIndexOfCurrency = CursorUtil.g(_cursor, "currency");
                        final int _cursorIndexOfCurrencySymbol = CursorUtil.g(_cursor, "currency_symbol");
                        final int _cursorIndexOfAmount = CursorUtil.g(_cursor, "amount");
                        final int _cursorIndexOfType = CursorUtil.g(_cursor, "type");
                        final int _cursorIndexOfDescription = CursorUtil.g(_cursor, "description");
                        final int _cursorIndexOfStatus = CursorUtil.g(_cursor, "status");
                        final int _cursorIndexOfMessage = CursorUtil.g(_cursor, "message");
                        final int _cursorIndexOfModified = CursorUtil.g(_cursor, "modified");
                        final int _cursorIndexOfReference = CursorUtil.g(_cursor, "reference");
                        // One map per relation, each mapping a key value to the set that will hold
                        // the matching related rows. Debit and credit personas have separate maps
                        // although both are filled from `personas`. A persona id that appears on
                        // both sides is therefore looked up twice and gets two distinct sets.
                        final ArrayMap<String, HashSet<LocalTransactionPersona>> _collectionDebitPersonas = new ArrayMap<>();
                        final ArrayMap<String, HashSet<LocalTransactionPersona>> _collectionCreditPersonas = new ArrayMap<>();
                        final ArrayMap<String, HashSet<LocalTransactionCydador>> _collectionPadoqs = new ArrayMap<>();
                        final ArrayMap<String, HashSet<LocalTransactionPost>> _collectionPosts = new ArrayMap<>();
                        final ArrayMap<String, HashSet<LocalCurrency>> _collectionCurrencies = new ArrayMap<>();
                        final ArrayMap<String, HashSet<LocalPaymentCard>> _collectionPaymentCards = new ArrayMap<>();
                        final ArrayMap<String, HashSet<LocalBankAccount>> _collectionBankAccount = new ArrayMap<>();
                        // First pass: collect the keys of all related rows
                        while (_cursor.moveToNext()) {
                            // A relation records a key only when that column is non-null in this
                            // row; a NULL key adds nothing and later gives the row an empty set. A
                            // key seen in several rows is added once, with a single set that all
                            // those rows will share.
                            if (!_cursor.isNull(_cursorIndexOfDebitPersonaId)) {
                                final String _tmpKey = _cursor.getString(_cursorIndexOfDebitPersonaId);
                                HashSet<LocalTransactionPersona> _tmpPersonasCollection = _collectionDebitPersonas.get(_tmpKey);
                                if (_tmpPersonasCollection == null) {
                                    _tmpPersonasCollection = new HashSet<>();
                                    _collectionDebitPersonas.put(_tmpKey, _tmpPersonasCollection);
                                }
                            }
                            if (!_cursor.isNull(_cursorIndexOfCreditPersonaId)) {
                                final String _tmpKey = _cursor.getString(_cursorIndexOfCreditPersonaId);
                                HashSet<LocalTransactionPersona> _tmpPersonasCollection_1 = _collectionCreditPersonas.get(_tmpKey);
                                if (_tmpPersonasCollection_1 == null) {
                                    _tmpPersonasCollection_1 = new HashSet<>();
                                    _collectionCreditPersonas.put(_tmpKey, _tmpPersonasCollection_1);
                                }
                            }
                            // Padoqs are keyed by debit_cydador_name, and loadPadoqs matches those
                            // keys against `padoqs`.`id`, not a name column. credit_cydador_name is
                            // never used as a key, so only the debit side's cydador is loaded.
                            if (!_cursor.isNull(_cursorIndexOfDebitCydadorName)) {
                                final String _tmpKey = _cursor.getString(_cursorIndexOfDebitCydadorName);
                                HashSet<LocalTransactionCydador> _tmpPadoqsCollection = _collectionPadoqs.get(_tmpKey);
                                if (_tmpPadoqsCollection == null) {
                                    _tmpPadoqsCollection = new HashSet<>();
                                    _collectionPadoqs.put(_tmpKey, _tmpPadoqsCollection);
                                }
                            }
                            // Posts are keyed by the transaction's `reference`, which loadPosts
                            // later matches against `posts`.`id`.
                            if (!_cursor.isNull(_cursorIndexOfReference)) {
                                final String _tmpKey = _cursor.getString(_cursorIndexOfReference);
                                HashSet<LocalTransactionPost> _tmpPostsCollection = _collectionPosts.get(_tmpKey);
                                if (_tmpPostsCollection == null) {
                                    _tmpPostsCollection = new HashSet<>();
                                    _collectionPosts.put(_tmpKey, _tmpPostsCollection);
                                }
                            }
                            // Currencies are keyed by the transaction's `currency` text, which
                            // loadCurrencies matches against `currencies`.`code` rather than
                            // against `id`.
                            if (!_cursor.isNull(_cursorIndexOfCurrency)) {
                                final String _tmpKey = _cursor.getString(_cursorIndexOfCurrency);
                                HashSet<LocalCurrency> _tmpCurrenciesCollection = _collectionCurrencies.get(_tmpKey);
                                if (_tmpCurrenciesCollection == null) {
                                    _tmpCurrenciesCollection = new HashSet<>();
                                    _collectionCurrencies.put(_tmpKey, _tmpCurrenciesCollection);
                                }
                            }
                            // Payment cards are keyed only by debit_entity_id, and bank accounts
                            // only by credit_entity_id. The other side's entity id is never used
                            // as a key for either table.
                            if (!_cursor.isNull(_cursorIndexOfDebitEntityId)) {
                                final String _tmpKey = _cursor.getString(_cursorIndexOfDebitEntityId);
                                HashSet<LocalPaymentCard> _tmpPaymentCardsCollection = _collectionPaymentCards.get(_tmpKey);
                                if (_tmpPaymentCardsCollection == null) {
                                    _tmpPaymentCardsCollection = new HashSet<>();
                                    _collectionPaymentCards.put(_tmpKey, _tmpPaymentCardsCollection);
                                }
                            }
                            if (!_cursor.isNull(_cursorIndexOfCreditEntityId)) {
                                final String _tmpKey = _cursor.getString(_cursorIndexOfCreditEntityId);
                                HashSet<LocalBankAccount> _tmpBankAccountCollection = _collectionBankAccount.get(_tmpKey);
                                if (_tmpBankAccountCollection == null) {
                                    _tmpBankAccountCollection = new HashSet<>();
                                    _collectionBankAccount.put(_tmpKey, _tmpBankAccountCollection);
                                }
                            }
                        }
                        // Rewinds to before the first row so that the second while (moveToNext)
                        // loop starts at row 0 again. Without it the second loop would see no
                        // rows, and the result would be empty even when rows matched.
                        _cursor.moveToPosition(-1);
                        // Each loader fills, in place, the sets already stored in its map. All
                        // seven loaders run before the second pass, so every set is complete by
                        // the time it is attached to a result.
                        loadPersonas(_collectionDebitPersonas);
                        loadPersonas(_collectionCreditPersonas);
                        loadPadoqs(_collectionPadoqs);
                        loadPosts(_collectionPosts);
                        loadCurrencies(_collectionCurrencies);
                        loadPaymentCards(_collectionPaymentCards);
                        loadBankAccounts(_collectionBankAccount);
                        // The list is sized to the row count. When no row matched, the second loop
                        // does nothing and an empty list is returned.
                        final List<com.cydador.android.data.local.data.model.payments.LocalTransactionResult> _result = new ArrayList<com.cydador.android.data.local.data.model.payments.LocalTransactionResult>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final com.cydador.android.data.local.data.model.payments.LocalTransactionResult _item;
                            final com.cydador.android.data.local.data.model.LocalTransaction _tmpLocalTransaction;
                            final boolean _cursorIndexOfIdIsNull = _cursor.isNull(_cursorIndexOfId);
                            final boolean _cursorIndexOfDebitEntityIdIsNull = _cursor.isNull(_cursorIndexOfDebitEntityId);
                            final boolean _cursorIndexOfDebitCydadorIdIsNull = _cursor.isNull(_cursorIndexOfDebitCydadorId);
                            final boolean _cursorIndexOfDebitCydadorNameIsNull = _cursor.isNull(_cursorIndexOfDebitCydadorName);
                            final boolean _cursorIndexOfDebitPersonaIdIsNull = _cursor.isNull(_cursorIndexOfDebitPersonaId);
                            final boolean _cursorIndexOfDebitPersonaAliasIsNull = _cursor.isNull(_cursorIndexOfDebitPersonaAlias);
                            final boolean _cursorIndexOfCreditEntityIdIsNull = _cursor.isNull(_cursorIndexOfCreditEntityId);
                            final boolean _cursorIndexOfCreditCydadorIdIsNull = _cursor.isNull(_cursorIndexOfCreditCydadorId);
                            final boolean _cursorIndexOfCreditCydadorNameIsNull = _cursor.isNull(_cursorIndexOfCreditCydadorName);
                            final boolean _cursorIndexOfCreditPersonaIdIsNull = _cursor.isNull(_cursorIndexOfCreditPersonaId);
                            final boolean _cursorIndexOfCreditPersonaAliasIsNull = _cursor.isNull(_cursorIndexOfCreditPersonaAlias);
                            final boolean _cursorIndexOfCreatedTimestampIsNull = _cursor.isNull(_cursorIndexOfCreatedTimestamp);
                            final boolean _cursorIndexOfModifiedTimestampIsNull = _cursor.isNull(_cursorIndexOfModifiedTimestamp);
                            final boolean _cursorIndexOfCurrencyIsNull = _cursor.isNull(_cursorIndexOfCurrency);
                            final boolean _cursorIndexOfCurrencySymbolIsNull = _cursor.isNull(_cursorIndexOfCurrencySymbol);
                            final boolean _cursorIndexOfAmountIsNull = _cursor.isNull(_cursorIndexOfAmount);
                            final boolean _cursorIndexOfTypeIsNull = _cursor.isNull(_cursorIndexOfType);
                            final boolean _cursorIndexOfDescriptionIsNull = _cursor.isNull(_cursorIndexOfDescription);
                            final boolean _cursorIndexOfStatusIsNull = _cursor.isNull(_cursorIndexOfStatus);
                            final boolean _cursorIndexOfMessageIsNull = _cursor.isNull(_cursorIndexOfMessage);
                            final boolean _cursorIndexOfModifiedIsNull = _cursor.isNull(_cursorIndexOfModified);
                            final boolean _cursorIndexOfReferenceIsNull = _cursor.isNull(_cursorIndexOfReference);
                            // A LocalTransaction is built unless all 22 columns are NULL. In that
                            // case localTransaction stays null, but the seven related sets are
                            // still attached; they are all empty, because every key column is then
                            // NULL.
                            if (_cursorIndexOfIdIsNull && _cursorIndexOfDebitEntityIdIsNull && _cursorIndexOfDebitCydadorIdIsNull && _cursorIndexOfDebitCydadorNameIsNull && _cursorIndexOfDebitPersonaIdIsNull && _cursorIndexOfDebitPersonaAliasIsNull && _cursorIndexOfCreditEntityIdIsNull && _cursorIndexOfCreditCydadorIdIsNull && _cursorIndexOfCreditCydadorNameIsNull && _cursorIndexOfCreditPersonaIdIsNull && _cursorIndexOfCreditPersonaAliasIsNull && _cursorIndexOfCreatedTimestampIsNull && _cursorIndexOfModifiedTimestampIsNull && _cursorIndexOfCurrencyIsNull && _cursorIndexOfCurrencySymbolIsNull && _cursorIndexOfAmountIsNull && _cursorIndexOfTypeIsNull && _cursorIndexOfDescriptionIsNull && _cursorIndexOfStatusIsNull && _cursorIndexOfMessageIsNull && _cursorIndexOfModifiedIsNull && _cursorIndexOfReferenceIsNull) {
                                _tmpLocalTransaction = null;
                            } else {
                                final String _tmpId;
                                _tmpId = _cursor.getString(_cursorIndexOfId);
                                final String _tmpDebitEntityId;
                                _tmpDebitEntityId = _cursor.getString(_cursorIndexOfDebitEntityId);
                                final String _tmpDebitCydadorId;
                                _tmpDebitCydadorId = _cursor.getString(_cursorIndexOfDebitCydadorId);
                                final String _tmpDebitCydadorName;
                                _tmpDebitCydadorName = _cursor.getString(_cursorIndexOfDebitCydadorName);
                                final String _tmpDebitPersonaId;
                                _tmpDebitPersonaId = _cursor.getString(_cursorIndexOfDebitPersonaId);
                                final String _tmpDebitPersonaAlias;
                                _tmpDebitPersonaAlias = _cursor.getString(_cursorIndexOfDebitPersonaAlias);
                                final String _tmpCreditEntityId;
                                _tmpCreditEntityId = _cursor.getString(_cursorIndexOfCreditEntityId);
                                final String _tmpCreditCydadorId;
                                _tmpCreditCydadorId = _cursor.getString(_cursorIndexOfCreditCydadorId);
                                final String _tmpCreditCydadorName;
                                _tmpCreditCydadorName = _cursor.getString(_cursorIndexOfCreditCydadorName);
                                final String _tmpCreditPersonaId;
                                _tmpCreditPersonaId = _cursor.getString(_cursorIndexOfCreditPersonaId);
                                final String _tmpCreditPersonaAlias;
                                _tmpCreditPersonaAlias = _cursor.getString(_cursorIndexOfCreditPersonaAlias);
                                final Date _tmpCreatedTimestamp;
                                final long _tmp;
                                _tmp = _cursor.getLong(_cursorIndexOfCreatedTimestamp);
                                _tmpCreatedTimestamp = dateConverter.fromEpochMillis(_tmp);
                                final Date _tmpModifiedTimestamp;
                                final long _tmp_1;
                                _tmp_1 = _cursor.getLong(_cursorIndexOfModifiedTimestamp);
                                _tmpModifiedTimestamp = dateConverter.fromEpochMillis(_tmp_1);
                                final String _tmpCurrency;
                                _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                                final String _tmpCurrencySymbol;
                                _tmpCurrencySymbol = _cursor.getString(_cursorIndexOfCurrencySymbol);
                                final int _tmpAmount;
                                _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
                                final String _tmpType;
                                _tmpType = _cursor.getString(_cursorIndexOfType);
                                final String _tmpDescription;
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                                final String _tmpStatus;
                                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                                final String _tmpMessage;
                                _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                                final Date _tmpModified;
                                final long _tmp_2;
                                _tmp_2 = _cursor.getLong(_cursorIndexOfModified);
                                _tmpModified = dateConverter.fromEpochMillis(_tmp_2);
                                final String _tmpReference;
                                _tmpReference = _cursor.getString(_cursorIndexOfReference);
                                _tmpLocalTransaction = new com.cydador.android.data.local.data.model.LocalTransaction(_tmpId,_tmpDebitEntityId,_tmpDebitCydadorId,_tmpDebitCydadorName,_tmpDebitPersonaId,_tmpDebitPersonaAlias,_tmpCreditEntityId,_tmpCreditCydadorId,_tmpCreditCydadorName,_tmpCreditPersonaId,_tmpCreditPersonaAlias,_tmpCreatedTimestamp,_tmpModifiedTimestamp,_tmpCurrency,_tmpCurrencySymbol,_tmpAmount,_tmpType,_tmpDescription,_tmpStatus,_tmpMessage,_tmpModified,_tmpReference);
                            }
                            // Looks up the set filled for this row's key. The first pass added
                            // every non-null key, so a non-null key always finds its set here; the
                            // empty-set fallback below only covers a NULL key column.
                            final HashSet<LocalTransactionPersona> _tmpDebitPersonasCollection;
                            if (!_cursor.isNull(_cursorIndexOfDebitPersonaId)) {
                                _tmpDebitPersonasCollection = _collectionDebitPersonas.get(_cursor.getString(_cursorIndexOfDebitPersonaId));
                            } else {
                                _tmpDebitPersonasCollection = null;
                            }
                            // Results whose rows share a key are given the same HashSet instance,
                            // not a copy. Changing the set held by one result therefore changes it
                            // for every other result with that key.
                            final HashSet<LocalTransactionPersona> _tmpDebitPersonasInnerCollection = _tmpDebitPersonasCollection != null ? _tmpDebitPersonasCollection : new HashSet<>();
                            final HashSet<LocalTransactionPersona> _tmpCreditPersonasCollection;
                            if (!_cursor.isNull(_cursorIndexOfCreditPersonaId)) {
                                _tmpCreditPersonasCollection = _collectionCreditPersonas.get(_cursor.getString(_cursorIndexOfCreditPersonaId));
                            } else {
                                _tmpCreditPersonasCollection = null;
                            }
                            final HashSet<LocalTransactionPersona> _tmpCreditPersonasInnerCollection = _tmpCreditPersonasCollection != null ? _tmpCreditPersonasCollection : new HashSet<>();
                            final HashSet<LocalTransactionCydador> _tmpPadoqsCollection;
                            if (!_cursor.isNull(_cursorIndexOfDebitCydadorName)) {
                                _tmpPadoqsCollection = _collectionPadoqs.get(_cursor.getString(_cursorIndexOfDebitCydadorName));
                            } else {
                                _tmpPadoqsCollection = null;
                            }
                            final HashSet<LocalTransactionCydador> _tmpPadoqsInnerCollection = _tmpPadoqsCollection != null ? _tmpPadoqsCollection : new HashSet<>();
                            final HashSet<LocalTransactionPost> _tmpPostsCollection;
                            if (!_cursor.isNull(_cursorIndexOfReference)) {
                                _tmpPostsCollection = _collectionPosts.get(_cursor.getString(_cursorIndexOfReference));
                            } else {
                                _tmpPostsCollection = null;
                            }
                            final HashSet<LocalTransactionPost> _tmpPostsInnerCollection = _tmpPostsCollection != null ? _tmpPostsCollection : new HashSet<>();
                            final HashSet<LocalCurrency> _tmpCurrenciesCollection;
                            if (!_cursor.isNull(_cursorIndexOfCurrency)) {
                                _tmpCurrenciesCollection = _collectionCurrencies.get(_cursor.getString(_cursorIndexOfCurrency));
                            } else {
                                _tmpCurrenciesCollection = null;
                            }
                            final HashSet<LocalCurrency> _tmpCurrenciesInnerCollection = _tmpCurrenciesCollection != null ? _tmpCurrenciesCollection : new HashSet<>();
                            final HashSet<LocalPaymentCard> _tmpPaymentsCardsCollection;
                            if (!_cursor.isNull(_cursorIndexOfDebitEntityId)) {
                                _tmpPaymentsCardsCollection = _collectionPaymentCards.get(_cursor.getString(_cursorIndexOfDebitEntityId));
                            } else {
                                _tmpPaymentsCardsCollection = null;
                            }
                            final HashSet<LocalPaymentCard> _tmpPaymentsCardsInnerCollection = _tmpPaymentsCardsCollection != null ? _tmpPaymentsCardsCollection : new HashSet<>();
                            final HashSet<LocalBankAccount> _tmpBankAccountsCollection;
                            if (!_cursor.isNull(_cursorIndexOfCreditEntityId)) {
                                _tmpBankAccountsCollection = _collectionBankAccount.get(_cursor.getString(_cursorIndexOfCreditEntityId));
                            } else {
                                _tmpBankAccountsCollection = null;
                            }
                            final HashSet<LocalBankAccount> _tmpBankAccountsInnerCollection = _tmpBankAccountsCollection != null ? _tmpBankAccountsCollection : new HashSet<>();
                            // localTransaction is assigned directly as a field, while the seven
                            // sets go through setters whose bodies are in LocalTransactionResult.
                            _item = new com.cydador.android.data.local.data.model.payments.LocalTransactionResult();
                            _item.localTransaction = _tmpLocalTransaction;
                            _item.setDebitPersonas(_tmpDebitPersonasInnerCollection);
                            _item.setCreditPersonas(_tmpCreditPersonasInnerCollection);
                            _item.setPadoqs(_tmpPadoqsInnerCollection);
                            _item.setPosts(_tmpPostsInnerCollection);
                            _item.setCurrencies(_tmpCurrenciesInnerCollection);
                            _item.setPaymentsCards(_tmpPaymentsCardsInnerCollection);
                            _item.setBankAccounts(_tmpBankAccountsInnerCollection);
                            _result.add(_item);
                        }
                        // o() is called only after every row has been converted, just before the
                        // list is returned.
                        database.o();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    database.j();
                }
            }

            // Every invocation of call() reuses this same bound _statement. It is released only
            // here, when the callable object is finalized, not at the end of each call().
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public cx.g_2<List<LocalTransactionResult>> observeTransactionResults(String id) {
        // Same two-pass assembly as getTransactionResults, but filtered only by entity id on
        // either side, with no cydador name condition.
        final String _sql = "SELECT * FROM transactions WHERE (credit_entity_id=? OR debit_entity_id=?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.d(_sql, 2);
        int _argIndex = 1;
        // A null id binds NULL to both placeholders. Both comparisons are then NULL and no row
        // matches, so each call() returns an empty list.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        _argIndex = 2;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // The table list is the same as in getTransactionResults, covering `transactions` and all
        // six tables read by the loaders.
        return RxRoom.a(database, true, new  String[] {"personas", "padoqs", "posts", "currencies", "payment_cards", "bank_account", "transactions"},new Callable<List<com.cydador.android.data.local.data.model.payments.LocalTransactionResult>>() {
            @Override
            public List<com.cydador.android.data.local.data.model.payments.LocalTransactionResult> call() throws Exception {
                // As in getTransactionResults, everything from the first pass to the last loader
                // runs between database.d() and the finally call to j(), with o() called only
                // after the full list is built.
                database.d();
                try {
                    final Cursor _cursor = DBUtil.b(database, _statement, true, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.g(_cursor, "id");
                        final int _cursorIndexOfDebitEntityId = CursorUtil.g(_cursor, "debit_entity_id");
                        final int _cursorIndexOfDebitCydadorId = CursorUtil.g(_cursor, "debit_cydador_id");
                        final int _cursorIndexOfDebitCydadorName = CursorUtil.g(_cursor, "debit_cydador_name");
                        final int _cursorIndexOfDebitPersonaId = CursorUtil.g(_cursor, "debit_persona_id");
                        final int _cursorIndexOfDebitPersonaAlias = CursorUtil.g(_cursor, "debit_persona_alias");
                        final int _cursorIndexOfCreditEntityId = CursorUtil.g(_cursor, "credit_entity_id");
                        final int _cursorIndexOfCreditCydadorId = CursorUtil.g(_cursor, "credit_cydador_id");
                        final int _cursorIndexOfCreditCydadorName = CursorUtil.g(_cursor, "credit_cydador_name");
                        final int _cursorIndexOfCreditPersonaId = CursorUtil.g(_cursor, "credit_persona_id");
                        final int _cursorIndexOfCreditPersonaAlias = CursorUtil.g(_cursor, "credit_persona_alias");
                        final int _cursorIndexOfCreatedTimestamp = CursorUtil.g(_cursor, "created_timestamp");
                        final int _cursorIndexOfModifiedTimestamp = CursorUtil.g(_cursor, "modified_timestamp");
                        final int _cursorIndexOfCurrency = CursorUtil.g(_cursor, "currency");
                        final int _cursorIndexOfCurrencySymbol = CursorUtil.g(_cursor, "currency_symbol");
                        final int _cursorIndexOfAmount = CursorUtil.g(_cursor, "amount");
                        final int _cursorIndexOfType = CursorUtil.g(_cursor, "type");
                        final int _cursorIndexOfDescription = CursorUtil.g(_cursor, "description");
                        final int _cursorIndexOfStatus = CursorUtil.g(_cursor, "status");
                        final int _cursorIndexOfMessage = CursorUtil.g(_cursor, "message");
                        final int _cursorIndexOfModified = CursorUtil.g(_cursor, "modified");
                        final int _cursorIndexOfReference = CursorUtil.g(_cursor, "reference");
                        // These maps are created fresh on every call(), so no key or loaded set is
                        // carried over from one run to the next.
                        final ArrayMap<String, HashSet<LocalTransactionPersona>> _collectionDebitPersonas = new ArrayMap<>();
                        final ArrayMap<String, HashSet<LocalTransactionPersona>> _collectionCreditPersonas = new ArrayMap<>();
                        final ArrayMap<String, HashSet<LocalTransactionCydador>> _collectionPadoqs = new ArrayMap<>();
                        final ArrayMap<String, HashSet<LocalTransactionPost>> _collectionPosts = new ArrayMap<>();
                        final ArrayMap<String, HashSet<LocalCurrency>> _collectionCurrencies = new ArrayMap<>();
                        final ArrayMap<String, HashSet<LocalPaymentCard>> _collectionPaymentCards = new ArrayMap<>();
                        final ArrayMap<String, HashSet<LocalBankAccount>> _collectionBankAccount = new ArrayMap<>();
                        // First pass: collect the keys of all related rows
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfDebitPersonaId)) {
                                final String _tmpKey = _cursor.getString(_cursorIndexOfDebitPersonaId);
                                HashSet<LocalTransactionPersona> _tmpPersonasCollection = _collectionDebitPersonas.get(_tmpKey);
                                if (_tmpPersonasCollection == null) {
                                    _tmpPersonasCollection = new HashSet<>();
                                    _collectionDebitPersonas.put(_tmpKey, _tmpPersonasCollection);
                                }
                            }
                            if (!_cursor.isNull(_cursorIndexOfCreditPersonaId)) {
                                final String _tmpKey = _cursor.getString(_cursorIndexOfCreditPersonaId);
                                HashSet<LocalTransactionPersona> _tmpPersonasCollection_1 = _collectionCreditPersonas.get(_tmpKey);
                                if (_tmpPersonasCollection_1 == null) {
                                    _tmpPersonasCollection_1 = new HashSet<>();
                                    _collectionCreditPersonas.put(_tmpKey, _tmpPersonasCollection_1);
                                }
                            }
                            // debit_cydador_name is collected as the padoqs key even though this
                            // query does not filter on any cydador name.
                            if (!_cursor.isNull(_cursorIndexOfDebitCydadorName)) {
                                final String _tmpKey = _cursor.getString(_cursorIndexOfDebitCydadorName);
                                HashSet<LocalTransactionCydador> _tmpPadoqsCollection = _collectionPadoqs.get(_tmpKey);
                                if (_tmpPadoqsCollection == null) {
                                    _tmpPadoqsCollection = new HashSet<>();
                                    _collectionPadoqs.put(_tmpKey, _tmpPadoqsCollection);
                                }
                            }
                            if (!_cursor.isNull(_cursorIndexOfReference)) {
                                final String _tmpKey = _cursor.getString(_cursorIndexOfReference);
                                HashSet<LocalTransactionPost> _tmpPostsCollection = _collectionPosts.get(_tmpKey);
                                if (_tmpPostsCollection == null) {
                                    _tmpPostsCollection = new HashSet<>();
                                    _collectionPosts.put(_tmpKey, _tmpPostsCollection);
                                }
                            }
                            if (!_cursor.isNull(_cursorIndexOfCurrency)) {
                                final String _tmpKey = _cursor.getString(_cursorIndexOfCurrency);
                                HashSet<LocalCurrency> _tmpCurrenciesCollection = _collectionCurrencies.get(_tmpKey);
                                if (_tmpCurrenciesCollection == null) {
                                    _tmpCurrenciesCollection = new HashSet<>();
                                    _collectionCurrencies.put(_tmpKey, _tmpCurrenciesCollection);
                                }
                            }
                            if (!_cursor.isNull(_cursorIndexOfDebitEntityId)) {
                                final String _tmpKey = _cursor.getString(_cursorIndexOfDebitEntityId);
                                HashSet<LocalPaymentCard> _tmpPaymentCardsCollection = _collectionPaymentCards.get(_tmpKey);
                                if (_tmpPaymentCardsCollection == null) {
                                    _tmpPaymentCardsCollection = new HashSet<>();
                                    _collectionPaymentCards.put(_tmpKey, _tmpPaymentCardsCollection);
                                }
                            }
                            if (!_cursor.isNull(_cursorIndexOfCreditEntityId)) {
                                final String _tmpKey = _cursor.getString(_cursorIndexOfCreditEntityId);
                                HashSet<LocalBankAccount> _tmpBankAccountCollection = _collectionBankAccount.get(_tmpKey);
                                if (_tmpBankAccountCollection == null) {
                                    _tmpBankAccountCollection = new HashSet<>();
                                    _collectionBankAccount.put(_tmpKey, _tmpBankAccountCollection);
                                }
                            }
                        }
                        // The rewind is needed for the second pass to see the rows again, exactly
                        // as in getTransactionResults.
                        _cursor.moveToPosition(-1);
                        // Debit and credit personas are loaded with two separate calls, each
                        // querying `personas` with its own key set.
                        loadPersonas(_collectionDebitPersonas);
                        loadPersonas(_collectionCreditPersonas);
                        loadPadoqs(_collectionPadoqs);
                        loadPosts(_collectionPosts);
                        loadCurrencies(_collectionCurrencies);
                        loadPaymentCards(_collectionPaymentCards);
                        loadBankAccounts(_collectionBankAccount);
                        final List<com.cydador.android.data.local.data.model.payments.LocalTransactionResult> _result = new ArrayList<com.cydador.android.data.local.data.model.payments.LocalTransactionResult>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final com.cydador.android.data.local.data.model.payments.LocalTransactionResult _item;
                            final com.cydador.android.data.local.data.model.LocalTransaction _tmpLocalTransaction;
                            final boolean _cursorIndexOfIdIsNull = _cursor.isNull(_cursorIndexOfId);
                            final boolean _cursorIndexOfDebitEntityIdIsNull = _cursor.isNull(_cursorIndexOfDebitEntityId);
                            final boolean _cursorIndexOfDebitCydadorIdIsNull = _cursor.isNull(_cursorIndexOfDebitCydadorId);
                            final boolean _cursorIndexOfDebitCydadorNameIsNull = _cursor.isNull(_cursorIndexOfDebitCydadorName);
                            final boolean _cursorIndexOfDebitPersonaIdIsNull = _cursor.isNull(_cursorIndexOfDebitPersonaId);
                            final boolean _cursorIndexOfDebitPersonaAliasIsNull = _cursor.isNull(_cursorIndexOfDebitPersonaAlias);
                            final boolean _cursorIndexOfCreditEntityIdIsNull = _cursor.isNull(_cursorIndexOfCreditEntityId);
                            final boolean _cursorIndexOfCreditCydadorIdIsNull = _cursor.isNull(_cursorIndexOfCreditCydadorId);
                            final boolean _cursorIndexOfCreditCydadorNameIsNull = _cursor.isNull(_cursorIndexOfCreditCydadorName);
                            final boolean _cursorIndexOfCreditPersonaIdIsNull = _cursor.isNull(_cursorIndexOfCreditPersonaId);
                            final boolean _cursorIndexOfCreditPersonaAliasIsNull = _cursor.isNull(_cursorIndexOfCreditPersonaAlias);
                            final boolean _cursorIndexOfCreatedTimestampIsNull = _cursor.isNull(_cursorIndexOfCreatedTimestamp);
                            final boolean _cursorIndexOfModifiedTimestampIsNull = _cursor.isNull(_cursorIndexOfModifiedTimestamp);
                            final boolean _cursorIndexOfCurrencyIsNull = _cursor.isNull(_cursorIndexOfCurrency);
                            final boolean _cursorIndexOfCurrencySymbolIsNull = _cursor.isNull(_cursorIndexOfCurrencySymbol);
                            final boolean _cursorIndexOfAmountIsNull = _cursor.isNull(_cursorIndexOfAmount);
                            final boolean _cursorIndexOfTypeIsNull = _cursor.isNull(_cursorIndexOfType);
                            final boolean _cursorIndexOfDescriptionIsNull = _cursor.isNull(_cursorIndexOfDescription);
                            final boolean _cursorIndexOfStatusIsNull = _cursor.isNull(_cursorIndexOfStatus);
                            final boolean _cursorIndexOfMessageIsNull = _cursor.isNull(_cursorIndexOfMessage);
                            final boolean _cursorIndexOfModifiedIsNull = _cursor.isNull(_cursorIndexOfModified);
                            final boolean _cursorIndexOfReferenceIsNull = _cursor.isNull(_cursorIndexOfReference);
                            // The all-NULL test covers every column selected by SELECT *. A row
                            // with even one non-null column, such as its id, gets a
                            // LocalTransaction.
                            if (_cursorIndexOfIdIsNull && _cursorIndexOfDebitEntityIdIsNull && _cursorIndexOfDebitCydadorIdIsNull && _cursorIndexOfDebitCydadorNameIsNull && _cursorIndexOfDebitPersonaIdIsNull && _cursorIndexOfDebitPersonaAliasIsNull && _cursorIndexOfCreditEntityIdIsNull && _cursorIndexOfCreditCydadorIdIsNull && _cursorIndexOfCreditCydadorNameIsNull && _cursorIndexOfCreditPersonaIdIsNull && _cursorIndexOfCreditPersonaAliasIsNull && _cursorIndexOfCreatedTimestampIsNull && _cursorIndexOfModifiedTimestampIsNull && _cursorIndexOfCurrencyIsNull && _cursorIndexOfCurrencySymbolIsNull && _cursorIndexOfAmountIsNull && _cursorIndexOfTypeIsNull && _cursorIndexOfDescriptionIsNull && _cursorIndexOfStatusIsNull && _cursorIndexOfMessageIsNull && _cursorIndexOfModifiedIsNull && _cursorIndexOfReferenceIsNull) {
                                _tmpLocalTransaction = null;
                            } else {
                                final String _tmpId;
                                _tmpId = _cursor.getString(_cursorIndexOfId);
                                final String _tmpDebitEntityId;
                                _tmpDebitEntityId = _cursor.getString(_cursorIndexOfDebitEntityId);
                                final String _tmpDebitCydadorId;
                                _tmpDebitCydadorId = _cursor.getString(_cursorIndexOfDebitCydadorId);
                                final String _tmpDebitCydadorName;
                                _tmpDebitCydadorName = _cursor.getString(_cursorIndexOfDebitCydadorName);
                                final String _tmpDebitPersonaId;
                                _tmpDebitPersonaId = _cursor.getString(_cursorIndexOfDebitPersonaId);
                                final String _tmpDebitPersonaAlias;
                                _tmpDebitPersonaAlias = _cursor.getString(_cursorIndexOfDebitPersonaAlias);
                                final String _tmpCreditEntityId;
                                _tmpCreditEntityId = _cursor.getString(_cursorIndexOfCreditEntityId);
                                final String _tmpCreditCydadorId;
                                _tmpCreditCydadorId = _cursor.getString(_cursorIndexOfCreditCydadorId);
                                final String _tmpCreditCydadorName;
                                _tmpCreditCydadorName = _cursor.getString(_cursorIndexOfCreditCydadorName);
                                final String _tmpCreditPersonaId;
                                _tmpCreditPersonaId = _cursor.getString(_cursorIndexOfCreditPersonaId);
                                final String _tmpCreditPersonaAlias;
                                _tmpCreditPersonaAlias = _cursor.getString(_cursorIndexOfCreditPersonaAlias);
                                final Date _tmpCreatedTimestamp;
                                final long _tmp;
                                _tmp = _cursor.getLong(_cursorIndexOfCreatedTimestamp);
                                _tmpCreatedTimestamp = dateConverter.fromEpochMillis(_tmp);
                                final Date _tmpModifiedTimestamp;
                                final long _tmp_1;
                                _tmp_1 = _cursor.getLong(_cursorIndexOfModifiedTimestamp);
                                _tmpModifiedTimestamp = dateConverter.fromEpochMillis(_tmp_1);
                                final String _tmpCurrency;
                                _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                                final String _tmpCurrencySymbol;
                                _tmpCurrencySymbol = _cursor.getString(_cursorIndexOfCurrencySymbol);
                                final int _tmpAmount;
                                _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
                                final String _tmpType;
                                _tmpType = _cursor.getString(_cursorIndexOfType);
                                final String _tmpDescription;
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                                final String _tmpStatus;
                                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                                final String _tmpMessage;
                                _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                                final Date _tmpModified;
                                final long _tmp_2;
                                _tmp_2 = _cursor.getLong(_cursorIndexOfModified);
                                _tmpModified = dateConverter.fromEpochMillis(_tmp_2);
                                final String _tmpReference;
                                _tmpReference = _cursor.getString(_cursorIndexOfReference);
                                _tmpLocalTransaction = new com.cydador.android.data.local.data.model.LocalTransaction(_tmpId,_tmpDebitEntityId,_tmpDebitCydadorId,_tmpDebitCydadorName,_tmpDebitPersonaId,_tmpDebitPersonaAlias,_tmpCreditEntityId,_tmpCreditCydadorId,_tmpCreditCydadorName,_tmpCreditPersonaId,_tmpCreditPersonaAlias,_tmpCreatedTimestamp,_tmpModifiedTimestamp,_tmpCurrency,_tmpCurrencySymbol,_tmpAmount,_tmpType,_tmpDescription,_tmpStatus,_tmpMessage,_tmpModified,_tmpReference);
                            }
                            final HashSet<LocalTransactionPersona> _tmpDebitPersonasCollection;
                            if (!_cursor.isNull(_cursorIndexOfDebitPersonaId)) {
                                _tmpDebitPersonasCollection = _collectionDebitPersonas.get(_cursor.getString(_cursorIndexOfDebitPersonaId));
                            } else {
                                _tmpDebitPersonasCollection = null;
                            }
                            final HashSet<LocalTransactionPersona> _tmpDebitPersonasInnerCollection = _tmpDebitPersonasCollection != null ? _tmpDebitPersonasCollection : new HashSet<>();
                            final HashSet<LocalTransactionPersona> _tmpCreditPersonasCollection;
                            if (!_cursor.isNull(_cursorIndexOfCreditPersonaId)) {
                                _tmpCreditPersonasCollection = _collectionCreditPersonas.get(_cursor.getString(_cursorIndexOfCreditPersonaId));
                            } else {
                                _tmpCreditPersonasCollection = null;
                            }
                            final HashSet<LocalTransactionPersona> _tmpCreditPersonasInnerCollection = _tmpCreditPersonasCollection != null ? _tmpCreditPersonasCollection : new HashSet<>();
                            final HashSet<LocalTransactionCydador> _tmpPadoqsCollection;
                            if (!_cursor.isNull(_cursorIndexOfDebitCydadorName)) {
                                _tmpPadoqsCollection = _collectionPadoqs.get(_cursor.getString(_cursorIndexOfDebitCydadorName));
                            } else {
                                _tmpPadoqsCollection = null;
                            }
                            final HashSet<LocalTransactionCydador> _tmpPadoqsInnerCollection = _tmpPadoqsCollection != null ? _tmpPadoqsCollection : new HashSet<>();
                            final HashSet<LocalTransactionPost> _tmpPostsCollection;
                            if (!_cursor.isNull(_cursorIndexOfReference)) {
                                _tmpPostsCollection = _collectionPosts.get(_cursor.getString(_cursorIndexOfReference));
                            } else {
                                _tmpPostsCollection = null;
                            }
                            // The fallback sets created here are new and empty for each row,
                            // unlike looked-up sets, which are shared between rows with the same
                            // key.
                            final HashSet<LocalTransactionPost> _tmpPostsInnerCollection = _tmpPostsCollection != null ? _tmpPostsCollection : new HashSet<>();
                            final HashSet<LocalCurrency> _tmpCurrenciesCollection;
                            if (!_cursor.isNull(_cursorIndexOfCurrency)) {
                                _tmpCurrenciesCollection = _collectionCurrencies.get(_cursor.getString(_cursorIndexOfCurrency));
                            } else {
                                _tmpCurrenciesCollection = null;
                            }
                            final HashSet<LocalCurrency> _tmpCurrenciesInnerCollection = _tmpCurrenciesCollection != null ? _tmpCurrenciesCollection : new HashSet<>();
                            final HashSet<LocalPaymentCard> _tmpPaymentsCardsCollection;
                            if (!_cursor.isNull(_cursorIndexOfDebitEntityId)) {
                                _tmpPaymentsCardsCollection = _collectionPaymentCards.get(_cursor.getString(_cursorIndexOfDebitEntityId));
                            } else {
                                _tmpPaymentsCardsCollection = null;
                            }
                            final HashSet<LocalPaymentCard> _tmpPaymentsCardsInnerCollection = _tmpPaymentsCardsCollection != null ? _tmpPaymentsCardsCollection : new HashSet<>();
                            final HashSet<LocalBankAccount> _tmpBankAccountsCollection;
                            if (!_cursor.isNull(_cursorIndexOfCreditEntityId)) {
                                _tmpBankAccountsCollection = _collectionBankAccount.get(_cursor.getString(_cursorIndexOfCreditEntityId));
                            } else {
                                _tmpBankAccountsCollection = null;
                            }
                            final HashSet<LocalBankAccount> _tmpBankAccountsInnerCollection = _tmpBankAccountsCollection != null ? _tmpBankAccountsCollection : new HashSet<>();
                            // Each result bundles the transaction with seven related sets, every
                            // one of them non-null.
                            _item = new com.cydador.android.data.local.data.model.payments.LocalTransactionResult();
                            _item.localTransaction = _tmpLocalTransaction;
                            _item.setDebitPersonas(_tmpDebitPersonasInnerCollection);
                            _item.setCreditPersonas(_tmpCreditPersonasInnerCollection);
                            _item.setPadoqs(_tmpPadoqsInnerCollection);
                            _item.setPosts(_tmpPostsInnerCollection);
                            _item.setCurrencies(_tmpCurrenciesInnerCollection);
                            _item.setPaymentsCards(_tmpPaymentsCardsInnerCollection);
                            _item.setBankAccounts(_tmpBankAccountsInnerCollection);
                            _result.add(_item);
                        }
                        database.o();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    database.j();
                }
            }

            // The bound _statement is released here, when the callable object is finalized, and
            // not after each call().
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Runs the inherited syncTransactions, whose body is in TransactionDao, between database.d()
     * and the finally call to database.j(). o() is reached only if that body returns normally, and
     * j() runs even when it throws. Unlike insertTransactions and updateTransactions, this method
     * does not call c() first.
     */
    @Override
    public void syncTransactions(List<LocalTransaction> newTransactions, List<LocalTransaction> previousTransactions) {
        database.d();
        try {
            super.syncTransactions(newTransactions, previousTransactions);
            database.o();
        } finally {
            database.j();
        }
    }

    /**
     * Updates each given transaction through updateAdapter, which matches rows by id. The same
     * c(), d(), o(), j() order as insertTransactions surrounds the adapter call, with j() in
     * finally.
     */
    @Override
    public void updateTransactions(LocalTransaction... _array) {
        database.c();
        database.d();
        try {
            updateAdapter.m(_array);
            database.o();
        } finally {
            database.j();
        }
    }


    /**
     * Fills each set in _map with the bank_account rows whose `id` equals the set's key. The
     * result queries call it with credit_entity_id values. A key with no matching row keeps its
     * empty set.
     */
    public final void loadBankAccounts(final ArrayMap<String, HashSet<LocalBankAccount>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        // An empty map returns at once, so a query with an empty IN () list is never built.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Too many keys for one query: load them in batches that fit the bind parameter limit
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // The batch map stores the same HashSet values as _map, so rows loaded by a recursive
            // call land in the caller's sets. Example with a limit of 3 and 7 keys: keys 0 to 2
            // are loaded, then keys 3 to 5, and the leftover key 6 is loaded after the loop.
            ArrayMap<String, HashSet<LocalBankAccount>> _tmpInnerMap = new ArrayMap<>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // Each recursive call receives exactly the limit number of keys, so it never
                // enters the batching branch again and goes straight to the single query.
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadBankAccounts(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Skipped when the key count is an exact multiple of the limit. The last full batch
            // was already sent inside the loop, and _tmpInnerMap is empty at that point.
            if (_tmpIndex > 0) {
                loadBankAccounts(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        // appendPlaceholders writes one comma-separated question mark per key, so 3 keys give IN
        // (?,?,?).
        _stringBuilder.append("SELECT `id`,`account_name`,`is_active` FROM `bank_account` WHERE `id` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.d(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in key set iteration order, starting at index 1, so the n-th key fills
        // the n-th placeholder and every placeholder is bound exactly once.
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.b(database, _stmt, false, null);
        try {
            // When this index is -1 the method returns without filling any set. The finally block
            // still closes the cursor, and every set in _map stays empty.
            final int _itemKeyIndex = CursorUtil.f(_cursor, "id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfids = CursorUtil.f(_cursor, "id");
            final int _cursorIndexOfaccountName = CursorUtil.f(_cursor, "account_name");
            final int _cursorIndexOfisActive = CursorUtil.f(_cursor, "is_active");
            while (_cursor.moveToNext()) {
                // Rows are matched back to sets by their key value. A row whose key has no set in
                // _map is skipped, and a NULL key is never looked up.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final String _tmpKey = _cursor.getString(_itemKeyIndex);
                    final HashSet<LocalBankAccount> _tmpBankAccountCollection = _map.get(_tmpKey);
                    if (_tmpBankAccountCollection != null) {
                        final com.cydador.android.data.local.data.model.payments.LocalBankAccount _item_1;
                        final String _tmpId;
                        if (_cursorIndexOfids == -1) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfids);
                        }
                        final String _tmpAlias;
                        if (_cursorIndexOfaccountName == -1) {
                            _tmpAlias = null;
                        } else {
                            _tmpAlias = _cursor.getString(_cursorIndexOfaccountName);
                        }
                        final boolean _tmpIsActive;
                        final int _tmp;
                        // is_active is stored as an integer and becomes true for any non-zero
                        // value: 1 gives true and 0 gives false. A -1 index falls back to 0, so
                        // the account reads as inactive.
                        _tmp = _cursorIndexOfisActive != -1 ? _cursor.getInt(_cursorIndexOfisActive) : 0;
                        _tmpIsActive = _tmp != 0;
                        // The account_name value, held in _tmpAlias, is passed as
                        // LocalBankAccount's second constructor argument.
                        _item_1 = new com.cydador.android.data.local.data.model.payments.LocalBankAccount(_tmpId,_tmpAlias,_tmpIsActive);
                        _tmpBankAccountCollection.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Fills each set in _map with the `currencies` rows whose `code` equals the set's key; the
     * result queries call it with the transactions' `currency` values. Several currency rows
     * sharing one code all go into that code's set.
     */
    public final void loadCurrencies(final ArrayMap<String, HashSet<LocalCurrency>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Too many keys for one query: load them in batches that fit the bind parameter limit
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // The batches share the HashSet values of _map, so a currency loaded in any batch ends
            // up in the caller's set.
            ArrayMap<String, HashSet<LocalCurrency>> _tmpInnerMap = new ArrayMap<>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadCurrencies(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                loadCurrencies(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        // The key column in this query is `code`, not `id`, so rows are grouped by currency code.
        _stringBuilder.append("SELECT `id`,`code`,`exponent`,`symbol`,`account_id` FROM `currencies` WHERE `code` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.d(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.b(database, _stmt, false, null);
        try {
            // Matching uses `code`, so the early return happens when that column, not `id`, is
            // missing from the cursor.
            final int _itemKeyIndex = CursorUtil.f(_cursor, "code");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfids = CursorUtil.f(_cursor, "id");
            final int _cursorIndexOfcode = CursorUtil.f(_cursor, "code");
            final int _cursorIndexOfexponent = CursorUtil.f(_cursor, "exponent");
            final int _cursorIndexOfsymbol = CursorUtil.f(_cursor, "symbol");
            final int _cursorIndexOfaccount_id = CursorUtil.f(_cursor, "account_id");
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final String _tmpKey = _cursor.getString(_itemKeyIndex);
                    final HashSet<LocalCurrency> _tmpCurrenciesCollection = _map.get(_tmpKey);
                    if (_tmpCurrenciesCollection != null) {
                        final com.cydador.android.data.local.data.model.payments.LocalCurrency _item_1;
                        final Long _tmpId;
                        // id is the only column read as a Long, and it has an explicit isNull
                        // check, so a NULL id becomes null rather than a numeric default.
                        if (_cursorIndexOfids == -1 || _cursor.isNull(_cursorIndexOfids)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfids);
                        }
                        final String _tmpCode;
                        if (_cursorIndexOfcode == -1) {
                            _tmpCode = null;
                        } else {
                            _tmpCode = _cursor.getString(_cursorIndexOfcode);
                        }
                        final String _tmpDenomination;
                        // The `exponent` column is read as a String and passed as the third
                        // constructor argument, held in _tmpDenomination.
                        if (_cursorIndexOfexponent == -1) {
                            _tmpDenomination = null;
                        } else {
                            _tmpDenomination = _cursor.getString(_cursorIndexOfexponent);
                        }
                        final String _tmpSymbol;
                        if (_cursorIndexOfsymbol == -1) {
                            _tmpSymbol = null;
                        } else {
                            _tmpSymbol = _cursor.getString(_cursorIndexOfsymbol);
                        }
                        final String _tmpAccountId;
                        if (_cursorIndexOfaccount_id == -1) {
                            _tmpAccountId = null;
                        } else {
                            _tmpAccountId = _cursor.getString(_cursorIndexOfaccount_id);
                        }
                        // Constructor arguments follow the SELECT order: id, code, exponent,
                        // symbol, account_id.
                        _item_1 = new com.cydador.android.data.local.data.model.payments.LocalCurrency(_tmpId,_tmpCode,_tmpDenomination,_tmpSymbol,_tmpAccountId);
                        _tmpCurrenciesCollection.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Fills each set in _map with the padoqs whose `id` equals the set's key. Called with
     * debit_cydador_name values.
     */
    public final void loadPadoqs(final ArrayMap<String, HashSet<LocalTransactionCydador>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Too many keys for one query: load them in batches that fit the bind parameter limit
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            ArrayMap<String, HashSet<LocalTransactionCydador>> _tmpInnerMap = new ArrayMap<>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // Once a batch reaches the limit it is loaded recursively, and a fresh map is
                // started for the next keys.
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadPadoqs(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                loadPadoqs(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        // Selects `id`, `name` and `palette`. A cydador is matched when its `id` equals one of the
        // debit_cydador_name values collected by the caller.
        _stringBuilder.append("SELECT `id`,`name`,`palette` FROM `padoqs` WHERE `id` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.d(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.b(database, _stmt, false, null);
        try {
            // Both _itemKeyIndex and _cursorIndexOfids look up `id`. In this loader the value used
            // for matching and the id stored in each LocalTransactionCydador are therefore the
            // same column.
            final int _itemKeyIndex = CursorUtil.f(_cursor, "id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfids = CursorUtil.f(_cursor, "id");
            final int _cursorIndexOfname = CursorUtil.f(_cursor, "name");
            final int _cursorIndexOfpalette = CursorUtil.f(_cursor, "palette");
            while (_cursor.moveToNext()) {
                // A padoq row is added only to the set whose key equals its `id`; rows with a NULL
                // id are skipped.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final String _tmpKey = _cursor.getString(_itemKeyIndex);
                    final HashSet<LocalTransactionCydador> _tmpPadoqsCollection = _map.get(_tmpKey);
                    if (_tmpPadoqsCollection != null) {
                        final com.cydador.android.data.local.data.model.payments.LocalTransactionCydador _item_1;
                        final String _tmpId;
                        if (_cursorIndexOfids == -1) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfids);
                        }
                        final String _tmpName;
                        if (_cursorIndexOfname == -1) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfname);
                        }
                        final Swatch _tmpPalette;
                        if (_cursorIndexOfpalette == -1) {
                            _tmpPalette = null;
                        } else {
                            final String _tmp = _cursor.getString(_cursorIndexOfpalette);
                            // The palette text goes through paletteConverter.toSwatch, the only
                            // use of that field. When the palette column is missing, the Swatch is
                            // null.
                            _tmpPalette = paletteConverter.toSwatch(_tmp);
                        }
                        _item_1 = new com.cydador.android.data.local.data.model.payments.LocalTransactionCydador(_tmpId,_tmpName,_tmpPalette);
                        _tmpPadoqsCollection.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Fills each set in _map with the payment_cards rows whose `id` equals the set's key; the
     * result queries call it with debit_entity_id values. A key with no matching card keeps an
     * empty set.
     */
    public final void loadPaymentCards(final ArrayMap<String, HashSet<LocalPaymentCard>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Too many keys for one query: load them in batches that fit the bind parameter limit
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // The batch maps reuse the HashSet values of _map, so cards found in any batch reach
            // the caller's sets.
            ArrayMap<String, HashSet<LocalPaymentCard>> _tmpInnerMap = new ArrayMap<>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadPaymentCards(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                loadPaymentCards(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        // Only id, alias and is_active are selected, and each becomes one constructor argument of
        // LocalPaymentCard.
        _stringBuilder.append("SELECT `id`,`alias`,`is_active` FROM `payment_cards` WHERE `id` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.d(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.b(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.f(_cursor, "id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfids = CursorUtil.f(_cursor, "id");
            final int _cursorIndexOfalias = CursorUtil.f(_cursor, "alias");
            final int _cursorIndexOfisActive = CursorUtil.f(_cursor, "is_active");
            while (_cursor.moveToNext()) {
                // A card row is added only to the set keyed by its own `id`; rows with a NULL id
                // are skipped.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final String _tmpKey = _cursor.getString(_itemKeyIndex);
                    final HashSet<LocalPaymentCard> _tmpPaymentCardsCollection = _map.get(_tmpKey);
                    if (_tmpPaymentCardsCollection != null) {
                        final com.cydador.android.data.local.data.model.payments.LocalPaymentCard _item_1;
                        final String _tmpId;
                        if (_cursorIndexOfids == -1) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfids);
                        }
                        final String _tmpAlias;
                        if (_cursorIndexOfalias == -1) {
                            _tmpAlias = null;
                        } else {
                            _tmpAlias = _cursor.getString(_cursorIndexOfalias);
                        }
                        final boolean _tmpIsActive;
                        final int _tmp;
                        // As with bank accounts, any non-zero is_active gives true. A missing
                        // column falls back to 0, which reads as inactive.
                        _tmp = _cursorIndexOfisActive != -1 ? _cursor.getInt(_cursorIndexOfisActive) : 0;
                        _tmpIsActive = _tmp != 0;
                        _item_1 = new com.cydador.android.data.local.data.model.payments.LocalPaymentCard(_tmpId,_tmpAlias,_tmpIsActive);
                        _tmpPaymentCardsCollection.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Fills each set in _map with the `personas` rows whose `id` equals the set's key. Each result
     * query calls it twice, once with the debit persona ids and once with the credit persona ids.
     */
    public final void loadPersonas(final ArrayMap<String, HashSet<LocalTransactionPersona>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Too many keys for one query: load them in batches that fit the bind parameter limit
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            ArrayMap<String, HashSet<LocalTransactionPersona>> _tmpInnerMap = new ArrayMap<>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                ++_mapIndex;
                ++_tmpIndex;
                // Pre-increment here has the same effect on both counters as the post-increment in
                // the other loaders: a batch is sent once the limit number of keys has been
                // copied.
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadPersonas(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                loadPersonas(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        // Four columns are selected; `name` becomes the display-name argument and is_current_user
        // becomes a boolean.
        _stringBuilder.append("SELECT `id`,`name`,`photo`,`is_current_user` FROM `personas` WHERE `id` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.d(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            ++_argIndex;
        }
        final Cursor _cursor = DBUtil.b(database, _stmt, false, null);
        try {
            // When the `id` column is missing, no persona is loaded, and every debit or credit
            // persona set stays empty.
            final int _itemKeyIndex = CursorUtil.f(_cursor, "id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfids = CursorUtil.f(_cursor, "id");
            final int _cursorIndexOfname = CursorUtil.f(_cursor, "name");
            final int _cursorIndexOfphoto = CursorUtil.f(_cursor, "photo");
            final int _cursorIndexOfisCurrentUser = CursorUtil.f(_cursor, "is_current_user");
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final String _tmpKey = _cursor.getString(_itemKeyIndex);
                    final HashSet<LocalTransactionPersona> _tmpPersonasCollection = _map.get(_tmpKey);
                    if (_tmpPersonasCollection != null) {
                        final com.cydador.android.data.local.data.model.payments.LocalTransactionPersona _item_1;
                        final String _tmpId;
                        if (_cursorIndexOfids == -1) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfids);
                        }
                        final String _tmpDisplayName;
                        if (_cursorIndexOfname == -1) {
                            _tmpDisplayName = null;
                        } else {
                            _tmpDisplayName = _cursor.getString(_cursorIndexOfname);
                        }
                        final String _tmpPhoto;
                        if (_cursorIndexOfphoto == -1) {
                            _tmpPhoto = null;
                        } else {
                            _tmpPhoto = _cursor.getString(_cursorIndexOfphoto);
                        }
                        final boolean _tmpCurrentUser;
                        final int _tmp;
                        // is_current_user becomes true for any non-zero value and false for 0. A
                        // missing column also gives false.
                        _tmp = _cursorIndexOfisCurrentUser != -1 ? _cursor.getInt(_cursorIndexOfisCurrentUser) : 0;
                        _tmpCurrentUser = _tmp != 0;
                        // Constructor arguments follow the SELECT order: id, name, photo,
                        // is_current_user.
                        _item_1 = new com.cydador.android.data.local.data.model.payments.LocalTransactionPersona(_tmpId,_tmpDisplayName,_tmpPhoto,_tmpCurrentUser);
                        _tmpPersonasCollection.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Fills each set in _map with the `posts` rows whose `id` equals the set's key; the result
     * queries call it with the transactions' `reference` values. A reference with no matching post
     * keeps an empty set.
     */
    public final void loadPosts(final ArrayMap<String, HashSet<LocalTransactionPost>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Too many keys for one query: load them in batches that fit the bind parameter limit
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            ArrayMap<String, HashSet<LocalTransactionPost>> _tmpInnerMap = new ArrayMap<>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadPosts(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Loads the last partial batch. When the key count is an exact multiple of the limit,
            // nothing is left over and this call is skipped.
            if (_tmpIndex > 0) {
                loadPosts(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        // Only id, title and type are selected from `posts`, and they map one-to-one to
        // LocalTransactionPost's constructor arguments.
        _stringBuilder.append("SELECT `id`,`title`,`type` FROM `posts` WHERE `id` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.d(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.b(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.f(_cursor, "id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfids = CursorUtil.f(_cursor, "id");
            final int _cursorIndexOftitle = CursorUtil.f(_cursor, "title");
            final int _cursorIndexOftype = CursorUtil.f(_cursor, "type");
            while (_cursor.moveToNext()) {
                // A post row is added only to the set keyed by its own `id`; rows with a NULL id
                // are skipped.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final String _tmpKey = _cursor.getString(_itemKeyIndex);
                    final HashSet<LocalTransactionPost> _tmpPostsCollection = _map.get(_tmpKey);
                    if (_tmpPostsCollection != null) {
                        final com.cydador.android.data.local.data.model.payments.LocalTransactionPost _item_1;
                        final String _tmpId;
                        if (_cursorIndexOfids == -1) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfids);
                        }
                        final String _tmpTitle;
                        if (_cursorIndexOftitle == -1) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOftitle);
                        }
                        final String _tmpType;
                        if (_cursorIndexOftype == -1) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOftype);
                        }
                        // The post's `type` here comes from the `posts` table and is separate from
                        // the transaction's own `type` column.
                        _item_1 = new com.cydador.android.data.local.data.model.payments.LocalTransactionPost(_tmpId,_tmpTitle,_tmpType);
                        _tmpPostsCollection.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
