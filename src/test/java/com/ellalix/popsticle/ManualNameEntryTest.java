/*
 * Exercises the student-entry screen in two modes. One creates a class from the main screen; the
 * other edits a class picked on SelectClass. It covers blank names and an empty class name, the
 * sorted roster, and flags and file names after saving under a new name. It also covers row
 * selection in a scrolled list.
 */
package com.ellalix.popsticle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManualNameEntryTest {
	/**
	 * Types one name and presses the add button.
	 */
	private void add(ManualNameEntry entry, String name) {
		((EditText) entry.findViewById(R.id.studentNameET)).setText(name);
		entry.findViewById(R.id.studentNameButton).performClick();
	}

	/**
	 * Types the class name and presses done.
	 */
	private void done(ManualNameEntry entry, String className) {
		((EditText) entry.findViewById(R.id.classNameET)).setText(className);
		entry.findViewById(R.id.doneButton).performClick();
	}

	@Test
	public void createSavesNamedClassAndOpensDraw() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.newClassButton).performClick();
		ManualNameEntry entry = Screens.next(main, ManualNameEntry.class);
		add(entry, "Bob");
		// A whitespace-only name is not added, so the table holds two names, not three.
		add(entry, "  ");
		add(entry, "Ann");
		ListView table = (ListView) entry.findViewById(R.id.newStudentTable);
		assertEquals(2, table.getCount());
		// Ann was added after Bob but comes first, so the list is kept sorted.
		assertEquals("Ann", table.getItemAtPosition(0));

		// With no class name, done writes no file at all and starts no screen.
		done(entry, "");
		assertEquals(0, entry.fileList().length);
		assertNull(shadowOf(entry).getNextStartedActivity());

		// Saving stores the sorted roster with every flag 0, records the class in configpop.txt,
		// and opens the draw screen with that name and roster.
		done(entry, "Math");
		assertEquals(Arrays.asList("Ann", "Bob"), FileUtil.readFromFile("classMath.txt", entry));
		assertEquals(Arrays.asList("0", "0"), FileUtil.readFromFile("classMathUse.txt", entry));
		assertEquals(Arrays.asList("Math"), FileUtil.readFromFile("configpop.txt", entry));
		DrawActivity draw = Screens.next(entry, DrawActivity.class);
		assertEquals("Math", ((TextView) draw.findViewById(R.id.classNameTextView)).getText().toString());
		assertEquals(Arrays.asList("Ann", "Bob"), draw.students);
	}

	@Test
	public void editKeepsRosterOnBackAndRewritesItWithFreshFlagsUnderNewName() {
		Context context = RuntimeEnvironment.getApplication();
		// The stored roster is unsorted, with Cid marked used, so the test can see whether the
		// editor rewrites it.
		FileUtil.writeToFile("Math", new ArrayList<String>(Arrays.asList("Cid", "Ann", "Bob")), context);
		FileUtil.writeToUsedFile("Math", new Boolean[] { true, false, false }, context);
		SelectClass select = Robolectric.buildActivity(SelectClass.class).setup().get();
		Screens.tap(select.classes, 0);
		select.editClassButton.performClick();
		// Leaving the editor with back keeps the roster's order and its flags exactly as stored.
		Screens.next(select, ManualNameEntry.class).onBackPressed();
		assertEquals(Arrays.asList("Cid", "Ann", "Bob"), FileUtil.readFromFile("classMath.txt", context));
		assertEquals(Arrays.asList("1", "0", "0"), FileUtil.readFromFile("classMathUse.txt", context));

		select = Robolectric.buildActivity(SelectClass.class).setup().get();
		Screens.tap(select.classes, 0);
		select.editClassButton.performClick();
		ManualNameEntry entry = Screens.next(select, ManualNameEntry.class);

		add(entry, "Abe");
		// Saving under a new name sorts the roster with the added name, resets all four flags to 0
		// (even Cid's), keeps only Maths in configpop.txt, removes the Math files and returns to
		// SelectClass.
		done(entry, "Maths");
		assertEquals(Arrays.asList("Abe", "Ann", "Bob", "Cid"), FileUtil.readFromFile("classMaths.txt", context));
		assertEquals(Arrays.asList("0", "0", "0", "0"), FileUtil.readFromFile("classMathsUse.txt", context));
		assertEquals(Arrays.asList("Maths"), FileUtil.readFromFile("configpop.txt", context));
		assertFalse(context.getFileStreamPath("classMath.txt").exists());
		assertFalse(context.getFileStreamPath("classMathUse.txt").exists());
		Screens.next(entry, SelectClass.class);
	}

	@Test
	public void selectionFollowsScrollingAndIsClearedByDeleteOrAdd() {
		ManualNameEntry entry = Robolectric.buildActivity(ManualNameEntry.class).setup().get();
		// Names S10 to S39 all have two digits, so sorted order matches number order: S30 sits at
		// position 20 and S31 at 21.
		for (int i = 10; i < 40; i++) {
			add(entry, "S" + i);
		}
		ListView table = (ListView) entry.findViewById(R.id.newStudentTable);
		table.setSelection(20);
		// Idling the main looper lets the scroll to position 20 lay out before the test checks the
		// first visible row.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(20, table.getFirstVisiblePosition());

		// Tapping position 21 after 20 moves the selection. The child index is the position minus
		// the first visible one, so child 0 turns transparent and child 1 turns gray.
		Screens.tap(table, 20);
		Screens.tap(table, 21);
		assertEquals(Color.TRANSPARENT, ((ColorDrawable) table.getChildAt(0).getBackground()).getColor());
		assertEquals(Color.GRAY, ((ColorDrawable) table.getChildAt(1).getBackground()).getColor());
		assertTrue(entry.deleteButton.isEnabled());
		// Delete removes the gray row, S31, leaving 29 names.
		entry.deleteButton.performClick();
		assertEquals(29, table.getCount());
		assertFalse(entry.studentList.contains("S31"));

		Screens.tap(table, 0);
		// Adding a name after a row was tapped clears the selection, so delete is disabled again.
		add(entry, "S00");
		assertFalse(entry.deleteButton.isEnabled());
	}
}
