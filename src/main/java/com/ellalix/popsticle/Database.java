package com.ellalix.popsticle;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Wraps a SQLiteOpenHelper. Call open() before insertClass, insertStudent, getAllStudents or
 * clear, because db is only assigned there.
 */
public class Database {
	final Context context;
	public DatabaseHelper DBHelper;
	SQLiteDatabase db;

	static final String DATABASE_NAME = "PopsticleLocalDB";
	static final String DATABASE_STUDENTS_TABLE = "Students";
	static final String DATABASE_CLASS_TABLE = "Clasds";

	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade on existing installs, and onUpgrade here
	 * only logs.
	 */
	static final int DATABASE_VERSION = 1;

	// Fields for the clasds table
	static final String KEY_CLASSID = "ClassName";

	// Fields for the students table

	static final String KEY_STUDENT = "StudentName";

	static final String KEY_USED = "Used";

	public static class DatabaseHelper extends SQLiteOpenHelper {

		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE " + DATABASE_CLASS_TABLE + " (" + KEY_CLASSID + " TEXT)");
			db.execSQL("CREATE TABLE " + DATABASE_STUDENTS_TABLE + " (" + KEY_STUDENT + " TEXT, "
					+ KEY_USED + " INTEGER)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Log the version upgrade.
			Log.w("TAG", "Upgrading datbase from version " + oldVersion + " to "
					+ newVersion);
		}
	} // Class that creates and manages the database

	// Constructor
	public Database(Context ctx) {
		this.context = ctx;
		DBHelper = new DatabaseHelper(context);
	}

	// open the database
	public Database open() throws SQLException {
		// Creates or opens the database file on first use. This can be slow, so calling it once
		// and keeping db avoids repeating the work.
		db = DBHelper.getWritableDatabase();
		return this;
	}

	// close the database
	public void close() {
		// After this, db must be obtained again through open() before any further query or insert.
		DBHelper.close();
	}

	// insert a value into the Class table
	public long insertClass(String name) {
		ContentValues val = new ContentValues();
		val.put(KEY_CLASSID, name);
		return db.insert(DATABASE_CLASS_TABLE, null, val);
	}

	// insert a value into the student table
	public long insertStudent(String name) {
		ContentValues val = new ContentValues();
		val.put(KEY_STUDENT, name);
		// Every new student row starts as not yet drawn.
		val.put(KEY_USED, false);
		return db.insert(DATABASE_STUDENTS_TABLE, null, val);
	}

	// query the student name column
	public Cursor getAllStudents() {
		return db.query(DATABASE_STUDENTS_TABLE, new String[] { KEY_STUDENT },
				null, // where
				null, null, null, null);
	}
	
	// delete everything in the data base
	public void clear(){
		// A null where clause deletes every row. The tables themselves stay.
		db.delete(DATABASE_CLASS_TABLE, null, null);
		db.delete(DATABASE_STUDENTS_TABLE, null, null);
	}
	
}
