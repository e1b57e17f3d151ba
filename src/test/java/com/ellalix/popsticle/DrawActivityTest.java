/*
 * Drives the draw screen for a saved three-student class called Math. It opens the screen through
 * SelectClass, as a user would. After each step it checks three things together: the per-student
 * used flags in classMathUse.txt, the stats text, and the mug drawable on the draw button.
 */
package com.ellalix.popsticle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DrawActivityTest {
	private Context context;
	private Button draw;
	private TextView name, stats;

	@Before
	public void openSavedClass() {
		context = RuntimeEnvironment.getApplication();
		FileUtil.writeToFile("Math", new ArrayList<String>(Arrays.asList("Ann", "Bob", "Cid")), context);
		SelectClass select = Robolectric.buildActivity(SelectClass.class).setup().get();
		// Math is the only class saved in this test's app storage, so row 0 is Math.
		Screens.tap(select.classes, 0);
		select.openClassButton.performClick();
		DrawActivity activity = Screens.next(select, DrawActivity.class);
		draw = (Button) activity.findViewById(R.id.drawButton);
		name = (TextView) activity.findViewById(R.id.studentDrawnTextView);
		stats = (TextView) activity.findViewById(R.id.statsTextView);
	}

	/**
	 * The flags string lists used marks in roster order, such as 1;0;1. Splitting it on ';' gives
	 * the lines FileUtil reads back. The used count appears as a fraction of the three students.
	 */
	private void assertState(String flags, int used, int mug) {
		assertEquals(Arrays.asList(flags.split(";")), FileUtil.readFromFile("classMathUse.txt", context));
		assertEquals("# of Students\nused: " + used + "/3", stats.getText().toString());
		assertEquals(mug, shadowOf(draw.getBackground()).getCreatedFromResId());
	}

	@Test
	public void drawsEachStudentOnceThenShowsEmptyMug() {
		assertState("0;0;0", 0, R.drawable.mug2);
		HashSet<String> drawn = new HashSet<String>();
		// Three draws must name three different students. A repeat would leave the set with fewer
		// than three names.
		for (int i = 0; i < 3; i++) {
			draw.performClick();
			drawn.add(name.getText().toString());
		}
		assertEquals(new HashSet<String>(Arrays.asList("Ann", "Bob", "Cid")), drawn);
		assertState("1;1;1", 3, R.drawable.mt_mug2);

		// With every stick used, a fourth draw keeps the last name on screen and changes no flag
		// or count.
		String last = name.getText().toString();
		draw.performClick();
		assertEquals(last, name.getText().toString());
		assertState("1;1;1", 3, R.drawable.mt_mug2);
	}

	@Test
	public void absentPutsShownStickBackAndResetPutsAllBack() {
		for (int i = 0; i < 3; i++) {
			draw.performClick();
		}
		String shown = name.getText().toString();
		// The absent and reset buttons are found through the root view, because only the draw
		// button and the two text views are kept as fields.
		Button absent = (Button) draw.getRootView().findViewById(R.id.absentButton);
		absent.performClick();
		assertEquals("", name.getText().toString());
		String flags = "";
		// Only the student on screen gets a 0. For example, if Bob was shown, this gives "1;0;1;".
		// The trailing empty piece is dropped by split, so it still compares as three flags.
		for (String student : new String[] { "Ann", "Bob", "Cid" }) {
			flags += student.equals(shown) ? "0;" : "1;";
		}
		assertState(flags, 2, R.drawable.mug2);
		// A second absent press, with no name shown, leaves the flags and count as they were.
		absent.performClick();
		assertState(flags, 2, R.drawable.mug2);

		draw.getRootView().findViewById(R.id.resetButton).performClick();
		assertState("0;0;0", 0, R.drawable.mug2);
	}
}
