/*
 * Checks that the database helper, opened on the Robolectric application context, stores class and
 * student rows, returns the student names through a cursor, and that clear empties both tables.
 */
package com.ellalix.popsticle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
	@Test
	public void storesStudentsAndClearsBothTables() {
		Database database = new Database(RuntimeEnvironment.getApplication()).open();
		// Each insert is checked only against -1, which the test treats as a failed insert.
		assertTrue(database.insertClass("Math") != -1);
		assertTrue(database.insertClass("Art") != -1);
		assertTrue(database.insertStudent("Ann") != -1);
		assertTrue(database.insertStudent("Bob") != -1);

		Cursor cursor = database.getAllStudents();
		// The names go into a set, so the check holds whatever order the cursor returns rows in.
		HashSet<String> names = new HashSet<String>();
		while (cursor.moveToNext()) {
			names.add(cursor.getString(0));
		}
		cursor.close();
		assertEquals(new HashSet<String>(Arrays.asList("Ann", "Bob")), names);

		database.clear();
		// Rows are counted straight from the open db handle, so this check does not depend on the
		// helper's own queries.
		assertEquals(0, DatabaseUtils.queryNumEntries(database.db, Database.DATABASE_CLASS_TABLE));
		assertEquals(0, DatabaseUtils.queryNumEntries(database.db, Database.DATABASE_STUDENTS_TABLE));
		database.close();
	}
}
