/*
 * Checks the class list screen with two saved classes. Tapping a row toggles the open, edit and
 * delete buttons. Opening passes the class name and stored roster to the draw screen. Deleting
 * removes a class's files and list entry until none are left.
 */
package com.ellalix.popsticle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelectClassTest {
	private Context context;
	private SelectClass select;

	@Before
	public void saveTwoClasses() {
		context = RuntimeEnvironment.getApplication();
		// Math is saved before Art and its students are unsorted. This shows that the class list
		// is sorted but each roster is passed on in stored order.
		FileUtil.writeToFile("Math", new ArrayList<String>(Arrays.asList("Cid", "Ann")), context);
		FileUtil.writeToFile("Art", new ArrayList<String>(Arrays.asList("Zoe")), context);
		select = Robolectric.buildActivity(SelectClass.class).setup().get();
	}

	/**
	 * The three action buttons are always expected to share one enabled state.
	 */
	private void assertButtonsEnabled(boolean enabled) {
		assertEquals(enabled, select.openClassButton.isEnabled());
		assertEquals(enabled, select.editClassButton.isEnabled());
		assertEquals(enabled, select.deleteClassButton.isEnabled());
	}

	@Test
	public void tappedRowEnablesButtonsAndOpensDraw() {
		assertEquals(2, select.classes.getCount());
		assertEquals("Art", select.classes.getItemAtPosition(0));
		assertButtonsEnabled(false);
		Screens.tap(select.classes, 1);
		assertButtonsEnabled(true);
		// Tapping the selected row again deselects it and disables the buttons.
		Screens.tap(select.classes, 1);
		assertButtonsEnabled(false);

		Screens.tap(select.classes, 1);
		select.openClassButton.performClick();
		// The draw screen gets the name as cName and the roster as studs. The roster stays in
		// stored order, Cid before Ann.
		Intent intent = Screens.next(select, DrawActivity.class).getIntent();
		assertEquals("Math", intent.getStringExtra("cName"));
		assertEquals(Arrays.asList("Cid", "Ann"), intent.getStringArrayListExtra("studs"));
	}

	@Test
	public void deleteRemovesClassUntilListIsEmpty() {
		// Row 0 is Art, since the list is sorted.
		Screens.tap(select.classes, 0);
		select.deleteClassButton.performClick();
		assertEquals(1, select.classes.getCount());
		assertEquals(Arrays.asList("Math"), FileUtil.readFromFile("configpop.txt", context));
		assertFalse(context.getFileStreamPath("classArt.txt").exists());
		assertFalse(context.getFileStreamPath("classArtUse.txt").exists());
		assertTrue(context.getFileStreamPath("classMath.txt").exists());
		// After a delete no row is selected, so all three buttons are disabled.
		assertButtonsEnabled(false);

		Screens.tap(select.classes, 0);
		select.deleteClassButton.performClick();
		assertEquals(0, select.classes.getCount());
		assertEquals(0, FileUtil.readFromFile("configpop.txt", context).size());
		assertFalse(context.getFileStreamPath("classMath.txt").exists());
		assertFalse(context.getFileStreamPath("classMathUse.txt").exists());
	}
}
