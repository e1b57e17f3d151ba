/*
 * Offers two ways to start a class: manual entry opens ManualNameEntry with no extras, so it
 * starts a new empty class, and finishes this screen, while the import button only shows a short
 * toast.
 */
package com.ellalix.popsticle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class NewClassActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newclass1);
		Button addClass = (Button) findViewById(R.id.manualEntryButton);
		addClass.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				manualEntry();
			}
		});
		Button excel = (Button) findViewById(R.id.importButton);
		excel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(), "This shit doen't work", Toast.LENGTH_SHORT).show();
			}
		});
	
	}
	public void manualEntry() {
		Intent myIntent = new Intent(this, ManualNameEntry.class);
		startActivityForResult(myIntent, 0);
		// Finishing removes this chooser from the back stack.
		finish();
	}

}
