/*
 * Keeps user profile records in the SQLite table user_info, keyed by user_id, through Room. A user
 * can be inserted (replacing a conflicting row), updated by matching user_id, deleted by id, or
 * watched as a Flow that emits a fresh UserInfo or null each time user_info changes. The insert
 * and update adapters bind the same 27 fields in the same order, and the update adds user_id once
 * more as its WHERE value. Eight boolean fields are stored as 0 or 1 integers and read back as
 * true for any nonzero value. Inserts and updates are suspend calls run in a transaction, while
 * the delete runs blocking on the caller's thread.
 */
package com.pririnix.cgs.base.db.room.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pririnix.cgs.base.db.room.entity.UserInfo;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserInfoDao_Impl implements UserInfoDao {
  // Database shared by all adapters and statements of this instance; it supplies transactions and
  // the change notifications the Flow relies on.
  private final RoomDatabase __db;

  // Insert adapter used only by insertUserInfo.
  private final EntityInsertionAdapter<UserInfo> __insertionAdapterOfUserInfo;

  // Update adapter; Room matches the row to change by the user_id bound as the last parameter.
  private final EntityDeletionOrUpdateAdapter<UserInfo> __updateAdapterOfUserInfo;

  // Delete statement compiled once and reused; each use must pair acquire with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUser;

  public UserInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Parameter positions 1 to 27 in bind must follow the column order in the INSERT text exactly;
    // adding a column means editing both the text and the bind calls together.
    this.__insertionAdapterOfUserInfo = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row with the same key is deleted and the new one written, so
        // inserting an existing user overwrites every column, including ones the caller left null.
        return "INSERT OR REPLACE INTO `user_info` (`user_id`,`user_token`,`user_token_expires`,`user_sex`,`user_birthday`,`user_gold`,`user_point`,`user_luck`,`user_cur_exp`,`user_next_exp`,`user_level`,`user_nickName`,`user_wechat_name`,`user_avatar`,`user_introduction`,`user_avatar_background`,`user_mobile`,`user_union_id`,`user_session_id`,`user_is_agree`,`user_is_new`,`user_peddle_linked`,`user_is_official`,`user_auto_send_circle`,`user_bind_wx`,`user_bind_mobile`,`user_vip_open`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        // user_id is bound as a plain long with no null check, so it always has a value; the
        // getter returns a primitive.
        stmt.bindLong(1, value.getUser_id());
        // Text fields such as the token may be null and are then stored as SQL NULL.
        if (value.getUser_token() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUser_token());
        }
        // Expiry, birthday and the counters from index 5 to 11 are numeric and bound directly, so
        // they are never NULL in the row.
        stmt.bindLong(3, value.getUser_token_expires());
        if (value.getUser_sex() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUser_sex());
        }
        stmt.bindLong(5, value.getUser_birthday());
        stmt.bindLong(6, value.getUser_gold());
        stmt.bindLong(7, value.getUser_point());
        stmt.bindLong(8, value.getUser_luck());
        stmt.bindLong(9, value.getUser_cur_exp());
        stmt.bindLong(10, value.getUser_next_exp());
        stmt.bindLong(11, value.getUser_level());
        if (value.getUser_nickName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUser_nickName());
        }
        if (value.getUser_wechat_name() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUser_wechat_name());
        }
        if (value.getUser_avatar() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUser_avatar());
        }
        if (value.getUser_introduction() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUser_introduction());
        }
        if (value.getUser_avatar_background() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUser_avatar_background());
        }
        if (value.getUser_mobile() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUser_mobile());
        }
        if (value.getUser_union_id() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUser_union_id());
        }
        if (value.getUser_session_id() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUser_session_id());
        }
        // Each of the eight flags from index 20 to 27 is stored as 1 for true and 0 for false,
        // matching how the query reads them back.
        final int _tmp;
        _tmp = value.getUser_is_agree() ? 1 : 0;
        stmt.bindLong(20, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getUser_is_new() ? 1 : 0;
        stmt.bindLong(21, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getUser_peddle_linked() ? 1 : 0;
        stmt.bindLong(22, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getUser_is_official() ? 1 : 0;
        stmt.bindLong(23, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getUser_auto_send_circle() ? 1 : 0;
        stmt.bindLong(24, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getUser_bind_wx() ? 1 : 0;
        stmt.bindLong(25, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getUser_bind_mobile() ? 1 : 0;
        stmt.bindLong(26, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.getUser_vip_open() ? 1 : 0;
        stmt.bindLong(27, _tmp_7);
      }
    };
    // The update adapter binds the same 27 values in the same positions as the insert adapter,
    // then binds user_id a second time at index 28 for the WHERE clause.
    this.__updateAdapterOfUserInfo = new EntityDeletionOrUpdateAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and cancel the statement; the enclosing
        // transaction is then rolled back because setTransactionSuccessful is never reached.
        return "UPDATE OR ABORT `user_info` SET `user_id` = ?,`user_token` = ?,`user_token_expires` = ?,`user_sex` = ?,`user_birthday` = ?,`user_gold` = ?,`user_point` = ?,`user_luck` = ?,`user_cur_exp` = ?,`user_next_exp` = ?,`user_level` = ?,`user_nickName` = ?,`user_wechat_name` = ?,`user_avatar` = ?,`user_introduction` = ?,`user_avatar_background` = ?,`user_mobile` = ?,`user_union_id` = ?,`user_session_id` = ?,`user_is_agree` = ?,`user_is_new` = ?,`user_peddle_linked` = ?,`user_is_official` = ?,`user_auto_send_circle` = ?,`user_bind_wx` = ?,`user_bind_mobile` = ?,`user_vip_open` = ? WHERE `user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        stmt.bindLong(1, value.getUser_id());
        if (value.getUser_token() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUser_token());
        }
        stmt.bindLong(3, value.getUser_token_expires());
        if (value.getUser_sex() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUser_sex());
        }
        stmt.bindLong(5, value.getUser_birthday());
        stmt.bindLong(6, value.getUser_gold());
        stmt.bindLong(7, value.getUser_point());
        stmt.bindLong(8, value.getUser_luck());
        stmt.bindLong(9, value.getUser_cur_exp());
        stmt.bindLong(10, value.getUser_next_exp());
        stmt.bindLong(11, value.getUser_level());
        if (value.getUser_nickName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUser_nickName());
        }
        if (value.getUser_wechat_name() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUser_wechat_name());
        }
        if (value.getUser_avatar() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUser_avatar());
        }
        if (value.getUser_introduction() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUser_introduction());
        }
        if (value.getUser_avatar_background() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUser_avatar_background());
        }
        if (value.getUser_mobile() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUser_mobile());
        }
        if (value.getUser_union_id() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUser_union_id());
        }
        if (value.getUser_session_id() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUser_session_id());
        }
        final int _tmp;
        _tmp = value.getUser_is_agree() ? 1 : 0;
        stmt.bindLong(20, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getUser_is_new() ? 1 : 0;
        stmt.bindLong(21, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getUser_peddle_linked() ? 1 : 0;
        stmt.bindLong(22, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getUser_is_official() ? 1 : 0;
        stmt.bindLong(23, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getUser_auto_send_circle() ? 1 : 0;
        stmt.bindLong(24, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getUser_bind_wx() ? 1 : 0;
        stmt.bindLong(25, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getUser_bind_mobile() ? 1 : 0;
        stmt.bindLong(26, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.getUser_vip_open() ? 1 : 0;
        stmt.bindLong(27, _tmp_7);
        // Index 28 fills the WHERE user_id placeholder: for a user with id 42, column user_id is
        // set to 42 and only the row whose user_id is 42 changes.
        stmt.bindLong(28, value.getUser_id());
      }
    };
    // Deletes by the numeric key; an id with no row simply deletes nothing.
    this.__preparedStmtOfDeleteUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_info WHERE user_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertUserInfo(final UserInfo user,
      final Continuation<? super Unit> continuation) {
    // Runs the insert on Room's transaction executor and returns Unit or the suspension marker, as
    // a suspend function does.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A thrown error here skips setTransactionSuccessful, so the finally block rolls the
          // insert back.
          __insertionAdapterOfUserInfo.insert(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateUserInfo(final UserInfo user,
      final Continuation<? super Unit> continuation) {
    // Same suspend and transaction pattern as insertUserInfo, but using the update adapter.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, which is discarded here; updating a user_id
          // with no row finishes without error and changes nothing.
          __updateAdapterOfUserInfo.handle(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void deleteUser(final long id) {
    // Fails fast if the current thread is inside a suspending Room transaction, because this
    // blocking call would not join it.
    __db.assertNotSuspendingTransaction();
    // The statement must be acquired before binding; release in the outer finally returns it for
    // the next caller even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUser.acquire();
    _stmt.bindLong(1, id);
    try {
      // The delete gets its own transaction so a failure leaves the table unchanged.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteUser.release(_stmt);
    }
  }

  @Override
  public Flow<UserInfo> queryUserInfoByUserId(final long userid) {
    final String _sql = "SELECT * FROM user_info WHERE user_id = ?";
    // The query and its single bound id are created once per call and reused for every re-run of
    // the Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, userid);
    // Not run in a transaction; Room re-runs call and emits again after any write to user_info,
    // even one that touches other users.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"user_info"}, new Callable<UserInfo>() {
      @Override
      public UserInfo call() throws Exception {
        // Each run opens a new cursor over the stored statement and closes it in the finally
        // block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name so the mapping does not depend on the column
          // order of SELECT *; a missing column throws.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfUserToken = CursorUtil.getColumnIndexOrThrow(_cursor, "user_token");
          final int _cursorIndexOfUserTokenExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "user_token_expires");
          final int _cursorIndexOfUserSex = CursorUtil.getColumnIndexOrThrow(_cursor, "user_sex");
          final int _cursorIndexOfUserBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "user_birthday");
          final int _cursorIndexOfUserGold = CursorUtil.getColumnIndexOrThrow(_cursor, "user_gold");
          final int _cursorIndexOfUserPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "user_point");
          final int _cursorIndexOfUserLuck = CursorUtil.getColumnIndexOrThrow(_cursor, "user_luck");
          final int _cursorIndexOfUserCurExp = CursorUtil.getColumnIndexOrThrow(_cursor, "user_cur_exp");
          final int _cursorIndexOfUserNextExp = CursorUtil.getColumnIndexOrThrow(_cursor, "user_next_exp");
          final int _cursorIndexOfUserLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "user_level");
          final int _cursorIndexOfUserNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_nickName");
          final int _cursorIndexOfUserWechatName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_wechat_name");
          final int _cursorIndexOfUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "user_avatar");
          final int _cursorIndexOfUserIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "user_introduction");
          final int _cursorIndexOfUserAvatarBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "user_avatar_background");
          final int _cursorIndexOfUserMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "user_mobile");
          final int _cursorIndexOfUserUnionId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_union_id");
          final int _cursorIndexOfUserSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_session_id");
          final int _cursorIndexOfUserIsAgree = CursorUtil.getColumnIndexOrThrow(_cursor, "user_is_agree");
          final int _cursorIndexOfUserIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "user_is_new");
          final int _cursorIndexOfUserPeddleLinked = CursorUtil.getColumnIndexOrThrow(_cursor, "user_peddle_linked");
          final int _cursorIndexOfUserIsOfficial = CursorUtil.getColumnIndexOrThrow(_cursor, "user_is_official");
          final int _cursorIndexOfUserAutoSendCircle = CursorUtil.getColumnIndexOrThrow(_cursor, "user_auto_send_circle");
          final int _cursorIndexOfUserBindWx = CursorUtil.getColumnIndexOrThrow(_cursor, "user_bind_wx");
          final int _cursorIndexOfUserBindMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "user_bind_mobile");
          final int _cursorIndexOfUserVipOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "user_vip_open");
          final UserInfo _result;
          // Only the first row is mapped; since user_id is the lookup key, at most one row is
          // expected.
          if (_cursor.moveToFirst()) {
            final long _tmpUser_id;
            // Numeric columns are read without a null check; a NULL there would come back as 0.
            _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
            final String _tmpUser_token;
            if (_cursor.isNull(_cursorIndexOfUserToken)) {
              _tmpUser_token = null;
            } else {
              _tmpUser_token = _cursor.getString(_cursorIndexOfUserToken);
            }
            final long _tmpUser_token_expires;
            _tmpUser_token_expires = _cursor.getLong(_cursorIndexOfUserTokenExpires);
            final String _tmpUser_sex;
            if (_cursor.isNull(_cursorIndexOfUserSex)) {
              _tmpUser_sex = null;
            } else {
              _tmpUser_sex = _cursor.getString(_cursorIndexOfUserSex);
            }
            final long _tmpUser_birthday;
            _tmpUser_birthday = _cursor.getLong(_cursorIndexOfUserBirthday);
            final long _tmpUser_gold;
            _tmpUser_gold = _cursor.getLong(_cursorIndexOfUserGold);
            final long _tmpUser_point;
            _tmpUser_point = _cursor.getLong(_cursorIndexOfUserPoint);
            final long _tmpUser_luck;
            _tmpUser_luck = _cursor.getLong(_cursorIndexOfUserLuck);
            final long _tmpUser_cur_exp;
            _tmpUser_cur_exp = _cursor.getLong(_cursorIndexOfUserCurExp);
            final long _tmpUser_next_exp;
            _tmpUser_next_exp = _cursor.getLong(_cursorIndexOfUserNextExp);
            final int _tmpUser_level;
            // user_level is read as an int though it was bound with bindLong, so a stored value
            // outside the int range would not read back unchanged.
            _tmpUser_level = _cursor.getInt(_cursorIndexOfUserLevel);
            // Text columns keep SQL NULL as a Java null rather than an empty string.
            final String _tmpUser_nickName;
            if (_cursor.isNull(_cursorIndexOfUserNickName)) {
              _tmpUser_nickName = null;
            } else {
              _tmpUser_nickName = _cursor.getString(_cursorIndexOfUserNickName);
            }
            final String _tmpUser_wechat_name;
            if (_cursor.isNull(_cursorIndexOfUserWechatName)) {
              _tmpUser_wechat_name = null;
            } else {
              _tmpUser_wechat_name = _cursor.getString(_cursorIndexOfUserWechatName);
            }
            final String _tmpUser_avatar;
            if (_cursor.isNull(_cursorIndexOfUserAvatar)) {
              _tmpUser_avatar = null;
            } else {
              _tmpUser_avatar = _cursor.getString(_cursorIndexOfUserAvatar);
            }
            final String _tmpUser_introduction;
            if (_cursor.isNull(_cursorIndexOfUserIntroduction)) {
              _tmpUser_introduction = null;
            } else {
              _tmpUser_introduction = _cursor.getString(_cursorIndexOfUserIntroduction);
            }
            final String _tmpUser_avatar_background;
            if (_cursor.isNull(_cursorIndexOfUserAvatarBackground)) {
              _tmpUser_avatar_background = null;
            } else {
              _tmpUser_avatar_background = _cursor.getString(_cursorIndexOfUserAvatarBackground);
            }
            final String _tmpUser_mobile;
            if (_cursor.isNull(_cursorIndexOfUserMobile)) {
              _tmpUser_mobile = null;
            } else {
              _tmpUser_mobile = _cursor.getString(_cursorIndexOfUserMobile);
            }
            final String _tmpUser_union_id;
            if (_cursor.isNull(_cursorIndexOfUserUnionId)) {
              _tmpUser_union_id = null;
            } else {
              _tmpUser_union_id = _cursor.getString(_cursorIndexOfUserUnionId);
            }
            final String _tmpUser_session_id;
            if (_cursor.isNull(_cursorIndexOfUserSessionId)) {
              _tmpUser_session_id = null;
            } else {
              _tmpUser_session_id = _cursor.getString(_cursorIndexOfUserSessionId);
            }
            final boolean _tmpUser_is_agree;
            final int _tmp;
            // A stored 1 becomes true and 0 becomes false; any other nonzero value, such as 2,
            // also reads as true.
            _tmp = _cursor.getInt(_cursorIndexOfUserIsAgree);
            _tmpUser_is_agree = _tmp != 0;
            final boolean _tmpUser_is_new;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfUserIsNew);
            _tmpUser_is_new = _tmp_1 != 0;
            final boolean _tmpUser_peddle_linked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfUserPeddleLinked);
            _tmpUser_peddle_linked = _tmp_2 != 0;
            final boolean _tmpUser_is_official;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfUserIsOfficial);
            _tmpUser_is_official = _tmp_3 != 0;
            final boolean _tmpUser_auto_send_circle;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfUserAutoSendCircle);
            _tmpUser_auto_send_circle = _tmp_4 != 0;
            final boolean _tmpUser_bind_wx;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfUserBindWx);
            _tmpUser_bind_wx = _tmp_5 != 0;
            final boolean _tmpUser_bind_mobile;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfUserBindMobile);
            _tmpUser_bind_mobile = _tmp_6 != 0;
            final boolean _tmpUser_vip_open;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfUserVipOpen);
            _tmpUser_vip_open = _tmp_7 != 0;
            // Arguments go to the constructor in column order; adding a field needs a matching
            // change here, in both bind methods and in both SQL strings.
            _result = new UserInfo(_tmpUser_id,_tmpUser_token,_tmpUser_token_expires,_tmpUser_sex,_tmpUser_birthday,_tmpUser_gold,_tmpUser_point,_tmpUser_luck,_tmpUser_cur_exp,_tmpUser_next_exp,_tmpUser_level,_tmpUser_nickName,_tmpUser_wechat_name,_tmpUser_avatar,_tmpUser_introduction,_tmpUser_avatar_background,_tmpUser_mobile,_tmpUser_union_id,_tmpUser_session_id,_tmpUser_is_agree,_tmpUser_is_new,_tmpUser_peddle_linked,_tmpUser_is_official,_tmpUser_auto_send_circle,_tmpUser_bind_wx,_tmpUser_bind_mobile,_tmpUser_vip_open);
          } else {
            // When no user has this id the Flow emits null, and it emits again if such a row is
            // inserted later.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the shared query to Room's pool only when this Callable is finalized, since every
      // Flow re-run reuses it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are registered because every UserInfo field maps directly to a long, int,
  // String or boolean column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
