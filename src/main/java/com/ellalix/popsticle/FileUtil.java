/*
 * Stores classes in app-private text files as semicolon-separated values on one line:
 * configpop.txt lists the class names, class<name>.txt holds the students, and class<name>Use.txt
 * holds a 1 or 0 per student in the same order. The read methods parse a file into a list or a
 * Boolean array, and the write methods rebuild the class file, the use file and the sorted name
 * list. deleteFile and replaceName read configpop.txt, filter it and save it back through
 * writeToClassFile. Read and I/O failures are printed and give empty results.
 */
package com.ellalix.popsticle;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collections;

public class FileUtil {
	public static ArrayList<String> readFromFile(String fileName,
			Context context) {
		ArrayList<String> ret = new ArrayList<String>();

		try {
			InputStream inputStream = context.openFileInput(fileName);

			if (inputStream != null) {
				InputStreamReader inputStreamReader = new InputStreamReader(
						inputStream);
				BufferedReader bufferedReader = new BufferedReader(
						inputStreamReader);
				String receiveString = "";
				StringBuilder stringBuilder = new StringBuilder();
				String[] tmp = null;

				// Each line overwrites tmp, so only the last line's entries are kept, and the
				// writers here put everything on one line. split drops trailing empties, so
				// "Ann;Bo;" gives [Ann, Bo].
				while ((receiveString = bufferedReader.readLine()) != null) {
					stringBuilder.append(receiveString);
					tmp = receiveString.split(";");
				}

				inputStream.close();

				// an empty file has no line to split
				if (tmp != null) {
					for (int i = 0; i < tmp.length; i++) {
						ret.add(tmp[i]);
					}
				}

				return ret;
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// A missing file ends here with an empty list.
		return ret;
	}

	public static Boolean[] readUsedFromFile(String fileName, Context context) {
		ArrayList<Boolean> ret = new ArrayList<Boolean>();

		try {
			InputStream inputStream = context.openFileInput(fileName);

			if (inputStream != null) {
				InputStreamReader inputStreamReader = new InputStreamReader(
						inputStream);
				BufferedReader bufferedReader = new BufferedReader(
						inputStreamReader);
				String receiveString = "";
				StringBuilder stringBuilder = new StringBuilder();
				String[] tmp = null;

				while ((receiveString = bufferedReader.readLine()) != null) {
					stringBuilder.append(receiveString);
					tmp = receiveString.split(";");
				}

				inputStream.close();

				// an empty file has no line to split
				if (tmp != null) {
					for (int i = 0; i < tmp.length; i++) {
						// Any entry other than 1 counts as unused, e.g. "1;0;1;" gives [true,
						// false, true].
						if (tmp[i].equals("1")) {
							ret.add(true);
						} else {
							ret.add(false);
						}
					}
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// A missing or empty file gives a zero-length array.
		return ret.toArray(new Boolean[ret.size()]);
	}

	public static void writeToFile(String className, ArrayList<String> studentList,
			Context context) {
		try {
			ArrayList<String> list;

			try {
				// The name is appended to the existing class list, which writeToClassFile sorts
				// before saving; a name already present is added again.
				list = readFromFile("configpop.txt", context);
			} catch (Exception e) {
				list = new ArrayList<String>();
			}
			list.add(className);

			writeToClassFile(list, context);
			OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
					context.openFileOutput("class" + className + ".txt",
							Context.MODE_PRIVATE));

			int i;
			for (i = 0; i < studentList.size(); i++) {
				outputStreamWriter.write(studentList.get(i).toString());
				outputStreamWriter.append(";");
			}
			outputStreamWriter.close();

			// MODE_APPEND puts these zeros after whatever an existing use file of this name
			// already holds.
			outputStreamWriter = new OutputStreamWriter(context
					.openFileOutput("class" + className + "Use" + ".txt",
							Context.MODE_APPEND));
			for (i = 0; i < studentList.size(); i++) {
				outputStreamWriter.write("0");
				outputStreamWriter.append(";");
			}

			outputStreamWriter.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void writeEditClassFile(String className,
			ArrayList<String> studentList, Context context) {
		try {

			OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
					context.openFileOutput("class" + className + ".txt",
							Context.MODE_PRIVATE));

			int i;
			for (i = 0; i < studentList.size(); i++) {
				outputStreamWriter.write(studentList.get(i).toString());
				outputStreamWriter.append(";");
			}
			outputStreamWriter.close();

			// Unlike writeToFile, this starts the use file fresh, so an edited class has every
			// student unused again.
			outputStreamWriter = new OutputStreamWriter(context
					.openFileOutput("class" + className + "Use" + ".txt",
							Context.MODE_PRIVATE));
			for (i = 0; i < studentList.size(); i++) {
				outputStreamWriter.write("0");
				outputStreamWriter.append(";");
			}

			outputStreamWriter.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void writeToUsedFile(String className, Boolean[] used,
			Context context) {
		try {
			OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
					context.openFileOutput("class" + className + "Use" + ".txt",
							Context.MODE_PRIVATE));

			for (int i = 0; i < used.length; i++) {
				if (used[i]) {
					outputStreamWriter.write("1");
				} else {
					outputStreamWriter.write("0");
				}
				outputStreamWriter.append(";");
			}

			outputStreamWriter.close();

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sorts the list in place before writing, so the caller's list is reordered; an empty list
	 * leaves configpop.txt empty.
	 */
	public static void writeToClassFile(ArrayList<String> list, Context context) {
		try {
			OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
					context.openFileOutput("configpop.txt",
							Context.MODE_PRIVATE));
			if (list.size() > 0) {
				Collections.sort(list);
				for (int i = 0; i < list.size(); i++) {
					outputStreamWriter.write(list.get(i).toString());
					outputStreamWriter.append(";");
				}
			} else {
				outputStreamWriter.write("");
			}

			outputStreamWriter.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void deleteFile(String className, Context context) {
		context.deleteFile("class" + className + ".txt");
		context.deleteFile("class" + className + "Use" + ".txt");

		// delete from config file
		ArrayList<String> list = readFromFile("configpop.txt", context);
		ArrayList<String> tmp = new ArrayList<String>();
		// Every entry equal to the name is dropped, duplicates included.
		for (int i = 0; i < list.size(); i++) {
			if (!list.get(i).equals(className)) {
				tmp.add(list.get(i));
			}
		}
		writeToClassFile(tmp, context);

	}

	public static void replaceName(String savedClassName, String className,
			Context context) {
		ArrayList<String> list = readFromFile("configpop.txt", context);
		ArrayList<String> tmp = new ArrayList<String>();
		for (int i = 0; i < list.size(); i++) {
			if (!list.get(i).equals(savedClassName)) {
				tmp.add(list.get(i));
			} else {
				tmp.add(className);
			}
		}
		// writeToClassFile re-sorts the list, so a renamed class may move to a new place in it.
		writeToClassFile(tmp, context);

	}
	public static void setBackground(View v, int r){
		final Handler h = new Handler();
		final View vl = v;
		final int rl = r;
		// Shows the pressed image for the three known stick drawables; any other resource keeps
		// its current background until the delayed reset.
		switch(r){
		case R.drawable.blank_stick : v.setBackgroundResource(R.drawable.blank_stick_selected);
		break;
		case R.drawable.blank_stick2 : v.setBackgroundResource(R.drawable.blank_stick_selected2);
		break;
		case R.drawable.blank_stick3 : v.setBackgroundResource(R.drawable.blank_stick_selected3);
		break;
		}
		// After 75 ms the view is set back to r, restoring the normal image; the Handler posts to
		// the calling thread's looper, so this is called from the UI thread.
		h.postDelayed(new Runnable() {
	        @Override
	        public void run() {
	        
	       vl.setBackgroundResource(rl);
	        }
	    }, 75);
	}
}
