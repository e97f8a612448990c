package app.local.dao;

import android.database.Cursor;
import androidx.collection.ArrayMap;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.cydador.android.data.local.data.model.post.LocalPost;
import com.cydador.android.data.local.data.model.post.LocalPostRecipientRole;
import com.cydador.android.data.local.data.model.post.LocalPostTag;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

// Room-backed implementation of PostDao.
public final class PostDaoImpl extends PostDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<LocalPost> __insertionAdapterOfLocalPost;

  public final EntityInsertionAdapter<LocalPostRecipientRole> __insertionAdapterOfLocalPostRecipientRole;

  public final EntityDeletionOrUpdateAdapter<LocalPostTag> __deletionAdapterOfLocalPostTag;

  public final EntityDeletionOrUpdateAdapter<LocalPostRecipientRole> __deletionAdapterOfLocalPostRecipientRole;

  public final EntityDeletionOrUpdateAdapter<LocalPost> __updateAdapterOfLocalPost;

  public final SharedSQLiteStatement __preparedStmtOfDeletePostById;

  public final SharedSQLiteStatement __preparedStmtOfDeleteTagsByPostId;

  public final SharedSQLiteStatement __preparedStmtOfDeletePostByPair;

  public final SharedSQLiteStatement __preparedStmtOfUpdatePostStatus;

  public final app.codec.PayloadCodec dateConverter = new app.codec.PayloadCodec(9);

  public final app.ui2.ScanHelper linkListConverter = new app.ui2.ScanHelper(7);

  public final app.codec.PayloadCodec attachmentConverter = new app.codec.PayloadCodec(11);

  public final app.ui2.ScanHelper reactionConverter = new app.ui2.ScanHelper(9);

  public final util.ObjectUtils stringListConverter = new util.ObjectUtils(10);

  public final util.ObjectUtils replySummaryConverter = new util.ObjectUtils(9);

  public final app.json.converters.StructuredContentConverter structuredContentConverter = new app.json.converters.StructuredContentConverter();

  public final converter.PostActionsConverter actionsConverter = new converter.PostActionsConverter();

  public final util.ObjectUtils actionConverter = new util.ObjectUtils(8);

  public final json.JsonConverter partnerDetailsConverter = new json.JsonConverter(6);

  public final display.DisplayOptionsConverter displayOptionsConverter = new display.DisplayOptionsConverter(5);

  public final json.JsonConverter navigationActionConverter = new json.JsonConverter(7);

  /**
   * These static accessors let code outside this class reach a given dao's converters, database
   * and fill methods.
   */
  public static app.codec.PayloadCodec getDateConverter(PostDaoImpl dao) {
    return dao.dateConverter;
  }

  public static util.ObjectUtils getStringListConverter(PostDaoImpl dao) {
    return dao.stringListConverter;
  }

  public static display.DisplayOptionsConverter getDisplayOptionsConverter(PostDaoImpl dao) {
    return dao.displayOptionsConverter;
  }

  public static json.JsonConverter getNavigationActionConverter(PostDaoImpl dao) {
    return dao.navigationActionConverter;
  }

  public static RoomDatabase getDatabase(PostDaoImpl dao) {
    return dao.__db;
  }

  public static void fillTagsFor(PostDaoImpl dao, ArrayMap map) {
    dao.fillTags(map);
  }

  public static void fillRecipientRolesFor(PostDaoImpl dao, ArrayMap map) {
    dao.fillRecipientRoles(map);
  }

  public static app.ui2.ScanHelper getLinkListConverter(PostDaoImpl dao) {
    return dao.linkListConverter;
  }

  public static app.codec.PayloadCodec getAttachmentConverter(PostDaoImpl dao) {
    return dao.attachmentConverter;
  }

  public static app.ui2.ScanHelper getReactionConverter(PostDaoImpl dao) {
    return dao.reactionConverter;
  }

  public static util.ObjectUtils getReplySummaryConverter(PostDaoImpl dao) {
    return dao.replySummaryConverter;
  }

  public static app.json.converters.StructuredContentConverter getStructuredContentConverter(PostDaoImpl dao) {
    return dao.structuredContentConverter;
  }

  public static converter.PostActionsConverter getActionsConverter(PostDaoImpl dao) {
    return dao.actionsConverter;
  }

  public static util.ObjectUtils getActionConverter(PostDaoImpl dao) {
    return dao.actionConverter;
  }

  public static json.JsonConverter getPartnerDetailsConverter(PostDaoImpl dao) {
    return dao.partnerDetailsConverter;
  }

  @Override
  public void savePost(final LocalPost post, final Set<String> tags) {
    // The base class's writes for the post and its tags commit together, or are all rolled back if
    // any step throws.
    __db.beginTransaction();
    try {
      super.savePost(post, tags);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePost(final LocalPost post) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLocalPost.handle(post);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePosts(final List<LocalPost> posts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLocalPost.handleMultiple(posts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPostTags(final Set<LocalPostTag> tags) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocalPostTag.handleMultiple(tags);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPostRecipientRoles(final Set<LocalPostRecipientRole> recipientRoles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocalPostRecipientRole.handleMultiple(recipientRoles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePostById(final String postId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePostById.acquire();
    int _argIndex = 1;
    // A null id is bound as SQL NULL rather than skipped, so the placeholder count stays fixed.
    if (postId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, postId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The shared statement is returned in every case, including when the delete throws, so the
      // next call can acquire it again.
      __preparedStmtOfDeletePostById.release(_stmt);
    }
  }

  @Override
  public void deletePostsByIdSet(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _sb = new StringBuilder();
    _sb.append("DELETE FROM posts WHERE id IN (");
    final int _inputSize = ids.size();
    // The placeholder count follows the list size, so a new statement is compiled on each call
    // instead of a shared one being reused. A null list throws before anything runs. A null
    // element is bound as NULL, which never matches in IN.
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(")");
    final String _sql = _sb.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePostsByCydadorIds(final List<String> cydadorIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _sb = new StringBuilder();
    _sb.append("DELETE FROM posts WHERE cydador_id IN (");
    final int _inputSize = cydadorIds.size();
    // Same rules as deletePostsByIdSet: one placeholder per cydador id, and null entries match no
    // rows.
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(")");
    final String _sql = _sb.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : cydadorIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTagsForPosts(final Set<String> postIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _sb = new StringBuilder();
    _sb.append("DELETE FROM post_tags WHERE post_id IN (");
    final int _inputSize = postIds.size();
    // Same rules as deletePostsByIdSet: one placeholder per post id, and null entries match no
    // rows.
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(")");
    final String _sql = _sb.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : postIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePostStatus(final String postId, final String status) {
    __db.assertNotSuspendingTransaction();
    // status is bound to the first placeholder and postId to the second, the reverse of the
    // parameter order. This must match the placeholder order of the prepared statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePostStatus.acquire();
    int _argIndex = 1;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 2;
    if (postId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, postId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, whether or not the update succeeded.
      __preparedStmtOfUpdatePostStatus.release(_stmt);
    }
  }

  @Override
  public void deletePostByPair(final String postId, final String status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePostByPair.acquire();
    // Unlike updatePostStatus, postId is bound first and status second.
    int _argIndex = 1;
    if (postId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, postId);
    }
    _argIndex = 2;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePostByPair.release(_stmt);
    }
  }

  /**
   * Adds each post_recipient_roles row to the set already stored under its post_id. The map's
   * values must be non-null sets, and they are changed in place. An empty map returns before any
   * query is run.
   */
  public final void fillRecipientRoles(final ArrayMap<String, HashSet<LocalPostRecipientRole>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large maps are loaded in batches of at most 999 keys.
    if (_map.size() > 999) {
      final int _recursiveFetchMapSize = 999;
      ArrayMap<String, HashSet<LocalPostRecipientRole>> _tmpInnerMap = new ArrayMap<String, HashSet<LocalPostRecipientRole>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The inner map holds the same HashSet objects as _map, so rows added by each recursive
        // call land in the caller's sets. No merge step follows.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A batch is flushed every 999 keys. With 2,500 keys, two batches of 999 run here and 502
        // keys are left for the call after the loop.
        if (_tmpIndex == _recursiveFetchMapSize) {
          fillRecipientRoles(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, HashSet<LocalPostRecipientRole>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the remainder. When the key count is an exact multiple of 999 nothing is left over,
      // so no extra query runs.
      if (_tmpIndex > 0) {
        fillRecipientRoles(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = android.support.v4.media.b_2.a("SELECT `post_id`,`role` FROM `post_recipient_roles` WHERE `post_id` IN (");
    final int _inputSize = sql.SqlBuilderUtil.appendPlaceholders(__mapKeySet, _stringBuilder, ")");
    final String _sql = _stringBuilder.toString();
    // The keys are the only arguments this query takes.
    final int _argCount = _inputSize + 0;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = e.g_2.f(_cursor, "post_id");
      // On -1 the method returns, and every set in the map stays as it was.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfPostId = e.g_2.f(_cursor, "post_id");
      final int _cursorIndexOfRole = e.g_2.f(_cursor, "role");
      while (_cursor.moveToNext()) {
        // The key and the item's postId are read from the same column, so every item added has a
        // postId equal to its map key.
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final HashSet<LocalPostRecipientRole> _tmpRelation = _map.get(_tmpKey);
        // Rows whose post_id is not a key of this map are skipped.
        if (_tmpRelation != null) {
          final LocalPostRecipientRole _item_1;
          final String _tmpPostId;
          if (_cursorIndexOfPostId == -1) {
            _tmpPostId = null;
          } else {
            _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
          }
          final String _tmpRole;
          if (_cursorIndexOfRole == -1) {
            _tmpRole = null;
          } else {
            _tmpRole = _cursor.getString(_cursorIndexOfRole);
          }
          _item_1 = new LocalPostRecipientRole(_tmpPostId,_tmpRole);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Adds each post_tags row to the set already stored under its post_id. The map's values must be
   * non-null sets, and they are filled in place. An empty map runs no query.
   */
  public final void fillTags(final ArrayMap<String, HashSet<LocalPostTag>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large maps are loaded in batches of at most 999 keys.
    if (_map.size() > 999) {
      final int _recursiveFetchMapSize = 999;
      ArrayMap<String, HashSet<LocalPostTag>> _tmpInnerMap = new ArrayMap<String, HashSet<LocalPostTag>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // As in fillRecipientRoles, each batch shares the caller's HashSet objects, so results are
        // written straight into _map.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // With 2,000 keys, two batches of 999 run here and the last 2 keys are sent after the
        // loop.
        if (_tmpIndex == _recursiveFetchMapSize) {
          fillTags(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, HashSet<LocalPostTag>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the remainder. This is skipped when the key count divides evenly by 999.
      if (_tmpIndex > 0) {
        fillTags(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = android.support.v4.media.b_2.a("SELECT `post_id`,`tag` FROM `post_tags` WHERE `post_id` IN (");
    final int _inputSize = sql.SqlBuilderUtil.appendPlaceholders(__mapKeySet, _stringBuilder, ")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize + 0;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = e.g_2.f(_cursor, "post_id");
      // On -1 the method returns without adding any tags.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfPostId = e.g_2.f(_cursor, "post_id");
      final int _cursorIndexOfTag = e.g_2.f(_cursor, "tag");
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final HashSet<LocalPostTag> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final LocalPostTag _item_1;
          final String _tmpPostId;
          if (_cursorIndexOfPostId == -1) {
            _tmpPostId = null;
          } else {
            _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
          }
          final String _tmpTag;
          if (_cursorIndexOfTag == -1) {
            _tmpTag = null;
          } else {
            _tmpTag = _cursor.getString(_cursorIndexOfTag);
          }
          _item_1 = new LocalPostTag(_tmpPostId,_tmpTag);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
