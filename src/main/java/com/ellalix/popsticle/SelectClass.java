/*
 * Lists the class names stored in configpop.txt and lets the user pick one to open, edit or
 * delete. Tapping a row highlights it, records its position in selected and enables the three
 * buttons, whose listeners are rebuilt to act on that row's name. Tapping the same row again
 * clears the selection. Open and edit hand the name to DrawActivity or ManualNameEntry and close
 * this screen. Delete reloads the list from the file.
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
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectClass extends Activity{
	public ListView classes;
	/**
	 * Position of the highlighted row, or -1 when no row is selected; the click handler and
	 * removeClass both update it.
	 */
	public int selected = -1;
	public Button deleteClassButton, openClassButton, editClassButton;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_class);
		classes = (ListView) findViewById(R.id.classListView);
		try
		{
			
			ArrayList<String> classList;
			// If the read returns null or throws, the list stays empty and the exception is
			// ignored.
			classList = FileUtil.readFromFile("configpop.txt", getApplicationContext());
			if(classList != null) {
				final StableArrayAdapter adapter = new StableArrayAdapter(this,
						android.R.layout.simple_list_item_1, classList);
				classes.setAdapter(adapter);
			}
		
		}
		catch(Exception e)
		{
			
		}
		
		deleteClassButton = (Button) findViewById(R.id.deleteClassButton);
		openClassButton = (Button) findViewById(R.id.openClassButton);
		editClassButton = (Button) findViewById(R.id.editClassButton);

		// The buttons stay disabled until a row is tapped.
		disableButtons();

		classes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> a, View view, int position,
					long id) {
				final String item = (String) a.getItemAtPosition(position);
				final View v = view;
				// A tap on the row that is already selected falls to the else branch, which
				// deselects it.
				if(selected != position) {
					if(selected != -1) {
						// child views are indexed from the first visible row
						View v1 = classes.getChildAt(selected - classes.getFirstVisiblePosition());
						// getChildAt returns null when the old row has scrolled off screen. For
						// example, with selected 2 and first visible position 5 the index is -3,
						// so there is nothing to un-highlight.
						if(v1 != null)
							v1.setBackgroundColor(Color.TRANSPARENT);
					}
					selected = position;
					view.setBackgroundColor(Color.GRAY);
					deleteClassButton.setEnabled(true);
					openClassButton.setEnabled(true);
					editClassButton.setEnabled(true);
					// These listeners are replaced on each new selection, so they capture this
					// row's item and view v.
					deleteClassButton.setOnClickListener(new View.OnClickListener(){
						public void onClick(View v1) {
							FileUtil.setBackground(v1, R.drawable.blank_stick2);
							removeClass(v, item);
						}
					});
					openClassButton.setOnClickListener(new View.OnClickListener(){
						public void onClick(View v1) {
							FileUtil.setBackground(v1, R.drawable.blank_stick3);
							draw(item);
							v.setBackgroundColor(Color.TRANSPARENT);
							disableButtons();
						}
					});
					editClassButton.setOnClickListener(new View.OnClickListener(){
						public void onClick(View v1) {
							FileUtil.setBackground(v1,R.drawable.blank_stick);
							edit(item);
							v.setBackgroundColor(Color.TRANSPARENT);
							disableButtons();
						}
					});
				}
				else {
					selected = -1;
					view.setBackgroundColor(Color.TRANSPARENT);
					deleteClassButton.setEnabled(false);
					openClassButton.setEnabled(false);
					editClassButton.setEnabled(false);
				}
			}
		});
	}
	
	public void draw(String name) {
		ArrayList<String> students;
		// The student file name is built from the class name, so "Math" reads classMath.txt.
		students = FileUtil.readFromFile("class"+name+".txt", getApplicationContext());
		Intent myIntent = new Intent(this, DrawActivity.class);
		myIntent.putExtra("cName", name);
		myIntent.putExtra("studs", students);
		startActivityForResult(myIntent, 0);
		// This screen closes once the drawing screen has been started.
		finish();
	}
	
	public void edit(String name) {
		Intent myIntent = new Intent(this, ManualNameEntry.class);
		myIntent.putExtra("cName", name);
		startActivityForResult(myIntent, 0);
		finish();
	}
	
	public void removeClass(View v, String name) {
		try
		{
			FileUtil.deleteFile(name, getApplicationContext());
			selected = -1;
			
			ArrayList<String> classList;
			// The list is reread after the delete so the adapter shows what is left; a null read
			// clears the list.
			classList = FileUtil.readFromFile("configpop.txt", getApplicationContext());
			if(classList != null) {
				final StableArrayAdapter adapter = new StableArrayAdapter(this, android.R.layout.simple_list_item_1, classList);
				classes.setAdapter(adapter);
			}
			else
				classes.setAdapter(null);
		}
		catch(Exception e)
		{
			// If deleting or reloading throws, a fresh copy of this screen replaces the current
			// one.
			Intent myIntent = new Intent(this, SelectClass.class);
			startActivityForResult(myIntent, 0);
			finish();
		}
		disableButtons();
	}
	
	private class StableArrayAdapter extends ArrayAdapter<String> {

		/**
		 * Maps each name to its index at load time. With duplicate names the later index wins, so
		 * ["A","B","A"] gives A the id 2.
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
			return true;
		}

	}
	
	private ArrayList<TextView> toTextList(ArrayList<String> in) {
		ArrayList<TextView> ret = new ArrayList<TextView>();
		for(int i = 0; i < in.size(); i++) {
			TextView tmp = new TextView(getApplicationContext());
			tmp.setText(in.get(i).getBytes().toString());
			ret.add(tmp);
		}
		return ret;
	}
	/**
	 * Only disables the buttons; their last listeners stay attached.
	 */
	private void disableButtons() {
		deleteClassButton.setEnabled(false);
		openClassButton.setEnabled(false);
		editClassButton.setEnabled(false);
	}
}
