/*
 * Room database implementation that builds the SQLite open helper, creates or drops the user_info
 * and circle_info tables, and hands out one lazily built DAO of each kind. Room calls
 * createOpenHelper when the database is built. The RoomOpenHelper delegate then runs
 * createAllTables when the file is first created and onOpen on every open, which starts the
 * invalidation tracker over the two tables that createInvalidationTracker names. Both DAO getters
 * lock on this instance, so concurrent callers share one DAO of each kind.
 */
package com.pririnix.cgs.base.db.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.pririnix.cgs.base.db.room.dao.CircieInfoDao;
import com.pririnix.cgs.base.db.room.dao.CircieInfoDao_Impl;
import com.pririnix.cgs.base.db.room.dao.UserInfoDao;
import com.pririnix.cgs.base.db.room.dao.UserInfoDao_Impl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room database behind CgsDataBase, written in the shape of the DAO _Impl classes beside it:
 * version 1 with the user_info and circle_info tables of the two entities.
 */
public final class CgsDataBase_Impl extends CgsDataBase {
  /**
   * Volatile so that a DAO written inside the synchronized block is seen fully built by threads
   * taking the unlocked fast path in the getters.
   */
  private volatile UserInfoDao _userInfoDao;

  private volatile CircieInfoDao _circieInfoDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 is the schema version the open helper compares with the version stored in the database
    // file to decide whether upgrade or downgrade handling runs.
    final RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every column is NOT NULL with no default, so an insert must supply all 27 values;
        // user_id is the primary key, so the table holds at most one row per user.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_info` (`user_id` INTEGER NOT NULL, `user_token` TEXT NOT NULL, `user_token_expires` INTEGER NOT NULL, `user_sex` TEXT NOT NULL, `user_birthday` INTEGER NOT NULL, `user_gold` INTEGER NOT NULL, `user_point` INTEGER NOT NULL, `user_luck` INTEGER NOT NULL, `user_cur_exp` INTEGER NOT NULL, `user_next_exp` INTEGER NOT NULL, `user_level` INTEGER NOT NULL, `user_nickName` TEXT NOT NULL, `user_wechat_name` TEXT NOT NULL, `user_avatar` TEXT NOT NULL, `user_introduction` TEXT NOT NULL, `user_avatar_background` TEXT NOT NULL, `user_mobile` TEXT NOT NULL, `user_union_id` TEXT NOT NULL, `user_session_id` TEXT NOT NULL, `user_is_agree` INTEGER NOT NULL, `user_is_new` INTEGER NOT NULL, `user_peddle_linked` INTEGER NOT NULL, `user_is_official` INTEGER NOT NULL, `user_auto_send_circle` INTEGER NOT NULL, `user_bind_wx` INTEGER NOT NULL, `user_bind_mobile` INTEGER NOT NULL, `user_vip_open` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
        // Keyed by the text circle_id, so each circle has at most one row holding its like flag
        // and its like and comment counts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `circle_info` (`circle_id` TEXT NOT NULL, `circle_like` INTEGER NOT NULL, `circle_like_count` INTEGER NOT NULL, `circle_comment_count` INTEGER NOT NULL, PRIMARY KEY(`circle_id`))");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `user_info`");
        db.execSQL("DROP TABLE IF EXISTS `circle_info`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Sets the tracker up on this connection, so observers of user_info and circle_info are
        // told when those tables change.
        internalInitInvalidationTracker(db);
      }
    };
    // The third argument is the identity string RoomOpenHelper is given for this schema; the
    // database name and the open helper factory both come from the configuration Room built.
    final SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(new RoomOpenHelper(config, delegate, "cgs_database_v1")).build();
    return config.sqliteOpenHelperFactory.create(sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // The two maps are empty because there are no shadow tables or views; the tracked names must
    // match the tables created in createAllTables.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "user_info", "circle_info");
  }

  @Override
  public void clearAllTables() {
    // The false means no foreign key checks are deferred while deleting, since neither table
    // declares a foreign key.
    performClear(false, "user_info", "circle_info");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports, so Room can
    // check the converters it needs.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserInfoDao.class, UserInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CircieInfoDao.class, CircieInfoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public UserInfoDao userInfoDao() {
    if (_userInfoDao != null) {
      return _userInfoDao;
    }
    // Double-checked: the unlocked read above serves the common case, and this second read under
    // the lock stops two threads that both saw null from building two DAOs.
    synchronized (this) {
      if (_userInfoDao == null) {
        _userInfoDao = new UserInfoDao_Impl(this);
      }
      return _userInfoDao;
    }
  }

  @Override
  public CircieInfoDao circleInfoDao() {
    if (_circieInfoDao != null) {
      return _circieInfoDao;
    }
    synchronized (this) {
      if (_circieInfoDao == null) {
        _circieInfoDao = new CircieInfoDao_Impl(this);
      }
      return _circieInfoDao;
    }
  }
}
