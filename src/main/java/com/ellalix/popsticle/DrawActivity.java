/*
 * Draws random students from a class without repeats until every one has been picked, keeping the
 * picked flags in a per-class use file. The class name and student list come from the launching
 * intent, and init loads the flags into the static used array, whose indices follow the student
 * list order. Draw, absent and reset each change used, write it back through
 * FileUtil.writeToUsedFile, then refresh the count text and the mug image.
 */
package com.ellalix.popsticle;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

public class DrawActivity extends Activity {
	public ArrayList<String> students;
	/**
	 * Static, so every instance shares it; draw and absent reread it from the file before changing
	 * it.
	 */
	public static Boolean[] used;
	public String className;
	public TextView classTV;
	public TextView stuTV;
	public TextView stats;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.drawing);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			init(extras.getString("cName"), extras.getStringArrayList("studs"));
		}

		Button draw = (Button) findViewById(R.id.drawButton);
		draw.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// drawStudent keeps looping until it finds an unused index, so it runs only while
				// sticksLeft has found one.
				if(sticksLeft()){
				drawStudent();
				}
			}
		});
		
		Button absent = (Button) findViewById(R.id.absentButton);
		absent.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				absentStudent();
			}
		});
		
		// The mug shows empty on opening when every student was already used, e.g. 5 of 5.
		if(countUsed() == students.size()){
			draw.setBackgroundResource(R.drawable.mt_mug2);
		}else{
			draw.setBackgroundResource(R.drawable.mug2);
		}


		Button reset = (Button) findViewById(R.id.resetButton);
		reset.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				reset();
			}
		});

	}

	public void init(String classN, ArrayList<String> stud) {
		className = classN;
		students = stud;
		classTV = (TextView) findViewById(R.id.classNameTextView);
		classTV.setText(className);
		stats = (TextView) findViewById(R.id.statsTextView);
		
		DrawActivity.used = FileUtil.readUsedFromFile("class" + className
				+ "Use" + ".txt", getApplicationContext());
		
		stats.setText("# of Students\nused: "+countUsed()+"/"+students.size());
	}

	public void drawStudent() {
		DrawActivity.used = FileUtil.readUsedFromFile("class" + className
				+ "Use" + ".txt", getApplicationContext());

		Random r = new Random();
		int rand;
		do {
			// Retries random indices until an unused one comes up; with used [true, false, true,
			// true] each try hits index 1 with chance 1/4.
			rand = r.nextInt(students.size());
		} while (DrawActivity.used[rand]);


		DrawActivity.used[rand] = true;
		FileUtil.writeToUsedFile(className, DrawActivity.used, getApplicationContext());

		stuTV = (TextView) findViewById(R.id.studentDrawnTextView);
		stuTV.setText(students.get(rand).toString());
		stats.setText("# of Students\nused: "+countUsed()+"/"+students.size());
		// Switches the button to the empty mug when this draw took the last stick; the returned
		// flag is not needed here.
		sticksLeft();

	}
	public void absentStudent() {
		DrawActivity.used = FileUtil.readUsedFromFile("class" + className
				+ "Use" + ".txt", getApplicationContext());
		
		stuTV = (TextView) findViewById(R.id.studentDrawnTextView);
		// An empty display means there is nothing to undo; otherwise the shown name is looked up
		// by its first match in the list and unmarked so it can be drawn again.
		if(!stuTV.getText().equals("")){
		int studentNum = students.indexOf(stuTV.getText());
		
		DrawActivity.used[studentNum] = false;
		FileUtil.writeToUsedFile(className, DrawActivity.used, getApplicationContext());
		stuTV.setText("");
		stats.setText("# of Students\nused: "+countUsed()+"/"+students.size());
		sticksLeft();
		Button draw = (Button) findViewById(R.id.drawButton);
		draw.setBackgroundResource(R.drawable.mug2);
		}
	}
	

	public void reset() {
		stuTV = (TextView) findViewById(R.id.studentDrawnTextView);
		stuTV.setText("");
		for (int i = 0; i < used.length; i++) {
			used[i] = false;
		}
		FileUtil.writeToUsedFile(className, used, getApplicationContext());
		Button draw = (Button) findViewById(R.id.drawButton);
		draw.setBackgroundResource(R.drawable.mug2);
		stats.setText("# of Students\nused: "+countUsed()+"/"+students.size());
	}
	private boolean sticksLeft(){
		for (int i = 0; i < students.size(); i++) {
			if (!used[i]) {
				return true;
			}
		}
		Button draw = (Button) findViewById(R.id.drawButton);
		draw.setBackgroundResource(R.drawable.mt_mug2);
		return false;
	}
	private int countUsed(){
		int ret = 0;
		int i;
		for(i=0; i<students.size();i++){
			if(used[i]){
				ret++;
			}
		}
		return ret;
	}

}
