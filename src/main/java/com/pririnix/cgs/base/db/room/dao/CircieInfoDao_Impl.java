/*
 * Stores and reads circle records in the SQLite table circle_info through Room, one row per
 * circle_id. Inserts run as suspend calls through CoroutinesRoom.execute inside a transaction and
 * replace any row they conflict with, while the two deletes run on the calling thread inside their
 * own transaction. Reads return Flows that re-run their query each time Room reports circle_info
 * as changed, turning every row into a CircleInfo whose like flag is stored as a 0 or 1 integer.
 * The insert adapter and the two delete statements are built once in the constructor and reused by
 * every call on this instance.
 */
package com.pririnix.cgs.base.db.room.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pririnix.cgs.base.db.room.entity.CircleInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CircieInfoDao_Impl implements CircieInfoDao {
  // Database that owns the connection, transactions and change tracking; every adapter and
  // statement below is bound to it.
  private final RoomDatabase __db;

  // Shared insert adapter used by both the single and the list insert, so both write the same four
  // columns in the same order.
  private final EntityInsertionAdapter<CircleInfo> __insertionAdapterOfCircleInfo;

  // Reusable statement; acquire hands out a compiled copy and release must return it once the
  // delete is done.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCircleInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCircle;

  public CircieInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Parameter indexes 1 to 4 in bind must match the column order in the INSERT text; reordering
    // one without the other writes values into the wrong columns.
    this.__insertionAdapterOfCircleInfo = new EntityInsertionAdapter<CircleInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `circle_info` (`circle_id`,`circle_like`,`circle_like_count`,`circle_comment_count`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CircleInfo value) {
        // A null id is written as SQL NULL rather than throwing.
        if (value.getCircle_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCircle_id());
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the queries below
        // read any nonzero value back as true.
        _tmp = value.getCircle_like() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getCircle_like_count());
        stmt.bindLong(4, value.getCircle_comment_count());
      }
    };
    this.__preparedStmtOfDeleteAllCircleInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM circle_info";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCircle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM circle_info WHERE circle_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertCircleInfo(final CircleInfo circle,
      final Continuation<? super Unit> continuation) {
    // Returns an Object because it is a suspend call: either Unit when done or the coroutine
    // suspension marker, and the true flag runs the block with the transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCircleInfo.insert(circle);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertCircleList(final List<CircleInfo> circle,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes in one transaction, so one failing row rolls back all of them; an
          // empty list writes nothing but still commits.
          __insertionAdapterOfCircleInfo.insert(circle);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void deleteAllCircleInfo() {
    // Throws if called from a thread already inside a suspending Room transaction, since this
    // blocking write would run outside it.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCircleInfo.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllCircleInfo.release(_stmt);
    }
  }

  @Override
  public void deleteCircle(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCircle.acquire();
    // Binding NULL makes the WHERE test circle_id = NULL, which matches no row in SQL, so a null
    // id deletes nothing.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteCircle.release(_stmt);
    }
  }

  @Override
  public Flow<List<CircleInfo>> queryAllCircleInfo() {
    final String _sql = "SELECT * FROM circle_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag means the read is not wrapped in a transaction; the table list tells Room to
    // re-run call and emit a fresh list after any write to circle_info.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"circle_info"}, new Callable<List<CircleInfo>>() {
      @Override
      public List<CircleInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circle_id");
          final int _cursorIndexOfCircleLike = CursorUtil.getColumnIndexOrThrow(_cursor, "circle_like");
          final int _cursorIndexOfCircleLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "circle_like_count");
          final int _cursorIndexOfCircleCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "circle_comment_count");
          // Sized from the row count up front; an empty table yields an empty list, never null.
          final List<CircleInfo> _result = new ArrayList<CircleInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CircleInfo _item;
            final String _tmpCircle_id;
            if (_cursor.isNull(_cursorIndexOfCircleId)) {
              _tmpCircle_id = null;
            } else {
              _tmpCircle_id = _cursor.getString(_cursorIndexOfCircleId);
            }
            final boolean _tmpCircle_like;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCircleLike);
            _tmpCircle_like = _tmp != 0;
            final int _tmpCircle_like_count;
            _tmpCircle_like_count = _cursor.getInt(_cursorIndexOfCircleLikeCount);
            final int _tmpCircle_comment_count;
            _tmpCircle_comment_count = _cursor.getInt(_cursorIndexOfCircleCommentCount);
            _item = new CircleInfo(_tmpCircle_id,_tmpCircle_like,_tmpCircle_like_count,_tmpCircle_comment_count);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query is reused by every re-run of the Flow, so it is released only when this
      // Callable is finalized, not after each call.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<CircleInfo> queryCircleInfoById(final String id) {
    final String _sql = "SELECT * FROM circle_info WHERE circle_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"circle_info"}, new Callable<CircleInfo>() {
      @Override
      public CircleInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circle_id");
          final int _cursorIndexOfCircleLike = CursorUtil.getColumnIndexOrThrow(_cursor, "circle_like");
          final int _cursorIndexOfCircleLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "circle_like_count");
          final int _cursorIndexOfCircleCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "circle_comment_count");
          final CircleInfo _result;
          // Only the first matching row is read; the Flow emits null when no row has this id,
          // including when id is null.
          if (_cursor.moveToFirst()) {
            final String _tmpCircle_id;
            if (_cursor.isNull(_cursorIndexOfCircleId)) {
              _tmpCircle_id = null;
            } else {
              _tmpCircle_id = _cursor.getString(_cursorIndexOfCircleId);
            }
            final boolean _tmpCircle_like;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCircleLike);
            _tmpCircle_like = _tmp != 0;
            final int _tmpCircle_like_count;
            _tmpCircle_like_count = _cursor.getInt(_cursorIndexOfCircleLikeCount);
            final int _tmpCircle_comment_count;
            _tmpCircle_comment_count = _cursor.getInt(_cursorIndexOfCircleCommentCount);
            _result = new CircleInfo(_tmpCircle_id,_tmpCircle_like,_tmpCircle_like_count,_tmpCircle_comment_count);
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

  // No type converters are needed because every column maps to a String, boolean or int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
