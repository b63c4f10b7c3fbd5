/*
 * Maps SearchHistory entities to rows of SEARCH_HISTORY for greenDAO's AbstractDao, which runs
 * createTable and dropTable on schema setup and the bind, read and key methods for each row.
 * Saving binds the id and text into 1-based statement slots, loading rebuilds or refreshes an
 * entity from the cursor columns at an offset, and the key methods tie each entity to its _id.
 */
package com.pririnix.cgs.base.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pririnix.cgs.base.db.DaoSession;
import com.pririnix.cgs.entity.SearchHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "SEARCH_HISTORY" (_id = search time, TEXT). */
public class SearchHistoryDao extends AbstractDao<SearchHistory, Long> {

    public static final String TABLENAME = "SEARCH_HISTORY";

    /** Properties of entity SearchHistory; read by DaoConfig through reflection. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Text = new Property(1, String.class, "text", false, "TEXT");
    }

    public SearchHistoryDao(DaoConfig config) {
        super(config);
    }

    public SearchHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Without AUTOINCREMENT, _id is SQLite's rowid: an entity inserted with a null id gets the
        // next free rowid, and a set id is stored as given, so a second plain insert with an id
        // already present breaks the primary key constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY\" (\"_id\" INTEGER PRIMARY KEY ,\"TEXT\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistory entity) {
        // Clearing first means a null text is stored as NULL rather than as the text bound for the
        // previous entity on this reused statement.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) stmt.bindLong(1, id);
        String text = entity.getText();
        if (text != null) stmt.bindString(2, text);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistory entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) stmt.bindLong(1, id);
        String text = entity.getText();
        if (text != null) stmt.bindString(2, text);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public SearchHistory readEntity(Cursor cursor, int offset) {
        // Column offset holds _id and offset + 1 holds TEXT, the same order as the Properties
        // ordinals; offset is above 0 when the row is read as part of a wider join.
        return new SearchHistory(
            cursor.isNull(offset) ? null : cursor.getLong(offset),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public void readEntity(Cursor cursor, SearchHistory entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setText(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(SearchHistory entity, long rowId) {
        // Stores the rowid SQLite gave the new row, which for this table is the _id itself.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SearchHistory entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(SearchHistory entity) {
        // Needs a non-null entity, because unlike getKey it does not check for one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
