/*
 * Checks FileUtil's storage formats in app-private files. Semicolon-separated text is read into
 * lists or into boolean flag arrays. The configpop.txt class list stays sorted through writes,
 * renames and deletes.
 */
package com.ellalix.popsticle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileUtilTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Writes raw text without going through FileUtil, so each read test controls the exact bytes
	 * on disk.
	 */
	private void write(String fileName, String text) throws IOException {
		FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
		out.write(text.getBytes());
		out.close();
	}

	@Test
	public void readsSemicolonSeparatedValuesAndFlags() throws IOException {
		// A trailing semicolon yields no empty last entry.
		write("list.txt", "Ann;Bob;");
		assertEquals(Arrays.asList("Ann", "Bob"), FileUtil.readFromFile("list.txt", context));
		write("empty.txt", "");
		assertEquals(0, FileUtil.readFromFile("empty.txt", context).size());
		// A missing file reads as an empty list, not an error.
		assertEquals(0, FileUtil.readFromFile("missing.txt", context).size());

		// Only "1" reads as true. "x" and the empty entry between the two semicolons read as
		// false, and the empty entry still counts as a flag. The trailing semicolon adds none,
		// giving five values.
		write("flags.txt", "1;0;x;;1;");
		assertArrayEquals(new Boolean[] { true, false, false, false, true },
				FileUtil.readUsedFromFile("flags.txt", context));
		assertEquals(0, FileUtil.readUsedFromFile("missing.txt", context).length);
	}

	@Test
	public void keepsClassListSortedAndRenamesAndDeletesEntries() {
		ArrayList<String> students = new ArrayList<String>(Arrays.asList("Ann"));
		// Classes are saved in the order Math, Art, Bio, yet the list reads back sorted.
		FileUtil.writeToFile("Math", students, context);
		FileUtil.writeToFile("Art", students, context);
		FileUtil.writeToFile("Bio", students, context);
		assertEquals(Arrays.asList("Art", "Bio", "Math"), FileUtil.readFromFile("configpop.txt", context));

		// The renamed entry is sorted again, so Zoology moves from first to last.
		FileUtil.replaceName("Art", "Zoology", context);
		assertEquals(Arrays.asList("Bio", "Math", "Zoology"), FileUtil.readFromFile("configpop.txt", context));

		// Deleting Math removes its roster file, its use file and its list entry, and leaves Bio's
		// files in place. Bio's use file shows that writeToFile creates both files.
		FileUtil.deleteFile("Math", context);
		assertEquals(Arrays.asList("Bio", "Zoology"), FileUtil.readFromFile("configpop.txt", context));
		assertFalse(context.getFileStreamPath("classMath.txt").exists());
		assertFalse(context.getFileStreamPath("classMathUse.txt").exists());
		assertTrue(context.getFileStreamPath("classBio.txt").exists());
		assertTrue(context.getFileStreamPath("classBioUse.txt").exists());
	}
}
