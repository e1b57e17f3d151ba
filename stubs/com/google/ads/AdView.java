package com.google.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ad service's banner view (not the real library): it fetches no ad. loadAd
 * fills the banner's place with a plain grey placeholder and destroy clears it.
 */
public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		setBackgroundColor(Color.LTGRAY);
	}

	public void destroy() {
		setBackground(null);
	}
}
