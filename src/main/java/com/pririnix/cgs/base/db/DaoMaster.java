/*
 * Sets up the greenDAO schema at version 1 with two tables, search history and model cache. The
 * constructor registers both DAO classes, and the resulting configs are handed to each DaoSession,
 * which copies them. The static helpers create or drop both tables in one call. OpenHelper creates
 * the tables on a new database, and DevOpenHelper handles any version change by dropping and
 * recreating everything, so stored rows are lost.
 */
package com.pririnix.cgs.base.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.pririnix.cgs.base.db.dao.ModelCacheDao;
import com.pririnix.cgs.base.db.dao.SearchHistoryDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;

public class DaoMaster extends AbstractDaoMaster {
   /**
    * The constructor and both OpenHelper constructors pass a literal 1 rather than this constant,
    * so a version change has to update all of them.
    */
   public static final int SCHEMA_VERSION = 1;

   public DaoMaster(Database db) {
      // Registering builds a DaoConfig for each DAO into daoConfigMap, which newSession passes on;
      // a DAO left out here fails in DaoSession's constructor.
      super(db, 1);
      this.registerDaoClass(SearchHistoryDao.class);
      this.registerDaoClass(ModelCacheDao.class);
   }

   public DaoMaster(SQLiteDatabase database) {
      this(new StandardDatabase(database));
   }

   /**
    * The flag is passed unchanged to each DAO's createTable.
    */
   public static void createAllTables(Database db, boolean ifNotExists) {
      SearchHistoryDao.createTable(db, ifNotExists);
      ModelCacheDao.createTable(db, ifNotExists);
   }

   public static void dropAllTables(Database db, boolean ifExists) {
      SearchHistoryDao.dropTable(db, ifExists);
      ModelCacheDao.dropTable(db, ifExists);
   }

   public static DaoSession newDevSession(Context context, String name) {
      // Opens through DevOpenHelper, so a later schema change wipes both tables.
      Database writableDb = new DaoMaster.DevOpenHelper(context, name).getWritableDb();
      return (new DaoMaster(writableDb)).newSession();
   }

   @Override
   public DaoSession newSession() {
      // Session scope keeps one entity instance per key within the session.
      return new DaoSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
   }

   @Override
   public DaoSession newSession(IdentityScopeType type) {
      return new DaoSession(this.db, type, this.daoConfigMap);
   }

   public static class DevOpenHelper extends DaoMaster.OpenHelper {
      public DevOpenHelper(Context context, String name) {
         super(context, name);
      }

      public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
         super(context, name, factory);
      }

      @Override
      public void onUpgrade(Database db, int oldVersion, int newVersion) {
         StringBuilder message = new StringBuilder();
         message.append("Upgrading schema from version ");
         message.append(oldVersion);
         message.append(" to ");
         message.append(newVersion);
         message.append(" by dropping all tables");
         Log.i("greenDAO", message.toString());
         // Dropping with ifExists true means a missing table does not stop the upgrade; onCreate
         // then builds empty tables.
         DaoMaster.dropAllTables(db, true);
         this.onCreate(db);
      }
   }

   public abstract static class OpenHelper extends DatabaseOpenHelper {
      public OpenHelper(Context context, String name) {
         super(context, name, 1);
      }

      public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
         super(context, name, factory, 1);
      }

      @Override
      public void onCreate(Database db) {
         Log.i("greenDAO", "Creating tables for schema version 1");
         // Passing false is fine here, because onCreate runs only when the database is new.
         DaoMaster.createAllTables(db, false);
      }
   }
}
