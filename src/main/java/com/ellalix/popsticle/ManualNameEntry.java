/*
 * Lets the user name a class and build its student list, either from scratch or by editing a saved
 * class whose name arrives as the cName extra. Students are added through the text field and kept
 * sorted, a tapped row is selected for removal, and every change rebuilds the list adapter. Done
 * saves through FileUtil: a new class is written and opened in DrawActivity, while an edit
 * rewrites the class files under the possibly new name and returns to SelectClass.
 */
package com.ellalix.popsticle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ManualNameEntry extends Activity {
	String className;
	String savedClassName;
	EditText classNameET;
	EditText studentNameET;
	ListView newStudentTable;
	Button newName;
	ArrayList<String> studentList;
	public Context context;
	/**
	 * Position of the highlighted row, or -1 when none is selected.
	 */
	public int selected=-1;
	public Boolean editFlag = false;
	Button deleteButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.manual_name_entry);
		context = getApplicationContext();

		classNameET = (EditText) findViewById(R.id.classNameET);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			savedClassName = extras.getString("cName");
			// Edit mode loads the saved students from class<name>.txt and fills in the name field.
			studentList = setExisting(extras.getString("cName"));
			editFlag = true;
		} else {
			studentList = new ArrayList<String>();
		}

		deleteButton = (Button)findViewById(R.id.deleteButton);
		deleteButton.setEnabled(false);
		deleteButton.setVisibility(View.INVISIBLE);
		studentNameET = (EditText) findViewById(R.id.studentNameET);

		newStudentTable = (ListView) findViewById(R.id.newStudentTable);
		final StableArrayAdapter adapter = new StableArrayAdapter(this,
				android.R.layout.simple_list_item_1, studentList);
		newStudentTable.setAdapter(adapter);
		newStudentTable.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                final int position, long id) {
                if(selected != position){
                	if(selected != -1){
                		// getChildAt counts only the rows on screen, so the position is shifted by
                		// the first visible one; a row scrolled out of view gives null and is
                		// skipped.
                		View v = newStudentTable.getChildAt(selected - newStudentTable.getFirstVisiblePosition());
                		if(v != null)
                			v.setBackgroundColor(Color.TRANSPARENT);  
                	}
                selected=position;
                	view.setBackgroundColor(Color.GRAY);
                	deleteButton.setEnabled(true); 
                	deleteButton.setVisibility(View.VISIBLE);
                	// The listener captures position at the moment of selection and is replaced on
                	// every new selection.
                	deleteButton.setOnClickListener(new View.OnClickListener() {
                		public void onClick(View v) {
                			FileUtil.setBackground(v,R.drawable.blank_stick3);
                			removeStudent(position);
                			selected = -1;
                			}
                	});
                }else{
                // Tapping the selected row again deselects it and hides the delete button.
                selected = -1;
                view.setBackgroundColor(Color.TRANSPARENT);
                deleteButton.setEnabled(false); 
                deleteButton.setVisibility(View.INVISIBLE);
                }
               
            }

        });
		newName = (Button) findViewById(R.id.studentNameButton);
		newName.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				FileUtil.setBackground(v,R.drawable.blank_stick);
				addStudent();
			}
		});

		Button finished = (Button) findViewById(R.id.doneButton);
		finished.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				FileUtil.setBackground(v,R.drawable.blank_stick2);
				TextView cnET = (TextView) findViewById(R.id.classNameET);
				className = cnET.getText().toString();
				if (!editFlag) {
					// The class is saved, and drawing starts, only when both name and list are
					// non-empty.
					if (studentList.size() > 0 && !className.equals("")) {
						// writeToFile also adds the name to the class list and creates a use file
						// of zeros.
						FileUtil.writeToFile(className, studentList, context);
						startDraw();
					}
				} else {
					// The old files go only now, so leaving with Back keeps the class as it was.
					context.deleteFile("class" + savedClassName + "Use" + ".txt");
					context.deleteFile("class" + savedClassName + ".txt");
					FileUtil.writeEditClassFile(className, studentList, context);
					// The class list changes only on a rename, since writeEditClassFile has
					// already written the files under the new name.
					if (!savedClassName.equals(className)) {
						FileUtil.replaceName(savedClassName, className, context);
					}
					startEdit();

				}
			}
		});

	}

	public ArrayList<String> setExisting(String className) {
		classNameET.setText(className);
		ArrayList<String> ret = FileUtil.readFromFile("class" + className + ".txt", context);
		return ret;
	}

	public void addStudent() {
		// Whitespace-only input is ignored, though the stored name keeps its spaces.
		if(studentNameET.getText().toString().trim().length() > 0){
		studentList.add(studentNameET.getText().toString());
		Collections.sort(studentList);
		final StableArrayAdapter adapter = new StableArrayAdapter(this,
				android.R.layout.simple_list_item_1, studentList);
		newStudentTable.setAdapter(adapter);
		studentNameET.setText("");
		// The rows moved, so the selection is cleared as after a removal.
		selected = -1;
		deleteButton.setEnabled(false);
		deleteButton.setVisibility(View.INVISIBLE);
		}
	}
	public void removeStudent(int pos) {
		
		// Removes by index, so the position must still match the list; the click handler resets
		// selected afterwards.
		studentList.remove(pos);
		final StableArrayAdapter adapter = new StableArrayAdapter(this,
				android.R.layout.simple_list_item_1, studentList);
		newStudentTable.setAdapter(adapter);
		deleteButton.setEnabled(false); 
		deleteButton.setVisibility(View.INVISIBLE);
	}
	
	public void startDraw() {
		Intent myIntent = new Intent(this, DrawActivity.class);
		myIntent.putExtra("cName", className);
		// Passed under studs, which DrawActivity reads with getStringArrayList.
		myIntent.putExtra("studs", studentList);
		startActivityForResult(myIntent, 0);
		// finish keeps this entry screen off the back stack, so Back from drawing skips it.
		finish();
	}

	public void startEdit() {

		Intent myIntent = new Intent(this, SelectClass.class);
		startActivityForResult(myIntent, 0);
		finish();
	}

	private class StableArrayAdapter extends ArrayAdapter<String> {

		/**
		 * Maps each name to its index; with duplicates the later index wins, e.g. [Ann, Bo, Ann]
		 * maps Ann to 2, so positions 0 and 2 share id 2.
		 */
		HashMap<String, Integer> mIdMap = new HashMap<String, Integer>();

		public StableArrayAdapter(Context context, int textViewResourceId,
				List<String> objects) {
			super(context, textViewResourceId, objects);
			for (int i = 0; i < objects.size(); ++i) {
				mIdMap.put(objects.get(i), i);
			}
		}

		@Override
		public long getItemId(int position) {
			String item = getItem(position);
			return mIdMap.get(item);
		}

		@Override
		public boolean hasStableIds() {
			// Declared stable so the list view can track rows by these ids.
			return true;
		}

	}
}
