/*
 * Maps LocalUser objects to and from the users table through prepared SQL statements. The
 * constructor builds one statement holder per SQL text. One holds the INSERT OR REPLACE text and a
 * binder that copies all 21 columns. The other eleven each hold a fixed UPDATE or DELETE text.
 * Each write method calls __db.c() first, binds arguments by 1-based position in the order the
 * SQL's placeholders appear, and runs the work between __db.d() and __db.o(), with __db.j() and
 * any statement hand-back in a finally block. getUser and observeUser share one
 * cursor-to-LocalUser mapping, read only the first row, and yield null when the table is empty.
 */
package app.local.dao;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.cydador.android.data.local.data.model.LocalCoordinates;
import com.cydador.android.data.local.data.model.LocalUser;

import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import display.DisplayOptionsConverter;
import user.Gender;
import strings.StringConverter;

public final class UserDaoImpl implements UserDao {
  /**
   * Shared by every method here and passed to each statement holder built in the constructor, so
   * all reads and writes go through this one instance.
   */
  public final k1.f_2 __db;

  /**
   * Holds the INSERT OR REPLACE text and the binder j() that writes all 21 columns of one
   * LocalUser; only insertUser uses it.
   */
  public final k1.c_2<LocalUser> __insertionAdapterOfLocalUser;

  /**
   * Turns a Gender into the text stored in the gender column and back again; the same instance
   * serves the insert binder, updateUserSetting and both read paths, so they all share one
   * encoding.
   */
  public final DisplayOptionsConverter __userGenderConverter = new DisplayOptionsConverter(3);

  /**
   * Turns a Date into a long and back; it is used for both dob and registration_timestamp, so the
   * two columns share one encoding and must be decoded with this same converter.
   */
  public final LocalUser.DobConverter __userDobConverter = new LocalUser.DobConverter();

  /**
   * One instance serves both list columns, interest_groups and cydador_order, so a change to its
   * encoding affects both.
   */
  public final StringConverter __interestGroupConverter = new StringConverter(10);

  /**
   * Converts the privileges Set to and from text; this is a separate instance from the list
   * converter above.
   */
  public final StringConverter __privilegesConverter = new StringConverter(7);

  /**
   * Sets user_name on rows matching an email; updateUserToken uses it.
   */
  public final k1.i_2 __updateAdapterOfLocalUser;

  /**
   * Rewrites email on rows matching both the current email and the phone; updateUserContact uses
   * it.
   */
  public final k1.i_2 __updateAdapterOfLocalUser_1;

  /**
   * Sets gender on rows matching an email; updateUserSetting uses it.
   */
  public final k1.i_2 __updateAdapterOfLocalUser_2;

  /**
   * Sets locality, latitude and longitude together on rows matching an email; updateUserLocation
   * uses it.
   */
  public final k1.i_2 __updateAdapterOfLocalUser_3;

  /**
   * Sets client_attributes_json on rows matching an email; updateUserAvatar uses it.
   */
  public final k1.i_2 __updateAdapterOfLocalUser_7;

  /**
   * Sets client_attributes_json and dob together on rows matching an email; updateUserBirthday
   * uses it.
   */
  public final k1.i_2 __updateAdapterOfLocalUser_8;

  /**
   * Has no WHERE clause, so it sets cydador_order on every row; clearUser uses it.
   */
  public final k1.i_2 __updateAdapterOfLocalUser_9;

  /**
   * Has no WHERE clause, so it sets avatar_uri on every row; deleteUserById uses it.
   */
  public final k1.i_2 __updateAdapterOfLocalUser_10;

  /**
   * Removes every row of users; deleteUser uses it.
   */
  public final k1.i_2 __deleteAllStatement;

  /**
   * Has no WHERE clause, so it sets primary_app_menu_id on every row; setUserId uses it.
   */
  public final k1.i_2 __updateAdapterOfLocalUser_11;

  /**
   * Has no WHERE clause, so it sets terms_accepted on every row; setUserLoggedIn uses it.
   */
  public final k1.i_2 __updateAdapterOfLocalUser_12;

  /**
   * Builds every statement holder against the same __db. Only the SQL text is supplied here, plus
   * the binder for the insert, so nothing is bound until a write method runs.
   */
  public UserDaoImpl(k1.f_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalUser = new k1.c_2<LocalUser>(__db) {
      @Override
      public String d() {
        // The column list fixes the placeholder positions that j() binds: email is 1, gender 3,
        // terms_accepted 7, dob 8, registration_timestamp 19, latitude 20 and longitude 21. Under
        // SQLite's OR REPLACE, a row that collides on a unique or primary key constraint is
        // deleted and the new row is inserted, instead of the statement failing.
        return "INSERT OR REPLACE INTO `users` (`email`,`phone`,`gender`,`user_name`,`family_name`,`given_name`,`terms_accepted`,`dob`,`interest_groups`,`locality`,`avatar_uri`,`cydador_order`,`compliance_level`,`privileges`,`payer_id`,`primary_app_menu_id`,`attributes_json`,`client_attributes_json`,`registration_timestamp`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void j(SupportSQLiteStatement stmt, LocalUser value) {
        if (value.getEmail() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEmail());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhone());
        }
        // Gender goes through the converter and is bound as a string directly, with no null branch
        // around it.
        final String _tmp = __userGenderConverter.fromGender(value.getGender());
        stmt.bindString(3, _tmp);
        if (value.getUserName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserName());
        }
        if (value.getFamilyName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFamilyName());
        }
        if (value.getGivenName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGivenName());
        }
        final int _tmp_1;
        // Booleans are stored as 1 or 0. The read path treats any nonzero value as true, so the
        // round trip holds.
        _tmp_1 = value.getTermsAccepted() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        // dob is stored as the long the converter produces. registration_timestamp at position 19
        // uses the same converter.
        final long _tmp_2 = __userDobConverter.fromDate(value.getDob());
        stmt.bindLong(8, _tmp_2);
        // A null result from the list converter is stored as SQL NULL; the read path passes that
        // null back into toStringList.
        final String _tmp_3 = __interestGroupConverter.fromStringList(value.getInterestGroups());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_3);
        }
        if (value.getLocality() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLocality());
        }
        if (value.getAvatarUri() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAvatarUri());
        }
        // cydador_order goes through the same list converter as interest_groups, so the two
        // columns share one text form.
        final String _tmp_4 = __interestGroupConverter.fromStringList(value.getCydadorOrder());
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_4);
        }
        // compliance_level is a primitive int, so it is always bound as a number and is never
        // NULL.
        stmt.bindLong(13, value.getComplianceLevel());
        final String _tmp_5 = __privilegesConverter.fromStringSet(value.getPrivileges());
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_5);
        }
        if (value.getPayerId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPayerId());
        }
        if (value.getPrimaryAppMenuId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPrimaryAppMenuId());
        }
        if (value.getAttributesJson() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAttributesJson());
        }
        if (value.getClientAttributesJson() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getClientAttributesJson());
        }
        final long _tmp_6 = __userDobConverter.fromDate(value.getRegistrationTimestamp());
        stmt.bindLong(19, _tmp_6);
        // The embedded coordinates fill two columns. Both doubles are bound when the object is
        // present and both columns get NULL when it is null, so a null object never leaves one
        // column set and the other stale.
        final LocalCoordinates _tmpCoordinates = value.getCoordinates();
        if (_tmpCoordinates != null) {
          stmt.bindDouble(20, _tmpCoordinates.getLatitude());
          stmt.bindDouble(21, _tmpCoordinates.getLongitude());
        } else {
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
      }
    };
    new AtomicBoolean(false);
    this.__updateAdapterOfLocalUser = new k1.i_2(__db) {
      @Override
      public String d() {
        return "UPDATE users SET user_name = ? WHERE email = ?";
      }
    };
    this.__updateAdapterOfLocalUser_1 = new k1.i_2(__db) {
      @Override
      public String d() {
        // Positions: 1 is the new email, 2 the current email, 3 the phone.
        return "UPDATE users SET email = ? WHERE email = ? AND phone = ?";
      }
    };
    this.__updateAdapterOfLocalUser_2 = new k1.i_2(__db) {
      @Override
      public String d() {
        return "UPDATE users SET gender = ? WHERE email = ?";
      }
    };
    this.__updateAdapterOfLocalUser_3 = new k1.i_2(__db) {
      @Override
      public String d() {
        // Placeholder order is locality, latitude, longitude and then email; updateUserLocation
        // binds in that order.
        return "UPDATE users SET locality = ?, latitude = ?, longitude = ? WHERE email = ?";
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    this.__updateAdapterOfLocalUser_7 = new k1.i_2(__db) {
      @Override
      public String d() {
        return "UPDATE users SET client_attributes_json = ? WHERE email = ?";
      }
    };
    this.__updateAdapterOfLocalUser_8 = new k1.i_2(__db) {
      @Override
      public String d() {
        // Binds client_attributes_json at 1, dob at 2 and email at 3.
        return "UPDATE users SET client_attributes_json = ?, dob = ? WHERE email = ?";
      }
    };
    this.__updateAdapterOfLocalUser_9 = new k1.i_2(__db) {
      @Override
      public String d() {
        // Updates all rows rather than one user, since there is no WHERE clause.
        return "UPDATE users SET cydador_order = ?";
      }
    };
    this.__updateAdapterOfLocalUser_10 = new k1.i_2(__db) {
      @Override
      public String d() {
        return "UPDATE users SET avatar_uri = ?";
      }
    };
    this.__deleteAllStatement = new k1.i_2(__db) {
      @Override
      public String d() {
        return "DELETE FROM users";
      }
    };
    this.__updateAdapterOfLocalUser_11 = new k1.i_2(__db) {
      @Override
      public String d() {
        return "UPDATE users SET primary_app_menu_id = ?";
      }
    };
    this.__updateAdapterOfLocalUser_12 = new k1.i_2(__db) {
      @Override
      public String d() {
        return "UPDATE users SET terms_accepted = ?";
      }
    };
  }

  @Override
  public void insertUser(final LocalUser user) {
    __db.c();
    __db.d();
    try {
      __insertionAdapterOfLocalUser.l(user);
      __db.o();
    } finally {
      __db.j();
    }
  }

  @Override
  public void updateUserToken(final String tmpEmail, final String tmpName) {
    __db.c();
    // The statement is obtained before __db.d() and handed back with i() in the finally block, so
    // it is returned even when executeUpdateDelete throws.
    final SupportSQLiteStatement _stmt = __updateAdapterOfLocalUser.a();
    int _argIndex = 1;
    if (tmpName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tmpName);
    }
    _argIndex = 2;
    if (tmpEmail == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tmpEmail);
    }
    __db.d();
    try {
      _stmt.executeUpdateDelete();
      __db.o();
    } finally {
      __db.j();
      __updateAdapterOfLocalUser.i(_stmt);
    }
  }

  @Override
  public void clearUser(final String tmpId) {
    __db.c();
    final SupportSQLiteStatement _stmt = __updateAdapterOfLocalUser_9.a();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, tmpId);
    __db.d();
    try {
      _stmt.executeUpdateDelete();
      __db.o();
    } finally {
      __db.j();
      __updateAdapterOfLocalUser_9.i(_stmt);
    }
  }

  @Override
  public void deleteUserById(final String tmpEmail) {
    __db.c();
    final SupportSQLiteStatement _stmt = __updateAdapterOfLocalUser_10.a();
    int _argIndex = 1;
    if (tmpEmail == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tmpEmail);
    }
    __db.d();
    try {
      _stmt.executeUpdateDelete();
      __db.o();
    } finally {
      __db.j();
      __updateAdapterOfLocalUser_10.i(_stmt);
    }
  }

  @Override
  public void deleteUser() {
    __db.c();
    final SupportSQLiteStatement _stmt = __deleteAllStatement.a();
    __db.d();
    try {
      _stmt.executeUpdateDelete();
      __db.o();
    } finally {
      __db.j();
      __deleteAllStatement.i(_stmt);
    }
  }

  @Override
  public void updateUserAvatar(final String tmpEmail, final String tmpClientAttributesJson) {
    __db.c();
    final SupportSQLiteStatement _stmt = __updateAdapterOfLocalUser_7.a();
    int _argIndex = 1;
    if (tmpClientAttributesJson == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tmpClientAttributesJson);
    }
    _argIndex = 2;
    if (tmpEmail == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tmpEmail);
    }
    __db.d();
    try {
      _stmt.executeUpdateDelete();
      __db.o();
    } finally {
      __db.j();
      __updateAdapterOfLocalUser_7.i(_stmt);
    }
  }

  @Override
  public void updateUserSetting(final String tmpEmail, final Gender tmpGender) {
    __db.c();
    final SupportSQLiteStatement _stmt = __updateAdapterOfLocalUser_2.a();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, __userGenderConverter.fromGender(tmpGender));
    _argIndex = 2;
    if (tmpEmail == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tmpEmail);
    }
    __db.d();
    try {
      _stmt.executeUpdateDelete();
      __db.o();
    } finally {
      __db.j();
      __updateAdapterOfLocalUser_2.i(_stmt);
    }
  }

  @Override
  public void updateUserLocation(final String tmpEmail, final String tmpLocality, final Double tmpLatitude,
      final Double tmpLongitude) {
    __db.c();
    final SupportSQLiteStatement _stmt = __updateAdapterOfLocalUser_3.a();
    int _argIndex = 1;
    if (tmpLocality == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tmpLocality);
    }
    _argIndex = 2;
    if (tmpLatitude == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindDouble(_argIndex, tmpLatitude);
    }
    _argIndex = 3;
    if (tmpLongitude == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindDouble(_argIndex, tmpLongitude);
    }
    _argIndex = 4;
    if (tmpEmail == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tmpEmail);
    }
    __db.d();
    try {
      _stmt.executeUpdateDelete();
      __db.o();
    } finally {
      __db.j();
      __updateAdapterOfLocalUser_3.i(_stmt);
    }
  }

  @Override
  public void updateUserBirthday(final String tmpEmail, final Date tmpDob,
      final String tmpClientAttributesJson) {
    __db.c();
    final SupportSQLiteStatement _stmt = __updateAdapterOfLocalUser_8.a();
    int _argIndex = 1;
    if (tmpClientAttributesJson == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tmpClientAttributesJson);
    }
    _argIndex = 2;
    // The Date is bound directly as the converter's long, with no null branch around it.
    _stmt.bindLong(_argIndex, __userDobConverter.fromDate(tmpDob));
    _argIndex = 3;
    if (tmpEmail == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tmpEmail);
    }
    __db.d();
    try {
      _stmt.executeUpdateDelete();
      __db.o();
    } finally {
      __db.j();
      __updateAdapterOfLocalUser_8.i(_stmt);
    }
  }

  @Override
  public void setUserLoggedIn(final boolean tmpTermsAccepted) {
    __db.c();
    final SupportSQLiteStatement _stmt = __updateAdapterOfLocalUser_12.a();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, tmpTermsAccepted ? 1 : 0);
    __db.d();
    try {
      _stmt.executeUpdateDelete();
      __db.o();
    } finally {
      __db.j();
      __updateAdapterOfLocalUser_12.i(_stmt);
    }
  }

  @Override
  public void updateUserContact(final String tmpEmail, final String tmpPhone, final String tmpNewEmail) {
    __db.c();
    final SupportSQLiteStatement _stmt = __updateAdapterOfLocalUser_1.a();
    int _argIndex = 1;
    if (tmpNewEmail == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tmpNewEmail);
    }
    _argIndex = 2;
    if (tmpEmail == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tmpEmail);
    }
    _argIndex = 3;
    if (tmpPhone == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tmpPhone);
    }
    __db.d();
    try {
      _stmt.executeUpdateDelete();
      __db.o();
    } finally {
      __db.j();
      __updateAdapterOfLocalUser_1.i(_stmt);
    }
  }

  @Override
  public void setUserId(final String tmpPrimaryAppMenuId) {
    __db.c();
    final SupportSQLiteStatement _stmt = __updateAdapterOfLocalUser_11.a();
    int _argIndex = 1;
    if (tmpPrimaryAppMenuId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tmpPrimaryAppMenuId);
    }
    __db.d();
    try {
      _stmt.executeUpdateDelete();
      __db.o();
    } finally {
      __db.j();
      __updateAdapterOfLocalUser_11.i(_stmt);
    }
  }

  @Override
  public cx.g_2<LocalUser> getUser() {
    final String _sql = "SELECT * from users";
    final k1.h_2 _statement = k1.h_2.d(_sql, 0);
    return androidx.room.RxRoom.a(__db, false, new String[]{"users"}, new Callable<LocalUser>() {
      @Override
      public LocalUser call() throws Exception {
        // A new cursor is opened on each call() and closed in the finally block, so a converter
        // that throws still lets the cursor close.
        final Cursor _cursor = m1.b_2.b(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once for each call, so the mapping does not
          // depend on the order of columns in the table.
          final int _cursorIndexOfEmail = e.g_2.g(_cursor, "email");
          final int _cursorIndexOfPhone = e.g_2.g(_cursor, "phone");
          final int _cursorIndexOfGender = e.g_2.g(_cursor, "gender");
          final int _cursorIndexOfUserName = e.g_2.g(_cursor, "user_name");
          final int _cursorIndexOfFamilyName = e.g_2.g(_cursor, "family_name");
          final int _cursorIndexOfGivenName = e.g_2.g(_cursor, "given_name");
          final int _cursorIndexOfTermsAccepted = e.g_2.g(_cursor, "terms_accepted");
          final int _cursorIndexOfDob = e.g_2.g(_cursor, "dob");
          final int _cursorIndexOfInterestGroups = e.g_2.g(_cursor, "interest_groups");
          final int _cursorIndexOfLocality = e.g_2.g(_cursor, "locality");
          final int _cursorIndexOfAvatarUri = e.g_2.g(_cursor, "avatar_uri");
          final int _cursorIndexOfCydadorOrder = e.g_2.g(_cursor, "cydador_order");
          final int _cursorIndexOfComplianceLevel = e.g_2.g(_cursor, "compliance_level");
          final int _cursorIndexOfPrivileges = e.g_2.g(_cursor, "privileges");
          final int _cursorIndexOfPayerId = e.g_2.g(_cursor, "payer_id");
          final int _cursorIndexOfPrimaryAppMenuId = e.g_2.g(_cursor, "primary_app_menu_id");
          final int _cursorIndexOfAttributesJson = e.g_2.g(_cursor, "attributes_json");
          final int _cursorIndexOfClientAttributesJson = e.g_2.g(_cursor, "client_attributes_json");
          final int _cursorIndexOfRegistrationTimestamp = e.g_2.g(_cursor, "registration_timestamp");
          final int _cursorIndexOfLatitude = e.g_2.g(_cursor, "latitude");
          final int _cursorIndexOfLongitude = e.g_2.g(_cursor, "longitude");
          final LocalUser _result;
          // moveToFirst is false for an empty result, which leads to the null result below.
          if (_cursor.moveToFirst()) {
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmp;
            // gender is read with no isNull check and handed straight to the converter.
            _tmp = _cursor.getString(_cursorIndexOfGender);
            final Gender _tmpGender;
            _tmpGender = __userGenderConverter.toGender(_tmp);
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            final String _tmpFamilyName;
            if (_cursor.isNull(_cursorIndexOfFamilyName)) {
              _tmpFamilyName = null;
            } else {
              _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName);
            }
            final String _tmpGivenName;
            if (_cursor.isNull(_cursorIndexOfGivenName)) {
              _tmpGivenName = null;
            } else {
              _tmpGivenName = _cursor.getString(_cursorIndexOfGivenName);
            }
            final boolean _tmpTermsAccepted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfTermsAccepted);
            // Any nonzero stored value reads as true; for example 1 and 5 both give true, and 0
            // gives false.
            _tmpTermsAccepted = _tmp_1 != 0;
            final Date _tmpDob;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfDob);
            // dob and registration_timestamp are read as longs with no isNull check and decoded
            // with the same converter used for writing.
            _tmpDob = __userDobConverter.toDate(_tmp_2);
            final List<String> _tmpInterestGroups;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfInterestGroups)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfInterestGroups);
            }
            // A NULL column passes null into toStringList, and what that yields is decided by the
            // converter.
            _tmpInterestGroups = __interestGroupConverter.toStringList(_tmp_4);
            final String _tmpLocality;
            if (_cursor.isNull(_cursorIndexOfLocality)) {
              _tmpLocality = null;
            } else {
              _tmpLocality = _cursor.getString(_cursorIndexOfLocality);
            }
            final String _tmpAvatarUri;
            if (_cursor.isNull(_cursorIndexOfAvatarUri)) {
              _tmpAvatarUri = null;
            } else {
              _tmpAvatarUri = _cursor.getString(_cursorIndexOfAvatarUri);
            }
            final List<String> _tmpCydadorOrder;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCydadorOrder)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfCydadorOrder);
            }
            _tmpCydadorOrder = __interestGroupConverter.toStringList(_tmp_5);
            final int _tmpComplianceLevel;
            // compliance_level is read as a plain int with no null check, matching its primitive
            // type in the insert.
            _tmpComplianceLevel = _cursor.getInt(_cursorIndexOfComplianceLevel);
            final Set<String> _tmpPrivileges;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfPrivileges)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfPrivileges);
            }
            _tmpPrivileges = __privilegesConverter.toStringSet(_tmp_6);
            final String _tmpPayerId;
            if (_cursor.isNull(_cursorIndexOfPayerId)) {
              _tmpPayerId = null;
            } else {
              _tmpPayerId = _cursor.getString(_cursorIndexOfPayerId);
            }
            final String _tmpPrimaryAppMenuId;
            if (_cursor.isNull(_cursorIndexOfPrimaryAppMenuId)) {
              _tmpPrimaryAppMenuId = null;
            } else {
              _tmpPrimaryAppMenuId = _cursor.getString(_cursorIndexOfPrimaryAppMenuId);
            }
            final String _tmpAttributesJson;
            if (_cursor.isNull(_cursorIndexOfAttributesJson)) {
              _tmpAttributesJson = null;
            } else {
              _tmpAttributesJson = _cursor.getString(_cursorIndexOfAttributesJson);
            }
            final String _tmpClientAttributesJson;
            if (_cursor.isNull(_cursorIndexOfClientAttributesJson)) {
              _tmpClientAttributesJson = null;
            } else {
              _tmpClientAttributesJson = _cursor.getString(_cursorIndexOfClientAttributesJson);
            }
            final Date _tmpRegistrationTimestamp;
            final long _tmp_7;
            _tmp_7 = _cursor.getLong(_cursorIndexOfRegistrationTimestamp);
            _tmpRegistrationTimestamp = __userDobConverter.toDate(_tmp_7);
            final LocalCoordinates _tmpCoordinates;
            // Coordinates are null only when both columns are NULL. If just one is NULL, both are
            // still read with getDouble and a LocalCoordinates is built; for example latitude NULL
            // with longitude 2.5 gives a non-null object.
            if ( ! (_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude))) {
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              _tmpCoordinates = new LocalCoordinates(_tmpLatitude,_tmpLongitude);
            } else  {
              _tmpCoordinates = null;
            }
            // The constructor's argument order differs from the column order: coordinates come
            // right after locality and before avatar_uri.
            _result = new LocalUser(_tmpEmail,_tmpPhone,_tmpGender,_tmpUserName,_tmpFamilyName,_tmpGivenName,_tmpTermsAccepted,_tmpDob,_tmpInterestGroups,_tmpLocality,_tmpCoordinates,_tmpAvatarUri,_tmpCydadorOrder,_tmpComplianceLevel,_tmpPrivileges,_tmpPayerId,_tmpPrimaryAppMenuId,_tmpAttributesJson,_tmpClientAttributesJson,_tmpRegistrationTimestamp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public cx.k_2<LocalUser> observeUser() {
    final String _sql = "SELECT * FROM users";
    final k1.h_2 _statement = k1.h_2.d(_sql, 0);
    return new px.i_2<>(new Callable<LocalUser>() {
      @Override
      public LocalUser call() throws Exception {
        // Each run of call() opens a fresh cursor and closes it in the finally block, whether the
        // mapping succeeds or throws.
        final Cursor _cursor = m1.b_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEmail = e.g_2.g(_cursor, "email");
          final int _cursorIndexOfPhone = e.g_2.g(_cursor, "phone");
          final int _cursorIndexOfGender = e.g_2.g(_cursor, "gender");
          final int _cursorIndexOfUserName = e.g_2.g(_cursor, "user_name");
          final int _cursorIndexOfFamilyName = e.g_2.g(_cursor, "family_name");
          final int _cursorIndexOfGivenName = e.g_2.g(_cursor, "given_name");
          final int _cursorIndexOfTermsAccepted = e.g_2.g(_cursor, "terms_accepted");
          final int _cursorIndexOfDob = e.g_2.g(_cursor, "dob");
          final int _cursorIndexOfInterestGroups = e.g_2.g(_cursor, "interest_groups");
          final int _cursorIndexOfLocality = e.g_2.g(_cursor, "locality");
          final int _cursorIndexOfAvatarUri = e.g_2.g(_cursor, "avatar_uri");
          final int _cursorIndexOfCydadorOrder = e.g_2.g(_cursor, "cydador_order");
          final int _cursorIndexOfComplianceLevel = e.g_2.g(_cursor, "compliance_level");
          final int _cursorIndexOfPrivileges = e.g_2.g(_cursor, "privileges");
          final int _cursorIndexOfPayerId = e.g_2.g(_cursor, "payer_id");
          final int _cursorIndexOfPrimaryAppMenuId = e.g_2.g(_cursor, "primary_app_menu_id");
          final int _cursorIndexOfAttributesJson = e.g_2.g(_cursor, "attributes_json");
          final int _cursorIndexOfClientAttributesJson = e.g_2.g(_cursor, "client_attributes_json");
          final int _cursorIndexOfRegistrationTimestamp = e.g_2.g(_cursor, "registration_timestamp");
          final int _cursorIndexOfLatitude = e.g_2.g(_cursor, "latitude");
          final int _cursorIndexOfLongitude = e.g_2.g(_cursor, "longitude");
          final LocalUser _result;
          // Only the first row is mapped; an empty table makes the result null.
          if (_cursor.moveToFirst()) {
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfGender);
            final Gender _tmpGender;
            _tmpGender = __userGenderConverter.toGender(_tmp);
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            final String _tmpFamilyName;
            if (_cursor.isNull(_cursorIndexOfFamilyName)) {
              _tmpFamilyName = null;
            } else {
              _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName);
            }
            final String _tmpGivenName;
            if (_cursor.isNull(_cursorIndexOfGivenName)) {
              _tmpGivenName = null;
            } else {
              _tmpGivenName = _cursor.getString(_cursorIndexOfGivenName);
            }
            final boolean _tmpTermsAccepted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfTermsAccepted);
            // Nonzero means true, mirroring the 1/0 written by the insert binder and
            // setUserLoggedIn.
            _tmpTermsAccepted = _tmp_1 != 0;
            final Date _tmpDob;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfDob);
            _tmpDob = __userDobConverter.toDate(_tmp_2);
            final List<String> _tmpInterestGroups;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfInterestGroups)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfInterestGroups);
            }
            _tmpInterestGroups = __interestGroupConverter.toStringList(_tmp_4);
            final String _tmpLocality;
            if (_cursor.isNull(_cursorIndexOfLocality)) {
              _tmpLocality = null;
            } else {
              _tmpLocality = _cursor.getString(_cursorIndexOfLocality);
            }
            final String _tmpAvatarUri;
            if (_cursor.isNull(_cursorIndexOfAvatarUri)) {
              _tmpAvatarUri = null;
            } else {
              _tmpAvatarUri = _cursor.getString(_cursorIndexOfAvatarUri);
            }
            final List<String> _tmpCydadorOrder;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCydadorOrder)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfCydadorOrder);
            }
            _tmpCydadorOrder = __interestGroupConverter.toStringList(_tmp_5);
            final int _tmpComplianceLevel;
            _tmpComplianceLevel = _cursor.getInt(_cursorIndexOfComplianceLevel);
            final Set<String> _tmpPrivileges;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfPrivileges)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfPrivileges);
            }
            // Privileges are decoded with the set converter, not the list converter used for
            // interest_groups and cydador_order.
            _tmpPrivileges = __privilegesConverter.toStringSet(_tmp_6);
            final String _tmpPayerId;
            if (_cursor.isNull(_cursorIndexOfPayerId)) {
              _tmpPayerId = null;
            } else {
              _tmpPayerId = _cursor.getString(_cursorIndexOfPayerId);
            }
            final String _tmpPrimaryAppMenuId;
            if (_cursor.isNull(_cursorIndexOfPrimaryAppMenuId)) {
              _tmpPrimaryAppMenuId = null;
            } else {
              _tmpPrimaryAppMenuId = _cursor.getString(_cursorIndexOfPrimaryAppMenuId);
            }
            final String _tmpAttributesJson;
            if (_cursor.isNull(_cursorIndexOfAttributesJson)) {
              _tmpAttributesJson = null;
            } else {
              _tmpAttributesJson = _cursor.getString(_cursorIndexOfAttributesJson);
            }
            final String _tmpClientAttributesJson;
            if (_cursor.isNull(_cursorIndexOfClientAttributesJson)) {
              _tmpClientAttributesJson = null;
            } else {
              _tmpClientAttributesJson = _cursor.getString(_cursorIndexOfClientAttributesJson);
            }
            final Date _tmpRegistrationTimestamp;
            final long _tmp_7;
            _tmp_7 = _cursor.getLong(_cursorIndexOfRegistrationTimestamp);
            _tmpRegistrationTimestamp = __userDobConverter.toDate(_tmp_7);
            final LocalCoordinates _tmpCoordinates;
            // As in getUser, a single NULL coordinate still produces a LocalCoordinates; only two
            // NULLs give null.
            if ( ! (_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude))) {
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              _tmpCoordinates = new LocalCoordinates(_tmpLatitude,_tmpLongitude);
            } else  {
              _tmpCoordinates = null;
            }
            // Argument order matches the getUser path, with coordinates placed between locality
            // and avatar_uri.
            _result = new LocalUser(_tmpEmail,_tmpPhone,_tmpGender,_tmpUserName,_tmpFamilyName,_tmpGivenName,_tmpTermsAccepted,_tmpDob,_tmpInterestGroups,_tmpLocality,_tmpCoordinates,_tmpAvatarUri,_tmpCydadorOrder,_tmpComplianceLevel,_tmpPrivileges,_tmpPayerId,_tmpPrimaryAppMenuId,_tmpAttributesJson,_tmpClientAttributesJson,_tmpRegistrationTimestamp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
