/*
 * Home screen that loads a banner ad, records the screen size into screenX and screenY, and routes
 * its two buttons to other screens. New class opens ManualNameEntry with no extras, so that screen
 * starts empty, and existing class opens SelectClass. Each press first flashes the button's
 * pressed stick image through FileUtil.setBackground.
 */
package com.ellalix.popsticle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.Button;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class MainActivity extends Activity {

	public int screenX = 0;
	public int screenY = 0;
	public AdView adView;
	public final String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		// Ad code on main screen
		adView = (AdView) this.findViewById(R.id.adViewXml);
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);
		
		getScreenDimentions();

		Button newClassButton = (Button) findViewById(R.id.newClassButton);
		newClassButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				FileUtil.setBackground(v,R.drawable.blank_stick2);
				addClass();
			}
		});

		Button existingClassButton = (Button) findViewById(R.id.existingClassButton);
		existingClassButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				FileUtil.setBackground(v,R.drawable.blank_stick);
				existingClass();
			}
		});

	}

	public void addClass() {
		Intent myIntent = new Intent(this, ManualNameEntry.class);
		startActivityForResult(myIntent, 0);
	}

	public void existingClass() {
		Intent myIntent = new Intent(this, SelectClass.class);
		startActivityForResult(myIntent, 0);
	}

	/**
	 * Display.getSize needs API level 13, and the annotation silences the lint check for older
	 * targets.
	 */
	@SuppressLint("NewApi")
	public void getScreenDimentions() {
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		screenX = size.x;
		screenY = size.y;
	}
	
	// Ad Code
	@Override
	public void onDestroy() {
		// The ad view is released before the activity is torn down; the check covers a failed view
		// lookup.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

}
