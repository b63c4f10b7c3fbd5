/*
 * Maps ModelCache entities to rows of MODEL_CACHE for greenDAO's AbstractDao, which calls
 * createTable and dropTable on schema setup and the bind, read and key methods on each insert,
 * update and query. Writes go from entity to statement through bindValues using 1-based slots,
 * reads go from cursor to entity through readEntity at a column offset, and the key methods let
 * AbstractDao match and refresh rows by _id.
 */
package com.pririnix.cgs.base.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pririnix.cgs.base.db.DaoSession;
import com.pririnix.cgs.base.db.cache.ModelCache;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "MODEL_CACHE" (_id, TAG, TIME, JSON), the stored copies of model responses. */
public class ModelCacheDao extends AbstractDao<ModelCache, Long> {

    public static final String TABLENAME = "MODEL_CACHE";

    /** Properties of entity ModelCache; read by DaoConfig through reflection. */
    public static class Properties {
        /**
         * The first argument of each Property is its column ordinal, which must agree with the
         * column order in createTable and with the offsets used in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Tag = new Property(1, String.class, "tag", false, "TAG");
        public final static Property Time = new Property(2, String.class, "time", false, "TIME");
        public final static Property Json = new Property(3, String.class, "json", false, "JSON");
    }

    public ModelCacheDao(DaoConfig config) {
        super(config);
    }

    public ModelCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite hand out _id values that are never reused, even after rows
        // are deleted; TAG, TIME and JSON all allow NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MODEL_CACHE\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + "\"TAG\" TEXT,\"TIME\" TEXT,\"JSON\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MODEL_CACHE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ModelCache entity) {
        // The statement is reused across entities, so clearing first leaves each slot whose field
        // is null as SQL NULL instead of the value bound for the previous entity.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) stmt.bindLong(1, id);
        if (entity.getTag() != null) stmt.bindString(2, entity.getTag());
        if (entity.getTime() != null) stmt.bindString(3, entity.getTime());
        if (entity.getJson() != null) stmt.bindString(4, entity.getJson());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ModelCache entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) stmt.bindLong(1, id);
        if (entity.getTag() != null) stmt.bindString(2, entity.getTag());
        if (entity.getTime() != null) stmt.bindString(3, entity.getTime());
        if (entity.getJson() != null) stmt.bindString(4, entity.getJson());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public ModelCache readEntity(Cursor cursor, int offset) {
        // Columns are read from offset onward in Property order: with offset 0 the id is column 0
        // and JSON is column 3, while with offset 4, when this entity follows another four-column
        // entity in a joined row, they are columns 4 to 7.
        return new ModelCache(
            cursor.isNull(offset) ? null : cursor.getLong(offset),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    public void readEntity(Cursor cursor, ModelCache entity, int offset) {
        // Refreshes an existing instance in place, so every field, null ones included, is
        // overwritten from the row.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setTag(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setJson(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(ModelCache entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so later updates and deletes can find
        // the row by its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ModelCache entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ModelCache entity) {
        // Unlike getKey, this reads the entity without a null check, so it needs a non-null
        // entity; an entity with no id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao's update methods be used for this entity.
        return true;
    }
}
