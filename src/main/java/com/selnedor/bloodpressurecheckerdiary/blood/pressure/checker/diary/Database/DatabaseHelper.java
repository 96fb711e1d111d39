/*
 * Stores readings in one SQLite table of four text columns plus an autoincrement id, created the
 * first time the database opens at version 1. insertNote writes one row and getAllNotes turns all
 * rows into Note objects, newest id first. Each of the two calls opens the database itself and
 * closes it before returning, so callers hold no open connection.
 */
package com.selnedor.bloodpressurecheckerdiary.blood.pressure.checker.diary.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the readings in one SQLite table, one row a note.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "notes_db";
    private static final String TABLE_NAME = "notes";

    public DatabaseHelper(Context context) {
        // Schema version 1 with no cursor factory; a higher version would run onUpgrade, which
        // leaves the table as it is.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Values are kept as TEXT, so getAllNotes hands back exactly the strings stored; this
        // column order fixes the indexes 0 to 4 that getAllNotes reads.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " user_systolic TEXT, user_diastolic TEXT, user_pulse TEXT, user_weight TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Stores one reading. */
    public void insertNote(String systolic, String diastolic, String pulse, String weight) {
        ContentValues values = new ContentValues();
        values.put("user_systolic", systolic);
        values.put("user_diastolic", diastolic);
        values.put("user_pulse", pulse);
        values.put("user_weight", weight);
        SQLiteDatabase db = getWritableDatabase();
        db.insert(TABLE_NAME, null, values);
        db.close();
    }

    /** Every stored note, the newest first. */
    public List<Note> getAllNotes() {
        List<Note> notes = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // Null columns select all five in table order; "id DESC" puts the highest id first, and
        // AUTOINCREMENT never reuses a lower id, so the last insert leads.
        Cursor cursor = db.query(TABLE_NAME, null, null, null, null, null, "id DESC");
        while (cursor.moveToNext()) {
            notes.add(new Note(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4)));
        }
        cursor.close();
        db.close();
        return notes;
    }
}
