/*
 * Checks the new-class chooser: import only shows a toast, while manual entry finishes the chooser
 * and starts the student-entry screen.
 */
package com.ellalix.popsticle;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewClassActivityTest {
	@Test
	public void manualEntryOpensEditorAndImportShowsMessage() {
		NewClassActivity chooser = Robolectric.buildActivity(NewClassActivity.class).setup().get();
		chooser.findViewById(R.id.importButton).performClick();
		assertNotNull(ShadowToast.getLatestToast());
		chooser.findViewById(R.id.manualEntryButton).performClick();
		// The chooser finishes itself, so back from the editor does not return to it.
		assertTrue(chooser.isFinishing());
		Screens.next(chooser, ManualNameEntry.class);
	}
}
