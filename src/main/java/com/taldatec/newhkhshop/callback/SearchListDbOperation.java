/*
 * Stores search terms in one SQLite file, in the table named at construction; addRecords opens a
 * writable database, makes sure the table exists, then inserts the term only when no row already
 * has the same name.
 */
package com.taldatec.newhkhshop.callback;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Search history kept in a SQLite table named by the caller (e.g. "search"). Each term is stored
 * once.
 */
public class SearchListDbOperation extends SQLiteOpenHelper {
    private static final String DB_NAME = "search_history.db";
    /**
     * Version 1 with an empty onUpgrade, so raising this number would run onUpgrade and change
     * nothing.
     */
    private static final int DB_VERSION = 1;

    /**
     * Concatenated straight into SQL text, so it must be a plain identifier; instances with
     * different names share the same database file.
     */
    private String tableName;

    public SearchListDbOperation(Context context, String tableName) {
        super(context, DB_NAME, null, DB_VERSION);
        this.tableName = tableName;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // onCreate runs only when the file is first created, so it builds just this instance's
        // table; tables for other names are made later by addRecords.
        createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)");
    }

    /**
     * Adds a search term unless it is already stored.
     */
    public void addRecords(String record) {
        SQLiteDatabase db = getWritableDatabase();
        // Needed because the file may already exist from another table name, in which case
        // onCreate never ran for this one; IF NOT EXISTS makes repeating it harmless.
        createTable(db);
        // The term is a bound parameter, so it needs no escaping, and the match is exact: with
        // SQLite's default binary collation, "Tea" and "tea" count as different terms.
        Cursor cursor = db.query(tableName, new String[]{"id"}, "name = ?", new String[]{record},
                null, null, null);
        boolean exists = cursor.moveToFirst();
        // Closed before the insert, so the cursor is released whichever branch runs.
        cursor.close();
        if (!exists) {
            ContentValues values = new ContentValues();
            values.put("name", record);
            db.insert(tableName, null, values);
        }
    }
}
